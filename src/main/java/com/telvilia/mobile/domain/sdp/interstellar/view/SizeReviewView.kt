/*
 * Renders a tappable size review row with a title, content text and an optional image, plus a
 * dismissible tooltip pinned below the content. bindSizeReview passes the data to the presenter.
 * showSizeReview fills the row, and showSizeReviewTooltip registers a global layout listener,
 * posts the tooltip build and marks the tooltip visible. Each later layout pass reports the
 * content's screen position through updateTooltipPosition until a dismissal or a tap clears the
 * visible flag and the padding. The listener is removed only on detach.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SizeReviewPresenter
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tooltip

class SizeReviewView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MvpFrameLayout<SizeReviewInterface, SizeReviewPresenter>(context, attrs, defStyleAttr), SizeReviewInterface {

    private val sizeReviewContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.size_review_container) }

    private val sizeReviewTitle: TextView by lazy { findViewById<TextView>(R.id.size_review_title) }
    private val sizeReviewContent: TextView by lazy { findViewById<TextView>(R.id.size_review_content) }

    private val reviewImage: ImageView by lazy { findViewById<ImageView>(R.id.review_image) }

    // Gates updateTooltipPosition. It is true from showSizeReviewTooltip until resetTooltipState.
    private var tooltipVisible: Boolean = false
    private var tooltipAlignRight: Boolean = false

    // One builder is reused. showTooltip configures it, and the click path builds it again to tell
    // the presenter which tooltip to hide.
    private var tooltipBuilder = TooltipParams.Display.Builder(TOOLTIP_SCREEN_NAME)

    private val reviewModelProviderLazy = ModuleLazy<ReviewModelProvider>(ReviewModule.REVIEW_MODEL_PROVIDER)
    // The review module is looked up when the view is constructed, not on first use.
    private val reviewNavigator: ReviewNavigator = reviewModelProviderLazy.get().newReviewNavigator(context)

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateTooltipPosition()
    }

    init {
        inflate(context, R.layout.sdp_view_size_review, this)
    }

    override fun createPresenter(): SizeReviewPresenter {
        return SizeReviewPresenter(context.hashCode())
    }

    private fun showTooltip(text: SpannableString) {
        // The spans are dropped here, so only the plain text reaches the builder.
        showTooltip(text.toString())
        presenter.initTooltip(tooltipBuilder.build())
    }

    private fun showTooltip(tooltipText: String) {
        // The offset is 126dp when the tooltip is right-aligned and this view is not at its
        // parent's left edge, and 55dp otherwise. The same condition picks the x anchor in
        // updateTooltipPosition.
        val dxPixels =
                if (tooltipAlignRight && left != 0) {
                    Dp.dpToPx(this, 126)
                } else {
                    Dp.dpToPx(this, 55)
                }

        tooltipBuilder
                .withStyle(Tooltip.Style.MEDIUM)
                .withText(tooltipText)
                .withEndIcon(ContextCompat.getDrawable(context, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_close_outline))
                .withEndIconPosition(Tooltip.EndIconPosition.TOP)
                .withArrowPosition(Tooltip.ArrowPosition.TOP_START)
                .withArrowOffset(dxPixels)
                .withClickAction(Runnable { onTooltipDismissed() })
    }

    private fun onTooltipDismissed() {
        resetTooltipState()

        presenter.trackTooltipLogging()
    }

    private fun onSizeReviewClicked(view: View) {
        presenter.openSizeReview()
        // A tap counts the tooltip as seen, hides it and clears the padding, whether or not a
        // tooltip was showing.
        presenter.incrementTooltipVisibleCount()
        presenter.hideTooltip(tooltipBuilder.build())
        resetTooltipState()
    }

    private fun setImage(image: ImageVO?) {
        image?.also {
            // Only URLs that start with http go through SdpImageUtil with the declared size. All
            // others use ImageLoader.
            if (it.url?.startsWith("http") == true) {
                SdpImageUtil.loadImage(reviewImage, it.url, it.width, it.height, false)
            } else {
                ImageLoader.instance().load(it.url).into(reviewImage)
            }
            sizeReviewTitle.includeFontPadding = true
            sizeReviewContent.includeFontPadding = true
        } ?: run {
            reviewImage.visibility = View.GONE
            sizeReviewTitle.includeFontPadding = false
            sizeReviewContent.includeFontPadding = false
        }
    }

    private fun setTitle(title: TextAttributeVO?) {
        sizeReviewTitle.text = SpannedUtil.getSpannedText(title)
        (sizeReviewContent.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // A title shifts the content 4dp away from it.
            leftMargin = Dp.dpToPx(this@SizeReviewView, 4)
        }
    }

    fun updateTooltipPosition() {
        // Returns early while no tooltip is visible, because the listener stays registered after
        // dismissal.
        if (!tooltipVisible || sizeReviewContent == null) {
            return
        }

        val location = IntArray(2)
        sizeReviewContent.getLocationOnScreen(location)
        val x = location[0]
        // The tooltip top sits 2dp under the content. At density 3, with the content at screen y
        // 600 and height 50, y is 656.
        val y = location[1] + sizeReviewContent.height + Dp.dpToPx(this, 2)

        // Right alignment anchors at the content's right edge plus 10dp and passes true. At
        // density 3, x 40 and width 200 give 270.
        if (tooltipAlignRight && left != 0) {
            presenter.updateTooltipPosition(x + sizeReviewContent.width + Dp.dpToPx(this, 10), y, true)
        } else {
            presenter.updateTooltipPosition(x, y, false)
        }
    }

    override fun openReviewDetail(reviewVO: ReviewProductIdInfoVO) {
        // Any context that is not an Activity passes null to the navigator.
        reviewNavigator.openReviewDetail(if (context is Activity) context as Activity else null, reviewVO)
    }

    override fun showSizeReview(sizeReview: List<TextAttributeVO>?, image: ImageVO?) {
        sizeReview?.let {
            // Two or more entries split into title and content, and any further entries are
            // ignored. One entry or an empty list becomes the whole content. A null list changes
            // nothing and sets no click listener.
            if (sizeReview.size > 1) {
                setTitle(sizeReview.getOrNull(0))
                sizeReviewContent.text = SpannedUtil.getSpannedText(sizeReview.getOrNull(1))
            } else {
                sizeReviewContent.text = SpannedUtil.getSpannedString(sizeReview)
            }
            sizeReviewContainer.setOnClickListener { view -> onSizeReviewClicked(view) }
            setImage(image)
        }
    }

    fun bindSizeReview(sizeReview: SizeReviewVO?, needPadding: Boolean, isTooltipAlignRight: Boolean) {
        tooltipAlignRight = isTooltipAlignRight
        presenter.setSizeReview(sizeReview)
        presenter.showRatings()
        presenter.showTooltip(needPadding)
    }

    override fun showSizeReviewTooltip(tooltip: List<TextAttributeVO>?, needPadding: Boolean) {
        // A null or empty tooltip text shows nothing.
        val tooltipText: SpannableString = SpannedUtil.getSpannedString(tooltip) ?: return
        if (tooltipText.isEmpty()) {
            return
        }

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val view = this
        // The build runs on a later turn of the message loop, but tooltipVisible is set now.
        // Position updates can therefore reach the presenter before initTooltip.
        post {
            showTooltip(tooltipText)
        }
        tooltipVisible = true
        if (needPadding) {
            // resetTooltipState sets this 22dp bottom padding back to zero.
            sizeReviewContainer.setPadding(0, 0, 0, Dp.dpToPx(view, 22))
        }
    }

    override fun onDetachedFromWindow() {
        // ViewTreeObserver throws once it is no longer alive, so the removal is guarded.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }

        super.onDetachedFromWindow()
    }

    // Leaves the layout listener registered; it stays until detach.
    fun resetTooltipState() {
        tooltipVisible = false
        sizeReviewContainer.setPadding(0, 0, 0, 0)
    }

    companion object {
        private const val TOOLTIP_SCREEN_NAME = "SIZE_REVIEW"
    }
}
