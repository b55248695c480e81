/*
 * Handles an SRP click by reading the current entity and proxy from their providers at click time
 * and passing the entity to the proxy's SRP click. A null entity or a null proxy skips the call.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.content.Context

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.PerformSRPClick
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor

class SrpProductClickActionProcessor(private val productVitaminProxyProvider: () -> ProductVitaminProxy?,
                                     private val entityProvider: () -> ProductVitaminEntity?)
  : CommonActionProcessor<PerformSRPClick>() {
  override fun handleAction(context: Context?, action: PerformSRPClick?) {
    val entity = entityProvider.invoke()
    if (entity != null) {
      // A null action still reaches the proxy, but with a null payload instead of a one-entry map.
      val payload = action?.let { mapOf("clickedItem" to it.clickedItem) }
      productVitaminProxyProvider.invoke()?.clickSrpProduct(entity, payload)
    }
  }
}
