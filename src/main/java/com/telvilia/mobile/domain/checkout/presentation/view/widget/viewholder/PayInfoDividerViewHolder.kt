/*
 * Styles one divider row in the payment info list from server data. bindData picks the line color
 * and applies the line's height and margins, given in dp. It then sets the root container's top
 * margin and the line container's side margins according to removeNativeSpace. The line's and the
 * container's starting layout params are copied once at construction. onReuse writes those copies
 * back so that fields a later bind leaves untouched do not keep values from an earlier item.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoDiver
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.foundation.util.view.dpToPixels

class PayInfoDividerViewHolder(itemView: View) : PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_DIVER") {

    private val dividerRootContainer: ViewGroup = itemView.findViewById(R.id.divider_root_container)
    private val dividerLine: View = itemView.findViewById(R.id.divider_line)
    private val dividerContainer: LinearLayout = itemView.findViewById(R.id.divider_line_container)

    // 캐시된 원본 LayoutParams
    private val originalLineParams: ViewGroup.MarginLayoutParams =
        ViewGroup.MarginLayoutParams(dividerLine.layoutParams as ViewGroup.MarginLayoutParams)

    /**
     * Like the line's copy above, this is built with the MarginLayoutParams copy constructor, so
     * it is a separate object; bindData edits the live params in place, which would otherwise
     * change the cached values too. Both casts throw if the layout gives these views params
     * without margins.
     */
    private val originalContainerParams: ViewGroup.MarginLayoutParams =
        ViewGroup.MarginLayoutParams(dividerContainer.layoutParams as ViewGroup.MarginLayoutParams)


    fun bindData(data: CheckoutPayinfoDiver) {

        // Only a value CheckoutUtils accepts as hex is parsed; anything else gets the fixed
        // fallback color, so parseColor never sees unchecked input.
        if (CheckoutUtils.isHexColor(data.backgroundColor)) {
            dividerLine.setBackgroundColor(WidgetUtil.parseColor(data.backgroundColor))
        } else {
            dividerLine.setBackgroundColor(WidgetUtil.parseColor("#d7d7d7"))
        }

        // 명시적으로 값이 있을 때만 적용
        (dividerLine.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            var isModified = false

            // height 체크 후 적용
            if (data.height >= 0.0) {
                params.height = data.height.dpToPixels(itemView.context)
                isModified = true
            }

            // leftMargin 적용
            if (data.leftPadding >= 0) {
                // Every side follows the same rule: leftPadding -1 keeps the current margin, 0
                // sets it to 0, and 6 sets it to the dpToPixels result for 6.
                params.leftMargin = data.leftPadding.dpToPixels(itemView.context)
                isModified = true
            }

            // rightMargin 적용
            if (data.rightPadding >= 0) {
                params.rightMargin = data.rightPadding.dpToPixels(itemView.context)
                isModified = true
            }

            // bottomMargin 적용
            if (data.bottomPadding >= 0) {
                params.bottomMargin = data.bottomPadding.dpToPixels(itemView.context)
                isModified = true
            }

            // topMargin 적용
            if (data.topPadding >= 0) {
                params.topMargin = data.topPadding.dpToPixels(itemView.context)
                isModified = true
            }

            if (isModified) {
                // Assigning the params back asks the view to lay out again; this is skipped when
                // every field was negative, since nothing changed.
                dividerLine.layoutParams = params
            }
        }

        if (data.leftPadding == 0 && data.rightPadding == 0) {
            (dividerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                if (params.leftMargin != 0 || params.rightMargin != 0) {
                    params.leftMargin = 0
                    params.rightMargin = 0
                    dividerContainer.layoutParams = params
                }
            }
        }

        // Both branches rewrite the root's top margin and the container's side margins, so these
        // need no restore in onReuse.
        if (data.removeNativeSpace) {
            // 1. divider_root_container topMargin 제거
            (dividerRootContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = 0
                dividerRootContainer.layoutParams = params
            }

            // 2. divider_line_container margin 제거
            (dividerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.leftMargin = 0
                params.rightMargin = 0
                dividerContainer.layoutParams = params
            }
        } else {
            // The companion constants are passed to resolveDimension beside their dimension
            // resources as fallback values.
            val rootContainerMarginTop = resolveDimension(
                R.dimen.checkout_payinfo_divider_root_container_margin_top,
                DIVIDER_ROOT_CONTAINER_MARGIN_TOP
            )
            (dividerRootContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = rootContainerMarginTop
                dividerRootContainer.layoutParams = params
            }

            val dividerMargin = resolveDimension(
                R.dimen.checkout_payinfo_divider_line_container_margin_horizontal,
                DIVIDER_LINE_MARGIN
            )
            (dividerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.leftMargin = dividerMargin
                params.rightMargin = dividerMargin
                dividerContainer.layoutParams = params
            }
        }
    }


    // ViewHolder 재사용 시 원래 LayoutParams 값으로 복원
    override fun onReuse() {
        // divider_line 복원
        (dividerLine.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.height = originalLineParams.height
            // Only height and the four margins are restored, not width, so a field sent as
            // negative in the next bind starts from the layout's value rather than the previous
            // item's.
            params.leftMargin = originalLineParams.leftMargin
            params.rightMargin = originalLineParams.rightMargin
            params.bottomMargin = originalLineParams.bottomMargin
            params.topMargin = originalLineParams.topMargin
        }

        // divider_line_container 복원
        (dividerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.height = originalContainerParams.height
            params.leftMargin = originalContainerParams.leftMargin
            params.rightMargin = originalContainerParams.rightMargin
            params.bottomMargin = originalContainerParams.bottomMargin
            params.topMargin = originalContainerParams.topMargin
        }
    }

    companion object {
        private const val DIVIDER_ROOT_CONTAINER_MARGIN_TOP: Int = 8;
        private const val DIVIDER_LINE_MARGIN: Int = 4
    }
}
