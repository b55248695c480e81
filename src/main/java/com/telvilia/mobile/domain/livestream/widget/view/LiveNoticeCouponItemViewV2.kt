/*
 * Shows one coupon as a row in the live-stream notice area and handles taps on it. bind stores the
 * coupon and shows or hides the whole row. It then fills the description, the price, a secondary
 * title line and the badge strip, and greys text and icons when the coupon is unavailable. The
 * click listener set up in init reads the same stored coupon, so taps do nothing until bind or the
 * data setter has run. Conditional-coupon taps also need the proxy to be set. setMinPriceText,
 * applyBadgeStyle and updateBadges are reached only through bind.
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
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCouponItemV2Binding
import com.telvilia.mobile.domain.livestream.dto.CouponDTO
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.CouponListItemViewV2
import com.telvilia.mobile.domain.livestream.player.model.CouponCondition
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.setVisible

class LiveNoticeCouponItemViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val grayColor = WidgetUtil.parseColor("#aab5c0")
        private val wowBadgeIcons = Pair(R.drawable.rds_logo_wowmembership, R.drawable.ic_wow_gray_hc)
        private val liveCouponIcons = Pair(R.drawable.ic_coupon_live, R.drawable.ic_coupon_live_disable)
    }

    /**
     * The binding is created lazily by LazyViewBindingProperty from this view group, and the
     * layout is inflated with this view as parent.
     */
    private val binding: ViewLiveCouponItemV2Binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflated = ViewLiveCouponItemV2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // Hands the inflated binding to this view if it accepts one
        (this as? (ViewLiveCouponItemV2Binding) -> Unit)?.invoke(inflated)
        inflated
    }

    private var coupon: CouponDTO? = null
    /**
     * Setting data only swaps the stored coupon and does not refresh any views, but it does change
     * what the click listener sees; use bind to update the UI.
     */
    var data: CouponDTO?
        get() = coupon
        set(value) {
            coupon = value
        }
    /**
     * Held as a Lazy so the proxy is resolved through value only when a conditional coupon is
     * tapped.
     */
    private var liveStreamProxy: Lazy<LiveStreamProxy>? = null
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>?
        get() = liveStreamProxy
        set(value) {
            liveStreamProxy = value
        }

    init {
        ClickHookDispatcher.setOnClickListener(this) {
            // Vendor-subscription coupons are excluded before the condition check, so taps on them
            // never reach the proxy even if CouponCondition counts them as conditional.
            if (coupon?.condition == "VENDOR_SUBSCRIPTION") return@setOnClickListener

            if (CouponCondition.hasCondition(coupon?.condition)) {
                liveStreamProxy?.value?.clickConditionalCoupon()
            }
        }
    }

    fun bind(coupon: CouponDTO?) {
        // With a null coupon the row becomes GONE and the let block below is skipped, so the child
        // views keep whatever the previous coupon set.
        visibility = if (coupon == null) View.GONE else View.VISIBLE
        this.coupon = coupon
        this.coupon?.let {
            // Bind right tint
            binding.rightTint.setBackgroundResource(
                if (it.liveOnly) R.color.rds_teal_400 else R.color.rds_red_400
            )

            // Bind coupon description
            binding.couponDescription.text = it.title?.firstOrNull()?.text ?: ""
            binding.couponDescription.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (it.available) {
                        R.color.rds_bluegray_800
                    } else {
                        R.color.rds_bluegray_400
                    }
                )
            )

            // Bind coupon price
            val unit = if (it.isPriceType()) {
                // The localized amount unit is appended only for price-type coupons; for example,
                // a discount text of "10" on a non-price coupon shows just "10".
                getLocalizedString(R.string.ks_amount_unit)
            } else {
                ""
            }
            val couponPrice = (it.discount?.firstOrNull()?.text ?: "") + unit
            binding.couponPrice.text = couponPrice
            binding.couponPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (it.available) {
                        R.color.rds_bluegray_900
                    } else {
                        R.color.rds_bluegray_400
                    }
                )
            )

            // Vendor-subscription coupons use the title line for their first description text
            // instead of a minimum-price line, and hide it when there is no description.
            if (it.condition == "VENDOR_SUBSCRIPTION") {
                if (!it.description.isNullOrEmpty()) {
                    binding.titleView.setVisible(true)
                    binding.titleView.text = it.description?.firstOrNull()?.text ?: ""
                    binding.titleView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (it.available) {
                                R.color.rds_bluegray_800
                            } else {
                                R.color.rds_bluegray_400
                            }
                        )
                    )
                } else {
                    binding.titleView.setVisible(false)
                }
            } else {
                setMinPriceText(it.available, it.minPrice)
            }

            // The row is clickable and enabled only while the coupon is available, so an
            // unavailable coupon does not perform the click listener set in init.
            isClickable = it.available
            isEnabled = it.available

            updateBadges(
                available = it.available,
                rocketClub = it.rocketClub,
                liveOnly = it.liveOnly,
                hasCondition = CouponCondition.hasCondition(it.condition)
            )
            // The container shows if any one of the three badge sources applies, including a
            // condition with no visible badge label.
            binding.badgeContainer.setVisible(it.rocketClub || it.liveOnly || CouponCondition.hasCondition(it.condition))
        }

    }

    /**
     * Hides the title line when minPrice is null or blank; otherwise it formats minPrice into the
     * template string and colours it by availability.
     */
    private fun setMinPriceText(available: Boolean, minPrice: String?) {
        if (minPrice.isNullOrBlank()) {
            binding.titleView.setVisible(false)
            return
        }

        val templateKey = R.string.push_coupon_min_price_template_without_unit
        val couponMinPrice =
            String.format(binding.couponDescription.context.getString(templateKey), minPrice)
        binding.titleView.text = couponMinPrice
        binding.titleView.setTextColor(
            ContextCompat.getColor(
                context,
                if (available) {
                    R.color.rds_bluegray_800
                } else {
                    R.color.rds_bluegray_400
                }
            )
        )
        binding.titleView.setVisible(true)
    }

    /**
     * The pair holds the active icon first and the inactive icon second. When visible is false the
     * styling is skipped and both icon and label are just hidden.
     */
    private fun applyBadgeStyle(
        icon: ImageView,
        label: TextView,
        visible: Boolean,
        active: Boolean,
        icons: Pair<Int, Int>
    ) {
        if (visible) {
            icon.setImageResource(if (active) icons.first else icons.second)
            label.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (active) R.color.rds_bluegray_900 else R.color.rds_bluegray_400
                )
            )
        }
        icon.setVisible(visible)
        label.setVisible(visible)
    }

    private fun updateBadges(available: Boolean, rocketClub: Boolean, liveOnly: Boolean, hasCondition: Boolean) {
        if (hasCondition) {
            // The condition tip and alarm point copy this view's own visibility, which bind has
            // already set to VISIBLE before calling here.
            binding.couponConditionTip.visibility = visibility
            binding.alarmPoint.visibility = visibility
        } else {
            binding.couponConditionTip.visibility = View.GONE
            binding.alarmPoint.visibility = View.GONE
        }

        applyBadgeStyle(
            icon = binding.badgeIcon,
            label = binding.badgeText,
            visible = rocketClub,
            active = available,
            icons = CouponListItemViewV2.getWowIconPair()
        )
        applyBadgeStyle(
            icon = binding.badgeIconLive,
            label = binding.badgeTextLive,
            visible = liveOnly,
            active = available,
            icons = liveCouponIcons
        )

        // Both visibility flags are read back from the labels just styled above, so they follow
        // rocketClub and liveOnly.
        val isWowVisible = binding.badgeText?.visibility == View.VISIBLE
        val isLiveVisible = binding.badgeTextLive?.visibility == View.VISIBLE
        // With only the wow badge shown, its label gets the wow text plus the icon text joined by
        // a space. With both badges shown, it keeps just the wow text and badgePoint is shown
        // between them.
        if (isWowVisible) {
            if (isLiveVisible) {
                binding.badgeText.text = getLocalizedString(R.string.coupon_wow_desc)
            } else {
                binding.badgeText.text = getLocalizedString(R.string.coupon_wow_desc) + " " + getLocalizedString(R.string.coupon_icon_desc)
            }
        }

        binding.badgePoint.setVisible(isWowVisible && isLiveVisible)
    }
}
