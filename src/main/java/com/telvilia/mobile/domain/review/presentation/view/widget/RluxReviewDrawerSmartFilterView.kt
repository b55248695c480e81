/*
 * Shows a review filter drawer with a list of rating rows and a group of keyword chips, filled by
 * updateRatingFilter and updateKeywordFilter from the current filter lists. Those lists pre-select
 * matching rows or chips and enable the reset control for that section. Tapping a rating row or
 * chip leaves it as the only selected view across both containers, enables that section's reset
 * and disables the other, sends a one-entry map to the option listener, then closes through the
 * stored close listener. Tapping a reset control or the overall row sends null instead.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO
import com.telvilia.mobile.domain.review.databinding.ReviewRluxDrawerSmartFilterViewBinding
import com.telvilia.mobile.domain.review.dto.ReviewSmartFilterVO
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewFilterType
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RluxReviewDrawerSmartFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SmartFilterDrawerView {

    /**
     * Passing this as the parent attaches the inflated layout straight to this ConstraintLayout.
     */
    private val binding = ReviewRluxDrawerSmartFilterViewBinding.inflate(LayoutInflater.from(context), this)

    // Listeners
    private var optionSelectListener: SmartFilterDrawerView.OnOptionSelectListener? = null
    /**
     * Null until setOnCloseButtonClickListener runs; option taps and resets then call it through
     * notifyCloseClicked, as the close button does.
     */
    private var closeButtonClickListener: OnClickListener? = null

    // 모든 필터 선택을 해제하는 리스너
    private val resetClickListener = OnClickListener {
        setSelectOnOption(it)
        binding.resetRatingFilter.isEnabled = false
        binding.resetKeywordFilter.isEnabled = false
        optionSelectListener?.onSelect(null)
        notifyCloseClicked()
    }

    init {
        binding.keywordFilterContainer
            .setDividerDrawable(DividerDrawable(dpToPxRounded(context, 8), dpToPxRounded(context, 8)))

        ClickHookDispatcher.setOnClickListener(binding.resetKeywordFilter, resetClickListener)
        ClickHookDispatcher.setOnClickListener(binding.resetRatingFilter, resetClickListener)

        // Both resets start disabled; they are enabled only by a restored selection or a tap.
        binding.resetKeywordFilter.isEnabled = false
        binding.resetRatingFilter.isEnabled = false
    }

    /**
     * Returns false in every case, and hides the keyword header and chips only when chips already
     * exist.
     */
    override fun checkIfBlackoutKeywordFilter(shouldDisable: Boolean): Boolean {
        if (binding.keywordFilterContainer.childCount > 0) {
            binding.keywordHeader.visibility = GONE
            binding.keywordFilterContainer.visibility = GONE
        }
        return false
    }

    private fun notifyCloseClicked() {
        // The listener receives a null view rather than a clicked one.
        closeButtonClickListener?.onClick(null)
    }

    /**
     * A chip is selected only when initFilters contains its word, and a match also enables keyword
     * reset; for example, initFilters ["fit"] selects the chip for "fit" and leaves the rest
     * unselected.
     */
    private fun createKeywordChip(keywordItem: ReviewSmartFilterVO, initFilters: List<String>?): View {
        val chip = Chip.create(
            context,
            Chip.Style.OUTLINE_BLUEGRAY_MEDIUM
        )
        chip.applyTheme(Theme.RLUX)
        chip.setSelectedColor(com.telvilia.mobile.rds.parts.Chip.ColorSet.BLUEGRAY)
        chip.text = keywordItem.word
        ClickHookDispatcher.setOnClickListener(chip, this::onKeywordChipClicked)

        when {
            initFilters.isNullOrEmpty() -> chip.isSelected = false
            initFilters.contains(keywordItem.word) -> {
                chip.isSelected = true
                binding.resetKeywordFilter.isEnabled = true
            }
            else -> chip.isSelected = false
        }

        return chip
    }

    private fun onKeywordChipClicked(view: View) {
        setSelectOnOption(view)
        binding.resetKeywordFilter.isEnabled = true
        binding.resetRatingFilter.isEnabled = false

        // The value is the chip's shown text, set from keywordItem.word. With no listener nothing
        // is reported, but the drawer still closes.
        if (optionSelectListener != null && view is com.telvilia.mobile.rds.parts.Chip) {
            val keywordMap = linkedMapOf<ReviewFilterType, Array<String>>()
            keywordMap[ReviewFilterType.KEYWORD] = arrayOf(view.text.toString())
            optionSelectListener?.onSelect(keywordMap)
        }

        notifyCloseClicked()
    }

    /**
     * This "select all" row is selected only when both the rating list and the keyword list are
     * null or empty. Tapping it runs resetClickListener.
     */
    private fun createOverallRatingView(totalCount: Int, initMap: List<Int>?, initKeywords: List<String>?): View {
        return RluxReviewRatingFilterOptionView(context).apply {
            setOverallRatingItem(totalCount)
            ClickHookDispatcher.setOnClickListener(this, resetClickListener)

            val noStartFilter = initMap.isNullOrEmpty()
            val noKeywordFilter = initKeywords.isNullOrEmpty()
            isSelected = noStartFilter && noKeywordFilter
        }
    }

    /**
     * Matching uses this.rating, which setNormalItem copied from ratingSummary. For example,
     * initMap [4] and a summary rating of 4 select the row and enable rating reset.
     */
    private fun createRatingOptionView(ratingSummary: ReviewSummaryInfoVO, initMap: List<Int>?): View {
        return RluxReviewRatingFilterOptionView(context).apply {
            setNormalItem(ratingSummary)
            ClickHookDispatcher.setOnClickListener(this) {
                onRatingOptionClicked(ratingSummary, it)
            }

            when {
                initMap.isNullOrEmpty() -> isSelected = false
                initMap.contains(this.rating) -> {
                    isSelected = true
                    binding.resetRatingFilter.isEnabled = true
                }
                else -> isSelected = false
            }
        }
    }

    private fun onRatingOptionClicked(ratingSummary: ReviewSummaryInfoVO, view: View) {
        setSelectOnOption(view)
        binding.resetRatingFilter.isEnabled = true
        binding.resetKeywordFilter.isEnabled = false

        optionSelectListener?.run {
            val ratingMap = linkedMapOf<ReviewFilterType, Array<String>>()
            // The rating is sent as text under RATING; for example, rating 5 sends ["5"].
            ratingMap[ReviewFilterType.RATING] = arrayOf(ratingSummary.rating.toString())
            optionSelectListener?.onSelect(ratingMap)
        }
        notifyCloseClicked()
    }

    private fun invokeClickListener(listener: View.OnClickListener?, v: View?) {
        // Calls the listener with a null view, matching notifyCloseClicked.
        listener?.onClick(null)
    }

    /**
     * Compares every child of both containers with the given view, so at most one option stays
     * selected.
     */
    private fun setSelectOnOption(view: View) {
        // 전달된 옵션만 선택 상태로 두고 나머지는 선택 해제
        if (binding.ratingFilterContainer.childCount > 0) {
            for (index in 0 until binding.ratingFilterContainer.childCount) {
                binding.ratingFilterContainer.getChildAt(index).isSelected = (binding.ratingFilterContainer.getChildAt(index) == view)
            }
        }

        if (binding.keywordFilterContainer.childCount > 0) {
            for (index in 0 until binding.keywordFilterContainer.childCount) {
                binding.keywordFilterContainer.getChildAt(index).isSelected = (binding.keywordFilterContainer.getChildAt(index) == view)
            }
        }
    }

    override fun setOnOptionSelectListener(listener: SmartFilterDrawerView.OnOptionSelectListener) {
        optionSelectListener = listener
    }

    override fun setOnCloseButtonClickListener(listener: OnClickListener?) {
        // A null listener leaves the close button doing nothing. The same listener is kept for
        // option taps and resets.
        ClickHookDispatcher.setOnClickListener(binding.closeButtonTouchTarget) {
            invokeClickListener(listener, it)
        }
        closeButtonClickListener = listener
    }

    /**
     * Rebuilds every chip. Items that are not ReviewSmartFilterVO, and words that are null or
     * empty, are skipped. Header and chips are hidden when no chip remains.
     */
    override fun updateKeywordFilter(filterList: List<Any>?, initKeywords: List<String>?) {
        binding.keywordFilterContainer.removeAllViews()

        filterList?.filterIsInstance<ReviewSmartFilterVO>()?.forEach {
            if (it.word?.isNotEmpty() == true) {
                binding.keywordFilterContainer
                    .addView(createKeywordChip(it, initKeywords))
            }
        }

        val hasFilter = binding.keywordFilterContainer.childCount > 0
        binding.keywordHeader.visibility = if (hasFilter) VISIBLE else GONE
        binding.keywordFilterContainer.visibility = if (hasFilter) VISIBLE else GONE

        // When keywords were given, createKeywordChip already enabled reset only if some chip
        // matched.
        if (initKeywords.isNullOrEmpty()) {
            binding.resetKeywordFilter.isEnabled = false
        }
    }

    override fun updateRatingFilter(
        ratingTotal: ReviewRatingSummaryTotalVO?,
        initMap: List<Int>?,
        initKeywords: List<String>?
    ) {
        // A null total leaves the current rating rows as they are.
        if (ratingTotal == null) {
            return
        }
        // The overall row always sits first, followed by one row per summary in list order.
        binding.ratingFilterContainer.removeAllViews()
        binding.ratingFilterContainer.addView(
            createOverallRatingView(ratingTotal.ratingCount, initMap, initKeywords)
        )

        ratingTotal.ratingSummaries?.let {
            for (ratingSummary in it) {
                binding.ratingFilterContainer.addView(createRatingOptionView(ratingSummary, initMap))
            }
        }

        if (initMap.isNullOrEmpty()) {
            binding.resetRatingFilter.isEnabled = false
        }
    }
}
