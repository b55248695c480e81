/*
 * When action is called, records the LinkGroupEntity's loggingVO as the current contribution, but
 * only if the injected ContextProvider is also a ContributionContext; with any other provider the
 * call does nothing.
 */
package com.telvilia.mobile.domain.brandshop.common.handler

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider

internal class BestBrandShopHorizontalItemContributorImpl(
    private val contextProvider: ContextProvider
) : BestBrandShopHorizontalItemContributor {

    override fun action(entity: LinkGroupEntity) {
        (contextProvider as? ContributionContext)?.setContribution(entity.loggingVO)
    }
}
