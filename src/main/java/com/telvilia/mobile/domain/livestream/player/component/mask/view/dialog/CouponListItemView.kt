/*
 * Renders one coupon row with a title, discount, minimum-price description, download button and
 * optional wow and live badges. bindCoupon hides the view for a null coupon and stores the coupon.
 * It then derives one available flag, the coupon's available and downloadable values combined, and
 * that flag drives every styling step. In the disabled state each text is recoloured with a grey
 * ForegroundColorSpan, the button icon is tinted and the left and right shapes switch to disabled
 * drawables. updateDownloadState changes the stored coupon in place and rebinds it, so it does
 * nothing until a non-null coupon has been bound.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewCouponListItemBinding
import com.telvilia.mobile.domain.livestream.player.model.Coupon
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getResString
import com.telvilia.mobile.domain.livestream.util.initView
import com.telvilia.mobile.domain.livestream.util.setTextAttributes
import com.telvilia.mobile.domain.livestream.util.tinted
import com.telvilia.mobile.domain.livestream.widget.drawable.OvalDrawable
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * The overloaded constructors let the row be created from code with only a Context or inflated
 * from XML with attributes.
 */
class CouponListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lambda receives this view as it, so the coupon layout is inflated with this view as its
     * parent on first access.
     */
    private val binding by LazyViewBindingProperty {
        ViewCouponListItemBinding.inflate(LayoutInflater.from(it.context), it)
    }
    /**
     * Backing store for data; updateDownloadState reads it directly to mutate and rebind the
     * coupon.
     */
    private var couponData: Coupon? = null
    var data: Coupon?
        set(value) {
            this.couponData = value
        }
        get() = couponData

    init {
        initView()
    }

    companion object {
        private val BADGE_COLOR_CODE = "#aab5c0"
        /**
         * This grey is used for the text spans, the icon tint and the badge dot.
         */
        val badgeColor: Int = WidgetUtil.parseColor("#aab5c0")
        /**
         * The first icon is for the enabled state and the second for the disabled state;
         * updateBadge picks one by its enable flag.
         */
        val wowIconPair: Pair<Int, Int> = Pair(R.drawable.ic_wow_blue_hc, R.drawable.ic_wow_gray_hc)
        private val liveCouponIconPair: Pair<Int, Int> =
            Pair(R.drawable.ic_coupon_live, R.drawable.ic_coupon_live_disable)
    }

    /**
     * Writes the grey code into each text attribute in place, so the change stays on the stored
     * coupon for the next setTextAttributes call. A null list is skipped.
     */
    private fun applyTextColor(texts: List<TextAttributeVO>?) {
        texts?.forEach { attr ->
            attr.setColor(BADGE_COLOR_CODE)
        }
    }

    /**
     * An enabled non-live coupon gets the plain shapes. An enabled live coupon gets the wow-live
     * shapes when wowIcon is true and the live shapes otherwise. Any disabled coupon gets the
     * disabled shapes whatever the other flags are. For example, enable=true, liveCoupon=true and
     * wowIcon=false gives shape_coupon_live_left and shape_coupon_live_right.
     */
    private fun updateButton(enable: Boolean, wowIcon: Boolean, liveCoupon: Boolean) {
        val context = binding.downloadButton.context
        val leftShape: Int
        val rightShape: Int
        val buttonText: Int
        val icon: Drawable?
        if (enable) {
            icon = context.getDrawable(R.drawable.ic_coupon_download_blue)
            buttonText = R.string.button_coupon_download
            if (liveCoupon.not()) {
                leftShape = R.drawable.shape_coupon_left
                rightShape = R.drawable.shape_coupon_right
            } else if (wowIcon) {
                leftShape = R.drawable.shape_coupon_live_wow_left
                rightShape = R.drawable.shape_coupon_live_wow_right
            } else {
                leftShape = R.drawable.shape_coupon_live_left
                rightShape = R.drawable.shape_coupon_live_right
            }
        } else {
            leftShape = R.drawable.shape_coupon_disable_left
            rightShape = R.drawable.shape_coupon_disable_right
            icon = context.getDrawable(R.drawable.ic_icon_done)
            buttonText = R.string.button_coupon_downloaded
        }
        // The circles are hidden only for an enabled non-live coupon, and INVISIBLE keeps their
        // layout space. Live or disabled coupons show them.
        val circleVisibility = if (enable && liveCoupon.not()) View.INVISIBLE else View.VISIBLE
        binding.viewTopCircle.visibility = circleVisibility
        binding.viewBottomCircle.visibility = circleVisibility

        if (enable) {
            binding.downloadButton.apply {
                setText(buttonText)
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                setBackgroundResource(R.drawable.bg_live_blue_outline_button)
            }
        } else {
            binding.downloadButton.apply {
                // The disabled label is coloured by a span that covers the whole string from 0 to
                // its length.
                val text = SpannableString.valueOf(getResString(buttonText))
                text.setSpan(
                    ForegroundColorSpan(badgeColor),
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setText(text)
                var iconForDisableState = icon?.tinted(badgeColor)
                setCompoundDrawablesWithIntrinsicBounds(iconForDisableState, null, null, null)
                setBackgroundResource(R.drawable.shape_gray_outline_coupon_download)
            }
        }
        binding.layoutCouponLeft.setBackgroundResource(leftShape)
        binding.layoutCouponRight.setBackgroundResource(rightShape)
        // The whole row is disabled, not only the button, so a downloaded or unavailable coupon
        // takes no clicks.
        isClickable = enable
        isEnabled = enable
    }

    /**
     * A null or blank minPrice hides the description. Otherwise the price is put into a template
     * string, which is greyed when disabled.
     */
    private fun updateDescription(enable: Boolean, minPrice: String?) {
        if (minPrice.isNullOrBlank()) {
            binding.couponDescription.setVisible(false)
        } else {
            val formatText = binding.couponDescription.context.getString(
                R.string.push_coupon_min_price_template_without_unit
            )
            var descriptionText: CharSequence = String.format(formatText, minPrice)
            if (enable.not()) {
                val colorText = SpannableString.valueOf(descriptionText)
                colorText.setSpan(
                    ForegroundColorSpan(badgeColor),
                    0,
                    colorText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                descriptionText = colorText
            }
            binding.couponDescription.setText(descriptionText)
            binding.couponDescription.setVisible(true)
        }
    }

    private fun updateBadge(
        imageView: ImageView,
        textView: TextView,
        visible: Boolean,
        enable: Boolean,
        iconPair: Pair<Int, Int>
    ) {
        if (visible) {
            // Converting to a String drops any span from an earlier bind, so a badge that becomes
            // enabled again loses its grey colour.
            var badgeText: CharSequence = textView.text.toString()
            imageView.setImageResource(if (enable) iconPair.first else iconPair.second)
            if (enable.not()) {
                val colorText = SpannableString.valueOf(badgeText)
                colorText.setSpan(
                    ForegroundColorSpan(badgeColor),
                    0,
                    colorText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                badgeText = colorText
            }
            textView.setText(badgeText)
        }
        // Visibility is set even when visible is false, so a badge shown on an earlier bind is
        // hidden on rebind.
        imageView.setVisible(visible)
        textView.setVisible(visible)
    }

    private fun updateBadges(enable: Boolean, wowIcon: Boolean, liveCoupon: Boolean) {
        var wowVisible: Boolean
        var liveVisible: Boolean
        with(binding.badgeIcon to binding.badgeText) {
            updateBadge(first, second, wowIcon, enable, wowIconPair)
            // Visibility is read back from the view after updateBadge has set it.
            wowVisible = second.visibility == View.VISIBLE
        }
        with(binding.badgeIconLive to binding.badgeTextLive) {
            updateBadge(first, second, liveCoupon, enable, liveCouponIconPair)
            liveVisible = second.visibility == View.VISIBLE
        }

        if (wowVisible or liveVisible) {
            // Converting to a String drops any earlier grey span before the text is recoloured or
            // left plain.
            var description: CharSequence = binding.couponIconDesc.text.toString()
            binding.couponIconDesc.apply {
                if (enable.not()) {
                    val colorText = SpannableString.valueOf(description)
                    colorText.setSpan(
                        ForegroundColorSpan(badgeColor),
                        0,
                        colorText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    description = colorText
                }
                setText(description)
            }
            binding.badgePoint.apply {
                // The separating dot shows only when both badges are visible. Its oval background
                // is created once and kept on later binds.
                setVisible(wowVisible && liveVisible)
                if (visibility == View.VISIBLE && background !is OvalDrawable) {
                    background = OvalDrawable(WidgetUtil.parseColor("#aab5c0"))
                }
            }
        }
        // The badge text's parent container is hidden when neither badge shows. The safe cast
        // skips this step if that parent is not a View.
        val anyBadgeVisible = wowVisible or liveVisible
        (binding.badgeText.parent as? View)?.setVisible(anyBadgeVisible)
    }

    fun bindCoupon(coupon: Coupon?) {
        visibility = if (coupon != null) View.VISIBLE else View.GONE
        data = coupon
        coupon?.let {
            // For example, available=true with downloadable=false gives false, so the row shows
            // the downloaded label, disabled shapes and grey texts.
            val available = it.available && it.downloadable
            binding.titleView.setTextAttributes(it.title)
            binding.couponPrice.setTextAttributes(it.discount)
            updateDescription(available, it.minPrice)
            updateButton(available, it.rocketClub, it.liveOnly)
            updateBadges(available, it.rocketClub, it.liveOnly)
        }
    }

    /**
     * Both flags are written onto the stored coupon before the rebind, so bindCoupon recomputes
     * every style from the new state.
     */
    fun updateDownloadState(available: Boolean, downloadable: Boolean) {
        couponData?.let {
            it.downloadable = downloadable
            it.available = available
            applyTextColor(it.title)
            applyTextColor(it.discount)
            applyTextColor(it.description)
            bindCoupon(it)
        }
    }
}
