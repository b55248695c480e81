/*
 * Provides a tappable coupon container whose only behaviour is click handling; its layout is
 * inflated into it lazily. Tapping reads the `data` and `lazyLiveStreamProxy` assigned from
 * outside and may report a conditional-coupon click to the proxy.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCouponItemBinding
import com.telvilia.mobile.domain.livestream.dto.CouponDTO
import com.telvilia.mobile.domain.livestream.player.model.CouponCondition
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

class LiveNoticeCouponItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val grayColor = WidgetUtil.parseColor("#aab5c0")
        private val wowBadgeIcons = R.drawable.ic_wow_blue_hc to R.drawable.ic_wow_gray_hc
        private val liveBadgeIcons = R.drawable.ic_coupon_live to R.drawable.ic_coupon_live_disable

        private fun LiveNoticeCouponItemView.onCouponClick() {

            // Coupons with the vendor-subscription condition are excluded here, so tapping them
            // never reaches the proxy. Other conditional coupons report the click, and coupons
            // without a condition do nothing.
            if(data?.condition != "VENDOR_SUBSCRIPTION" ){
                if (CouponCondition.hasCondition(data?.condition)) {
                    lazyLiveStreamProxy?.value?.clickConditionalCoupon()
                }
            }
        }
    }

    /**
     * The third argument attaches the inflated layout to this view.
     */
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveCouponItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
    }

    var data: CouponDTO? = null

    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    init {
        ClickHookDispatcher.setOnClickListener(this) {
            onCouponClick()
        }
    }
}
