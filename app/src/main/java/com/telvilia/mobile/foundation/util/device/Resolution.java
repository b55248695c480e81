/*
 * Density buckets, each paired with a display name and a scale ratio relative to MDPI at 1.0. For
 * example, XXHDPI is 3 and LDPI is 0.75.
 */
package com.telvilia.mobile.foundation.util.device;

public enum Resolution {

    LDPI("LDPI", 0.75), MDPI("MDPI", 1), TVDPI("TVDPI", 1.33), HDPI("HDPI", 1.5), XHDPI("XHDPI", 2), XXHDPI("XXHDPI", 3), XXXHDPI("XXXHDPI", 4);

    private String name;
    private double ratio;

    Resolution(String name, double ratio) {
        this.name = name;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public double getRatio() {
        return ratio;
    }
}
