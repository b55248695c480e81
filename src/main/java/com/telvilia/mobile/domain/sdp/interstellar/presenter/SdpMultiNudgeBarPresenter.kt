/*
 * Decides whether the product page shows its multi-nudge bar and records when the user dismisses
 * nudges. Each incoming action rebuilds the shared nudgeBars list from the SdpMultiNudgeBarVO
 * cached on the selected vendor item. The bar is then shown or hidden according to that action's
 * coupon condition. Dismissal times are stored in SdpSharedPref under DISMISS_TS_KEY_PREFIX plus
 * each nudge's nudgeDataType. A nudge stays filtered out until its expireTime has passed since it
 * was dismissed. MULTI_NUDGE_BAR_UPDATED has to arrive first, because the coupon handlers rebuild
 * only from that cache.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import android.text.TextUtils
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpMultiNudgeBarViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData
import com.telvilia.mobile.foundation.util.CollectionUtil

/**
 * The full preference key is this prefix followed by nudgeDataType, so all nudges of one type
 * share one dismissal time.
 */
private const val DISMISS_TS_KEY_PREFIX = "SDP_MULTI_NUDGE_BAR_DISMISS_TS_"

class SdpMultiNudgeBarPresenter(instanceId: Int) : SdpPresenter<SdpMultiNudgeBarViewInterface, SdpModel>(instanceId) {

    /**
     * This list is rebuilt by collectNudgeBarsFrom on every action. It shrinks through
     * onNudgeClosed, and dismissAllNudges reads from it.
     */
    val nudgeBars: MutableList<SdpNudgeBarVO> = ArrayList()

    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {
        subscribeAction(Action.MULTI_NUDGE_BAR_UPDATED, object : ActionProcessor<SdpMultiNudgeBarVO>() {
            override fun process(vo: SdpMultiNudgeBarVO) {
                // The payload is cached so that later coupon actions can rebuild the list without
                // receiving it again.
                model().selectedVendorItem.sdpMultiNudgeBarVOCache = vo

                // The bar is shown only when the couponDownloadList URL is empty, or when the
                // coupon DTO exists and reports total 0. An empty URL with a null DTO shows it,
                // while a non-empty URL with a null DTO hides it.
                val isOOS = TextUtils.isEmpty(model().selectedVendorItem.apiUrl.couponDownloadList)
                val couponDownloadDTO = model().selectedVendorItem.couponDownloadDto
                val shouldShow = (isOOS || couponDownloadDTO != null && couponDownloadDTO.total == 0)
                collectNudgeBarsFrom(vo)
                if (shouldShow && CollectionUtil.isNotEmpty(nudgeBars)) {
                    displayNudgeBars(nudgeBars)
                } else {
                    view.hide()
                }
            }
        })

        // If nothing is cached, nudgeBars ends up empty and the bar is hidden even when total is
        // 0.
        subscribeAction(Action.COUPON_DOWNLOAD_UPDATED, object : ActionProcessor<CouponDownloadDTO>() {
            override fun process(couponDownloadDTO: CouponDownloadDTO) {
                collectNudgeBarsFrom(model().selectedVendorItem.sdpMultiNudgeBarVOCache)
                if (couponDownloadDTO.total == 0 && CollectionUtil.isNotEmpty(nudgeBars)) {
                    displayNudgeBars(nudgeBars)
                } else {
                    view.hide()
                }
            }
        })

        // After a coupon download failure, the bar is shown whenever any valid nudge remains,
        // whatever the coupon state.
        subscribeAction(Action.COUPON_DOWNLOAD_FAILURE, object : ActionProcessor<EmptyData>() {
            override fun process(t: EmptyData) {
                collectNudgeBarsFrom(model().selectedVendorItem.sdpMultiNudgeBarVOCache)
                if (CollectionUtil.isNotEmpty(nudgeBars)) {
                    displayNudgeBars(nudgeBars)
                } else {
                    view.hide()
                }
            }
        })
    }

    private fun displayNudgeBars(nudgeBars: List<SdpNudgeBarVO>) {
        // With isMultiNudgeBarC set, only the first nudge is shown. The non-empty check keeps
        // subList(0, 1) from throwing on an empty list.
        val list = if (model().abFlags.isMultiNudgeBarC && CollectionUtil.isNotEmpty(nudgeBars)) {
            nudgeBars.subList(0, 1)
        } else {
            nudgeBars
        }
        view.setNudgeBarList(list)
        view.show()
        // One impression log is sent for each nudge actually displayed, so only one is sent under
        // the flag.
        list.forEach { sendBypassImpressionLog(it.nudgeImpressionLogging) }
    }

    private fun collectNudgeBarsFrom(vo: SdpMultiNudgeBarVO?) {
        // The list is cleared first, so a null VO or null nudgeBarList leaves it empty.
        nudgeBars.clear()
        vo?.nudgeBarList?.forEach { nudge ->
            if (CollectionUtil.isEmpty(nudge.nudgeTitle)) return@forEach
            if (CollectionUtil.isEmpty(nudge.nudgeProductInfo)) return@forEach
            val nudgeDataType = nudge.nudgeDataType ?: return@forEach
            // A type that was never dismissed reads as 0, so it passes unless expireTime reaches
            // the current time. Dismissed at 1,000,000 with an expireTime of 60,000, a nudge stays
            // hidden until the clock passes 1,060,000.
            val millisLastClosed = SdpSharedPref.getLong(DISMISS_TS_KEY_PREFIX + nudgeDataType, 0L)

            // Skip nudges whose dismissal period has not expired yet
            if (millisLastClosed + nudge.expireTime >= System.currentTimeMillis()) return@forEach

            nudgeBars.add(nudge)
        }
    }

    /**
     * Stamps the current time for every listed nudge that has a type. It does not hide the view or
     * clear the list, so the effect shows on the next rebuild.
     */
    fun dismissAllNudges() {
        nudgeBars.forEach {
            val nudgeDataType = it.nudgeDataType ?: return@forEach
            SdpSharedPref.putLong(DISMISS_TS_KEY_PREFIX + nudgeDataType, System.currentTimeMillis())
        }
        sendBypassClickLog(model().selectedVendorItem.sdpMultiNudgeBarVOCache?.closeAllClickLogging)
    }

    /**
     * The redirect and the click log both happen only when actionUrl is non-null.
     */
    fun onNudgeClicked(vo: SdpNudgeBarVO) {
        vo.actionUrl?.let {
            rxBus.dispatch(logTag, Action.REDIRECT_BY_SCHEME, it)
            sendBypassClickLog(vo.nudgeClickLogging)
        }
    }

    fun onNudgeClosed(vo: SdpNudgeBarVO) {
        // The nudge is removed from the list by equality. Its type is stamped only if present, but
        // the close log is always sent.
        nudgeBars.remove(vo)
        vo.nudgeDataType?.let { nudgeDataType ->
            SdpSharedPref.putLong(DISMISS_TS_KEY_PREFIX + nudgeDataType, System.currentTimeMillis())
        }
        sendBypassClickLog(vo.nudgeCloseLogging)
    }

}
