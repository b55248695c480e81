/*
 * Supplies the RDS extension service to the list handler proxy by returning
 * RdsExtensionServiceProvider.getInstance() on each call. It keeps no reference of its own.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class RdsExtensionServiceProviderImpl : RdsExtensionServiceProviderProxy {
    override fun provideRdsExtensionService(): RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
}
