/*
 * Renders one live-stream widget entity as a grid card and supplies the autoplay base class with a
 * playback source. bindData loads the cover and delivery icon, then hands off to
 * bindDurationAndTag and bindProduct. createMediaSourceContext turns the same entity into a
 * looping MediaSourceContext, or null when no play URL fits. All views are reached through the
 * single binding created at construction.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveShortFormWidgetCardBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.bindImageVo
import com.telvilia.mobile.domain.livestream.util.bindText
import com.telvilia.mobile.domain.livestream.util.priceIfSoldOut
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.util.bindPricingDiscountBadge
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.commonlist.StreamGirdItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * Short Form Card
 */

class ShortFormWidgetCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AutoPlayConstraintLayout<LiveWidgetEntity>(context, attrs, defStyleAttr), StreamGirdItem {
    /**
     * Must stay declared before coverView, because property initializers run top to bottom and
     * coverView reads from binding.
     */
    val binding = ViewLiveShortFormWidgetCardBinding.inflate(LayoutInflater.from(context), this)
    override val gridInnerSpacing: Int = 12
    override val coverView: ImageView = binding.rivLiveCover

    init {
        // Clips the cover container to corners of 8dp, converted to pixels for this context.
        applyRoundedOutline(binding.clLiveCover, Dp.toPx(8, context))
    }

    private fun bindDurationAndTag(data: LiveWidgetEntity) {
        binding.tvDuration.bindText(data.videoDuration)
        binding.tagBottom.setTextOrHide(data.tag)
        //grey border on the cover art thumbnail:
        binding.rivLiveCover.setBorderColor(ContextCompat.getColor(context, R.color.rds_bluegray_150))
    }

    private fun bindProduct(data: LiveWidgetEntity, product: LiveProductVO?) {
        // With no product, the entity title is shown and every product field is hidden. Otherwise
        // the title, prices, image and coupon badge all come from the product.
        when (product) {
            null -> {
                binding.tvProductTitle.setTextOrHide(data.title)
                binding.rivProduct.setGone()
                binding.tvSalePrice.setGone()
                binding.tvDiscountRate.setGone()
                binding.tvOriginalPrice.setGone()
                binding.couponBadge.setGone()
            }
            else -> {
                binding.tvProductTitle.bindText(product.title)
                binding.tvDiscountRate.bindText(product.discountRate)
                // The sale price is set inside the block, and priceIfSoldOut gets the product's
                // sold-out flag.
                binding.tvSalePrice.priceIfSoldOut(product.isSoldOut, false) {
                    bindText(product.price)
                }
                binding.tvOriginalPrice.bindText(product.originalPrice)
                binding.rivProduct.bindImageVo(product.image, R.drawable.list_loadingimage_hc)
                binding.couponBadge.bindPricingDiscountBadge(product.pricingDiscountBadgeInfo)
            }
        }
    }

    override fun createMediaSourceContext(data: LiveWidgetEntity): MediaSourceContext? {
        // The isTypeTwo live types ask for quality 8 and all others ask for 4. The same number
        // goes to findBestPlayUrl and into the context.
        val quality = if (data.liveType.isTypeTwo()) 8 else 4
        val url = PlayUrlUtils.findBestPlayUrl(data.liveVideoTranscodeInfoList, quality)
        // Without a matching URL no media source is built.
        return if (url == null) null else MediaSourceContext().apply {
            loop = true
            this.url = url
            startByUser = data.liveType
            this.quality = quality
            notRecovery = data.streamImage
            feedsId = data.liveRoomBatchId
            streamerId = data.streamerUserId.toString()
            // Stored as text: 1920x1080 gives "true", while 1080x1920 or a square video gives
            // "false".
            putExtra("renderCenterInside", (data.videoWidth > data.videoHeight).toString())
        }
    }

    override fun bindData(data: LiveWidgetEntity, position: Int) {
        // Only the first product is used; a null or empty list yields null.
        val product = data.productList?.firstOrNull()
        // deliveryBadge wins, and the icon object's url is used only when the badge is null.
        val realDeliveryIconUrl = product?.deliveryBadge
            ?: product?.deliveryIcon?.url
        // An empty URL counts as no icon.
        val showDeliveryIcon = !realDeliveryIconUrl.isNullOrEmpty()

        // The image listener is wrapped for latency tracking under the key "live_widget_cover".
        ImageLoader.requesterFromContext(context).load(data.streamImage).placeholder(R.drawable.list_loadingimage_hc)
                .centerCrop().into(binding.rivLiveCover, LatencyManager.create().wrapListenerForImage("live_widget_cover", data.streamImage, binding.rivLiveCover))
        if (showDeliveryIcon) {
            ImageLoader.requesterFromContext(context).load(realDeliveryIconUrl)
                    .size(Dp.toPx(56, context), Dp.toPx(14, context))
                    .placeholder(R.drawable.rds_rocket_logo)
                    .into(binding.ivDeliver)
        }
        // Visibility is set on every call, in both directions, so an icon from an earlier bind
        // doesn't linger when the new entity has none.
        binding.ivDeliver.setVisible(showDeliveryIcon)

        bindDurationAndTag(data)

        bindProduct(data, product)
    }
}
