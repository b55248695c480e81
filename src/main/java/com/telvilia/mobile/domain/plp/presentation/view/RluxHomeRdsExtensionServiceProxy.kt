/*
 * Implements the service-provider proxy by returning the RdsExtensionServiceProvider from its
 * companion getInstance on every call, without keeping a reference to it.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class RluxHomeRdsExtensionServiceProxy internal constructor() : RdsExtensionServiceProviderProxy {

    override fun provideRdsExtensionService(): RdsExtensionServiceProvider =
        RdsExtensionServiceProvider.Companion.getInstance()
}
