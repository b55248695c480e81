/*
 * Decides whether the product page's nudge bar is drawn or kept expanded, reacting to three bus
 * actions: a nudge update, a coupon download result and a coupon download failure. Each handler
 * reads the nudge stored on the selected vendor item, so NUDGE_BAR_UPDATED must arrive first for
 * the coupon handlers to do anything. Drawing also requires isNudgeExpired, which compares the
 * nudge's expireTime against the time of the last close that onNudgeBarClosed saves in shared
 * preferences.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import android.text.TextUtils
import com.telvilia.mobile.common.files.preference.CoupangSharedPref
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubstituteVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpNudgeBarViewInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData
import com.telvilia.mobile.foundation.util.CollectionUtil

class SdpNudgeBarPresenter(instanceId: Int) : SdpPresenter<SdpNudgeBarViewInterface, SdpModel>(instanceId) {

    /**
     * False when the nudge lacks a title or product info. Otherwise the result hinges on the saved
     * close time plus expireTime.
     */
    private val isNudgeExpired: Boolean
        get() {
            val nudgeBarVO: SdpNudgeBarVO? = model.selectedVendorItem.sdpNudgeBarVO
            if (nudgeBarVO == null || CollectionUtil.isEmpty(nudgeBarVO.nudgeTitle) || CollectionUtil.isEmpty(nudgeBarVO.nudgeProductInfo)) {
                return false
            }
            // a complete substitute nudge means the nudge bar is never treated as expired
            val substituteNudgeVO: SdpSubstituteVO? = model.selectedVendorItem.substituteInfo
            if (substituteNudgeVO == null || CollectionUtil.isEmpty(substituteNudgeVO.nudgeTitle) || CollectionUtil.isEmpty(substituteNudgeVO.nudgeProductInfo)) {
                // Reads the close timestamp saved by onNudgeBarClosed, defaulting to 0 when none
                // is stored. In that case the sum below is just expireTime.
                val sharedData = CoupangSharedPref.getInstance().getSharedPreferences().getLong(KEY_NUDGE_BAR_EXPIRED_TIME, 0)
                // Example: a close saved at 1,000,000 with expireTime 500,000 counts as expired
                // once the clock passes 1,500,000.
                return sharedData + nudgeBarVO.expireTime < System.currentTimeMillis()
            }
            return false
        }

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
        subscribeActions()
    }

    private fun subscribeActions() {
        subscribeAction(Action.NUDGE_BAR_UPDATED, object : ActionProcessor<SdpNudgeBarVO>() {
            override fun process(sdpNudgeBarVO: SdpNudgeBarVO) {
                model.selectedVendorItem.sdpNudgeBarVO = sdpNudgeBarVO

                val couponDownloadList = model.selectedVendorItem.apiUrl.couponDownloadList
                val couponDownloadDTO = model.selectedVendorItem.couponDownloadDto
                // && binds tighter than ||, so the nudge stays expanded when a coupon list URL
                // exists with a nonzero or unknown total, or when the nudge is not expired.
                // Example: empty URL and expired leads to rendering.
                if (!TextUtils.isEmpty(couponDownloadList) && (couponDownloadDTO == null || couponDownloadDTO.total != 0) || !isNudgeExpired) {
                    view.setNudgeExpanded(true)
                } else {
                    renderNudgeBar(sdpNudgeBarVO)
                }
            }
        })

        subscribeAction(Action.COUPON_DOWNLOAD_UPDATED, object : ActionProcessor<CouponDownloadDTO>() {
            override fun process(couponDownloadDto: CouponDownloadDTO) {
                val sdpNudgeBarVO = model.selectedVendorItem.sdpNudgeBarVO
                if (sdpNudgeBarVO == null) {
                    return
                }
                // Renders only when no coupons were returned (total 0) and the nudge is expired.
                // Every other case keeps it expanded.
                if (couponDownloadDto.total == 0 && isNudgeExpired) {
                    renderNudgeBar(sdpNudgeBarVO)
                } else {
                    view.setNudgeExpanded(true)
                }
            }
        })

        subscribeAction(Action.COUPON_DOWNLOAD_FAILURE, object : ActionProcessor<EmptyData>() {
            override fun process(emptyData: EmptyData) {
                val sdpNudgeBarVO = model.selectedVendorItem.sdpNudgeBarVO
                if (sdpNudgeBarVO == null) {
                    return
                }
                // A failed download has no total to check, so expiry alone decides.
                if (isNudgeExpired) {
                    renderNudgeBar(sdpNudgeBarVO)
                } else {
                    view.setNudgeExpanded(true)
                }
            }
        })
    }

    /**
     * Shows and enables the bar, then logs an impression only when the nudge carries impression
     * logging.
     */
    private fun renderNudgeBar(sdpNudgeBarVO: SdpNudgeBarVO) {
        view.showNudgeBar(sdpNudgeBarVO)
        view.setNudgeEnabled(true)
        val nudgeImpressionLogging = sdpNudgeBarVO.nudgeImpressionLogging
        if (nudgeImpressionLogging != null) {
            ComponentLogFacade.logImpression(nudgeImpressionLogging)
        }
    }

    fun onNudgeBarClicked() {
        val sdpNudgeBarVO = model.selectedVendorItem.sdpNudgeBarVO
        if (sdpNudgeBarVO == null) {
            return
        }
        // The redirect and the click log both require a non-empty actionUrl, so a nudge without
        // one only collapses.
        val actionUrl = sdpNudgeBarVO.actionUrl
        if (!TextUtils.isEmpty(actionUrl)) {
            rxBus.post(logTag, Action.REDIRECT_BY_SCHEME, actionUrl!!)
            val nudgeClickLogging = sdpNudgeBarVO.nudgeClickLogging
            if (nudgeClickLogging != null) {
                ComponentLogFacade.logClick(nudgeClickLogging)
            }
        }
        // Reached whenever a nudge exists, even if nothing was redirected.
        view.setNudgeExpanded(false)
    }

    fun onNudgeBarClosed() {
        // Runs before the null check, so closing always expands, even with no stored nudge.
        view.setNudgeExpanded(true)
        val sdpNudgeBarVO = model.selectedVendorItem.sdpNudgeBarVO
        if (sdpNudgeBarVO == null) {
            return
        }
        val nudgeCloseLogging = sdpNudgeBarVO.nudgeCloseLogging
        if (nudgeCloseLogging != null) {
            ComponentLogFacade.logClick(nudgeCloseLogging)
        }
        // The saved close time is what isNudgeExpired later adds to expireTime. It is only written
        // when a nudge exists.
        CoupangSharedPref.getInstance().getSharedPreferences().edit().putLong(KEY_NUDGE_BAR_EXPIRED_TIME, System.currentTimeMillis()).apply()
    }

    companion object {
        private const val KEY_NUDGE_BAR_EXPIRED_TIME = "sp_nudge_bar_expired_time_key"
    }
}
