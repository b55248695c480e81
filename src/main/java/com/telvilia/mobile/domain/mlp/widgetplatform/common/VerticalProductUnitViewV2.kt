/*
 * Adapts the vertical product unit layout to the MlpVerticalProductUnitView contract. Its binding
 * is inflated with parentView at construction, and the getters expose the binding's views. Besides
 * the members that VerticalProductUnitViewV1 also exposes, it provides the attribute container,
 * the bottom part, the dynamic part and a second image part.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer
import com.telvilia.mobile.domain.mlp.databinding.VerticalProductUnitViewBinding
import com.telvilia.mobile.domain.mlp.widgetplatform.product.attributes.MlpProductAttributesContainer
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.Tag

class VerticalProductUnitViewV2(
    context: Context,
    parentView: ViewGroup
) : MlpVerticalProductUnitView {
    private val binding = VerticalProductUnitViewBinding.inflate(LayoutInflater.from(context), parentView)

    override val attrContainer: MlpProductAttributesContainer
        get() = binding.attrContainer

    override val bottomPart: ViewGroup
        get() = binding.bottomPart

    override val dynamicPart: LinearDynamicGroupContainer
        get() = binding.dynamicPart

    override val footerPart: ViewGroup
        get() = binding.footerPart

    override val highlightChip: Chip
        get() = binding.highlightChip

    override val imagePart: ViewGroup
        get() = binding.imagePart

    /**
     * imagePartV2 is a separate view from imagePart, and adjustThumbnailSize resizes only
     * imagePart.
     */
    override val imagePartV2: ViewGroup
        get() = binding.imagePartV2

    override val rankBadge: Tag
        get() = binding.rankBadge

    override val rankBadgeHighlightSpace: Space
        get() = binding.rankBadgeHighlightSpace

    override val saleQtyText: TextView
        get() = binding.saleQtyText

    /**
     * Unlike VerticalProductUnitViewV1, this version delegates sizing to imagePart's own
     * setContainerSize instead of editing its layout params directly.
     */
    override fun adjustThumbnailSize(width: Int, height: Int) {
        binding.imagePart.setContainerSize(width = width, height = height)
    }
}
