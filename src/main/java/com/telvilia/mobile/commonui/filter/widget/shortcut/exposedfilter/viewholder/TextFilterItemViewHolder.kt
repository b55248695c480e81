/*
 * Binds one text-only exposed filter chip. Each bind sets the font sizes, badge, clear button,
 * name text and an optional bottom tag from a FilterItem, then may raise a tooltip for that item.
 * The holder keeps the TooltipManager given to create. It asks the manager whether a popup already
 * exists for the tooltip id before creating and showing a new one, so repeated binds of the same
 * item do not stack tooltips. The constructor is private, so the holder is built only through the
 * companion create.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.databinding.SearchViewVisualNavTextFilterItemBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.TooltipUtil
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.gone

// 텍스트 노출 필터 아이템
internal class TextFilterItemViewHolder private constructor(
    private val binding: SearchViewVisualNavTextFilterItemBinding,
    private val tooltipManager: TooltipManager,
) : FilterItemViewHolder(binding.root) {

    override fun bind(item: FilterItem) {
        // With font scaling enabled the sizes are in sp, so they follow the user's font scale.
        // Otherwise they are in dp, which ignores it, so 14 stays 14 dp at any font setting.
        if (FontScaleInfoProvider.isFontScaleEnabled(binding.root.context)) {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            binding.bottomTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        } else {
            binding.filterName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            binding.bottomTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        }

        binding.badgeText.bindBadge(item.badge)
        // The clear button shows only for a selected item that is not the default. A selected
        // default item or any unselected item hides it.
        binding.clearButton.setVisible(item.isSelected && !item.isDefault)
        val attributedText = item.attributedText
        // The fallback after the elvis runs whenever this let yields null, which covers a null
        // attributedText. Only that plain-text path also receives isDisabled.
        attributedText?.let {
            binding.filterName.bindAttributedText(
                attributedText = it,
                isSelected = item.isSelected,
            )
        } ?: let {
            binding.filterName.bindStyledText(
                text = item.text,
                isSelected = item.isSelected,
                isDisabled = item.isDisabled
            )
        }
        val taggedContents = item.taggedContents
        // Without tagged contents the bottom tag is hidden explicitly, so a tag left visible by an
        // earlier bind does not carry over.
        taggedContents?.let {
            binding.filterName.bindTextWithTag(binding.bottomTag, taggedContents, item.isSelected)
        } ?: binding.bottomTag.setVisible(false)

        item.tooltip?.apply {
            // The qualified this is needed because inside apply the receiver is the tooltip data,
            // not the holder.
            this@TextFilterItemViewHolder.showTooltip(tooltipManager, this)
        }
    }

    private fun showTooltip(tooltipManager: TooltipManager, tooltipVO: TooltipNudgeDataVO) {
        // Creation is skipped while the manager still returns a popup for this id. The tooltip is
        // built, then handed to createTooltip, and only then is show called.
        if (tooltipManager.getTooltipPopupView(tooltipVO.id) == null) {
            val tooltip = buildTooltip(tooltipVO)
            tooltipManager.createTooltip(binding.root.context, tooltipVO, binding.root, tooltip)
            tooltipManager.show()
        }
    }

    /**
     * Builds a MEDIUM-style tooltip with the item's content. A null or empty tooltipColor leaves
     * the tooltip's own color unchanged. The show animation falls back to 500 ms when there is no
     * animation data or no duration. The tooltip is returned in the gone state.
     */
    private fun buildTooltip(tooltipData: TooltipNudgeDataVO): TooltipV2 {
        val context = binding.root.context
        return TooltipV2.createTooltip(context, TooltipV2.Style.MEDIUM).apply {
            TooltipUtil.setTooltipContent(this, tooltipData.content)
            if (!tooltipData.tooltipColor.isNullOrEmpty()) {
                tooltipColor = WidgetUtil.parseColor(tooltipData.tooltipColor)
            }
            showAnimationDuration = tooltipData.animation?.showAnimationDuration ?: 500L
            gone()
        }
    }

    companion object {
        fun create(parent: ViewGroup, tooltipManager: TooltipManager): FilterItemViewHolder {
            return if(CommonFeatureFlag.isParityExposedFilterChangesEnabled()) {
                SearchViewVisualNavTextFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    // Under the parity flag both guidelines are set to offset 0 so they sit on the
                    // item's edges. The other branch keeps the layout's guideline offsets.
                    startGuideline.setGuidelineBegin(0)
                    endGuideline.setGuidelineEnd(0)
                }.let { binding -> TextFilterItemViewHolder(binding, tooltipManager) }
            } else {
                SearchViewVisualNavTextFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let { binding -> TextFilterItemViewHolder(binding, tooltipManager) }
            }
        }
    }
}
