/*
 * Contract for a header that animates between expanded and collapsed states.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll

interface CollapsingHeaderView {
    fun startCollapse()
    fun startExpand()
    fun isAnimating(): Boolean
    fun resetHeader()
    fun getCollapsingRatio(): Float
}
