/*
 * Shows a benefit block made of a label, a benefit text, a badge image and a row of icon-text
 * chips built from the entity's benefit list. setData reads the nested entity and fills the texts
 * and the badge. It then picks a chip layout from wowBenefitStyle, and any value other than the
 * two constants falls back to the unified layout. Both chip renderers clear benefitList before
 * adding, so binding again replaces the chips rather than appending to them, and a null or empty
 * list hides the row. adjustStyle only sets the outer padding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.wowbenefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWowBenefitBinding
import com.telvilia.mobile.domain.sdp.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.dto.WowBenefitEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.units.IconTextView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

@CommonViewTypeInList(type = "PRODUCT_DETAIL_WOW_BENEFIT")
class WowBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<WowBenefitEntity> {

    /**
     * These values are compared with wowBenefitStyle in setData, and the match is exact and
     * case-sensitive because when compares with equals.
     */
    companion object {
        const val UNIFIED = "UNIFIED"
        const val SEPARATED = "SEPARATED"
    }

    private val binding = ProductDetailViewWowBenefitBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // The width fills the parent and the height wraps the content, set here so that a view
        // created in code has layout params before a parent adds it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(entity: WowBenefitEntity?) {
        // When the entity or its nested entity is null, nothing is touched, so the view keeps
        // whatever the previous bind showed.
        entity?.entity?.let { data ->
            SdpTextUtil.setPlainText(binding.label, data.label)
            SdpTextUtil.setPlainText(binding.benefit, data.benefit)

            ProductDetailUtil.renderImage(binding.badge, data.badge, null)
            when (data.wowBenefitStyle) {
                SEPARATED -> renderSeparatedBenefits(data.benefitList)
                UNIFIED -> renderUnifiedBenefits(data.benefitList)
                else -> {
                    renderUnifiedBenefits(data.benefitList)
                }
            }
        }
    }

    /**
     * Each separated chip gets its own green rounded background and 10dp by 5dp padding. The
     * container's own padding and background are removed, and a divider drawable is set between
     * the chips.
     */
    private fun renderSeparatedBenefits(benefitList: List<ImageActionInfo?>?) {
        if (benefitList.isNullOrEmpty()) {
            binding.benefitList.visibility = View.GONE
            return
        }

        binding.benefitList.removeAllViews()
        binding.benefitList.setPadding(0, 0, 0, 0)
        binding.benefitList.setDividerDrawableVertical(context.getDrawableSafely(R.drawable.product_detail_divider_4dp))
        binding.benefitList.background = null

        // Nulls are dropped before indexing, so indices count only real items: for [a, null, b]
        // the chips get indices 0 and 1, whereas the unified path gives 0 and 2.
        benefitList.filterNotNull().forEachIndexed { index, item ->
            val iconTextView = createIconTextView(item, index)
            iconTextView.background = context.getDrawableSafely(R.drawable.background_green_corner4)

            val xPadding = dpToPixels(10, iconTextView.context)
            val yPadding = dpToPixels(5, iconTextView.context)
            iconTextView.setPadding(xPadding, yPadding, xPadding, yPadding)

            binding.benefitList.addView(iconTextView)
        }

        binding.benefitList.visibility = View.VISIBLE
    }

    private fun renderUnifiedBenefits(benefitList: List<ImageActionInfo?>?) {
        if (benefitList.isNullOrEmpty()) {
            binding.benefitList.visibility = View.GONE
            return
        }

        binding.benefitList.removeAllViews()
        // The index here is the position in the original list with nulls included, and a null item
        // produces no chip.
        benefitList.forEachIndexed { index, item ->
            item?.let {
                val iconTextView = createIconTextView(it, index)
                binding.benefitList.addView(iconTextView)
            }
        }

        binding.benefitList.visibility = View.VISIBLE
    }

    /**
     * Each chip wraps its own content, and the item and its index as a string are passed to
     * bindInfo with the "LIST_ITEM" tag.
     */
    private fun createIconTextView(item: ImageActionInfo, index: Int): IconTextView {
        return IconTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            bindInfo(item, "LIST_ITEM", index.toString())
        }
    }

    /**
     * Sets 16dp on both sides, 12dp on top and no bottom padding; the entity is not read.
     */
    override fun adjustStyle(entity: WowBenefitEntity?) {
        val horizontalPadding = dpToPixels(16, context)
        val topPadding = dpToPixels(12, context)
        val bottomPadding = 0

        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
    }
}
