package com.telvilia.mobile.monitoring;

public final class R {
    public static final class string {
        public static int app_name = 2131886209;
    }
}
