/*
 * Draws one coupon card in a live stream coupon list: discount, texts, colors, badges and a
 * download button whose look follows the coupon's status string. bindGroup hides the view for a
 * null group and otherwise binds the group's first coupon through bindCoupon, which fills every
 * view and sets the click listener. refreshCoupon changes the flags of the coupon kept from the
 * last bind and binds it again. updateStatus sets the button and whether the card is clickable,
 * and updateBadges toggles the membership and live-only badges and the dot between them. A click
 * passes the card and its coupon to the Callback given at the last bind.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewSpecialCouponListItemV2Binding
import com.telvilia.mobile.domain.livestream.player.model.CouponCondition
import com.telvilia.mobile.domain.livestream.player.model.Extra
import com.telvilia.mobile.domain.livestream.player.model.SpecialCoupon
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponGroup
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.viewBindingViewGroup
import com.telvilia.mobile.domain.livestream.widget.drawable.OvalDrawable
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setStartEndMargins

class SpecialCouponGroupItemViewV2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSpecialCouponListItemV2Binding by viewBindingViewGroup(ViewSpecialCouponListItemV2Binding::inflate)

    init {
        applyRippleForeground(this)
    }

    /**
     * Group last passed to bindGroup, null included.
     */
    var data: SpecialCouponGroup? = null
    /**
     * Extra from the last bind that supplied one; a null extra keeps the earlier value.
     */
    private var couponData: Extra? = null
    /**
     * Coupon from the last bindCoupon; refreshCoupon changes this same object's fields.
     */
    private var singleCoupon: SpecialCoupon? = null
    /**
     * Copied from the coupon on each bindCoupon.
     */
    private var isAvailable = true
    private var isDownloadable = true

    /**
     * Each badge's visibility follows its flag; availability picks the icon and text color, and
     * the wow text and dot depend on which badges end up visible.
     */
    private fun updateBadges(isWowCoupon: Boolean,
                             isLiveCoupon: Boolean,
                             isAvailable: Boolean,
                             isSubscribeCondition: Boolean
    ) {
        val badge = binding.badgeText
        val liveBadge = binding.badgeTextLive

        // When on, the first icon of the pair is used for an available coupon and the second for
        // an unavailable one, with dark or light text to match; icon and text visibility follow
        // isOn in both cases.
        fun applyBadge(badgeIcon: ImageView?, badgeText: TextView?, isOn: Boolean, iconSets: Pair<Int, Int>) {
            if (isOn) {
                badgeIcon?.setImageResource(if (isAvailable) iconSets.first else iconSets.second)
                badgeText?.setTextColor(ContextCompat.getColor(context, when {
                    isAvailable -> R.color.rds_bluegray_900
                    else -> R.color.rds_bluegray_400
                }))
            }

            badgeIcon?.setVisible(isOn)
            badgeText?.setVisible(isOn)
        }

        applyBadge(binding.badgeIcon, binding.badgeText, isWowCoupon, wowBadgeIcons)
        applyBadge(binding.badgeIconLive, binding.badgeTextLive, isLiveCoupon, liveBadgeIcons)

        binding.alarmGroup.setVisible(isSubscribeCondition)

        // Visibility is read back after applyBadge, so these match the wow and live flags whenever
        // the badge views exist.
        val isWowCouponOn = badge != null && badge.visibility == View.VISIBLE
        val isLiveCouponOn = liveBadge != null && liveBadge.visibility == View.VISIBLE

        if (isWowCouponOn || isLiveCouponOn) {
            val point = binding.badgePoint
            // The dot shows only when both badges are visible; its OvalDrawable is created once
            // and reused on later binds.
            point.setVisible(isWowCouponOn && isLiveCouponOn)


            if (point.visibility == View.VISIBLE) {
                if (point.background !is OvalDrawable) {
                    point.setBackground(OvalDrawable(context.getColorSafely(R.color.rds_bluegray_400)))
                }
            }
        }

        // Wow alone gets the icon description added after a space; with the live badge also shown,
        // only the wow text is set.
        if (isWowCouponOn) {
            if (isLiveCouponOn) {
                badge.text = getLocalizedString(R.string.coupon_wow_desc)
            } else {
                badge.text = "${getLocalizedString(R.string.coupon_wow_desc)} "  +
                        getLocalizedString(R.string.coupon_icon_desc)
            }
        }

        (badge?.parent as? View)?.setVisible(isWowCouponOn || isLiveCouponOn)
    }

    /**
     * A null spaceVisible leaves the card margins as they are, which is how refreshCoupon binds
     * again without moving the card.
     */
    fun bindCoupon(coupon: SpecialCoupon, extra: Extra?, spaceVisible: Boolean?, isWow: Boolean?, callback: Callback) {
        // modify card layout margin
        spaceVisible?.let {
            // true gives zero side margins and false gives 16dp on each side.
            if (it) {
                binding.liveCouponContent.layoutParams.setStartEndMargins(0, 0)
            } else {
                binding.liveCouponContent.layoutParams.setStartEndMargins(Dp.pToPixel(16, context), Dp.pToPixel(16, context))
            }
        }

        singleCoupon = coupon
        extra?.let { couponData = it }
        isAvailable = coupon.available
        isDownloadable = coupon.downloadable

        // The listener is replaced on each bind, so a click reports the coupon and callback of the
        // latest bind.
        ClickHookDispatcher.setOnClickListener(this) {
            callback.onCouponClick(this@SpecialCouponGroupItemViewV2, coupon)
        }

        // Teal strip for live-only coupons, red for all others.
        binding.rightColor.setBackgroundResource(if (coupon.liveOnly) R.color.rds_teal_400 else R.color.rds_red_400)
        binding.couponDescription.text = coupon.title
        binding.couponDescription.setTextColor(ContextCompat.getColor(context, when {
            coupon.available -> R.color.rds_bluegray_800
            else -> R.color.rds_bluegray_400
        }))
        // "PRICE" shows the amount followed by the localized unit; any other type is shown as a
        // percent, e.g. discount 10 gives "10%".
        binding.couponPrice.text = when {
            coupon.discountType == "PRICE" -> coupon.discount.toString() + getLocalizedString(R.string.ks_amount_unit)
            else -> coupon.discount.toString() + "%"
        }
        binding.couponPrice.setTextColor(ContextCompat.getColor(context, when {
            coupon.available -> R.color.rds_bluegray_900
            else -> R.color.rds_bluegray_400
        }))
        binding.titleView.text = coupon.description
        binding.titleView.setTextColor(ContextCompat.getColor(context, when {
            coupon.available -> R.color.rds_bluegray_800
            else -> R.color.rds_bluegray_400
        }))

        // The wow-only label is used only when isWow is exactly false and the coupon is
        // rocketClub; a null isWow, as from refreshCoupon, never sets it.
        updateStatus(coupon.couponStatus, isWow == false && coupon.rocketClub)

        updateBadges(
                coupon.rocketClub,
                coupon.liveOnly,
                coupon.available,
                CouponCondition.isSubscriptionCondition(coupon.condition)
        )
    }

    /**
     * Only coupons[0] is bound, with spaceVisible false, i.e. 16dp side margins; a group with no
     * coupons is shown but keeps whatever an earlier bind put in the views.
     */
    fun bindGroup(group: SpecialCouponGroup?, isWowMember: Boolean?, callback: Callback) {
        visibility = if (group == null) View.GONE else View.VISIBLE
        data = group
        group?.coupons?.also {
            if (it.isNotEmpty()) {
                bindCoupon(group.coupons[0], group.extra, false, isWowMember, callback)
            }
        }
    }

    /**
     * Does nothing until a coupon has been bound; the status string is not changed here, so the
     * button still follows coupon.couponStatus.
     */
    fun refreshCoupon(isAvailable: Boolean, downloadable: Boolean, callback: Callback) {
        singleCoupon?.let {
            isEnabled = false
            it.downloadable = downloadable
            it.available = isAvailable
            // The null extra, spaceVisible and isWow keep couponData and the margins, and leave
            // out the wow-only label.
            bindCoupon(it, null, null, null, callback)
        }
    }

    /**
     * The card starts out not clickable and not enabled; only "DOWNLOADABLE" turns both back on.
     * Any other string leaves the button text and icon from the previous bind.
     */
    fun updateStatus(couponStatus: String, rocketClubCoupon: Boolean) {
        val context = binding.downloadButton.context
        isClickable = false
        isEnabled = false

        when (couponStatus) {
            "DISABLE" -> {
                binding.downloadButton.setText(R.string.button_coupon_download)
                binding.downloadButton.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))

                context.getDrawableSafely(R.drawable.rds_ic_download_outline)?.apply {
                    // setCompoundDrawables uses the drawable's own bounds, so a 20dp square is set
                    // before it is attached; the second argument puts the icon above the text.
                    setBounds(0, 0, Dp.pToPixel(20, context), Dp.pToPixel(20, context))
                    DrawableCompat.setTint(this, context.getColorSafely(R.color.rds_bluegray_400))

                    binding.downloadButton.setCompoundDrawables(null, this, null, null)
                }
            }

            "DOWNLOADABLE" -> {
                isClickable = true
                isEnabled = true

                binding.downloadButton.setText(R.string.button_coupon_download)
                binding.downloadButton.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_800))

                context.getDrawableSafely(R.drawable.rds_ic_download_outline)?.apply {
                    setBounds(0, 0, Dp.pToPixel(20, context), Dp.pToPixel(20, context))
                    DrawableCompat.setTint(this, context.getColorSafely(R.color.rds_bluegray_800))

                    binding.downloadButton.setCompoundDrawables(null, this, null, null)
                }
            }

            "COMPLETED" -> {
                binding.downloadButton.setText(R.string.button_coupon_downloaded)
                binding.downloadButton.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))

                context.getDrawableSafely(R.drawable.rds_ic_check_outline)?.apply {
                    setBounds(0, 0, Dp.pToPixel(20, context), Dp.pToPixel(20, context))
                    DrawableCompat.setTint(this, context.getColorSafely(R.color.rds_bluegray_400))
                    binding.downloadButton.setCompoundDrawables(null, this, null, null)
                }
            }
        }

        // Runs after the status branch: the label replaces the button text and removes the icon,
        // but clickability stays as the status set it.
        when (rocketClubCoupon) {
            true -> {
                binding.downloadButton.setText(R.string.wow_only_discount)
                binding.downloadButton.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * Called with the card view and the coupon when a bound card is clicked.
     */
    interface Callback {
        fun onCouponClick(view: View, coupon: SpecialCoupon)
    }

    companion object {
        /**
         * Pairs of available icon and unavailable icon, in the order applyBadge reads them.
         */
        private val wowBadgeIcons = R.drawable.rds_logo_wowmembership to R.drawable.ic_wow_gray_hc
        private val liveBadgeIcons = R.drawable.ic_coupon_live to R.drawable.ic_coupon_live_disable
    }
}
