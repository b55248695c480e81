/*
 * Applies CheckoutDivider data to a divider row: line color, height and margins, with fallbacks.
 * bind chooses a default path or an RLUX path from the ThemeableView theme. Both paths log the
 * data, use #d7d7d7 when the color is empty or not hex, convert dp values to pixels, and reassign
 * layoutParams so the edits take effect. Both also zero the root container's top margin. They
 * differ in side margins. The default path applies only positive paddings and trims 10dp inside
 * CheckoutActivity. The RLUX path also applies zero paddings and clears the line container's side
 * margins.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutDivider
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutActivity
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.Delegator
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Renders divider rows for the checkout adapter. viewContext defaults to the same context passed
 * to the Delegator.
 */
@Suppress("DEPRECATION")
class CheckoutDividerDelegator(context: Context, override val viewContext: Context = context) : Delegator<CheckoutDividerViewHolder, CheckoutDivider>(context), ThemeableView {

    override fun bind(viewHolder: CheckoutDividerViewHolder, data: CheckoutDivider) {
        if (theme == Theme.RLUX) bindRluxDivider(viewHolder, data)
        else {
            // The data is logged on every bind, before any view change.
            CheckoutLogInteractor.sendDataLog(data)

            // A missing or non-hex color falls back to the fixed grey, so parseColor gets only a
            // value isHexColor accepted or the constant.
            if (!TextUtils.isEmpty(data.backgroundColor) && CheckoutUtils.isHexColor(data.backgroundColor)) {
                viewHolder.divider.setBackgroundColor(WidgetUtil.parseColor(data.backgroundColor))
            } else {
                viewHolder.divider.setBackgroundColor(WidgetUtil.parseColor("#d7d7d7"))
            }

            // The params object is edited in place, then assigned back further down so the view
            // re-lays itself out.
            val diverViewLayoutParam = viewHolder.divider.layoutParams as MarginLayoutParams

            // A zero or negative height, and on this path any zero or negative padding, leaves the
            // current value untouched.
            if (data.height > 0) diverViewLayoutParam.height = data.height.dpToPixels(context)
            // Inside CheckoutActivity, side paddings of at least 10dp are reduced by 10dp
            if (data.leftPadding > 0) {
                // For example, leftPadding 16 inside CheckoutActivity gives 6dp, 8 there stays 8dp
                // since it is under 10, and 16 elsewhere stays 16dp.
                if (data.leftPadding >= 10 && ActivityUtil.findActivity(context) is CheckoutActivity) {
                    diverViewLayoutParam.leftMargin = (data.leftPadding - 10).dpToPixels(context)
                } else {
                    diverViewLayoutParam.leftMargin = data.leftPadding.dpToPixels(context)
                }
            }
            if (data.rightPadding > 0) {
                if (data.rightPadding >= 10 && ActivityUtil.findActivity(context) is CheckoutActivity) {
                    diverViewLayoutParam.rightMargin = (data.rightPadding - 10).dpToPixels(context)
                } else {
                    diverViewLayoutParam.rightMargin = data.rightPadding.dpToPixels(context)
                }
            }
            if (data.bottomPadding > 0) diverViewLayoutParam.bottomMargin = data.bottomPadding.dpToPixels(context)
            if (data.topPadding > 0) diverViewLayoutParam.topMargin = data.topPadding.dpToPixels(context)
            viewHolder.divider.layoutParams = diverViewLayoutParam

            // The root container's top margin is forced to 0 on every bind, whatever the layout
            // sets.
            val rootContainerParams = viewHolder.dividerRootContainer.layoutParams as MarginLayoutParams
            rootContainerParams.topMargin = 0
            viewHolder.dividerRootContainer.layoutParams = rootContainerParams
        }
    }

    /**
     * RLUX variant: it does the same logging and color fallback, but its margin rules differ.
     */
    private fun bindRluxDivider(viewHolder: CheckoutDividerViewHolder, data: CheckoutDivider) {
        CheckoutLogInteractor.sendDataLog(data)
        // The side margins of the line container are cleared. The safe cast skips this step when
        // its params are not MarginLayoutParams, and the inner assignment writes back to the
        // container view.
        viewHolder.dividerLineContainer.apply {
            (layoutParams as? MarginLayoutParams)?.apply {
                leftMargin = 0
                rightMargin = 0
                layoutParams = this
            }
        }

        if (!TextUtils.isEmpty(data.backgroundColor) && CheckoutUtils.isHexColor(data.backgroundColor)) {
            viewHolder.divider.setBackgroundColor(WidgetUtil.parseColor(data.backgroundColor))
        } else {
            viewHolder.divider.setBackgroundColor(WidgetUtil.parseColor("#d7d7d7"))
        }

        val diverViewLayoutParam = viewHolder.divider.layoutParams as MarginLayoutParams

        if (data.height > 0) diverViewLayoutParam.height = data.height.dpToPixels(context)
        // Using >= 0 lets a zero padding reset the margin to 0. No 10dp trim is applied here.
        if (data.leftPadding >= 0) diverViewLayoutParam.leftMargin = data.leftPadding.dpToPixels(context)
        if (data.rightPadding >= 0) diverViewLayoutParam.rightMargin = data.rightPadding.dpToPixels(context)
        if (data.bottomPadding >= 0) diverViewLayoutParam.bottomMargin = data.bottomPadding.dpToPixels(context)
        if (data.topPadding >= 0) diverViewLayoutParam.topMargin = data.topPadding.dpToPixels(context)
        viewHolder.divider.layoutParams = diverViewLayoutParam

        val rootContainerParams = viewHolder.dividerRootContainer.layoutParams as MarginLayoutParams
        rootContainerParams.topMargin = 0
        viewHolder.dividerRootContainer.layoutParams = rootContainerParams
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): CheckoutDividerViewHolder {
        // The row is inflated without being attached, because the RecyclerView attaches it itself.
        val view = inflater.inflate(R.layout.checkout_view_payinfo_diver, parent, false)
        return CheckoutDividerViewHolder(view)
    }
}
