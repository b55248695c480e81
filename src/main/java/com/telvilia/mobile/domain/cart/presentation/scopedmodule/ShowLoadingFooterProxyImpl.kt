/*
 * Forwards each footer-loading request to the supplied handle lambda.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

class ShowLoadingFooterProxyImpl(private val handle: () -> Unit) : ShowLoadingFooterProxy {

    override fun actionShowLoadingFooter() {
        handle()
    }
}
