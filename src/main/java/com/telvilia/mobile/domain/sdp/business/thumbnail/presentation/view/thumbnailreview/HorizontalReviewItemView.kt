/*
 * Renders one review card for the horizontal review row. It loads the image, rich-text content and
 * star rating into the inflated binding, sends taps to the action-handling service and to click
 * logging, and shows the video frame only for video reviews. Sizing and the rounded background are
 * fixed at construction, so bindReviewItem is the only call a caller needs to make.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.thumbnailreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.design.util.extension.resolveDrawable
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ViewHorizontalThumbnailReviewItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReviewItem
import com.telvilia.mobile.rds.extension.ImageViewUtil.loadImage
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class HorizontalReviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this view when it is constructed, so the binding is ready before
     * any bind call.
     */
    private val binding = ViewHorizontalThumbnailReviewItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        background = context.resolveDrawable(R.drawable.bg_rounded_6)
    }

    fun bindReviewItem(
        reviewItem: ReviewItem,
        position: Int,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider
    ) {
        with(binding) {
            imageReviewThumbnail.loadImage(reviewItem.image)
            textReviewDescription.renderRichTextWithFlag(reviewItem.content)
            flexboxStarRating.applyDataModel(reviewItem.rating)
        }
        // With clipToOutline on, the rounded background set in init also clips children such as
        // the thumbnail, so the card's corners stay rounded over the image.
        clipToOutline = true
        // The whole card is the click target. A non-null action goes to the handler from the
        // caller's provider, while bindClickAction itself receives the default provider.
        binding.root.bindClickAction(
            reviewItem.action,
            onClickListener = OnClickListener { _, action ->
                action?.let {
                    rdsExtensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(
                        context = context,
                        actionVO = it,
                    )
                }
                // Click logs are sent on every tap, even when the item has no action.
                ComponentLogFacade.sendClickLogs(reviewItem.logging)
                true
            },
            serviceProvider = RdsExtensionServiceProvider.defaultProvider()
        )
        binding.videoFrame.apply {
            // A null isVideo counts as not a video, so the frame shows only when the flag is
            // explicitly true.
            if (reviewItem.isVideo == true) {
                setVisible()
            } else {
                setGone()
            }
        }
    }
}
