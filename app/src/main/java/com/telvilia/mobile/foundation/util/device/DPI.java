/*
 * Lists the six density bucket names, lowest to highest, that getDpiName picks from.
 */
package com.telvilia.mobile.foundation.util.device;

public enum DPI {
    LDPI,
    MDPI,
    HDPI,
    XHDPI,
    XXHDPI,
    XXXHDPI
}
