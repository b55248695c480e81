/*
 * Renders a header followed by a vertical list of drop views built from a ReviewDropListVO. Each
 * call to setData replaces the previous children.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropListVO
import com.telvilia.mobile.domain.review.databinding.ItemReviewDropListBinding
import com.telvilia.mobile.rds.extension.bindHeader

class ReviewDropListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs) {
    private val binding = ItemReviewDropListBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(reviewListDropVO: ReviewDropListVO) {
        binding.header.bindHeader(reviewListDropVO.getHeader())

        // When the drop list is null, only the header is updated, and the children from the
        // previous call are kept.
        reviewListDropVO.getDropList()?.let { dropList ->
            with(binding) {
                dropContainer.removeAllViews()
                dropList.forEach { reviewDropVO ->
                    dropContainer.addView(ReviewDropView(context).apply {
                        // Each child gets a white background before it is bound to its VO.
                        setBackgroundColor(Color.WHITE)
                        bind(reviewDropVO)
                    })
                }
            }
        }
    }
}
