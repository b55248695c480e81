/*
 * Provides the RDS extension service by delegating each call to
 * RdsExtensionServiceProvider.provideService(). The proxy keeps no state of its own.
 */
package com.telvilia.mobile.domain.wish.ui

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProviderImpl

class ProductWishListFragmentRdsExtensionServiceProviderProxy : RdsExtensionServiceProviderProxy {
    override fun provideRdsExtensionService(): RdsExtensionServiceProviderImpl {
        return RdsExtensionServiceProvider.provideService()
    }

}
