/*
 * Lays out survey answers as toggleable chips that wrap onto new rows. setSurveyItem appends one
 * chip per ChipItem to an inner FlexboxLayout without clearing, so callers call clearItems first
 * to replace a set. On click, each chip flips its own selection, restyles itself, writes the new
 * state back into its ChipItem and then tells the listener.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Chip
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class ChipSurveyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val flexLayout: FlexboxLayout
    private val itemLayoutParams: FlexboxLayout.LayoutParams
    private var clickListener: OnChipClickListener? = null

    init {
        flexLayout = FlexboxLayout(context).apply {
            flexWrap = FlexWrap.WRAP
        }
        // One params object, built once, is passed for every chip, giving each an 8 dp right and
        // 12 dp bottom gap.
        itemLayoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            rightMargin = Dp.dpToPx(this@ChipSurveyView, 8)
            bottomMargin = Dp.dpToPx(this@ChipSurveyView, 12)
        }
        this.addView(flexLayout)
    }

    private fun createChip(chipData: ChipItem): Chip {
        val normalStyle = if(chipData.isSelected) Chip.Style.OUTLINE_BLUE_MEDIUM else Chip.Style.OUTLINE_BLUEGRAY_MEDIUM
        return Chip.createChip(context, normalStyle).apply {
            text = chipData.text
            tag = chipData
            isSelected = chipData.isSelected
            // clickListener is read when the click happens, so a listener set after the chips were
            // created still gets events.
            setOnClickListener {
                isSelected = !isSelected
                setStyle(this@ChipSurveyView.getChipStyle(isSelected))
                // This changes the caller's ChipItem, so the list given to setSurveyItem holds the
                // current selection.
                chipData.isSelected = isSelected
                clickListener?.onChipItemClick(chipData)
            }
        }
    }

    private fun getChipStyle(isSelected: Boolean): Chip.Style {
        return if(isSelected) Chip.Style.OUTLINE_BLUE_MEDIUM else Chip.Style.OUTLINE_BLUEGRAY_MEDIUM
    }

    fun clearItems() {
        flexLayout.removeAllViews()
    }

    fun setOnChipClickListener(listener: OnChipClickListener) {
        clickListener = listener
    }

    fun setSurveyItem(list: List<ChipItem>) {
        list.forEach {
            flexLayout.addView(createChip(it), itemLayoutParams)
        }
    }

    interface OnChipClickListener {
        fun onChipItemClick(chip: ChipItem)
    }
}
