/*
 * Lists six named widget source constants, with no fields or behaviour.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

enum class WidgetSource {
    FBI,
    BETTER_VALUE_BUNDLE,
    COMPLEMENTARY,
    DISCOUNT,
    MEAT,
    SEASONAL
}
