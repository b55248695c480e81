/*
 * Shows a vertical review card for the reviewUrl, with a star rating, a thumbnail grid, survey
 * answers, review rows and a footer button. The data comes from the interactor. Callers set
 * reviewUrl, interactor, inflaterContext and handler before calling loadSummary. If the result is
 * a failure or null, or the DTO has no ratingCount, the whole view is hidden. Otherwise
 * bindSummary fills each section, and showIfNotNull hides any section whose list is null. Every
 * tap goes through openLink, which passes a link on to handler only when SchemeUtil treats it as
 * an app scheme URL.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingViewReviewSummaryBinding
import com.telvilia.mobile.domain.advertising.databinding.ItemReviewPreviewBinding
import com.telvilia.mobile.domain.advertising.databinding.ItemReviewSurveyAnswerBinding
import com.telvilia.mobile.domain.advertising.dto.AttachmentListVO
import com.telvilia.mobile.domain.advertising.dto.ReviewSummaryDTO
import com.telvilia.mobile.domain.advertising.dto.ReviewVO
import com.telvilia.mobile.domain.advertising.dto.SurveyAnswerVO
import com.telvilia.mobile.domain.advertising.dto.sumRatingStars
import com.telvilia.mobile.domain.advertising.minisdp.ReviewSummaryInteractor
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class ReviewSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as its parent, so the layout's children sit inside this
     * LinearLayout.
     */
    val binding: AdvertisingViewReviewSummaryBinding =
        AdvertisingViewReviewSummaryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only used to reach the image binder for review thumbnails, and it is passed to the thumbnail
     * adapter; when it is null, review thumbnails are shown without an image being bound.
     */
    var inflaterContext: DcoLayoutInflater.InflaterContext? = null
    /**
     * When null, loadSummary does nothing.
     */
    var interactor: ReviewSummaryInteractor? = null
    /**
     * When null, loadSummary returns at once and nothing is requested.
     */
    var reviewUrl: String? = null

    // Getter renamed on the JVM so it does not clash with View.getHandler()
    @get:JvmName("getSchemeHandler")
    var handler: SchemeHandler? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // 16dp of horizontal padding is converted to pixels for the current screen density.
        val padding = Dp.toPixels(16, context)
        setPadding(padding, 0, padding, 0)
    }

    /**
     * Null links, links that are not app scheme URLs, and taps while handler is null are all
     * ignored.
     */
    private fun openLink(scheme: String?) {
        if (SchemeUtil.isAppSchemeUrl(scheme)) {
            handler?.handleUrl(context, scheme)
        }
    }

    fun loadSummary() {
        // The request runs only if a URL has been set.
        val url = reviewUrl ?: return
        interactor?.requestLanding(url) { result ->
            val dto = result.getOrNull()
            if (dto != null) {
                bindSummary(dto)
            } else {
                visibility = GONE
            }
        }
    }

    private fun bindSummary(dto: ReviewSummaryDTO) {
        // A missing ratingCount counts as "no summary", so no section is bound.
        if (dto.ratingCount == null) {
            visibility = GONE
            return
        }
        setStarRating(dto)
        setupThumbnails(dto.attachmentList, dto.appLink?.reviewImageGalleryLink)
        setSurveyAnswer(dto.surveyAnswers)
        setReview(dto.reviews)
        setFooterButton(dto.appLink?.reviewListFooterLink)
    }

    private fun setupThumbnails(attachmentList: AttachmentListVO?, appLink: String?) {
        // showIfNotNull returns its argument, so a null list hides the grid and the elvis ends the
        // method here.
        binding.thumbnailLayout.showIfNotNull(attachmentList) ?: return
        binding.thumbnailLayout.layoutManager = GridLayoutManager(context, 4)
        // The lambda handed to the adapter opens the gallery link, and the more-count text is
        // passed in beside the items.
        binding.thumbnailLayout.adapter = AttachedThumbnailAdapter(
            inflaterContext,
            attachmentList?.moreCountText
        ) {
            openLink(appLink)
        }.apply {
            // itemList is assigned only when content is non-null; otherwise the adapter keeps its
            // starting list.
            attachmentList?.content?.let { attachedImageDTOList ->
                itemList = attachedImageDTOList
            }
        }
    }

    private fun setFooterButton(appLink: String?) {
        // The listener is set even when the link is null, in which case openLink drops the tap.
        ClickHookDispatcher.setOnClickListener(binding.footerButton) {
            openLink(appLink)
        }
    }

    private fun setReview(reviewList: List<ReviewVO>?) {
        // A null list hides the container and ends the method; an empty list leaves it visible but
        // with no rows.
        binding.reviewsLayout.showIfNotNull(reviewList) ?: return
        // Each review is inflated straight into reviewsLayout because attachToParent is true.
        reviewList?.forEach { review ->
            ItemReviewPreviewBinding.inflate(
                LayoutInflater.from(context),
                binding.reviewsLayout,
                true
            ).apply {

                ClickHookDispatcher.setOnClickListener(root) {
                    openLink(review.appLink?.reviewDetailLink)
                }

                displayName.text = review.displayName
                starRating.setRating(review.ratingStars.sumRatingStars())
                createdDate.text = review.createdAt
                // forEach and apply are inline, so the return in the else branch leaves setReview
                // itself. That row keeps only its name, rating and date, and the reviews after it
                // are never added.
                when (review.representType) {
                    "REVIEW" -> {
                        when {
                            // A video is checked before an image. A review with both shows only
                            // the video thumbnail and the video badge.
                            review.hasVideoAttachment == true && !review.videoAttachmentThumbnail.isNullOrEmpty() -> {
                                review.videoAttachmentThumbnail?.let {
                                    inflaterContext?.inflater?.imageBinder?.bindImage2(
                                        thumbnail,
                                        it,
                                        null
                                    )
                                }
                                thumbnail.isVisible = true
                                videoLayout.isVisible = true
                            }
                            review.hasImageAttachment == true && !review.imageAttachmentThumbnail.isNullOrEmpty() -> {

                                review.imageAttachmentThumbnail?.let {
                                    inflaterContext?.inflater?.imageBinder?.bindImage2(
                                        thumbnail,
                                        it,
                                        null
                                    )
                                }
                                thumbnail.isVisible = true
                                // The count badge appears only above one. For example, 3
                                // attachments show "3", and 1 shows no badge.
                                review.attachmentCount?.let {
                                    if (it > 1) {
                                        attachmentCountLayout.isVisible = true
                                        attachmentCount.text = it.toString()
                                    }
                                }
                            }
                        }
                    }
                    else -> return
                }
                val contentView = content
                if (!review.content.isNullOrEmpty()) {
                    contentView.text = review.content
                    // The view has not been laid out yet, so its height is normally 0. When a
                    // thumbnail is visible, the text is therefore fixed at exactly 66dp tall.
                    if (thumbnail.isVisible && contentView.height < contentView.context.dpToPxRounded(
                            66
                        )) {
                        contentView.height = contentView.context.dpToPxRounded(66)
                    }
                    // lineCount and layout exist only after layout, so the cut waits for the first
                    // global layout pass.
                    contentView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Cut the text to the lines that fit in 66dp and end it with "..."
                            val lineLimit = (contentView.context.dpToPxRounded(66) / (contentView.lineHeight * 1.1)).toInt()
                            if (contentView.lineCount > lineLimit) {
                                // lineEnd is the end of the last line that fits. Three characters
                                // are cut before it to make room for "...". If the cut would start
                                // below 0, runCatching turns the error into null and the text is
                                // cleared.
                                val lineEnd = contentView.layout.getLineEnd(lineLimit - 1)
                                contentView.text = runCatching {
                                    review.content?.subSequence(
                                        0,
                                        lineEnd - 3
                                    )?.let { StringBuilder(it).append("...") }
                                }.getOrNull()
                            }
                            // Removed after the first run, so the relayout caused by the new text
                            // does not cut it again.
                            contentView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        }
    }

    private fun setStarRating(dto: ReviewSummaryDTO) {
        // A missing average shows as 0 stars.
        binding.starRating.setRating(dto.ratingAverage?.toDouble() ?: 0.0)
        // ratingCount is non-null here because bindSummary returned early otherwise; for example,
        // 12345 becomes "12,345".
        binding.starRatingCountText.text = dto.ratingCount.formatCount()
    }

    private fun setSurveyAnswer(surveyAnswers: List<SurveyAnswerVO>?) {
        // Uses the same null-hides pattern as the thumbnails and reviews.
        binding.surveyAnswersLayout.showIfNotNull(surveyAnswers)
            ?: return
        surveyAnswers?.forEach { answer ->
            ItemReviewSurveyAnswerBinding.inflate(
                LayoutInflater.from(context),
                binding.surveyAnswersLayout,
                true
            ).apply {
                name.text = answer.name
                // Without a bestAnswer the row shows only the name. Otherwise the answer is quoted
                // and the rating gets a percent sign, for example 85 becomes "85%".
                answer.bestAnswer?.let { bestAnswer ->
                    this.answer.text = bestAnswer.answer?.quote()
                    rating.text = bestAnswer.rating.toString() + "%"
                }
            }
        }
    }

    /**
     * Wraps the text in straight double quotes.
     */
    private fun String.quote(): String = "\"$this\""
}
