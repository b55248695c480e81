/*
 * Declares four plain constants with no fields, methods or extra behavior.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

enum class Selector {
    SELECTED,
    UNSELECTED,
    ADDBACK,
    NULL
}
