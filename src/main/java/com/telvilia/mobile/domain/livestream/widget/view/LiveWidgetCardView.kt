/*
 * Abstract card view that fills one live-stream widget entity into its cover, title, coupon,
 * status strip, badges, delivery badge and first-product row, and builds the media source the
 * auto-player needs for that entity. Subclasses supply the concrete views through the abstract
 * properties. bindData drives the flow: it loads the cover, then calls bindLiveType, bindBadges,
 * bindDeliveryBadge and bindProducts in that order. bindProducts is open so subclasses can route
 * products to their own views, while bindProductItem is the shared routine that fills one product
 * row. Clicks reach callers only through productClickCallback, attached to each view by
 * setClickListener.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.bind
import com.telvilia.mobile.domain.livestream.util.bindBadgeList
import com.telvilia.mobile.domain.livestream.util.bindTextAttributes
import com.telvilia.mobile.domain.livestream.util.isBroadCasting
import com.telvilia.mobile.domain.livestream.util.isScheduleStream
import com.telvilia.mobile.domain.livestream.util.isVOD
import com.telvilia.mobile.domain.livestream.widget.autoplayer.AutoPlayConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplayer.AutoPlayTarget
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setShown
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.drawable
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.google.android.flexbox.FlexboxLayout

/**
 * 로켓 라이브 위젯 (공통)
 */
abstract class LiveWidgetCardView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AutoPlayConstraintLayout<LiveWidgetEntity>(context, attrs, defStyle), AutoPlayTarget {

    protected abstract val coverView: RoundedImageView
    protected abstract val coverMaskTopView: View
    protected abstract val liveTitleView: TextView
    protected abstract val couponDiscountView: TextView
    protected abstract val tvPlayDuration: TextView
    protected abstract val liveBadgeView: ImageView
    protected abstract val stripIconView: ImageView
    protected abstract val stripTextView: TextView
    protected abstract val liveRecommendView: ImageView
    protected abstract val liveBadges: FlexboxLayout
    protected abstract val starRatingView: StarRating
    protected abstract val batchIdView: TextView

    protected abstract val productImageView: RoundedImageView
    protected abstract val productTitleView: TextView
    protected abstract val productDiscountView: TextView
    protected abstract val productPriceView: TextView

    protected abstract val deliverView: ImageView

    // Invoked with the bound entity when a view registered through setClickListener is tapped;
    // while it is null, taps do nothing.
    var productClickCallback: ((data: LiveWidgetEntity) -> Unit)? = null

    init {
        // Sets the inherited flag off at construction, before any data is bound.
        isEnableCalculateVisible = false
    }

    // Hides the delivery badge when its URL is null or empty; otherwise loads the image resized to
    // 56 by 14 dp in pixels, with the rocket logo as placeholder while it loads.
    private fun bindDeliveryBadge(data: LiveWidgetEntity) {
        if (data.liveDeliveryBadge.isNullOrEmpty()) {
            deliverView.gone()
        } else {
            deliverView.visible()
            ImageLoader.load(context).fromUrl(data.liveDeliveryBadge)
                    .resize(Dp.dpToPx(56, context), Dp.dpToPx(14, context))
                    .placeholder(R.drawable.rds_rocket_logo).into(deliverView)
        }
    }

    private fun bindBadges(data: LiveWidgetEntity?) {
        // True when the badge list is null or empty, including when data itself is null; the
        // premier icon can only appear in that case.
        val ableToRocketIcon = data?.badges.isNullOrEmpty()
        // With premier null the icon is null too, so in effect the icon is kept only when
        // premierType is not 0.
        val livePremierIcon = if (data?.premier == null || data.premier?.premierType != 0) data?.premier?.icon else null
        if (ableToRocketIcon && livePremierIcon.isNullOrEmpty().not()) {
            liveRecommendView.visible()
            ImageLoader.load(context)
                    .fromUrl(data?.premier?.icon)
                    .noAnimation()
                    .into(liveRecommendView)
        } else {
            liveRecommendView.gone()
        }
        // The badge list is bound whichever branch ran above.
        liveBadges.bindBadgeList(data?.badges)
    }

    // Chooses the duration text, animated live logo, strip icon, tag background and top shadow by
    // liveType; schedule and VOD each get their own icon, and any other non-broadcasting type only
    // hides the logo and applies the shadow.
    private fun bindLiveType(data: LiveWidgetEntity) {
        if (data.liveType.isBroadCasting()) {
            tvPlayDuration.setShown(false)
            liveBadgeView.setShown(true)
            ImageLoader.load(context).fromResource(R.drawable.gif_card_live_logo)
                    .resize(Dp.dpToPx(42, context), Dp.dpToPx(9, context))
                    .noAnimation()
                    .autoPlay()
                    .into(liveBadgeView)
            stripIconView.setImageResource(R.drawable.ic_fill_eye_white)
            // The tag background goes on the badge's parent, and the is View check skips it when
            // that parent is not a View.
            liveBadgeView.parent.let {
                if (it is View) {
                    it.background = context.drawable(R.drawable.bg_live_info_tag)
                }
            }
            // Each branch sets this background, so a card bound again with another type does not
            // keep the previous shadow.
            coverMaskTopView.background = null
        } else {
            tvPlayDuration.bindTextAttributes(data.videoDuration)
            liveBadgeView.setShown(false)
            // Clearing the drawable drops the animated logo from an earlier live binding.
            liveBadgeView.setImageDrawable(null)

            // LiveWidgetCardLargeView gets its own shadow drawable, chosen by a runtime type check
            // rather than an override.
            val shadowResId = if (this is LiveWidgetCardLargeView)
                R.drawable.top_shadow_of_vertical_card_one_corner
            else
                R.drawable.top_shadow_of_vertical_card
            if (data.liveType.isScheduleStream()) {
                stripIconView.setImageResource(R.drawable.ic_clock_white)
                // Only schedule cards get a fixed label here; broadcast and VOD cards get their
                // strip text from the count below.
                stripTextView.setText(R.string.live_notice_tag)
                liveBadgeView.parent.let {
                    if (it is View) {
                        it.background = context.drawable(R.drawable.bg_live_info_green_tag)
                    }
                }
            } else if (data.liveType.isVOD()) {
                stripIconView.setImageResource(R.drawable.ic_stream_play_white)
                liveBadgeView.parent.let {
                    if (it is View) {
                        it.background = context.drawable(R.drawable.bg_live_info_tag)
                    }
                }
            }
            coverMaskTopView.setBackgroundResource(shadowResId)
        }

        // The count is written for broadcasts with a non-negative viewerNum and for every VOD; for
        // example, a broadcast with viewerNum -1 keeps whatever strip text the view already had.
        if ((data.viewerNum >= 0 && data.liveType.isBroadCasting()) || data.liveType.isVOD()) {
            stripTextView.text = NumberFormatter.formatCount(data.viewerNum)
        }
    }

