/*
 * Hands out the single RdsExtensionServiceProvider given at construction through the
 * RdsExtensionServiceProviderProxy interface; every call returns that same instance.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class RdsExtensionServiceProviderProxyImpl(
    private val rdsExtensionServiceProvider: RdsExtensionServiceProvider
) : RdsExtensionServiceProviderProxy {
    override fun provideRdsExtensionService(): RdsExtensionServiceProvider {
        return rdsExtensionServiceProvider
    }
}
