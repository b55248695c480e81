/*
 * Renders a card asking for a first product review, with a product image, a title or rating-based
 * feedback text, a star bar with a text label, and a write button. setData is the only entry
 * point. It binds the entity and then attaches listeners, and the write listener needs the
 * writeButton that binding creates. A star tap redraws the stars and label, stores the choice in
 * the entity's updateRequestedRating, and reports through the proxy and the tracking logger. A
 * later write tap logs that stored rating. The entity is mutable shared state, since both its
 * requested rating and its logging maps are written in place.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity.ReviewNudgeButtonVO
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.databinding.ItemHorizontalFirstReviewNudgeBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.Lazy
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class HorizontalFirstReviewNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Both dependencies are resolved only when a callback fires; if the proxy is null, its handler
     * call is skipped through the safe calls.
     */
    var trackingLogger: Lazy<TrackingLogger>? = null
    var firstReviewNudgeProxy: Lazy<FirstReviewNudgeProxy>? = null

    /**
     * Inflating with attachToParent true adds the layout as this view's children, so the binding
     * never needs a separate addView.
     */
    private val binding = ItemHorizontalFirstReviewNudgeBinding.inflate(LayoutInflater.from(context), this, true)
    private var writeButton: View? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A rating is turned into a label by indexing this array with the rounded rating.
     */
    private val ratingLabels: Array<String> = context.resources.getStringArray(R.array.review_rating_label_text)

    /**
     * Clears buttonLayout before adding, so repeated binds do not stack buttons; the button takes
     * full width with 8dp above and below.
     */
    private fun addWriteButton() {
        binding.buttonLayout.removeAllViews()
        writeButton?.let { button ->
            binding.buttonLayout.addView(
                button,
                LinearLayout.LayoutParams(
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ).apply {
                    topMargin = context.dpToPxRounded(8)
                    bottomMargin = context.dpToPxRounded(8)
                }
            )
        }
    }

    private fun updateStarRating(rating: Float) {
        // Truncates rather than rounds, so 2.6 shows 2 stars.
        binding.ratingBar.rating = rating.toInt()
    }

    private fun showRatingLabel(rating: Float) {
        // For example, a rating of 2.4 with five labels passes (5 > 2.4) and reads index 2. A
        // rating of 0 skips this, and the label's visibility is then left as it was.
        if (rating > 0 && ratingLabels.size > rating) {
            binding.ratingLabel.text = ratingLabels[rating.roundToInt()]
            binding.ratingLabel.setVisible()
        }
    }

    private fun createButtons(entity: FirstReviewNudgeEntity) {
        // A view is built for every button, but only the WRITE one is kept; if several are WRITE,
        // the last one wins.
        entity.buttons.forEach { button ->
            val itemButton = createButton(button)
            when(button.actionType) {
                ReviewNudgeButtonVO.ActionType.WRITE -> {
                    writeButton = itemButton
                }
                else -> {  }
            }
        }
    }

    private fun bindRating(entity: FirstReviewNudgeEntity) {
        updateStarRating(entity.rating)
        showRatingLabel(entity.rating)
    }

    private fun bindEntity(entity: FirstReviewNudgeEntity) {
        // A positive rating means the user has already rated, so feedback text replaces the title
        // and product name.
        if (entity.rating > 0) {
            binding.textTitle.setGone()
            binding.textProductName.setGone()
            bindFeedbackText(entity.rating, entity.feedbackTextList)
            addWriteButton()
        } else {
            // nudgeTitle is preferred when it has text; otherwise the plain title is used.
            if (!VOUtil.isTextEmpty(entity.nudgeTitle)) {
                WidgetUtil.setSpannableText(binding.textTitle, entity.nudgeTitle)
            } else {
                WidgetUtil.setTextAttributes(binding.textTitle, entity.title)
            }
            WidgetUtil.setTextAttributes(binding.textProductName, entity.productTitle)
        }
        ImageLoader.newRequester()
            .load(entity.image)
            .into(binding.productImage)
        removeWriteButton()
        createButtons(entity)
        bindRating(entity)
    }

    private fun removeWriteButton() {
        writeButton?.let { removeView(it) }
    }

    /**
     * The style string must exactly match a ContainerButton.Style constant name, or the enum
     * valueOf throws IllegalArgumentException.
     */
    private fun createButton(vo: ReviewNudgeButtonVO): View {
        val button = ContainerButton.create(
            context,
            ContainerButton.Style.valueOf(vo.style),
            true
        )
        button.text = SpannedUtil.toSpannableFromAttribute(button.context, vo.title)
        return button
    }

    private fun refreshRating(rating: Float) {
        updateStarRating(rating)
        showRatingLabel(rating)
        // Requests a layout because the label may have just become visible.
        requestLayout()
    }

    private fun logRatingChanged(entity: FirstReviewNudgeEntity) {
        firstReviewNudgeProxy?.value?.handleRatingChanged(this, entity)
        ViewEventLogHelper.logClick(
            trackingLogger ?. value,
            this,
            entity.loggingVO ?. apply {
                // This mutates the entity's own logging map, so the flag persists on later logs.
                // It is 1 when entity.rating is above 0 and 0 otherwise.
                loggingBypass ?. clickSchemas ?. firstOrNull() ?. mandatory ?. set("isNew", if (entity.rating > 0) 1 else 0)
            }
        )
    }

    private fun logWriteClick(entity: FirstReviewNudgeEntity) {
        firstReviewNudgeProxy?.value?.handleWriteAction(this, entity)
        val loggingVO = entity.getButton(ReviewNudgeButtonVO.ActionType.WRITE)?.logging
        loggingVO ?. apply {
            clickSchemas ?. firstOrNull() ?. mandatory ?. let {
                // only overwrite the rating when the schema already carries it
                if (it["starRating"] != null) {
                    // The value is the Float as text, so a 4-star choice is sent as "4.0".
                    it["starRating"] = entity.updateRequestedRating.toString()
                }
            }
        }
        ViewEventLogHelper.logClick(
            trackingLogger ?. value,
            this,
            loggingVO
        )
    }

    private fun bindFeedbackText(rating: Float, feedbackTextList: List<List<Any>>?) {
        // Feedback lists are one-based by star: a rating of 3.0 reads index 2. A rating of 0 gives
        // index -1, getOrNull returns null, and the feedback view is hidden.
        val texts = feedbackTextList?.getOrNull(rating.roundToInt() - 1)
        if (texts != null) {
            binding.textTitle.setGone()
            binding.textProductName.setGone()
            binding.feedbackText.renderRichText(texts)
        } else {
            binding.feedbackText.setGone()
        }
    }

    private fun setOnClickListeners(entity: FirstReviewNudgeEntity) {
        binding.ratingBar.setOnStarSelectedListener { selectedStar ->
            refreshRating(selectedStar.toFloat())
            bindFeedbackText(entity.rating, entity.feedbackTextList)
            // This is stored before logging so that a later write tap can send the selected rating
            // in logWriteClick.
            entity.updateRequestedRating = selectedStar.toFloat()
            logRatingChanged(entity)
        }
        writeButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                logWriteClick(entity)
            }
        }
    }

    fun setData(entity: CommonListEntity?) {
        // Any other entity type, or null, is ignored, and the previous binding stays on screen.
        if (entity !is FirstReviewNudgeEntity) return
        bindEntity(entity)
        // Listeners must come after bindEntity, because writeButton only exists once createButtons
        // has run.
        setOnClickListeners(entity)
    }
}
