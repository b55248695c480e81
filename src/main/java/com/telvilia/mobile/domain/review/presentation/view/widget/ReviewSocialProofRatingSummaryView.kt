/*
 * Renders a review rating summary in one of two modes chosen by the summary type: an always-open
 * layout with per-star bars, score and header, or a collapsible layout with title and footer whose
 * bars are filled only when first expanded. bind hides the view for a null summary, and
 * bindSummary hides it for an unknown type; otherwise bindSummary sets visibility, margins and
 * texts for the chosen mode. bindRatingBars and the collapse click handler share the ratingsBound
 * flag, so the collapsible mode fills the bars once. After the bars are filled, the label column
 * and the percentage column are each widened to their widest member, either at once or after the
 * next layout pass.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO.ReviewSummaryType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO
import com.telvilia.mobile.domain.review.databinding.ViewReviewSocialProofRatingSummaryBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ReviewSocialProofRatingSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set when bindRatingBars fills a non-empty list and never reset here. Once any earlier bind
     * has filled the bars, the collapse handler skips filling them again.
     */
    private var ratingsBound = false
    private val binding: ViewReviewSocialProofRatingSummaryBinding =
        ViewReviewSocialProofRatingSummaryBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Rows are ordered by star count: a summary with rating r goes to index r - 1, so ratings 1 to
     * 5 map to the five rows in order.
     */
    private val ratingBindings = listOf(
        binding.rating1,
        binding.rating2,
        binding.rating3,
        binding.rating4,
        binding.rating5,
    )

    init {
        setVertical()
    }

    /**
     * A null summary hides the view. This method never calls setVisible on the view itself.
     */
    fun bind(vo: ReviewRatingSummaryTotalVO?) {
        if (vo == null) {
            this.setGone()
            return
        }

        bindSummary(vo)
    }

    private fun bindSummary(vo: ReviewRatingSummaryTotalVO) {
        when (vo.type) {
            ReviewSummaryType.SOCIAL_PROOF_SUMMARY -> {
                // The always-open mode fills the bars at once, with a 4 dp gap between rows.
                bindRatingBars(vo.ratingSummaries, dpToPixels(4, context), vo.socialProofLogging)
                bindReviewRating(vo)
                // The header shows the combined share of 4- and 5-star ratings.
                setHeaderLayout(getHighRatingPercentage(vo.ratingSummaries))
                (binding.ratingContentLayout.layoutParams as? LayoutParams)?.apply {
                    // An 8 dp bottom margin goes below the bars. The params are assigned back so
                    // the view lays out again with the new margin.
                    setMargins(0, 0, 0, dpToPixels(8, context))
                }.also {
                    binding.ratingContentLayout.layoutParams = it
                }

                // The title and footer are used only by the collapsible mode.
                binding.titleLayout.setGone()
                binding.footerLayout.setGone()
            }

            // The collapsible mode starts collapsed: the bars, header and score are hidden, and
            // the chevron points down.
            ReviewSummaryType.COLLAPSABLE_SOCIAL_PROOF_SUMMARY -> {
                bindTitle(vo)
                bindFooter(vo.ratingCount, getHighRatingPercentage(vo.ratingSummaries))
                (binding.ratingContentLayout.layoutParams as? LayoutParams)?.apply {
                    // This mode uses a 12 dp top margin instead of the bottom margin.
                    setMargins(0, dpToPixels(12, context), 0, 0)
                }.also {
                    binding.ratingContentLayout.layoutParams = it
                }

                binding.ratingContentLayout.setGone()
                binding.headerLayout.setGone()
                binding.reviewRatingLayout.setGone()
                binding.collapseButton.setImageResource(R.drawable.chevron_down)

                ClickHookDispatcher.setOnClickListener(binding.collapseButton) { view ->
                    val ratingBarLayout = binding.ratingContentLayout
                    // The handler toggles on the bar container's visibility. If it is visible, the
                    // bars collapse; any other state expands them.
                    if (ratingBarLayout.visibility == VISIBLE) {
                        binding.ratingContentLayout.setGone()
                        binding.collapseButton.setImageResource(R.drawable.chevron_down)
                    } else {
                        // Bars are filled lazily on the first expand, with 8 dp spacing. Exposure
                        // logs are sent at that point.
                        if (!ratingsBound) {
                            bindRatingBars(
                                vo.ratingSummaries,
                                dpToPixels(8, context),
                                vo.socialProofLogging,
                            )
                        }
                        binding.ratingContentLayout.setVisible()
                        binding.collapseButton.setImageResource(R.drawable.chevron_up)
                    }
                    // Before the click logs go out, the handler writes click or unclick into the
                    // mandatory map of the click schema with this id, based on the state after the
                    // toggle. If any link in the chain is null, the logs are sent unchanged.
                    vo.socialProofLogging?.loggingBypass?.clickSchemas?.find { it.id == "18485" }?.mandatory?.let {
                        it["value"] = if (binding.ratingContentLayout.visibility == VISIBLE) "click" else "unclick"
                    }
                    ComponentLogFacade.sendClickLogs(vo.socialProofLogging)
                }
            }

            else -> {
                // Any other type hides the whole view.
                this.setGone()
            }
        }
    }

    /**
     * Sums the percentages of 4- and 5-star entries, so 5 stars at 60 and 4 stars at 25 give 85.
     * Repeated entries for a rating are added too, and an empty list gives 0.
     */
    private fun getHighRatingPercentage(summaries: List<ReviewSummaryInfoVO>): Int {
        return if (summaries.isEmpty()) {
            0
        } else {
            summaries.filter { it.rating == 5 || it.rating == 4 }.sumOf { it.percentage }
        }
    }

    private fun setVertical() {
        this.orientation = VERTICAL
    }

    private fun bindFooter(
        ratingCount: Int,
        highRatingPercentage: Int,
    ) {
        binding.footerLayout.setVisible()
        binding.footerSocialProofPrefix.text = resources.getString(
            R.string.review_rating_count_prefix,
            ratingCount,
        )
        binding.footerSocialProofPostfix.text = resources.getString(
            R.string.review_social_proof_summary_postfix,
            highRatingPercentage,
        )
    }

    /**
     * A null or empty list does nothing: ratingsBound stays false and no exposure log is sent.
     */
    private fun bindRatingBars(
        ratingSummaries: List<ReviewSummaryInfoVO>?,
        space: Int,
        socialProofLogging: LoggingVO?,
    ) {
        ratingSummaries?.let {
            if (it.isNotEmpty()) {
                ratingsBound = true
                ratingSummaries.forEach { ratingSummary ->
                    val index = ratingSummary.rating.minus(1)
                    val ratingBinding = ratingBindings.getOrNull(index)
                    if (ratingBinding == null) {
                        return@forEach
                    }

                    // The 1-star row keeps its margin. Every other row gets space as its bottom
                    // margin, which is 4 dp or 8 dp depending on the caller.
                    if (index >= 1) {
                        ratingBinding.container.apply {
                            (layoutParams as? LayoutParams)?.apply {
                                setMargins(0, 0, 0, space)
                            }.also {
                                layoutParams = it
                            }
                        }
                    }
                    // Ratings of 4 and 5 get the highlight drawable. Lower ratings keep the
                    // drawable from the layout.
                    if (ratingSummary.rating >= 4) {
                        ratingBinding.ratingBar.progressDrawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.review_rating_highlight_progress_bar,
                            null,
                        )
                    }
                    ratingBinding.ratingBar.progress = ratingSummary.percentage
                    // Index 0, the 1-star row, uses a separate singular label string.
                    ratingBinding.ratingLabel.text = resources.getString(
                        if (index == 0) R.string.review_one_rating_label else R.string.review_rating_label,
                        ratingSummary.rating,
                    )
                    ratingBinding.ratingPercentage.text = resources.getString(
                        R.string.review_rating_percentage,
                        ratingSummary.percentage,
                    )
                }
                val layout = binding.progressLayout
                // Widths are only meaningful after layout. If the layout is already laid out with
                // no pass pending, the columns are equalized now; otherwise this waits for the
                // next layout change.
                if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                    setMaxTextSize(ratingBindings.map { it.ratingLabel })
                    setMaxTextSize(ratingBindings.map { it.ratingPercentage })
                } else {
                    layout.addOnLayoutChangeListener(
                        object : OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // The listener removes itself first so it runs only once, even
                                // though setting the widths causes another layout.
                                v.removeOnLayoutChangeListener(this)
                                setMaxTextSize(ratingBindings.map { it.ratingLabel })
                                setMaxTextSize(ratingBindings.map { it.ratingPercentage })
                            }
                        },
                    )
                }
                // Exposure logs go out each time a non-empty list is filled.
                ComponentLogFacade.sendExposureLogs(socialProofLogging)
            }
        }
    }

    private fun bindTitle(vo: ReviewRatingSummaryTotalVO) {
        binding.titleLayout.setVisible()
        // A parseable ratingScore wins over ratingAverage for the stars. The text shows the raw
        // string when it is non-empty, so an unparseable string is shown as text while the stars
        // fall back to ratingAverage. A null or empty string shows ratingAverage.
        binding.titleRatingStarView.setRatingForHalf(vo.ratingScore?.toDoubleOrNull() ?: vo.ratingAverage)
        binding.titleRatingScore.text = vo.ratingScore?.takeIf { it.isNotEmpty() } ?: vo.ratingAverage.toString()
    }

    private fun bindReviewRating(vo: ReviewRatingSummaryTotalVO) {
        binding.reviewRatingLayout.setVisible()
        // Same score rule as the collapsible title.
        binding.simpleRatingStarView.setRatingForHalf(vo.ratingScore?.toDoubleOrNull() ?: vo.ratingAverage)
        binding.ratingScore.text = vo.ratingScore?.takeIf { it.isNotEmpty() } ?: vo.ratingAverage.toString()
        binding.reviewCount.text =
            resources.getString(
                R.string.review_rating_count_label,
                vo.ratingCount,
            )
    }

    /**
     * The header uses the same postfix string as the collapsible footer.
     */
    private fun setHeaderLayout(highRatingPercentage: Int) {
        binding.headerLayout.setVisible()
        binding.headerSocialProofText.text = resources.getString(
            R.string.review_social_proof_summary_postfix,
            highRatingPercentage,
        )
    }

    /**
     * Sets every TextView to the largest current width so the column lines up. An empty list
     * changes nothing. Widths read before layout are 0, which is why the callers wait for layout.
     */
    private fun setMaxTextSize(viewList: List<TextView>) {
        val maxWidth = viewList.maxOfOrNull { view ->
            val width = view.width
            width
        }
        maxWidth?.let { max ->
            viewList.forEach { view ->
                view.width = max
            }
        }
    }
}
