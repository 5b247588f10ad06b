package com.elvivan.flutter_bridge;

public final class R {

    public static final class mipmap {
        public static int cs_ic_black_finish = 0x7F0E0000;

        private mipmap() {
        }
    }
}
