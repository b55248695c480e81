/*
 * Adapts the rank product unit layout to the MlpVerticalProductUnitView contract. The binding is
 * inflated with parentView at construction, and each getter hands out one of the binding's views.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import com.telvilia.mobile.domain.mlp.databinding.RankProductUnitBinding
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.Tag

class VerticalProductUnitViewV1(
    context: Context,
    parentView: ViewGroup
) : MlpVerticalProductUnitView {
    private val binding = RankProductUnitBinding.inflate(LayoutInflater.from(context), parentView)

    override val footerPart: ViewGroup
        get() = binding.footerPart

    override val highlightChip: Chip
        get() = binding.highlightChip

    override val imagePart: ViewGroup
        get() = binding.imagePart

    override val rankBadge: Tag
        get() = binding.rankBadge

    override val rankBadgeHighlightSpace: Space
        get() = binding.rankBadgeHighlightSpace

    override val saleQtyText: TextView
        get() = binding.saleQtyText

    /**
     * The size is written only when imagePart's layout params are MarginLayoutParams; otherwise
     * the call does nothing. No layout is requested here, so the new size shows up at the next
     * layout pass.
     */
    override fun adjustThumbnailSize(width: Int, height: Int) {
        (binding.imagePart.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.width = width
            it.height = height
        }
    }
}
