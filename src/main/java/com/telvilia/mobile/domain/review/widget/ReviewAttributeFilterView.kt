/*
 * A review-header widget that shows up to two attribute-filter dropdown buttons and a tooltip that
 * is shown only once. bind() rebuilds two maps keyed by filterKey, one to the button view and one
 * to the option descriptor. bindOptionValues() relies on these maps to refresh button texts, so it
 * only has an effect after bind(). onAttachedToWindow() shows a tooltip that bind() marked as
 * pending. Clicks are forwarded to the listener, then each option's chosen value is written into
 * the click log.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.ReviewExtraFilterType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterVO
import com.telvilia.mobile.domain.review.databinding.ReviewAttributeFilterViewBinding
import com.telvilia.mobile.domain.review.model.preference.ReviewSharedPref
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.rds.parts.Dropdown

class ReviewAttributeFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {
    /**
     * attachToRoot is true, so the layout's children become children of this LinearLayout.
     */
    private val binding = ReviewAttributeFilterViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    var reviewHeaderItemClickListener: ReviewHeaderViewHolder.ReviewHeaderItemClickListener? = null
    var reviewHeaderLogListener: ReviewHeaderViewHolder.ReviewHeaderViewLogListener? = null
    /**
     * Set by bind() only when a tooltip exists and the guide preference is not yet set; the next
     * attach uses it up.
     */
    private var shouldShowTooltip = false
    private var logging: LoggingVO? = null
    private var tooltipLogging: LoggingVO? = null
    /**
     * bindOptionValues() casts each value to Dropdown, so only Dropdown views may be stored here.
     */
    private val dropdownViews = HashMap<String, View>()
    private val filterOptionMap = HashMap<String, ReviewExtraFilterOptionVO?>()

    init {
        // Turning off clipping lets children draw outside this view's bounds.
        clipChildren = false
        clipToPadding = false
        initViews()
    }

    fun initViews() {
        binding.filterAttributeLeft.setOnClickListener(this)
        binding.filterAttributeRight.setOnClickListener(this)
        binding.tooltip.hide()
    }

    fun bind(itemVO: ReviewExtraFilterVO?) {
        // Cleared first so keys from an earlier bind never reach bindOptionValues() or the click
        // logging, even when this call returns early below.
        dropdownViews.clear()
        filterOptionMap.clear()
        val type = itemVO?.type
        val filterOptionsSize = itemVO?.filterOptions?.size ?: 0
        if (itemVO == null || type != ReviewExtraFilterType.ITEM_ATTRIBUTE.value || filterOptionsSize == 0) {
            binding.root.visibility = GONE
            return
        }

        // Left 버튼
        binding.filterAttributeLeft.text = joinSelectedValues(itemVO, 0) ?: buildPlaceHolder(itemVO, 0)
        // A button is registered only when its option has a filterKey; without a key it keeps this
        // text and bindOptionValues() never updates it.
        findFilterKey(itemVO, 0)?.let {
            dropdownViews[it] = binding.filterAttributeLeft
            filterOptionMap[it] = itemVO.filterOptions?.getOrNull(0)
        }

        // Right 버튼
        if (filterOptionsSize >= BUTTON_MAX_SIZE) {
            binding.filterAttributeRight.text = joinSelectedValues(itemVO, 1) ?: buildPlaceHolder(itemVO, 1)
            findFilterKey(itemVO, 1)?.let {
                dropdownViews[it] = binding.filterAttributeRight
                filterOptionMap[it] = itemVO.filterOptions?.getOrNull(1)
            }
        } else {
            binding.filterAttributeRight.visibility = GONE
        }

        // Tooltip
        itemVO.tooltip?.let {
            binding.tooltip.text = SpannedUtil.toSpannableString(it.descriptions)
            shouldShowTooltip = !ReviewSharedPref.isAttributeFilterGuide()
            tooltipLogging = it.logging
        }

        binding.root.visibility = VISIBLE
        logging = itemVO.logging
        // An impression is logged on every successful bind, not only the first.
        reviewHeaderLogListener?.onViewImpression(this, logging)
    }

    private fun findFilterKey(itemVO: ReviewExtraFilterVO?, optionIndex: Int): String? {
        return itemVO?.filterOptions?.getOrNull(optionIndex)?.filterKey
    }

    /**
     * A null map changes nothing; a registered key missing from the map reverts its button to the
     * placeholder.
     */
    fun bindOptionValues(optionValueMap: Map<String, ReviewExtraFilterOptionItemVO>?) {
        if (optionValueMap == null) return
        for (key in dropdownViews.keys) {
            val dropdown = dropdownViews[key] as Dropdown
            val displayText: CharSequence?

            if (optionValueMap[key] != null) {
                // A present entry with a null value sets null text.
                displayText = optionValueMap[key]?.value
            } else {
                val placeHolder = filterOptionMap[key]?.placeHolder
                displayText = SpannedUtil.toSpannableString(placeHolder)
            }
            dropdown.setText(displayText)
        }
    }

    private fun buildPlaceHolder(itemVO: ReviewExtraFilterVO?, optionIndex: Int): SpannableString? {
        val placeHolder = itemVO?.filterOptions?.getOrNull(optionIndex)?.placeHolder ?: return null
        return SpannedUtil.toSpannableString(placeHolder)
    }

    private fun joinSelectedValues(itemVO: ReviewExtraFilterVO?, optionIndex: Int): String? {
        val values = itemVO?.filterOptions?.getOrNull(optionIndex)?.values ?: return null
        // Example: [S selected, M selected, L unselected] joins to "S,M".
        val selected = values
            .filter { it.isSelected == true && it.value != null }
            .mapNotNull { it.value }
        return if (selected.isEmpty()) null else StringUtil.join(selected, ",")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldShowTooltip) {
            binding.tooltip.show(TOOLTIP_SHOW_TIMEOUT)
            // Cleared so a later re-attach does not show it again, and the preference stops later
            // binds from scheduling it.
            shouldShowTooltip = !shouldShowTooltip
            ReviewSharedPref.setAttributeFilterGuide(true)
            reviewHeaderLogListener?.onViewImpression(this, tooltipLogging)
        }
    }

    override fun onClick(view: View) {
        if (view == binding.filterAttributeLeft || view == binding.filterAttributeRight) {
            reviewHeaderItemClickListener?.onItemClick(view, null, ReviewHeaderClickType.REVIEW_ATTRIBUTE_FILTER_CLICK)
            binding.tooltip.hide()
            updateClickLogging(logging, filterOptionMap)
        }
    }

    /**
     * For each option, the name starts as the placeholder's plain text and is replaced by every
     * selected value in turn, so the last one wins. For [S selected, M selected] the log gets "M",
     * whereas the button shows "S,M". It is stored under filterName in the first click schema's
     * mandatory map, which changes loggingVO in place. The click is logged even when loggingVO is
     * null.
     */
    private fun updateClickLogging(
        loggingVO: LoggingVO?, filterOptionMap: Map<String, ReviewExtraFilterOptionVO?>
    ) {
        for ((_, attributeDescriptorVO) in filterOptionMap) {
            if (attributeDescriptorVO == null) continue
            val values = attributeDescriptorVO.values ?: continue
            var attributeFilterName: String? = SpannedUtil.toSpanned(attributeDescriptorVO.placeHolder).toString()
            for (optionValueVO in values) {
                if (optionValueVO.isSelected == true) {
                    attributeFilterName = optionValueVO.value
                }
            }
            val filterName = attributeDescriptorVO.filterName ?: continue
            if (loggingVO == null) continue
            val clickSchemas = loggingVO.clickSchemas ?: continue
            val firstClickSchemas = clickSchemas.getOrNull(0) ?: continue
            val mandatoryLog = firstClickSchemas.mandatory ?: continue
            mandatoryLog[filterName] = attributeFilterName
        }
        reviewHeaderLogListener?.onViewClick(this, loggingVO)
    }
}
