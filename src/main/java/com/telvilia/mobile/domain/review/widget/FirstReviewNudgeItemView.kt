/*
 * Renders a review nudge card from a FirstReviewNudgeEntity: a title, product image and name, an
 * optional text-link button, a star rating with a text label, optional survey questions and a row
 * of action buttons. setData binds the entity first and then wires listeners, so the action
 * buttons built during binding are the ones that get click handlers. Rating and survey input write
 * back into the entity (updateRequestedRating, doneSurveyMap, reviewId, button isGone flags), and
 * updateButtonLayout rebuilds the button row from that state. User actions are reported as
 * ViewEvents through the optional ViewEventSender, and click logs go through ViewEventLogHelper.
 */
package com.telvilia.mobile.domain.review.widget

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

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity.ReviewNudgeButtonVO
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity.TextLinkButtonVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPx

import kotlin.math.roundToInt

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that Android view
 * inflation and code use; all of them delegate to LinearLayout.
 */
class FirstReviewNudgeItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up lazily on first use, which comes after init has inflated the
     * layout into this view, so findViewById can find them.
     */
    private val productImageView: ImageView by lazy {
        findViewById(R.id.image_product)
    }
    private val productNameTextView: TextView by lazy {
        findViewById(R.id.text_product_name)
    }
    private val ratingBar: RatingBar by lazy {
        findViewById(R.id.rating_bar_fold)
    }
    private val ratingTitleTextView: TextView by lazy {
        findViewById(R.id.rating_title)
    }
    private val ratingLabel: TextView by lazy {
        findViewById(R.id.rating_label)
    }
    private val surveyContainer: LinearLayout by lazy {
        findViewById(R.id.survey_container)
    }
    private val textLinkButton: TextButton by lazy {
        findViewById(R.id.text_link_button)
    }
    /**
     * Assigned eagerly in init right after inflate; it must not be read before the layout is
     * inflated.
     */
    private val buttonLayout: LinearLayout
    private val titleTextView: TextView by lazy {
        findViewById(R.id.text_title)
    }

    /**
     * Null until setViewEventSender is called; every ViewEvent send uses a safe call, so no events
     * are sent while it is null.
     */
    private var viewEventSender: ViewEventSender? = null

    /**
     * Action buttons built by createButtons; they persist across binds and are replaced only when
     * a new entity has a button of the same action type.
     */
    private var noActionButton: View? = null

    private var writeButton: View? = null

    private var doneButton: View? = null

    private var disabledButton: View? = null

    /**
     * Question count from the last bound survey list, compared against answered entries in
     * refreshAfterSurvey; unchanged when an entity has no question list.
     */
    private var surveyQuestionCount = 0

    init {
        // Full width and content height, so the card fills its row and sizes to what it shows.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Inflates the card layout with this LinearLayout as the parent, so its views become
        // children of this view.
        inflate(context, R.layout.item_first_review_nudge, this)

        buttonLayout = findViewById(R.id.buttonLayout)
    }

    fun setData(item: CommonListEntity?) {
        // Null or any other entity type is ignored and leaves the previous binding on screen.
        if (item !is FirstReviewNudgeEntity) return

        val entity = item

        bindEntity(entity)

        // Must follow bindEntity, which creates the action buttons this step attaches listeners
        // to.
        setOnClickListeners(entity)
    }

    fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.viewEventSender = viewEventSender
    }

    private fun setOnClickListeners(entity: FirstReviewNudgeEntity) {
        // Both the product image and the name lead to the same landing event.
        productImageView.setOnClickListener { v -> sendLandingEvent(entity) }
        productNameTextView.setOnClickListener { v -> sendLandingEvent(entity) }
        textLinkButton.setOnClickListener { v -> sendTextLinkEvent(entity) }
        // Only user input is handled; programmatic updates such as setRatingValue on a later
        // rebind report fromUser false and are skipped.
        ratingBar.setOnRatingBarChangeListener { bar, rating, fromUser ->
            if (fromUser) {
                // The entity's rating is stored before handleRatingChange because that method
                // reads updateRequestedRating for logging and for the survey completeness check.
                setRatingAndLabel(rating)
                entity.updateRequestedRating = rating
                handleRatingChange(entity)
            }
        }
        // Each button field is null when the entity had no button of that type; the disabled
        // button never gets a click listener.
        noActionButton?.run {
            setOnClickListener { sendCancelEvent(entity) }
        }
        writeButton?.run {
            setOnClickListener { sendWriteEvent(entity) }
        }
        doneButton?.run {
            setOnClickListener { sendDoneEvent(entity) }
        }

    }

    private fun bindEntity(entity: FirstReviewNudgeEntity) {

        // A non-empty nudge title, as judged by VOUtil, takes precedence over the generic title
        // attributes.
        if (!VOUtil.isEmpty(entity.getNudgeTitle())) {
            WidgetUtil.setRdsText(titleTextView, entity.getNudgeTitle())
        } else {
            WidgetUtil.setTextAttributes(titleTextView, entity.getTitle())
        }

        ImageLoader.get()
                .load(entity.getImage())
                .into(productImageView)

        WidgetUtil.setTextAttributes(productNameTextView, entity.getProductTitle())

        bindTextLinkButton(entity.getTextLinkButton())

        bindRating(entity)

        // Old buttons are detached before new ones are created, then updateButtonLayout places the
        // current ones according to reviewId and the isGone flags.
        removeButtonViews()

        createButtons(entity)

        updateButtonLayout(entity)

        // Surveys are bound last because their listener can call updateButtonLayout, which uses
        // the buttons created above.
        bindSurveyQuestions(entity)
    }

    private fun removeButtonViews() {
        noActionButton?.run {
            removeView(this)
        }
        doneButton?.run {
            removeView(this)
        }
        writeButton?.run {
            removeView(this)
        }
        disabledButton?.run {
            removeView(this)
        }
    }

    /**
     * Only the two view types are built; any other viewType returns null. style must match a Style
     * enum constant name, since valueOf throws IllegalArgumentException otherwise.
     */
    private fun createButton(buttonVO: ReviewNudgeButtonVO): View? {
        var button: View? = null

        if ("TEXT_BUTTON" == buttonVO.viewType) {
            button = TextButton.create(context, TextButton.Style.valueOf(buttonVO.style)).apply {
                text = SpannedUtil.toSpanned(buttonVO.title)
            }
        } else if ("CONTAINER_BUTTON" == buttonVO.viewType) {
            button = ContainerButton.create(context, ContainerButton.Style.valueOf(buttonVO.style)).apply {
                text = SpannedUtil.toSpanned(buttonVO.title)
            }
        }
        return button
    }

    private fun createButtons(entity: FirstReviewNudgeEntity) {
        entity.getButtons().forEach { buttonVO ->

            val button = createButton(buttonVO)

            // A later button with the same action type overwrites an earlier one; other action
            // types are dropped.
            when (buttonVO.actionType) {
                ActionType.NO_ACTION -> noActionButton = button
                ActionType.WRITE -> writeButton = button
                ActionType.DONE -> doneButton = button
                // Created non-interactive; whether it shows depends only on the DISABLED button's
                // isGone flag.
                ActionType.DISABLED -> {
                    disabledButton = button
                    disabledButton?.run {
                        isEnabled = false
                    }
                }
                else -> {}
            }
        }
    }

    private fun bindTextLinkButton(textLinkButtonVO: TextLinkButtonVO?) {
        // With no text link the button is hidden entirely.
        if (textLinkButtonVO != null) {
            textLinkButtonVO.run {
                textLinkButton.visibility = View.VISIBLE
                textLinkButton.text = SpannedUtil.fromTextAttributes(text)

                // The end icon downloads asynchronously and is attached when the bitmap arrives;
                // bounds match the bitmap's pixel size so the drawable has a draw area. A null
                // bitmap leaves the icon unchanged.
                ImageLoader.with(context)
                        .load(endIcon)
                        .download(object : ImageDownLoadBitmapListener {
                            override fun onDownloaded(bitmap: Bitmap?) {
                                bitmap?.let {
                                    val drawable: Drawable = BitmapDrawable(context.resources, bitmap).apply {
                                        setBounds(0, 0, bitmap.width, bitmap.height)
                                    }
                                    textLinkButton.endIcon = drawable
                                }
                            }
                        })
            }
        } else {
            textLinkButton.visibility = View.GONE
        }
    }

    private fun bindRating(entity: FirstReviewNudgeEntity) {
        setRatingValue(entity.rating)
        updateRatingLabel(entity.rating)
        setStarRatingTitle(entity.ratingTitle)
    }

    private fun bindSurveyQuestions(entity: FirstReviewNudgeEntity) {
        // Cleared first so a rebind never stacks survey views from the previous entity; with a
        // null question list the container stays empty and nothing else here runs.
        surveyContainer.removeAllViews()
        val questions: List<ReviewSurveyQuestionListVO> = entity.getReviewSurveyQuestionList() ?: return

        surveyQuestionCount = questions.size

        questions.forEach { question ->
            val surveyView = MultiChoiceChipSurveyView(context, question)
            surveyView.setOnSurveyAnswerListener { type, questionIndex, answerValue ->
                entity.doneSurveyMap[questionIndex] = answerValue
                refreshAfterSurvey(entity)
            }
            surveyContainer.addView(surveyView)
        }
    }

    // A placeholder review id switches the layout to the write/disabled buttons;
    // the write button shows only once every question is answered and a rating is set.
    private fun refreshAfterSurvey(entity: FirstReviewNudgeEntity) {
        // Example: with 3 questions, answers for indices 0 and 2 and a rating set, size 2 is below
        // 3, so WRITE stays gone and DISABLED shows; answering index 1 brings the size to 3 and
        // swaps them.
        if (entity.doneSurveyMap.size >= surveyQuestionCount &&
                entity.updateRequestedRating != null) {
            entity.reviewId = "fakeId"
            entity.getButton(ActionType.WRITE)?.isGone = false
            entity.getButton(ActionType.DISABLED)?.isGone = true
            updateButtonLayout(entity)
        } else {
            entity.reviewId = "fakeId"
            entity.getButton(ActionType.WRITE)?.isGone = true
            entity.getButton(ActionType.DISABLED)?.isGone = false
            updateButtonLayout(entity)
        }
    }

    private fun handleRatingChange(entity: FirstReviewNudgeEntity) {
        // Without a survey a rating change is reported at once as an event plus a click log; with
        // a survey only the buttons are refreshed.
        if (entity.reviewSurveyQuestionList == null) {
            viewEventSender?.send(ViewEvent("review_nudge_rating_changed", this, entity, -1))

            // The chosen score goes into the click log
            entity.actionUrls?.logging?.run {
                // Writes the score into the last click schema's mandatory map as a truncated
                // integer, so a rating of 3.5 is logged as 3.
                clickSchemas?.lastOrNull()?.mandatory?.set("score", entity.updateRequestedRating?.toInt())
            }

            ViewEventLogHelper.sendClickLog(viewEventSender, this, entity.actionUrls?.logging)
        } else {
            refreshAfterSurvey(entity)
        }
    }

    private fun updateButtonLayout(entity: FirstReviewNudgeEntity) {
        // The row is rebuilt from scratch on each call, so repeated calls after survey answers do
        // not duplicate buttons.
        buttonLayout.removeAllViews()
        // With no review id only the no-action button shows, with a 24dp top margin and 12dp
        // vertical padding.
        if (entity.reviewId == null) {
            noActionButton?.run {
                val params = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT).apply {
                    topMargin = context.dpToPx(24)
                }
                buttonLayout.addView(this, params)
                setPadding(0, context.dpToPx(12), 0, context.dpToPx(12))
            }
        } else {
            noActionButton?.run {
                buttonLayout.removeView(this)
            }
            writeButton?.run {
                // The test is != true, so a missing WRITE button VO or a null flag still shows the
                // view.
                if (entity.getButton(ActionType.WRITE)?.isGone != true) {
                    val params = LinearLayout.LayoutParams(MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)).apply {
                        topMargin = context.dpToPx(entity.getTopButtonMarginTop())
                    }
                    buttonLayout.addView(this, params)
                }
            }

            // The done button is added whenever it exists, 7dp below the button above it.
            doneButton?.run {
                val params = LinearLayout.LayoutParams(MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)).apply {
                    topMargin = context.dpToPx(7)
                }
                buttonLayout.addView(this, params)
            }

            disabledButton?.run {
                if (entity.getButton(ActionType.DISABLED)?.isGone != true) {
                    val params = LinearLayout.LayoutParams(MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)).apply {
                        topMargin = context.dpToPx(entity.getTopButtonMarginTop())
                    }
                    buttonLayout.addView(this, params)
                }
            }
        }
        // An empty row gets an EMPTY_BUTTON_TOP_MARGIN (40dp) top margin, otherwise zero; nothing
        // changes unless the row's params are MarginLayoutParams.
        if (buttonLayout.childCount == 0) {
            (buttonLayout.layoutParams as? MarginLayoutParams)?.topMargin = Dp.toPx(EMPTY_BUTTON_TOP_MARGIN, context)
        } else {
            (buttonLayout.layoutParams as? MarginLayoutParams)?.topMargin = 0
        }

    }

    private fun sendWriteEvent(entity: FirstReviewNudgeEntity) {
        viewEventSender?.send(ViewEvent("review_nudge_write", this, entity, -1))
        entity.getButton(ActionType.WRITE)?.logging?.run {
            // starRating is overwritten only when the schema already carries that key, with the
            // rating's string form, for example "4.0".
            clickSchemas?.lastOrNull()?.mandatory?.let { mandatory ->
                if (mandatory["starRating"] != null) {
                    mandatory["starRating"] = entity.updateRequestedRating.toString()
                }
            }
        }
        ViewEventLogHelper.sendClickLog(viewEventSender, this, entity.getButton(ActionType.WRITE)?.logging)
    }

    private fun sendCancelEvent(entity: FirstReviewNudgeEntity) {
        viewEventSender?.send(ViewEvent("review_nudge_canceled", this, entity, -1))
    }

    private fun sendDoneEvent(entity: FirstReviewNudgeEntity) {
        viewEventSender?.send(ViewEvent("review_nudge_done", this, entity, -1))
        ViewEventLogHelper.sendClickLog(viewEventSender, this, entity.getButton(ActionType.DONE)?.logging)
    }

    private fun sendTextLinkEvent(entity: FirstReviewNudgeEntity) {
        viewEventSender?.send(ViewEvent("FIRST_REVIEW_TEXT_LINK_VIEW_EVENT", this, entity, -1))
        ViewEventLogHelper.sendClickLog(viewEventSender, this, entity.getTextLinkButton()?.logging)
    }

    private fun sendLandingEvent(entity: FirstReviewNudgeEntity) {
        // Uses the entity's own logging VO, shared by image and name clicks.
        viewEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, this, entity, -1))
        ViewEventLogHelper.sendClickLog(viewEventSender, this, entity.getLoggingVO())
    }

    private fun setRatingValue(rating: Float) {
        ratingBar.rating = rating
    }

    /**
     * The rating is rounded to the nearest label index, so 2.5 picks labels[3]; the label changes
     * only when the array size exceeds the rating, otherwise the old text stays.
     */
    private fun updateRatingLabel(rating: Float) {
        val labels = context.resources.getStringArray(R.array.review_rating_label)
        if (labels.size > rating) {
            ratingLabel.text = labels[(rating).roundToInt()]
        }
    }

    private fun setStarRatingTitle(ratingTitle: List<TextAttributeVO>?) {
        WidgetUtil.setSpannedText(ratingTitleTextView, SpannedUtil.fromTextAttributes(ratingTitle))
    }

    /**
     * Used for user input; unlike bindRating it leaves the rating title untouched.
     */
    private fun setRatingAndLabel(rating: Float) {
        setRatingValue(rating)
        updateRatingLabel(rating)
    }

    companion object {
        /**
         * Top margin in dp given to the button row when it has no children.
         */
        const val EMPTY_BUTTON_TOP_MARGIN = 40
    }
}
