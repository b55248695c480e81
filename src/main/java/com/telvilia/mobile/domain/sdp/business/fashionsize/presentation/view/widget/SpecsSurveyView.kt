/*
 * Builds one survey question block: it renders the question title, then adds one SpecsRatingBar
 * per answer to the survey layout. Every added row uses the same layout params, with an 8dp top
 * margin.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.databinding.PopupFashionReviewSurveyViewBinding
import com.telvilia.mobile.domain.sdp.dto.ReviewSurveyQuestionVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class SpecsSurveyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PopupFashionReviewSurveyViewBinding = PopupFashionReviewSurveyViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One LayoutParams object is shared by every added row, so changing it changes the margins of
     * all rows.
     */
    private val itemLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    init {
        // The 8dp top gap is converted to pixels for this context's display density.
        itemLayoutParams.setMargins(0, Dp.toPixels(8, context), 0, 0)
    }

    fun bind(vo: ReviewSurveyQuestionVO?) {
        vo?.let {
            binding.productSpecText.renderRichTextWithFlag(
                    richText = it.title,
            )
            // Null answers leave only the title. Rows are appended and never removed, so a second
            // bind adds more rows below the first ones.
            it.answers?.forEach {
                val ratingBar = SpecsRatingBar(context)
                ratingBar.layoutParams = itemLayoutParams
                ratingBar.bind(it)
                binding.surveyLayout.addView(ratingBar)
            }
        }
    }
}
