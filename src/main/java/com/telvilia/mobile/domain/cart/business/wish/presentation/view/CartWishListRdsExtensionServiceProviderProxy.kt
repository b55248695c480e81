/*
 * Gives the list widget its extension service by returning the shared instance from
 * RdsExtensionServiceProvider.getInstance on each request, without creating or keeping one here.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProviderImpl

class CartWishListRdsExtensionServiceProviderProxy : RdsExtensionServiceProviderProxy {

    override fun provideRdsExtensionService(): RdsExtensionServiceProviderImpl = RdsExtensionServiceProvider.getInstance()
}
