/*
 * Title bar with a back button, a centered title with a tooltip, and a subscribe heart button.
 * After the stubs are inflated, initTitleBar paints the heart from the wish button data, logs its
 * exposure, wires clicks to the supplied listener and decides whether to show the tooltip. The
 * tooltip keeps appearing until SubscribeSharedPref is told to disable it, either by a click on
 * the button or by reaching the exposure limit. updateWishButtonStatus repaints the heart and
 * hides the tooltip.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageButton
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.SubscribeSharedPref
import com.telvilia.mobile.common.data.sharedpref.SubscribeSharedPrefImpl
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.SubscribeTitleBarListener
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.WishButtonClickListener
import com.telvilia.mobile.rds.extension.bindTooltipWithOptions
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setImageResourceTinted

//com.telvilia.mobile.commonui.gnb.titlebar.view.BackCenterTitleSubscribeTypeBar.kt

@SuppressLint("InflateParams")
class BackCenterTitleSubscribeTypeBar(context: Context) :
    BaseTitleBar(context, TitleBarStyle.WHITE_GNB_BACK_CENTER_TITLE_SUBSCRIBE),
    SubscribeTitleBarListener {

    /**
     * Mirrors the status of the last wish button applied by setWishButton, and this is the value
     * the click listener receives.
     */
    private var subscribed: Boolean = false

    private var subscribeButton: ImageButton? = null
    private var tooltip: TooltipV2? = null

    private val sharedPref: SubscribeSharedPref by lazy {
        SubscribeSharedPrefImpl()
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title_tooltip)
        inflateStub(R.id.layout_right, R.layout.titlebar_right_subscribe)

        // These lookups must follow inflateStub, because the button and tooltip exist only inside
        // the inflated stub layouts; either may still stay null.
        subscribeButton = findViewById(R.id.button_subscribe)
        tooltip = findViewById(R.id.tool_tip)
    }

    override fun onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white
    }

    override fun initTitleBar(
        entity: TitleBarInfoVO.SubscribeTitleBar.SubscribeTypeVO,
        listener: WishButtonClickListener?
    ) {
        entity.wishButton?.let {
            setWishButton(it)
            ComponentLogFacade.sendExposureLogs(it.logging)
        }

        subscribeButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                // A click disables the tooltip for good before the listener runs, so later title
                // bars skip it.
                sharedPref.setDisableTooltip()

                listener?.onClick(subscribed)
            }
        }

        if (!sharedPref.isDisableTooltip && entity.tooltip != null) {
            // Counting happens before showing, so the exposure that reaches the limit is still
            // shown, and only later title bars hide the tooltip.
            countTooltipExposure(entity.tooltipExposureCount)

            tooltip?.bindTooltipWithOptions(entity.tooltip)
            tooltip?.show(5000L)
        } else {
            tooltip?.setGone()
        }
    }

    private fun setWishButton(wishButtonVO: WishButtonVO) {
        subscribed = wishButtonVO.status

        val (wishButtonResource, wishButtonTintColor) = if (subscribed) {
            R.drawable.rds_ic_heart_fill to context.getColorSafely(R.color.rds_red_600)
        } else {
            R.drawable.rds_ic_heart_outline to context.getColorSafely(R.color.rds_bluegray_600)
        }

        subscribeButton?.setImageResourceTinted(wishButtonResource, ColorStateList.valueOf(wishButtonTintColor))
    }

    private fun countTooltipExposure(maxExposureCount: Int) {
        with(sharedPref) {
            // With a stored count of 2 and a limit of 3, count becomes 3 and is saved, and since 3
            // >= 3 the tooltip is disabled.
            val count = tooltipExposureCount + 1
            tooltipExposureCount = count

            // -1 means there is no exposure limit
            if (maxExposureCount != -1 && count >= maxExposureCount) {
                setDisableTooltip()
            }
        }
    }

    override fun updateWishButtonStatus(wishButtonVO: WishButtonVO, hasLog: Boolean) {
        setWishButton(wishButtonVO)

        tooltip?.hide()

        if (hasLog) {
            ComponentLogFacade.sendClickLogs(wishButtonVO.logging)
        }
    }
}
