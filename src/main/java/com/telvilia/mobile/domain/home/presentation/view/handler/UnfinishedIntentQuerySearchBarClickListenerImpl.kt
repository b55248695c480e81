/*
 * Handles taps on the home search bar and its search button. Each tap first logs a click event
 * through FluentLogger and then hands off to GnbBehavior. Bar taps, and button taps that lack
 * either the text object or the query, go through notifySearchBarClicked. That path acts only when
 * an Activity can be found from the stored context. Button taps that have both go straight to
 * gnbBehavior.onSearchButtonClicked.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import android.app.Activity
import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick
import com.telvilia.mobile.commonui.widget.searchbar.UnfinishedIntentQuerySearchBarClickListener
import com.telvilia.mobile.domain.home.monitoring.schema.UnfinishedIntentQuerySearchButtonClick
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class UnfinishedIntentQuerySearchBarClickListenerImpl(
    private val gnbBehavior: GnbBehavior,
    private val query: String?,
    private val referrerStore: ReferrerStore?,
    private val context: Context,
) : UnfinishedIntentQuerySearchBarClickListener {
    override fun onSearchBarClicked(vo: RdsTextViewVO?) {
        // True only when vo has a non-empty textExpression. A null vo gives false.
        val isFromRecoKeyword = !vo?.textExpression.isNullOrEmpty()
        val builder =
            GnbTopSearchClick.Builder(null, null, isFromRecoKeyword, 0L).setParentView(
                query = query,
            )
        // The currentView extra is added only when the store and its tracking referrer are both
        // non-null.
        referrerStore?.trackingReferrer?.also {
            builder.putExtra("currentView", it)
        }
        FluentLogger
            .createEventBuilder()
            .logEvent(builder.build())
            .send()
        notifySearchBarClicked(vo)
    }

    override fun onSearchButtonClicked(vo: RdsTextViewVO?, query: String?) {
        // "hint" when vo carries a text expression, else "user". The same value sets the reco-hint
        // flag, and a null query is logged as an empty string.
        val channel = if (vo?.textExpression.isNullOrEmpty()) "user" else "hint"
        FluentLogger
            .createEventBuilder()
            .logEvent(
                UnfinishedIntentQuerySearchButtonClick
                    .Builder()
                    .setSearchClickedArea("GW")
                    .setChannel(channel)
                    .setIsFromRecoHintKeyword(channel == "hint")
                    .setQ(query ?: "")
                    .build(),
            ).send()
        when {
            // This query is the method parameter, not the constructor's query property.
            vo != null && query != null -> gnbBehavior.onSearchButtonClicked(context, vo, query)
            else -> notifySearchBarClicked(vo)
        }
    }

    private fun notifySearchBarClicked(vo: RdsTextViewVO?) {
        val activityFromContext = ActivityUtil.findActivity(context)
        // If no Activity is found from the context, the tap ends after logging. When found, a
        // ContributionContext has its contribution cleared before GnbBehavior is called.
        if (activityFromContext != null) {
            if (activityFromContext is ContributionContext) {
                activityFromContext.clearContribution()
            }
            gnbBehavior.onSearchBarClicked(activityFromContext, vo)
        }
    }
}
