/*
 * A survey row widget that shows one question with a progress bar and a rating label, in one of
 * three layouts picked by the ReviewStyle given at construction. The constructor inflates the
 * layout for that style and looks up the four child views, so each of those layouts must contain
 * all four ids. setData fills the title, bar and label. When the A/B flag is on, it also applies
 * wrapping rules, and the constraint changes wait for the first layout pass to show whether the
 * title really wraps.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.abtest.ReviewABTest
import com.telvilia.mobile.domain.review.common.model.dto.ReviewStyle
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

/**
 * The required style parameter leaves no two-argument (Context, AttributeSet) constructor, so this
 * view can only be created in code.
 */
@SuppressLint("ViewConstructor")
class BestReviewProgressView(
    context: Context,
    private val style: ReviewStyle,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val progressBar: ProgressBar
    private val iconView: ImageView
    private val titleView: TextView
    private val ratingView: TextView

    init {
        when (style) {
            // Inflating with attachToRoot true makes the layout's views children of this view,
            // which lets the findViewById calls below find them; any style other than the two
            // named ones falls to the default layout.
            ReviewStyle.NON_GRAPH_STYLE_TYPE -> LayoutInflater.from(context).inflate(R.layout.review_best_survey_progress_type_view_b, this, true)
            ReviewStyle.GRAPH_STYLE_TYPE -> LayoutInflater.from(context).inflate(R.layout.review_best_survey_progress_type_view_c, this, true)
            else -> LayoutInflater.from(context).inflate(R.layout.review_best_survey_progress_type_view, this, true)
        }
        titleView = findViewById(R.id.review_survey_title)
        iconView = findViewById(R.id.review_survey_icon)
        progressBar = findViewById(R.id.review_survey_description_progress)
        ratingView = findViewById(R.id.review_survey_rating)
    }

    fun setData(data: ReviewSurveyDescriptionVO) {
        // The rich-text expression wins whenever it is non-empty; the plain question is shown only
        // for a null or empty expression.
        if(data.questionExpression.isNullOrEmpty()){
            titleView.text = data.question
        } else {
            renderRichTextWithFlag(titleView,data.questionExpression)
        }
        // The same rating drives both the bar and the label.
        progressBar.progress = data.rating
        // Both graph styles format the rating through the percent string resource, while the
        // default style prints the raw number, so a rating of 85 shows as "85".
        when (style) {
            ReviewStyle.NON_GRAPH_STYLE_TYPE,
            ReviewStyle.GRAPH_STYLE_TYPE ->
                ratingView.text = String.format(resources.getString(R.string.helpful_rate_percent), NumberUtil.formatNumber(data.rating))
            else -> ratingView.text = "${data.rating}"
        }
        if (ReviewABTest.isLingoReviewLayoutFixEnabled()) {
            applyLayoutRules()
        }
    }

    /**
     * Allows the title up to five lines at 14sp and moves the icon's margin to 14dp. The anchoring
     * changes are left to a one-shot layout listener, because lineCount is known only after
     * measuring.
     */
    private fun applyLayoutRules() {
        titleView.textSize = 14f
        titleView.isSingleLine = false
        titleView.maxLines = 5
        iconView.apply {
            // If the icon's params are not margin params, the margin change is skipped; assigning
            // the params back requests a new layout.
            val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let { param ->
                param.leftMargin = dpToPixels(14, context)
                param.marginStart = dpToPixels(14, context)
                this.layoutParams = param
            }
        }
        titleView.apply {
            // Once the title wraps to several lines, anchor the row's views to the top instead of centering them
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so it acts only on the first layout pass
                    // after it is added.
                    titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // A title that fits on one line keeps the layout's own vertical centering.
                    if (titleView.lineCount < 2) return
                    titleView.apply {
                        val layoutParams = this.layoutParams as? LayoutParams
                        layoutParams?.let { param ->
                            param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            param.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            this.layoutParams = param
                        }
                    }
                    iconView.apply {
                        val layoutParams = this.layoutParams as? LayoutParams
                        layoutParams?.let { param ->
                            param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            param.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            this.layoutParams = param
                        }
                    }
                    progressBar.apply {
                        val layoutParams = this.layoutParams as? LayoutParams
                        layoutParams?.let { param ->
                            param.topToTop = iconView.id
                            param.bottomToBottom = iconView.id
                            this.layoutParams = param
                        }
                    }
                    ratingView.apply {
                        val layoutParams = this.layoutParams as? LayoutParams
                        layoutParams?.let { param ->
                            param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            param.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            this.layoutParams = param
                        }
                    }
                }

            })
        }
    }
}
