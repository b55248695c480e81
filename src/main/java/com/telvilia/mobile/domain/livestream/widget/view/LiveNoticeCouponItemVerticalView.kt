/*
 * Renders one coupon as a vertical card whose title, price and badge colours depend on whether the
 * coupon is available. `bind` is the entry point: it hides the view for a null coupon, and
 * otherwise stores the coupon in `data` and fills the description and price. It then fills the
 * title through `setTitleAndSubTitle`, which falls back to `bindMinPrice`, and the badges through
 * `updateBadges` and `bindBadge`. The click listener set in `init` reads `data` and
 * `lazyLiveStreamProxy` when tapped, so both must be assigned before a tap does anything.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCouponItemVerticalBinding
import com.telvilia.mobile.domain.livestream.dto.CouponDTO
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.CouponListItemViewV2
import com.telvilia.mobile.domain.livestream.player.model.CouponCondition
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.setVisible

class LiveNoticeCouponItemVerticalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val grayColor = WidgetUtil.parseColor("#aab5c0")
        private val wowBadgeIcons = R.drawable.rds_logo_wowmembership to R.drawable.ic_wow_gray_hc
        private val liveBadgeIcons = R.drawable.ic_coupon_live to R.drawable.ic_coupon_live_disable

        /**
         * Declared as an extension so the listener can read the view's `data` and proxy. Only
         * coupons with a condition report the click, and nothing happens while
         * `lazyLiveStreamProxy` is null; reading `value` creates the proxy on first use.
         */
        private fun LiveNoticeCouponItemVerticalView.onCouponClick() {
            if (CouponCondition.hasCondition(data?.condition)) {
                lazyLiveStreamProxy?.value?.clickConditionalCoupon()
            }
        }
    }

    /**
     * Inflation is deferred until `binding` is first read, with this view passed as the parent.
     */
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveCouponItemVerticalBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    var data: CouponDTO? = null

    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    init {
        ClickHookDispatcher.setOnClickListener(this) {
            onCouponClick()
        }
    }

    /**
     * A non-blank `minPrice` is inserted into the localized template and shown as the title. A
     * null or blank one hides the title.
     */
    private fun bindMinPrice(available: Boolean, minPrice: String?) {
        if (minPrice.isNullOrBlank().not()) {
            val minPriceText = binding.couponDescription.context.getString(R.string.push_coupon_min_price_template_without_unit).format(minPrice)

            binding.titleView.text = minPriceText
            binding.titleView.setTextColor(ContextCompat.getColor(context, if (available) R.color.rds_bluegray_800 else R.color.rds_bluegray_400))
            binding.titleView.setVisible(true)
        } else {
            binding.titleView.setVisible(false)
        }
    }

    /**
     * `badgePair.first` is the icon for an available coupon and `second` the disabled one. Icon
     * and text colour change only when the badge is shown, but visibility is updated every time,
     * so hidden badges keep their last colours.
     */
    private fun bindBadge(badgeIcon: ImageView, badgeText: TextView, showIcon: Boolean, available: Boolean, badgePair: Pair<Int, Int>) {
        if (showIcon) {
            badgeIcon.setImageResource(if (available) badgePair.first else badgePair.second)
            badgeText.setTextColor(ContextCompat.getColor(context, if (available) R.color.rds_bluegray_900 else R.color.rds_bluegray_400))
        }
        badgeIcon.setVisible(showIcon)
        badgeText.setVisible(showIcon)
    }

    private fun updateBadges(available: Boolean, showWow: Boolean, showLive: Boolean, showAnimation: Boolean) {

        if (showAnimation) {
            // This copies the card's own visibility, which `bind` has already set to VISIBLE, so
            // the condition tip and alarm dot appear.
            binding.couponIconConditionTip.visibility = visibility
            binding.alarmPoint.visibility = visibility
        } else {
            binding.couponIconConditionTip.visibility = View.GONE
            binding.alarmPoint.visibility = View.GONE
        }

        bindBadge(binding.badgeIcon, binding.badgeText, showWow, available, CouponListItemViewV2.wowIconPair)
        bindBadge(binding.badgeIconLive, binding.badgeTextLive, showLive, available, liveBadgeIcons)

        // These read back the visibility that `bindBadge` just applied, so they must follow both
        // calls.
        val isWowShow = binding.badgeText.visibility == View.VISIBLE
        val isLiveShow = binding.badgeTextLive.visibility == View.VISIBLE

        // The wow label carries the extra icon description only when it stands alone. For example,
        // wow shown with live hidden gives the wow text, a space and the icon text.
        if (isWowShow) {
            binding.badgeText.text = if (isLiveShow) {
                getLocalizedString(R.string.coupon_wow_desc)
            } else {
                "${getLocalizedString(R.string.coupon_wow_desc)} ${getLocalizedString(R.string.coupon_icon_desc)}"
            }
        }
        // The separator dot appears only when both badges are visible.
        binding.badgePoint.setVisible(isWowShow && isLiveShow)
    }

    /**
     * Subscription-condition coupons show their first description entry as the title, and an empty
     * description list hides it. All other coupons show the minimum price instead.
     */
    private fun setTitleAndSubTitle(coupon: CouponDTO) {

        if (CouponCondition.isSubscriptionCondition(coupon.condition)) {
            if (!coupon.description.isNullOrEmpty()) {

                binding.titleView.setVisible(true)
                binding.titleView.text = coupon.description.firstOrNull()?.text ?: ""
                binding.titleView.setTextColor(ContextCompat.getColor(context, if (coupon.available) R.color.rds_bluegray_800 else R.color.rds_bluegray_400))
            } else {
                binding.titleView.setVisible(false)
            }
        } else {
            bindMinPrice(coupon.available, coupon.minPrice)
        }
    }

    /**
     * A null coupon hides the view and clears `data`, but the subviews keep their previous
     * contents.
     */
    fun bind(coupon: CouponDTO?) {
        visibility = if (coupon == null) View.GONE else View.VISIBLE

        data = coupon

        coupon?.let {
            binding.rightTint.setBackgroundResource(if (it.liveOnly) R.color.rds_teal_400 else R.color.rds_red_400)
            binding.couponDescription.text = it.title?.firstOrNull()?.text ?: ""
            binding.couponDescription.setTextColor(ContextCompat.getColor(context, if (it.available) R.color.rds_bluegray_800 else R.color.rds_bluegray_400))

            // With discount text "500" and `isPriceType` true, the label becomes "500" followed by
            // the localized amount unit. Otherwise the text is shown as is, and a missing discount
            // gives an empty label.
            val price = it.discount?.firstOrNull()?.text ?: ""
            val priceString = if (it.isPriceType) {
                "$price${getLocalizedString(R.string.ks_amount_unit)}"
            } else {
                price
            }
            binding.couponPrice.text = priceString
            binding.couponPrice.setTextColor(ContextCompat.getColor(context, if (it.available) R.color.rds_bluegray_900 else R.color.rds_bluegray_400))

            val isSubscriptionCondition = CouponCondition.isSubscriptionCondition(it.condition)

            setTitleAndSubTitle(it)

            // Unavailable coupons are neither clickable nor enabled, so the click listener does
            // not run for them.
            isClickable = it.available
            isEnabled = it.available

            updateBadges(it.available, it.rocketClub, it.liveOnly, isSubscriptionCondition)
            // The container stays visible for subscription coupons even with no wow or live badge,
            // since it also holds the condition tip.
            binding.badgeContainer.setVisible(it.rocketClub || it.liveOnly || isSubscriptionCondition)
        }
    }
}
