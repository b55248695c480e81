/*
 * Renders a rich-text block in a product-detail list whose padding, top margin and dividers depend
 * on the entity's style string. By default the container draws a 1dp gray divider drawable at its
 * top. A separate divider view is shown only for the low-stock styles. setData hides the view when
 * there is no inner entity; otherwise it renders the text and sends exposure logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.units

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTextBinding
import com.telvilia.mobile.domain.sdp.dto.RichTextEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_RICH_TEXT")
class ProductDetailRichTextView constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0
) : LinearLayout(context, attributeSet, defaultStyle), IViewHolder<RichTextEntity> {

    private val binding: ProductDetailViewTextBinding

    companion object {
        /**
         * These are the style strings adjustStyle recognizes; any other value, or null, falls
         * through to the default layout.
         */
        const val LOW_STOCK_ONLY = "LOW_STOCK_ONLY"
        const val LOW_STOCK_QUANTITY_LIMIT = "LOW_STOCK_QUANTITY_LIMIT"
        const val INSTANT_FASHION_MODEL_SIZE = "INSTANT_FASHION_MODEL_SIZE"
        const val HIDE_TOP_DIVIDER = "HIDE_TOP_DIVIDER"
    }

    init {
        binding = ProductDetailViewTextBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        val divider = context.getDrawableSafely(R.drawable.product_detail_divider_1dp_gray)
        setDividerDrawable(divider)
        showDividers = SHOW_DIVIDER_BEGINNING
    }

    override fun adjustStyle(entity: RichTextEntity?) {
        // This is null when the text's params are not LinearLayout params, and in that case the
        // top-margin changes below are skipped.
        val layoutParams = binding.text.layoutParams as? LayoutParams

        // Every branch sets the top margin, the text padding, the container padding, the divider
        // mode and the divider view's visibility, so a reused view keeps nothing from an earlier
        // style.
        when(entity?.entity?.style) {
            // Low-stock styles pad the text by 16dp on the left, top and right with no bottom
            // padding. The container gets 16dp on top only, and the divider view replaces the
            // drawable one.
            LOW_STOCK_ONLY, LOW_STOCK_QUANTITY_LIMIT -> {
                layoutParams?.topMargin = 0
                val padding = 16.dpToPixels(this.context)
                binding.text.setPadding(padding, padding, padding, 0)
                setPadding(0, padding, 0, 0)
                showDividers = SHOW_DIVIDER_NONE
                binding.rdsDivider.setVisible()
            }
            // The model-size style pads inside the text, 16dp at the sides and 6dp at the top and
            // bottom, and moves the drawable divider to the bottom.
            INSTANT_FASHION_MODEL_SIZE -> {
                layoutParams?.topMargin = 0
                val topBottomPadding = 6.dpToPixels(this.context)
                val sidePadding = 16.dpToPixels(this.context)
                binding.text.setPadding(sidePadding, topBottomPadding, sidePadding, topBottomPadding)
                setPadding(0, 0, 0, 0)
                showDividers = SHOW_DIVIDER_END
                binding.rdsDivider.setGone()
            }
            // Here the same 16dp and 6dp padding moves from the text to the container, and no
            // divider is shown.
            HIDE_TOP_DIVIDER -> {
                layoutParams?.topMargin = 0
                binding.text.setPadding(0, 0, 0, 0)
                val topBottomPadding = 6.dpToPixels(this.context)
                val sidePadding = 16.dpToPixels(this.context)
                setPadding(sidePadding, topBottomPadding, sidePadding, topBottomPadding)
                showDividers = SHOW_DIVIDER_NONE
                binding.rdsDivider.setGone()
            }
            else -> {
                // The default layout leaves a 14dp gap above the text, pads the container by 16dp
                // everywhere except the bottom, and puts the drawable divider back at the top.
                layoutParams?.topMargin = 14.dpToPixels(this.context)
                binding.text.setPadding(0, 0, 0, 0)
                val padding = 16.dpToPixels(this.context)
                setPadding(padding, padding, padding, 0)
                showDividers = SHOW_DIVIDER_BEGINNING
                binding.rdsDivider.setGone()
            }

        }
        // This runs after the style branch, so any container padding it sets takes the place of
        // the branch's values.
        entity?.entity?.space?.let { style ->
            applyStylePadding(this, style)
        }
    }

    override fun setData(entity: RichTextEntity?) {
        if (entity?.entity == null) {
            setGone()
            return
        }
        entity.entity?.let {
            setVisible()
            binding.text.renderRichTextWithFlag(richText = it.richText, flag = "RICH_TEXT")
            ComponentLogFacade.sendExposureLogs(it.logging)
        }
    }
}
