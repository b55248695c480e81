/*
 * Function object that forwards each Boolean it receives to the title bar's
 * postNavigationBarStateChange.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar

private class ProductDetailTitleBarRegisterEvent(private val receiver: ProductDetailTitleBar) : (Boolean) -> Unit {
    override fun invoke(argument: Boolean) {
        receiver.postNavigationBarStateChange(argument)
    }
}