    // In this default, only the first product is bound into the shared row views.
    open fun bindProducts(product: LiveProductVO?, productListSize: Int, productTotalCount: Int) {
        // 싱글 상품일 때는 LargeView 에서 전용 View를 사용
        if (!(this is LiveWidgetCardLargeView && 1 == productListSize)) {
            bindProductItem(product, productImageView, productTitleView, productDiscountView, productPriceView)
        }
    }

    // The cover load reports its timing to LatencyManager under the key live_widget_cover,
    // together with the image URL.
    override fun bindData(data: LiveWidgetEntity, position: Int) {
        ImageLoader.load(context).fromUrl(data.streamImage).placeholder(R.drawable.list_loadingimage_hc).noAnimation()
                .intoWithListener(coverView, LatencyManager.getInstance().createImageListener("live_widget_cover", data.streamImage, coverView))

        liveTitleView.bind(data.title)
        couponDiscountView.bind(data.bestCouponBadge?.discountDesc)

        bindLiveType(data)
        bindBadges(data)
        bindDeliveryBadge(data)
        // Using let instead of ?.let means bindProducts still runs with null when the list is null
        // or empty, and the size then falls back to 0, so the product row is hidden.
        data.productList?.firstOrNull().let { bindProducts(it, data.productList?.size ?: 0, data.productTotalNum) }
    }

    // Handles three cases: no product hides all four views; a product with neither image URL nor
    // title hides only the icon and binds the texts; any other product loads its image and binds
    // the texts.
    fun bindProductItem(product: LiveProductVO?, iconView: ImageView, titleView: TextView, discountView: TextView, priceView: TextView) {
        if (product == null) {
            iconView.gone()
            titleView.gone()
            discountView.gone()
            priceView.gone()
        } else if (product.image?.url.isNullOrEmpty() && product.title.isNullOrEmpty()) {
            iconView.gone()
            titleView.bindTextAttributes(product.title)
            discountView.bindTextAttributes(product.discountRate)
            priceView.bindTextAttributes(product.price)
        } else {
            iconView.visible()
            val builder = ImageLoader.newRequest()
                    .fromUrl(product.image?.url)
        // Positive image sizes are read as dp; for example, width 40 and height 40 become a
        // minimum size and a resize target of 40 dp in pixels each, and if either is 0 no minimum
        // or resize is set.
        if (product.image != null && product.image!!.width > 0 && product.image!!.height > 0) {
            iconView.minimumWidth = Dp.dpToPx(product.image!!.width, context)
            iconView.minimumHeight = Dp.dpToPx(product.image!!.height, context)
            builder.resize(Dp.dpToPxSize(context, product.image!!.width), Dp.dpToPxSize(context, product.image!!.height))
        }
        builder.placeholder(R.drawable.list_loadingimage_hc).into(iconView)
        titleView.bindTextAttributes(product.title)
        discountView.bindTextAttributes(product.discountRate)
        priceView.bindTextAttributes(product.price)
    }
    }

    override fun createMediaSource(data: LiveWidgetEntity): MediaSourceContext? {
        // Returns null, so nothing plays, when PlayUrlUtils finds no URL among the transcode
        // entries for this broadcasting state.
        var url = PlayUrlUtils.selectPlayUrl(data.liveVideoTranscodeInfoList, data.liveType.isBroadCasting()) ?: return null

        val context = MediaSourceContext()
        context.needPreCache(true)
        context.setPlayUrl(url)
        context.setLiveType(data.liveType)
        context.setThumbUrl(data.streamImage)
        // The ids are passed as strings, and a null streamerUserId gives a null streamer id.
        context.setLiveId(data.liveRoomBatchId.toString())
        context.setStreamerId(data.streamerUserId?.toString())
        return context
    }

    fun setClickListener(v: View, data: LiveWidgetEntity) {
        // The listener passes through the companion helper, which forwards only data to
        // productClickCallback, whichever view was tapped.
        v.setOnClickListener{ handleProductClick(this, data, it) }
    }

    companion object {

        private fun handleProductClick(v: LiveWidgetCardView, data: LiveWidgetEntity, clickV: View) {
            v.productClickCallback?.invoke(data)
        }
    }
}
