/*
 * Opens a link entity's request URI through the scheme handler. When tracking is enabled, it first
 * records the link's logging data on the hosting activity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class AdzerkTrackingLinkNavigatorImpl(
        private val contextProvider: ContextProvider,
        private val trackingEnabled: Boolean
) : AdzerkTrackingLinkNavigator {
    private val schemeHandlerLazy: ModuleLazy<SchemeHandler> = ModuleLazy(CommonModule.SCHEME_HANDLER)

    override fun landing(entity: LinkEntity) {
        val link = entity.link

        // Does nothing when either the context or the link is missing. The context is read from
        // the provider again at each use rather than kept in a local.
        if (contextProvider.getContext() != null && link != null) {
            if (trackingEnabled) {
                // The contribution is set only when the found activity implements
                // ContributionContext, and always before the URL is handled.
                ActivityUtil.findActivity(contextProvider.getContext())?.let { activity ->
                    if (activity is ContributionContext) {
                        activity.setContribution(link.loggingVO)
                    }
                }
            }

            schemeHandlerLazy.getModule().handleUrl(contextProvider.getContext(), link.requestUri)
        }
    }


}
