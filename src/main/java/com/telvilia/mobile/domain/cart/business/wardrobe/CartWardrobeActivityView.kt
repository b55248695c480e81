/*
 * Visibility toggles for the dim overlay and the loading spinner.
 */
package com.telvilia.mobile.domain.cart.business.wardrobe

interface CartWardrobeActivityView {
    fun setDimVisible(visible: Boolean)
    fun setLoadingVisible(visible: Boolean)
}
