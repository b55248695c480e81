/*
 * Shows a product feedback form built from a ProductFeedbackTemplateVO: a header, the product
 * thumbnail and name, a star rating, survey questions split into required and optional groups, a
 * comment preview and image attachments. The host calls setTemplate first, then fills saved state
 * through setRating, setComment, setSurveyAnswers and setAttachments. User actions reach the host
 * only through the OnProductTemplateListener set by setTemplateListener. The rating, the answers
 * in the required survey and hasRequiredSurvey together decide whether the detail layout is
 * visible.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.model.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.model.dto.ProductFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewImageAttachView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class ProductFeedbackTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every notify and answer path reads this with a null check, so events before
     * setTemplateListener are dropped.
     */
    private var templateListener: OnProductTemplateListener? = null

    /**
     * Holds the contentGuideText from the last setTemplate, read later to build the comment hint,
     * so setTemplate must run before setComment for the guide to show.
     */
    private var contentGuide: List<TextAttributeVO>? = null

    /**
     * Only setTemplate sets this, to true, when at least one required question exists; applyRating
     * then gates the detail layout on the required survey.
     */
    private var hasRequiredSurvey: Boolean = false

    /**
     * Every view below resolves on first access, which works only because init inflates the layout
     * before touching any of them.
     */
    private val logoImageView by lazy {
        findViewById<ImageView>(R.id.image_logo)
    }
    private val titleTextView by lazy {
        findViewById<TextView>(R.id.text_title)
    }
    private val thumbnailImageView by lazy {
        findViewById<ImageView>(R.id.image_thumbnail)
    }
    private val productNameTextView by lazy {
        findViewById<TextView>(R.id.text_product_name)
    }
    private val ratingBarTitle by lazy {
        findViewById<TextView>(R.id.text_message)
    }
    private val ratingBar by lazy {
        findViewById<RatingBar>(R.id.rating_bar)
    }
    private val requiredSurveyView by lazy {
        findViewById<ReviewSurveyContainerView>(R.id.view_survey_required)
    }
    private val surveyView by lazy {
        findViewById<ReviewSurveyContainerView>(R.id.view_survey)
    }
    private val surveyTextDescription by lazy {
        findViewById<TextView>(R.id.text_description)
    }

    private val contentTextView by lazy {
        findViewById<TextView>(R.id.text_feedback_content)
    }

    private val attachView by lazy {
        findViewById<ReviewImageAttachView>(R.id.view_attach_image)
    }

    private val detailLayout by lazy {
        findViewById<LinearLayout>(R.id.layout_feedback_detail)
    }

    /**
     * Merges both survey views' answers keyed by question; with Kotlin map plus, a key found in
     * both takes the required view's value.
     */
    val surveyAnswers: Map<Int, String>
        get() {
            val answers = surveyView.getSurveyQuestionAnswers()
            val requiredAnswers = requiredSurveyView.getSurveyQuestionAnswers()
            return answers + requiredAnswers
        }

    /**
     * Built from contentGuide on each read and falls back to the string resource when the guide
     * converts to null or empty text.
     */
    private val commentHintText: CharSequence
        get() = SpannedUtil.fromTextAttributes(contentGuide).let {
            if (it.isNullOrEmpty()) context.getString(R.string.customer_product_feedback_hint) else it
        }

    init {
        // Must come first, since the lazy lookups that follow would find no views before the
        // layout is attached.
        inflate(context, R.layout.review_view_product_feedback_template, this)
        attachView.run {
            // Side and bottom padding is 16dp and top padding 4dp, converted to pixels for this
            // view.
            val padding: Int = Dp.toPx(this@ProductFeedbackTemplateView, 16)
            val topPadding: Int = Dp.toPx(this@ProductFeedbackTemplateView, 4)
            setAttachPadding(padding, topPadding, padding, padding)
            newStyle = true
            showCaption = true
            setAttachImageButton(true)
            setImageComponentItemClickListener(object : ReviewImageAttachView.OnImageComponentItemClickListener {
                public override fun onAttachClick() {
                    notifyAddImage()
                }

                // A deleted item is forwarded to onImageSelected only when it is a ReviewVO; other
                // objects are dropped in notifyImageSelected.
                public override fun onItemDelete(`object`: Any) {
                    notifyImageSelected(`object` as? ReviewVO)
                }

                public override fun onCaptionClick2() {
                    notifyImageRemoved()
                }

                public override fun onItemClick(`object`: Any) {
                }
            })
        }
        contentTextView.setOnClickListener { view ->
            onContentClick(
                view
            )
        }
        // Set before the change listener is attached, so this reset notifies no one.
        ratingBar.setRating(0f)
        ratingBar.setOnRatingBarChangeListener { bar, rating, fromUser ->
            onRatingChanged(
                bar,
                rating,
                fromUser
            )
        }
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, which draws the rating bar without hardware
        // acceleration.
        ratingBar.setLayerType(1, null)
        surveyView.hideDividers()
        surveyView.setOnSurveyAnswerListener { reviewSurveyType, questionOrder, answerOrder ->
            onSurveyAnswer(
                reviewSurveyType,
                questionOrder,
                answerOrder
            )
        }
        requiredSurveyView.hideDividers()
        requiredSurveyView.setOnSurveyAnswerListener { reviewSurveyType, questionOrder, answerOrder ->
            onRequiredSurveyAnswer(
                reviewSurveyType,
                questionOrder,
                answerOrder
            )
        }
    }

    /**
     * Goes straight to applyRating, so a rating of 0 shows as 1 and the listener hears
     * onRatingChanged even though the user did nothing.
     */
    fun setRating(rating: Int) {
        applyRating(ratingBar, rating.toFloat())
    }

    fun setTemplate(template: ProductFeedbackTemplateVO) {
        template.title?.let {
            bindImageDescription(
                logoImageView,
                titleTextView,
                it
            )
        }

        template.product?.itemImagePath?.let {
            ImageLoader.getInstance().load(it).into(thumbnailImageView)
        }
        template.product?.itemName?.let {
            productNameTextView.setText(it)
        }
        // Questions join in a fixed order of multiple choice, short answer, rating, and the split
        // below keeps that order inside each group.
        template.writeTemplate?.let { writeTemplateVO ->
            val concatAll = ArrayList<ReviewSurveyQuestionListVO>().apply {
                addAll(writeTemplateVO.reviewSurveyMultipleChoiceQuestionList)
                addAll(writeTemplateVO.reviewSurveyShortAnswerQuestionList)
                addAll(writeTemplateVO.reviewSurveyRatingQuestionList)
            }

            val requiredSurvey = ArrayList<ReviewSurveyQuestionListVO>()
            for (`object` in concatAll) {
                if (`object`.isRequired) {
                    requiredSurvey.add(`object`)
                }
            }

            // With required questions, they go to their own view, the description is hidden and
            // hasRequiredSurvey turns on; otherwise every question goes to the optional view and
            // the required view keeps its visibility.
            if (requiredSurvey.isNotEmpty()) {
                val optionalSurvey = ArrayList<ReviewSurveyQuestionListVO>()
                for (`object` in concatAll) {
                    if (!`object`.isRequired) {
                        optionalSurvey.add(`object`)
                    }
                }
                requiredSurveyView.setSurveyView(requiredSurvey)
                surveyView.setSurveyView(optionalSurvey)
                requiredSurveyView.setVisibility(View.VISIBLE)
                surveyTextDescription.setVisibility(View.GONE)
                hasRequiredSurvey = true
            } else {
                surveyView.setSurveyView(concatAll)
            }

            // The rating title is replaced only when the rating question has requiredText,
            // appending the question text in #212b36 at size 14 and then the required-text
            // attributes.
            writeTemplateVO.reviewRatingQuestion?.requiredText?.let {
                val builder = SpannedUtil.SpannableBuilder()
                ratingBarTitle.setText(
                    builder
                        .appendText(writeTemplateVO.reviewRatingQuestion?.question, "#212b36", false, 14)
                        .appendTextAttributes(it)
                        .build()
                )
            }
        }
        contentGuide = template.writeTemplate?.contentGuideText
    }

    fun setTemplateListener(listener: OnProductTemplateListener) {
        templateListener = listener
    }

    fun setAttachments(attachment: List<ReviewVO>?) {
        attachView.setItems(attachment)
    }

    fun setComment(content: CommentAnswerVO?) {
        setContentText(content?.title, content?.text)
    }

    /**
     * Both views get the full list; each one applies it to whichever of the questions it holds.
     */
    fun setSurveyAnswers(surveyAnswers: List<ReviewSurveyAnswerVO>) {
        surveyView.applyAnswers(surveyAnswers)
        requiredSurveyView.applyAnswers(surveyAnswers)
    }

    private fun setContentText(title: String?, comment: String?) {
        contentTextView.setText(buildContentText(title, comment))
    }

    private fun loadImage(imageView: ImageView, image: ImageVO) {
        // Resizes only when both dimensions are positive, treating them as dp; otherwise the image
        // keeps its layout size.
        if (image.width > 0 && image.height > 0) {
            imageView.getLayoutParams().also {
                it.width = Dp.toPx(this@ProductFeedbackTemplateView, image.width)
                it.height = Dp.toPx(this@ProductFeedbackTemplateView, image.height)
            }.let { imageView.setLayoutParams(it) }
        }
        ImageLoader.getInstance().load(image.url).into(imageView)
    }

    private fun bindImageDescription(imageView: ImageView, textView: TextView, description: ImageDescriptionVO) {
        description.image?.let { loadImage(imageView, it) }
        description.description?.let {
            textView.setText(
                SpannedUtil.fromTextAttributes(it)
            )
        }
    }


    /**
     * Colors the whole comment and sets it to 12dp in pixels, because AbsoluteSizeSpan is given a
     * pixel value here.
     */
    private fun getCommentSpannableString(
        comment: String,
        color: Int
    ): SpannableString {
        val length = comment.length
        return SpannableString.valueOf(SpannableStringBuilder(comment).apply {
            setSpan(ForegroundColorSpan(color), 0, length,
                android.text.Spannable.SPAN_INTERMEDIATE
            )
            setSpan(
                AbsoluteSizeSpan(Dp.toPx(this@ProductFeedbackTemplateView, Integer.valueOf(12))),
                0, length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
    }

    private fun buildContentText(title: String?, comment: String?): CharSequence {
        // The hint shows only when both parts are null or empty. Title "Fit" with comment "Great"
        // gives "Fit Great", where "Fit " is bold in bluegray 700 and "Great" is bluegray 600. An
        // empty but non-null title still adds one leading space.
        return if (TextUtils.isEmpty(title) && TextUtils.isEmpty(comment)) {
            commentHintText
        } else {
            val spannableBuilder = SpannableStringBuilder("")
            title?.let {
                spannableBuilder.append(
                    getTitleSpannableString(
                        it, ContextCompat.getColor(
                            context,
                            com.telvilia.mobile.rds.elements.R.color.rds_bluegray_700
                        )
                    )
                )
            }
            comment?.let {
                spannableBuilder.append(
                    getCommentSpannableString(
                        it, ContextCompat.getColor(
                            context,
                            com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600
                        )
                    )
                )
            }
            SpannableString.valueOf(spannableBuilder)
        }
    }


    private fun getTitleSpannableString(
        title: String,
        color: Int
    ): SpannableString {
        // The trailing space separates the title from the comment and falls inside the title's
        // spans.
        val result = "$title "

        val length = result.length
        return SpannableString.valueOf(SpannableStringBuilder(result).apply {
            setSpan(
                ForegroundColorSpan(color),
                0,
                length,
                android.text.Spannable.SPAN_INTERMEDIATE
            )
            setSpan(
                AbsoluteSizeSpan(Dp.toPx(this@ProductFeedbackTemplateView, Integer.valueOf(12))),
                0,
                length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Style 1 is Typeface.BOLD, applied across the title and its space.
            setSpan(
                StyleSpan(1),
                0,
                length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
    }

    private fun notifyAddImage() {
        val listener: OnProductTemplateListener? = templateListener
        listener?.onAddImage()
    }

    /**
     * Both the listener and the image must be present; a null image is dropped without notice.
     */
    private fun notifyImageSelected(image: ReviewVO?) {
        val listener: OnProductTemplateListener? = templateListener
        if (listener != null && image != null) {
            listener.onImageSelected(image)
        }
    }

    private fun notifyImageRemoved() {
        val listener: OnProductTemplateListener? = templateListener
        listener?.onImageRemoved()
    }

    private fun notifyContentClicked() {
        val listener: OnProductTemplateListener? = templateListener
        listener?.onContentClick()
    }

    /**
     * Ratings of zero or less are clamped to 1, so the bar and the listener never see 0 from here.
     * A rating of 3.5 reaches the listener as 3 through toInt.
     */
    private fun applyRating(ratingBar2: RatingBar?, rating: Float) {
        var newRating = rating
        if (newRating <= 0f) {
            newRating = 1.0f
        }
        // Writing the clamped value back fires the change listener with fromUser false, which
        // onRatingChanged ignores, so this does not recurse.
        ratingBar2?.rating = newRating
        // Details stay hidden until every required survey question is answered
        detailLayout.visibility = if (!hasRequiredSurvey || requiredSurveyView.isAllAnswered()) View.VISIBLE else View.GONE
        val listener: OnProductTemplateListener? = templateListener
        listener?.onRatingChanged(newRating.toInt())
    }

    private fun onContentClick(view: View?) {
        notifyContentClicked()
    }

    /**
     * Only user touches are handled, since programmatic changes either go through applyRating
     * directly or come from applyRating itself.
     */
    private fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (fromUser) {
            applyRating(ratingBar, rating)
        }
    }

    private fun onSurveyAnswer(type: ReviewSurveyType, questionOrder: Int, answer: String) {
        // Multiple-choice and rating answers also go to onAnswerSelected; short answers only go to
        // onSurveyAnswered.
        if (type == ReviewSurveyType.MULTIPLE_CHOICE || type == ReviewSurveyType.RATING) {
            templateListener?.onAnswerSelected(
                SelectedAnswerVO(questionOrder, answer)
            )
        }
        templateListener?.onSurveyAnswered(questionOrder, answer)
    }

    private fun onRequiredSurveyAnswer(type: ReviewSurveyType, questionOrder: Int, answer: String) {
        if (type == ReviewSurveyType.MULTIPLE_CHOICE || type == ReviewSurveyType.RATING) {
            templateListener?.onAnswerSelected(
                SelectedAnswerVO(questionOrder, answer))
        }
        templateListener?.onSurveyAnswered(questionOrder, answer)
        // Unlike applyRating, this also requires a nonzero rating, so with the initial 0 rating
        // the details stay hidden after the last required answer until the user rates.
        detailLayout.visibility = if (requiredSurveyView.isAllAnswered() && ratingBar.rating != 0.0f) View.VISIBLE else View.GONE
    }
}
