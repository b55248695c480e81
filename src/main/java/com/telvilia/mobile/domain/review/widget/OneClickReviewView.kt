/*
 * A compact review row with guide text, sub-guide text, a rating bar with a label, and an optional
 * submit button. The rating bar listener keeps the label in step with the rating and passes only
 * user changes to ratingClickListener. setOneClickReviewVO fills the texts, the rating and the
 * button from one VO.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO
import com.telvilia.mobile.domain.review.databinding.ItemOneClickReviewBinding

class OneClickReviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The labels are indexed by the whole-number rating, so index 0 is the label for a zero
     * rating.
     */
    private val reviewLabels by lazy {
        context.resources.getStringArray(R.array.review_rating_label)
    }
    private val binding = ItemOneClickReviewBinding.inflate(LayoutInflater.from(context), this, true)

    var ratingClickListener: ((rating: Int) -> Unit)? = null
    var submitButtonClickListener: (() -> Unit)? = null

    var guide: CharSequence?
        get() = binding.guideText.text
        set(value) {
            binding.guideText.text = value
        }

    var subGuide: CharSequence?
        get() = binding.subGuideText.text
        set(value) {
            binding.subGuideText.text = value
        }

    var rating: Float
        get() = binding.ratingBar.rating
        set(value) {
            binding.ratingBar.rating = value
        }

    init {
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            var rating = rating
            if (fromUser) {
                // A user who drags to 0 is treated as rating 1 for the label and the callback; the
                // bar's own value is not changed here.
                if (rating <= 0) {
                    rating = 1f
                }
            }
            // toInt truncates, so 3.5 becomes label index 3. A rating at or beyond the array size
            // clears the label.
            val intRating = rating.toInt()
            binding.reviewLabelText.text = if (intRating < reviewLabels.size) reviewLabels[intRating] else null

            if (fromUser) {
                ratingClickListener?.invoke(intRating)
            }
        }
        binding.ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun setContentVisible(show: Boolean) {
        binding.contentLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOneClickReviewVO(oneClickReviewVO: OneClickReviewVO) {
        // A null message leaves the text that was there before.
        oneClickReviewVO.reviewGuideMessage?.let {
            guide = SpannedUtil.toSpanned(it.message)
        }
        oneClickReviewVO.reviewSubGuideMessage?.let {
            subGuide = SpannedUtil.toSpanned(it.message)
        }

        // A changed value fires the bar listener with fromUser false, which refreshes the label
        // without calling ratingClickListener.
        rating = oneClickReviewVO.rating
        setSubmitButton(oneClickReviewVO.modifyButton)
    }

    /**
     * A null button hides the view. Otherwise it shows enableText and replaces any earlier click
     * listener.
     */
    fun setSubmitButton(submitButton: SubmitButtonVO?) {
        if (submitButton != null) {
            binding.submitButton.visibility = View.VISIBLE
            binding.submitButton.text = submitButton.enableText
            binding.submitButton.setOnClickListener {
                submitButtonClickListener?.invoke()
            }
        } else {
            binding.submitButton.visibility = View.GONE
        }
    }
}
