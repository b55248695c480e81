/*
 * Two named URL presets with no data attached to either.
 */
package com.telvilia.mobile.payment.common;

public enum PaymentUrlPreset {
    PRODUCTION,
    IT_ZONE
}
