/*
 * Binds a pay-info title row: a title, an optional subtitle with its icon, an optional cash-back
 * value, and an optional arrow that expands or collapses a section. bind fills every view from
 * CheckoutPayinfoTitle and hands data.loggings to CheckoutUtils.logEventModels. When an
 * arrowButton is present, a click on the title container stores a toggled copy back into data,
 * then handleArrowToggle notifies the listener, logs the matching expand or collapse event, and
 * swaps the arrow image through updateArrowImage. The listener also receives the bound state once,
 * before the next draw, and template margins can replace the title's layout margins.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoTitle
import com.telvilia.mobile.domain.checkout.dto.DeliveryItemDetailListButtonVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.loadWebPImage
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PayInfoTitleViewHolder(itemView: View) : PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_TITLE") {

    private val payInfoTitleContainer: ViewGroup = itemView.findViewById(R.id.pay_info_title_container)
    private val title: TextView = itemView.findViewById(R.id.pay_info_title)
    private val preIcon: ImageView = itemView.findViewById(R.id.pre_icon)
    private val subTitle: TextView = itemView.findViewById(R.id.sub_title)
    private val subTitleContainer: ViewGroup = itemView.findViewById(R.id.ll_sub_title)
    private val cashBackContainer: ViewGroup = itemView.findViewById(R.id.cash_back_container)
    private val cashBackIcon: ImageView = itemView.findViewById(R.id.cash_back_icon)
    private val cashBackValue: TextView = itemView.findViewById(R.id.cash_back_value)
    private val expandArrow: ImageView = itemView.findViewById(R.id.expand_arrow)

    fun bind(data: CheckoutPayinfoTitle, listener: ((isExpanded: Boolean) -> Unit)?) {
        CheckoutUIUtils.setTextAttributes(title, data.title)
        CheckoutUIUtils.setImage(preIcon, data.subTitleIcon)
        CheckoutUIUtils.setTextAttributes(subTitle, data.subTitle)
        CheckoutUtils.logEventModels(data.loggings)

        // The subtitle text is set above in every case, but its container is shown only when
        // subTitle is non-null.
        data.subTitle?.let {
            subTitleContainer.setVisible()
        } ?: run { subTitleContainer.setGone() }

        // The cash-back block needs both the value and its prefix icon. If either one is null, the
        // whole container is hidden.
        if (data.value != null && data.valuePrefixIcon != null) {
            CheckoutUIUtils.setImage(cashBackIcon, data.valuePrefixIcon)
            CheckoutUIUtils.setTextAttributes(cashBackValue, data.value)
            cashBackContainer.setVisible()
        } else {
            cashBackContainer.setGone()
        }

        data.arrowButton?.let { arrowButton ->
            ClickHookDispatcher.setOnClickListener(payInfoTitleContainer) {
                // The toggle reads data.arrowButton at click time rather than the captured
                // arrowButton, so repeated clicks alternate between false, true and false. Writing
                // the copy back into data means a later bind of the same object shows the toggled
                // state.
                data.arrowButton = data.arrowButton?.copy(isExpanded = data.arrowButton?.isExpanded != true)
                handleArrowToggle(data.arrowButton, listener)
            }
            // The icon reflects the state held at bind time, before any click.
            updateArrowImage(arrowButton)
            // This reports the state captured at bind, after layout and just before drawing, so
            // the owner can apply the initial expanded or collapsed state without a click.
            itemView.doOnPreDraw {
                listener?.invoke(arrowButton.isExpanded)
            }
            expandArrow.setVisible()
        } ?: run {
            expandArrow.setGone()
        }

        // This runs only when templateStyle.margin exists. It starts from the dimension resource
        // for the top margin and zero for the other sides, and each side given in dp overrides
        // that default. For example, with top = 8 and the other sides null, topMargin becomes 8dp
        // in pixels and the other sides become 0.
        data.templateStyle?.margin?.let {
            (title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.topMargin = resolveDimension(R.dimen.checkout_payinfo_container_wrapper_maring_top, 0)
                layoutParams.bottomMargin = 0
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
                data.templateStyle?.margin?.top?.toInt()?.let { top ->
                    layoutParams.topMargin = top.dpToPixels(getItemContext())
                }
                data.templateStyle?.margin?.bottom?.toInt()?.let { bottom ->
                    layoutParams.bottomMargin = bottom.dpToPixels(getItemContext())
                }
                data.templateStyle?.margin?.left?.toInt()?.let { left ->
                    layoutParams.leftMargin = left.dpToPixels(getItemContext())
                }
                data.templateStyle?.margin?.right?.toInt()?.let { right ->
                    layoutParams.rightMargin = right.dpToPixels(getItemContext())
                }
                // Assigning layoutParams again requests a layout, so the changed margins take
                // effect.
                title.layoutParams = layoutParams
            }
        }
    }

    /**
     * A null vo does nothing. Otherwise the listener is told first, then the expand or collapse
     * logging map is sent, then the icon is refreshed.
     */
    private fun handleArrowToggle(vo: DeliveryItemDetailListButtonVO?, listener: ((isExpanded: Boolean) -> Unit)?) {
        vo?.let {
            listener?.invoke(it.isExpanded)
            if (it.isExpanded) {
                CheckoutUtils.logEventFromMap(it.expand?.logging)
            } else {
                CheckoutUtils.logEventFromMap(it.collapse?.logging)
            }
            updateArrowImage(it)
        }
    }

    /**
     * The arrow shows the action that is available next: an expanded section shows the collapse
     * image, and a collapsed section shows the expand image.
     */
    private fun updateArrowImage(vo: DeliveryItemDetailListButtonVO) {
        if (vo.isExpanded) {
            expandArrow.loadWebPImage(vo.collapse?.image)
        } else {
            expandArrow.loadWebPImage(vo.expand?.image)
        }
    }
}
