/*
 * Renders a signup banner from an entity's ui fields into this FrameLayout: a background image, a
 * description, a countdown timer, a coupon ticket, a plain coupon and a more-info rich text.
 * bindData is the entry point. It skips a null entity, then runs one bind step per section, and
 * each step shows or hides its own views. Both coupon sections come from view stubs that are
 * inflated the first time their data appears and are cached in nullable binding fields. Later
 * binds reuse those bindings, or hide them when the data is gone. onTick forwards each tick to the
 * embedded compact timer.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImageOrDefault
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.databinding.BigWowCouponLayoutBinding
import com.telvilia.mobile.domain.mlp.databinding.BigWowCouponTicketLayoutBinding
import com.telvilia.mobile.domain.mlp.databinding.BigWowSignupBannerWidgetBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpWowSignupBannerEntity
import com.telvilia.mobile.domain.mlp.extension.applyLabels
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpTickerWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.timer.CompactTimerTemplate
import com.telvilia.mobile.domain.mlp.widgetplatform.timer.CompactTimerWidget
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelRichText
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BigWowSignupBannerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV3<MlpWowSignupBannerEntity>, MlpTickerWidget {

    /**
     * Inflated with this view as parent, so the banner layout becomes this widget's content.
     */
    private val binding = BigWowSignupBannerWidgetBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created once and reused across every bind; only its container's visibility changes per
     * entity.
     */
    private val timerWidget = CompactTimerWidget(context, templateType = CompactTimerTemplate.DAYS_INLINE)
    private var entity: MlpWowSignupBannerEntity? = null

    /**
     * Null until a coupon ticket first appears, because the stub is inflated lazily; the binding
     * is then kept because a ViewStub can be inflated only once.
     */
    private var couponTicketBinding: BigWowCouponTicketLayoutBinding? = null
    private var couponBinding: BigWowCouponLayoutBinding? = null

    init {
        // Fills the parent's width and wraps the banner's content height.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.timerContainer.addView(timerWidget)
    }

    /**
     * A null or empty URL hides the image. Otherwise the image is shown and stretched to the
     * banner's full height before the remote image is loaded.
     */
    private fun bindBackgroundImage(entity: MlpWowSignupBannerEntity) {
        val backgroundImage = entity.ui?.backgroundImage?.url

        if (backgroundImage.isNullOrEmpty()) {
            binding.backgroundImage.setGone()
        } else {
            binding.backgroundImage.setVisible()
            val layoutParams = binding.backgroundImage.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.backgroundImage.layoutParams = layoutParams
            binding.backgroundImage.applyRemoteImageOrDefault(backgroundImage)
        }

    }

    private fun bindDescription(entity: MlpWowSignupBannerEntity) {
        binding.textDesc.applyLabels(entity.ui?.descExpression)
    }

    private fun bindTimer(entity: MlpWowSignupBannerEntity, uiControllerProvider: UIControllerProvider?) {
        // Hides the timer when the countdown is missing or not positive: 0 or -1 hides it, while
        // 5000 shows it.
        if (entity.ui?.timer?.countdownMillis == null || entity.ui?.timer?.countdownMillis!! <= 0) {
            binding.timerContainer.setGone()
            return
        }

        binding.timerContainer.setVisible()
        // extractTimer returns entity.ui?.timer, which is non-null here because countdownMillis
        // was just read from it.
        timerWidget.bindData(extractTimer(entity), uiControllerProvider)
    }

    private fun bindCouponTicket(entity: MlpWowSignupBannerEntity) {
        val couponTicket = entity.ui?.couponTicket
        if (couponTicket == null) {
            // Before the first inflation couponTicketBinding is null, so nothing is hidden and the
            // stub stays uninflated.
            couponTicketBinding?.root?.setGone()
            return
        }

        // The first non-null ticket inflates the stub and caches its binding. Later binds reuse
        // that binding instead of inflating again.
        val ticketBinding = couponTicketBinding ?: BigWowCouponTicketLayoutBinding
            .bind(binding.couponTicketStub.inflate())
            .also { couponTicketBinding = it }

        ticketBinding.root.setVisible()
        ticketBinding.wowBadgeView.applyLabels(couponTicket.wowOnlyBadge)

        // Each optional text follows the same rule: a null or empty value hides its view, and
        // anything else is styled and shown.
        couponTicket.discountPrice
            ?.takeIf { it.isNotEmpty() }
            ?.let { price ->
                ticketBinding.textCouponPrice.bindLabelText(SpannedUtil.buildSpannedText(context, price))
                ticketBinding.textCouponPrice.setVisible()
            } ?: ticketBinding.textCouponPrice.setGone()

        couponTicket.disclaimer
            ?.takeIf { it.isNotEmpty() }
            ?.let { disclaimer ->
                ticketBinding.textDisclaimer.bindLabelText(SpannedUtil.buildSpannedText(context, disclaimer))
                ticketBinding.textDisclaimer.setVisible()
            } ?: ticketBinding.textDisclaimer.setGone()

        // Visibility of the whole download layout depends only on the button's label being
        // non-empty.
        couponTicket.downloadButton
            ?.label
            ?.takeIf { it.isNotEmpty() }
            ?.let { label ->
                ticketBinding.textDownload.bindLabelText(SpannedUtil.buildSpannedText(context, label))
                ticketBinding.downloadLayout.setVisible()
            } ?: ticketBinding.downloadLayout.setGone()

    }

    /**
     * Mirrors bindCouponTicket for the plain coupon stub, without the badge and the download
     * button.
     */
    private fun bindCoupon(entity: MlpWowSignupBannerEntity) {
        val coupon = entity.ui?.coupon
        if (coupon == null) {
            couponBinding?.root?.setGone()
            return
        }

        val couponLayoutBinding = couponBinding ?: BigWowCouponLayoutBinding
            .bind(binding.couponStub.inflate())
            .also { couponBinding = it }

        couponLayoutBinding.root.setVisible()
        coupon.discountPrice
            ?.takeIf { it.isNotEmpty() }
            ?.let { price ->
                couponLayoutBinding.textCouponPriceV2.bindLabelText(SpannedUtil.buildSpannedText(context, price))
                couponLayoutBinding.textCouponPriceV2.setVisible()
            } ?: couponLayoutBinding.textCouponPriceV2.setGone()

        coupon.disclaimer
            ?.takeIf { it.isNotEmpty() }
            ?.let { disclaimer ->
                couponLayoutBinding.textDisclaimerV2.bindLabelText(SpannedUtil.buildSpannedText(context, disclaimer))
                couponLayoutBinding.textDisclaimerV2.setVisible()
            } ?: couponLayoutBinding.textDisclaimerV2.setGone()
    }

    private fun bindMoreInfo(entity: MlpWowSignupBannerEntity) {
        // The return inside let exits bindMoreInfo, so setGone below runs only when moreInfo is
        // null or empty. bindLabelRichText handles visibility when text exists.
        entity.ui?.moreInfo
            ?.takeIf { it.isNotEmpty() }
            ?.let { binding.textMoreInfo.bindLabelRichText(it, updateVisibility = true); return }

        binding.textMoreInfo.setGone()
    }

    private fun extractTimer(entity: MlpWowSignupBannerEntity): PromotionTimerEntity? {
        return entity.ui?.timer
    }

    override fun bindData(entity: MlpWowSignupBannerEntity?, uiControllerProvider: UIControllerProvider?) {
        // A null entity leaves whatever was bound before on screen unchanged.
        entity ?: return
        this.entity = entity
        // Every section is rebound on each call, so a view shown for an earlier entity is hidden
        // when the new one lacks that data.
        bindBackgroundImage(entity)
        bindDescription(entity)
        bindTimer(entity, uiControllerProvider)
        bindCouponTicket(entity)
        bindCoupon(entity)
        bindMoreInfo(entity)
    }

    /**
     * Passes the shared tick on to the compact timer.
     */
    override fun onTick() {
        timerWidget.onTick()
    }

    /**
     * The platform gets this widget itself as its view.
     */
    override fun getView(): View {
        return this
    }
}
