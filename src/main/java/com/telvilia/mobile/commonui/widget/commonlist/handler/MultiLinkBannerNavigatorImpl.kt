/*
 * Opens the first link of a banner. When the hosting activity supports it, the link's logging is
 * first set as its contribution. The URL is then sent to the scheme handler if it matches the app
 * scheme, and to the dispatcher's event page otherwise. Both handlers come from
 * CommonModuleEntryPoint, looked up on the activity for each call.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class MultiLinkBannerNavigatorImpl(
        private val contextProvider: ContextProvider
) : MultiLinkBannerNavigator {

    private fun moveToLinkInfo(linkInfo: BannerEntity.LinkInfo?) {
        if (linkInfo == null) {
            return
        }
        // The entry point is resolved from the activity, so when none can be found from the
        // context the link is ignored.
        val activity = ActivityUtil.findActivity(contextProvider.context) ?: return

        (activity as? ContributionContext)?.setContribution(linkInfo.logging)

        val url = linkInfo.url
        if (SchemeUtil.isCoupangSchemeUrl(url)) {
            EntryPointAccessors.b(activity, CommonModuleEntryPoint::class.java)
                .schemeHandler.handleUrl(activity, url)
        } else {
            EntryPointAccessors.b(activity, CommonModuleEntryPoint::class.java)
                .globalDispatcher.moveToEventPage(activity, url, "0")
        }
    }

    override fun landing(entity: BannerEntity) {
        // Only the first entry of linkList is used; any later links are not reached from here.
        moveToLinkInfo(entity.linkList[0])
    }
}
