/*
 * Opens the landing page behind the header or body button of the benefit usage dashboard. handle
 * accepts only CUSTOM events that carry a BenefitUsageEntity, and it picks the button by the
 * event's bizName. It appends dimmed=N to that button's requestUrl, passes the result to the
 * scheme handler and returns true when it consumed the event.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class WowBenefitUsageLandingEventHandler(private val context: Context) : ViewEventHandler {

    companion object {
        const val HEADER_BUTTON_ACTION = "wow_benefit_usage_dashboard_header_button_click_action"
        const val BODY_BUTTON_ACTION = "wow_benefit_usage_dashboard_body_button_click_action"
    }

    val schemeHandler: SchemeHandler by lazy {
        ModuleManager.get(CommonModule.SCHEME_HANDLER)
    }

    override fun handle(viewEvent: ViewEvent): Boolean {
        if (viewEvent.action == ViewEvent.Action.CUSTOM && viewEvent.data is BenefitUsageEntity) {
            // Any other bizName returns false from handle, leaving the event to other handlers.
            val requestUrl = when (viewEvent.bizName) {
                HEADER_BUTTON_ACTION -> (viewEvent.data as BenefitUsageEntity).header?.button?.requestUrl
                BODY_BUTTON_ACTION -> (viewEvent.data as BenefitUsageEntity).body?.button?.requestUrl
                else -> null.also { return false }
            }
            schemeHandler.open(context, buildDimmedUrl(requestUrl))
            return true
        }
        return false
    }

    private fun buildDimmedUrl(requestUrl: String?) =
        Uri.parse(requestUrl).buildUpon()
            .appendQueryParameter("dimmed", "N").toString()
}
