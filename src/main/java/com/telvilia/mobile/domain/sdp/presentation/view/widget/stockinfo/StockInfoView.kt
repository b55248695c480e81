/*
 * Shows a product's stock badge, stock status and remaining-stock text in a vertical block that
 * starts with a gray divider drawable. setData fills the views from the entity's inner data and
 * leaves them untouched when that data is null. adjustStyle sets padding, margins and divider
 * visibility from an optional style and its type. Both methods write binding.divider, so whichever
 * runs last decides its visibility.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.stockinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewStockInfoBinding
import com.telvilia.mobile.domain.sdp.dto.StockInfoEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_STOCK_INFO")
class StockInfoView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<StockInfoEntity> {

    private val binding = ProductDetailViewStockInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // This drawable is the LinearLayout's own divider, drawn before the first child. It is
        // separate from the binding.divider and binding.rdsDivider views.
        dividerDrawable = getDrawableSafely(context, R.drawable.product_detail_divider_1dp_gray)
        showDividers = SHOW_DIVIDER_BEGINNING
    }

    override fun setData(entity: StockInfoEntity?) {
        entity?.entity?.let {
            ProductDetailUtil.loadImage(binding.ivStockBadge, it.stockBadge, null)
            SdpTextUtil.setPlainText(binding.stockStatus, it.stockStatus)
            SdpTextUtil.setPlainText(binding.stockRemain, it.remainStock)
            // The divider view is hidden when CollectionUtil reports remainStock as empty, so it
            // appears only alongside remaining-stock text.
            binding.divider.visibility = if (CollectionUtil.isEmpty(it.remainStock)) GONE else VISIBLE
        }
    }

    override fun adjustStyle(entity: StockInfoEntity?) {
        val defaultPadding = 16
        val leftMargin = 6
        val rightMargin = 8
        // The style's spacing values are in dp and are converted to pixels. A type not matched
        // below falls through and changes nothing.
        entity?.entity?.style?.let {
            val left = it.leftSpace.dpToPixels(context)
            val top = it.topSpace.dpToPixels(context)
            val right = it.rightSpace.dpToPixels(context)
            val bottom = it.bottomSpace.dpToPixels(context)
            when (it.type) {
                "LOW_STOCK_QUANTITY_LIMIT" -> {
                    // Style spacing pads the inner stock layout, and the status and
                    // remaining-stock texts get 6dp and 8dp left margins. The safe casts skip any
                    // margin whose params are not LinearLayout.LayoutParams.
                    binding.stockLayout.setPadding(left, top, right, bottom)
                    (binding.stockStatus.layoutParams as? LayoutParams)?.leftMargin = leftMargin.dpToPixels(context)
                    (binding.stockRemain.layoutParams as? LayoutParams)?.leftMargin = rightMargin.dpToPixels(context)
                    // Because the inner layout now carries the spacing, the outer view drops its
                    // own padding and its top divider drawable, and both divider views are hidden.
                    setPadding(0, 0, 0, 0)
                    showDividers = SHOW_DIVIDER_NONE
                    binding.divider.setGone()
                    binding.rdsDivider.setGone()
                }
                "QUANTITY_LIMIT_ONLY" -> {
                    binding.stockLayout.setPadding(left, top, right, bottom)
                    (binding.stockStatus.layoutParams as? LayoutParams)?.leftMargin = leftMargin.dpToPixels(context)
                    (binding.stockRemain.layoutParams as? LayoutParams)?.leftMargin = rightMargin.dpToPixels(context)
                    // This case differs from the low-stock case only in keeping a 16dp top padding
                    // on the outer view and in showing rdsDivider.
                    setPadding(0, defaultPadding.dpToPixels(context), 0, 0)
                    showDividers = SHOW_DIVIDER_NONE
                    binding.divider.setGone()
                    binding.rdsDivider.setVisible()
                }
            }
        } ?: run {
            // Without a style, left, top and right padding are 16dp and the bottom is 0. At a
            // density of 2, that is 32px on each of the three sides.
            defaultPadding.dpToPixels(context).run {
                setPadding(this, this, this, 0)
            }
            binding.rdsDivider.setGone()
        }
    }
    //region Companion
    companion object {
    }
}
