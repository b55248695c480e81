/*
 * Records banner logging data as the current contribution for banner, image button and text
 * actions, but only when the injected ContextProvider is also a ContributionContext.
 */
package com.telvilia.mobile.domain.brandshop.common.handler

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider

internal class MultiLineTextContributorImpl(
    private val contextProvider: ContextProvider
) : MultiLineTextContributor {

    override fun actionBanner(entity: BannerEntity) {
        (contextProvider as? ContributionContext)?.setContribution(entity.loggingVO)
    }

    /**
     * Image buttons record the value of the button map's only entry, not the banner's loggingVO. A
     * missing map, an empty map, a map with two or more entries, or a null value all record
     * nothing.
     */
    override fun actionImageButton(entity: BannerEntity) {
        if (entity.buttonMap != null && entity.buttonMap.size == 1) {
            (entity.buttonMap.entries.iterator().next().value)?.let {
                (contextProvider as? ContributionContext)?.setContribution(it)
            }
        }
    }

    override fun actionText(entity: BannerEntity) {
        (contextProvider as? ContributionContext)?.setContribution(entity.loggingVO)
    }
}
