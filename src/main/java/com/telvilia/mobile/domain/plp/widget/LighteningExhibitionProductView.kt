/*
 * Renders one product card in a lightning-deal list: thumbnail, title, membership badge, prices,
 * discount rate, sales-rate bar, delivery badge and a countdown. bindItem wraps the entity in a
 * GoldBoxDisplayItemEntity, stores its lightning info and creation time in fields, and derives an
 * expired flag from the expiry expression. It passes that flag to each update helper, which hides
 * the price and sales-rate areas of expired items. bindItem does not draw the countdown; callers
 * must call refreshRemainTime after binding, and again for each tick, and it reads the stored
 * fields against the elapsed-realtime clock. The bottom discount badge is bound separately through
 * bindBottomBadge, which forwards to a delegate instance.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.ViewItemLighteningExhibitionProductBinding
import com.telvilia.mobile.domain.plp.dto.LightningWidgetInfoVO
import com.telvilia.mobile.domain.plp.model.GoldBoxDisplayItemEntity
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Implements AddDiscountBottomBadgeDelegate by forwarding to a private delegate instance rather
 * than by Kotlin interface delegation, so showBottomBadge is overridden by hand.
 */
class LighteningExhibitionProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), AddDiscountBottomBadgeDelegate {
    private val binding: ViewItemLighteningExhibitionProductBinding = ViewItemLighteningExhibitionProductBinding.inflate(
        LayoutInflater.from(context), this, true)

    /**
     * Holds the badge-inflation logic that showBottomBadge forwards to.
     */
    private val delegate = AddDiscountBottomBadgeDelegateImpl()
    /**
     * Set on every bindItem call and read by updateRemainTime; while it is null, refreshRemainTime
     * does nothing.
     */
    private var lightningInfo: LightningWidgetInfoVO? = null
    /**
     * Baseline for the countdown; it must be on the same clock as SystemClock.elapsedRealtime,
     * since the two are subtracted to get time passed since the data was created.
     */
    private var createTime = 0L

