/*
 * Renders a lightning-deal product card inside a ConstraintLayout. bind converts the product
 * entity into a GoldBoxDisplayItemEntity, then fills the thumbnail, title, membership badge,
 * prices, sales-rate bar and sale price. A non-empty expiry expression marks the deal as ended: it
 * hides the price and quantity sections, shows the thumbnail overlay text and suppresses the
 * countdown. bind also stores the lightning info and entity creation time, which onTick later
 * reads to redraw the remaining-time countdown from the current clock. The discount bottom badge
 * is drawn by a delegate into a ViewStub through showDiscountBottomBadge.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.ViewItemLighteningExhibitionProductBinding
import com.telvilia.mobile.domain.plp.dto.GoldBoxDisplayItemEntity
import com.telvilia.mobile.domain.plp.dto.LightningWidgetInfoVO
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class LighteningExhibitionProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddDiscountBottomBadgeDelegate {
    private val binding: ViewItemLighteningExhibitionProductBinding =
        ViewItemLighteningExhibitionProductBinding.inflate(LayoutInflater.from(context), this, true)
    private val discountBadgeDelegate = AddDiscountBottomBadgeDelegateImpl()
    /**
     * lightningInfo and createTime are written by bind and read by updateCountdown. Until bind
     * runs, lightningInfo is null and onTick does nothing.
     */
    private var lightningInfo: LightningWidgetInfoVO? = null
    private var createTime = 0L

    init {
        binding.root.foreground = ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun showDiscountBottomBadge(displayItemData: DisplayItemData, lazyTrackingLogger: Lazy<TrackingLogger>) {
        bindDiscountBottomBadge(binding.bottomBadgeContainerStub, displayItemData, lazyTrackingLogger = lazyTrackingLogger)
    }

    /**
     * When hidden, both the price text and the delivery badge are removed and no text is set.
     * Otherwise the badge shows the delivery icon, or the best-price icon if the delivery URL is
     * empty, and is hidden when both are empty.
     */
    private fun bindSalePrice(texts: List<TextAttributeVO>, url: String, discountedMileageUrl: String, isHidden: Boolean) {
        if (isHidden) {
            binding.discountedPriceTv.gone()
            binding.deliveryBadge.gone()
            return
        } else {
            binding.discountedPriceTv.visible()
        }
        val imageUrl = if (url.isNotEmpty()) url else discountedMileageUrl
        if (imageUrl.isNotEmpty()) {
            binding.deliveryBadge.visible()
            ImageLoader.newRequester()
                .load(imageUrl)
                .into(binding.deliveryBadge)
        } else {
            binding.deliveryBadge.gone()
        }

        binding.discountedPriceTv.text = SpannedUtil.buildSpannableList(context, texts)
    }

    /**
     * The thumbnail image is always loaded. The cover and its text appear only when overlay texts
     * exist, which in bind means the deal has expired.
     */
    private fun bindThumbnail(url: String, texts: List<TextAttributeVO>?) {
        if (texts.isNullOrEmpty()) {
            binding.thumbnailImageCover.gone()
            binding.thumbnailImageTv.gone()
        } else {
            binding.thumbnailImageCover.visible()
            binding.thumbnailImageTv.visible()
            binding.thumbnailImageTv.text = SpannedUtil.buildSpannableList(context, texts)
        }
        ImageLoader.requesterFromContext(context)
            .load(url)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(binding.thumbnailImage, LatencyManager.create().wrapListenerWithoutPage(url, binding.thumbnailImage))
    }

    private fun setTitle(title: String) {
        binding.titleTv.text = title
    }

    private fun bindDiscountPrice(
        priceTexts: List<TextAttributeVO>,
        discountRate: String,
        originPriceTexts: List<TextAttributeVO>,
        visible: Boolean,
        isHidden: Boolean
    ) {
        // Hidden mode skips all text binding, so the price views keep whatever text an earlier
        // bind left in them.
        if (isHidden) {
            binding.wowPriceGroup.gone()
            binding.saleRateTopTv.gone()
            return
        } else {
            binding.wowPriceGroup.visible()
            binding.saleRateTopTv.visible()
        }

        binding.wowPriceTv.text = SpannedUtil.buildSpannableList(context, priceTexts)
        // The rate is shown only when the caller allows it and the string is non-empty. In bind
        // that means when the discount bottom badge is not visible.
        if (visible && !discountRate.isNullOrEmpty()) {
            binding.saleRateTopTv.visible()
            binding.saleRateTopTv.text = discountRate
            binding.wowPriceRateTv.text = discountRate
        } else {
            binding.saleRateTopTv.gone()
            binding.wowPriceRateTv.gone()
        }

        binding.wowPriceOriginPriceTv.text = SpannedUtil.buildSpannableList(context, originPriceTexts)
    }

    private fun bindSalesRate(rate: Int, texts: List<TextAttributeVO>, isHidden: Boolean) {
        // A rate of -1 means there is no rate, and the whole group is hidden.
        if (isHidden || rate == -1) {
            binding.saleRateGroup.gone()
            return
        }

        binding.saleRateGroup.visible()
        // A rate of 90 or more switches to the level-2 progress drawable; anything lower uses
        // level 1.
        if (rate >= MAX_SALE_RATE) {
            binding.saleRateProgress.progressDrawable = WidgetUtil.getDrawable(context.resources, R.drawable.lightening_product_progress_lv2, null)
        } else {
            binding.saleRateProgress.progressDrawable = WidgetUtil.getDrawable(context.resources, R.drawable.lightening_product_progress_lv1, null)
        }
        // Rates under 10 are drawn as progress 5, so a rate of 3 shows 5 while a rate of 40 shows
        // 40.
        if (rate < MIN_SALE_RATE) {
            binding.saleRateProgress.progress = 5
        } else {
            binding.saleRateProgress.progress = rate
        }
        binding.saleRateBottomTv.text = SpannedUtil.buildSpannableList(context, texts)
    }

    private fun bindWowBadge(badge: ImageVO?, texts: List<TextAttributeVO>?) {
        if (badge == null || texts.isNullOrEmpty()) {
            binding.wowMemberTv.gone()
            binding.wowMemberIv.gone()
        } else {
            binding.wowMemberTv.visible()
            binding.wowMemberIv.visible()
            // The badge's dp dimensions are converted to pixels on the existing layout params
            // before the image loads.
            binding.wowMemberIv.layoutParams.width = Dp.toPxFor(this, badge.width)
            binding.wowMemberIv.layoutParams.height = Dp.toPxFor(this, badge.height)
            ImageLoader.newRequester().load(badge.url).into(binding.wowMemberIv)
            binding.wowMemberTv.text = SpannedUtil.buildSpannableList(context, texts)
        }
    }

    override fun bindDiscountBottomBadge(viewStub: ViewStub, displayItemData: DisplayItemData, showBadge: Boolean, lazyTrackingLogger: Lazy<TrackingLogger>?) {
        discountBadgeDelegate.bindDiscountBottomBadge(viewStub, displayItemData, showBadge, lazyTrackingLogger)
    }

    private fun hasItems(list: List<Any>?): Boolean {
        return !list.isNullOrEmpty()
    }

    fun bind(entity: ProductVitaminEntity?) {
        // initDisplayData must run after displayItem is assigned, because every getter read below
        // depends on the data it prepares.
        val goldBoxDisplayItemEntity = GoldBoxDisplayItemEntity().apply {
            displayItem = entity?.displayItem
            initDisplayData()
        }
        lightningInfo = goldBoxDisplayItemEntity.lighteningExhibitionInfo
        // With no entity, createTime is 0, so the countdown's elapsed time becomes the full
        // current clock value.
        createTime = entity?.createTime ?: 0

        // The same expiry list drives three things: hiding the quantity and price sections,
        // showing the thumbnail overlay and hiding the countdown.
        val isQuantityHidden = hasItems(goldBoxDisplayItemEntity.lighteningExhibitionInfo.expiryExpression)

        bindThumbnail(goldBoxDisplayItemEntity.thumbnailSquare, goldBoxDisplayItemEntity.lighteningExhibitionInfo.expiryExpression)
        setTitle(goldBoxDisplayItemEntity.title)

        bindWowBadge(goldBoxDisplayItemEntity.lighteningExhibitionInfo.wowMembershipBadge, goldBoxDisplayItemEntity.lighteningExhibitionInfo.wowMembershipExpression)
        // The inline discount rate is passed as visible only when the discountBottomBadge item is
        // not visible, defaulting to false, so the rate is not shown in both places.
        bindDiscountPrice(goldBoxDisplayItemEntity.instantDiscountPriceExpression,  goldBoxDisplayItemEntity.getDiscountRateString(), goldBoxDisplayItemEntity.originPriceExpression,
            !goldBoxDisplayItemEntity.getItemVisible("discountBottomBadge", false), isQuantityHidden)
        bindSalesRate(goldBoxDisplayItemEntity.lighteningExhibitionInfo.salesRate, goldBoxDisplayItemEntity.lighteningExhibitionInfo.salesRateExpression, isQuantityHidden)

        bindSalePrice(goldBoxDisplayItemEntity.salePriceExpression, goldBoxDisplayItemEntity.deliveryBadgeIconUrl, goldBoxDisplayItemEntity.bestPriceBadgeIconUrl, isQuantityHidden)
    }

    /**
     * The milliseconds are divided by 1000 and passed on as seconds. A day count with its unit
     * text is prefixed only when days > 0, and hours, minutes and seconds are zero-padded, e.g. 5,
     * 3, 9 becomes "05:03:09".
     */
    private fun formatRemainTime(context: Context, millis: Long): String {
        val dateVO = DateUtil.toDateVO(millis/UNIT_SECOND)
        val builder = StringBuilder()
        if (dateVO.days > 0) {
            builder.append(dateVO.days.toString()+context.resources.getString(R.string.plp_day_unit_text))
        }
        val timeStr = String.format("%02d:%02d:%02d", dateVO.hours, dateVO.minutes, dateVO.seconds)
        builder.append(timeStr)
        return builder.toString()
    }

    private fun updateCountdown() {
        lightningInfo?.let { info ->
            if (hasItems(info.expiryExpression)) {
                binding.remainTimeGroup.gone()
                return
            }

            // The remaining time is recomputed from the clock on every call, e.g.
            // remainingTimeMillis 60000 with the entity created 20000 ms ago leaves 40000.
            val now = SystemClockProvider.now()
            val timeDiff = now - createTime
            val remainTime = info.remainingTimeMillis - timeDiff
            // Integer division by one day picks the font size, e.g. 10 days and 3 hours gives 10.
            // A negative remaining time gives 0 or less and the regular size.
            setRemainTimeTvSize((remainTime / DAY).toInt())
            // Under one second is treated as finished, and the group is hidden instead of showing
            // "00:00:00".
            if (remainTime < UNIT_SECOND) {
                binding.remainTimeGroup.gone()
            } else {
                binding.remainTimeGroup.visible()
                with(binding.remainTimeTv) {
                    text = formatRemainTime(context, remainTime)
                }
                binding.remainTimeSuffixTv.text = info.remainingTimeSuffix
            }
        }
    }

    /**
     * Meant to be called repeatedly by the owner of the card. Each call is independent of how
     * often it runs, because elapsed time comes from the clock rather than from a tick count.
     */
    fun onTick() {
        updateCountdown()
    }

    /**
     * Ten or more days of remaining time uses 13sp to fit the longer day-prefixed text; fewer days
     * use 14sp.
     */
    private fun setRemainTimeTvSize(days: Int) {
        if (days >= CONDITION_DAY) { // 10일 이상이면
            binding.remainTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DAY10PLUS_REMAIN_TIME_FONT_SIZE)
        } else {
            binding.remainTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DAYS_REMAIN_TIME_FONT_SIZE)
        }
    }

    private companion object {
        /**
         * UNIT_SECOND is the number of milliseconds in a second, and DAY is 24 × 60 × 60 × 1000
         * milliseconds.
         */
        const val UNIT_SECOND: Long = 1000
        const val DAY: Long = 86400000
        const val MAX_SALE_RATE = 90
        const val MIN_SALE_RATE = 10
        const val CONDITION_DAY = 10
        const val DAY10PLUS_REMAIN_TIME_FONT_SIZE = 13F
        const val DAYS_REMAIN_TIME_FONT_SIZE = 14F
    }
}
