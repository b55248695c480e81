/*
 * Draws configurable divider rows between one-touch purchase items. createViewHolder inflates the
 * divider layout, and VH looks up the divider_line view once per holder. Each bind then styles
 * that line from the OneTouchPurchaseItemDividerVO: its colour, its height in dp and the padding
 * of the whole row. An empty or invalid colour falls back to a default, and a negative height
 * leaves the height unchanged.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.order.adapter.AdapterDelegate
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseItemDividerVO
import com.telvilia.mobile.domain.order.util.CheckoutUtils

class OneTouchPurchaseDividerAdapterDelegate(private val inflater: LayoutInflater) : AdapterDelegate<List<Data>>() {
    companion object {
        /**
         * The fallback colour for items whose backgroundColor is empty or fails the hex check.
         */
        const val DEFAULT_DIVIDER_COLOR = "#d7d7d7"
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.one_purchase_purchase_item_divider, parent, false)
        return VH(view)
    }

    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return items[position] is OneTouchPurchaseItemDividerVO
    }

    override fun onBindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size < position) return
        val item = items[position] as? OneTouchPurchaseItemDividerVO
        item?.let {
            // Plain cast: the holder must be the VH built by createViewHolder.
            val vh = holder as VH
            vh.dividerLine?.apply {
                when {
                    !TextUtils.isEmpty(item.backgroundColor) && CheckoutUtils.isHexColor(item.backgroundColor) -> {
                        this.setBackgroundColor(WidgetUtil.parseColor(item.backgroundColor))
                    }
                    else -> {
                        this.setBackgroundColor(WidgetUtil.parseColor(DEFAULT_DIVIDER_COLOR))
                    }
                }

                val params = layoutParams as? ViewGroup.LayoutParams

                // The height is changed only inside a LinearLayout and only for heights of zero or
                // more; for example, 1 becomes WidgetUtil.dpToPixel(1f) pixels.
                if (params is LinearLayout.LayoutParams && item.height >= 0) {
                    params.height = WidgetUtil.dpToPixel(item.height.toFloat())
                }

                // Padding is applied to the row's itemView, not to the line, with each side
                // converted from dp separately.
                vh.itemView.setPadding(WidgetUtil.dpToPixelSize(item.leftPadding.toFloat()),
                    WidgetUtil.dpToPixelSize(item.topPadding.toFloat()),
                    WidgetUtil.dpToPixelSize(item.rightPadding.toFloat()),
                    WidgetUtil.dpToPixelSize(item.bottomPadding.toFloat()))
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * If the layout has no divider_line, this is null and the apply block in onBindViewHolder
         * is skipped.
         */
        val dividerLine: View? = itemView.findViewById<View>(R.id.divider_line)
    }
}
