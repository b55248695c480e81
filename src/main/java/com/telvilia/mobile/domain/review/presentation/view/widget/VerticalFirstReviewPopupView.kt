/*
 * Renders a first-review nudge card from a FirstReviewNudgeEntity. setData binds the text, image,
 * star rating and buttons, then wires the star and write-button listeners. The content depends on
 * the entity's rating: a positive rating hides the delivery date, titles and product name and
 * shows per-rating feedback text instead, while zero or less shows them. writeButton is the state
 * shared between binding and listener wiring, so bindContent must run before setOnClickListeners.
 * A star tap updates the bar, the label and the entity's requested rating, then reports to the
 * optional proxy and tracking logger.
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
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity.ReviewNudgeButtonVO
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.databinding.ItemVerticalFirstReviewPopupBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.roundToInt

class VerticalFirstReviewPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both dependencies are optional. While one is null, proxy callbacks are skipped and a null
     * logger is passed to ViewEventLogHelper.
     */
    private var trackingLoggerLazy: Lazy<TrackingLogger>? = null
    private var proxyLazy: Lazy<out FirstReviewNudgeProxy>? = null
    /**
     * The layout is inflated attached to this view, so its children become this LinearLayout's
     * children.
     */
    private val binding = ItemVerticalFirstReviewPopupBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_vertical_first_review_popup, this, true)
    )
    /**
     * Indexed directly by the rounded rating, so entry 0 is never shown for a positive rating.
     */
    private val ratingLabels: Array<String> =
        context.resources.getStringArray(R.array.review_rating_label_text)
    /**
     * Holds the WRITE-type button from the most recent bindButtons call. attachWriteButton,
     * removeWriteButton and setOnClickListeners all read it.
     */
    private var writeButton: View? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    var firstReviewNudgeProxy: Lazy<out FirstReviewNudgeProxy>?
        get() = proxyLazy
        set(value) {
            proxyLazy = value
        }
    var trackingLogger: Lazy<TrackingLogger>?
        get() = trackingLoggerLazy
        set(value) {
            trackingLoggerLazy = value
        }

    private fun bindFeedbackText(rating: Float, feedbackTextList: List<List<TextAttributeVO>>?) {
        // There is one feedback entry per star, indexed from zero. A rating of 3.4 rounds to 3 and
        // picks index 2. A rating of 0 gives index -1, which getOrNull turns into null, as does a
        // missing list.
        val feedbackText = feedbackTextList?.getOrNull(rating.roundToInt() - 1)
        if (feedbackText == null) {
            setGone(binding.feedbackText)
            return
        }
        // Feedback replaces the title and product name, so they are hidden only when feedback text
        // exists.
        setGone(binding.textTitle)
        setGone(binding.textProductName)
        renderRichTextWithFlag(binding.feedbackText, feedbackText)
    }

    private fun bindContent(data: FirstReviewNudgeEntity) {
        if (data.rating > 0) {
            setGone(binding.textDeliveryDate)
            setGone(binding.textTitle)
            setGone(binding.sduiTitleContainer)
            setGone(binding.textProductName)
            bindFeedbackText(data.rating, data.feedbackTextList)
            // writeButton still holds the button made by the previous setData call, or null on the
            // first call, because bindButtons runs later in this method.
            attachWriteButton()
            (binding.buttonLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The rated state uses the larger 32dp gap above the buttons, while the unrated
                // branch uses 12dp.
                it.topMargin = getContext().dpToPxRounded(BUTTON_LAYOUT_TOP_MARGIN)
                binding.buttonLayout.layoutParams = it
            }
        } else {
            bindDeliveryDate(data)
            bindTitle(data)
            WidgetUtil.setTextAttributes(binding.textProductName, data.productTitle)
            (binding.buttonLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = getContext().dpToPxRounded(BUTTON_LAYOUT_EMPTY_TOP_MARGIN)
                binding.buttonLayout.layoutParams = it
            }
        }
        ImageLoader.getInstance().load(data.image)
            .into(binding.imageProduct)
        bindRating(data)
        // Detaches the held write button from this view before bindButtons replaces it with a new
        // one.
        removeWriteButton()
        bindButtons(data)
    }

    private fun bindButtons(entity: FirstReviewNudgeEntity) {
        // Each VO yields a new button, but only a WRITE button is kept. If several appear, the
        // last one wins. If none appears, writeButton keeps its earlier value.
        for (buttonVO in entity.buttons) {
            val button = createButton(buttonVO)
            when (buttonVO.actionType) {
                ReviewNudgeButtonVO.ActionType.WRITE -> {
                    writeButton = button
                }

                else -> {}
            }
        }
    }

    private fun createButton(buttonVO: ReviewNudgeButtonVO): View {
        val button = ContainerButton.create(
            context, ContainerButton.Style.valueOf(buttonVO.style), true
        )
        button.text = SpannedUtil.toSpannableFromAttribute(button.context, buttonVO.title)
        return button
    }

    private fun attachWriteButton() {
        // The container is cleared first so that repeated binds do not stack buttons.
        binding.buttonLayout.removeAllViews()
        writeButton?.let {
            binding.buttonLayout.addView(
                it,
                LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                ))
            )
        }
    }

    private fun removeWriteButton(){
        writeButton?.let {
            removeView(it)
        }
    }

    private fun bindDeliveryDate(entity: FirstReviewNudgeEntity) {
        val deliveryDate = entity.deliveryDate
        if (deliveryDate != null) {
            WidgetUtil.setTextAttributesIfPresent(binding.textDeliveryDate, deliveryDate)
        } else {
            setGone(binding.textDeliveryDate)
        }
    }

    private fun bindTitle(entity: FirstReviewNudgeEntity) {
        val sduiTitle = entity.sduiTitle
        // A server-driven title takes precedence. Otherwise nudgeTitle is used when it is not
        // empty, and the plain title is the fallback.
        if (sduiTitle != null) {
            setGone(binding.textTitle)
            setVisible(binding.sduiTitleContainer)
            bindContainerView(
                binding.sduiTitleContainer,
                sduiTitle,
                DependenciesProviderImpl.createCommonProvider(context)
            )
        } else {
            setGone(binding.sduiTitleContainer)
            setVisible(binding.textTitle)
            if (!VOUtil.isTextEmpty(entity.nudgeTitle)) {
                WidgetUtil.setSpannableText(binding.textTitle, entity.nudgeTitle)
            } else {
                WidgetUtil.setTextAttributes(binding.textTitle, entity.title)
            }
        }
    }

    private fun bindRating(entity: FirstReviewNudgeEntity) {
        setRating(entity.rating)
        updateRatingLabel(entity.rating)
    }

    private fun setRating(rating: Float) {
        // The bar takes a truncated whole number while the label rounds, so 4.6 shows 4 stars but
        // picks label index 5.
        binding.ratingBar.setRating(rating.toInt())
    }

    private fun updateRatingLabel(rating: Float) {
        val rate = rating.roundToInt()
        // The label is updated only for a rating in range; for example, 5 needs at least 6 labels.
        // Otherwise the previous text and visibility stay as they were.
        if (rate > 0 && ratingLabels.size > rate) {
            binding.ratingLabel.text = ratingLabels[rate]
            setVisible(binding.ratingLabel)
        }
    }

    private fun onRatingChanged(rating: Float) {
        setRating(rating)
        updateRatingLabel(rating)
        // Label visibility and feedback text may change the view's size, so a layout pass is
        // requested.
        requestLayout()
    }

    private fun logRatingChange(entity: FirstReviewNudgeEntity) {
        proxyLazy?.value?.handleRatingChanged(this, entity)
        ViewEventLogHelper.logClick(
            trackingLoggerLazy?.value, this, entity.loggingVO?.apply {
                loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.let {
                    it["isNew"] = if (entity.rating > 0) 1 else 0
                }
            })
    }

    private fun logWriteAction(entity: FirstReviewNudgeEntity) {
        proxyLazy?.value?.handleWriteAction(this, entity)
        ViewEventLogHelper.logClick(
            trackingLoggerLazy?.value, this,
            entity.getButton(ReviewNudgeButtonVO.ActionType.WRITE)?.logging?.apply {
                clickSchemas?.firstOrNull()?.mandatory?.let {
                    // starRating is overwritten with the tapped rating only when the schema
                    // already carries that key; it is never added.
                    if (it["starRating"] != null) {
                        it["starRating"] = entity.updateRequestedRating.toString()
                    }
                }
            })
    }

    private fun setOnClickListeners(data: FirstReviewNudgeEntity) {
        binding.ratingBar.setOnStarSelectedListener { rating ->
            onRatingChanged(rating)
            // Feedback text is chosen from the entity's bound rating, not from the tapped one.
            bindFeedbackText(data.rating, data.feedbackTextList)
            // Stored before logging, so the proxy and the later write-button log both read the
            // tapped rating.
            data.updateRequestedRating = rating
            logRatingChange(data)
        }
        writeButton?.let {
            // No listener is set when the entity has no WRITE button.
            ClickHookDispatcher.setOnClickListener(it) {
                logWriteAction(data)
            }
        }
    }


    fun setData(item: CommonListEntity?) {
        // Any other type, or null, leaves the view unchanged. Binding must come before listener
        // setup because it assigns writeButton.
        if (item is FirstReviewNudgeEntity) {
            bindContent(item)
            setOnClickListeners(item)
        }
    }

    private companion object {
        /**
         * Top margins in dp, converted to pixels with dpToPxRounded.
         */
        private const val BUTTON_LAYOUT_TOP_MARGIN = 32
        private const val BUTTON_LAYOUT_EMPTY_TOP_MARGIN = 12
    }
}
