/*
 * The logging contract CRMMPresenter depends on, so any implementation of impression and quick
 * add-to-cart events can be injected.
 */
package com.telvilia.mobile.domain.sdp.crmm

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.referrer.ContributionVO

interface CRMMLogTracking {
    fun logImpressionInstant(loggingVo: LoggingVO)
    fun logQuickAddToCart(productVitaminEntity: ProductVitaminEntity, contribution: ContributionVO?)
}
