/*
 * Holds an added count, zero by default, and two indices defaulting to -1.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

data class OneTouchPurchaseProductButtonState(
    val countOfAdded: Int = 0,
    val selectedIndex: Int = -1,
    val toDisplayIndex: Int = -1
)
