/*
 * A vertical row view that shows one assurance entry: a title and a description, both passed
 * through SpannedUtil.toSpanned, plus an optional icon image. In init its container gets padding
 * of 16, 12, 36, 12 (left, top, right, bottom). A parent may then call applyFirstItemPadding or
 * applyLastItemPadding to replace that padding. setData fills the content.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.warranty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWarrantyItemBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.AssuranceItemInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class AssuranceItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent puts the layout's views inside this LinearLayout, and
     * binding keeps direct references to them.
     */
    private val binding: ProductDetailViewWarrantyItemBinding = ProductDetailViewWarrantyItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.VERTICAL
        // This is the padding for middle rows. Rows that get neither positional method keep it,
        // along with their divider.
        binding.container.setPadding(
                dpToPx(16, context),
                dpToPx(12, context),
                dpToPx(36, context),
                dpToPx(12, context)
        )
    }

    private fun bindItem(assuranceItemInfo: AssuranceItemInfo) {
        WidgetUtil.setText(binding.title, SpannedUtil.toSpanned(assuranceItemInfo.title))
        WidgetUtil.setText(binding.description, SpannedUtil.toSpanned(assuranceItemInfo.description))
        // The icon loads only when titleIcon is non-null. Otherwise binding.icon is left as the
        // layout defines it.
        assuranceItemInfo.titleIcon?.let {
            ProductDetailUtil.loadImage(binding.icon, it, null)
        }
    }

    /**
     * This replaces all four padding values, raising the bottom from 12 to 16 and leaving the
     * divider visible. If called after applyFirstItemPadding, it would reset the top from 0 back
     * to 12.
     */
    fun applyLastItemPadding() {
        binding.container.setPadding(
                dpToPx(16, context),
                dpToPx(12, context),
                dpToPx(36, context),
                dpToPx(16, context)
        )
    }

    /**
     * The top padding becomes 0, and the divider is hidden only here. Middle and last rows
     * therefore keep their divider.
     */
    fun applyFirstItemPadding() {
        binding.container.setPadding(
                dpToPx(16, context),
                dpToPx(0, context),
                dpToPx(36, context),
                dpToPx(12, context)
        )
        binding.divider.visibility = View.GONE
    }

    fun setData(item: AssuranceItemInfo) {
        bindItem(item)
    }
}
