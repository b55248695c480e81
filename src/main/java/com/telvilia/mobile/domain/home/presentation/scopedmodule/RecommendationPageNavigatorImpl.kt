/*
 * Opens a recommendation link from a tapped view. URLs accepted by the scheme check go to
 * SchemeHandler; all other links start a recommendation page through the intent builder.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.isCoupangSchemeUrl
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil

import javax.inject.Provider

internal class RecommendationPageNavigatorImpl(
    private val schemeHandler: SchemeHandler,
    private val recommendationRemoteIntentBuilder: Provider<RecommendationRemoteIntentBuilder>,
): LinkNavigator {
    /**
     * Returns silently when vo is null, the view has no context or no activity can be found.
     */
    override fun landing(view: View, vo: LinkVO?) {
        val linkVO = vo ?: return
        // The URL may be null and is passed on unchanged to either branch.
        val requestUrl = linkVO.moreLink?.url
        val context = view.context ?: return
        val activity = ActivityUtil.findActivity(context) ?: return
        if (isCoupangSchemeUrl(requestUrl)) {
            // The builder comes from the Provider on each call. Newlines in the title become
            // spaces, so "Top\nPicks" turns into "Top Picks".
            schemeHandler.handleUrl(activity, requestUrl)
        } else {
            (recommendationRemoteIntentBuilder.get())
                .setRequestUrl(requestUrl)
                .setTitle(linkVO.moreLink?.title?.replace("\n", " "))
                .start(activity)
        }
    }
}
