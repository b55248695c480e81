/*
 * Environment choices that CoupangUrl stores through setPreset.
 */
package com.telvilia.mobile.common.network.url;

public enum UrlPreset {
    PRODUCTION,
    STAGING,
    DEVELOP,
    MAPLE,
    COUPANG_DEV,
    IT_ZONE,
    DISPLAY_STAGING
}
