/*
 * Renders one rich-text block under a divider in a product-detail list, at full width and stacked
 * vertically. adjustStyle positions and colors the divider according to the entity's style and
 * applies optional spacing to the text. setData hides the view when there is no inner entity;
 * otherwise it renders the rich text and sends the entity's exposure logs. Font padding is turned
 * off on the text view once, at construction.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.units

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRluxTextBinding
import com.telvilia.mobile.domain.sdp.dto.RichTextEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_RLUX_RICH_TEXT")
internal class ProductDetailRLuxRichTextView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : LinearLayout(context, attributeSet, defaultStyle), IViewHolder<RichTextEntity> {

    private val binding: ProductDetailViewRluxTextBinding

    companion object {
        /**
         * Style value that makes the divider run edge to edge in a darker color, instead of
         * sitting inside 16dp side margins.
         */
        const val RLUX_TOP_DIVIDER = "RLUX_TOP_DIVIDER"
    }

    init {
        binding = ProductDetailViewRluxTextBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        TextViewUtil.disableFontPadding(binding.tv)
    }

    override fun adjustStyle(entity: RichTextEntity?) {

        if (entity?.entity?.style == RLUX_TOP_DIVIDER) {
            (binding.rdsDivider.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.setMargins(0, 0, 0, 0)
                binding.rdsDivider.layoutParams = it
            }
            binding.rdsDivider.setBackgroundColor(context.getColorSafely(R.color.rds_bluegray_1000)) // 구분선 1000
        } else {
            (binding.rdsDivider.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val margin = Dp.toPixels(context, 16)  // margin 좌우 16dp
                it.setMargins(margin, 0, margin, 0)
                binding.rdsDivider.layoutParams = it
            }
        }

        // Spacing is optional; without it the text keeps whatever padding it already has.
        entity?.entity?.space?.let { style ->
            applyStylePadding(binding.tv, style)
        }
    }

    override fun setData(entity: RichTextEntity?) {
        // Both a null holder and a holder with a null inner entity collapse the view to GONE, so
        // it takes no space in the list.
        if (entity?.entity == null) {
            setGone()
            return
        }

        setVisible()
        binding.tv.renderRichTextWithFlag(richText = entity.entity?.richText, flag = "RICH_TEXT")

        ComponentLogFacade.sendExposureLogs(entity.entity?.logging)
    }
}
