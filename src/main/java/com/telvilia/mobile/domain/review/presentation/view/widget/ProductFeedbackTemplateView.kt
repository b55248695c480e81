/*
 * Builds the product review form shown in a review-writing screen. The form has a header (logo,
 * title, product thumbnail and name), a rating bar, required and optional survey containers, and
 * title and content inputs that can sit above or below the content box. It also has two
 * image-attach lists, a disclaimer and an incentive nudge. `setTemplate` binds server data and
 * sets the mode flags (`directInputMode`, `attachImageInputEnabled`, `hasRequiredSurvey`,
 * `incentiveNudge`); later calls such as `setAttachImages`, `applyRating` and the nudge checks
 * read these flags to decide which views show. User actions go out through
 * `OnProductTemplateListener`, and the host reads results back with `getEditTextContent`,
 * `getRating` and `getSurveyAnswers`. Calls that touch the title act on whichever position
 * `setTitleContainerPosition` chose last.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode
import com.telvilia.mobile.domain.review.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.dto.IncentiveNudgeVO
import com.telvilia.mobile.domain.review.dto.ProductFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.ReviewImageVO
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.dto.TemplateEditType
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewQualityQnaImpression
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.domain.review.R as ReviewR

import kotlin.jvm.JvmOverloads
import kotlin.math.max

class ProductFeedbackTemplateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Every child view is resolved lazily on first access. This only works because `init` inflates
     * the layout into this `FrameLayout` before any of these properties is read.
     */
    private val mainLayout by lazy { findViewById<LinearLayout>(ReviewR.id.main_layout) }
    private val logoImageView by lazy { findViewById<ImageView>(ReviewR.id.image_logo) }
    private val titleTextView by lazy { findViewById<TextView>(ReviewR.id.text_title) }
    private val thumbnailImageView by lazy { findViewById<ImageView>(ReviewR.id.image_thumbnail) }
    private val productNameTextView by lazy { findViewById<TextView>(ReviewR.id.text_product_name) }
    private val thumbnailContainer by lazy { findViewById<View>(ReviewR.id.thumbnail_container) }
    private val feedbackContainerTitle by lazy { findViewById<TextView>(ReviewR.id.feedback_container_title) }
    private val ratingBarTitle by lazy { findViewById<TextView>(ReviewR.id.text_message) }
    private val ratingBar by lazy { findViewById<RatingBar>(ReviewR.id.rating_bar) }
    /**
     * The required and optional survey containers share the same listeners. `setTemplate` splits
     * the questions between them by each question's `isRequired` flag.
     */
    private val requiredSurveyView by lazy { findViewById<ReviewSurveyContainerView>(ReviewR.id.view_survey_required) }
    private val surveyView by lazy { findViewById<ReviewSurveyContainerView>(ReviewR.id.view_survey) }
    private val surveyTextDescription by lazy { findViewById<TextView>(ReviewR.id.text_description) }
    private val contentTextView by lazy { findViewById<TextView>(ReviewR.id.text_feedback_content) }
    private val editFeedbackContent by lazy { findViewById<EditText>(ReviewR.id.edit_feedback_content) }
    // 상단 제목 (기본: 컨테이너 위)
    private val feedbackTitleContainer by lazy { findViewById<ViewGroup>(ReviewR.id.feedback_title_container) }
    /**
     * The top title input. When it loses focus it is swapped for `textFeedbackTitleTruncated`, but
     * its `text` remains the source that `getEditTextContent` reads.
     */
    private val editFeedbackTitle by lazy { findViewById<EditText>(ReviewR.id.edit_feedback_title) }
    private val titleCharCountTextView by lazy { findViewById<TextView>(ReviewR.id.text_feedback_title_char_count) }
    private val textFeedbackTitleTruncated by lazy { findViewById<TextView>(ReviewR.id.text_feedback_title_truncated) }
    // 하단 제목 (새 디자인: 컨테이너 아래)
    private val feedbackTitleContainerUnderContent by lazy { findViewById<ViewGroup>(ReviewR.id.feedback_title_container_under_content) }
    /**
     * The under-content set mirrors the top set view for view. `setShowTitleUnderContent` shows
     * exactly one of the two sets.
     */
    private val editFeedbackTitleUnderContent by lazy { findViewById<EditText>(ReviewR.id.edit_feedback_title_under_content) }
    private val titleCharCountTextViewUnderContent by lazy { findViewById<TextView>(ReviewR.id.text_feedback_title_char_count_under_content) }
    private val textFeedbackTitleTruncatedUnderContent by lazy { findViewById<TextView>(ReviewR.id.text_feedback_title_truncated_under_content) }
    /**
     * Image list used in the plain text mode. `setAttachImages` and
     * `isImageCountConditionAchieved` switch to `directInputModeAttachView` when `directInputMode`
     * or `attachImageInputEnabled` is true.
     */
    private val attachView by lazy { findViewById<ReviewImageAttachView>(ReviewR.id.view_attach_image) }
    private val directInputModeAttachView by lazy { findViewById<ReviewImageAttachView>(ReviewR.id.direct_input_mode_view_attach_image) }
    /**
     * Holds the feedback inputs. Its visibility is recomputed by `applyRating` and by the
     * required-survey answer listener, so it stays hidden until the required questions are
     * answered.
     */
    private val detailLayout by lazy { findViewById<LinearLayout>(ReviewR.id.layout_feedback_detail) }
    private val feedbackContentContainer by lazy { findViewById<View>(ReviewR.id.feedback_content_container) }
    private val titleContainer by lazy { findViewById<ViewGroup>(ReviewR.id.title_container) }

    /**
     * DROP Disclaimer View
     */
    private val disclaimerView by lazy {
        findViewById<ReviewDropView>(ReviewR.id.disclaimer_view)
    }

    /**
     * Incentive Nudge View
     */
    private val incentiveNudgeView by lazy {
        findViewById<IncentiveNudgeView>(ReviewR.id.view_incentive_nudge)
    }

    /**
     * Stays null until `setTemplateListener` is called. Every notify path uses `?.`, so events
     * raised before that are silently dropped.
     */
    private var templateListener: OnProductTemplateListener? = null
    /**
     * Kept from `setTemplate` so that `getCommentHintText` can rebuild the placeholder when both
     * the title and the content are empty.
     */
    private var contentGuideText: List<TextAttributeVO>? = null
    /**
     * Set to true only in `setTemplate` when at least one required question exists; nothing in
     * this class sets it back to false. While it is false, `detailLayout` is shown without waiting
     * for survey answers.
     */
    private var hasRequiredSurvey: Boolean = false

    /**
     * 텍스트 첨부 비활성화를 지원하기 위한 Flag
     */
    private var directInputMode = false
    /**
     * Set in `setTemplate` when attach image info exists and `useLegacyButton` is false. It hides
     * `attachView` and routes images to `directInputModeAttachView`.
     */
    private var attachImageInputEnabled = false

    /**
     * Incentive Nudge 데이터
     */
    private var incentiveNudge: IncentiveNudgeVO? = null

    /**
     * 새 디자인: 제목 필드를 컨테이너 아래로 이동
     */
    private var showTitleUnderContent = false

    /**
     * 레이아웃/구조 변화시 EditText Max 높이를 변경하기 위해 백업.
     */
    private var maxEditTextHeight = -1

    /**
     * `inflate` must run first because every lazy view property below resolves against the
     * inflated hierarchy.
     */
    init {
        inflate(context, ReviewR.layout.review_view_product_feedback_template, this)

        // 16dp converted to pixels, used as the left, right and bottom list padding of the
        // text-mode attach list. The top padding is 4dp.
        val attachImageMargin = Dp.viewToPixels(this, 16)

        // 텍스트 입력모드 내 첨부 이미지 버튼
        attachView.setListPadding(attachImageMargin, Dp.viewToPixels(this, 4), attachImageMargin, attachImageMargin)
        attachView.setNewStyle(true)
        attachView.setShowCaption(true)
        attachView.setAttachImageButton(true)

        // 이미지 첨부 모드 내 첨부 이미지 리스트
        directInputModeAttachView.setListPadding(0, 0, 0, 0)
        directInputModeAttachView.setNewStyle(true)
        directInputModeAttachView.setShowCaption(true)
        directInputModeAttachView.setAttachImageButton(true)
        directInputModeAttachView.setTextCaptionEndPadding(0)

        // 상단 제목 텍스트 변경 감지하여 글자 수 업데이트
        editFeedbackTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recomputes the counter on every edit. The `30` here matches the `LengthFilter`
            // below, so the counter can read at most "30 / 30". The text goes to the active
            // counter view, which may belong to the other title position.
            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                updateTitleCharCountText(currentLength, 30)
            }
        })
        // Hard cap on typed or pasted title length, enforced by the framework before
        // `afterTextChanged` runs.
        editFeedbackTitle.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        // On focus, the cursor moves to the end and a "title" edit click is reported. On blur, the
        // typed text, pixel size and colour are copied to the truncated `TextView`, which replaces
        // the `EditText` until it is tapped again.
        editFeedbackTitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editFeedbackTitle.setSelection(editFeedbackTitle.text.length)
                notifyEditTextClick("title")
            } else {
                // 포커스 해제 시 truncated TextView에 텍스트 설정
                textFeedbackTitleTruncated.run {
                    text = editFeedbackTitle.text
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, editFeedbackTitle.textSize)
                    setTextColor(editFeedbackTitle.currentTextColor)
                    // 텍스트가 있으면 힌트 제거, 없으면 기존 힌트 유지
                    val hasText = text?.isNotEmpty() == true
                    // The hint is copied only when the title is empty, so an empty title still
                    // shows the prompt after the swap.
                    hint = if (hasText) null else editFeedbackTitle.hint
                    setVisible()
                }
                editFeedbackTitle.setGone()
            }
        }
        ClickHookDispatcher.setOnClickListener(textFeedbackTitleTruncated, View.OnClickListener {
            textFeedbackTitleTruncated.setGone()
            editFeedbackTitle.setVisible()
            editFeedbackTitle.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editFeedbackTitle, InputMethodManager.SHOW_IMPLICIT)
        })

        // 하단 제목 (새 디자인 모드) 설정
        setupTitleListeners()

        // Reports a "content" edit click on focus. `setFeedbackEditable(true)` later wraps this
        // listener through `attachFocusScroll`, and `setFeedbackEditable(false)` replaces it with
        // an identical one.
        editFeedbackContent.setOnFocusChangeListener { _, focus ->
            if (focus) notifyEditTextClick("content")
        }

        // 내용이 스크롤 가능할 때 부모 뷰가 터치를 가로채지 않도록 함
        TouchHookDispatcher.setViewOnTouchListener(editFeedbackContent, View.OnTouchListener { view, event ->
            if (editFeedbackContent.canScrollVertically(1) ||
                editFeedbackContent.canScrollVertically(-1)) {
                // While the content can scroll in either direction, the parent is told not to
                // intercept touches, so dragging scrolls the text instead of the outer page. The
                // request is released on `ACTION_UP`.
                view.parent.requestDisallowInterceptTouchEvent(true)

                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            // Returning false lets the `EditText` keep its normal touch handling (cursor placement
            // and its own scrolling) after this listener runs.
            false
        })

        // Forwards attach-list events from the text-mode list. Deleted items are cast with `as?`,
        // so an item that is not a `ReviewVO` becomes null and `notifyAttachedImageClick` drops
        // it.
        attachView.setImageComponentItemClickListener(object : ReviewImageAttachView.OnImageComponentItemClickListener {
            override fun onAttachImageButtonClick(attachmentSelectMode: AttachmentSelectMode) {
                notifyAttachButtonClick(attachmentSelectMode)
            }

            override fun onDeleteButtonClick(image: Any) {
                notifyAttachedImageClick(image as? ReviewVO)
            }

            override fun onEnlargeButtonClick(image: Any?) {
                // 안함
            }

            override fun onCaptionButtonClick() {
                notifyCaptionClick()
            }

            override fun onDeleteFinished() {
                // 안함
            }
        })

        // Same forwarding for the direct-input list, except that `onDeleteFinished` also
        // re-evaluates which list to show once the list becomes empty.
        directInputModeAttachView.setImageComponentItemClickListener(object : ReviewImageAttachView.OnImageComponentItemClickListener {
            override fun onAttachImageButtonClick(attachmentSelectMode: AttachmentSelectMode) {
                notifyAttachButtonClick(attachmentSelectMode)
            }

            override fun onDeleteButtonClick(image: Any) {
                notifyAttachedImageClick(image as? ReviewVO)
            }

            override fun onEnlargeButtonClick(image: Any) {
                // 안함
            }

            override fun onCaptionButtonClick() {
                notifyCaptionClick()
            }

            override fun onDeleteFinished() {
                resetAttachListIfEmpty()
            }
        })

        // The read-only summary text is tappable. The tap reports an input-form click carrying the
        // current rating as a whole-number string.
        ClickHookDispatcher.setOnClickListener(
            contentTextView,
            View.OnClickListener {
                notifyInputFormClick()
            }
        )

        // 별점 초기화
        ratingBar.rating = 0f
        // 사용자 터치로 변경된 경우에만 반영
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                // `applyRating` sets `ratingBar.rating` itself, which fires this listener again
                // with `fromUser` false. The `fromUser` check keeps that programmatic set from
                // re-entering `applyRating` and sending a second `onRatingBarClick`.
                applyRating(ratingBar, rating)
            }
        }

        // 소프트웨어 레이어로 렌더링
        ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // 설문조사 이벤트 바인딩
        surveyView.initSurveyView()
        // Each optional-survey answer is forwarded twice, first as an input event wrapped in
        // `SelectedAnswerVO` and then as a change event with the same position and value.
        surveyView.setOnSurveyAnswerListener { _, position, param ->
            templateListener?.onProductSurveyInput(
                SelectedAnswerVO(position, param)
            )

            templateListener?.onProductSurveyChanged(position, param)
        }

        // A short-answer field sends an input event with an empty value when it is focused, and
        // change events carrying the typed text as the user types.
        surveyView.setShortSurveyAnswerListener(object : ShortSurveyView.ShortSurveyAnswerListener {
            override fun logOnShortSurveyFocused(questionId: Int) {
                templateListener?.onProductSurveyInput(
                    SelectedAnswerVO(questionId, "")
                )
            }

            override fun onShortSurveyAnswerInput(questionId: Int, answerValue: String) {
                templateListener?.onProductSurveyChanged(questionId, answerValue)
            }
        })

        // 필수 설문조사 이벤트 바인딩
        requiredSurveyView.initSurveyView()
        // Besides forwarding the answer, this recomputes the visibility of `detailLayout`. It is
        // shown when all required questions are answered and the rating is non-zero, or when the
        // template has no required survey. For example, with required questions answered but
        // rating 0, `detailLayout` stays `GONE`.
        requiredSurveyView.setOnSurveyAnswerListener { _, position, param ->
            templateListener?.onProductSurveyInput(
                SelectedAnswerVO(position, param)
            )

            templateListener?.onProductSurveyChanged(position, param)

            detailLayout.visibility =
                if ((requiredSurveyView.isRequiredAnswered() && ratingBar.rating != 0f) || !hasRequiredSurvey) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The disclaimer shows under the same answered-and-rated condition, but only if it has
            // bound content. Otherwise it is hidden.
            if (requiredSurveyView.isRequiredAnswered() && ratingBar.rating != 0f) {
                if (disclaimerView.hasContent()) {
                    disclaimerView.setVisible()
                }
            } else {
                disclaimerView.setGone()
            }
        }
        // The required survey's short-answer events are forwarded exactly like the optional
        // survey's.
        requiredSurveyView.setShortSurveyAnswerListener(object : ShortSurveyView.ShortSurveyAnswerListener {
            override fun logOnShortSurveyFocused(questionId: Int) {
                templateListener?.onProductSurveyInput(
                    SelectedAnswerVO(questionId, "")
                )
            }

            override fun onShortSurveyAnswerInput(questionId: Int, answerValue: String) {
                templateListener?.onProductSurveyChanged(questionId, answerValue)
            }
        })
    }

    /**
     * @param isEditTextFocused 편집 가능 상태 여부
     * @param scrollTo 포커스 시 해당 컨테이너로 스크롤하는 콜백
     */
    fun setFeedbackEditable(isEditTextFocused: Boolean, scrollTo: (View) -> Unit) {
        // In editable mode both containers get the selector background and start disabled.
        // `attachFocusScroll` then ties each container's enabled state to its field's focus, which
        // drives the selector's appearance. Each call wraps whichever focus listener is installed
        // at that moment, so the `init` listeners keep running inside the wrapper.
        if (isEditTextFocused) {
            feedbackTitleContainerUnderContent.setBackgroundResource(ReviewR.drawable.selector_edit_text_bg)
            feedbackContentContainer.setBackgroundResource(ReviewR.drawable.selector_edit_text_bg)
            feedbackTitleContainerUnderContent.isEnabled = false
            feedbackContentContainer.isEnabled = false
            attachFocusScroll(editFeedbackTitleUnderContent, feedbackTitleContainerUnderContent, scrollTo)
            // `IME_ACTION_DONE` makes the keyboard action on the single-line under-content title
            // close input instead of moving to the next field.
            editFeedbackTitleUnderContent.imeOptions = EditorInfo.IME_ACTION_DONE
            attachFocusScroll(editFeedbackContent, feedbackContentContainer, scrollTo)
        } else {
            feedbackTitleContainerUnderContent.setBackgroundResource(ReviewR.drawable.common_bg_dialog_option)
            feedbackContentContainer.setBackgroundResource(ReviewR.drawable.common_bg_dialog_option)

            editFeedbackContent.setOnFocusChangeListener { _, focus ->
                if (focus) notifyEditTextClick("content")
            }
        }
    }

    /**
     * Removes the horizontal insets so the form sits flush inside a host that already supplies its
     * own padding. The main layout's side padding and each listed child's start and end margins
     * become 0; only the logo keeps an 8dp end gap before the title.
     */
    fun resetLayoutMargins() {
        // 타 뷰가 상하좌우 여백을 가졌을 때 해당 뷰에 여백을 0으로 지정해주기 위한 것

        WidgetUtil.setLeftPadding(mainLayout, dpToPixels(0, context))
        WidgetUtil.setRightPadding(mainLayout, dpToPixels(0, context))

        // Each block edits the child's `MarginLayoutParams` in place and then reassigns
        // `layoutParams`, which is what triggers a relayout. Children whose params are not margin
        // params are skipped by the `as?` cast.
        logoImageView?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(0, context)
                params.marginEnd = dpToPixels(8, context)
                view.layoutParams = params
            }
        }

        titleContainer?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(0, context)
                params.marginEnd = dpToPixels(0, context)
                view.layoutParams = params
            }
        }

        feedbackContentContainer?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(0, context)
                params.marginEnd = dpToPixels(0, context)
                view.layoutParams = params
            }
        }

        thumbnailContainer?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(0, context)
                params.marginEnd = dpToPixels(0, context)
                view.layoutParams = params
            }
        }

        ratingBarTitle?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(0, context)
                params.marginEnd = dpToPixels(0, context)
                view.layoutParams = params
            }
        }

        ratingBar?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(0, context)
                params.marginEnd = dpToPixels(0, context)
                view.layoutParams = params
            }
        }

        requiredSurveyView?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(0, context)
                params.marginEnd = dpToPixels(0, context)
                view.layoutParams = params
            }
        }

        detailLayout?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(0, context)
                params.marginEnd = dpToPixels(0, context)
                view.layoutParams = params
            }
        }

        // The disclaimer manages its own title margins, so it is reset through its own method
        // rather than through layout params.
        disclaimerView?.resetTitleHorizontalMargins()
    }

    /**
     * Chooses which attach list shows the images. An empty or null list, when
     * `attachImageInputEnabled` is false, always goes to `attachView`, even in `directInputMode`,
     * so the add button stays visible. Otherwise direct mode or the non-legacy attach mode uses
     * `directInputModeAttachView`, and plain mode uses `attachView`. After that, the nudge image
     * condition is refreshed.
     */
    fun setAttachImages(images: List<ReviewVO>?) {
        if (images.isNullOrEmpty() && !attachImageInputEnabled) {
            attachView.visibility = View.VISIBLE
            attachView.updateAttachedItems(images)
            directInputModeAttachView.setGone()
        } else if (directInputMode || attachImageInputEnabled) {
            attachView.setGone()
            directInputModeAttachView.setVisible()
            directInputModeAttachView.updateAttachedItems(images)
        } else {
            attachView.setVisible()
            attachView.updateAttachedItems(images)
            directInputModeAttachView.setGone()
        }

        // Only `ReviewImageVO` entries count toward the image-count condition. Example: a list
        // with two `ReviewImageVO` and one other `ReviewVO` counts as 2.
        val currentImageCount = images?.count { it is ReviewImageVO } ?: 0
        updateImageCountCondition(currentImageCount)
    }

    /**
     * 이미지 개수 조건 충족 여부
     */
    fun isImageCountConditionAchieved(): Boolean {
        // Returns false when there is no nudge or no "image_count" condition. A null
        // `requiredValue` defaults to 2. The count comes from `captionImageCount` of whichever
        // attach list the mode flags select, not from the last list passed to `setAttachImages`.
        // Example: three captioned images against a default of 2 gives true.
        val nudge = incentiveNudge ?: return false
        val imageCondition = nudge.conditionItems.firstOrNull { it.conditionId == "image_count" } ?: return false
        val minCount = imageCondition.requiredValue ?: 2
        val imageCount = if (!directInputMode && !attachImageInputEnabled) {
            attachView.captionImageCount
        } else {
            directInputModeAttachView.captionImageCount
        }
        return imageCount >= minCount
    }

    /**
     * 글자 수(공백 제외) 조건 충족 여부
     */
    fun isTextLengthConditionAchieved(): Boolean {
        // Returns false without a nudge or a "text_length" condition. The default minimum is 100.
        // It reads the summary `contentTextView` and counts non-whitespace characters, so "ab c"
        // counts as 3.
        val nudge = incentiveNudge ?: return false
        val textCondition = nudge.conditionItems.firstOrNull { it.conditionId == "text_length" } ?: return false
        val minLength = textCondition.requiredValue ?: 100
        val currentText = contentTextView.text?.toString() ?: ""
        return currentText.filterNot { it.isWhitespace() }.length >= minLength
    }

    /**
     * 작성된 제목/내용 설정
     *
     * @param answer
     */
    fun setCommentAnswer(answer: CommentAnswerVO?) {
        // Writes the saved title and content into the summary and edit fields, then refreshes the
        // nudge text condition from the content's non-whitespace length. A null answer clears the
        // summary back to the hint text.
        val title = answer?.title
        val text = answer?.text

        setTitleAndContent(title, text)
        // 글자 수 조건 업데이트
        updateTextLengthCondition(text?.filterNot { it.isWhitespace() }?.length ?: 0)
    }

    /**
     * 설문 응답 설정
     *
     * @param surveyAnswers
     */
    fun setSurveyAnswersList(surveyAnswers: MutableList<Any?>) {
        // The same answer list is handed to both survey containers.
        surveyView.setSelectedAnswers(surveyAnswers)
        requiredSurveyView.setSelectedAnswers(surveyAnswers)
    }

    /**
     * 하단 영역 마진 구현(리뷰용)
     *
     * @param bottomAreaMargin
     */
    fun setBottomAreaMargin(bottomAreaMargin: Int) {
        // `bottomAreaMargin` is in dp and becomes the main layout's side padding. The indented
        // children get a start margin of `64 - bottomAreaMargin` dp. Example: 16 gives 16dp
        // padding and a 48dp start margin. With 64, the indented children get no start margin.
        val attachImageMargin = 64 - bottomAreaMargin

        WidgetUtil.setLeftPadding(mainLayout, dpToPixels(bottomAreaMargin, context))
        WidgetUtil.setRightPadding(mainLayout, dpToPixels(bottomAreaMargin, context))

        logoImageView?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = 0
                params.marginEnd = dpToPixels(8, context)
                view.layoutParams = params
            }
        }

        titleContainer?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = 0
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        thumbnailContainer?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(attachImageMargin, context)
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        ratingBarTitle?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(attachImageMargin, context)
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        ratingBar?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(attachImageMargin, context)
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        requiredSurveyView?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(attachImageMargin, context)
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        detailLayout?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = 0
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        surveyView?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(attachImageMargin, context)
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        surveyTextDescription?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(attachImageMargin, context)
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        feedbackContainerTitle?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginStart = dpToPixels(attachImageMargin, context)
                params.marginEnd = 0
                view.layoutParams = params
            }
        }

        disclaimerView?.resetTitleHorizontalMargins()
    }

    /**
     * Switches between the read-only summary and the editable content field, and shows the active
     * title container only in direct mode. Because it goes through `getActiveTitleContainer`, it
     * should run after `setTitleContainerPosition`.
     */
    fun setDirectInputMode(isDirectInputMode: Boolean) {
        directInputMode = isDirectInputMode

        contentTextView.isVisible = !directInputMode
        editFeedbackContent.isVisible = directInputMode

        getActiveTitleContainer().isVisible = directInputMode

        if (directInputMode) {
            val unSelectedColor = ContextCompat.getColor(context, ReviewR.color.rds_bluegray_300)
            val drawable = feedbackContentContainer?.background
            // Only a `GradientDrawable` background supports `setStroke`. Any other background
            // keeps its existing border.
            if (drawable != null && drawable is GradientDrawable) {
                drawable.setStroke(dpToPixels(1, context), unSelectedColor)
            }
        } else {
            // Outside direct input mode the 1dp border uses this fixed hex colour instead of the
            // theme resource used above.
            val unSelectedColor = WidgetUtil.parseColor("#CCCCCC")
            val drawable = feedbackContentContainer?.background
            if (drawable != null && drawable is GradientDrawable) {
                drawable.setStroke(dpToPixels(1, context), unSelectedColor)
            }
        }
    }

    /**
     * Sets the content hint from the guide-text spans, then schedules the content max-height
     * calculation. The title container becomes visible only when `titleHint` is non-null, which
     * overrides the visibility chosen by `setDirectInputMode`.
     */
    fun setEditTextHint(writeTemplateVO: WriteTemplateVO) {
        // 내용 입력창 힌트 설정
        editFeedbackContent.hint = SpannedUtil.buildSpannableList(context, writeTemplateVO.contentGuideText)

        // 내용 입력창 레이아웃 이후 maxHeight 설정
        setMaxEditTextHeightForEditText(editFeedbackContent)

        val titleHint = writeTemplateVO.titleHint
        if (titleHint != null) {
            getActiveTitleContainer().setVisible()
            getActiveEditTitle().hint = titleHint
        } else {
            getActiveTitleContainer().setGone()
        }
    }

    /**
     * 별점 설정
     *
     * @param rating
     */
    fun setRating(rating: Int) {
        // Programmatic path: it goes through `applyRating` with `isUserInput` false, so values of
        // 0 or below are raised to 1. Example: `setRating(0)` shows one star and reports `(1,
        // false)` to the listener.
        applyRating(ratingBar, rating.toFloat(), false)
    }

    /**
     * Binds header, survey, rating prompt, disclaimer, nudge and attach settings from one
     * template. The disclaimer decision reads `directInputMode` before this method's own
     * `attachImageInfo` block can set it, so only an earlier `setDirectInputMode` or template
     * affects it.
     */
    fun setTemplate(template: ProductFeedbackTemplateVO) {
        template.writeTemplate?.titleRichText?.let { title ->
            feedbackContainerTitle.renderRichText(title)
        }

        // The logo and title may carry an image, a description or both; `bindImageDescription`
        // binds whichever is present.
        template.title?.let { title -> bindImageDescription(logoImageView, titleTextView, title) }

        template.product?.itemImagePath?.let { imagePath ->
            ImageLoader.newRequester()
                .load(imagePath)
                .into(thumbnailImageView)
        }
        template.product?.itemName?.let { name ->
            productNameTextView.text = name
        }

        // Questions are merged in a fixed order (multiple choice, short answer, rating) and then
        // split by `isRequired`.
        template.writeTemplate?.let { writeTemplate ->
            val reviewSurveyQuestionList = mutableListOf<ReviewSurveyQuestionListVO>()
            reviewSurveyQuestionList.addAll(writeTemplate.reviewSurveyMultipleChoiceQuestionList ?: emptyList())
            reviewSurveyQuestionList.addAll(writeTemplate.reviewSurveyShortAnswerQuestionList ?: emptyList())
            reviewSurveyQuestionList.addAll(writeTemplate.reviewSurveyRatingQuestionList ?: emptyList())

            val requiredSurveyQuestionList = reviewSurveyQuestionList.filter { surveyQuestion ->
                surveyQuestion.isRequired
            }

            // With required questions, they go to `requiredSurveyView`, the rest go to
            // `surveyView`, and the description text is hidden. Without any, every question goes
            // to `surveyView` and the required container's visibility is left as it was.
            if (requiredSurveyQuestionList.isNotEmpty()) {
                val surveyQuestionList = reviewSurveyQuestionList.filterNot { surveyQuestion ->
                    surveyQuestion.isRequired
                }
                requiredSurveyView.setSurveyView(requiredSurveyQuestionList)
                surveyView.setSurveyView(surveyQuestionList)
                requiredSurveyView.isVisible = true
                surveyTextDescription.isVisible = false

                hasRequiredSurvey = true
            } else {
                surveyView.setSurveyView(reviewSurveyQuestionList)
            }

            // One impression event is logged per question, required and optional alike.
            logSurveyImpressions(reviewSurveyQuestionList)

            // The rating prompt is built only when `requiredText` exists. The question is set at
            // size 14 in a fixed colour, followed by the `requiredText` spans.
            writeTemplate.reviewRatingQuestion?.let { rating ->
                rating.requiredText?.let {
                    val reviewRating = SpannedUtil.SpannableBuilder(context)
                        .appendSizedText(writeTemplate.reviewRatingQuestion?.question,
                            "#212b36",
                            false, 14
                        )
                        .appendList(it).build()

                    ratingBarTitle.text = reviewRating
                }
            }

        }

        contentGuideText = template.writeTemplate?.contentGuideText

        setDisclaimerView(template)
        setIncentiveNudge(template)

        // The legacy button turns on `directInputMode` and passes the select mode to `attachView`.
        // Otherwise `attachImageInputEnabled` is set and `attachView` hidden. Either way, the
        // direct list receives the attach info and the video flag, which defaults to false when
        // absent. The legacy branch only sets the flag; the content/edit view swap done by
        // `setDirectInputMode` does not happen here.
        template.attachImageInfo?.let { attachImageInfo ->
            if (attachImageInfo.useLegacyButton) {
                directInputMode = true
                attachImageInfo.attachSelectMode?.let { attachView.setAttachSelectMode(it) }
            } else {
                attachImageInputEnabled = true
                attachView.setGone()
            }
            directInputModeAttachView.setAttachImageInfoVO(attachImageInfo)
            directInputModeAttachView.setVideoUploadEligible(template.writeTemplate?.isVideoAvailable ?: false)
        }

        // The exposure log is sent only when one of the two content views is visible at bind time.
        if (contentTextView.isVisible || editFeedbackContent.isVisible) {
            ComponentLogFacade.sendExposureLogs(template.logging)
        }
    }

    fun setTemplateListener(listener: OnProductTemplateListener) {
        templateListener = listener
    }

    /**
     * 상단/하단 제목의 글자 수 표시 업데이트
     */
    private fun updateTitleCharCountText(currentLength: Int, maxLength: Int) {
        // Builds the "current / max" counter: the whole text is grey and only the current number
        // is bold. Example: 7 gives "7 / 30" with the bold span covering 0..1. The result always
        // goes to the active counter, so either title's watcher updates the same visible counter.
        val countText = "$currentLength / $maxLength"
        val spannable = SpannableStringBuilder(countText)
        val currentStr = currentLength.toString()
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.rds_bluegray_500)),
            0, countText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0, currentStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        getActiveTitleCharCountView().text = spannable
        getActiveTitleCharCountView().setTextSize(14f)
    }

    /**
     * 이미지 개수 조건 업데이트
     */
    private fun updateImageCountCondition(imageCount: Int) {
        // Does nothing without a nudge or an "image_count" condition. A null `requiredValue`
        // defaults to 2, matching `isImageCountConditionAchieved`.
        incentiveNudge?.let { nudge ->
            val imageCondition = nudge.conditionItems.firstOrNull { it.conditionId == "image_count" }
            if (imageCondition != null) {
                val minCount = imageCondition.requiredValue ?: 2
                val isAchieved = imageCount >= minCount
                incentiveNudgeView.updateCondition("image_count", isAchieved)
            }
        }
    }

    /**
     * 글자 수 조건 업데이트
     */
    private fun updateTextLengthCondition(textLength: Int) {
        // Same pattern for "text_length", with a default of 100. The caller passes an already
        // whitespace-stripped length.
        incentiveNudge?.let { nudge ->
            val textCondition = nudge.conditionItems.firstOrNull { it.conditionId == "text_length" }
            if (textCondition != null) {
                val minLength = textCondition.requiredValue ?: 100
                val isAchieved = textLength >= minLength
                // 조건 ID 기반으로 업데이트
                incentiveNudgeView.updateCondition("text_length", isAchieved)
            }
        }
    }

    /**
     * 설문 질문 노출 로그 발송
     *
     * @param questionList
     */
    private fun logSurveyImpressions(questionList: List<ReviewSurveyQuestionListVO>) {
        // Sends one event per question, converting the numeric id to a string.
        questionList.forEach { reviewSurveyQuestionListVO ->
            FluentLogger.createEventBuilder()
                .withEventData(
                    ReviewWriteRenewalProductReviewQualityQnaImpression.Builder()
                        .setQuestionId(reviewSurveyQuestionListVO.reviewSurveyQuestionId.toString())
                        .setQuestion(reviewSurveyQuestionListVO.question)
                        .setQuestionType(reviewSurveyQuestionListVO.questionType)
                        .build()
                )
                .send()
        }
    }

    /**
     * The review type is fixed to PQR and the second argument is always empty. The rating is sent
     * as its whole-number string.
     */
    private fun notifyEditTextClick(editType: String) {
        templateListener?.onReviewEditTextClick(
            ClickReviewWriteAddComment.ReviewType.PQR, "", ratingBar?.rating?.toInt()?.toString() ?: "", editType
        )
    }

    private fun notifyAttachButtonClick(type: AttachmentSelectMode) {
        templateListener?.onProductAttachButtonClick(type)
    }

    /**
     * A null item, for example one that failed the `ReviewVO` cast, is not forwarded.
     */
    private fun notifyAttachedImageClick(reviewVO: ReviewVO?) {
        reviewVO?.let { reviewVo -> templateListener?.onProductAttachedImageClick(reviewVo) }
    }

    private fun notifyCaptionClick() {
        templateListener?.onProductCaptionClick()
    }

    private fun notifyInputFormClick() {
        templateListener?.onProductInputFormClick(ratingBar?.rating?.toInt()?.toString() ?: "")
    }

    /**
     * Raises any rating of 0 or below to 1, so after this runs the bar never reads 0. Setting
     * `ratingBar.rating` fires the change listener with `fromUser` false, which is ignored.
     */
    private fun applyRating(ratingBar: RatingBar?, rating: Float, isUserInput: Boolean = true) {
        val ratingValue = if (rating <= 0) { 1f } else {rating}
        ratingBar?.rating = ratingValue
        // Unlike the survey listener, this check leaves the rating out, because the rating has
        // just been forced to at least 1.
        detailLayout.visibility =
            if (requiredSurveyView.isRequiredAnswered() || !hasRequiredSurvey) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (requiredSurveyView.isRequiredAnswered() && ratingBar?.rating != 0f) {
            if (disclaimerView.hasContent()) {
                disclaimerView.setVisible()
            }
        } else {
            disclaimerView.setGone()
        }

        // In the non-legacy attach mode, the direct attach list appears once the details become
        // visible.
        if (detailLayout.isVisible && attachImageInputEnabled) {
            directInputModeAttachView.setVisible()
        }

        // The listener receives the clamped value as an `Int`, together with whether it came from
        // a touch.
        templateListener?.onRatingBarClick(ratingValue.toInt(), isUserInput)
    }

    /**
     * 하단 제목 필드 초기 설정
     */
    private fun setupTitleListeners() {
        // 하단 제목 EditText 리스너
        editFeedbackTitleUnderContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The under-content title feeds the same counter logic as the top title.
            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                updateTitleCharCountText(currentLength, 30)
            }
        })
        editFeedbackTitleUnderContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        // Same focus swap as the top title. When `setFeedbackEditable(true)` runs, this listener
        // is chained inside the `attachFocusScroll` wrapper.
        editFeedbackTitleUnderContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editFeedbackTitleUnderContent.setSelection(editFeedbackTitleUnderContent.text.length)
                notifyEditTextClick("title")
            } else {
                // 포커스 해제 시 truncated TextView에 텍스트 설정
                textFeedbackTitleTruncatedUnderContent.run {
                    text = editFeedbackTitleUnderContent.text
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, editFeedbackTitleUnderContent.textSize)
                    setTextColor(editFeedbackTitleUnderContent.currentTextColor)
                    // 텍스트가 있으면 힌트 제거, 없으면 기존 힌트 유지
                    val hasText = text?.isNotEmpty() == true
                    hint = if (hasText) null else editFeedbackTitleUnderContent.hint
                    setVisible()
                }
                editFeedbackTitleUnderContent.setGone()
            }
        }
        ClickHookDispatcher.setOnClickListener(textFeedbackTitleTruncatedUnderContent, View.OnClickListener {
            textFeedbackTitleTruncatedUnderContent.setGone()
            editFeedbackTitleUnderContent.setVisible()
            editFeedbackTitleUnderContent.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editFeedbackTitleUnderContent, InputMethodManager.SHOW_IMPLICIT)
        })
    }

    /**
     * @return pair contains title, content in it.
     */
    fun getEditTextContent(): Pair<String?, String?> {
        val title = if (getActiveEditTitle().isVisible || getActiveTruncatedTitleView().isVisible) getActiveEditTitle().text?.toString().takeIf { it?.isNotEmpty() == true } else null
        val content = if (editFeedbackContent.isVisible) editFeedbackContent.text?.toString().takeIf { it?.isNotEmpty() == true } else null

        return Pair(title, content)
    }

    /**
     * 별점 정보
     * @return rating value(Int)
     */
    fun getRating(): Int {
        // Converts the float rating to `Int` by dropping any fraction.
        return ratingBar?.rating?.toInt() ?: 0
    }

    fun getSurveyAnswers(): Map<Int, String> {
        // Map `+` merges both containers' answers. On a duplicate question id, the required
        // container's value wins.
        return surveyView.getSurveyQuestionAnswers() + requiredSurveyView.getSurveyQuestionAnswers()
    }

    /**
     * DROP Disclaimer View의 바인딩 작업
     * @param template 상품 템플릿
     */
    private fun setDisclaimerView(template: ProductFeedbackTemplateVO) {
        // The disclaimer is bound only in direct input mode, with no dividers and a 12dp top
        // margin. In every other case it is hidden. After binding, its visibility follows the
        // rating and required-survey handlers.
        template.writeTemplate?.disclaimer?.let {
            if (directInputMode) {
                disclaimerView.bind(it, true)
                disclaimerView.setDividersVisibility(false)
                disclaimerView.setTitleTopMargin(dpToPixels(12, disclaimerView.context))
                disclaimerView.setTitleBottomMargin(0)
            } else {
                disclaimerView.setGone()
            }
        } ?: disclaimerView.setGone()
    }

    /**
     * Incentive Nudge View 설정
     * @param template 상품 템플릿
     */
    private fun setIncentiveNudge(template: ProductFeedbackTemplateVO) {
        // Stores the nudge for the condition checks, shows the nudge view, and attaches a live
        // watcher for the text condition. A template without a nudge hides the view.
        template.incentiveNudge?.let { incentiveNudgeVO ->
            incentiveNudge = incentiveNudgeVO
            incentiveNudgeView.setIncentiveNudgeData(incentiveNudgeVO)
            incentiveNudgeView.setVisible()

            // 실시간 상태 업데이트를 위한 TextWatcher 설정
            setupTextLengthTracking(incentiveNudgeVO)
        } ?: run {
            incentiveNudgeView.setGone()
        }
    }

    /**
     * 편집 타입에 따라 제목 필드 위치(컨테이너 위/아래) 결정
     */
    fun setTitleContainerPosition(templateEditType: TemplateEditType?) {
        // Only the two `ANCHOR` edit types move the title under the content; any other type or
        // null keeps it on top. The counter is then reset to "0 / 30" on the newly active counter
        // view.
        val isNewDesign = (
                templateEditType == TemplateEditType.ANCHOR_WHEN_EDIT ||
                templateEditType == TemplateEditType.ANCHOR_AND_STICKY_WHEN_EDIT
                )

        setShowTitleUnderContent(isNewDesign)
        updateTitleCharCountText(0, 30)
    }

    /**
     * 새 디자인: 제목 필드 표시 상태 설정
     */
    private fun setShowTitleUnderContent(showUnderContent: Boolean) {
        showTitleUnderContent = showUnderContent

        if (showUnderContent) {
            // 새 디자인: 하단 제목 표시, 상단 제목 숨김
            feedbackTitleContainerUnderContent.setVisible()
            editFeedbackTitleUnderContent.setVisible()
            titleCharCountTextViewUnderContent.setVisible()
            textFeedbackTitleTruncatedUnderContent.setVisible()

            feedbackTitleContainer.setGone()
            editFeedbackTitle.setGone()
            titleCharCountTextView.setGone()
            textFeedbackTitleTruncated.setGone()
        } else {
            // 기존 디자인: 상단 제목 표시, 하단 제목 숨김
            feedbackTitleContainer.setVisible()
            editFeedbackTitle.setVisible()
            titleCharCountTextView.setVisible()
            textFeedbackTitleTruncated.setVisible()

            feedbackTitleContainerUnderContent.setGone()
            editFeedbackTitleUnderContent.setGone()
            titleCharCountTextViewUnderContent.setGone()
            textFeedbackTitleTruncatedUnderContent.setGone()
        }
    }

    /**
     * 현재 활성화된 제목 컨테이너 반환
     */
    private fun getActiveTitleContainer(): ViewGroup {
        // Each `getActive*` accessor picks the top or under-content view from
        // `showTitleUnderContent`. Callers therefore act on the position chosen at the time of the
        // call.
        return if (showTitleUnderContent) feedbackTitleContainerUnderContent else feedbackTitleContainer
    }

    /**
     * 현재 활성화된 제목 EditText 반환
     */
    private fun getActiveEditTitle(): EditText {
        return if (showTitleUnderContent) editFeedbackTitleUnderContent else editFeedbackTitle
    }

    /**
     * 현재 활성화된 제목 글자 수 TextView 반환
     */
    private fun getActiveTitleCharCountView(): TextView {
        return if (showTitleUnderContent) titleCharCountTextViewUnderContent else titleCharCountTextView
    }

    /**
     * 현재 활성화된 제목 truncated TextView 반환
     */
    private fun getActiveTruncatedTitleView(): TextView {
        return if (showTitleUnderContent) textFeedbackTitleTruncatedUnderContent else textFeedbackTitleTruncated
    }

    /**
     * 텍스트 길이 조건 자동 추적 설정
     */
    private fun setupTextLengthTracking(incentiveNudge: IncentiveNudgeVO) {
        // The minimum is captured once when the watcher is added. A missing "text_length"
        // condition means no watcher.
        val textCondition = incentiveNudge.conditionItems.firstOrNull { it.conditionId == "text_length" }
        if (textCondition != null) {
            val minLength = textCondition.requiredValue ?: 100

            editFeedbackContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 변경 전 처리 없음
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 변경 중 처리 없음
                }

                // Counts non-whitespace characters of the content field on each edit. Example:
                // "hello world" gives 10, and against a minimum of 100 the condition stays unmet.
                override fun afterTextChanged(s: Editable?) {
                    val currentText = s?.toString() ?: ""
                    val textLength = currentText.filterNot { it.isWhitespace() }.length
                    val isAchieved = textLength >= minLength

                    // Condition 상태 실시간 업데이트
                    incentiveNudgeView.updateCondition("text_length", isAchieved)
                }
            })
        }
    }

    /**
     * 제목과 내용을 설정하는 통합 메서드
     */
    private fun setTitleAndContent(title: String?, content: String?) {
        // The summary is always refreshed. The edit fields are written only when they are visible
        // and the content is non-null, and the title fields follow the same content check.
        val spannableText = buildFeedbackTitleText(title, content)

        // 읽기 전용 TextView에 SpannableString이 있는 전체 콘텐츠 설정
        contentTextView.text = spannableText

        // 편집 가능한 EditText 필드에 제목/내용 설정
        if (editFeedbackContent.isVisible && content != null) {
            editFeedbackContent.setText(content)
        }
        if (editFeedbackTitle.isVisible && content != null) {
            editFeedbackTitle.setText(title)
        }
        if (editFeedbackTitleUnderContent.isVisible && content != null) {
            editFeedbackTitleUnderContent.setText(title)
        }
    }

    /**
     * Wraps the field's current focus listener. Focus enables the container, adjusts the maximum
     * height of multi-line fields, then runs the earlier listener, and finally scrolls to the
     * container when focus is gained. The parameter shadows the property of the same name, so the
     * container passed in is the one that gets enabled and scrolled to.
     */
    private fun attachFocusScroll(editText: EditText, feedbackContentContainer: View, scrollBottom: (View) -> Unit) {
        val previousFocusChangeListener = editText.onFocusChangeListener
        editText.setOnFocusChangeListener { focusedView, hasFocus ->
            feedbackContentContainer.isEnabled = hasFocus

            // 여러 줄 입력인 경우 포커스 상태에 따라 Max 높이 조절
            if (editText.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0) {
                // On focus, the height stored by `setMaxEditTextHeightForEditText` is restored;
                // that value is -1 if no measurement succeeded. On blur, a successful measurement
                // allows `max(400dp, stored)`. Example: stored 500px and 400dp = 800px at density
                // 2 give 800px. The measurement call also clears the limit first, and the
                // assignment then replaces it.
                if (hasFocus) {
                    editText.maxHeight = maxEditTextHeight
                } else {
                    val edgeHeight = measureTextHeight(editText)
                    if (edgeHeight > 0) {
                        editText.maxHeight = max(dpToPixels(400, editText.context), maxEditTextHeight)
                    }
                }
            }

            previousFocusChangeListener?.onFocusChange(focusedView, hasFocus)
            if (hasFocus) scrollBottom(feedbackContentContainer)
        }
    }

    /**
     * Returns the hint when both the title and the content are null or empty. Otherwise the title
     * span (bold, followed by a trailing space) comes first and the content span second. Each part
     * is optional: title "A" with content "b" renders as "A b".
     */
    private fun buildFeedbackTitleText(title: String?, content: String?): CharSequence {
        if (title.isNullOrEmpty() && content.isNullOrEmpty()) {
            return getCommentHintText()
        }

        val titleColor = ContextCompat.getColor(context, R.color.rds_bluegray_700)
        val contentColor = ContextCompat.getColor(context, R.color.rds_bluegray_600)

        val builder = SpannableStringBuilder("")

        title?.let {
            builder.append(createTitleSpan(it, titleColor))
        }

        content?.let {
            builder.append(createContentSpan(it, contentColor))
        }

        return SpannableString.valueOf(builder)
    }

    /**
     * 작성 가이드 문구가 없으면 기본 힌트 문구 반환
     */
    private fun getCommentHintText(): CharSequence {
        // Uses the template's guide text when it builds a non-empty result, and the string
        // resource otherwise.
        val guideText = SpannedUtil.buildSpannableList(context, contentGuideText)
        return if (guideText.isNullOrEmpty()) {
            context.getString(ReviewR.string.customer_product_feedback_hint)
        } else {
            guideText
        }
    }

    /**
     * TextView의 최대 높이를 재설정하는 메서드
     *
     * @param contentText
     */
    private fun setMaxEditTextHeightForEditText(contentText: EditText) {
        // Measuring needs the container's real width. If the container is not laid out yet, or has
        // a layout pending, a one-shot layout listener runs the measurement after layout and then
        // removes itself. The maximum height is `max(240dp, measured)` and is stored for
        // `attachFocusScroll`. Example: 240dp = 720px at density 3 and a measured 500px give
        // 720px.
        if (!ViewCompat.isLaidOut(feedbackContentContainer) || feedbackContentContainer.isLayoutRequested) {
            feedbackContentContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val measuredHeight = measureTextHeight(contentText)
                    if (measuredHeight > 0) {
                        // 최소 높이 240dp
                        val maxHeight = dpToPixels(240, context)
                        contentText.maxHeight = max(maxHeight, measuredHeight)
                        maxEditTextHeight = contentText.maxHeight
                    }
                }
            })
        } else {
            val measuredHeight = measureTextHeight(contentText)
            if (measuredHeight > 0) {
                // 최소 높이 240dp
                val maxHeight = dpToPixels(240, context)
                contentText.maxHeight = max(maxHeight, measuredHeight)
                maxEditTextHeight = contentText.maxHeight
            }
        }
    }

    /**
     * 리뷰 텍스트 측정(Max 높이 계산)
     *
     * @param editTextContent
     */
    private fun measureTextHeight(editTextContent: EditText): Int {
        // The available width is the container width minus the field's start and end margins and
        // its left and right padding. Without a positive width the method returns -1 and leaves
        // `maxHeight` untouched.
        val maxWidth = feedbackContentContainer.width - ((editTextContent.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            layoutParamsMargin-> layoutParamsMargin.marginStart + layoutParamsMargin.marginEnd
        } ?: 0) - editTextContent.paddingLeft - editTextContent.paddingRight
        if (maxWidth > 0) {
            // 측정 전 maxHeight 제한 해제
            editTextContent.maxHeight = Integer.MAX_VALUE

            // An exact width with an unspecified height makes the field wrap its text to that
            // width and report its natural height.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            editTextContent.measure(widthMeasureSpec, heightMeasureSpec)
            return editTextContent.measuredHeight
        }
        return -1
    }

    private fun createTitleSpan(s: String, titleColor: Int): SpannableString {
        // The trailing space separates the title from the content appended after it, and the spans
        // cover that space too.
        val title = "$s "
        val titleEnd = title.length
        val builder = SpannableStringBuilder(title)
        builder.setSpan(
                ForegroundColorSpan(titleColor),
                0,
                titleEnd,
                Spannable.SPAN_INTERMEDIATE
        )
        // `AbsoluteSizeSpan` takes pixels, so 12dp is converted against this view's display.
        builder.setSpan(
            AbsoluteSizeSpan(Dp.viewToPixels(this, 12)),
            0,
            titleEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            titleEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableString.valueOf(builder)
    }


    /**
     * The content gets its colour and the same 12dp size as the title, but without bold.
     */
    private fun createContentSpan(s: String, contentColor: Int): SpannableString {
        val contentStart = 0
        val contentEnd = s.length
        val builder = SpannableStringBuilder(s)
        builder.setSpan(
                ForegroundColorSpan(contentColor),
                contentStart,
                contentEnd,
                Spannable.SPAN_INTERMEDIATE
        )
        builder.setSpan(
            AbsoluteSizeSpan(Dp.viewToPixels(this, 12)),
            0,
            contentEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableString.valueOf(builder)
    }

    /**
     * 첨부 목록이 비면 첨부 영역 재설정
     */
    private fun resetAttachListIfEmpty() {
        // When the last item is deleted from the direct list, `setAttachImages(null)` picks the
        // list again. Without `attachImageInputEnabled`, the text-mode list with its add button
        // comes back; with it, the direct list stays, now empty.
        if (directInputModeAttachView.itemCount == 0) {
            setAttachImages(null)
        }
    }

    /**
     * The layout size is overridden only when both width and height are positive. Those values are
     * treated as dp; otherwise the size from the layout XML is kept.
     */
    private fun bindImage(imageView: ImageView, imageVO: ImageVO) {
        // 별도 width 와 height 사이즈 옵션이 주어진 경우
        if (imageVO.width > 0 && imageVO.height > 0) {
            imageView.layoutParams = imageView.layoutParams.apply {
                width = Dp.viewToPixels(this@ProductFeedbackTemplateView, imageVO.width)
                height = Dp.viewToPixels(this@ProductFeedbackTemplateView, imageVO.height)
            }
        }

        ImageLoader.newRequester()
            .load(imageVO.url)
            .into(imageView)
    }

    /**
     * ImageDescriptionVO가 ImageVO만 포함하는 경우도 있고, TextVO만 포함하는 경우도 있음. 하지만 두 값이 다 있어도 상관 없음.
     */
    private fun bindImageDescription(iconView: ImageView, textView: TextView, imageDescription: ImageDescriptionVO) {
        // The image and the description are bound independently, so a missing part leaves the
        // matching view unchanged.
        imageDescription.image?.let { bindImage(iconView, it) }
        imageDescription.description?.let { vo -> textView.text = SpannedUtil.buildSpannableList(context, vo) }
    }

    companion object
}
