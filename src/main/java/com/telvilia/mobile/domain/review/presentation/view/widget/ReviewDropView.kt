/*
 * A folding review section: bind fills a title, an optional end image, a text button or arrow
 * icon, and either a message box or plain text content, then leaves the view folded. Taps on the
 * header or the end area send logging, swap the end control to the opposite action, and call
 * expand or fold. expand shows whichever content view hasMessageBox picks and flips the end image.
 * It then scrolls the nearest NestedScrollView ancestor so this view's bottom is on screen,
 * waiting for a layout pass if one is pending. setContentVisibility must run before showContent or
 * hideContent, because it sets hasMessageBox.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropVO
import com.telvilia.mobile.domain.review.databinding.ItemReviewDropBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.extension.TextButtonUtil
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import kotlin.math.max
import kotlin.math.min

class ReviewDropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ReviewExpandableView(context, attrs) {

    /**
     * Inflates with this view as the parent, so the layout's views become children of this view.
     */
    private val binding: ItemReviewDropBinding =
        ItemReviewDropBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set on every bind by setContentVisibility; showContent and hideContent read it to choose
     * between the message box and the plain text view.
     */
    var hasMessageBox: Boolean = false
        private set

    override fun init() {
    }

    /**
     * Makes the image visible, binds it, then sizes it by treating the VO width and height as dp
     * and converting them to pixels.
     */
    private fun bindEndImage(imageView: ImageView, imageVO: ImageVO) {
        imageView.visibility = View.VISIBLE
        ImageViewUtil.bindImage(imageView, imageVO)
        ImageViewUtil.resizeImage(
            imageView,
            imageVO,
            Dp.toPixels(imageVO.width, imageView.context),
            Dp.toPixels(imageVO.height, imageView.context)
        )
    }

    private fun bindEndClickListener(viewVO: ReviewDropVO, isMarketReviewReduction: Boolean = false) {
        // The whole title row takes the tap only when the end image is not visible and
        // expandTouchArea is true; a null expandTouchArea counts as false. In every other case
        // only the end button area takes it. bind calls this after bindEndImage, so the visibility
        // check sees the bound image.
        val targetView = if (this.binding.endImage.visibility != View.VISIBLE && viewVO.expandTouchArea == true) {
            this.binding.titleLayout
        } else {
            this.binding.endButtonLayout
        }

        ClickHookDispatcher.setOnClickListener(targetView) {
            // An expanded view folds; any other state expands. The control shown next always
            // offers the opposite action: seeMoreButton after folding, foldButton after expanding.
            when (this.viewState) {
                STATE.EXPAND -> {
                    ComponentLogFacade.sendClickLogsForObject(viewVO.foldButton?.logging)

                    // In reduced mode the text button and end image are hidden and a tinted down
                    // arrow is shown instead, since the next tap will expand.
                    if (isMarketReviewReduction) {
                        this.binding.defaultEndImage.visible()
                        this.binding.defaultEndImage.setImageResource(R.drawable.rds_ic_arrow_down_outline)
                        this.binding.defaultEndImage.setColorFilter(
                            ContextCompat.getColor(
                                this.context,
                                R.color.rds_bluegray_700
                            )
                        )
                        this.binding.endTextButton.gone()
                        this.binding.endImage.gone()
                    } else {
                        TextButtonUtil.bindTextButton(this.binding.endTextButton, viewVO.seeMoreButton)
                        this.binding.defaultEndImage.gone()
                    }

                    this.fold()
                }
                else -> {
                    // The content's exposure log is sent just before the content becomes visible.
                    ComponentLogFacade.sendExposureLogsForObject(viewVO.dropContent?.logging)
                    ComponentLogFacade.sendClickLogsForObject(viewVO.seeMoreButton?.logging)

                    if (isMarketReviewReduction) {
                        this.binding.defaultEndImage.visible()
                        this.binding.defaultEndImage.setImageResource(R.drawable.rds_ic_arrow_up_outline)
                        this.binding.defaultEndImage.setColorFilter(
                            ContextCompat.getColor(
                                this.context,
                                R.color.rds_bluegray_700
                            )
                        )
                        this.binding.endTextButton.gone()
                        this.binding.endImage.gone()
                    } else {
                        TextButtonUtil.bindTextButton(this.binding.endTextButton, viewVO.foldButton)
                        this.binding.defaultEndImage.gone()
                    }
                    this.expand()
                }
            }
        }
    }

    /**
     * Set up only when an end image exists; tapping the title row toggles the state.
     */
    private fun setHeaderClickListener(viewVO: ReviewDropVO) {
        ClickHookDispatcher.setOnClickListener(binding.titleLayout) {
            when (this.viewState) {
                ReviewExpandableView.STATE.EXPAND -> {
                    // Writes clickType into the mandatory map of every click schema before
                    // sending. This changes the VO's logging object itself, so each later send
                    // carries the latest value.
                    viewVO.logging?.clickSchemas?.forEach {
                        it.mandatory["clickType"] = "fold"
                    }
                    ComponentLogFacade.sendClickLogs(viewVO.logging)
                    this.fold()
                }
                else -> {
                    ComponentLogFacade.sendExposureLogsForObject(viewVO.dropContent?.logging)
                    viewVO.logging?.clickSchemas?.forEach {
                        it.mandatory["clickType"] = "unfold"
                    }
                    ComponentLogFacade.sendClickLogs(viewVO.logging)
                    this.expand()
                }
            }
        }
    }

    /**
     * Sets both horizontal margins to zero and reassigns layoutParams so the change takes effect;
     * nothing happens if the params are not margin params.
     */
    fun resetTitleHorizontalMargins() {
        (this.binding.titleLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart = 0.dpToPixels(context)
            params.marginEnd = 0.dpToPixels(context)
            binding.titleLayout.layoutParams = params
        }
    }

    /**
     * topMargin is used as given, in pixels, with no dp conversion.
     */
    fun setTitleTopMargin(topMargin: Int) {
        (this.binding.title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = topMargin
            binding.title.layoutParams = params
        }
    }

    fun setTitleBottomMargin(bottomMargin: Int) {
        (this.binding.title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = bottomMargin
            binding.title.layoutParams = params
        }
    }

    fun setDividersVisibility(isVisible: Boolean) {
        if (isVisible) {
            this.binding.topDivider.visible()
            this.binding.titleDivider.visible()
            this.binding.bottomDivider.visible()
        } else {
            this.binding.topDivider.gone()
            this.binding.titleDivider.gone()
            this.binding.bottomDivider.gone()
        }
    }

    /**
     * Order is end image, end control, content, title, exposure log, then fold. When both endImage
     * and seeMoreButton are set, both listeners are installed. The end image is visible, so
     * bindEndClickListener targets endButtonLayout, not the title row.
     */
    fun bind(reviewDropVO: ReviewDropVO, isMarketReviewReduction: Boolean = false) {
        val currentImageVO: ImageVO? = reviewDropVO.endImage
        if (currentImageVO != null) {
            bindEndImage(this.binding.endImage, currentImageVO)
            setHeaderClickListener(reviewDropVO)
            // With an end image, the top and title dividers are hidden.
            this.binding.topDivider.visibility = GONE
            this.binding.titleDivider.visibility = GONE
        }
        val seeMoreButton = reviewDropVO.seeMoreButton
        if (seeMoreButton != null) {
            TextButtonUtil.bindTextButton(this.binding.endTextButton, seeMoreButton)
            // Called without the reduction flag, so this path always swaps text buttons, even when
            // isMarketReviewReduction is true.
            bindEndClickListener(reviewDropVO)

            // Title gets 12dp top and bottom margins. Content gets 16dp start and end, 10dp top
            // and 12dp bottom.
            WidgetUtil.setMargins(binding.title, 0, Dp.toPixels(12, context), 0, Dp.toPixels(12, context))
            WidgetUtil.setMargins(binding.content, Dp.toPixels(16, context), Dp.toPixels(10, context), Dp.toPixels(16, context), Dp.toPixels(12, context))
            this.binding.bottomDivider.visibility = GONE
        } else if (isMarketReviewReduction) {
            this.binding.endImage.gone()
            this.binding.endTextButton.gone()
            this.binding.defaultEndImage.visible()
            bindEndClickListener(reviewDropVO, true)
        } else {
            this.binding.defaultEndImage.gone()
        }
        setContentVisibility(reviewDropVO)
        this.binding.title.renderRichTextWithFlag(reviewDropVO.title)
        ComponentLogFacade.sendExposureLogs(reviewDropVO.logging)

        // setContentVisibility just made one content view visible; fold hides it again, so every
        // bind ends collapsed.
        this.fold()
    }

    /**
     * Afterwards exactly one of the two content views is visible.
     */
    private fun setContentVisibility(viewVO: ReviewDropVO) {
        hasMessageBox = viewVO.dropContentMessageBox != null

        if (hasMessageBox) {
            MessageBoxUtil.bindMessageBox(this.binding.messageBoxContent, viewVO.dropContentMessageBox)
            this.binding.messageBoxContent.visible()
            this.binding.content.gone()
        } else {
            TextViewUtil.bindTextView(this.binding.content, viewVO.dropContent)
            this.binding.content.visible()
            this.binding.messageBoxContent.gone()
        }
    }

    private fun showContent() {
        if (hasMessageBox) {
            this.binding.messageBoxContent.visible()
        } else {
            this.binding.content.visible()
        }
    }

    private fun hideContent() {
        if (hasMessageBox) {
            this.binding.messageBoxContent.gone()
        } else {
            this.binding.content.gone()
        }
    }

    // Scrolls the enclosing NestedScrollView so that the bottom of this view becomes visible.
    private fun scrollParentToShowView() {
        // Walks up the parent chain to the nearest NestedScrollView. If there is none, the method
        // does nothing.
        var targetScrollView: NestedScrollView? = null
        var parent = this.parent

        while (parent != null) {
            if (parent is NestedScrollView) {
                targetScrollView = parent
                break
            }
            parent = parent.parent
        }

        targetScrollView?.let { scrollView ->
            val viewLoc = IntArray(2)
            this.getLocationOnScreen(viewLoc)
            val viewBottomY = viewLoc[1] + this.height

            val scrollViewLoc = IntArray(2)
            scrollView.getLocationOnScreen(scrollViewLoc)
            val scrollViewBottomY = scrollViewLoc[1] + scrollView.height

            // Scrolls only downward. Example: view bottom 1900, scroll view bottom 1800 gives a
            // distance of 100. The target is scrollY plus 100 plus 20dp of padding.
            if (viewBottomY > scrollViewBottomY) {
                val distanceToScroll = viewBottomY - scrollViewBottomY

                // The largest valid scrollY is the first child's height minus the viewport height.
                // It is floored at 0 below, so the target never runs past the end of the content.
                val maxScrollY = scrollView.getChildAt(0).height - scrollView.height
                val targetScrollY = scrollView.scrollY + distanceToScroll + 20.dpToPixels(context)

                scrollView.smoothScrollTo(0, min(targetScrollY, max(0, maxScrollY)))
            }
        }
    }

    override fun expand() {
        viewState = STATE.EXPAND
        this.binding.endImage.rotation = 180f
        showContent()
        // If the view is laid out with no layout pending, screen positions are current and the
        // scroll runs at once. Otherwise showContent has just changed visibility and positions
        // would be stale, so the scroll waits for the next layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            scrollParentToShowView()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the scroll runs once per expand rather
                    // than on every later layout.
                    view.removeOnLayoutChangeListener(this)
                    scrollParentToShowView()
                }
            })
        }

        super.expand()
    }

    override fun fold() {
        // Rotation 0 puts the end image back in its original orientation; expand uses 180 to flip
        // it.
        viewState = STATE.FOLD
        this.binding.endImage.rotation = 0f
        hideContent()
        super.fold()
    }
}
