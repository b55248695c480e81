/*
 * Lays out a titled page of review cards side by side, with a button at the bottom, as one
 * implementation of the thumbnail review page contract. bindView first sets the top and bottom
 * padding from the status-bar flag. It then renders the title and button, adds one
 * HorizontalReviewItemView per review with equal widths, and finally sends exposure logs. The view
 * property returns the view itself, so the page can host it directly.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailReviewPageView
import com.telvilia.mobile.domain.sdp.databinding.ViewHorizontalThumbnailReviewBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReviewItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewData
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil.applyButtonConfig

class HorizontalThumbnailReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ThumbnailReviewPageView.ThumbnailReviewView {

    private val binding = ViewHorizontalThumbnailReviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The view fills its parent with a 10 dp gap on each side, converted to pixels for the
        // current density.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            marginStart = dpToPixels(10, context)
            marginEnd = dpToPixels(10, context)
        }
    }

    private fun addReviewItems(
        reviewItemList: List<ReviewItem>?,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider
    ) {
        // A null list adds no cards.
        reviewItemList?.forEachIndexed { index, item ->
            val view = HorizontalReviewItemView(context).apply {
                bindReviewItem(item, index, rdsExtensionServiceProvider)
                // Width 0 with weight 1 splits the row evenly, and -1 is MATCH_PARENT for height.
                // For three items, each card gets a third of the width left after the margins.
                layoutParams = LinearLayout.LayoutParams(0, -1).apply {
                    weight = 1f
                }.also {
                    // Inside also, minHeight resolves to the item view, not to the params, so each
                    // card is at least 180 dp tall.
                    minHeight = dpToPixels(180, context)
                    // Every item except the last gets a 10 dp right margin, so three items have
                    // two gaps. The check compares each item by equality with the final element.
                    if (reviewItemList.last() != item) {
                        it.rightMargin = dpToPixels(10, context)
                    }
                }
            }
            binding.layoutReviewList.addView(view)
        }
    }

    override fun bindView(
        data: ThumbnailReviewData,
        availableHeight: Int,
        hasStatusBar: Boolean,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        topValue: Int
    ) {
        // Padding is set before the content is bound. With a status bar, the top inset is topValue
        // dp plus the status bar height; otherwise it is a fixed inset.
        updatePadding(hasStatusBar, topValue)
        binding.title.renderRichTextWithFlag(data.title)
        binding.textButtonBottom.applyButtonConfig(data.goToReviewPageButton)
        addReviewItems(data.reviewItemList, rdsExtensionServiceProvider)
        ComponentLogFacade.sendExposureLogs(data.logging)
    }

    private fun updatePadding(hasStatusBar: Boolean, topValue: Int) {
        val TOP_INSET = 30
        val BOTTOM_INSET_WITH_STATUS_BAR = 30
        val BOTTOM_INSET_WITHOUT_STATUS_BAR = 36
        // With a status bar: top is topValue dp in pixels plus the status bar height, and bottom
        // is 30 dp. Without one: top is 30 dp and bottom is 36 dp. For example, topValue 20 gives
        // a top of 20 dp in pixels plus the status bar height.
        setPadding(
            0,
            if (hasStatusBar) (dpToPixels(topValue, context) + DeviceInfoUtil.getStatusBarHeight(context)) else dpToPixels(
                TOP_INSET, context
            ),
            0,
            if (hasStatusBar) dpToPixels(BOTTOM_INSET_WITH_STATUS_BAR, context) else dpToPixels(
                BOTTOM_INSET_WITHOUT_STATUS_BAR, context
            )
        )
    }

    /**
     * Returns this view, so the page can add it as the rendered content.
     */
    override val view: HorizontalThumbnailReviewView
        get() = this
}
