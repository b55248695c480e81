/*
 * Enumerates popup styles as three constants with no attached values or behavior.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

enum class PopupStyle {
    A,
    B,
    C
}
