package com.elvivan.module.metronome;

import annotations.NotNullValue;

/**
 * Constants-only holder; SERVICE_NAME is declared never null.
 */
public final class MetronomeConstants {

    // 服务名称常量
    public static final @NotNullValue String SERVICE_NAME = "MetronomeService";
}
