/*
 * Provider that supplies an image load requester by calling noInjection() on the given companion
 * object each time provide() is called.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.module.di.Provider
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl

class InjectedImageLoadRequesterProvider(private val companion: InjectedImageLoadRequesterProxyImpl.Companion): Provider<InjectedImageLoadRequesterProxyImpl> {
    override fun provide() = companion.noInjection()
}
