/*
 * Stacks review rows vertically under a title and a button, sizing every row so the list fills the
 * height the page can spare. bindView renders the title and button and measures the top layout, so
 * its height is known before layout. addReviewItems then asks calculateItemHeight for a row
 * height. That method also sets this view's margins and the list's top margin, and it drops the
 * last review through a callback when even the minimum height does not fit. Each row is a nested
 * ReviewItemView whose square thumbnail matches the row height.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailReviewPageView
import com.telvilia.mobile.domain.sdp.databinding.ViewVerticalThumbnailReviewBinding
import com.telvilia.mobile.domain.sdp.databinding.ViewVerticalThumbnailReviewItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReviewItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewData
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyMargin
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.pxToDp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil.applyButtonConfig
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.shape.CornerFamily

class VerticalThumbnailReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ThumbnailReviewPageView.ThumbnailReviewView {

    private val binding = ViewVerticalThumbnailReviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun addReviewItems(
        reviewItemList: List<ReviewItem>?,
        availableHeight: Int,
        hasStatusBar: Boolean,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        topValue: Int
    ) {
        // A null list adds nothing. The height is computed before the rows are built because the
        // callback may remove the last review from reviewItems, and the forEach below then sees
        // the shortened list.
        reviewItemList?.let { reviewItems ->
            val itemHeight = calculateItemHeight(
                reviewItems.size,
                availableHeight,
                hasStatusBar,
                topValue
            ) {
                (reviewItems as MutableList<ReviewItem>).removeAt(reviewItems.lastIndex)
            }
            // Existing rows are cleared, so binding again does not duplicate them.
            binding.reviewListLayout.removeAllViews()
            reviewItems.forEach { item ->
                val view = ReviewItemView(context).apply {
                    bindReviewItem(item, itemHeight, rdsExtensionServiceProvider)
                    // Every row except the last gets an 8 dp bottom margin. This matches
                    // ITEM_MARGIN in calculateItemHeight, so the two must change together.
                    if (reviewItemList.last() != item) {
                        (layoutParams as MarginLayoutParams).apply {
                            bottomMargin = dpToPixels(8, context)
                        }.also {
                            this.layoutParams = it
                        }
                    }
                }
                binding.reviewListLayout.addView(view)
            }
        }
    }

    private fun calculateItemHeight(
        itemCount: Int,
        availableHeight: Int,
        hasStatusBar: Boolean,
        topValue: Int,
        oneMoreReviewBack: () -> Unit
    ): Int {
        val TOP_PADDING_WITHOUT_STATUS_BAR = 10
        val TITLE_TOP_MARGIN_WITH_THUMBNAIL = 16
        val TITLE_TOP_MARGIN_WITHOUT_THUMBNAIL = 12
        val ITEM_MARGIN = 8
        val ITEM_BOTTOM_PADDING = 28
        val ITEM_HEIGHT_MAX = 90
        val ITEM_HEIGHT_MIN = 64

        // Gaps between rows: 5 items give 4 gaps of 8 dp, which is 32.
        val reviewListMargin = itemCount.minus(1).times(ITEM_MARGIN)
        // With a status bar, the top padding is topValue converted by pxToDp plus the status bar
        // height; otherwise it is a fixed 10.
        val topPadding = if (hasStatusBar) pxToDp(topValue, context) + DeviceInfoUtil.getStatusBarHeight(
            context
        ) else TOP_PADDING_WITHOUT_STATUS_BAR
        // The list's top margin is 12 with a status bar and 16 without. It is applied to the list
        // and also subtracted from the available space.
        val marginBottom =
            if (hasStatusBar) TITLE_TOP_MARGIN_WITHOUT_THUMBNAIL else TITLE_TOP_MARGIN_WITH_THUMBNAIL

        // 실제 title Layout 위치
        val titleLayoutHeight = pxToDp(binding.topLayout.measuredHeight, context)
        // measuredHeight of topLayout is read here, which is why bindView measures topLayout
        // first.
        binding.reviewListLayout.applyMargin(MarginVO(0, marginBottom, 0, 0))

        // bottomPadding과 marginBottom은 고정 값이다.
        // 1개의 마진만큼을 뺀 이유는 아이템 간의 간격이다.
        // 아이템 간의 간격 + 마지막 아이템과 바텀 패딩 = 총 마진
        val bottomPadding = ITEM_BOTTOM_PADDING
        // Example without a status bar, 5 items, availableHeight 600 and title height 40: 600 -
        // (40 + 16 + 32 + 28 + 10) = 474.
        val totalHeight =
            availableHeight - (titleLayoutHeight + marginBottom + reviewListMargin + bottomPadding + topPadding)

        // Largest item height from max down to min at which all items fit
        var itemHeight = ITEM_HEIGHT_MAX
        // The loop steps down from 90 one unit at a time and stops at the first height where every
        // row fits. If nothing from 90 to 64 fits, it exits with 63. In the example, 90 * 5 = 450
        // ≤ 474, so it stops at once.
        while (itemHeight >= ITEM_HEIGHT_MIN) {
            if (itemHeight * itemCount <= totalHeight) {
                break
            }
            itemHeight -= 1
        }
        // A value of 63 means no height fits, for example totalHeight 300 with 5 items, where 64 *
        // 5 = 320 > 300. The last review is then removed through the callback, the remaining rows
        // use 90 without repeating the search, and the bottom margin is 0.
        if (itemHeight == ITEM_HEIGHT_MIN - 1) {
            oneMoreReviewBack()
            itemHeight = ITEM_HEIGHT_MAX
            val paddingBottom = 0
            val paddingTop = topPadding
            updatePaddings(paddingTop, paddingBottom)
        } else {
            // Leftover space is split evenly above and below the list: (474 - 450) / 2 = 12,
            // giving a top of 10 + 12 = 22 and a bottom of 12. Integer division drops an odd unit.
            val margin = (totalHeight - itemHeight * itemCount) / 2
            val paddingTop = topPadding + margin
            val paddingBottom = margin
            updatePaddings(paddingTop, paddingBottom)
        }

        return itemHeight
    }

    /**
     * The values become this view's own margins, converted from dp to pixels, with 12 dp on each
     * side. Reassigning layoutParams makes the change take effect.
     */
    private fun updatePaddings(paddingTop: Int, paddingBottom: Int) {
        val SIDE_PADDING = 12
        (layoutParams as MarginLayoutParams).apply {
            topMargin = dpToPixels(paddingTop, context)
            bottomMargin = dpToPixels(paddingBottom, context)
            marginStart = dpToPixels(SIDE_PADDING, context)
            marginEnd = dpToPixels(SIDE_PADDING, context)
        }.also {
            layoutParams = it
        }
    }

    override fun bindView(
        data: ThumbnailReviewData,
        availableHeight: Int,
        hasStatusBar: Boolean,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        topValue: Int
    ) {
        binding.title.renderRichTextWithFlag(data.title)
        binding.goToReviewButton.applyButtonConfig(data.goToReviewPageButton)
        // Measuring with unspecified specs gives topLayout a measured height before the first
        // layout pass. Without it, calculateItemHeight could read zero and make the rows too tall.
        binding.topLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        addReviewItems(data.reviewItemList, availableHeight, hasStatusBar, rdsExtensionServiceProvider, topValue)
        ComponentLogFacade.sendExposureLogs(data.logging)
    }

    override val view: VerticalThumbnailReviewView
        get() = this

    /**
     * One row: a square thumbnail on the left beside the review text, date, author and rating. Its
     * height is set on each bind.
     */
    class ReviewItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val binding = ViewVerticalThumbnailReviewItemBinding.inflate(LayoutInflater.from(context), this)

        init {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            background = ContextCompat.getDrawable(context, R.drawable.background_vertical_thumbnail_review_item_view)
        }

        /**
         * The image and the play overlay are both a square of size dp, and the loader requests
         * that size in pixels. Only the two left corners are rounded, each by 4 dp.
         */
        private fun bindImage(imageVO: ImageVO?, size: Int, hasVideo: Boolean) {
            binding.image.apply {
                layoutParams.width = dpToPixels(size, context)
                layoutParams.height = dpToPixels(size, context)
                ImageLoader.requesterFromContext(context).load(imageVO?.url).size(dpToPixels(size, context), dpToPixels(size, context)).into(this)
                val bottomLeftRadius = dpToPixels(4, this@ReviewItemView.context)
                val topLeftRadius = dpToPixels(4, this@ReviewItemView.context)
                // 좌측 끝에만 둥근 모서리 적용
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftRadius.toFloat())
                    .setTopLeftCorner(CornerFamily.ROUNDED, topLeftRadius.toFloat())
                    .build()
            }.also {
                if (hasVideo) {
                    binding.videoFrame.setVisible().also {
                        binding.playImage.apply {
                            layoutParams.width = dpToPixels(size, context)
                            layoutParams.height = dpToPixels(size, context)
                        }
                    }
                } else {
                    binding.videoFrame.setGone()
                }
            }
        }

        fun bindReviewItem(
            reviewItem: ReviewItem,
            itemHeight: Int,
            rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        ) {
            // The height comes from calculateItemHeight in dp; the width stays as set in init.
            layoutParams = layoutParams.apply {
                height = dpToPixels(itemHeight, context)
            }
            // A null isVideo is treated as false, which hides the video frame.
            bindImage(reviewItem.image, itemHeight, reviewItem.isVideo ?: false)
            binding.content.renderRichTextWithFlag(reviewItem.content)
            binding.date.renderRichTextWithFlag(reviewItem.date)
            binding.userName.renderRichTextWithFlag(reviewItem.userName)
            binding.starRating.applyDataModel(reviewItem.rating)

            // The listener dispatches a non-null action through the provider passed in, and it
            // logs the click on every tap.
            binding.root.bindClickAction(
                reviewItem.action,
                onClickListener = OnClickListener { _, action ->
                    action?.let {
                        rdsExtensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(
                            context = context,
                            actionVO = action,
                        )
                    }
                    ComponentLogFacade.sendClickLogs(reviewItem.logging)
                    true
                },
                serviceProvider = RdsExtensionServiceProvider.defaultProvider()
            )
        }
    }
}
