/*
 * Records logging data for flexible grid items as the current contribution, but only when the
 * injected ContextProvider is also a ContributionContext; otherwise both actions do nothing.
 */
package com.telvilia.mobile.domain.brandshop.common.handler

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider

internal class FlexibleGridContributorImpl(
    private val contextProvider: ContextProvider
) : FlexibleGridContributor {

    override fun actionGrid(entity: ProductVitaminEntity) {
        (contextProvider as? ContributionContext)?.setContribution(entity.loggingVO)
    }

    /**
     * A group without a header records nothing; the logging data comes only from the header, never
     * from the group's other contents.
     */
    override fun actionGridList(entity: MixedProductGroupEntity) {
        entity.header?.let {
            (contextProvider as? ContributionContext)?.setContribution(it.loggingVO)
        }
    }
}
