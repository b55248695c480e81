/*
 * Shows a large vertical first-review prompt for one product. setData accepts only a
 * FirstReviewNudgeEntity, binds it through bindContent and then wires the star and write-button
 * clicks. A rating above zero switches the card to feedback mode, hiding date, title and product
 * name in favour of rating-specific feedback text. Otherwise it shows delivery date, title and
 * product name with a larger gap above the button row. The writeButton field carries the built
 * write button from bindButtons to setOnClickListeners, so binding must finish before listeners
 * are attached.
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
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.databinding.ItemVerticalFirstReviewNudgeLargeBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.roundToInt

class VerticalFirstReviewNudgeLargeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * All four margins are in dp and are turned into pixels with dpToPxRounded when applied.
         */
        const val WRITE_BUTTON_TOP_MARGIN = 8

        const val WRITE_BUTTON_BOTTOM_MARGIN = 8

        const val BUTTON_LAYOUT_TOP_MARGIN = 40

        const val BUTTON_LAYOUT_EMPTY_TOP_MARGIN = 52
    }

    /**
     * Holds the WRITE-type button made by the latest bindButtons call; null until a bind finds
     * such a button.
     */
    private var writeButton: View? = null

    /**
     * Resolved only when a click is logged; if it is left null, a null logger is passed to
     * ViewEventLogHelper.
     */
    var trackingLogger: Lazy<TrackingLogger>? = null

    /**
     * Read only in the click handlers; when it is null the rating and write actions skip the proxy
     * and are only logged.
     */
    var firstReviewNudgeProxy: Lazy<FirstReviewNudgeProxy>? = null

    /**
     * Indexed by rounded star count in updateRatingLabel, so index 0 is never shown.
     */
    private val ratingLabels: Array<String> = context.resources.getStringArray(R.array.review_rating_label_text)

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * LinearLayout and the binding wraps them.
     */
    private val binding = ItemVerticalFirstReviewNudgeLargeBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_vertical_first_review_nudge_large, this, true)
    )

    init {
        // Full width, height from content; a parent that supplies its own params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun addWriteButton() {
        // Clearing first keeps repeated binds from stacking buttons in the row.
        binding.buttonLayout.removeAllViews()

        writeButton?.let {
            val lp = LayoutParams(MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).apply {
                topMargin = context.dpToPxRounded(WRITE_BUTTON_TOP_MARGIN)
                bottomMargin = context.dpToPxRounded(WRITE_BUTTON_BOTTOM_MARGIN)
            }

            binding.buttonLayout.addView(it, lp)
        }
    }

    private fun setStarRating(rating: Float) {
        // Truncates, so 3.7 shows three stars while the label below rounds it to four.
        binding.ratingBar.setRating(rating.toInt())
    }

    private fun updateRatingLabel(rating: Float) {
        val ratingInt = rating.roundToInt()
        // A rating of 3 picks ratingLabels[3]; 0, negatives, or values past the array end leave
        // the label text and visibility as they were.
        if (ratingInt > 0 && ratingLabels.size > ratingInt) {
            binding.ratingLabel.text = ratingLabels[ratingInt]
            binding.ratingLabel.setVisible()
        }
    }

    private fun bindButtons(item: FirstReviewNudgeEntity) {
        item.getButtons().forEach {
            // Every button is built, but only the WRITE one is kept; the others are not added to
            // any layout.
            val button = createButton(it)
            when (it.actionType) {
                FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE -> {
                    writeButton = button
                }
                else -> {}
            }
        }
    }

    private fun bindDeliveryDate(item: FirstReviewNudgeEntity) {
        if (item.deliveryDate != null) {
            WidgetUtil.setTextAttributesIfPresent(binding.textDeliveryDate, item.deliveryDate)
        } else {
            binding.textDeliveryDate.setGone()
        }
    }

    private fun bindRating(item: FirstReviewNudgeEntity) {
        setStarRating(item.rating)
        updateRatingLabel(item.rating)
    }

    private fun bindTitle(item: FirstReviewNudgeEntity) {
        if (item.sduiTitle != null) {
            binding.textTitle.setGone()
            binding.sduiTitleContainer.setVisible()
            binding.sduiTitleContainer.bindContainerView(
                item.sduiTitle, DependenciesProviderImpl.createCommonProvider(context)
            )
        } else {
            binding.sduiTitleContainer.setGone()
            binding.textTitle.setVisible()

            if (!VOUtil.isTextEmpty(item.nudgeTitle)) {
                WidgetUtil.setSpannableText(binding.textTitle, item.nudgeTitle)
            } else {
                WidgetUtil.setTextAttributes(binding.textTitle, item.title)
            }
        }
    }

    private fun bindContent(item: FirstReviewNudgeEntity) {
        // Zero or negative ratings are treated as a fresh prompt; any positive rating as one
        // already started.
        if (item.rating > 0) {
            binding.textDeliveryDate.setGone()
            binding.textTitle.setGone()
            binding.sduiTitleContainer.setGone()
            binding.textProductName.setGone()
            bindFeedbackText(item.rating, item.feedbackTextList)
            // This runs before bindButtons below, so it places the writeButton left by the
            // previous setData call; on a first bind that field is null and the row is only
            // cleared.
            addWriteButton()

            // Update button layout top margin for regular first-review nudge (rating > 0)
            val buttonLayout = binding.buttonLayout
            (buttonLayout.layoutParams as? MarginLayoutParams)?.let {
                it.topMargin = context.dpToPxRounded(BUTTON_LAYOUT_TOP_MARGIN)
                buttonLayout.layoutParams = it
            }
        } else {
            bindDeliveryDate(item)
            bindTitle(item)
            WidgetUtil.setTextAttributes(binding.textProductName, item.productTitle)

            // Update button layout top margin for empty first-review nudge (rating <= 0)
            val buttonLayout = binding.buttonLayout
            (buttonLayout.layoutParams as? MarginLayoutParams)?.let {
                it.topMargin = context.dpToPxRounded(BUTTON_LAYOUT_EMPTY_TOP_MARGIN)
                buttonLayout.layoutParams = it
            }
        }

        // Image, stars and label are bound in both modes.
        ImageLoader.newRequester().load(item.image).into(binding.imageProduct)
        bindRating(item)
        removeWriteButton()
        // Rebuilds writeButton from this item so setOnClickListeners attaches the handler to the
        // new instance.
        bindButtons(item)
    }

    private fun removeWriteButton() {
        writeButton?.let {
            this.removeView(it)
        }
    }

    private fun createButton(buttonVo: FirstReviewNudgeEntity.ReviewNudgeButtonVO): View {
        return ContainerButton.create(
            context,
            ContainerButton.Style.valueOf(buttonVo.style),
            true
        ).apply {
            // The title attribute is converted to a Spannable so styled text survives on the
            // button.
            this.setText(SpannedUtil.toSpannableFromAttribute(context, buttonVo.title))
        }
    }

    private fun onRatingChanged(rating: Float) {
        setStarRating(rating)
        updateRatingLabel(rating)
        // The rating label may have just become visible, which can change the view's height.
        requestLayout()
    }


    private fun logRatingClick(firstReviewNudgeEntity: FirstReviewNudgeEntity) {
        firstReviewNudgeProxy?.value?.handleRatingChanged(this, firstReviewNudgeEntity)
        val logger = trackingLogger?.value
        val loggingVo = firstReviewNudgeEntity.loggingVO?.apply {
            val model = this.loggingBypass?.clickSchemas?.firstOrNull()
            // The flag is written into the entity's own logging map, so it stays in place for
            // later clicks on the same item.
            model?.mandatory?.put("isNew", if (firstReviewNudgeEntity.rating > 0) 1 else 0)
        }
        ViewEventLogHelper.logClickActionWithParams(logger, this, loggingVo)
    }

    private fun logWriteClick(item: FirstReviewNudgeEntity) {
        firstReviewNudgeProxy?.value?.handleWriteAction(this, item)
        val logger = trackingLogger?.value
        val logVO = item.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE)?.logging
        // starRating is overwritten only when the schema already has that key; e.g. a 4-star tap
        // sends "4.0".
        logVO?.clickSchemas?.firstOrNull()?.mandatory?.takeIf { it["starRating"] != null }?.apply {
            put("starRating", item.updateRequestedRating.toString())
        }
        ViewEventLogHelper.logClickActionWithParams(logger, this, logVO)
    }

    private fun bindFeedbackText(rating: Float, feedbackList: List<List<RichTextVO>>?) {
        // Ratings map to list positions one lower: 3 stars read feedbackList[2]; a rating of 0
        // gives index -1, getOrNull returns null and the feedback text is hidden.
        feedbackList?.getOrNull(rating.roundToInt() - 1)?.let { feedBackVO ->
            binding.textTitle.setGone()
            binding.textProductName.setGone()
            binding.feedbackText.renderRichTextWithFlag(feedBackVO)
        } ?: binding.feedbackText.setGone()
    }

    private fun setOnClickListeners(item: FirstReviewNudgeEntity) {
        binding.ratingBar.setOnStarSelectedListener { rating ->
            onRatingChanged(rating.toFloat())
            // Uses item.rating, the value from binding, not the star just tapped.
            bindFeedbackText(item.rating, item.feedbackTextList)
            // Stored before logRatingClick so the proxy and a later write click read the tapped
            // value; item.rating itself is not changed.
            item.updateRequestedRating = rating.toFloat()
            logRatingClick(item)
        }
        // No write button from the bind means no write listener is set.
        writeButton?.let {
            ClickHookDispatcher.setOnClickListener(it) { logWriteClick(item) }
        }
    }

    fun setData(item: CommonListEntity?) {
        // Any other entity, or null, leaves the view exactly as it was.
        if (item !is FirstReviewNudgeEntity) {
            return
        }

        bindContent(item)
        setOnClickListeners(item)
    }
}
