/*
 * Holds the service name string shared by the metronome module.
 */
package com.elvivan.module.metronome;

import org.jetbrains.annotations.NotNull;

public final class MetronomeConstants {

    // 服务名称常量
    public static final @NotNull String SERVICE_NAME = "MetronomeService";
}
