package com.alvotia.internal;

public abstract class OptionsFactory {

    public static ScanConfig2 createOptions(boolean isAdsEnabled) {
        return new ScanConfig2(
                ScanConfig2.ONE_MINUTE_MILLIS,
                true,
                true,
                null,
                isAdsEnabled
        );
    }

    public static ScanConfig2 createDefaultOptions() {
        return new ScanConfig2(0L, false, false, null, false);
    }
}
