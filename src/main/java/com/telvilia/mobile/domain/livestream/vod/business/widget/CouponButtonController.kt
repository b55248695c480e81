/*
 * A player widget that inflates a coupon layout and shows either a coupon count badge or a
 * discount tooltip anchored to the coupon icon. Changes to the coupon count, discount and
 * remaining time in the data repository each call refreshCoupon, which picks one of the two
 * displays. A tip-visibility value in the business repository hides the tooltip and turns the tip
 * flag off. Clicks on the icon or the tooltip mark the coupon as clicked and request that the tip
 * hide. The business repository's observer is registered through getMediaView(), so it is attached
 * only if a media view is already bound when the repository is set.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.getStringResource
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.updateValue
import com.telvilia.mobile.foundation.util.view.visibleIf
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.hideView
import com.telvilia.mobile.rds.parts.util.showView

/**
 * view_player_coupon_controller.xml
 */
class CouponButtonController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), IMediaWidget {
    private var couponIcon: ImageView? = null
    private var couponCountView: TextView? = null
    private var tooltip: TooltipV2? = null

    /**
     * Only a new, non-null repository registers the count, discount and remaining-time observers.
     */
    var dataRepo: DataRepository? = null
        set(value) {
            if (value != field) {
                field = value
                value?.apply {
                    getCouponState().getCount().addObserver(countObserver)
                    getCouponState().getDiscount().addObserver(discountObserver)
                    getCouponState().getRemainTime().addObserver(remainTimeObserver)
                }
            }
        }

    /**
     * Setting null removes the tooltip observer from the previous repository. A non-null value is
     * observed with the media view's lifecycle, and nothing is registered if getMediaView()
     * returns null.
     */
    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            if (value != field) {
                val old = field
                field = value
                if (value == null) {
                    old?.apply {
                        getCouponTipVisible()?.removeObserver(tooltipObserver)
                    }
                } else {
                    getMediaView()?.observeWithLifecycle(value.getCouponTipVisible(), tooltipObserver)
                }
            }
        }

    /**
     * Hiding the tip also turns off the coupon state's tip flag, so the following refreshCoupon
     * falls back to the count badge.
     */
    private val tooltipObserver = Observer<Boolean> {
        tooltip?.visibleIf(it)
        if (!it) {
            dataRepo?.getCouponState()?.setTipEnabled(false)
            refreshCoupon()
        }
    }

    private val countObserver = Observer<Int> {
        refreshCoupon()
    }

    private val discountObserver = Observer<CharSequence> {
        refreshCoupon()
    }

    /**
     * If there is more than one coupon, the discount is formatted with the remaining count. For
     * discount "10% off" and count 3, the fallback template gives "10% off,2". The trim drops the
     * trailing newline when remainTime is empty.
     */
    private fun showDiscountTip(discount: CharSequence, remainTime: CharSequence, count: Int) {
        tooltip?.let { tooltip ->
            var finalDiscount: CharSequence = discount
            if (count > 1) {
                finalDiscount = String.format(getStringResource(R.string.coupon_discount_count_template) ?: "%s,%d", discount, count - 1)
            }
            tooltip.showView()
            tooltip.setText("$finalDiscount\n$remainTime".trim())
            // Anchoring needs a laid-out tooltip. Otherwise it waits for the next layout change,
            // and the listener removes itself so anchoring happens only once.
            if (ViewCompat.isLaidOut(tooltip) && !tooltip.isLayoutRequested) {
                couponIcon?.let { tooltip.anchorTo(it) }
            } else {
                tooltip.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        couponIcon?.let { tooltip.anchorTo(it) }
                    }

                })
            }
            // The tooltip and the badge never show together, because showCountOnly hides the
            // tooltip in the same way.
            couponCountView?.hideView()
        }
    }
    private fun showCountOnly(count: Int) {
        couponCountView?.apply {
            // A count of 0 hides the badge. The fallback template shows the bare number.
            text = String.format(getStringResource(R.string.coupon_num_template) ?: "%d", count)
            visibleIf(count > 0)
        }
        tooltip?.hideView()
    }

    private val remainTimeObserver = Observer<CharSequence> {
        refreshCoupon()
    }

    /**
     * Reads the current values, treating missing ones as 0 or empty. It does nothing until a data
     * repository is set.
     */
    private fun refreshCoupon() {
        val data = dataRepo?.getCouponState() ?: return
        val count = data.getCount().value ?: 0
        val discount = data.getDiscount().value ?: ""
        val remainTime = data.getRemainTime()?.value ?: ""
        val ondemand = data.isTipEnabled()
        // The blue icon marks that at least one coupon exists, whichever display is chosen.
        val icon = if (count > 0) R.drawable.liveroom_icon_coupon_blue else R.drawable.liveroom_icon_coupon
        // The tooltip is used only when the tip flag is on and the discount text is not blank.
        if (ondemand && discount.isNotBlank()) {
            showDiscountTip(discount, remainTime, count)
        } else {
            showCountOnly(count)
        }
        couponIcon?.setImageResource(icon)
    }

    /**
     * The icon and the tooltip body both report a click and hide the tip. The tooltip's end icon
     * only hides the tip.
     */
    private fun bindViews(container: ViewGroup) {
        tooltip = container.findViewById(R.id.coupon_tips)
        couponCountView = container.findViewById(R.id.player_tv_coupon_count)
        couponIcon = container.findViewById<ImageView?>(R.id.player_mask_common_live_bottom_action_coupon)?.apply {
            setOnClickListener {
                playerBusinessRepo?.getCouponClicked()?.updateValue(true)
                playerBusinessRepo?.getCouponTipVisible()?.updateValue(false)
            }
        }
        tooltip?.apply {
            setOnClickListener {
                playerBusinessRepo?.getCouponClicked()?.updateValue(true)
                playerBusinessRepo?.getCouponTipVisible()?.updateValue(false)
            }
            setEndIconTouchListener {
                playerBusinessRepo?.getCouponTipVisible()?.updateValue(false)
            }
        }
    }

    /**
     * Binding must follow inflation because the views are looked up by id inside this layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_coupon_controller, this)
        bindViews(this)
    }

    /**
     * This method and the four below forward to IMediaWidget's default implementations.
     */
    override fun bindMediaView(view: WidgetMediaView) {
        kotlin.run {
            super<IMediaWidget>.bindMediaView(view)
        }
    }

    override fun unbindMediaView(view: WidgetMediaView) {
        kotlin.run {
            super<IMediaWidget>.unbindMediaView(view)
        }
    }

    override fun getMediaView(): WidgetMediaView? {
        return kotlin.run {
            super<IMediaWidget>.getMediaView()
        }
    }

    @CallSuper
    override fun release() {
        kotlin.run {
            super<IMediaWidget>.release()
        }
    }

    @CallSuper
    override fun attachMediaView(view: WidgetMediaView) {
        kotlin.run {
            super<IMediaWidget>.attachMediaView(view)
        }
    }

}
