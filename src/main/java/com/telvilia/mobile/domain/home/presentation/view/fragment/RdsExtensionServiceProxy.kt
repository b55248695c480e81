/*
 * Supplies the common list's RDS extension service by returning whatever
 * RdsExtensionServiceProvider.getInstance yields on each request; the proxy holds no state of its
 * own.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProviderImpl

class RdsExtensionServiceProxy internal constructor() : RdsExtensionServiceProviderProxy {

    override fun provideRdsExtensionService(): RdsExtensionServiceProviderImpl {
        return RdsExtensionServiceProvider.getInstance()
    }
}
