/*
 * Supplies the RDS extension service provider by returning the shared getInstance result on each
 * call rather than holding its own reference.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class RdsExtensionServiceProviderImpl: RdsExtensionServiceProviderProxy {
  override fun provideRdsExtensionService(): RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
}
