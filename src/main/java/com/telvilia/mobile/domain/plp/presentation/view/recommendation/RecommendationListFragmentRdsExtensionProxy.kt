/*
 * Gives the list handler the RdsExtensionServiceProvider from getInstance. It asks getInstance
 * again on each call and keeps nothing.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class RecommendationListFragmentRdsExtensionProxy internal constructor() : RdsExtensionServiceProviderProxy {

    override fun provideRdsExtensionService(): RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
}
