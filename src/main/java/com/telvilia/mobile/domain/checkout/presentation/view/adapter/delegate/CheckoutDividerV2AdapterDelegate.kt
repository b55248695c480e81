/*
 * Draws a configurable horizontal line for each CheckoutDividerV2VO item. createViewHolder
 * inflates the divider layout into VH, whose LinearLayout root holds the line view. bindViewHolder
 * then sets the line's color and height, and the row's padding, all taken from the item. A blank
 * or non-hex color falls back to DEFAULT_DIVIDER_COLOR, so every bind sets some color.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutItemDividerV2Binding
import com.telvilia.mobile.domain.checkout.dto.CheckoutDividerV2VO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils

@CheckoutDelegate(dataClass = CheckoutDividerV2VO::class, type = "CHECKOUT_DIVIDER_V2")
class CheckoutDividerV2AdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun isForItem(items: MutableList<Any>, position: Int): Boolean {
        return items.getOrNull(position) is CheckoutDividerV2VO
    }

    override fun bindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        if (items.isNotEmpty() && items.size >= position) {
            // An item that is not a CheckoutDividerV2VO leaves the holder untouched.
            val dividerV2VO: CheckoutDividerV2VO? = items[position] as? CheckoutDividerV2VO
            dividerV2VO?.apply {
                // A plain cast: it assumes the adapter pairs this delegate's items with its own
                // VH, and any other holder type throws ClassCastException.
                holder as VH
                val divider = holder.divider
                // The item's color is used only when it is non-empty and isHexColor accepts it.
                // Otherwise the grey default is applied, so a recycled holder never keeps an
                // earlier row's color.
                if (!TextUtils.isEmpty(backgroundColor) && CheckoutUtils.isHexColor(backgroundColor)) {
                    divider.setBackgroundColor(WidgetUtil.parseColor(backgroundColor))
                } else {
                    divider.setBackgroundColor(WidgetUtil.parseColor(DEFAULT_DIVIDER_COLOR))
                }

                (divider.layoutParams as? LinearLayout.LayoutParams)?.let {
                    // A negative height keeps the layout's own height. Zero or more goes through
                    // WidgetUtil.dpToPx. Height is applied only when the line's params are
                    // LinearLayout.LayoutParams.
                    if (height >= 0) {
                        it.height = WidgetUtil.dpToPx(height)
                    }
                }
                // All four sides are set on every bind, each passed through WidgetUtil.pxToDp
                // before setPadding.
                holder.itemView.setPadding(WidgetUtil.pxToDp(leftPadding), WidgetUtil.pxToDp(topPadding),
                    WidgetUtil.pxToDp(rightPadding), WidgetUtil.pxToDp(bottomPadding))

            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VH(CheckoutItemDividerV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class VH(private val binding: CheckoutItemDividerV2Binding) : RecyclerView.ViewHolder(binding.root), StyleViewHolder {
        /**
         * Exposed so that bindViewHolder can restyle the line directly.
         */
        val divider: View = binding.dividerLine

        override fun getViewHolderRootView(): LinearLayout {
            return binding.root
        }
    }

    companion object {
        const val DEFAULT_DIVIDER_COLOR = "#d7d7d7"
    }
}
