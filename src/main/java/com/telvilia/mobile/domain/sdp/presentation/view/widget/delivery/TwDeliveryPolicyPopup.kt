/*
 * Opens a delivery policy dialog. The popup layout is inflated from the host activity, its title
 * is set, one DeliveryPolicyItemView is added per policy, and the dialog is shown through
 * CommonDialog and TouchHookDispatcher with a close button that dismisses it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.DeliveryPolicyInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil

fun showDeliveryPolicyPopup(context: Context?, entity: DeliveryPolicyInfo?) {
    // Nothing is shown if the context is null, no activity is found, the activity is finishing, or
    // the inflated root is not a ConstraintLayout.
    context ?: return
    val activity = ActivityUtil.findActivity(context) ?: return

    if (activity.isFinishing) return

    val popup = (activity.layoutInflater.inflate(R.layout.product_detail_view_popup_delivery_policy,
        null,
        false) as? ConstraintLayout) ?: return
    val contents = popup.findViewById<LinearLayout>(R.id.contents)
    contents.removeAllViews()

    // The title is set even when deliveryPolicies is null, but then no dialog is created and no
    // log is sent.
    bindPopupTitle(popup, entity)

    entity?.deliveryPolicies?.let { policies ->
        // 배송 정책 아이템들
        policies.forEach { policyItem ->
            val itemView = DeliveryPolicyItemView(activity)
            itemView.setData(policyItem)
            contents.addView(itemView)
        }

        // An empty policy list still opens a dialog with no rows. The exposure log and the close
        // listener are set only if createViewDialog returns a dialog.
        CommonDialog.createViewDialog(activity, popup)?.also {
            TouchHookDispatcher.showDialog(it)

            // 팝업창 노출
            ComponentLogFacade.sendExposureLogs(entity.logging)

            val closeButton = popup.findViewById<View>(R.id.close)
            ClickHookDispatcher.setOnClickListener(closeButton) { view ->
                it.dismiss()
            }
        }

        // Sent whenever deliveryPolicies is non-null, even if no dialog was created.
        ComponentLogFacade.sendClickLogs(entity.deliveryPolicyIcon?.action?.logging)
    }
}

private fun bindPopupTitle(contentView: ViewGroup, info: DeliveryPolicyInfo?) {
    info?.deliveryPolicyPopUpTitle?.run {
        SdpTextUtil.setPlainText(contentView.findViewById<TextView>(R.id.title), this)
    }
}
