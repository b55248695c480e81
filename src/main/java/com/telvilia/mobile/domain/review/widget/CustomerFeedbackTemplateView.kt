/*
 * Hosts an optional seller section and an optional product section inside a scroll container and
 * acts as the listener for both, forwarding every event unchanged to one OnTemplateListener.
 * applyTemplate must run first: it builds the section views from the template, adds them in an
 * order set by isNormalType and clears both comments. The set and get methods then pass answer
 * data to whichever section exists and do nothing when it is absent. scheduleSectionScroll later
 * scrolls so the top of the section placed second moves toward this view's vertical middle.
 */
package com.telvilia.mobile.domain.review.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.model.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.QuestionVO
import com.telvilia.mobile.domain.review.model.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.model.dto.SurveyAnswerVO

class CustomerFeedbackTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), OnSellerTemplateListener, OnProductTemplateListener {
    private val templateLayout by lazy { findViewById<ViewGroup>(R.id.layout_template) }
    private val scrollView by lazy { findViewById<NestedScrollView>(R.id.scroll_parent) }

    private var sellerTemplateView: SellerFeedbackTemplateView? = null
    private var productTemplateView: ProductFeedbackTemplateView? = null
    private var templateListener: OnTemplateListener? = null

    init {
        inflate(context, R.layout.review_view_customer_feedback_template, this)
    }

    /**
     * Null is skipped, so a template with only one of its parts adds just that section.
     */
    private fun addTemplateView(view: View?) {
        view?.let {
            templateLayout.addView(it)
        }
    }

    /**
     * Picks the section placed second by applyTemplate: product when isNormalType (seller, then
     * product), seller otherwise (product, then seller); nothing happens if that section was never
     * built.
     */
    private fun scrollToTemplate(isNormalType: Boolean, view: CustomerFeedbackTemplateView) {
        val template = if (isNormalType) view.productTemplateView else view.sellerTemplateView
        template?.let(view::scrollToSection)
    }

    private fun scrollToSection(section: View) {
        try {
            requestLayout()
            val location = IntArray(2)
            // Screen y of the section's top edge; getLocationOnScreen fills location, and run
            // returns its second entry.
            val y = section.getLocationOnScreen(location).run { location[1] }
            // How far the section lies below this view's vertical middle; for example a section at
            // y 1500 in a view 1200 px tall gives 1500 - 600 = 900, so scrollY grows by 900 over
            // 300 ms.
            val offsetY = (y - measuredHeight / 2)
            // A zero or negative offset means the section is already at or above the middle, so no
            // scroll is made.
            if (offsetY > 0) {
                ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.scrollY, scrollView.scrollY + offsetY).setDuration(300).start()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onAttachImageClick() {
        templateListener?.onAttachImageClick()
    }

    override fun onGuideClick() {
        templateListener?.onGuideClick()
    }

    override fun onThumbsSelected(isThumbsUp: Boolean, fromUser: Boolean) {
        templateListener?.onThumbsSelected(isThumbsUp, fromUser)
    }

    override fun onImageClick(image: ReviewVO) {
        templateListener?.onImageClick(image)
    }

    override fun onCommentClick() {
        templateListener?.onCommentClick()
    }

    override fun onAnswerSelected(answer: SelectedAnswerVO) {
        templateListener?.onAnswerSelected(answer)
    }

    override fun onRatingChanged(rating: Int) {
        templateListener?.onRatingChanged(rating)
    }

    override fun onContentClick() {
        templateListener?.onContentClick()
    }

    override fun onAnswerDeselected(answer: SelectedAnswerVO) {
        templateListener?.onAnswerDeselected(answer)
    }

    override fun onImageRemove(image: ReviewVO) {
        templateListener?.onImageRemove(image)
    }

    override fun onSurveyAnswerSelected(answer: SelectedAnswerVO, fromUser: Boolean) {
        templateListener?.onSurveyAnswerSelected(answer, fromUser)
    }

    override fun onTemplateLoaded() {
        templateListener?.onTemplateLoaded()
    }

    override fun onTextAnswerChanged(questionId: Long, answer: String) {
        templateListener?.onTextAnswerChanged(questionId, answer)
    }

    fun scheduleSectionScroll(isNormalType: Boolean) {
        // Delayed 400 ms on the animation timeline, giving the sections added by applyTemplate
        // time to be laid out before their position is read.
        ViewCompat.postOnAnimationDelayed(this, { scrollToTemplate(isNormalType, this@CustomerFeedbackTemplateView) }, 400L)
    }

    fun resetSellerTemplate() {
        // Does nothing when no seller section was built.
        sellerTemplateView?.selectPositiveAnswer()
    }

    fun applyTemplate(template: CustomerFeedbackTemplateVO, isNormalType: Boolean) {
        // A section view is created, and its field replaced, only when the template has that part;
        // each one reports its events back to this view.
        template.sellerTemplate?.let {
            val sellerView = SellerFeedbackTemplateView(context).apply {
                setTemplate(it)
                setTemplateListener(this@CustomerFeedbackTemplateView)
            }
            sellerTemplateView = sellerView
        }
        template.productTemplate?.let {
            val productView = ProductFeedbackTemplateView(context).apply {
                setTemplate(it)
                setTemplateListener(this@CustomerFeedbackTemplateView)
            }
            productTemplateView = productView
        }
        // Normal type puts the seller section first; otherwise the product section leads.
        if (isNormalType) {
            addTemplateView(sellerTemplateView)
            addTemplateView(productTemplateView)
        } else {
            addTemplateView(productTemplateView)
            addTemplateView(sellerTemplateView)
        }
        // Both sections start with a null comment; for a section that was not built, the call does
        // nothing.
        setSellerComment(null)
        setProductComment(null)
    }

    // set answer data
    fun setProductRating(rating: Int) {
        productTemplateView?.setRating(rating)
    }

    fun setProductAttachments(attachments: List<ReviewVO>?) {
        productTemplateView?.setAttachments(attachments)
    }

    fun setProductComment(comment: CommentAnswerVO?) {
        productTemplateView?.setComment(comment)
    }

    fun setProductSurveyAnswers(surveyAnswers: List<ReviewSurveyAnswerVO>) {
        productTemplateView?.setSurveyAnswers(surveyAnswers)
    }

    fun getProductSurveyAnswers(): Map<Int, String> {
        // With no product section an empty map is returned, so callers never get null.
        return productTemplateView?.getSurveyAnswers() ?: hashMapOf()
    }

    fun setSellerThumbsDown(surveyQuestion: QuestionVO?) {
        sellerTemplateView?.selectNegativeAnswer(surveyQuestion)
    }

    fun setSellerContent(content: String) {
        sellerTemplateView?.setContent(content)
    }

    fun setSellerAttachments(attachments: List<ReviewVO>?) {
        sellerTemplateView?.setAttachments(attachments)
    }

    fun setSellerComment(comment: CommentAnswerVO?) {
        sellerTemplateView?.setComment(comment)
    }

    fun setSellerSurveyAnswer(question: QuestionVO, answer: SurveyAnswerVO) {
        sellerTemplateView?.bindSurveyQuestion(question, answer)
    }

    fun setOnTemplateListener(listener: OnTemplateListener) {
        templateListener = listener
    }

    fun setOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollView.setOnScrollChangeListener(listener)
    }
}
