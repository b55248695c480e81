/*
 * Sets up the PayBox card installment row. It makes the row clickable only when its clickable info
 * carries a non-empty link, and then attaches a click handler. The handler posts that info to a
 * LiveDataBus event scoped to the hosting activity. It also applies the select box title to the
 * text view and sets the row's top margin from a dimension resource.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.PayboxType
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.resolveDimension

/**
 * Binds the PayBox card installment select box
 */
class PayBoxPayBoxSelectViewTypeBinderImpl : PayBoxSelectViewTypeBinder {

    override fun bindPayBoxCardInstallmentSelectBox(payBoxType: PayboxType, payBoxCardInstallmentLayout: RelativeLayout, selectedTextView: TextView) {
        val context = payBoxCardInstallmentLayout.context
        val clickableInfo = payBoxType.payboxCardInstallmentSelectBox?.clickableInfo
        // The check is also true when the select box or its clickable info is null, because the
        // safe-call chain then yields null.
        if (clickableInfo?.link.isNullOrEmpty()) {
            payBoxCardInstallmentLayout.isClickable = false
        } else {
            payBoxCardInstallmentLayout.isClickable = true
            // Reaching this branch means the link was non-empty, so clickableInfo is non-null here
            // and the !! holds.
            ClickHookDispatcher.setOnClickListener(payBoxCardInstallmentLayout) { view ->
                onInstallmentBoxClicked(
                    context,
                    clickableInfo!!,
                    view
                )
            }
        }
        val selectBox = payBoxType.payboxCardInstallmentSelectBox
        // The title may be null and is passed on unchanged.
        CheckoutUIUtils.setTextAttributes(selectedTextView, selectBox?.title)
        val layoutParams = payBoxCardInstallmentLayout.layoutParams
        // The margin is set only when the parent's layout params support margins. Otherwise it is
        // left as it is.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = resolveDimension(R.dimen.checkout_pay_box_card_installment_layout_top_margin, 3)
        }
    }

    private fun onInstallmentBoxClicked(context: Context, info: ClickableInfo, view: View) {
        // The event is keyed by the activity's hash code, so only observers registered for this
        // activity receive the click. postValue hands the value to observers on the main thread at
        // a later point.
        LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.activityHashCode(context))
                .clickCardInstallmentSelectBox().postValue(info)
    }
}
