/*
 * Lays out a thumbnail review page as one large first review tile beside a column of square tiles,
 * fitting the column into a given height. bindView measures the root and sizes the column through
 * getChildSize, which also sets this view's margins. It then appends a GridThumbnailReviewItemView
 * for each remaining review, and the last one carries the foreground overlay. After layout, a
 * global layout listener resizes the column tiles so their total height matches the first tile's
 * real height. The listener is registered in init and removed on detach.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailReviewPageView
import com.telvilia.mobile.domain.sdp.databinding.ViewGridThumbnailReviewBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReviewItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReviewItemForegroundInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewData
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.pxToDp
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class GridThumbnailReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    ThumbnailReviewPageView.ThumbnailReviewView {

    private val binding = ViewGridThumbnailReviewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Keeps the column in step with the first tile's height after layout, and prevHeight stops it
     * from resizing again on passes where that height is unchanged. Example: with a 400px first
     * tile, 3 column children and 4dp equal to 8px, each child becomes a (400 - 8*2) / 3 = 128px
     * square.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private var prevHeight = 0

        override fun onGlobalLayout() {
            (binding.reviewItemFirst).height.also { firstChildHeight ->
                binding.layoutReviewList.childCount.also { secondChildCount ->
                    if (firstChildHeight == 0 ||
                        firstChildHeight == prevHeight ||
                        secondChildCount == 0
                    ) {
                        return@also
                    }
                    prevHeight = firstChildHeight
                    val childSize = (firstChildHeight - 4.dpToPixels(context)
                            * (secondChildCount - 1)) / secondChildCount
                    (0 until secondChildCount).forEach {
                        WidgetUtil.setLayoutSize(
                            (binding.layoutReviewList).getChildAt(it),
                            childSize,
                            childSize
                        )
                    }
                }
            }
        }
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        setPadding(
            4.dpToPixels(context),
            0,
            4.dpToPixels(context),
            24.dpToPixels(context)
        )
        binding.reviewItemFirst.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun bindReviews(
        reviewList: List<ReviewItem>?,
        height: Int,
        foregroundInfo: ReviewItemForegroundInfo?,
        hasTopMargin: Boolean,
        playIconSize: Int,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider
    ) {
        // A null review list binds nothing, so the column keeps any views it already has.
        reviewList ?: return
        // The first review fills the large tile with a 40dp play icon, and the rest go to the
        // column.
        val reviewItemFirst = reviewList.firstOrNull()
        val reviewItemList =
            if (reviewList.size > 1) reviewList.subList(1, reviewList.size) else emptyList()
        reviewItemFirst?.also {
            binding.reviewItemFirst.bind(
                it,
                rdsExtensionServiceProvider,
                40.dpToPixels(context)
            )
        }
        // Runs only on overflow, before the column is built. It drops the second-to-last review,
        // so the last one, which carries the foreground overlay, remains. The imageCount passed to
        // getChildSize is the count before this removal.
        val trimReviewList = {
            if (reviewItemList.size > 1) {
                (reviewItemList as MutableList<ReviewItem>)
                    .removeAt(reviewItemList.size - 2)
            }
        }
        val childSize = getChildSize(reviewItemList.size, height, hasTopMargin, playIconSize) {
            trimReviewList()
        }
        // Each bindView call adds new tiles to layoutReviewList without removing earlier ones.
        reviewItemList.forEach {
            GridThumbnailReviewItemView(context).apply {
                bind(
                    it,
                    rdsExtensionServiceProvider,
                    if (hasTopMargin) 24.dpToPixels(context) else 28.dpToPixels(context)
                )
                LinearLayout.LayoutParams(
                    childSize.dpToPixels(context),
                    childSize.dpToPixels(context)
                ).also { childLayoutParam ->
                    if (reviewList.lastOrNull() != it) childLayoutParam.bottomMargin =
                        4.dpToPixels(context)
                    else setForeground(foregroundInfo)
                    layoutParams = childLayoutParam
                }
            }.also { res ->
                binding.layoutReviewList.addView(res)
            }
        }
    }

    // Picks the child size in dp that fits the available height and adjusts the margins;
    // when nothing fits, the overflow logic runs and the clamped maximum size is used.
    private fun getChildSize(
        imageCount: Int,
        bodyHeight: Int,
        hasTopMargin: Boolean,
        playIconSize: Int,
        logicOnOverflowed: () -> Unit
    ): Int {
        // Sizes here are treated as dp, since both the result and the margins pass through
        // dpToPixels.
        val iconOffset =
            if (hasTopMargin) playIconSize.pxToDp(context) + DeviceInfoUtil.getStatusBarHeight(context)
            else 10
        val minSize = 82
        // Example with 3 images, bodyHeight 500 and no top margin: 500 - (8 + 24 + 10) = 458 is
        // available and maxSize is 229. findChildSize returns 152, since 152*3 = 456 fits. The
        // margins are (458 - 456) / 2 = 1, giving a top margin of 11 and a bottom margin of 1.
        val availableHeight = bodyHeight - ((imageCount - 1) * 4 + 24 + iconOffset)
        var maxSize = availableHeight / 2
        // The clamp keeps maxSize at least minSize. Example: with bodyHeight 250 and 3 images, 208
        // is available and maxSize is 104. Even 82 * 3 = 246 does not fit, so the overflow branch
        // returns 104.
        if (maxSize < minSize) maxSize = minSize
        val childSize = findChildSize(maxSize, minSize, availableHeight, imageCount)
        if (childSize == -1) {
            logicOnOverflowed.invoke()
            setMargins(iconOffset, 0)
            return maxSize
        }
        // Splits the leftover height evenly above and below; the top also keeps the icon offset.
        val margins = (availableHeight - imageCount * childSize) / 2
        setMargins(iconOffset + margins, margins)
        return childSize
    }

    // Shrinks from maxSize until all images fit; -1 if none down to minSize does.
    private fun findChildSize(maxSize: Int, minSize: Int, availableHeight: Int, imageCount: Int): Int {
        if (minSize > maxSize) return -1
        var imageDpSize = maxSize
        // Steps down one dp at a time, so the result is the largest size whose total fits.
        while (availableHeight < imageDpSize * imageCount) {
            if (imageDpSize == minSize) return -1
            imageDpSize--
        }
        return imageDpSize
    }

    private fun setMargins(topMargin: Int, bottomMargin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = topMargin.dpToPixels(context)
            it.bottomMargin = bottomMargin.dpToPixels(context)
            it.setMarginStart(10.dpToPixels(context))
            it.setMarginEnd(10.dpToPixels(context))
            layoutParams = it
        }
    }

    override fun bindView(
        data: ThumbnailReviewData,
        height: Int,
        hasTopMargin: Boolean,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        playIconSize: Int
    ) {
        binding.root.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        bindReviews(
            data.reviewItemList,
            height,
            data.lastReviewItemForegroundInfo,
            hasTopMargin,
            playIconSize,
            rdsExtensionServiceProvider
        )
        ComponentLogFacade.sendExposureLogs(data.logging)
    }

    override fun getView() = this

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the listener added in init, so the observer stops calling into this detached
        // view.
        binding.reviewItemFirst.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
