/*
 * Renders a seller feedback form: a title and seller header from a template, thumbs-up and
 * thumbs-down buttons, a chip survey, a free-text content line and an image attach strip. The host
 * calls setTemplate first so the guide texts exist, then bindSurveyQuestion, setComment or
 * setContent and setAttachments as data arrives. User actions go back only through the
 * OnSellerTemplateListener given to setTemplateListener, and are dropped while none is set.
 * detailExpanded is the shared state: the thumb buttons and
 * selectPositiveAnswer/selectNegativeAnswer write it, and updateContentText reads it to choose the
 * guide text.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.model.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.model.dto.QuestionVO
import com.telvilia.mobile.domain.review.model.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.model.dto.SellerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.SurveyAnswerVO
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewImageAttachView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class SellerFeedbackTemplateView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every view lookup is lazy, so none of these may be touched before init inflates the layout;
     * the first access after that finds and caches the view.
     */
    private val logoImageView: ImageView by lazy { findViewById(R.id.image_logo) as ImageView }
    private val titleTextView: TextView by lazy { findViewById(R.id.text_title) as TextView }

    private val sellerLayout: LinearLayout by lazy { findViewById(R.id.seller) as LinearLayout }
    private val sellerLogoImageView: ImageView by lazy { findViewById(R.id.image_seller_logo) as ImageView }
    private val sellerNameTextView: TextView by lazy { findViewById(R.id.text_seller_name) as TextView }
    private val messageTextView: TextView by lazy { findViewById(R.id.text_message) as TextView}

    private val thumbDownButton: AppCompatRadioButton by lazy { findViewById(R.id.button_thumb_down) as AppCompatRadioButton }
    private val thumbUpButton: AppCompatRadioButton by lazy { findViewById(R.id.button_thumb_up) as AppCompatRadioButton }

    private val chipSurveyView: ChipSurveyView by lazy { findViewById(R.id.view_chip_survey) as ChipSurveyView }

    private val directionTextView: TextView by lazy { findViewById(R.id.text_direction_message) as TextView }
    private val contentTextView: TextView by lazy { findViewById(R.id.text_feedback_content) as TextView }
    private val attachView: ReviewImageAttachView by lazy { findViewById(R.id.view_attach_image) as ReviewImageAttachView }

    private val detailLayout: LinearLayout by lazy { findViewById(R.id.layout_feedback_detail) as LinearLayout }

    /**
     * Null until the first thumb choice, so the first collapse or expand always runs and notifies;
     * afterwards true is the thumbs-up state and false the thumbs-down state.
     */
    private var detailExpanded: Boolean? = null
    private var listener: OnSellerTemplateListener? = null

    /**
     * Filled by setTemplate and shown as placeholder content while no text has been entered.
     */
    private var positiveGuideText: List<TextAttributeVO>? = null
    private var negativeGuideText: List<TextAttributeVO>? = null

    init {
        // Inflation must come first because the lazy view properties below resolve against the
        // inflated children.
        View.inflate(context, R.layout.review_view_seller_feedback_template, this)

        // Only the second padding argument uses the 4 dp value; the other three use 16 dp, each
        // converted to pixels for this view.
        val padding = Dp.toPx(this, 16)
        val paddingSmall = Dp.toPx(this, 4)

        attachView.setAttachPadding(padding, paddingSmall, padding, padding)
        attachView.setNewStyle(true)
        attachView.setAttachImageButton(true)

        attachView.setImageComponentItemClickListener(object : ReviewImageAttachView.OnImageComponentItemClickListener {
            override fun onItemClick(image: Any) {}
            override fun onAttachClick() = notifyAddImageRequested()
            // Deletion is reported through notifyImageSelected, which drops the event when the
            // item is not a ReviewVO.
            override fun onItemDelete(image: Any) = notifyImageSelected(image as? ReviewVO)
            override fun onCaptionClick2() {}
        })

        thumbDownButton.setOnClickListener { onThumbDownClick(it) }
        thumbUpButton.setOnClickListener { onThumbUpClick(it) }
        contentTextView.setOnClickListener(::onContentClick)

        chipSurveyView.setOnChipClickListener(object : ChipSurveyView.OnChipClickListener {
            override fun onChipItemClick(chip: ChipItem) {
                val selectedAnswer = SelectedAnswerVO(
                        chip.questionId, chip.answerId, chip.question, chip.text)

                // The callback is chosen from the chip's isSelected flag: true calls
                // onAnswerSelected with the second argument true, anything else calls
                // onAnswerDeselected.
                when (chip.isSelected) {
                    true -> listener?.onAnswerSelected(selectedAnswer, true)
                    else -> listener?.onAnswerDeselected(selectedAnswer)
                }
            }
        })
    }

    /**
     * Button taps use the default fromUser value of false; only selectNegativeAnswer and
     * selectPositiveAnswer pass true.
     */
    private fun onThumbDownClick(view: View) {
        collapseDetail()
    }

    private fun onThumbUpClick(view: View) {
        expandDetail()
    }

    private fun onContentClick(view: View) {
        notifyContentClicked()
    }


    /**
     * Hides the view when there is no image or no URL. A positive width and height are taken as dp
     * and written to the layout params, so 40 and 20 become the pixel sizes for 40 dp by 20 dp; if
     * either is zero or less the layout size is kept. The URL is then loaded and the view shown.
     */
    private fun bindImage(view: ImageView, image: ImageVO?) {
        if (image == null || image.url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }

        if (image.width > 0 && image.height > 0) {
            view.layoutParams = view.layoutParams.apply {
                width = Dp.toPx(this@SellerFeedbackTemplateView, image.width)
                height = Dp.toPx(this@SellerFeedbackTemplateView, image.height)
            }
        }

        ImageLoader.with(view.context)
                .load(image.url)
                .into(view)

        view.visibility = View.VISIBLE
    }

    private fun bindDescription(imageView: ImageView, textView: TextView,
                                description: ImageDescriptionVO) {

        // 이미지를 먼저 붙이고 내부에서 URL 을 판단한 후 visibility 처리한다.
        bindImage(imageView, description.image)
        WidgetUtil.setTextOrHide(textView, description.description)
    }

    private fun bindSellerDescription(imageView: ImageView, textView: TextView,
                                      parent: ViewGroup, description: ImageDescriptionVO) {
        bindDescription(imageView, textView, description)

        // 실제 view 상태값과 연동처리
        val visibility = when (imageView.visibility == View.VISIBLE || textView.visibility == View.VISIBLE) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        parent.visibility = visibility
    }

    private fun notifyAddImageRequested() {
        listener?.onAddImageRequested()
    }

    private fun notifyImageSelected(image: ReviewVO?) {
        if (image == null) return
        listener?.onImageSelected(image)
    }

    private fun notifyContentClicked() {
        listener?.onContentClicked()
    }

    private fun collapseDetail(fromUser: Boolean = false) {
        // Returns early when already in the thumbs-down state, so repeated taps send a single
        // onFeedbackTypeChanged(false, ...) notification.
        if (detailExpanded == false) return

        detailExpanded = false
        detailLayout.setVisible(true)
        listener?.onFeedbackTypeChanged(false, fromUser)
    }

    private fun expandDetail(fromUser: Boolean = false) {
        // Same guard for the thumbs-up state, so only the first tap notifies with true.
        if (detailExpanded == true) return

        detailExpanded = true
        detailLayout.setVisible(true)
        listener?.onFeedbackTypeChanged(true, fromUser)
    }

    /**
     * For null or empty content the placeholder follows detailExpanded: true uses
     * positiveGuideText, false or null uses negativeGuideText, and a missing guide list falls back
     * to the hint string resource. Non-empty content is shown as given.
     */
    private fun updateContentText(content: String?) {
        if (content.isNullOrEmpty()) {
            val text = when (detailExpanded) {
                true -> positiveGuideText
                else -> negativeGuideText
            }

            when {
                text == null -> contentTextView.text = context.getString(
                        R.string.customer_seller_feedback_hint)
                else -> contentTextView.text = SpannedUtil.fromTextAttributes(text)
            }
        } else {
            contentTextView.text = content
        }

        // The same emptiness test picks the colour: placeholder text gets rds_bluegray_500 and
        // real content rds_bluegray_600.
        val color = when (content.isNullOrEmpty()) {
            true -> com.telvilia.mobile.rds.elements.R.color.rds_bluegray_500
            else -> com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600
        }

        contentTextView.setTextColor(ContextCompat.getColor(context, color))
    }


    /**
     * A null title, seller or question message leaves the current views as they are rather than
     * clearing them, while both guide texts are overwritten on every call, with null too.
     */
    fun setTemplate(template: SellerFeedbackTemplateVO) {
        template.title?.let { bindDescription(logoImageView, titleTextView, it) }
        template.seller?.let {
            bindSellerDescription(sellerLogoImageView, sellerNameTextView, sellerLayout, it)
        }

        template.question?.questionMessage?.let {
            messageTextView.text = SpannedUtil.fromTextAttributes(it)
        }

        positiveGuideText = template.positiveSubQuestion?.contentGuideText
        negativeGuideText = template.negativeSubQuestion?.contentGuideText
    }

    fun setTemplateListener(listener: OnSellerTemplateListener) {
        this@SellerFeedbackTemplateView.listener = listener
    }

    fun setAttachments(attachment: List<ReviewVO>?) {
        attachView.items = attachment
    }

    fun setComment(content: CommentAnswerVO?) {
        updateContentText(content?.text)
    }

    fun setContent(content: String?) {
        updateContentText(content)
    }

    fun bindSurveyQuestion(question: QuestionVO, answer: SurveyAnswerVO) {
        // A question with no stored answers uses an empty map, so only distractor checked flags
        // can select chips.
        val selectedAnswersByQuestion =
                answer.multiChoice[question.questionId] ?: HashMap<String, SelectedAnswerVO>()

        // The question message is reduced to plain text once and copied into every chip so each
        // selection carries it; a null result becomes an empty string.
        val computedQuestionMessage = SpannedUtil.fromTextAttributes(question.questionMessage)?.toString() ?: ""

        val chipItems = ArrayList<ChipItem>()

        question.distractors?.forEach {
            // A chip is selected if its distractor is flagged checked or its id is a key in the
            // stored answers. For distractors a and b with only b stored and a unchecked, a is
            // shown unselected and b selected.
            val distractorSelected = it.checked
                    || selectedAnswersByQuestion.containsKey(it.id)

            val chipItem = ChipItem(question.questionId, it.id,
                    computedQuestionMessage, it.name, distractorSelected)

            chipItems.add(chipItem)
        }

        // Old chips are cleared before the new list is set, and the survey view is hidden when the
        // question has no distractors.
        chipSurveyView.clearItems()
        chipSurveyView.surveyItem = chipItems

        // question과 매칭되는 survey item 없으면 view 숨김 처리
        chipSurveyView.setVisible(chipItems.isNotEmpty())

        question.questionMessage?.let {
            directionTextView.text = SpannedUtil.fromTextAttributes(it)
        }
    }

    /**
     * Forces the thumbs-down state with fromUser true and checks that button; with a null question
     * it stops there.
     */
    fun selectNegativeAnswer(question: QuestionVO?) {
        collapseDetail(true)
        thumbDownButton.isChecked = true

        val questionMessage = SpannedUtil.fromTextAttributes(question?.questionMessage)?.toString() ?: ""
        if (question == null) return

        // Each pre-checked distractor is sent to the listener as a selection with flag false and
        // then unchecked, so a later bindSurveyQuestion marks it selected only if
        // answer.multiChoice holds it.
        for (distractor in question.distractors?.filter { it.checked } ?: emptyList()) {
            val answerVO = SelectedAnswerVO(question.questionId, distractor.id,
                    questionMessage, distractor.name)
            listener?.onAnswerSelected(answerVO, false)

            distractor.checked = false
        }
    }

    /**
     * Thumbs-up counterpart: sets the state with fromUser true and checks the button without
     * touching any survey answers.
     */
    fun selectPositiveAnswer() {
        expandDetail(true)
        thumbUpButton.isChecked = true
    }
}
