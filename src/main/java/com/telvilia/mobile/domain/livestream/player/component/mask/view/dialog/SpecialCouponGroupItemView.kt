/*
 * Renders one coupon group as a card, showing only the group's first coupon: its title, discount,
 * minimum-price line, download button and badges. bindCoupon works out a single enable flag, true
 * only when that coupon is both available and downloadable. Each helper uses that flag to choose
 * normal or gray styling, and disabled text is wrapped in a gray ForegroundColorSpan.
 * updateCouponState edits the stored coupon's flags and re-runs bindCoupon, which is what redraws
 * the card; setData only stores the group. Badge texts are read back from their views, so their
 * wording comes from the layout and is only recolored here.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewSpecialCouponListItemBinding
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponGroup
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.initialize
import com.telvilia.mobile.domain.livestream.util.stringOf
import com.telvilia.mobile.domain.livestream.util.tinted
import com.telvilia.mobile.domain.livestream.widget.drawable.OvalDrawable
import com.telvilia.mobile.foundation.util.view.setVisible

class SpecialCouponGroupItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(
    context, attrs, defStyleAttr
) {
    companion object {
        const val grayColorStr = "#aab5c0"
        private val grayColor = WidgetUtil.parseColor(grayColorStr)
        /**
         * Each pair holds the enabled icon first and the disabled icon second.
         */
        private val wowBadgeIcons = Pair(R.drawable.ic_wow_blue_hc, R.drawable.ic_wow_gray_hc)
        private val liveBadgeIcons = Pair(R.drawable.ic_coupon_live, R.drawable.ic_coupon_live_disable)
    }

    /**
     * Inflates the item layout into this view itself on first access.
     */
    private val binding by LazyViewBindingProperty {
        ViewSpecialCouponListItemBinding.inflate(LayoutInflater.from(it.context), it)
    }

    private var group: SpecialCouponGroup? = null

    init {
        initialize()
    }

    /**
     * Starts from the gray half-backgrounds and swaps to green ones only when enabled. The side
     * dots are hidden only for an enabled coupon that is not live-only; a disabled or live-only
     * coupon shows them. The card's own clickable and enabled state follow enable.
     */
    private fun applyDownloadButton(enable: Boolean, coupon: String?, liveOnly: Boolean) {
        var applyBg: Int
        var cancelBg: Int
        val context = binding.downloadButton.context
        applyBg = R.drawable.shape_coupon_disable_left
        cancelBg = R.drawable.shape_coupon_disable_right
        val downloadIcon = context.getDrawable(if (enable) R.drawable.ic_coupon_download_blue else R.drawable.ic_icon_done)
        val title = if (enable) R.string.button_coupon_download else R.string.button_coupon_downloaded
        val dotVis = if (enable && !liveOnly) View.INVISIBLE else View.VISIBLE
        binding.viewTopCircle.visibility = dotVis
        binding.viewBottomCircle.visibility = dotVis
        if (enable) {
            applyBg = R.drawable.shape_coupon_green_left
            cancelBg = R.drawable.shape_coupon_green_right
            binding.downloadButton.setText(title)
            binding.downloadButton.setCompoundDrawablesWithIntrinsicBounds(downloadIcon, null, null, null)
            binding.downloadButton.setBackgroundResource(R.drawable.bg_live_blue_outline_button)
        } else {
            // Gray is applied as a span over the whole label, so the disabled text changes color
            // without changing its wording.
            binding.downloadButton.text = SpannableString.valueOf(stringOf(title)).apply {
                setSpan(ForegroundColorSpan(grayColor), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.downloadButton.setCompoundDrawablesWithIntrinsicBounds(
                downloadIcon?.tinted(grayColor), null, null, null
            )
            binding.downloadButton.setBackgroundResource(R.drawable.shape_gray_outline_coupon_download)
        }
        binding.layoutCouponLeft.setBackgroundResource( applyBg)
        binding.layoutCouponRight.setBackgroundResource(cancelBg)
        isClickable = enable
        isEnabled = enable
    }

    private fun bindMinPrice(enable: Boolean, startPrice: String?) {
        // A null or blank price hides the line.
        if (startPrice.isNullOrBlank()) {
            binding.couponDescription.setVisible(false)
        } else {
            with(binding.couponDescription) {
                val sample = "${
                    context.getString(R.string.push_coupon_min_price_template_without_unit)
                }"
                // The template is filled with the raw price string by String.format, so the price
                // text is inserted as given.
                val price = if (enable) {
                    String.format(sample, startPrice)
                } else {
                    SpannableString.valueOf(String.format(sample, startPrice)).apply {
                        setSpan(
                                ForegroundColorSpan(grayColor), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                text = price
            }
            binding.couponDescription.setVisible(true)
        }
    }

    /**
     * Reads the badge's current text and rebuilds it; passing it through a plain string drops any
     * span from an earlier bind, so an enabled rebind clears gray left by a disabled one. Icon and
     * text are hidden together whenever isShow is false.
     */
    private fun bindBadge(
        icon: ImageView, text: TextView,
        isShow: Boolean,
        enable: Boolean,
        pair: Pair<Int, Int>
    ) {
        if (isShow) {
            val textS = "${text.text}"
            icon.setImageResource(if (enable) pair.first else pair.second)
            text.text = if (enable) {
                textS
            } else {
                SpannableString.valueOf(textS).apply {
                    setSpan(ForegroundColorSpan(grayColor), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        icon.setVisible(isShow)
        text.setVisible(isShow)
    }

    private fun bindBadges(enable: Boolean, rocketClub: Boolean, liveOnly: Boolean) {
        val (icon, text, pair) = Triple(binding.badgeIcon, binding.badgeText, wowBadgeIcons)
        bindBadge(icon, text, rocketClub, enable, pair)
        val livePair = Triple(binding.badgeIconLive, binding.badgeTextLive, liveBadgeIcons)
        bindBadge(livePair.first, livePair.second, liveOnly, enable, livePair.third)
        // Visibility is read after bindBadge has set it, so these flags mirror rocketClub and
        // liveOnly.
        val isWs = text.isVisible
        val isLive = livePair.second.isVisible
        if (isWs || isLive) {
            binding.couponIconDesc.apply {
                this.text = if (enable) {
                    "${this.text}"
                } else {
                    SpannableString.valueOf("${this.text}").apply {
                        setSpan(
                            ForegroundColorSpan(grayColor), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // The separator dot shows only when both badges do, and its oval background is made
            // once and reused on later binds.
            binding.badgePoint.run {
                this.setVisible(isWs && isLive)
                if (this.isVisible && (background !is OvalDrawable)) {
                    background = OvalDrawable(WidgetUtil.parseColor("#aab5c0"))
                }
            }
        }
        (text.parent as? View)?.setVisible(isWs || isLive)
    }

    fun updateCouponState(enable: Boolean, downloadAble: Boolean)  {
        // Returns without change when there is no group or it has no coupons.
        val coupon = this.group?.coupons?.takeIf {
            it.isNotEmpty()
        } ?.get(0) ?: return
        // This value does not last: the rebind below runs applyDownloadButton, which sets
        // isEnabled to the new enable flag.
        isEnabled = false
        coupon.downloadable = downloadAble
        coupon.available = enable
        this.bindCoupon(getData())
    }

    fun getData(): SpecialCouponGroup? {
        return group
    }

    /**
     * Stores the group without updating any view.
     */
    fun setData(data: SpecialCouponGroup?) {
        group = data
    }

    fun bindCoupon(coupon: SpecialCouponGroup?) {
        // A null group hides the card. A group with no coupons stays visible but keeps whatever
        // the views showed before, since the method returns before binding.
        visibility = if (coupon == null) View.GONE else View.VISIBLE
        group = coupon
        val couponGet = coupon?.coupons?.takeIf {
            it.isNotEmpty()
        }?.get(0) ?: return
        // Both flags must be true; e.g. available true and downloadable false gives enable false,
        // so the whole card is grayed and not clickable.
        val enable = couponGet.available && couponGet.downloadable
        binding.titleView.text = couponGet.title
        binding.couponPrice.text = couponGet.discountText
        binding.titleView.isEnabled = enable
        binding.couponPrice.isEnabled = enable
        bindMinPrice( enable,  couponGet.minPriceConditionText)
        applyDownloadButton(enable, couponGet.condition, couponGet.liveOnly)
        bindBadges(enable, couponGet.rocketClub, couponGet.liveOnly)
    }
}
