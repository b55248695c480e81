/*
 * A package-private enum that maps Android density buckets to scale ratios relative to MDPI at
 * 1.0; for example, XXHDPI is three times MDPI.
 */
package com.telvilia.mobile.infra.util;

enum Resolution {
    LDPI("LDPI", 0.75d),
    MDPI("MDPI", 1.0d),
    TVDPI("TVDPI", 1.33d),
    HDPI("HDPI", 1.5d),
    XHDPI("XHDPI", 2.0d),
    XXHDPI("XXHDPI", 3.0d),
    XXXHDPI("XXXHDPI", 4.0d);

    private String name;
    private double ratio;

    private Resolution(String name, double ratio) {
        this.name = name;
        this.ratio = ratio;
    }

    public String getName() {
        return this.name;
    }

    public double getRatio() {
        return this.ratio;
    }
}
