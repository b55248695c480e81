/*
 * Describes a horizontal scroller that tracks visible and logged product views and accepts or
 * resets them.
 */
package com.telvilia.mobile.ads.dco.ui

interface DcoHorizontalScrollContainer {

    val visibleViewList: List<DcoView>

    val viewableLogViewList: List<DcoView>

    fun addProductView(view: DcoView)

    fun resetProductView()
}
