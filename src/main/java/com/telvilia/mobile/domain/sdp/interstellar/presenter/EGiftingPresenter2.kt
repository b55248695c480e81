/*
 * Controls an e-gift button on a product detail screen. It picks an animated or static icon,
 * drives a tooltip over the instance's rxBus, and on click either posts an e-gift checkout URL or
 * redirects to a help URL. show() may call showTooltip, which sets tooltipActive, adds a layout
 * listener and posts INIT_RDS_TOOLTIP under a tag chosen from the tooltip metadata.
 * positionTooltip then turns view bounds into UPDATE_RDS_TOOLTIP posts while tooltipActive is
 * true. A shared-preference counter, EGIFTING_SHOWN_COUNT, limits how often the animated icon and
 * tooltip appear across screens.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import android.view.Gravity
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.checkout.common.url.EGiftCheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.EGiftingTooltipLocation
import com.telvilia.mobile.domain.sdp.interstellar.view.EGiftingViewInterface2
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.util.BundleOptionParams
import com.telvilia.mobile.domain.sdp.util.SdpUtil
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.rds.parts.Tooltip

class EGiftingPresenter2(instanceId: Int) : SdpPresenter<EGiftingViewInterface2, SdpModel>(instanceId) {
    /**
     * Set by showTooltip and cleared by the HIDE_TOOLTIP action or a tooltip click; both
     * positioning methods return early while it is false, so no update is posted before a tooltip
     * exists.
     */
    private var tooltipActive = false
    /**
     * Gap applied by positionTooltip: subtracted from top for TOP, added to bottom for BOTTOM; it
     * stays 0 until setOffset is called.
     */
    private var offset: Int = 0
    private var tooltipLocation = EGiftingTooltipLocation.BOTTOM
    /**
     * Reassigned in showTooltip from the tooltip metadata; it tags every position update and, for
     * TOP location, selects right versus centered gravity.
     */
    private var tooltipTag = TOOLTIP_TAG_E_GIFT
    /**
     * Optional override; when null, getGiftInfo falls back to the model's value.
     */
    private var giftInfo: EGiftInfoVO? = null

    companion object {
        const val TOOLTIP_TAG_E_GIFT = "E_GIFT2"
        const val TOOLTIP_TAG_E_GIFT_TOP = "E_GIFT2_TOP"
    }

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    /**
     * HIDE_TOOLTIP stops positioning and detaches the layout listener; HIDE_EGIFT_TOOLTIP asks to
     * hide only the tooltip created with the top tag.
     */
    override fun bindActions() {
        subscribeAction(Action.HIDE_TOOLTIP, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                tooltipActive = false
                presenterView.removeLayoutListener()
            }
        })
        subscribeAction(Action.HIDE_EGIFT_TOOLTIP, object : ActionProcessor<EmptyData>() {
            override fun process(data: EmptyData) {
                hideRdsTooltip(TooltipParams.Display.Builder(TOOLTIP_TAG_E_GIFT_TOP).build())
            }
        })
    }

    fun setTooltipLocation(tooltipLocation: EGiftingTooltipLocation) {
        this.tooltipLocation = tooltipLocation
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun setGiftInfo(giftInfo: EGiftInfoVO?) {
        this.giftInfo = giftInfo
    }

    fun getGiftInfo(): EGiftInfoVO? {
        return giftInfo ?: model().getEGiftInfo2()
    }

    fun positionTooltip(left: Int, top: Int, right: Int, bottom: Int) {
        if (!tooltipActive) return

        // Example: TOP location, top tag, top=400, offset=20 gives y=380 and TOP|RIGHT; BOTTOM
        // location, bottom=500, offset=20 gives y=520 and BOTTOM|CENTER_HORIZONTAL.
        val (y, gravity) = when (tooltipLocation) {
            EGiftingTooltipLocation.TOP -> {
                val gravity = if (tooltipTag == TOOLTIP_TAG_E_GIFT_TOP) {
                    Gravity.TOP or Gravity.RIGHT
                } else {
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
                Pair(top - offset, gravity)
            }

            EGiftingTooltipLocation.BOTTOM -> Pair(bottom + offset, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
        // The view's left edge is passed as x in both cases; right is not used.
        updateTooltipPosition(left, y, gravity)
    }

    private fun updateTooltipPosition(x: Int?, y: Int?, gravity: Int) {
        if (!tooltipActive) return

        val params = TooltipParams.Position(
            tooltipTag,
            x,
            y,
            gravity,
        )
        // Uses the current tooltipTag so the update reaches the tooltip that showTooltip
        // initialised.
        rxBus.post(getInstanceId(), Action.UPDATE_RDS_TOOLTIP, params)
    }


    private fun startCheckOut() {
        val giftInfo = getGiftInfo() ?: return
        // helpUrl becomes the checkout request URL, so without it nothing is posted or logged.
        if (StringUtil.isEmpty(giftInfo.helpUrl)) return

        val selectedOption: SdpVendorItemVO = model().attributeModel.selectedOption

        // Quantity is fixed at 1, e.g. vendorItemId 12345 gives "12345:1"; the click log below
        // also reports quantity 1.
        val brandStat = String.format("%s:%s", selectedOption.vendorItemId, 1)
        val dto = CheckOutUrlParamsDTO(
            model().getProductVO().coupangSrl,
            brandStat,
            "",
            "",
            model().getProductId().toString(),
            model().initParams.searchKeyword,
            model().initParams.searchId,
        )
        dto.setRequestUrl(giftInfo.helpUrl)
        dto.setPreOrder(model().hasPreOrder())
        dto.setBundleOptions(BundleOptionParams.buildOptionParams(selectedOption, model().selectedBundleOptionList))
        dto.setRelationKey(BundleOptionParams.buildColonSeparatedIds(selectedOption, model().selectedBundleOptionList))
        // If the provider returns no builder, the run block is skipped and CHECK_OUT is posted
        // with an empty string.
        val urlParamsBuilder: CheckOutUrlParamsBuilder? =
            (ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER) as UrlParamsBuilderProvider).getBuilder(
                EGiftCheckOutUrlParamsBuilder::class.java,
            )

        urlParamsBuilder?.run {
            setParams(dto)
            setEGift(true)
        }

        rxBus.post(getInstanceId(), Action.CHECK_OUT, StringUtil.emptyIfNull(urlParamsBuilder?.build()))

        sendLumberjackLogWithPairs(
            LogKey.CLICK_CHECK_OUT,
            "isLoser", selectedOption.isLoser.toString(),
            "price", SdpUtil.extractPlainText(selectedOption.atfPrice.finalPrice),
            "quantity", 1.toString(),
            "bundleOptionItems", BundleOptionParams.makeBundleOptionKey(model().selectedBundleOptionList),
            "fixPrice", model().attributeModel
                .selectedOption.getSelectedAttributeValue("PRICE"),
        )
    }

    fun onEGiftClicked() {
        val giftInfo = getGiftInfo() ?: return
        // When e-gifting is unavailable, helpUrl is redirected to as a scheme instead of starting
        // checkout. The click log below is still sent even if startCheckOut returned early, but
        // not when there is no gift info.
        if (giftInfo.canEGift) {
            startCheckOut()
        } else {
            rxBus.post(getInstanceId(), Action.REDIRECT_BY_SCHEME, giftInfo.helpUrl)
        }
        sendLumberjackLog(LogKey.SDP_E_GIFT_CLICK)
    }

    private fun sendImpressionLog() {
        sendLumberjackLog(LogKey.SDP_E_GIFT_IMPRESSION)
    }

    fun show() {
        val giftInfo = getGiftInfo() ?: return
        // Read before showTooltip increments it, so the limit check uses the count from earlier
        // displays.
        val shownCount = SdpSharedPref.getInt("EGIFTING_SHOWN_COUNT", 0)

        // The animated icon and tooltip are shown at most three times, except when coming from the gift store
        val useGifDrawable = if (giftInfo.canEGift && giftInfo.iconGifImage != null) {
            // Example: count 2 shows the tooltip and showTooltip raises it to 3; the next call
            // sees 3, is not below 3, and falls back to the static icon. fromGiftStore skips the
            // check, yet each display still increments the count.
            if (giftInfo.fromGiftStore || shownCount < 3) {
                showTooltip(giftInfo.tooltip)
                true
            } else {
                false
            }
        } else {
            false
        }

        // The GIF image is used only on the animated branch; otherwise iconImage is passed even
        // when the GIF exists.
        val image: SdpResourceVO? = if (useGifDrawable) {
            giftInfo.iconGifImage
        } else {
            giftInfo.iconImage
        }
        // setEGiftUI and the impression log run whenever gift info exists, whichever icon was
        // chosen.
        presenterView.setEGiftUI(image, useGifDrawable)

        sendImpressionLog()
    }

    fun showTooltip(tooltipVO: SpannedToolTipVO?) {
        // A null tooltip leaves tooltipActive, the counter and the listener untouched, though
        // show() still uses the GIF icon.
        tooltipVO ?: return

        tooltipActive = true

        // 툴팁 노출 후 카운트 값 갱신
        var showCount = SdpSharedPref.getInt("EGIFTING_SHOWN_COUNT", 0)
        SdpSharedPref.putInt("EGIFTING_SHOWN_COUNT", ++showCount)

        presenterView.addLayoutListener()

        // When metadata is null, the flag, counter and layout listener are still updated, but no
        // INIT_RDS_TOOLTIP is posted.
        if (tooltipVO.metadata != null) {
            if (tooltipVO.metadata?.position == SpannedToolTipVO.POSITION.TOP) {
                // Set before posting so that later positionTooltip calls use TOP|RIGHT gravity and
                // the matching tag.
                tooltipTag = TOOLTIP_TAG_E_GIFT_TOP
                rxBus.post(
                    getInstanceId(),
                    Action.INIT_RDS_TOOLTIP,
                    TooltipParams.Display.Builder(TOOLTIP_TAG_E_GIFT_TOP)
                        .withStyle(Tooltip.Style.MEDIUM)
                        .withText(SpannedUtil.toSpannedText(tooltipVO.descriptions))
                        .withArrowPosition(Tooltip.ArrowPosition.BOTTOM_END)
                        .withDuration(tooltipVO.metadata?.fadingDuration ?: 0L)
                        .withClickAction { onTopTooltipDismissed() }
                        .build()
                )
            } else {
                tooltipTag = TOOLTIP_TAG_E_GIFT
                rxBus.post(
                    getInstanceId(),
                    Action.INIT_RDS_TOOLTIP,
                    TooltipParams.Display.Builder(TOOLTIP_TAG_E_GIFT)
                        .withStyle(Tooltip.Style.MEDIUM)
                        .withText(SpannedUtil.toSpannedText(tooltipVO.descriptions))
                        .withArrowPosition(Tooltip.ArrowPosition.BOTTOM_CENTER)
                        .withArrowPercentageOffset(50f)
                        .withDuration(tooltipVO.metadata?.fadingDuration ?: 0L)
                        .withClickAction { onBottomTooltipDismissed() }
                        .build())
            }
        }
    }

    private fun onTopTooltipDismissed() {
        // Clicking the tooltip pins the counter at 3, so later show() calls use the static icon
        // unless coming from the gift store.
        SdpSharedPref.putInt("EGIFTING_SHOWN_COUNT", 3)
        tooltipActive = false
    }

    private fun onBottomTooltipDismissed() {
        SdpSharedPref.putInt("EGIFTING_SHOWN_COUNT", 3)
        tooltipActive = false
    }

    /**
     * Only posts HIDE_RDS_TOOLTIP; unlike the HIDE_TOOLTIP action, it does not clear
     * tooltipActive.
     */
    fun hideRdsTooltip(params: TooltipParams.Display) {
        rxBus.post(getInstanceId(), Action.HIDE_RDS_TOOLTIP, params)
    }
}
