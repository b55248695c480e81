/*
 * Extensions that prepare bottom-button logging and landing data on the product detail screen. The
 * two price entry points pass each button list to applyPriceToButtonList, which sends every button
 * that has an event URL to putPriceIntoClickSchemas; that function writes the price into the
 * mandatory map of the button's click schemas, in place. setupGhostLogging builds a second logging
 * object from the head's logging and tags the two exposure schemas differently.
 * updateWowSignUpEvent forwards one button's wow sign-up event to the view model.
 */
@file:JvmName("BottomButtonExtension")

package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.util.copyLoggingItem
import com.telvilia.mobile.common.logger.util.copyLoggingVoKeepingDefaults
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

/**
 * Only the four purchase or cart event types read from the URL's eventType query parameter get a
 * price, and null schema entries are skipped.
 */
private fun putPriceIntoClickSchemas(url: String?, loggingVO: LoggingVO?, price: Long?) {
    val eventType = SchemeUtil.getQueryParameter2(url, "eventType")
    if ("checkout" == eventType || "addCart" == eventType || "oneClickPurchaseV2" == eventType || "interstitialPurchase" == eventType) {
        loggingVO?.loggingBypass?.clickSchemas?.forEach {
            // 클릭 스키마 3441, 2910, 11599 는 제외한다.
            if (it != null && "3441" != it.id &&
                    "2910" != it.id &&
                    "11599" != it.id) {
                // A null price is stored as 0, so a matching schema always gets a Long; for
                // example, price = null writes 0L.
                it.mandatory["price"] = price ?: 0L
            }
        }
    }
}

/**
 * A null or empty list does nothing, as does a button whose action, event or url is null.
 */
private fun applyPriceToButtonList(buttonList: List<RdsButtonWrapper?>?, price: Long?) {
    if (!buttonList.isNullOrEmpty()) {
        buttonList.forEach {
            val url = it?.action?.event?.url

            if (url != null) {
                putPriceIntoClickSchemas(url, it?.action?.logging, price)
            }
        }
    }
}

/**
 * BottomButtonItemDTO 의 ghostLoggingForBTFSellerPoints 가 없으면 설정하고,
 * exposureSchema 의 Mandatory 에 extraAttribute 를 지정한다.
 */
fun BottomButtonItemDTO.setupGhostLogging() {
    // Runs only while the ghost logging is still null, so a second call keeps the first result.
    head?.ghostLoggingForBTFSellerPoints ?: run {
        head?.let {
            // Builds the ghost object from the head's logging through
            // copyLoggingVoKeepingDefaults, passing a loggingBypass made by copyLoggingItem from
            // the head's own.
            head?.ghostLoggingForBTFSellerPoints = head?.logging.copyLoggingVoKeepingDefaults(
                loggingBypass = head?.logging?.loggingBypass?.let { itemVO -> copyLoggingItem(itemVO) }
            )

            // The head's exposure is tagged "B/C" after the ghost object is built, and the ghost's
            // exposure is then tagged "D/E".
            head?.logging?.exposureSchema?.mandatory?.put("extraAttribute", "B/C")
            head?.ghostLoggingForBTFSellerPoints?.exposureSchema?.mandatory?.put("extraAttribute", "D/E")
        }
    }
}

fun BottomButtonItemDTO.applyPriceToBottomButtons(price: Long?) {
    applyPriceToButtonList(bottomButtonList, price)
}

fun BundleSetHandleBarInfoVO.applyPriceToBarList(price: Long?) {
    bottomButtonBarList?.forEach {
        applyPriceToButtonList(it, price)
    }
}

fun BottomButtonItemDTO.updateWowSignUpEvent(viewModel: ProductDetailSharedViewModel?) {
    var wowSignupEventInfo: EventInfo? = null
    bottomButtonList?.let { rds ->
        val decentWowAction = rds.findLast {
            // findLast picks the last button with a wow sign-up action, so a later button wins
            // over an earlier one.
            it?.wowSignUpAction != null
        }

        decentWowAction?.wowSignUpAction?.let { wowAction ->
            wowSignupEventInfo = wowAction.event
        }
    }

    // Called even when the list is null or no button matches, in which case null is passed.
    viewModel?.setLandingEventInfo(wowSignupEventInfo)
}
