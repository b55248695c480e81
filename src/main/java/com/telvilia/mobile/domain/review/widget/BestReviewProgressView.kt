/*
 * Shows one survey question as a row with its text, a progress bar filled to its rating, and the
 * rating as a number. The layout is inflated once into this ConstraintLayout and the three child
 * views are kept, so setData can rebind them any number of times.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO

class BestReviewProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val progressBar: ProgressBar
    private val ratingView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.review_best_survey_progress_type_view, this)
        titleView = findViewById(R.id.review_survey_title)
        progressBar = findViewById(R.id.review_survey_description_progress)
        ratingView = findViewById(R.id.review_survey_rating)
    }

    fun setData(surveyDescriptionVO: ReviewSurveyDescriptionVO) {
        titleView.text = surveyDescriptionVO.question
        // ProgressBar clamps progress to its range, so the bar can stop short while the text on
        // the next line still shows the full rating.
        progressBar.progress = surveyDescriptionVO.rating
        ratingView.text = surveyDescriptionVO.rating.toString()
    }
}
