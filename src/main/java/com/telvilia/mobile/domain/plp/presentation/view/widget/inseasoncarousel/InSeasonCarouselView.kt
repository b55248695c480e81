/*
 * A carousel section made of a header, an optional calendar row and a RecyclerView of item cards,
 * all driven by one InSeasonCarouselViewData. setData binds the header, then the calendar, then
 * hands the item list to InSeasonCarouselViewDataAdapter, and last applies margins, item spacing
 * and bottom space from the same data. The adapter and the spacing decoration are created once and
 * attached in init, so later calls only change what they hold. reset rebinds with the shared empty
 * data.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel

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
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class InSeasonCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes styleRes: Int = 0
) : ConstraintLayout(context, attrs, styleRes) {

    /**
     * The two-argument inflate attaches the inflated views directly to this layout.
     */
    private val binding = ListInSeasonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The adapter and the decoration below live as long as the view; setData only replaces their
     * contents.
     */
    private val dataAdapter = InSeasonCarouselViewDataAdapter()
    private val spacingDecoration = MutableCarouselSpacingItemDecoration()

    /**
     * Shows the calendar group with calendarText when it is non-null; a null text hides the whole
     * group with setGone.
     */
    private fun bindCalendar(data: InSeasonCarouselViewData) {
        data.calendarText
            ?.also {
                binding.inSeasonCalendarTextView.text = it
                setVisible(binding.inSeasonCalendarGroup)
            }
            ?: run {
                setGone(binding.inSeasonCalendarGroup)
            }
    }

    /**
     * Binds data.header into the header unit through HeaderUnitUtil and shows it, or hides the
     * unit when header is null, as after reset.
     */
    private fun bindHeader(data: InSeasonCarouselViewData) {
        binding.headerView
            .also { headerUnit ->
                data.header
                    ?.also {
                        HeaderUnitUtil.bindHeaderVO(headerUnit, it, null, false)
                        setVisible(headerUnit)
                    }
                    ?: run {
                        setGone(headerUnit)
                    }
            }
    }

    private fun bindItems(data: InSeasonCarouselViewData) {
        dataAdapter.setItems(data.items)
    }

    /**
     * Runs after the other binds; every spacing value goes through Dp.viewToPixels with this view
     * before use. Views whose layout params are not MarginLayoutParams keep their margins
     * unchanged.
     */
    private fun applyLayoutSpacing(data: InSeasonCarouselViewData) {
        binding.inSeasonCalendarImageView
            .also { imageView ->
                (imageView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.also { params ->
                        params.apply {
                            marginStart = Dp.viewToPixels(this@InSeasonCarouselView, data.marginStart)
                            marginEnd = Dp.viewToPixels(this@InSeasonCarouselView, data.marginEnd)
                        }
                        // Assigning the params back makes the view request a new layout, so the
                        // changed margins take effect.
                        imageView.layoutParams = params
                    }
            }

        binding.headerView
            .also { headerView ->
                (headerView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.also { params ->
                        params.apply {
                            bottomMargin = Dp.viewToPixels(this@InSeasonCarouselView, data.bottomMargin)
                        }
                        headerView.layoutParams = params
                    }
            }

        // The decoration stores these pixel values, and getItemOffsets reads them when the
        // RecyclerView next lays out its items.
        spacingDecoration.apply {
            setLeftSpacing(Dp.viewToPixels(this@InSeasonCarouselView, data.itemSpacingLeft))
            setLastRightSpacing(Dp.viewToPixels(this@InSeasonCarouselView, data.itemSpacingTop))
            setRightSpacing(Dp.viewToPixels(this@InSeasonCarouselView, data.itemSpacingRight))
        }

        // Skipped when the space view has no layout params.
        binding.bottomSpace
            .also { spaceView ->
                spaceView.layoutParams
                    ?.also { params ->
                        params.apply {
                            height = Dp.viewToPixels(this@InSeasonCarouselView, data.bottomSpaceHeight)
                        }
                        spaceView.layoutParams = params
                    }
            }
    }

    /**
     * Runs after the property initializers above, so binding, adapter and decoration already exist
     * here.
     */
    init {
        with(binding) {
            recyclerView.adapter = dataAdapter
            recyclerView.addItemDecoration(spacingDecoration)
        }

        // Default params: full parent width, height wrapping the content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Rebinds with the shared empty data: header hidden, no items and every spacing value set to
     * zero.
     */
    fun reset() =
        setData(data = InSeasonCarouselViewData.getEmpty())

    /**
     * Header and calendar are bound first, then the items, and spacing last; each call overwrites
     * what the previous call set.
     */
    fun setData(data: InSeasonCarouselViewData) {
        bindHeader(data)
        bindCalendar(data)
        bindItems(data)
        applyLayoutSpacing(data)
    }

    companion object
}