    init {
        // Setting View.foreground directly needs API 23, so older devices go through
        // WidgetUtil.setForeground instead.
        if (VersionUtils.isMarshmallowOrAbove()) {
            binding.root.foreground = ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
        } else {
            WidgetUtil.setForeground(context, binding.root, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
        }
        // The card fills its parent's width and sizes its height to its content whatever parent
        // adds it.
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null or empty expiry list hides the dim overlay and expiry label; a non-empty list shows
     * both, with the label text built from the list. The thumbnail loads in both cases.
     */
    private fun updateThumbnail(thumbnailSquare: String?, expiryExpression: MutableList<TextAttributeVO>?) {
        //품절상품인경우, 품절처리
        if (expiryExpression == null || expiryExpression.isEmpty()) {
            binding.expiredDimView.run {
                visibility = View.GONE
            }
            binding.expiryTv.run {
                visibility = View.GONE
            }
        } else {
            expiryExpression.let {
                binding.expiredDimView.run {
                    visibility = View.VISIBLE
                }
                binding.expiryTv.run {
                    visibility = View.VISIBLE
                    text = SpannedUtil.toSpannedText(it)
                }
            }
        }
        ImageLoader.getInstance()
                .load(thumbnailSquare)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(binding.thumbnailImage)
    }

    private fun setTitle(title: String?) {
        binding.titleTv.text = title
    }

    /**
     * A salesRate of -1 or an expired item hides the whole bar. From 90 up the lv2 drawable is
     * used, below that lv1; values under 10 are drawn as progress 5. For example, 7 gives lv1 at
     * 5, 45 gives lv1 at 45, and 95 gives lv2 at 95.
     */
    private fun updateSalesRate(salesRate: Int, salesRateExp: MutableList<TextAttributeVO>?, isExpired: Boolean) {
        //품절상품인경우, 품절처리
        if (isExpired || salesRate == -1) {
            binding.salesRateLayout.run {
                visibility = View.GONE
            }
        } else {
            binding.salesRateLayout.run {
                visibility = View.VISIBLE
            }
            if (salesRate >= 90) {
                binding.salesRateProgress.progressDrawable = WidgetUtil.getDrawable(context.resources, R.drawable.lightening_product_progress_lv2, null)
            } else {
                binding.salesRateProgress.progressDrawable = WidgetUtil.getDrawable(context.resources, R.drawable.lightening_product_progress_lv1, null)
            }
            // 10% 미만이면 최소 진행률 5로 표시
            if (salesRate < 10) {
                binding.salesRateProgress.progress = 5
            } else {
                binding.salesRateProgress.progress = salesRate
            }
            binding.salesRateTv.text = SpannedUtil.toSpannedText(salesRateExp)
        }
    }

    /**
     * The discount-rate badge is shown only when isVisibleDiscountRate is true and discountRate is
     * non-empty; bindItem passes true only when the item's discountBottomBadge flag is off.
     */
    private fun updateDiscountAndOriginPrice(instantDiscountPrice: List<TextAttributeVO?>, discountRate: String, originPriceExpression: List<TextAttributeVO?>,
                                             isVisibleDiscountRate: Boolean, isExpired: Boolean) {
        //품절상품인경우, 품절처리
        if (isExpired) {
            binding.discountPriceLayout.run {
                visibility = View.GONE
            }
            binding.discountRateBadgeTv.run {
                visibility = View.GONE
            }
        } else {
            binding.discountPriceLayout.run {
                visibility = View.VISIBLE
            }
            binding.discountRateBadgeTv.run {
                visibility = View.VISIBLE
            }
            binding.instantDiscountPriceTv.text = SpannedUtil.toSpannedText(instantDiscountPrice)
            // This check overrides the VISIBLE set on the badge just above, so an empty rate
            // string still leaves it hidden.
            if (!isVisibleDiscountRate || discountRate.isEmpty()) {
                binding.discountRateBadgeTv.visibility = View.GONE
                binding.discountRateTv.visibility = View.GONE
            } else {
                binding.discountRateBadgeTv.visibility = View.VISIBLE
                binding.discountRateBadgeTv.text = discountRate
                binding.discountRateTv.text = discountRate
            }
            binding.originPriceTv.text = SpannedUtil.toSpannedText(originPriceExpression)
        }
    }

    /**
     * Accepts any list type so it can be used for both the view helpers and bindItem's expired
     * flag.
     */
    private fun hasExpiryExpression(expiryExpression: MutableList<*>?): Boolean {
        return !(expiryExpression == null || expiryExpression.isEmpty())
    }

    /**
     * An expired item hides the countdown before any time is computed; otherwise it is hidden once
     * under one second remains.
     */
    private fun updateRemainTime() {
        lightningInfo?.let {
            //품절상품인경우, 품절처리
            if (hasExpiryExpression(it.expiryExpression)) {
                binding.remainTimeLayout.run {
                    visibility = View.GONE
                }
                return
            }
            // Time passed since createTime, taken off the server-given remaining time so each
            // refresh counts down without new data.
            val offsetTime = SystemClock.elapsedRealtime() - createTime
            val leftTime = it.remainingTimeMillis - offsetTime
            // 86400000 is milliseconds per day, so for example leftTime 864000000 gives 10 days
            // and the smaller text size.
            val remainDay = (leftTime / 86400000).toInt()
            // The size is set before the visibility check, so it changes even when the layout is
            // then hidden.
            setRemainTimeTvSize(remainDay)

            // 남은 시간이 1초 미만인 경우 카운트 다운 종료 처리
            if (leftTime < 1000L) {
                binding.remainTimeLayout.run {
                    visibility = View.GONE
                }
            } else {
                binding.remainTimeLayout.run {
                    visibility = View.VISIBLE
                }
                binding.remainTimeTv.run {
                    text = formatRemainTime(context, leftTime)
                }
                binding.remainTimeSuffixTv.run {
                    text = it.remainingTimeSuffix
                }
            }
        }
    }

    /**
     * Ten or more days makes the label longer, so it uses 13sp instead of 14sp.
     */
    private fun setRemainTimeTvSize(remainDay: Int) {
        if (remainDay >= 10) {
            binding.remainTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            binding.remainTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    /**
     * Builds an optional day count with its unit string, followed by zero-padded hours, minutes
     * and seconds from DateUtil.
     */
    private fun formatRemainTime(context: Context, leftTime: Long): String {

        // DateUtil.toDateVO receives whole seconds, so the milliseconds are dropped here.
        val dateVO = DateUtil.toDateVO(leftTime / 1000)
        val sb = StringBuilder()

        val i = dateVO.getDays()
        // The day part is added only when there is at least one day, so short countdowns show just
        // the clock part.
        if (i > 0) {
            sb.append(i.toString() + context.resources.getString(R.string.plp_day_unit_text))
        }
        // String.format uses the default locale here.
        val remainTime = String.format("%02d:%02d:%02d", dateVO.getHours(), dateVO.getMinutes(), dateVO.getSeconds())

        sb.append(remainTime)
        return sb.toString()
    }

    /**
     * An expired item hides both the sale price and the badge image.
     */
    private fun updateSalePrice(salePriceExpression: List<TextAttributeVO?>, deliveryBadgeIconUrl: String, bestPriceBadgeIconUrl: String, isExpired: Boolean) {
        //품절상품인경우, 품절처리
        if (isExpired) {
            binding.deliveryBadgeImage.run {
                visibility = View.GONE
            }
            binding.salePriceTv.run {
                visibility = View.GONE
            }
        } else {
            binding.salePriceTv.run {
                visibility = View.VISIBLE
            }
            // The delivery badge URL wins; the best-price badge URL is used only when the delivery
            // one is empty, and the image is hidden when both are empty.
            val deliveryBadge = if (deliveryBadgeIconUrl.isEmpty()) bestPriceBadgeIconUrl else deliveryBadgeIconUrl
            if(deliveryBadge.isNotEmpty()){
                binding.deliveryBadgeImage.run {
                    visibility = View.VISIBLE
                    ImageLoader.getInstance()
                            .load(deliveryBadge)
                            .into(binding.deliveryBadgeImage)
                }
            } else {
                binding.deliveryBadgeImage.visibility = View.GONE
            }

            binding.salePriceTv.text = SpannedUtil.toSpannedText(salePriceExpression)
        }
    }

    /**
     * Both a badge image and a non-empty expression are required; if either is missing, the text
     * and image are hidden together.
     */
    private fun updateWowMembership(badgeImageVo: ImageVO?, wowMembershipExpression: List<TextAttributeVO>?) {
        if (badgeImageVo == null || wowMembershipExpression.isNullOrEmpty()) {
            binding.wowMembershipTv.run { visibility = View.GONE }
            binding.wowMembershipBadgeImage.run { visibility = View.GONE }
        } else {
            binding.wowMembershipTv.run { visibility = View.VISIBLE }
            binding.wowMembershipBadgeImage.run {
                visibility = View.VISIBLE
                // Badge width and height come from the ImageVO in dp and are converted to pixels
                // before the image loads.
                layoutParams.width = Dp.toPixel(this@LighteningExhibitionProductView, badgeImageVo.width)
                layoutParams.height = Dp.toPixel(this@LighteningExhibitionProductView, badgeImageVo.height)
            }
            binding.wowMembershipBadgeImage.run {
                ImageLoader.getInstance()
                        .load(badgeImageVo.url)
                        .into(this)
            }
            binding.wowMembershipTv.run {
                text = SpannedUtil.toSpannedText(wowMembershipExpression)
            }
        }
    }

    /**
     * A null item still runs every helper: the display item is built from a null display item, and
     * createTime falls back to 0.
     */
    fun bindItem(item: ProductVitaminEntity?) {
        // initDisplayData must run before any field below is read, since the fields read after it
        // come from the wrapper, not from item.
        val displayItem = GoldBoxDisplayItemEntity()
        displayItem.displayItem = item?.getDisplayItem()
        displayItem.initDisplayData()

        lightningInfo = displayItem.lighteningExhibitionInfo
        createTime = item?.createTime ?: 0L
        // Computed once and passed to the price, sales-rate and sale-price helpers so they all
        // agree on the expired state.
        val isExpired = hasExpiryExpression(displayItem.lighteningExhibitionInfo.expiryExpression)
        updateThumbnail(displayItem.thumbnailSquare, displayItem.lighteningExhibitionInfo.expiryExpression)
        setTitle(displayItem.title)
        updateWowMembership(displayItem.lighteningExhibitionInfo.wowMembershipBadge, displayItem.lighteningExhibitionInfo.wowMembershipExpression)
        updateDiscountAndOriginPrice(displayItem.instantDiscountPriceExpression, displayItem.discountRateString, displayItem.originPriceExpression,
                !displayItem.getItemVisible("discountBottomBadge", false), isExpired)
        updateSalesRate(displayItem.lighteningExhibitionInfo.salesRate, displayItem.lighteningExhibitionInfo.salesRateExpression, isExpired)
        updateSalePrice(displayItem.salePriceExpression, displayItem.deliveryBadgeIconUrl, displayItem.bestPriceBadgeIconUrl, isExpired)
    }

    /**
     * Public entry for the countdown, meant to be called again for each tick after bindItem.
     */
    fun refreshRemainTime() {
        updateRemainTime()
    }

    /**
     * Forwards unchanged to the delegate.
     */
    override fun showBottomBadge(viewStub: ViewStub, displayItemData: DisplayItemData, ignoreVisibleField: Boolean,
                                 viewEventSender: ViewEventSender?) {
        delegate.showBottomBadge(viewStub, displayItemData, ignoreVisibleField, viewEventSender)
    }

    /**
     * Inflates into this card's bottom-badge ViewStub and leaves ignoreVisibleField to the
     * interface's default value.
     */
    fun bindBottomBadge(displayItemData: DisplayItemData, viewEventSender: ViewEventSender?) {
        showBottomBadge(binding.bottomBadgeContainerStub, displayItemData, viewEventSender = viewEventSender)
    }
}
