/*
 * Lays out survey answers as chips that wrap onto new lines inside a FlexboxLayout held by this
 * FrameLayout. setSurveyItem appends one chip per ChipItem and clearItems removes all of them, so
 * callers must clear before refilling. Tapping a chip flips its selection, restyles it, writes the
 * new state back into its ChipItem, and then notifies the listener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Chip
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class ChipSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val container = FlexboxLayout(context).apply {
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Every chip is added with these params, giving 8dp right and 12dp bottom margins.
     */
    private val itemParams = FlexboxLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    ).apply {
        rightMargin = Dp.viewToPixels(this@ChipSurveyView, 8)
        bottomMargin = Dp.viewToPixels(this@ChipSurveyView, 12)
    }

    private var clickListener: OnChipClickListener? = null

    interface OnChipClickListener {
        fun onClick(item: ChipItem)
    }

    init {
        addView(container)
    }

    private fun getChipItemStyle(isSelected: Boolean): Chip.Style {
        return when (isSelected) {
            true -> Chip.Style.OUTLINE_BLUE_MEDIUM
            false -> Chip.Style.OUTLINE_BLUEGRAY_MEDIUM
        }
    }

    /**
     * The tag and the click closure both hold the caller's item, so a selection change shows up in
     * the object the caller passed in.
     */
    private fun createChip(item: ChipItem): Chip {
        return Chip.create(context, getChipItemStyle(item.isSelected)).apply {
            text = item.text
            tag = item
            isSelected = item.isSelected
            ClickHookDispatcher.setOnClickListener(this) {
                // The chip only toggles itself, so several chips can be selected at once.
                this.isSelected = !this.isSelected
                setStyle(getChipItemStyle(this.isSelected))
                item.isSelected = this.isSelected
                // With no listener set, a click only toggles and restyles the chip.
                clickListener?.onClick(item)
            }
        }
    }

    fun clearItems() {
        container.removeAllViews()
    }

    /**
     * Appends without clearing, so calling this twice with the same list doubles the chips.
     */
    fun setSurveyItem(items: List<ChipItem>) {
        items.forEach {
            container.addView(createChip(it), itemParams)
        }
    }

    fun setOnChipClickListener(listener: OnChipClickListener) {
        clickListener = listener
    }
}
