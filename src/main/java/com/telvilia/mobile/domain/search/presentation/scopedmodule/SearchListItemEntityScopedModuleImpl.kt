/*
 * Navigates from a search list item to its landing screen. First it records the item's logging
 * data as the contribution on the hosting activity. It then hands navigation to the click handler
 * and records the product-detail exit method for browse-duration tracking. The shorter landing
 * entry point takes the same path, with back-stack replacement on and no tracking code, image or
 * request parameters.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams
import com.telvilia.mobile.commonui.widget.commonlist.handler.SearchListItemEntityNavigator
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ExitMethod
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker
import com.telvilia.mobile.foundation.util.view.ActivityUtil

open class SearchListItemEntityScopedModuleImpl(
    private val clickHandler: ListItemEntityClickHandler,
    private val exitMethodTracker: SearchExitMethodTracker? = null,
    private val contextProvider: ContextProvider? = null
) : SearchListItemEntityNavigator() {

    /**
     * This constructor has no context provider, so applyContribution always returns early and no
     * contribution is set.
     */
    constructor(
        clickHandler: ListItemEntityClickHandler,
        exitMethodTracker: SearchExitMethodTracker?
    ) : this(clickHandler, exitMethodTracker, null)

    /**
     * Returns without effect when the item, its logging data, the provider, its context or an
     * enclosing activity is missing, or when the activity is not a ContributionContext.
     */
    private fun applyContribution(data: ListItemEntity?) {
        val loggingVO = data?.loggingVO ?: return
        val activity = contextProvider?.context?.let { ActivityUtil.findActivity(it) } ?: return

        if (activity is ContributionContext) {
            activity.setContribution(loggingVO)
        }
    }

    override fun navigateToLanding(
        data: ListItemEntity?,
        view: View,
        isReplaceBackStack: Boolean,
        trackingCode: String?,
        imageInfo: ImageNavArgs?,
        requestParams: SDPRequestParams?
    ) {
        // The contribution is set before the click handler runs, so it is already in place when
        // navigation starts.
        applyContribution(data)
        clickHandler.onListItemEntityClicked(data, view, isReplaceBackStack, trackingCode, imageInfo, requestParams)
        // The exit method is recorded only after the handler returns, and is skipped when no
        // tracker was given.
        exitMethodTracker?.setExitMethod(ExitMethod.SDP_VID)
    }

    override fun landing(data: ListItemEntity?, view: View) {
        navigateToLanding(data, view, true, null, null, null)
    }
}
