/*
 * Shows a header, a calendar row and a list of items, all filled from one
 * InSeasonCarouselViewData. setData runs four binders in a fixed order: header, calendar, items
 * into the adapter, then margins and item spacing converted from dp to pixels. Every call sets
 * every part, so nothing from earlier data is left behind. resetData rebinds with the shared empty
 * data.
 */
package com.telvilia.mobile.domain.plp.widget.inseasoncarousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.domain.plp.databinding.ListInSeasonBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

class InSeasonCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs property initializers in declaration order, so the adapter and decoration must
     * be declared above binding. Otherwise its apply block would attach null.
     */
    private val viewDataAdapter = InSeasonCarouselViewDataAdapter()
    private val itemDecoration = MutableCarouselSpacingItemDecoration()
    private val binding = ListInSeasonBinding.inflate(LayoutInflater.from(context), this).apply {
        recyclerView.adapter = viewDataAdapter
        recyclerView.addItemDecoration(itemDecoration)
    }

    init {
        // Defaults to full width and content height. A parent that adds this view with its own
        // params replaces these.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(Color.WHITE)
    }

    fun resetData() {
        // The empty data has a null header and an empty but non-null calendarText. So the header
        // is hidden while the calendar group stays shown with no text.
        setData(InSeasonCarouselViewData.getEmpty())
    }

    fun setData(data: InSeasonCarouselViewData) {
        bindHeader(data)
        bindCalendar(data)
        bindItems(data)
        bindLayout(data)
    }

    private fun bindHeader(data: InSeasonCarouselViewData) {
        if (data.headerVO != null) {
            HeaderUnitUtil.setHeader(binding.headerView, data.headerVO, null)
            binding.headerView.show()
        } else {
            binding.headerView.hide()
        }
    }

    private fun bindCalendar(data: InSeasonCarouselViewData) {
        // Only null hides the whole group. An empty string still shows it.
        if (data.calendarText != null) {
            binding.inSeasonCalendarTextView.text = data.calendarText
            binding.inSeasonCalendarGroup.show()
        } else {
            binding.inSeasonCalendarGroup.hide()
        }
    }

    private fun bindItems(data: InSeasonCarouselViewData) {
        viewDataAdapter.setItems(data.inSeasonItemViewDataList)
    }

    private fun bindLayout(data: InSeasonCarouselViewData) {
        // The safe cast skips the margins when the params are not MarginLayoutParams. Reassigning
        // layoutParams makes the new margins take effect.
        binding.inSeasonCalendarImageView.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
                params.marginStart =
                    Dp.toPx(this@InSeasonCarouselView, data.calendarLeftSpace)
                params.marginEnd = Dp.toPx(this@InSeasonCarouselView, data.calendarRightSpace)
                layoutParams = params
            }
        }

        // The header's bottom margin comes from itemListTopSpace, which sets the gap between the
        // header and the list.
        binding.headerView.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
                params.bottomMargin = Dp.toPx(this@InSeasonCarouselView, data.itemListTopSpace)
                layoutParams = params
            }
        }

        // These setters only store values. The decoration reads them when the list next lays out
        // its items, which notifyDataSetChanged in bindItems has already requested. For example,
        // itemListDividerWidth 8 puts 8dp after every item except the last.
        itemDecoration.apply {
            setLeftSpacing(Dp.toPx(this@InSeasonCarouselView, data.itemListLeftSpace))
            setLastItemRightSpacing(
                Dp.toPx(this@InSeasonCarouselView, data.itemListRightSpace)
            )
            setRightSpacing(Dp.toPx(this@InSeasonCarouselView, data.itemListDividerWidth))
        }

        // bottomSpace's height gives the gap below the list. The step is skipped if the view has
        // no layoutParams yet.
        binding.bottomSpace.apply {
            layoutParams?.let { params ->
                params.height =
                    Dp.toPx(this@InSeasonCarouselView, data.itemListBottomSpace)
                layoutParams = params
            }
        }
    }

    companion object
}
