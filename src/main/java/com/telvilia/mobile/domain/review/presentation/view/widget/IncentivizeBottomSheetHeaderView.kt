/*
 * A white, vertical, full-width header for an incentive bottom sheet. The generated layout is
 * inflated straight into this view. bindData fills its contents area from the server-provided
 * model and, when a padding style is present, turns that padding into margins around the contents.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBottomSheetInfo
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView
import com.telvilia.mobile.domain.review.databinding.ReviewIncentivizeBottomSheetHeaderViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions

class IncentivizeBottomSheetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StickyViewAnchorView {
    /**
     * Inflating with this view as the parent attaches the layout's views as direct children, so
     * the orientation and background set below apply to them.
     */
    private val binding = ReviewIncentivizeBottomSheetHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setBackgroundResource(R.color.rds_white)
    }

    fun bindData(data: IncentivizeBottomSheetInfo) {
        binding.contents.bindDataModelWithOptions(data.contents)
        // The style padding is applied as margins on the contents view, not as padding on this
        // view. When style or padding is null, margins set by an earlier bind stay as they were.
        // Each side is truncated by toInt before the dp conversion, so 12.7 becomes 12 dp.
        data.style?.padding?.let {
            WidgetUtil.setMargins(
                binding.contents,
                it.start.toInt().dpToPixels(context),
                it.top.toInt().dpToPixels(context),
                it.end.toInt().dpToPixels(context),
                it.bottom.toInt().dpToPixels(context)
            )
        }
    }
}
