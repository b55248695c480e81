/*
 * Opens an option table popup for a context: it finds the FragmentActivity behind the context,
 * reuses an OptionTablePopupV2Fragment already registered under a fixed tag if one exists, and
 * otherwise creates one, binds it to the activity and loads the table into it. If no
 * FragmentActivity is found, it reports an error and returns.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.ClickLogging
import com.telvilia.mobile.domain.sdp.presentation.view.OptionTablePopupV2Fragment
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.monitoring.AmpReporter

class OptionTablePopupFragmentBuilder : OptionTablePopupBuilder {

    override fun showOrFallback(
        context: Context?,
        title: String?,
        templateId: String?,
        templateVersion: String?,
        vendorItemId: String?,
        clickLogging: ClickLogging
    ) {
        // Yields null when the context is null, no activity can be found for it, or the activity
        // is not a FragmentActivity.
        val activity = context?.let { ActivityUtil.findActivity(it) } as? FragmentActivity

        if (activity == null) {
            AmpReporter.reportError("Cannot open OptiontablePopupFragmentBuilder", null, null)
            return
        }
        // A null title ends the call quietly, with no popup and no error report.
        title?.let {
            val fragment =
                activity.supportFragmentManager.findFragmentByTag("OPTION_TABLE_BOTTOM_SHEET_V5") as? OptionTablePopupV2Fragment
            // If no fragment carries the tag, or it is of another type, the safe call yields null
            // and the elvis branch builds a new fragment.
            fragment?.loadOptionTable(
                title = title,
                templateId = templateId,
                templateVersion = templateVersion,
                vendorItemId = vendorItemId,
                clickLogging = clickLogging
            ) ?: OptionTablePopupV2Fragment().apply {
                // The new fragment is bound to the activity before loading, so it has a host to
                // work with.
                bindActivity(activity = activity)
                loadOptionTable(
                    title = title,
                    templateId = templateId,
                    templateVersion = templateVersion,
                    vendorItemId = vendorItemId,
                    clickLogging = clickLogging
                )
            }
        }
    }
}
