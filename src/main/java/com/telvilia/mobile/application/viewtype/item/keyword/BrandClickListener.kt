/*
 * Callback that reports which brand position in the ranking was tapped.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

interface BrandClickListener {
    fun onBrandClick(index: Int)
}
