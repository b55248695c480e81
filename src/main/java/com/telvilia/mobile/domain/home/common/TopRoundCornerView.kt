/*
 * Lets callers set the top-corner rounding radius without knowing the concrete layout class.
 */
package com.telvilia.mobile.domain.home.common

interface TopRoundCornerView {
    fun setRoundLayoutRadius(roundLayoutRadius: Float)
}
