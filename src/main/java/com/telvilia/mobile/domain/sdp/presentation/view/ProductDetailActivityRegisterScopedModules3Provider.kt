/*
 * An RdsExtensionServiceProviderProxy that hands out the instance from
 * RdsExtensionServiceProvider.getInstance() rather than building one itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class ProductDetailActivityRegisterScopedModules3Provider : RdsExtensionServiceProviderProxy {
    /**
     * The nullable return type makes callers deal with a null provider.
     */
    override fun provideRdsExtensionService(): RdsExtensionServiceProvider? {
        return RdsExtensionServiceProvider.getInstance()
    }
}
