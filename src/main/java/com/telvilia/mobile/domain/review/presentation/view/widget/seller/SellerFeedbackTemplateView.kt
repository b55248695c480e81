/*
 * Renders a seller feedback card inside a review form and passes user actions to an
 * OnSellerTemplateListener. The card holds a thumbs up/down choice, a chip survey, a feedback text
 * area and two image attach strips. The host calls setTemplate first, which binds the header and
 * caches the guide and title rich texts. It then calls setDirectInputMode, setQuestion,
 * setAttachList and the setContent variants as data arrives. The thumbUpSelected state decides
 * which guide text, title and saved draft are shown, and switching thumbs saves the current draft
 * into one bucket before restoring the other. Margin helpers reshape the padding and margins for
 * different hosting containers.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode
import com.telvilia.mobile.domain.review.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.dto.QuestionVO
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.dto.SellerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.SurveyAnswerVO
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment
import com.telvilia.mobile.domain.review.presentation.view.widget.ChipItem
import com.telvilia.mobile.domain.review.presentation.view.widget.ChipSurveyView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewImageAttachView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmOverloads

/**
 * Custom card view with Hilt injection enabled. Hilt injects into views only when they are hosted
 * by a Hilt-enabled activity or fragment.
 */
@AndroidEntryPoint
class SellerFeedbackTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Views
    private val mainLayout by lazy { findViewById<LinearLayout>(R.id.main_layout) }
    /**
     * Each lazy lookup runs on its first access. init inflates the layout before touching any of
     * them, so findViewById resolves against the inflated children of this view.
     */
    private val logoImageView by lazy { findViewById<ImageView>(R.id.image_logo) }
    private val titleTextView by lazy { findViewById<TextView>(R.id.text_title) }
    private val sellerLayout by lazy { findViewById<LinearLayout>(R.id.seller) }
    private val titleContainer by lazy { findViewById<ViewGroup>(R.id.title_container) }
    private val sellerLogoImageView by lazy { findViewById<ImageView>(R.id.image_seller_logo) }
    private val sellerNameTextView by lazy { findViewById<TextView>(R.id.text_seller_name) }
    private val messageTextView by lazy { findViewById<TextView>(R.id.text_message) }
    private val thumbButtonsContainer by lazy { findViewById<ViewGroup>(R.id.thumb_buttons_container) }
    private val sellerFeedbackContentContainer by lazy { findViewById<ViewGroup>(R.id.seller_feedback_content_container) }
    private val feedbackContainerTitle by lazy { findViewById<TextView>(R.id.feedback_container_title) }
    private val thumbDownButton by lazy { findViewById<AppCompatRadioButton>(R.id.button_thumb_down) }
    private val thumbUpButton by lazy { findViewById<AppCompatRadioButton>(R.id.button_thumb_up) }
    private val chipSurveyView by lazy { findViewById<ChipSurveyView>(R.id.view_chip_survey) }
    private val directionTextView by lazy { findViewById<TextView>(R.id.text_direction_message) }
    private val contentTextView by lazy { findViewById<TextView>(R.id.text_feedback_content) }
    private val editFeedbackContent by lazy { findViewById<EditText>(R.id.edit_feedback_content) }
    private val attachView by lazy { findViewById<ReviewImageAttachView>(R.id.view_attach_image) }
    private val directInputModeAttachView by lazy { findViewById<ReviewImageAttachView>(R.id.direct_input_mode_view_attach_image) }

    // 노출 로그용 logging 정보
    private var logging: LoggingVO? = null

    /**
     * Every callback is invoked with ?., so events raised before setTemplateListener is called are
     * silently dropped.
     */
    private var listener: OnSellerTemplateListener? = null

    /**
     * Hidden until the first thumb selection; selectThumbUp and selectThumbDown both make it
     * visible.
     */
    private val detailLayout by lazy { findViewById<LinearLayout>(R.id.layout_feedback_detail) }

    /**
     * Every branch in this class tests == true, so null is treated like the down side: negative
     * guide text, downFeedbackText and the "DOWN" log value.
     */
    private var thumbUpSelected: Boolean? = null // null: 미선택, true: 좋아요, false: 아쉬워요

    // comment container 를 direct input mode 로 보여줄지 여부 (legacy 버튼 사용 시 true)
    private var directInputMode = false
    /**
     * Only setTemplate sets this, and only when the attach info does not use the legacy button.
     * Nothing here resets it, and while it is true setAttachList always shows
     * directInputModeAttachView.
     */
    private var attachViewHidden = false

    /**
     * Per-thumb drafts of the edit text. saveEditText writes the side being left, and
     * restoreEditText and applyContent read the side being entered.
     */
    private var upFeedbackText: String = ""
    private var downFeedbackText: String = ""

    /**
     * Cached by setTemplate. applyContent turns the guide lists into text or hints, and
     * refreshFeedbackTitle shows a title only when both title lists are non-null.
     */
    private var positiveGuideText: List<TextAttributeVO>? = null
    private var negativeGuideText: List<TextAttributeVO>? = null
    private var positiveTitleText: List<TextAttributeVO>? = null
    private var negativeTitleText: List<TextAttributeVO>? = null

    /**
     * When b is true, the container gets the edit background, starts disabled and receives a focus
     * listener that resizes the field and scrolls to it. When b is false, the plain log-only focus
     * listener from init is restored. Either way the earlier focus listener is replaced.
     */
    fun setEditMode(b: Boolean, scrollTo: (View) -> Unit) {
        if (b) {
            sellerFeedbackContentContainer.setBackgroundResource(R.drawable.selector_edit_text_bg)
            sellerFeedbackContentContainer.isEnabled = false
            setEditFocusListener(editFeedbackContent, sellerFeedbackContentContainer, scrollTo)
        } else {
            sellerFeedbackContentContainer.setBackgroundResource(R.drawable.common_bg_dialog_option)
            editFeedbackContent.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) reportEditTextClick("content")
            }
        }
    }

    /**
     * Height cap computed by adjustEditHeight. It stays -1 until a measurement succeeds, and
     * setEditFocusListener copies it into maxHeight whenever the field gains focus.
     */
    private var maxEditHeight = -1


    /**
     * The visibility of contentTextView decides the mode: read-only text when it is visible, the
     * editable field otherwise. setDirectInputMode sets that visibility, so call it first.
     */
    private fun applyContent(text: String?) {
        if (contentTextView.isVisible) {
            if (text.isNullOrEmpty()) {
                // Null selection picks negativeGuideText. With no guide for the side, the fallback
                // string resource is shown instead.
                val guideRichText = if (thumbUpSelected == true) positiveGuideText else negativeGuideText
                if (guideRichText != null) {
                    // SpannableString 이 CharSequence 를 구현하므로 할당 가능
                    contentTextView.text = SpannedUtil.buildSpannableList(context, guideRichText)
                } else {
                    // Fallback 문자열 리소스
                    contentTextView.text = context.getString(R.string.customer_seller_feedback_hint)
                }
            } else {
                contentTextView.text = text
            }

            // 입력 여부에 따라 텍스트 색상 변경
            val color = if (!text.isNullOrEmpty()) {
                ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600)
            } else {
                ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_500)
            }
            contentTextView.setTextColor(color)
        } else {
            // EditText 도 리스트 형태의 hint 를 지원 (SpannedUtil 사용)
            if (!text.isNullOrEmpty()) {
                editFeedbackContent.setText(text)
            } else {
                // 좋아요/아쉬워요 별로 저장된 입력 내용 복원
                val currentText = if (thumbUpSelected == true) {
                    upFeedbackText
                } else downFeedbackText

                // Only a non-empty draft overwrites the field, so an empty draft leaves whatever
                // text is already in the field.
                if (currentText.isNotEmpty()) editFeedbackContent.setText(currentText)

                val guideRichText = if (thumbUpSelected == true) positiveGuideText else negativeGuideText
                if (guideRichText != null) {
                    // The height is recalculated only on this branch. The plain string hint path
                    // keeps the current maxHeight.
                    editFeedbackContent.hint = SpannedUtil.buildSpannableList(context, guideRichText)
                    // Hint 설정 후 높이 재계산 (텍스트 길이 변경 가능성)
                    adjustEditHeight(editFeedbackContent)
                } else {
                    editFeedbackContent.hint = context.getString(R.string.customer_seller_feedback_hint)
                }
            }
        }
    }

    /**
     * EditText의 높이를 조정한다
     */
    private fun adjustEditHeight(editText: EditText) {
        // The measurement needs the parent width. If the field has not been laid out yet, or a
        // layout is pending, the work is deferred to the next layout pass.
        if (!ViewCompat.isLaidOut(editFeedbackContent) || editFeedbackContent.isLayoutRequested) {
            editFeedbackContent.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before measuring so the listener fires once. measure itself does not
                    // trigger another layout change.
                    v.removeOnLayoutChangeListener(this)
                    val measuredHeight = measureEditHeight(editText)
                    if (measuredHeight > 0) {
                        val defaultHeight = dpToPixels(240, context)
                        // The cap is the larger of the measured height and 240dp. For example, a
                        // measured 900px against 240dp at density 3 (720px) gives 900px; a
                        // measured 300px gives 720px.
                        editText.maxHeight = if (measuredHeight > defaultHeight) measuredHeight else defaultHeight
                        maxEditHeight = editText.maxHeight
                    }
                }
            })
        } else {
            val measuredHeight = measureEditHeight(editText)
            if (measuredHeight > 0) {
                val defaultHeight = dpToPixels(240, context)
                editText.maxHeight = if (measuredHeight > defaultHeight) measuredHeight else defaultHeight
                maxEditHeight = editText.maxHeight
            }
        }
    }

    init {
        // Inflates into this view itself. Every lazy view lookup below depends on this running
        // first.
        inflate(context, R.layout.review_view_seller_feedback_template, this)

        val padding16 = Dp.viewToPixels(this, 16)
        val padding4 = Dp.viewToPixels(this, 4)

        // ReviewImageAttachView 설정
        attachView.setAdditionalPaddings(padding16, padding4, padding16, padding16)
        attachView.setNewStyle(true)
        attachView.setAttachImageButton(true)

        // The inline strip gets no extra padding, unlike attachView's 16/4/16/16dp.
        directInputModeAttachView.setAdditionalPaddings(0, 0, 0, 0)
        directInputModeAttachView.setNewStyle(true)
        directInputModeAttachView.setAttachImageButton(true)
        directInputModeAttachView.setTextCaptionEndPadding(0)

        // Attach taps and deletions go to the listener. Enlarge and caption taps are ignored on
        // both strips.
        attachView.setImageComponentItemClickListener(object :
            ReviewImageAttachView.OnImageComponentItemClickListener {
            override fun onAttachImageButtonClick(attachmentSelectMode: AttachmentSelectMode) {
                notifyAttachButtonClicked(attachmentSelectMode)
            }

            override fun onEnlargeButtonClick(attachedImageModel: Any) {}

            override fun onDeleteButtonClick(attachedImageModel: Any) {
                // Only ReviewVO models are forwarded. Any other type becomes null here, and
                // notifyAttachedImageClicked drops it.
                notifyAttachedImageClicked(attachedImageModel as? ReviewVO)
            }

            override fun onDeleteFinished() {
                // Runs after a deletion so the layout can switch strips once the inline strip is
                // empty.
                updateAttachVisibility()
            }

            override fun onCaptionButtonClick() {}
        })

        // Same callbacks as attachView, so both strips report to the same listener methods.
        directInputModeAttachView.setImageComponentItemClickListener(object :
            ReviewImageAttachView.OnImageComponentItemClickListener {
            override fun onAttachImageButtonClick(attachmentSelectMode: AttachmentSelectMode) {
                notifyAttachButtonClicked(attachmentSelectMode)
            }

            override fun onEnlargeButtonClick(attachedImageModel: Any) {}

            override fun onDeleteButtonClick(attachedImageModel: Any) {
                notifyAttachedImageClicked(attachedImageModel as? ReviewVO)
            }

            override fun onDeleteFinished() {
                updateAttachVisibility()
            }

            override fun onCaptionButtonClick() {}
        })

        // User taps select with sendLog true. Programmatic selection goes through
        // showThumbUpChecked or submitCheckedAnswers with false.
        ClickHookDispatcher.setOnClickListener(thumbDownButton) { selectThumbDown(true) }
        ClickHookDispatcher.setOnClickListener(thumbUpButton) { selectThumbUp(true) }
        ClickHookDispatcher.setOnClickListener(contentTextView) {
            notifyInputFormClicked()
            reportEditTextClick("goToComment")
        }

        // SelectedAnswerVO is built from the chip. It is reported as selected or deselected
        // according to chipItem.isSelected at the time the listener runs.
        chipSurveyView.setOnChipClickListener(object : ChipSurveyView.OnChipClickListener {
            override fun onClick(chipItem: ChipItem) {
                val selectedAnswerVO = SelectedAnswerVO(
                    chipItem.questionId,
                    chipItem.answerId,
                    chipItem.question,
                    chipItem.text
                )
                if (chipItem.isSelected) {
                    listener?.onAnswerSelected(selectedAnswerVO, true)
                } else {
                    listener?.onAnswerDeselected(selectedAnswerVO)
                }
            }
        })

        // Default focus listener, which only logs. setEditMode replaces it.
        editFeedbackContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) reportEditTextClick("content")
        }

        // While the field can scroll in either direction, the parent is asked not to intercept
        // touches so the text scrolls inside the field. The request is released on ACTION_UP;
        // ACTION_MASK strips the pointer index bits before the compare.
        TouchHookDispatcher.setViewOnTouchListener(editFeedbackContent) { view: View, motionEvent: MotionEvent ->
            if (editFeedbackContent.canScrollVertically(1) || editFeedbackContent.canScrollVertically(-1)) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((motionEvent.action.and(MotionEvent.ACTION_MASK)) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles cursor
            // placement and scrolling.
            false
        }
    }

    private fun bindImage(imageView: ImageView, imageVO: ImageVO?) {
        // A null imageVO also yields a null url here, so both cases hide the image.
        if (imageVO?.url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            // The !! cannot fail, because a null imageVO took the branch above. Explicit sizing
            // applies only when both dp dimensions are positive; otherwise the layout's own size
            // is kept.
            if (imageVO!!.width > 0 && imageVO.height > 0) {
                val params = imageView.layoutParams
                params.width = Dp.viewToPixels(this, imageVO.width)
                params.height = Dp.viewToPixels(this, imageVO.height)
                imageView.layoutParams = params
            }
            ImageLoader.requesterFromContext(imageView.context)
                .load(imageVO.url)
                .into(imageView)
            imageView.visibility = View.VISIBLE
        }
    }

    private fun bindImageDescription(imageView: ImageView, textView: TextView, model: ImageDescriptionVO) {
        bindImage(imageView, model.image)
        WidgetUtil.setSpannableText(textView, model.description)
    }

    private fun bindImageSection(
        imageView: ImageView,
        textView: TextView,
        linearLayout: ViewGroup,
        model: ImageDescriptionVO
    ) {
        bindImageDescription(imageView, textView, model)
        // The container is shown if either child ended up visible, with the text visibility as
        // setSpannableText leaves it. A seller with no logo URL and no visible name hides the
        // whole row.
        linearLayout.visibility =
            if (imageView.visibility == View.VISIBLE || textView.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * A chip starts checked if its distractor is flagged checked or its id appears in
     * answer.multiChoice for this question. A missing entry falls back to an empty map, so only
     * the distractor flag counts.
     */
    fun setQuestion(question: QuestionVO?, answer: SurveyAnswerVO) {
        val checkedList = answer.multiChoice[question?.questionId] ?: HashMap()

        // Plain text of the question message, used as the question label on every chip. It is an
        // empty string when the builder returns null.
        val sQuestion =
            (SpannedUtil.buildSpannableList(context, question?.questionMessage) ?: "").toString()
        val chipItemList = mutableListOf<ChipItem>()
        question?.distractors?.forEach {
            chipItemList.add(
                ChipItem(
                    question.questionId, it.id, sQuestion, it.name,
                    if (it.checked) true else checkedList.containsKey(it.id)
                )
            )
        }
        // Clearing first prevents chips from a previous question from accumulating.
        chipSurveyView.clearItems()
        chipSurveyView.setSurveyItem(chipItemList)
        chipSurveyView.setVisible(chipItemList.isNotEmpty())
        if (question?.questionMessage != null) {
            directionTextView.setVisible()
            directionTextView.text = SpannedUtil.buildSpannableList(context, question.questionMessage)
        } else {
            directionTextView.setGone()
        }
    }

    /**
     * Forces the down side without a click log and checks the radio directly, because the
     * programmatic call does not go through the click hook.
     */
    fun submitCheckedAnswers(question: QuestionVO?) {
        selectThumbDown(false)
        thumbDownButton.isChecked = true

        val sQuestion =
            (SpannedUtil.buildSpannableList(context, question?.questionMessage) ?: "").toString()
        question?.distractors?.filter { it.checked }?.forEach { checkedDistractor ->
            val selectedAnswerVO =
                SelectedAnswerVO(question.questionId, checkedDistractor.id, sQuestion, checkedDistractor.name)
            listener?.onAnswerSelected(selectedAnswerVO, false)
            // Clearing the flag on the model means a second call does not resend the same answers,
            // and a later setQuestion no longer pre-checks them from this flag.
            checkedDistractor.checked = false
        }
    }

    /**
     * The thumb value is sent as "UP" only when up is selected; null and false both send "DOWN".
     */
    private fun reportEditTextClick(contentEditType: String) {
        listener?.onReviewEditTextClick(
            ClickReviewWriteAddComment.ReviewType.SR,
            if (thumbUpSelected == true) "UP" else "DOWN",
            "",
            contentEditType
        )
    }

    /**
     * Selects up without a click log and checks the radio itself, mirroring submitCheckedAnswers
     * for the down side.
     */
    fun showThumbUpChecked() {
        selectThumbUp(false)
        thumbUpButton.isChecked = true
    }

    /**
     * The order matters: the draft is saved under the old side before clearEditFocus wipes the
     * field, and restored only after the new side is set. Reselecting the current side returns
     * early, so no log or callback is repeated.
     */
    private fun selectThumbUp(sendLog: Boolean) {
        if (thumbUpSelected == true) return
        saveEditText()
        clearEditFocus()
        thumbUpSelected = true
        detailLayout.setVisible(true)
        restoreEditText()
        listener?.onThumbsClick(true, sendLog)
        // The exposure log uses the logging stored by setTemplate. It is sent only when one of the
        // content views is shown.
        if (contentTextView.isVisible || editFeedbackContent.isVisible) {
            ComponentLogFacade.sendExposureLogs(logging)
        }
    }

    /**
     * Mirror of selectThumbUp for the down side. On the first selection from null, saveEditText
     * files the current text under downFeedbackText.
     */
    private fun selectThumbDown(sendLog: Boolean) {
        if (thumbUpSelected == false) return
        saveEditText()
        clearEditFocus()
        thumbUpSelected = false
        detailLayout.setVisible(true)
        restoreEditText()
        listener?.onThumbsClick(false, sendLog)
        if (contentTextView.isVisible || editFeedbackContent.isVisible) {
            ComponentLogFacade.sendExposureLogs(logging)
        }
    }

    /**
     * Runs only in direct input mode. Restoring an empty draft clears the field.
     */
    private fun restoreEditText() {
        if (editFeedbackContent.isVisible) {
            if (thumbUpSelected == true) {
                editFeedbackContent.setText(upFeedbackText)
            } else {
                editFeedbackContent.setText(downFeedbackText)
            }
        }
    }

    private fun saveEditText() {
        if (editFeedbackContent.isVisible) {
            if (thumbUpSelected == true) {
                upFeedbackText = editFeedbackContent.text.toString()
            } else {
                downFeedbackText = editFeedbackContent.text.toString()
            }
        }
    }

    /**
     * Runs only when the field has focus. It closes the keyboard and empties the field;
     * saveEditText has already captured the text.
     */
    private fun clearEditFocus() {
        if (editFeedbackContent.hasFocus()) {
            editFeedbackContent.clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editFeedbackContent.windowToken, 0)
            editFeedbackContent.setText("")
        }
    }

    private fun notifyInputFormClicked() {
        listener?.onSellerInputFormClick(if (thumbUpSelected == true) "UP" else "DOWN")
    }

    private fun notifyAttachButtonClicked(attachmentSelectMode: AttachmentSelectMode) {
        listener?.onSellerAttachButtonClick(attachmentSelectMode)
    }

    /**
     * Passing null reaches the first or second branch of setAttachList. With attachViewHidden
     * false, the large attach strip returns once the inline strip has no items.
     */
    private fun updateAttachVisibility() {
        if (directInputModeAttachView.getItemCount() == 0) {
            setAttachList(null)
        }
    }

    private fun notifyAttachedImageClicked(attachedImageModel: ReviewVO?) {
        if (attachedImageModel != null) {
            listener?.onSellerAttachedImageClick(attachedImageModel)
        }
    }

    /**
     * The container's enabled state mirrors focus. On focus the field takes the cached cap and
     * scrolls into view. On blur the cap becomes at least 400dp.
     */
    private fun setEditFocusListener(
        editText: EditText,
        editTextContainer: View,
        scrollTo: (View) -> Unit
    ) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            editTextContainer.isEnabled = hasFocus
            if (hasFocus) {
                // Before adjustEditHeight has measured anything, maxEditHeight is still -1.
                editText.maxHeight = maxEditHeight
                reportEditTextClick("content")
                scrollTo(editTextContainer)
            } else {
                val measuredHeight = measureEditHeight(editText)
                if (measuredHeight > 0) {
                    // Example: maxEditHeight 900px against 400dp at density 3 (1200px) gives
                    // 1200px. The cap only changes when measuring succeeds; measureEditHeight has
                    // already reset maxHeight to Int.MAX_VALUE.
                    val defaultHeight = dpToPixels(400, editText.context)
                    editText.maxHeight = if (maxEditHeight > defaultHeight) maxEditHeight else defaultHeight
                }
            }
        }
    }

    /**
     * Measures the full text height at the width the field will get. That width is the parent
     * width minus the field's margins and horizontal padding; for example, 1080 − 0 − 0 − 48 − 48
     * = 984px.
     */
    private fun measureEditHeight(editText: EditText): Int {
        val parent = (editText.parent as? View)?.width ?: 0
        val margin = (editText.layoutParams as? ViewGroup.MarginLayoutParams)
        val availableWidth = parent - (margin?.marginStart ?: 0) - (margin?.marginEnd ?: 0) -
                editText.paddingLeft - editText.paddingRight
        if (availableWidth > 0) {
            // Removes the cap so measure reports the natural height rather than the current limit.
            // Callers then overwrite maxHeight.
            editText.maxHeight = Int.MAX_VALUE
            editText.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            return editText.measuredHeight
        }
        // -1 signals an unmeasurable width, such as a parent with zero width before layout. Every
        // caller skips updating the cap on a non-positive result.
        return -1
    }

    /**
     * Must run before the content setters and refreshFeedbackTitle, since those read the guide and
     * title lists cached here. Null template sections leave their views as they are.
     */
    fun setTemplate(template: SellerFeedbackTemplateVO) {
        template.title?.let { bindImageDescription(logoImageView, titleTextView, it) }
        template.seller?.let {
            bindImageSection(sellerLogoImageView, sellerNameTextView, sellerLayout, it)
        }
        template.question?.questionMessage?.let {
            messageTextView.text = SpannedUtil.buildSpannableList(context, it)
        }

        positiveGuideText = template.positiveSubQuestion?.contentGuideText
        negativeGuideText = template.negativeSubQuestion?.contentGuideText
        positiveTitleText = template.positiveSubQuestion?.titleRichText
        negativeTitleText = template.negativeSubQuestion?.titleRichText

        // Without attach info, both directInputMode and attachViewHidden keep their previous
        // values.
        template.attachImageInfo?.let { attachImageInfo ->
            if (attachImageInfo.useLegacyButton) {
                // Only sets the flag. Swapping the text view for the edit text happens in
                // setDirectInputMode.
                directInputMode = true
                attachImageInfo.attachSelectMode?.let {
                    attachView.setAttachSelectMode(it)
                }
            } else {
                // Hides the large strip permanently and drops the container's bottom margin to 0.
                attachViewHidden = true
                attachView.setGone()
                val params = sellerFeedbackContentContainer?.layoutParams as? MarginLayoutParams
                if (params != null) {
                    params.bottomMargin = 0
                    sellerFeedbackContentContainer.layoutParams = params
                }
            }
            // The inline strip receives the attach info in both cases.
            directInputModeAttachView.setAttachImageInfoVO(attachImageInfo)
        }

        logging = template.logging
    }

    /**
     * The three setters differ only in parameter type. Each re-renders the content and then the
     * title for the current thumb.
     */
    fun setCommentAnswer(commentAnswerVO: CommentAnswerVO?) {
        applyContent(commentAnswerVO?.text)
        refreshFeedbackTitle()
    }

    fun setContentText(contentText: String?) {
        applyContent(contentText)
        refreshFeedbackTitle()
    }

    fun setContent(content: String) {
        applyContent(content)
        refreshFeedbackTitle()
    }

    /**
     * Null selection shows the negative title. If either side's title is missing, the header is
     * hidden rather than showing one side only.
     */
    fun refreshFeedbackTitle() {
        val positiveTitle = positiveTitleText
        val negativeTitle = negativeTitleText

        if (positiveTitle != null && negativeTitle != null) {
            feedbackContainerTitle.setVisible()
            if (thumbUpSelected == true) {
                feedbackContainerTitle.renderRichTextWithFlag(positiveTitle)
            } else {
                feedbackContainerTitle.renderRichTextWithFlag(negativeTitle)
            }
        } else {
            feedbackContainerTitle.setGone()
        }
    }

    fun setTemplateListener(listener: OnSellerTemplateListener) {
        this.listener = listener
    }

    /**
     * Switches between the tappable read-only text and the inline editor. It also sets the
     * container's bottom margin (0 or 16dp) and its stroke color.
     */
    fun setDirectInputMode(enabled: Boolean) {
        directInputMode = enabled
        contentTextView.isVisible = !directInputMode
        editFeedbackContent.isVisible = directInputMode

        if (directInputMode) {
            val layoutParams = sellerFeedbackContentContainer?.layoutParams as? MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.bottomMargin = 0
                sellerFeedbackContentContainer.layoutParams = layoutParams
            }
            // The stroke changes only if the current background is a GradientDrawable. It applies
            // to whatever background is set at call time, so the call order relative to
            // setEditMode matters.
            val bgColor = ContextCompat.getColor(context, R.color.rds_bluegray_300)
            (sellerFeedbackContentContainer?.background as? GradientDrawable)?.setStroke(dpToPixels(1, context), bgColor)
        } else {
            val layoutParams = sellerFeedbackContentContainer?.layoutParams as? MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.bottomMargin = dpToPixels(16, context)
                sellerFeedbackContentContainer.layoutParams = layoutParams
            }
            val bgColor = WidgetUtil.parseColor("#CCCCCC")
            (sellerFeedbackContentContainer?.background as? GradientDrawable)?.setStroke(dpToPixels(1, context), bgColor)
        }
    }

    /**
     * An empty or null list shows the large attach strip unless it was hidden by setTemplate, even
     * in direct input mode. A non-empty list goes to the inline strip in direct input mode or when
     * hidden, and to the large strip otherwise.
     */
    fun setAttachList(list: List<ReviewVO>?) {
        when {
            list.isNullOrEmpty() && !attachViewHidden -> {
                attachView.visibility = View.VISIBLE
                attachView.setImageList(list)
                directInputModeAttachView.visibility = View.GONE
            }
            directInputMode || attachViewHidden -> {
                attachView.visibility = View.GONE
                directInputModeAttachView.visibility = View.VISIBLE
                directInputModeAttachView.setImageList(list)
            }
            else -> {
                attachView.visibility = View.VISIBLE
                attachView.setImageList(list)
                directInputModeAttachView.visibility = View.GONE
            }
        }
    }

    /**
     * margin is in dp. It sets the outer horizontal padding and the start margin of the inner
     * rows, so that padding plus inner margin totals 64dp.
     */
    fun setBottomAreaMargin(margin: Int) {
        // Example: margin 16 gives 16dp padding and a 48dp start margin. A margin above 64 makes
        // this value negative.
        val secondaryMargin = 64 - margin
        WidgetUtil.setLeftPadding(mainLayout, dpToPixels(margin, context))
        WidgetUtil.setRightPadding(mainLayout, dpToPixels(margin, context))

        reusableFun(logoImageView, 0, dpToPixels(8, context)) { params ->
            params.marginStart = 0
            params.marginEnd = dpToPixels(8, context)
            logoImageView.layoutParams = params
        }

        reusableFun(titleContainer, 0, 0) { params ->
            params.marginStart = 0
            params.marginEnd = 0
            titleContainer.layoutParams = params
        }

        reusableFun(sellerLayout, dpToPixels(secondaryMargin, context), 0) { params ->
            params.marginStart = dpToPixels(secondaryMargin, context)
            params.marginEnd = 0
            sellerLayout.layoutParams = params
        }

        reusableFun(messageTextView, dpToPixels(secondaryMargin, context), 0) { params ->
            params.marginStart = dpToPixels(secondaryMargin, context)
            params.marginEnd = 0
            messageTextView.layoutParams = params
        }

        reusableFun(chipSurveyView, dpToPixels(secondaryMargin, context), 0) { params ->
            params.marginStart = dpToPixels(secondaryMargin, context)
            params.marginEnd = 0
            chipSurveyView.layoutParams = params
        }

        reusableFun(feedbackContainerTitle, dpToPixels(secondaryMargin, context), 0) { params ->
            params.marginStart = dpToPixels(secondaryMargin, context)
            params.marginEnd = 0
            feedbackContainerTitle.layoutParams = params
        }

        reusableFun(directionTextView, dpToPixels(secondaryMargin, context), 0) { params ->
            params.marginStart = dpToPixels(secondaryMargin, context)
            params.marginEnd = 0
            directionTextView.layoutParams = params
        }

        reusableFun(thumbButtonsContainer, dpToPixels(secondaryMargin, context), 0) { params ->
            params.marginStart = dpToPixels(secondaryMargin, context)
            params.marginEnd = 0
            thumbButtonsContainer.layoutParams = params
        }

        reusableFun(sellerFeedbackContentContainer, 0, 0) { params ->
            params.marginStart = 0
            params.marginEnd = 0
            sellerFeedbackContentContainer.layoutParams = params
        }
    }

    /**
     * Clears the padding and margins on the header, seller row, message, detail layout and thumb
     * row. The chip survey, direction text, feedback title and content container keep whatever
     * setBottomAreaMargin gave them.
     */
    fun resetMarginsToZero() {
        val zeroPx = dpToPixels(0, context)
        WidgetUtil.setLeftPadding(mainLayout, zeroPx)
        WidgetUtil.setRightPadding(mainLayout, zeroPx)

        reusableFun(logoImageView, zeroPx, dpToPixels(8, context)) { params ->
            params.marginStart = zeroPx
            params.marginEnd = dpToPixels(8, context)
            logoImageView.layoutParams = params
        }

        reusableFun(titleContainer, zeroPx, zeroPx) { params ->
            params.marginStart = zeroPx
            params.marginEnd = zeroPx
            titleContainer.layoutParams = params
        }

        reusableFun(sellerLayout, zeroPx, zeroPx) { params ->
            params.marginStart = zeroPx
            params.marginEnd = zeroPx
            sellerLayout.layoutParams = params
        }

        reusableFun(messageTextView, zeroPx, zeroPx) { params ->
            params.marginStart = zeroPx
            params.marginEnd = zeroPx
            messageTextView.layoutParams = params
        }

        reusableFun(detailLayout, zeroPx, zeroPx) { params ->
            params.marginStart = zeroPx
            params.marginEnd = zeroPx
            detailLayout.layoutParams = params
        }

        reusableFun(thumbButtonsContainer, zeroPx, zeroPx) { params ->
            params.marginStart = zeroPx
            params.marginEnd = zeroPx
            thumbButtonsContainer.layoutParams = params
        }
    }

    /**
     * Skips null views and views whose params are not MarginLayoutParams. Setting margins on the
     * params object alone does not relayout, so each block reassigns layoutParams to apply them.
     */
    private fun <T : View> reusableFun(view: T?, start: Int, end: Int, block: (MarginLayoutParams) -> Unit) {
        (view?.layoutParams as? MarginLayoutParams)?.let { params ->
            params.marginStart = start
            params.marginEnd = end
            block(params)
        }
    }

    /**
     * Null when the editor is hidden or empty, so callers get either non-empty typed text or
     * nothing.
     */
    val editTextContent: String?
        get() = if (editFeedbackContent.isVisible) editFeedbackContent.text?.toString()?.takeIf { it.isNotEmpty() } else null
}
