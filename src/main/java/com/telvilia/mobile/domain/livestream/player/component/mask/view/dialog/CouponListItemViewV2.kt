/*
 * Renders one Coupon as a list row: price, description, a title or minimum-price line, a download
 * button, WOW and live badges, and an alarm group. bind is the entry point. It stores the coupon
 * in data, fills the text views, and then calls bindTitle, bindDownloadButton and bindBadges in
 * that order. It applies the STORE_SUBSCRIPTION overrides last, so they win over the visibility
 * that bindBadges set. updateDownloadState changes the stored coupon and runs bind again. Every
 * view is reached through a binding that is inflated on first use.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewCouponListItemV2Binding
import com.telvilia.mobile.domain.livestream.player.model.Coupon
import com.telvilia.mobile.domain.livestream.player.model.CouponCondition
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.drawable.OvalDrawable
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone

class CouponListItemViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Each pair holds the icon for an available coupon first and the icon for an unavailable
         * one second, the order bindBadge destructures.
         */
        val wowIconPair = Pair(R.drawable.ic_wow_blue_hc, R.drawable.ic_wow_gray_hc)
        private val wowLogoIconPair = Pair(R.drawable.rds_logo_wowmembership, R.drawable.ic_wow_gray_hc)
        private val liveCouponIconPair = Pair(R.drawable.ic_coupon_live, R.drawable.ic_coupon_live_disable)
    }

    init {
        applyRippleForeground()
    }

    /**
     * Holds the coupon from the last bind call, and is set to null when bind gets null;
     * updateDownloadState rebinds from it.
     */
    var data: Coupon? = null

    /**
     * The two-argument generated inflate attaches the inflated layout to the ViewGroup it is
     * given, rather than returning a detached tree.
     */
    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewCouponListItemV2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also {
            (this as? (ViewCouponListItemV2Binding.() -> Unit))?.invoke(it)
        }
    }
    /**
     * The first read of binding, in any bind method, triggers the inflation.
     */
    private val binding by bindingProperty

    /**
     * For the four vendor and subscription conditions the title comes from description; every
     * other condition, and a null one, falls back to the minimum price. A VENDOR_COUPON with an
     * empty description hides the title and does not fall back.
     */
    private fun bindTitle(condition: String?, description: List<TextAttributeVO>?, available: Boolean, minPrice: String?) {
        if (condition != null) {
            when (condition) {
                "VENDOR_COUPON",
                "VENDOR_SUBSCRIPTION",
                "NOTIFIED_SUBSCRIPTION",
                "CREATOR_SUBSCRIPTION" -> {
                    if (!description.isNullOrEmpty()) {
                        binding.titleView.setVisible(true)
                        // Only the first TextAttributeVO is shown; any further elements are
                        // ignored.
                        binding.titleView.text = description.firstOrNull()?.text.orEmpty()
                        binding.titleView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (available) R.color.rds_bluegray_800 else R.color.rds_bluegray_400
                            )
                        )
                    } else {
                        binding.titleView.setVisible(false)
                    }
                }
                else -> {
                    bindMinPrice(available, minPrice)
                }
            }
        } else {
            bindMinPrice(available, minPrice)
        }
    }

    /**
     * A blank minPrice such as "  " hides the title, just as null does; otherwise the value fills
     * the template's placeholder.
     */
    private fun bindMinPrice(available: Boolean, minPrice: String?) {
        if (!minPrice.isNullOrBlank()) {
            binding.titleView.text =
                String.format(context.getString(R.string.push_coupon_min_price_template_without_unit), minPrice)
            binding.titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (available) R.color.rds_bluegray_800 else R.color.rds_bluegray_400
                )
            )
            binding.titleView.setVisible(true)
        } else {
            binding.titleView.setVisible(false)
        }
    }

    /**
     * Clickability and enabled state belong to the whole row, not to the button. Both are reset
     * first, so only DOWNLOADABLE makes the row tappable. An unknown status leaves the previous
     * text and icon in place but still disables the row.
     */
    private fun bindDownloadButton(couponStatus: String, showWowOnly: Boolean) {
        val context = binding.downloadButton.context
        isClickable = false
        isEnabled = false
        when (couponStatus) {
            "DOWNLOADABLE" -> {
                isClickable = true
                isEnabled = true

                binding.downloadButton.setText(R.string.button_coupon_download)
                binding.downloadButton.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_800))

                context.getDrawableSafely(R.drawable.rds_ic_download_outline)?.apply {
                    // setCompoundDrawables uses the drawable's own bounds, so without this 20dp
                    // box the icon would be drawn at zero size.
                    setBounds(0, 0, Dp.toPx(20, context), Dp.toPx(20, context))
                    DrawableCompat.setTint(this, context.getColorSafely(R.color.rds_bluegray_800))
                    binding.downloadButton.setCompoundDrawables(null, this, null, null)
                }
            }
            "COMPLETED" -> {
                binding.downloadButton.setText(R.string.button_coupon_downloaded)
                binding.downloadButton.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))

                context.getDrawableSafely(R.drawable.rds_ic_check_outline)?.apply {
                    setBounds(0, 0, Dp.toPx(20, context), Dp.toPx(20, context))
                    DrawableCompat.setTint(this, context.getColorSafely(R.color.rds_bluegray_400))
                    binding.downloadButton.setCompoundDrawables(null, this, null, null)
                }
            }
            "DISABLE" -> {
                binding.downloadButton.setText(R.string.button_coupon_download)
                binding.downloadButton.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))

                context.getDrawableSafely(R.drawable.rds_ic_download_outline)?.apply {
                    setBounds(0, 0, Dp.toPx(20, context), Dp.toPx(20, context))
                    DrawableCompat.setTint(this, context.getColorSafely(R.color.rds_bluegray_400))
                    binding.downloadButton.setCompoundDrawables(null, this, null, null)
                }
            }
        }
        // This replaces only the text and icon; the colour and clickability chosen by the status
        // branch above stay. bind passes true only when the reservation state is exactly false and
        // the coupon is rocketClub.
        if (showWowOnly) {
            binding.downloadButton.setText(R.string.wow_only_discount)
            binding.downloadButton.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * When isExits is false only the visibility changes; the icon and text colour keep whatever an
     * earlier bind set.
     */
    private fun bindBadge(
            iconView: ImageView,
            textView: TextView,
            isExits: Boolean,
            isAvailable: Boolean,
            colorPair: Pair<Int, Int>
    ) {
        if (isExits) {
            val (enableColor, disableColor) = colorPair
            iconView.setImageResource(if (isAvailable) enableColor else disableColor)
            textView.setTextColor(ContextCompat.getColor(context, if (isAvailable) R.color.rds_bluegray_900 else R.color.rds_bluegray_400))
        }
        iconView.setVisible(isExits)
        textView.setVisible(isExits)
    }

    private fun bindAlarmIcon(
            alarmIcon: ImageView,
            isSubscriptionCondition: Boolean,
            available: Boolean,
            alarmGroup: View
    ) {
        // The tint is applied through imageTintList, so the icon's own colours are replaced by
        // blue or grey.
        if (isSubscriptionCondition) {
            alarmGroup.setVisible(true)
            val alarmColor = context.getColorSafely(if (available) R.color.rds_blue_600 else R.color.rds_bluegray_400)
            alarmIcon.imageTintList = ColorStateList.valueOf(alarmColor)
        } else {
            alarmGroup.setVisible(false)
        }
    }

    /**
     * Order matters here: the dot and label logic below read the visibility that the two bindBadge
     * calls just set.
     */
    private fun bindBadges(
            available: Boolean,
            isWow: Boolean,
            isLiveCoupon: Boolean,
            isSubscriptionCondition: Boolean
    ) {
        // 와우 뱃지
        val badgeIcon = binding.badgeIcon
        val badgeText = binding.badgeText
        bindBadge(badgeIcon, badgeText, isWow, available, wowLogoIconPair)

        // 라이브 전용 쿠폰 뱃지
        val liveIconView = binding.badgeIconLive
        val liveTextView = binding.badgeTextLive
        bindBadge(liveIconView, liveTextView, isLiveCoupon, available, liveCouponIconPair)

        // 알람 아이콘
        bindAlarmIcon(binding.alarmIcon, isSubscriptionCondition, available, binding.alarmGroup)

        // 포인트 및 뱃지 텍스트 처리
        val isBadgeTextVisible = binding.badgeText.visibility == View.VISIBLE
        // With both badges shown, the separator dot appears and the WOW text stays short. With
        // only WOW, the coupon_icon_desc text is appended. With neither, the dot keeps its
        // previous state and the badge row is hidden.
        val isBadgeTextLiveVisible = binding.badgeTextLive.visibility == View.VISIBLE

        if (isBadgeTextVisible || isBadgeTextLiveVisible) {
            binding.badgePoint.setVisible(isBadgeTextVisible && isBadgeTextLiveVisible)
            // The OvalDrawable is created only once, so rebinding the same view reuses the
            // existing background.
            if (binding.badgePoint.visibility == View.VISIBLE && binding.badgePoint.background !is OvalDrawable) {
                binding.badgePoint.background = OvalDrawable(context.getColorSafely(R.color.rds_bluegray_400))
            }
        }

        if (isBadgeTextVisible) {
            if (isBadgeTextLiveVisible) {
                binding.badgeText.text = getLocalizedString(R.string.coupon_wow_desc)
            } else {
                binding.badgeText.text = "${getLocalizedString(R.string.coupon_wow_desc)} ${getLocalizedString(R.string.coupon_icon_desc)}"
            }
        }
        // Hides or shows the container that holds badgeText, if its parent is a View, so an empty
        // badge row takes no space.
        binding.badgeText.parent?.let { (it as? View)?.setVisible(isBadgeTextVisible || isBadgeTextLiveVisible) }
    }

    fun bind(coupon: Coupon?, couponReservationState: Boolean?) {
        // Visibility and data are updated before the null check, so a null coupon both hides the
        // row and clears data.
        visibility = if (coupon == null) View.GONE else View.VISIBLE
        data = coupon
        if (coupon == null) return
        // The side stripe is teal for live-only coupons and red for all others.
        binding.rightColor.setBackgroundResource(if (coupon.liveOnly) R.color.rds_teal_400 else R.color.rds_red_400)

        binding.couponDescription.text = coupon.title?.firstOrNull()?.text.orEmpty()
        binding.alertText.setTextColor(
            ContextCompat.getColor(
                context,
                if (coupon.available) R.color.rds_bluegray_900 else R.color.rds_bluegray_400
            )
        )
        binding.couponDescription.setTextColor(
            ContextCompat.getColor(
                context,
                if (coupon.available) R.color.rds_bluegray_800 else R.color.rds_bluegray_400
            )
        )
        (coupon.discount?.firstOrNull()?.text.orEmpty() +
                if (coupon.originDiscountType == "PRICE") getLocalizedString(R.string.ks_amount_unit) else "").also {
            // The first discount text gets the amount unit only when originDiscountType is PRICE.
            // So "3,000" becomes "3,000" plus ks_amount_unit, and a null discount list with PRICE
            // shows the unit alone.
            binding.couponPrice.text = it
        }
        binding.couponPrice.setTextColor(
            ContextCompat.getColor(
                context,
                if (coupon.available) R.color.rds_bluegray_900 else R.color.rds_bluegray_400
            )
        )
        bindTitle(coupon.condition, coupon.description, coupon.available, coupon.minPrice)
        // Passing null for couponReservationState, as updateDownloadState does, never produces the
        // WOW-only label.
        bindDownloadButton(coupon.couponStatus, couponReservationState == false && coupon.rocketClub)
        bindBadges(
            available = coupon.available,
            isWow = coupon.rocketClub,
            isLiveCoupon = coupon.liveOnly,
            isSubscriptionCondition = CouponCondition.isSubscriptionCondition(coupon.condition)
        )

        // This runs after bindBadges, so STORE_SUBSCRIPTION forces the badge container and alarm
        // group visible whatever bindBadges decided. The separator dots turn transparent through
        // alpha, which keeps their layout space.
        if (coupon.condition == "STORE_SUBSCRIPTION") {
            binding.badgeContainer.setVisible(true)
            binding.alarmGroup.setVisible(true)
            binding.alertText.setVisible(true)
            binding.badgePoint.alpha = 0f
            binding.alarmPoint.alpha = 0f
        } else {
            // The alpha must be reset to 1 here because the same view is bound again, for example
            // by updateDownloadState.
            binding.alertText.setGone()
            binding.badgePoint.alpha = 1f
            binding.alarmPoint.alpha = 1f
        }
    }

    /**
     * Does nothing when no coupon is stored. Otherwise it writes both flags onto the stored Coupon
     * object itself, so every holder of that reference sees the change. It then rebinds with a
     * null reservation state.
     */
    fun updateDownloadState(available: Boolean, downloadable: Boolean) {
        data?.let {
            it.downloadable = downloadable
            it.available = available
            bind(it, null)
        }
    }
}
