/*
 * Writes a price into the click-logging schemas of bottom buttons, in place, for either a
 * handlebar's bar lists or a single item's button list. Each button's event URL is parsed for its
 * eventType, and only checkout, add-to-cart, one-click or interstitial purchase buttons receive
 * the price.
 */
@file:JvmName("BottomButtonExtension")

package com.telvilia.mobile.domain.sdp.redesign.utility

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO

/**
 * 버튼 Logging에 price 정보를 주입
 */
private fun addPriceToLogging(linkUrl: String, logging: LoggingVO?, appendPrice: Long?) {
    // URL 에 파라미터가 있으므로 SchemeUtil 로 파싱
    val eventType = SchemeUtil.getQueryParameter(linkUrl, "eventType")
    // Any other or missing eventType, or null logging, leaves the schemas untouched.
    if ((eventType == "checkout" || eventType == "addCart" || eventType == "oneClickPurchase" ||
            eventType == "interstitialPurchase") && logging != null
    ) {
        val bypass = logging.loggingBypass
        if (bypass != null) {
            val clickSchemas = bypass.clickSchemas
            if (clickSchemas != null) {
                for (model in clickSchemas) {
                    // 3441, 2910 이벤트에는 price 를 넣지 않음
                    if (model == null || model.id == "3441" || model.id == "2910") continue
                    // Overwrites any existing price key; a null appendPrice is stored as 0L, so
                    // applyPriceToItem(null) logs price 0.
                    model.mandatory["price"] = appendPrice ?: 0L
                }
            }
        }
    }
}

/**
 * 버튼 목록의 Logging에 price 정보를 주입
 */
private fun addPriceToButtons(bottomButtonList: List<RdsButtonWrapper>?, appendPrice: Long?) {
    if (bottomButtonList.isNullOrEmpty()) return

    for (dto in bottomButtonList) {
        // Buttons with a null wrapper, action, event or URL are skipped instead of ending the
        // loop.
        val linkUrl = dto?.action?.event?.url ?: continue
        addPriceToLogging(linkUrl, dto.action?.logging, appendPrice)
    }
}

/**
 * Handlebar에 로깅 주입
 */
fun BundleSetHandleBarInfoVO.applyPriceToBarInfo(appendPrice: Long?) {
    // Each bar-list entry is itself a button list; a null bar list does nothing.
    bottomButtonBarList?.forEach { addPriceToButtons(it, appendPrice) }
}

/**
 * Item에 로깅 주입
 */
fun BottomButtonItemDTO.applyPriceToItem(appendPrice: Long?) {
    addPriceToButtons(bottomButtonList, appendPrice)
}
