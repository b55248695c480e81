/*
 * Shows one review row. The constructor inflates a view-binding layout and adds its root to this
 * LinearLayout. bindReviewItem fills the product name, rating, written date and content, then
 * styles the review body with an optional StyleVO.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.SdwReviewItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.databinding.SearchViewReviewItemBinding

class ReviewItemView : LinearLayout {
    private val binding: SearchViewReviewItemBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        // Inflated with attachToParent false and then added with addView, so the binding root
        // becomes this view's only child.
        binding = SearchViewReviewItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun applyStyle(view: View, style: StyleVO?) {
        WidgetUtil.applyStyle(view, style)
    }

    private fun applyText(textView: TextView, text: TextAttributeVO?) {
        WidgetUtil.setTextAttribute(textView, text)
    }

    fun bindReviewItem(reviewItemVO: SdwReviewItemVO, reviewStyle: StyleVO?) {
        applyText(binding.productDetail, reviewItemVO.itemName)
        binding.ratingView.setRating(reviewItemVO.rating)
        // The written date's text is shown as the rating view's end text; a null date passes null
        // through.
        binding.ratingView.setEndText(reviewItemVO.writtenDate?.text)
        applyText(binding.reviewContent, reviewItemVO.content)
        applyStyle(binding.reviewBody, reviewStyle)
    }
}
