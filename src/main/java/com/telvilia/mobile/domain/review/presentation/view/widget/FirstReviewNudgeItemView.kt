/*
 * Renders one first-review prompt card in a list: a title, the product image and name, an editable
 * star rating with a text label, an optional text link and action buttons built from the entity.
 * setData binds the content first and attaches click handlers afterwards, because the handlers are
 * registered on button views that binding creates. Each user action is forwarded to an optional
 * proxy or navigator and then logged through the tracking logger; when a collaborator is unset,
 * its forwarding is skipped. The rating and write-button handlers patch the entity's logging
 * payload with the chosen rating before logging.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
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
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeNavigator
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import kotlin.math.roundToInt

class FirstReviewNudgeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These are set from outside after construction. Every handler reads them with safe calls, so
     * a missing logger is passed on as null rather than failing.
     */
    var trackingLogger: Lazy<TrackingLogger>? = null

    var firstReviewNudgeNavigator: Lazy<FirstReviewNudgeNavigator>? = null

    var firstReviewNudgeProxy: Lazy<FirstReviewNudgeProxy>? = null

    /**
     * Child views are looked up on first access, which comes only after init has inflated the
     * layout.
     */
    private val titleTextView: TextView by lazy { findTitleTextView() }
    private val productImageView: ImageView by lazy { findProductImageView() }
    private val productNameTextView: TextView by lazy { findProductNameTextView() }
    private val ratingBar: RatingBar by lazy { findRatingBar() }
    private val ratingLabel: TextView by lazy { findRatingLabel() }
    private val textLinkButton: TextButton by lazy { findTextLinkButton() }

    private val buttonLayout: LinearLayout
    /**
     * This holds the current button for each action type. assignButtons sets these on each bind,
     * and layoutButtons places them into buttonLayout.
     */
    private var noActionView: View? = null
    private var writeView: View? = null
    private var doneView: View? = null

    init {
        // Stretches the card to the parent's width and lets its height follow the content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(context, R.layout.item_first_review_nudge, this)

        buttonLayout = findViewById(R.id.buttonLayout)
    }

    private fun findTextLinkButton(): TextButton {
        return findViewById(R.id.text_link_button)
    }

    private fun findProductNameTextView(): TextView {
        return findViewById(R.id.text_product_name)
    }

    private fun findProductImageView(): ImageView {
        return findViewById(R.id.image_product)
    }

    private fun findTitleTextView(): TextView {
        return findViewById(R.id.text_title)
    }

    private fun findRatingLabel(): TextView {
        return findViewById(R.id.rating_label)
    }

    private fun findRatingBar(): RatingBar {
        return findViewById(R.id.rating_bar_fold)
    }


    /**
     * Input that is null or not a FirstReviewNudgeEntity leaves the view as it was.
     */
    fun setData(commonListEntity: CommonListEntity?) {
        if (commonListEntity is FirstReviewNudgeEntity) {
            bindEntity(commonListEntity)
            // Must run after bindEntity, because the button views it attaches listeners to are
            // created during binding.
            setOnClickListeners(commonListEntity)
        }
    }

    private fun setOnClickListeners(entity: FirstReviewNudgeEntity) {
        ClickHookDispatcher.setOnClickListener(productImageView) {
            handleLanding(entity)
        }

        ClickHookDispatcher.setOnClickListener(productNameTextView) {
            handleLanding(entity)
        }

        ClickHookDispatcher.setOnClickListener(textLinkButton) {
            handleTextLinkClick(entity)
        }

        // fromUser filters out changes made by setRating during binding, so rebinding neither
        // calls the proxy nor logs a click.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                updateRating(rating)
                // The chosen value is stored on the entity so that later write-button logging can
                // report it.
                entity.updateRequestedRating = rating
                handleRatingChanged(entity)
            }
        }

        noActionView?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                handleCancelAction(entity)
            }
        }
        writeView?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                handleWriteAction(entity)
            }
        }
        doneView?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                handleDoneAction(entity)
            }
        }
    }

    private fun bindEntity(entity: FirstReviewNudgeEntity) {
        // A non-empty nudgeTitle takes precedence as spannable text; otherwise the plain title
        // attributes are used.
        if (!VOUtil.isTextEmpty(entity.nudgeTitle)) {
            WidgetUtil.setSpannableText(titleTextView, entity.nudgeTitle)
        } else {
            WidgetUtil.setTextAttributes(titleTextView, entity.title)
        }

        ImageLoader.newRequester()
            .load(entity.image)
            .into(productImageView)

        WidgetUtil.setTextAttributes(productNameTextView, entity.productTitle)

        bindTextLink(entity.textLinkButton)
        bindRating(entity)
        removeButtons()
        assignButtons(entity)
        layoutButtons(entity)
    }

    private fun bindTextLink(textLinkButtonVO: FirstReviewNudgeEntity.TextLinkButtonVO?) {
        if (textLinkButtonVO != null) {
            textLinkButton.visibility = VISIBLE
            textLinkButton.setText(SpannedUtil.buildSpannableList(context, textLinkButtonVO.text))

            // The end icon is delivered to a callback as a bitmap and wrapped in a drawable sized
            // to the bitmap's pixel dimensions. A null bitmap sets no new icon.
            val imageLoader = ImageLoader.requesterFromContext(context)
            imageLoader.load(textLinkButtonVO.endIcon)
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            val drawable: Drawable = BitmapDrawable(context.resources, bitmap)
                            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                            textLinkButton.setEndIcon(drawable)
                        }
                    }
                })
        } else {
            textLinkButton.visibility = GONE
        }
    }

    private fun bindRating(entity: FirstReviewNudgeEntity) {
        applyRating(entity.rating)
        applyRatingLabel(entity.rating)
    }

    private fun removeButtons() {
        noActionView?.let {
            removeView(it)
        }
        doneView?.let {
            removeView(it)
        }
        writeView?.let { removeView(it) }
    }

    private fun assignButtons(entity: FirstReviewNudgeEntity) {
        // Each button VO fills a slot chosen by its action type. If two VOs share a type, the
        // later one wins.
        for (buttonVO in entity.getButtons()) {
            val buttonView = createButton(buttonVO)
            when (buttonVO.actionType) {
                ReviewNudgeButtonVO.ActionType.NO_ACTION -> noActionView = buttonView
                ReviewNudgeButtonVO.ActionType.WRITE -> writeView = buttonView
                ReviewNudgeButtonVO.ActionType.DONE -> doneView = buttonView
            }
        }
    }

    private fun layoutButtons(entity: FirstReviewNudgeEntity) {
        // Clears the previous bind's buttons before the current ones are placed.
        buttonLayout.removeAllViews()

        // Without a written review only the cancel button is shown
        if (entity.reviewId == null) {
            noActionView?.let {
                val marginLayoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                marginLayoutParams.topMargin = dpToPxRounded(context, 24)
                buttonLayout.addView(
                    it,
                    marginLayoutParams
                )
                it.setPadding(
                    0,
                    dpToPxRounded(context, 12),
                    0,
                    dpToPxRounded(context, 12)
                )
            }
        } else {
            // With a review, the cancel button is left out. The write button goes first with a 32
            // dp gap, and the done button follows 7 dp below it.
            noActionView?.let { buttonLayout.removeView(it) }

            writeView?.let {
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                layoutParams.topMargin = dpToPxRounded(context, 32)
                buttonLayout.addView(it, layoutParams)
            }

            doneView?.let {
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                layoutParams.topMargin = dpToPxRounded(context, 7)
                buttonLayout.addView(it, layoutParams)
            }
        }

        // With no buttons placed, the container gets a top margin of EMPTY_BUTTON_TOP_MARGIN dp
        // converted to pixels. With at least one button the margin is reset to 0. Either way this
        // applies only when the container's params are margin params.
        val count = buttonLayout.childCount
        val layoutParams = buttonLayout.layoutParams
        if (count == 0) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = Dp.toPixels(EMPTY_BUTTON_TOP_MARGIN, context)
            }
        } else {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = 0
            }
        }
    }

    /**
     * Maps viewType to a TextButton or ContainerButton and resolves the style by enum name with
     * valueOf, which throws IllegalArgumentException for a name matching no constant. Any other
     * viewType yields null, so that slot stays empty.
     */
    private fun createButton(buttonVO: ReviewNudgeButtonVO): View? {
        var buttonView: View? = null
        when (buttonVO.viewType) {
            "TEXT_BUTTON" -> {
                val textButton = TextButton.create(context, TextButton.Style.valueOf(buttonVO.style))
                textButton.setText(
                    SpannedUtil.toSpannableFromAttribute(textButton.context, buttonVO.title)
                )

                buttonView = textButton
            }

            "CONTAINER_BUTTON" -> {
                val containerButton =
                    ContainerButton.create(context, ContainerButton.Style.valueOf(buttonVO.style))
                containerButton.setText(
                    SpannedUtil.toSpannableFromAttribute(containerButton.context, buttonVO.title)
                )

                buttonView = containerButton
            }
        }
        return buttonView
    }

    private fun updateRating(rating: Float) {
        applyRating(rating)
        applyRatingLabel(rating)
    }

    private fun applyRating(rating: Float) {
        ratingBar.setRating(rating)
    }

    private fun applyRatingLabel(rating: Float) {
        val nudgeRateArray = context.resources.getStringArray(R.array.review_rating_label)
        // The label is picked by the rounded rating; e.g. with six labels, a rating of 2.6 passes
        // the size check and shows the label at index 3. When the check fails, the previous label
        // stays.
        if (nudgeRateArray.size > rating) {
            ratingLabel.setText(nudgeRateArray[rating.roundToInt()])
        }
    }

    private fun handleDoneAction(whoseEntity: FirstReviewNudgeEntity) {
        // Forwards first, then logs the done button's logging data; the logging happens even when
        // no proxy is set.
        firstReviewNudgeProxy?.value?.handleDoneAction(this, whoseEntity)
        ViewEventLogHelper.logClick(
            trackingLogger?.value,
            this,
            whoseEntity.getButton(ActionType.DONE)?.logging
        )
    }

    private fun handleCancelAction(whoseEntity: FirstReviewNudgeEntity) {
        // Cancel is only forwarded; no click is logged for it.
        firstReviewNudgeProxy?.value?.handleCancelAction(this, whoseEntity)
    }

    private fun handleWriteAction(whoseEntity: FirstReviewNudgeEntity) {
        firstReviewNudgeProxy?.value?.handleWriteAction(this, whoseEntity)
        val logger = trackingLogger?.value
        val buttonVO = whoseEntity.getButton(ActionType.WRITE)
        val logging = buttonVO?.logging
        // Only the first click schema is patched. starRating is overwritten only when the key
        // already exists, with the float rating as a string, e.g. "4.0".
        val mandatory = logging?.clickSchemas?.firstOrNull()?.mandatory
        if (mandatory != null) {
            if (mandatory["starRating"] != null) {
                mandatory["starRating"] = whoseEntity.updateRequestedRating.toString()
            }
        }

        ViewEventLogHelper.logClick(logger, this, logging)
    }

    private fun handleLanding(firstReviewNudgeEntity: FirstReviewNudgeEntity) {
        // Landing and logging use the entity's own loggingVO, not a button's.
        firstReviewNudgeNavigator?.value?.landing(firstReviewNudgeEntity)
        ViewEventLogHelper.logClick(trackingLogger?.value, this, firstReviewNudgeEntity.loggingVO)
    }

    private fun handleTextLinkClick(entity: FirstReviewNudgeEntity) {
        firstReviewNudgeProxy?.value?.handleReviewTextLinkClick(this, entity)
        ViewEventLogHelper.logClick(trackingLogger?.value, this, entity.textLinkButton?.logging)
    }

    private fun handleRatingChanged(entity: FirstReviewNudgeEntity) {
        firstReviewNudgeProxy?.value?.handleRatingChanged(this, entity)
        val logger = trackingLogger?.value
        val logging = entity.actionUrls?.logging
        val mandatory = logging?.clickSchemas?.firstOrNull()?.mandatory
        if (mandatory != null) {
            // Unlike the write path, score is set whenever a first schema exists. The value is the
            // rating truncated to an Int (4.5 becomes 4), or null when no rating was requested.
            mandatory["score"] = entity.updateRequestedRating?.toInt()
        }

        ViewEventLogHelper.logClick(logger, this, logging)
    }

    companion object {
        /**
         * This is in dp and is used only as the top margin of an empty button container.
         */
        const val EMPTY_BUTTON_TOP_MARGIN = 40
    }
}
