/*
 * A top bar over the player that inflates its layout lazily, shows a cart badge and handles clicks
 * on the logo, the mini button and the cart. The badge follows activityModel.cartCountData, which
 * is observed while the bar is attached and released on detach. Clicks either post exit events to
 * the shared activity model or open a route, and each one then sends a tracking event. How the bar
 * is placed vertically depends on MemLiveStore.chatEnabled at construction time.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewPlayerMaskCommonTopBarBinding
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.shortvideo.model.ExitType
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setGone

open class MediaTopBar(
    context: Context,
    attributeSet: AttributeSet?,
    defaultStyle: Int
) : ConstraintVideoMediaWidget<ViewPlayerMaskCommonTopBarBinding>(context, attributeSet, defaultStyle) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Inflates the layout into this view group, and invoke runs bind before the binding is
     * returned, so click listeners are set before first use.
     */
    override val binding: ViewPlayerMaskCommonTopBarBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        val viewBinding = ViewPlayerMaskCommonTopBarBinding.inflate(inflater, viewGroup)
        // Let the widget wire up the freshly inflated views
        this@MediaTopBar.invoke(viewBinding)
        viewBinding
    }


    /**
     * Only Success results update the badge, reading data as a Number and converting it to Long,
     * while other results leave the badge unchanged.
     */
    private val cartCountObserver = Observer<Result<*>> { result ->
        if (result is Result.Success<*>) {
            showCartCount((result.data as Number).toLong())
        }
    }

    init {
        // With chat enabled, the bar skips system-window fitting and is shifted down by the status
        // bar height instead; otherwise the system insets pad it.
        when {
            MemLiveStore.chatEnabled -> {
                fitsSystemWindows = false
                translationY = WidgetUtil.getStatusBarHeight(context).toFloat()
            }
            else -> {
                fitsSystemWindows = true
            }
        }
    }

    override fun onLifecycleStateChanged(
        lifecycleOwner: LifecycleOwner,
        attached: Boolean,
        first: Boolean,
    ) {
        // Registration happens on each attach and removal on each detach, so one attach cycle
        // holds exactly one registration with the current owner.
        if (attached) {
            activityModel.cartCountData.observe(lifecycleOwner, cartCountObserver)
        } else {
            activityModel.cartCountData.removeObserver(cartCountObserver)
        }
    }

    override fun bind(binding: ViewPlayerMaskCommonTopBarBinding) {
        with(binding) {
            // Each view here forwards clicks to onClick, which acts only on the logo, mini-button
            // and cart ids.
            ClickUtils.setClickListener(topAlertLayout, this@MediaTopBar)

            ClickHookDispatcher.setOnClickListener(topCartLayout, this@MediaTopBar)
            ClickHookDispatcher.setOnClickListener(topAlertLayout, this@MediaTopBar)

            ClickHookDispatcher.setOnClickListener(liveLogoNavLayout, this@MediaTopBar)
            ClickHookDispatcher.setOnClickListener(topActionMiniIcon, this@MediaTopBar)

            ClickHookDispatcher.setOnClickListener(topUsernameText, this@MediaTopBar)
            ClickHookDispatcher.setOnClickListener(topVendorNameText, this@MediaTopBar)
        }
    }

    /**
     * Zero or less hides the badge, 1 to 99 shows the exact number, and anything above is capped,
     * so 150 shows "99+".
     */
    private fun showCartCount(count: Long) {
        with (binding.tvTopCartCount) {
            if (count <= 0L) {
                setGone()
            } else {
                if (count in 1..99)
                    text = count.toString()
                if (count > 99)
                    text = "99+"
                setVisible(true)
            }
        }
    }

    /**
     * Ids other than the three handled below are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_live_logo_nav -> {
                activityModel.exitEvent.postOrSetValue(ExitType.NAVI_PIP)
                StreamTracker.sendEndClick(9)
            }

            R.id.player_mask_common_top_action_mini -> {
                // In full screen the mini button reports NAVI_EXIT, otherwise EXIT.
                activityModel.exitEvent.postOrSetValue(when {
                    activityModel.fullScreen -> ExitType.NAVI_EXIT
                    else -> ExitType.EXIT
                })
                StreamTracker.sendEndClickWithButton(13, false)
            }

            R.id.cl_top_cart -> {
                // The cart opens a minimal route rather than changing exit state.
                LiveRoomLauncher.openRoute(context, RouteData.createMinimal())
                StreamTracker.sendEndClick(10)
            }
        }

    }
}
