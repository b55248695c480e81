/*
 * Declares the four constant values a button unit type can take.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums

enum class ButtonUnitType {
    NEXT, ADD_TO_CART, DIRECT_PURCHASE, NONE
}
