/*
 * Renders a divider row for a RecyclerView of checkout Data items. The delegate claims positions
 * that hold OneTouchPurchaseItemDividerVO and inflates the divider layout. On bind it first sets
 * the row's side margins from the item's theme. It then colours, sizes and pads the inner divider
 * line from the item's own fields. VH caches the divider view, so a rebind only changes its colour
 * and layout params.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.onetouchpurchase

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseItemDividerVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.util.getApplicationContext
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely

class OneTouchPurchaseDividerAdapterDelegate(
        private val inflater: LayoutInflater
) : AdapterDelegate<List<Data>>() {

    companion object {
        /**
         * Fallback colour used whenever the item's backgroundColor is empty or fails the hex
         * check.
         */
        const val DEFAULT_DIVIDER_COLOR = "#d7d7d7"
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View? = itemView.findViewById(R.id.divider_line)

        /**
         * The RLUX theme makes the row edge to edge with zero start and end margins. Every other
         * result of parseThemeSafely gets 10 dp on each side. Both branches write the margins, so
         * a recycled row never keeps the margins of a previously bound theme.
         */
        fun applyThemeMargins(data: OneTouchPurchaseItemDividerVO) {
            val theme = data.theme.parseThemeSafely()
            if (theme == Theme.RLUX) {
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.marginStart = 0
                    params.marginEnd = 0
                    // Assigning the params back makes the view request a new layout, so the
                    // changed margins take effect.
                    itemView.layoutParams = params
                }
            } else {
                val defaultMargin = Dp.toPixels(this, 10)
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.marginStart = defaultMargin
                    params.marginEnd = defaultMargin
                    itemView.layoutParams = params
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.one_purchase_purchase_item_divider, parent, false)
        return VH(view)
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        // Only divider items match, which leaves the other row types to the other delegates of the
        // same adapter.
        return if (items.isNotEmpty() && position <= items.size) items[position] is OneTouchPurchaseItemDividerVO else false
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.isNotEmpty() && items.size >= position) {
            val item = items[position]
            if (item is OneTouchPurchaseItemDividerVO) {
                val vh = holder as VH
                vh.applyThemeMargins(item)
                vh.divider?.let {
                    // The colour is used only when it is non-empty and passes
                    // CheckoutUtils.isHexColor. An empty string or a malformed value falls back to
                    // DEFAULT_DIVIDER_COLOR.
                    if (!TextUtils.isEmpty(item.backgroundColor) && CheckoutUtils.isHexColor(item.backgroundColor)) {
                        it.setBackgroundColor(WidgetUtil.parseColor(item.backgroundColor))
                    } else {
                        it.setBackgroundColor(WidgetUtil.parseColor(DEFAULT_DIVIDER_COLOR))
                    }

                    (it.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                        if (item.height >= 0.0f) {
                            params.height = WidgetUtil.dpToPx(item.height)
                        }
                    }

                    (vh.divider?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        leftMargin = item.leftPadding.dpToPixels(getApplicationContext())
                        rightMargin = item.rightPadding.dpToPixels(getApplicationContext())
                        topMargin = item.topPadding.dpToPixels(getApplicationContext())
                        bottomMargin = item.bottomPadding.dpToPixels(getApplicationContext())
                    }
                }
            }
        }
    }
}
