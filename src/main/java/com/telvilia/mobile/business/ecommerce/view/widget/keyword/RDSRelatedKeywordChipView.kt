/*
 * Shows related keywords as chips that wrap across rows, capped at the entity's rowCount, under an
 * optional header and above an optional divider. setViewData stores the entity before laying out
 * chips, because layoutChips records the number of chips it placed into that entity's exposure
 * logging. Row breaks are predicted by measuring each chip against availableWidth, the screen
 * width minus both side paddings, which is fixed when the view is created. Chips removed from the
 * view can be reused from hiddenChips instead of being created again.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.mobile.business.ecommerce.databinding.ViewRdsRelatedKeywordChipBinding
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.domain.livestream.vod.utils.viewDpToPx
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.extension.bindChipWithManager
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class RDSRelatedKeywordChipView : LinearLayout, KeywordLinkView.KeywordLinkItemViewWrapper {

    private var entity: KeywordLinkEntity? = null
    val binding: ViewRdsRelatedKeywordChipBinding
    /**
     * Chips waiting for reuse; pollChip takes them first in, first out.
     */
    private val hiddenChips: MutableList<View> = ArrayList()
    private val horizontalGap = viewDpToPx(8)
    private val verticalGap = viewDpToPx(12)
    private val sidePadding = viewDpToPx(16)
    private val availableWidth = DeviceInfoUtil.getScreenWidth(context) - sidePadding * 2
    private val chipParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
        rightMargin = horizontalGap
        bottomMargin = verticalGap
    }
    /**
     * Same as chipParams but with no right margin, for the chip that ends a row.
     */
    private val chipLastParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
        bottomMargin = verticalGap
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        binding = ViewRdsRelatedKeywordChipBinding.inflate(LayoutInflater.from(context), this)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
        binding.flexboxLayout.setPadding(sidePadding, 0, sidePadding, 0)
    }

    override fun setViewData(entity: ListItemEntity?) {
        if (entity !is KeywordLinkEntity) return

        detachChips()
        this.entity = entity
        setHeader(entity)
        layoutChips(entity.keywordChipList, entity.rowCount)
        bindDivider(entity.dividerVO)
    }

    private fun setHeader(entity: KeywordLinkEntity) {
        entity.header?.let {
            val headerView = CommonHeaderViewFactory().createdHeaderView(context, it, null)
                ?: return

            binding.headerContainer.visibility = View.VISIBLE
            binding.headerContainer.removeAllViews()
            binding.headerContainer.addView(headerView)
        }
    }

    /**
     * Worked example with availableWidth 328 px, a gap of 8 and rowLimit 1: widths 150, 150 and
     * 100 give usedWidth 158, then 316 with both gaps added, then 416, which exceeds 328, so the
     * third chip starts row 2, the loop stops and two chips are counted.
     */
    private fun layoutChips(chips: List<ChipVO> ?, rowLimit: Int) {
        var currentRow = 1
        var usedWidth = 0

        var numVisibleKeywords = 0

        binding.flexboxLayout.removeAllViews()

        chips ?: return

        for (chipVO in chips) {
            val chip = (hiddenChips.pollChip() as Chip?) ?: createChip()
            chip.bindChipWithManager(chipVO)

            // Unbounded specs let the chip report its natural width for the row prediction.
            chip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

            // A chip that no longer fits on the current row starts a new one.
            if (usedWidth + chip.measuredWidth > availableWidth) {
                ++currentRow
                usedWidth = chip.measuredWidth
            } else {
                usedWidth += chip.measuredWidth
            }

            // Reaching a row past the limit ends the loop, so later chips are not placed even if
            // they would fit.
            if (currentRow > rowLimit) break

            // The last chip that fits on a row gets no trailing gap.
            if (usedWidth + horizontalGap > availableWidth) {
                binding.flexboxLayout.addView(chip, chipLastParams)
            } else {
                usedWidth += horizontalGap
                binding.flexboxLayout.addView(chip, chipParams)
            }

            numVisibleKeywords++

        }

        // Nothing is logged when any part of this chain is null, nor when chips is null, since the
        // method returns before reaching this line.
        entity?.loggingVO?.exposureSchema?.mandatory?.put("numVisibleKeywords", numVisibleKeywords)
    }

    private fun bindDivider(dividerVO: DividerVO?) {
        // A missing divider or NONE hides it; SMALL picks the small style and any other value the
        // medium one.
        if (dividerVO == null || dividerVO.bottom == DividerType.NONE) {
            binding.divider.setGone()
            return
        }

        binding.divider.setVisible()
        val divider = Divider.create(
            context = context,
            style = if (dividerVO.bottom == DividerType.SMALL) {
                Divider.Style.HORIZONTAL_SMALL
            } else {
                Divider.Style.HORIZONTAL_MEDIUM
            }
        )

        // Only the created divider's dividerWeight is used, as the width of the divider in the
        // binding.
        binding.divider.layoutParams.width = divider.dividerWeight
    }

    /**
     * Moves every Chip that is a direct child of this view into hiddenChips for reuse and removes
     * it from the view.
     */
    private fun detachChips() {
        children.filterIsInstance<Chip>().forEach {
            hiddenChips.add(it)
            removeView(it)
        }
    }

    private fun createChip(): Chip = Chip.create(
        context = context,
        style = Chip.Style.OUTLINE_BLUEGRAY_MEDIUM
    )

    /**
     * Removes and returns the first element, or null when the list is empty.
     */
    private fun MutableList<View>.pollChip(): View? {
        val chip = firstOrNull()
        chip?.let { remove(it) }
        return chip
    }
}
