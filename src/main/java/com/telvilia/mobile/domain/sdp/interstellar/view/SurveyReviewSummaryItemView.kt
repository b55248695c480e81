/*
 * Android row that shows a size-review summary and opens the review flow when tapped. It inflates
 * its binding into itself and builds its presenter keyed by the activity hash, so the presenter
 * works on that activity's shared SdpModel. It also gets a review navigator from the review module
 * at construction. setData pushes the payload to the presenter, which calls back showSizeReview
 * and, on tap, openReview.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO
import com.telvilia.mobile.domain.sdp.databinding.SdpViewSurveyReviewSummaryItemViewBinding
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.rds.parts.TextButton

class SurveyReviewSummaryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MvpLinearLayout<SurveyReviewSummaryItemInterface, SurveyReviewSummaryItemPresenter>(
    context,
    attrs,
    defStyleAttr
), SurveyReviewSummaryItemInterface {
    private var binding: SdpViewSurveyReviewSummaryItemViewBinding =
        SdpViewSurveyReviewSummaryItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    val title: TextView = binding.surveyReviewSummaryItemTitle
    val content: TextButton = binding.surveyReviewSummaryItemContent
    val container: LinearLayout = binding.surveyReviewSummaryItemContainer

    private val reviewModelProvider: ModuleLazy<ReviewModelProvider> =
        ModuleLazy<ReviewModelProvider>(ReviewModule.REVIEW_MODEL_PROVIDER)
    private val reviewNavigator: ReviewNavigator = reviewModelProvider.get().newReviewNavigator(context)

    override fun createPresenter(): SurveyReviewSummaryItemPresenter {
        return SurveyReviewSummaryItemPresenter(context.getActivityHash())
    }

    override fun showSizeReview(sizeReview: List<TextAttributeVO>?) {
        // A null list leaves the row untouched and without a click listener. Two or more entries
        // put the first in the title and the second in the content, and the rest are ignored. One
        // entry or none goes to the title through fromTextAttributes.
        sizeReview?.let {safeValue->
            if (safeValue.size > 1) {
                title.text = SpannedUtil.fromTextAttribute(safeValue[0])
                content.setText(SpannedUtil.fromTextAttribute(safeValue.get(1)))
            } else {
                title.setText(SpannedUtil.fromTextAttributes(sizeReview))
            }
            container.setOnClickListener { view -> presenter.onReviewClick() }
        }
    }

    override fun openReview(reviewVO: ReviewProductIdInfoVO) {
        // A context that is not an Activity passes null to the navigator.
        reviewNavigator.navigateToReview(context as? Activity, reviewVO)
    }

    fun setData(sizeReview: SizeReviewVO?) {
        // The payload must be stored before updateView, which reads it back from the presenter.
        presenter.setSizeReview(sizeReview)
        presenter.updateView()
    }
}
