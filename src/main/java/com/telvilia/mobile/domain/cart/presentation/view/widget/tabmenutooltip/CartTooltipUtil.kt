/*
 * Rewrites values in place in the logging parameter maps carried by a cart tooltip VO, and formats
 * countdown text for those logs. Each logging helper walks a nullable chain down to a `mandatory`
 * map and does nothing if any link is null. `updateCutOffMessage` combines the formatters: it
 * turns a marker message into a real countdown string.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip

import com.telvilia.mobile.common.dto.cart.CartToolTipVO
import com.telvilia.mobile.common.dto.tabmenu.ProductInfoVO
import java.util.Locale

/**
 * Only the first click schema is touched. A null `message` leaves any earlier "message" entry in
 * place rather than removing it.
 */
internal fun logClickArea(vo: CartToolTipVO?, clickArea: String, message: String?) {
    vo?.logging?.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.apply {
        put("clickArea", clickArea)
        message?.let { put("message", it) }
    }
}

/**
 * Reads from `ghostLogging`, not `logging`. When `productInfo` is null the map is left unchanged.
 */
internal fun addProductExposureParams(vo: CartToolTipVO?, productInfo: ProductInfoVO?) {
    vo?.ghostLogging?.loggingBypass?.exposureSchemas?.firstOrNull()?.mandatory?.also { params ->
        productInfo?.let {
            params["productId"]    = it.productId
            params["itemId"]       = it.itemId
            params["vendorItemId"] = it.vendorItemId
            params["sdpVisitKey"]  = it.sdpVisitKey
        }
    }
}

/**
 * Only overwrites an existing "displayPage" key and never adds one. A null `displayPage` keeps the
 * old value.
 */
internal fun updateDisplayPage(vo: CartToolTipVO?, displayPage: String?) {
    vo?.logging?.loggingBypass?.exposureSchema?.mandatory?.also { params ->
        if (params.containsKey("displayPage")) {
            displayPage?.let { params["displayPage"] = it }
        }
    }
}

/**
 * With 3,723,000 ms and a null message this yields "01:02:03 ", keeping the trailing space.
 */
internal fun formatCountDownMessage(millis: Long, message: String?): String =
    "${formatDuration(millis)} ${message ?: ""}"

/**
 * Hours are not wrapped at 24, so 90,000,000 ms gives "25:00:00". Sub-second remainders are
 * truncated by the integer division.
 */
internal fun formatDuration(millis: Long): String {
    val s = millis / 1000
    return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60)
}

internal fun updateCutOffMessage(cartToolTipVO: CartToolTipVO) {
    val cutOffDate = cartToolTipVO.cutOffDate
    // The literal "cut_off_time" acts as a marker. Once it is replaced by the formatted string,
    // later calls return here, so the rewrite happens once per marker.
    val isValidCountDownMessage = cutOffDate?.logging?.loggingBypass?.exposureSchema?.mandatory?.get("message") == "cut_off_time"
    if (!isValidCountDownMessage) return
    cartToolTipVO.cutOffDate?.let { cutOffDateVO ->
        val millis  = cutOffDateVO.countDownTime
        // The message text comes from the first title span of the first content entry.
        val message = cartToolTipVO.contents?.firstOrNull()?.title?.firstOrNull()?.text
        val newCountDownMessage = formatCountDownMessage(millis, message)

        cartToolTipVO.cutOffDate?.logging?.loggingBypass?.exposureSchema?.mandatory?.put("message", newCountDownMessage)
    }
}
