/*
 * Renders one review tile: the review image, a star rating, an optional video overlay with a sized
 * play icon, and an optional colored foreground overlay with its own content and click action.
 * bind fills the image, rating, click handling and video state. setForeground separately shows or
 * hides the overlay, so a caller reusing a tile needs both calls to reset it fully. Tile clicks go
 * through the action-handling service of the provider passed to bind, and the review's click log
 * is sent afterwards.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.design.util.extension.resolveDrawable
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ViewGridThumbnailReviewItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReviewItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReviewItemForegroundInfo
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class GridThumbnailReviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGridThumbnailReviewItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Sets the rounded background; with clipToOutline set in bind, the content is clipped to
        // these rounded corners.
        background = resolveDrawable(context, R.drawable.bg_rounded_6)
    }

    private fun bindContent(
        data: ReviewItem,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider
    ) {
        // Runs on tile clicks. A non-null action is handled through the caller-supplied provider,
        // and the click log is sent even when the action is null. The listener always returns
        // true.
        val onItemClickListener = OnClickListener { _, actionVO ->
            actionVO?.also {
                rdsExtensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE)
                    .handleAction(context, it)
            }
            ComponentLogFacade.sendClickLogs(data.logging)
            true
        }

        binding.run {
            imageReviewThumbnail.run {
                ImageViewUtil.loadImageWithOptions(
                    imageView = this,
                    url = data.image
                )
            }
            flexboxStarRating.applyDataModel(content = data.rating)
            // The click binding itself is registered with the global provider, while the listener
            // above uses the provider passed to bind.
            root.bindClickAction(
                data.action,
                null,
                onItemClickListener,
                provider = RdsExtensionServiceProvider.globalProvider
            )
        }
    }

    fun bind(
        reviewItem: ReviewItem,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        playIconSize: Int
    ) {
        clipToOutline = true
        bindContent(reviewItem, rdsExtensionServiceProvider)
        // isVideo is nullable: false and null both hide the video frame. Only true shows the frame
        // and resizes the play icon to a playIconSize square in pixels.
        reviewItem.isVideo.let {
            if (it != true) binding.videoFrame.setGone()
            else {
                binding.videoFrame.setVisible()
                WidgetUtil.setLayoutSize(binding.playImage, playIconSize, playIconSize)
            }
        }
    }

    fun setForeground(reviewItemForeground: ReviewItemForegroundInfo?) {
        // A null foreground hides the overlay. A non-null one fills the overlay's content,
        // background color, and click action with that content's logging, then shows it.
        reviewItemForeground?.also {
            binding.run {
                flexboxForeground.applyDataModel(
                    content = it.content
                )
                layoutForeground.run {
                    setBackgroundColor(WidgetUtil.parseColor(it.foregroundColor))
                    bindClickAction(
                        actionVO = it.content?.action,
                        logging = it.content?.logging,
                        provider = RdsExtensionServiceProvider.globalProvider
                    )
                    setVisible()
                }
            }
        } ?: run {
            binding.layoutForeground.setGone()
        }
    }
}
