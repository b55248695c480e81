/*
 * Shows a review prompt card from a FirstReviewNudgeEntity and lets the user pick a star rating or
 * tap a write button. setData binds content first and then attaches listeners, so the listeners
 * see the button view chosen during binding. An entity with rating above zero gets the rated
 * layout (description or feedback text, sub description, write button). Otherwise it gets the
 * unrated layout (delivery date, title, product name). A star pick redraws the bar and label,
 * stores the pick in the entity's updateRequestedRating, then notifies the optional proxy and logs
 * a click, reusing that same entity object.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.RichTextVO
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
import com.telvilia.mobile.domain.review.abtest.ReviewABTestMap
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity.ReviewNudgeButtonVO
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.databinding.ItemVerticalFirstReviewNudgeBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton.Style
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.roundToInt

class VerticalFirstReviewNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the layout's children are added directly into this LinearLayout
     * rather than returned as a separate root.
     */
    private val binding: ItemVerticalFirstReviewNudgeBinding = ItemVerticalFirstReviewNudgeBinding.inflate(LayoutInflater.from(context), this, /* attachToParent = */true)

    /**
     * Read once at construction; updateRatingLabel indexes into it by rounded rating.
     */
    private val ratingLabels: Array<String> = context.resources.getStringArray(R.array.review_rating_label_text)
    /**
     * Holds the view made for the WRITE button by the latest bindButtons call; null when the
     * entity had no such button.
     */
    private var writeButton: View? = null
    /**
     * Set from outside; while null, logging calls receive a null logger.
     */
    var trackingLogger: Lazy<TrackingLogger>? = null
    /**
     * Optional; while null, the proxy calls in the two logging methods are skipped.
     */
    var firstReviewNudgeProxy: Lazy<FirstReviewNudgeProxy>? = null

    init {
        // Default size of full width and wrapped height; a parent that sets its own params
        // replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun addWriteButton() {
        // Clears the container first so repeated binds do not stack buttons.
        binding.buttonLayout.removeAllViews()
        writeButton?.let { button ->
            binding.buttonLayout.addView(button, LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                topMargin = context.dpToPxRounded(8)
                bottomMargin = context.dpToPxRounded(8)
            })
        }
    }

    private fun applyButtonTopMargin() {
        // Only applied when the flag is on; when it is off the existing margin is left untouched,
        // not reset.
        if (ReviewABTestMap.isButtonTopMarginEnabled()) {
            (binding.buttonLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = context.dpToPxRounded(20)
                // Reassigning the params makes the view pick up the changed margin.
                binding.buttonLayout.layoutParams = params
            }
        }
    }

    private fun updateRating(rating: Float) {
        // Truncates toward zero, so 3.7 becomes 3 stars.
        binding.ratingBar.setRating(rating.toInt())
    }

    private fun updateRatingLabel(rating: Float) {
        // Example: with five labels and rating 3.0 the check passes and ratingLabels[3] is shown.
        // When the check fails, the label's text and visibility stay as they were.
        if (rating > 0 && ratingLabels.size > rating) {
            binding.ratingLabel.text = ratingLabels[rating.roundToInt()]
            binding.ratingLabel.setVisible()
        }
    }

    private fun bindButtons(entity: FirstReviewNudgeEntity) {
        // Every button gets a view, but only WRITE ones are kept; with several WRITE entries the
        // last one wins.
        entity.buttons.forEach { nudgeButton ->
            val button = createButton(nudgeButton)
            when (nudgeButton.actionType) {
                ReviewNudgeButtonVO.ActionType.WRITE -> {
                    writeButton = button
                }
                else -> Unit
            } // end of when
        } // end of forEach
    }

    private fun bindDeliveryDate(entity: FirstReviewNudgeEntity) {
        // A null date hides the text; otherwise the text is applied through
        // setTextAttributesIfPresent.
        entity.deliveryDate?.let {
            WidgetUtil.setTextAttributesIfPresent(binding.textDeliveryDate, entity.deliveryDate)
        } ?: binding.textDeliveryDate.setGone()
    }

    private fun bindRating(entity: FirstReviewNudgeEntity) {
        updateRating(entity.rating)
        updateRatingLabel(entity.rating)
    }

    private fun bindTitle(entity: FirstReviewNudgeEntity) {
        // Title source priority: server-driven title, then title flexbox, then nudgeTitle when not
        // empty, then the plain title.
        if (entity.sduiTitle != null) {
            binding.textTitle.setGone()
            binding.titleFlexbox.setGone()
            binding.sduiTitleContainer.setVisible()
            binding.sduiTitleContainer.bindContainerView(entity.sduiTitle, DependenciesProviderImpl.createCommonProvider(context))
        } else {
            binding.sduiTitleContainer.setGone()
            if (entity.titleFlexbox != null) {
                binding.titleFlexbox.applyDataModel(entity.titleFlexbox)
                binding.textTitle.setGone()
            } else {
                binding.titleFlexbox.setGone()
                binding.textTitle.setVisible()
                if (!VOUtil.isTextEmpty(entity.nudgeTitle)) {
                    WidgetUtil.setSpannableText(binding.textTitle, entity.nudgeTitle)
                } else {
                    WidgetUtil.setTextAttributes(binding.textTitle, entity.title)
                }
            }
        }
    }

    private fun bindTopIcon(topIcon: ImageVO?) {
        if (topIcon == null) {
            binding.imageTopIcon.setGone()
            return
        }
        binding.imageTopIcon.setVisible()
        // The icon's width and height are in dp and are converted to pixels for the load size.
        ImageLoader.requesterFromContext(context)
                .load(topIcon.getUrl())
                .size(
                        topIcon.getWidth().dpToPixels(context),
                        topIcon.getHeight().dpToPixels(context)
                )
                .into(binding.imageTopIcon)
    }

    private fun bindContent(entity: FirstReviewNudgeEntity) {
        bindTopIcon(entity.topIcon)
        // Rating above zero means the rated state: the delivery date, all title views, the product
        // name and the top icon just shown by bindTopIcon are hidden.
        if (entity.rating > 0) {
            binding.textDeliveryDate.setGone()
            binding.textTitle.setGone()
            binding.titleFlexbox.setGone()
            binding.sduiTitleContainer.setGone()
            binding.textProductName.setGone()
            binding.imageTopIcon.setGone()
            // A description takes precedence; feedback text is shown only when there is none.
            if (entity.description != null) {
                bindDescription(entity.description)
                binding.feedbackText.setGone()
            } else {
                binding.descriptionFlexbox.setGone()
                bindFeedbackText(entity.rating, entity.feedbackTextList)
            }
            bindSubDescription(entity.subDescription)
            addWriteButton()
        } else {
            bindDeliveryDate(entity)
            bindTitle(entity)
            // When a line limit is given, the product name is cut with an ellipsis and gets 22dp
            // side margins.
            entity.productTitleMaxLine?.let {
                binding.textProductName.maxLines = it.toInt()
                binding.textProductName.ellipsize = TextUtils.TruncateAt.END
                (binding.textProductName.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.marginStart = context.dpToPxRounded(22)
                    params.marginEnd = context.dpToPxRounded(22)
                    binding.textProductName.layoutParams = params
                }
            }
            WidgetUtil.setTextAttributes(binding.textProductName, entity.productTitle)
        }
        // The product image and the star rating are bound in both states.
        ImageLoader.newRequester()
                .load(entity.image)
                .into(binding.imageProduct)

        bindRating(entity)
        removeWriteButton()
        bindButtons(entity)
        applyButtonTopMargin()
    }

    private fun removeWriteButton() {
        writeButton?.let {
            this.removeView(it)
        }
    }

    private fun createButton(button: ReviewNudgeButtonVO): View {
        // Style.valueOf throws IllegalArgumentException when the style string matches no Style
        // constant name.
        return ContainerButton.create(context, Style.valueOf(button.style), true).apply {
            setText(SpannedUtil.toSpannableFromAttribute(context, button.title))
        }
    }

    private fun logRatingChange(entity: FirstReviewNudgeEntity) {
        // Notifies the proxy before the logging map is changed.
        firstReviewNudgeProxy?.value?.handleRatingChanged(this, entity)
        val logging = entity.loggingVO
        // Writes into the first click schema's mandatory map in place. Example: entity.rating 0
        // and a pick of 4 stores isNew 0 and rating 4; with no pick yet rating is 0.
        logging?.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.let {
            it["isNew"] = if (entity.rating > 0) 1 else 0
            it["rating"] = entity.updateRequestedRating?.toInt() ?: 0
        }
        ViewEventLogHelper.logClickActionWithParams(trackingLogger?.value, this, logging)
    }

    private fun logWriteAction(entity: FirstReviewNudgeEntity) {
        firstReviewNudgeProxy?.value?.handleWriteAction(this, entity)
        val logging = entity.getButton(ActionType.WRITE)?.logging
        logging?.clickSchemas?.firstOrNull()?.mandatory?.let { mandatory ->
            mandatory["starRating"]?.let {
                mandatory["starRating"] = entity.updateRequestedRating.toString()
            }
        }
        ViewEventLogHelper.logClickActionWithParams(trackingLogger?.value, this, logging)
    }

    private fun onRatingUpdated(rating: Float) {
        updateRating(rating)
        updateRatingLabel(rating)
        // The label's text and visibility may change the view's height, so a new layout pass is
        // requested.
        requestLayout()
    }

    private fun setOnClickListeners(entity: FirstReviewNudgeEntity) {
        // The entity captured here is the one from the latest setData call; updateRequestedRating
        // is set before logRatingChange reads it.
        binding.ratingBar.setOnStarSelectedListener { selectedRating ->
            onRatingUpdated(selectedRating.toFloat())
            bindFeedbackText(entity.rating, entity.feedbackTextList)
            entity.updateRequestedRating = selectedRating.toFloat()
            logRatingChange(entity)
        }
        // Without a WRITE button no click listener is attached.
        writeButton?.let { view ->
            ClickHookDispatcher.setOnClickListener(view) {
                logWriteAction(entity)
            }
        }
    }

    private fun bindDescription(descriptionVO: FlexBoxVO?) {
        if (descriptionVO == null) {
            binding.descriptionFlexbox.setGone()
            return
        }
        binding.descriptionFlexbox.setVisible()
        binding.descriptionFlexbox.applyDataModel(descriptionVO)
    }

    private fun bindFeedbackText(rating: Float, feedbackTextList: List<List<RichTextVO>>?) {
        // Entries are indexed from one: rating 4 picks feedbackTextList[3]. Rating 0 gives index
        // -1, getOrNull returns null and the feedback text is hidden.
        feedbackTextList?.getOrNull(rating.roundToInt() - 1)
                ?.let {
                    // Feedback text takes the place of the title and product name.
                    binding.textTitle.setGone()
                    binding.textProductName.setGone()
                    binding.feedbackText.renderRichText(it)
                } ?: binding.feedbackText.setGone()
    }

    private fun bindSubDescription(subDescription: List<RichTextVO>?) {
        // Null and empty lists both hide the sub description.
        if (subDescription.isNullOrEmpty()) {
            binding.subDescription.setGone()
        } else {
            binding.subDescription.setVisible()
            binding.subDescription.renderRichText(subDescription)
        }
    }

    fun setData(item: CommonListEntity?) {
        // Null and any other entry type are ignored, leaving the view as last bound.
        if (item !is FirstReviewNudgeEntity) return
        bindContent(item)
        setOnClickListeners(item)
    }
}
