/*
 * Hosts a scrollable review form that stacks a product feedback section, a divider and a seller
 * feedback section, building each section only when the given template has it. setTemplate has to
 * run before the other setters and getters, which otherwise act on null child views and return
 * defaults. Child callbacks arrive through the two listener interfaces and are relayed to a single
 * OnTemplateListener. Two scroll paths share scrollView: one waits for the keyboard inset before
 * bringing an input into view, the other animates scrollY after a fixed delay to lift the product
 * or seller section.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode
import com.telvilia.mobile.domain.review.dto.CommentAnswerVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.QuestionVO
import com.telvilia.mobile.domain.review.dto.SelectedAnswerVO
import com.telvilia.mobile.domain.review.dto.SurveyAnswerVO
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.OnSellerTemplateListener
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerFeedbackTemplateView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely

class CustomerFeedbackTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), OnSellerTemplateListener, OnProductTemplateListener {

    /**
     * Lazy so that each lookup happens after init has inflated the layout; plain property
     * initializers run before the init block, when findViewById would still return null.
     */
    private val templateLayout by lazy { this.findViewById<ViewGroup>(R.id.layout_template) }
    private val scrollView by lazy { this.findViewById<NestedScrollView>(R.id.scroll_parent) }

    /**
     * Set through setOnTemplateListener; while it is null, every relayed callback is dropped.
     */
    private var templateListener: OnTemplateListener? = null
    /**
     * The section views stay null until setTemplate finds a matching template, so every setter
     * below is a no-op for a missing section.
     */
    private var sellerView: SellerFeedbackTemplateView? = null
    private var productView: ProductFeedbackTemplateView? = null
    private var reviewDropView: ReviewDropView? = null

    init {
        inflate(context, R.layout.review_view_customer_feedback_template, this);
    }

    /**
     * Waits for the soft keyboard. On every global layout it reads the root IME inset, and the
     * first time its bottom is above zero it scrolls target into view and unregisters itself;
     * until then the listener stays attached.
     */
    private fun scrollWhenImeShown(scrollParent: NestedScrollView, target: View) {
        scrollParent.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val windowInsetsCompat = ViewCompat.getRootWindowInsets(scrollView)
                val insets = windowInsetsCompat?.getInsets(WindowInsetsCompat.Type.ime())
                val imeBottom = insets?.bottom ?: 0
                if (imeBottom > 0) {
                    scrollToChild(scrollParent, target)
                    scrollParent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Appends a thin bluegray divider to templateLayout. The top margin is set after addView, so
     * the divider already holds layout params from its parent; the dp value goes through
     * dpToPixels.
     */
    private fun addDivider(marginTopInDp: Int) {
        val topMargin = marginTopInDp
        val divider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
                .also {
                    it.setBackgroundColor(it.context.getColorSafely(R.color.rds_bluegray_200))
                }
        templateLayout.addView(divider)

        WidgetUtil.setTopMargin(divider, topMargin.dpToPixels(context))
    }

    /**
     * Accepts null so that setTemplate can pass sections that were never built.
     */
    private fun addTemplateView(view: View?) {
        view ?: return

        templateLayout.addView(view)
    }

    /**
     * Scrolls so that target sits 16dp (through dpToPixels) below the top of scrollParent's
     * viewport.
     */
    private fun scrollToChild(scrollParent: NestedScrollView, target: View) {
        // Adds up the top offsets from target through each ancestor until targetParent. For
        // example, target.top 40 inside a container at top 500 inside a scroll child at top 0
        // gives 540. If targetParent is not an ancestor, the loop climbs until the parent is no
        // longer a View.
        fun calcScrollY(target: View, targetParent: ViewGroup): Int {
            var height = target.top
            var parent = target.parent

            while (parent is View) {
                if (parent === targetParent) break
                height += parent.top
                parent = parent.parent
            }

            return height
        }
        val margin = 16.dpToPixels(scrollParent.context)
        val targetY: Int = calcScrollY(target, scrollParent as ViewGroup) - margin
        scrollParent.smoothScrollTo(0, targetY)
    }

    /**
     * After DELAY_MILLIS on the animation timeline, scrolls to the product section when
     * isProductEdit is true and to the seller section otherwise; nothing happens if that section
     * was not built.
     */
    fun scrollToFocusDelayed(isProductEdit: Boolean) {
        ViewCompat.postOnAnimationDelayed(this, {
            val view = if (isProductEdit) productView else sellerView
            if (view != null) {
                smoothScrollToView(view)
            }
        }, DELAY_MILLIS)
    }

    /**
     * Takes how far the view's screen top lies below half this layout's height and animates
     * scrollView's scrollY forward by that amount over SCROLL_DURATION. For example, a screen top
     * of 900, a measuredHeight of 1200 and a scrollY of 100 give a targetY of 300, so scrollY
     * animates from 100 to 400. A zero or negative targetY leaves the scroll as it is.
     */
    private fun smoothScrollToView(view: View) {
        try {
            requestLayout()
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val targetY: Int = location[1] - measuredHeight / 2

            if (targetY > 0) {
                ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.scrollY, targetY + scrollView.scrollY)
                        .setDuration(SCROLL_DURATION)
                        .start()
            }
        } catch (e: Exception) {
            // failures while locating or scrolling to the view are ignored
        }
    }

    /**
     * These overrides relay child callbacks to templateListener with the same arguments;
     * onProductAttachedImageClick, onSellerAttachedImageClick and onProductSurveyInput map to
     * differently named listener methods.
     */
    override fun onAnswerDeselected(answer: SelectedAnswerVO) {
        templateListener?.onAnswerDeselected(answer)
    }

    override fun onAnswerSelected(answer: SelectedAnswerVO, isLast: Boolean) {
        templateListener?.onAnswerSelected(answer, isLast)
    }

    override fun onProductAttachButtonClick(attachmentSelectMode: AttachmentSelectMode) {
        templateListener?.onProductAttachButtonClick(attachmentSelectMode)
    }

    override fun onProductAttachedImageClick(image: ReviewVO) {
        templateListener?.onProductAttachedMediaClick(image)
    }

    override fun onProductCaptionClick() {
        templateListener?.onProductCaptionClick()
    }

    override fun onProductInputFormClick(rating: String) {
        templateListener?.onProductInputFormClick(rating)
    }

    override fun onProductSurveyChanged(questionId: Long, answer: String) {
        templateListener?.onProductSurveyChanged(questionId, answer)
    }

    override fun onProductSurveyInput(answer: SelectedAnswerVO) {
        templateListener?.onProductSurveyInfo(answer)
    }

    override fun onRatingBarClick(rating: Int, firstTouch: Boolean) {
        templateListener?.onRatingBarClick(rating, firstTouch)
    }

    override fun onReviewEditTextClick(reviewType: ClickReviewWriteAddComment.ReviewType, thumbType: String, rating: String, clickArea: String) {
        templateListener?.onReviewEditTextClick(reviewType, thumbType, rating, clickArea)
    }

    override fun onSellerAttachButtonClick(attachmentSelectMode: AttachmentSelectMode) {
        templateListener?.onSellerAttachButtonClick(attachmentSelectMode)
    }

    override fun onSellerAttachedImageClick(image: ReviewVO) {
        templateListener?.onSellerAttachedMediaClick(image)
    }

    override fun onSellerInputFormClick(thumbType: String) {
        templateListener?.onSellerInputFormClick(thumbType)
    }

    override fun onThumbsClick(isThumbUp: Boolean, show: Boolean) {
        templateListener?.onThumbsClick(isThumbUp, show)
    }

    /**
     * Merges both sections: the seller part is null without a seller view, and both product parts
     * are null without a product view.
     */
    fun getAllEditTextContent(): EditTextContent {
        val sellerEditText = getSellerEditTextContent()
        val (productTitle, productEditText) = getProductEditTextContent()
        return EditTextContent(
                sellerEditText,
                productTitle,
                productEditText
        )
    }

    fun getProductEditTextContent(): Pair<String?, String?> {
        return productView?.getEditTextContent() ?: Pair(null, null)
    }

    /**
     * Returns 0 when there is no product section.
     */
    fun getProductRating() = productView?.getRating() ?: 0

    /**
     * Returns an empty map when there is no product section.
     */
    fun getProductSurveyAnswers(): Map<Int, String> = productView?.getSurveyAnswers() ?: HashMap()

    fun getSellerEditTextContent() = sellerView?.getEditTextContent()

    fun hasProductInput() = productView?.hasEnoughText() ?: false

    /**
     * Returns the product view's hasEnoughImages result, or false without a product view.
     */
    fun isProductInputFocused(): Boolean = productView?.hasEnoughImages() ?: false

    fun resetSellerInput() {
        sellerView?.showThumbUpChecked()
    }

    /**
     * Clears the sections' margins first, then applies dpSize as the bottom-area margin to the
     * seller and product sections.
     */
    fun setBottomAreaMargin(dpSize: Int) {
        sellerView?.resetMarginsToZero()
        productView?.resetMargins()
        reviewDropView?.resetTitleHorizontalMargins()

        sellerView?.setBottomAreaMargin(dpSize)
        productView?.setBottomAreaMargin(dpSize.toInt())
    }

    /**
     * Hands each section a local function. When a section calls it with an input view, that view
     * gets a one-shot keyboard watcher through scrollWhenImeShown. Both sections receive the same
     * initialFocusOnProduct flag.
     */
    fun setEditFocusBehavior(initialFocusOnProduct: Boolean) {
        fun watchKeyboard(view: View) {
            scrollWhenImeShown(scrollView, view)
        }

        sellerView?.setEditMode(initialFocusOnProduct, ::watchKeyboard)
        productView?.setFeedbackEditable(initialFocusOnProduct, ::watchKeyboard)
    }

    fun setOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollView.setOnScrollChangeListener(listener)
    }

    fun setOnTemplateListener(listener: OnTemplateListener) {
        templateListener = listener
    }

    fun setProductRating(rating: Int) {
        productView?.setRating(rating)
    }

    fun setProductSurveyAnswers(surveyAnswers: List<ReviewSurveyAnswerVO>) {
        productView?.setSurveyAnswers(surveyAnswers)
    }

    fun setSellerContent(content: String) {
        sellerView?.setContentText(content)
    }

    fun setSellerSurveyAnswer(question: QuestionVO?, answer: SurveyAnswerVO) {
        sellerView?.setQuestion(question, answer)
    }

    fun setSellerThumbsDown(question: QuestionVO?) {
        sellerView?.submitCheckedAnswers(question)
    }

    fun setUnifiedHorizontalMargin(dpSize: Int) {
        sellerView?.resetMarginsToZero()
        productView?.resetMargins()

        sellerView?.resetMarginsToZero()
        productView?.resetMargins()
        reviewDropView?.resetTitleHorizontalMargins()

        // Horizontal padding goes to every child except Divider instances, so the dividers keep
        // spanning the full width.
        for (child in templateLayout.children) {
            if (child is Divider) {
                continue
            }

            WidgetUtil.setLeftPadding(child, dpSize.dpToPixels(context))
            WidgetUtil.setRightPadding(child, dpSize.dpToPixels(context))
        }
    }

    /**
     * Builds each section only when its template is present and wires this view as its listener.
     * directInputMode goes to both sections, and the product hint is set only in direct input mode
     * when a write template exists.
     */
    fun setTemplate(template: CustomerFeedbackTemplateVO, isFilled: Boolean) {
        if (template.sellerTemplate != null) {
            sellerView = SellerFeedbackTemplateView(context).also {
                it.setDirectInputMode(template.directInputMode)
                it.setTemplate(template.sellerTemplate)
                it.setTemplateListener(this)
            }
        }

        if (template.productTemplate != null) {
            productView = ProductFeedbackTemplateView(context).also {
                it.setTitleContainerPosition(template.type)
                it.setDirectInputMode(template.directInputMode)
                it.setTemplate(template.productTemplate)
                it.setTemplateListener(this)

                if (template.directInputMode && template.productTemplate.writeTemplate != null) {
                    it.setEditTextHint(template.productTemplate.writeTemplate)
                }
            }
        }

        // Screen order is product, then a 32dp-margin divider, then seller; the divider is added
        // even when one or both sections are missing.
        addTemplateView(productView)
        addDivider(32)
        addTemplateView(sellerView)

        setSellerComment(null)
        setProductComment(null)
    }

    /**
     * 상품항목
     */

    fun setProductComment(vo: CommentAnswerVO?) {
        productView?.setCommentAnswer(vo)
    }

    fun setProductSurveyItems(list: List<ReviewVO>?) {
        productView?.setAttachImages(list)
    }

    /**
     * 판매자항목
     */

    fun setSellerComment(vo: CommentAnswerVO?) {
        sellerView?.setCommentAnswer(vo)
    }

    fun setSellerSurveyItems(list: List<ReviewVO>?) {
        sellerView?.setAttachList(list)
    }
}

/**
 * Wait in milliseconds before scrollToFocusDelayed scrolls.
 */
private const val DELAY_MILLIS = 400L
/**
 * Length in milliseconds of the scrollY animation in smoothScrollToView.
 */
private const val SCROLL_DURATION = 300L
