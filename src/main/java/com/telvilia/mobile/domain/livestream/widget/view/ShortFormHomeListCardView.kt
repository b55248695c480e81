/*
 * A home-list card for short-form live content that inflates its layout in the constructor and
 * rounds the cover container by 8dp. createVideoSource builds a looping MediaSourceContext for
 * autoplay from the best play URL it finds, and returns none when no URL is found. bind fills in
 * the cover image, the title, and optional discount and duration labels. Each optional label is
 * shown or hidden on every call, so a reused card does not keep values from earlier data.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveShortFormHomeListCardBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.commonlist.StreamGirdItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ShortFormHomeListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoPlayConstraintLayout<LiveWidgetEntity>(context, attrs, defStyleAttr), StreamGirdItem {
    val binding: ViewLiveShortFormHomeListCardBinding
    override val coverView: ImageView

    init {
        binding = ViewLiveShortFormHomeListCardBinding.inflate(LayoutInflater.from(context), this)
        coverView = binding.rivLiveCover
        // The radius is 8dp converted to pixels for this context.
        applyCoverRadius(binding.clLiveCover, Dp.toPx(8, context))
    }

    override fun createVideoSource(data: LiveWidgetEntity): MediaSourceContext? {
        // When no play URL is found the method returns null, so this card has no video source.
        val playUrl = PlayUrlUtils.findBestPlayUrl(data.liveVideoTranscodeInfoList, 4) ?: return null
        return MediaSourceContext().apply {
            isLooping = true
            title = playUrl
            priority = 3
            retryCount = 4
            url = data.streamImage
            sourceId = data.liveRoomBatchId
            streamerId = data.streamerUserId.toString()
            // Feed type 5 adds "renderCenterInside", which is "true" only for landscape video. For
            // example, 1920x1080 gives "true", while 1080x1920 or a square 1080x1080 gives
            // "false".
            if (data.feedType == 5) {
                putExtra(
                    "renderCenterInside",
                    (data.videoWidth > data.videoHeight).toString()
                )
            }
        }
    }

    override fun bind(data: LiveWidgetEntity, position: Int) {
        // The stream image loads center-cropped over a placeholder. The listener is wrapped so
        // that latency is reported under "live_widget_cover" for this image.
        ImageLoader.requesterFromContext(context)
            .load(data.streamImage)
            .placeholder(R.drawable.list_loadingimage_hc)
            .centerCrop()
            .into(binding.rivLiveCover, LatencyManager.create().wrapListenerForImage(
                "live_widget_cover", data.streamImage, binding.rivLiveCover))

        // The text of the first product's first title entry is used first. The call falls back to
        // data.title when any link in that chain is null or a list is empty.
        val title = data.productList?.firstOrNull()?.title?.firstOrNull()?.text ?: data.title
        binding.title.text = title

        val discountRate = data.productList?.firstOrNull()?.discountRate
        // A null discount hides the label entirely (gone rather than just invisible).
        if (discountRate != null) {
            binding.shortFormWidgetDiscount.setVisible()
            binding.shortFormWidgetDiscount.bindAttributedText(discountRate)
        } else {
            binding.shortFormWidgetDiscount.setGone()
        }

        val videoDuration = data.videoDuration
        // The duration label follows the same rule: it is shown only when a duration is present,
        // and gone otherwise.
        if (videoDuration != null) {
            binding.shortFormWidgetDuration.setVisible()
            binding.shortFormWidgetDuration.bindAttributedText(videoDuration)
        } else {
            binding.shortFormWidgetDuration.setGone()
        }
    }
}
