/*
 * Holds small extension helpers for the cart interstitial views. They patch logging payloads
 * before sending, format nullable numbers, check whether an item can be shown and apply attribute
 * lists to a TextView. attachExtraAttributes changes the logging object in place and returns the
 * same instance, so calls can be chained.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import android.widget.TextView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import java.text.DecimalFormat

/**
 * Only overwrites an existing String value under "extraAttributes", in the exposure schema for
 * impressions or in every click schema otherwise; missing keys are never added.
 */
fun LoggingVO.attachExtraAttributes(extraAttributes: String?, isImpression: Boolean): LoggingVO {
    if (extraAttributes == null) return this
    if (isImpression) {
        if (this.exposureSchema?.mandatory?.containsKey("extraAttributes") == true &&
            this.exposureSchema?.mandatory?.get("extraAttributes") is String) {
            this.exposureSchema?.mandatory?.put("extraAttributes", extraAttributes)
        }
    } else {
        clickSchemas?.forEach { eventModel ->
            if (eventModel.mandatory.containsKey("extraAttributes") &&
                eventModel.mandatory["extraAttributes"] is String){
                eventModel.mandatory["extraAttributes"] = extraAttributes }
        }
    }
    return this
}

/**
 * Uses the default locale's symbols; for example, with pattern "#,###", 12345 gives "12,345", and
 * null formats the default 0 as "0".
 */
fun Long?.formatNumber(pattern: String, defaultNoLogWhenError: Long = 0): String {
    return DecimalFormat(pattern).format(this ?: defaultNoLogWhenError)
}

fun CartInterstitialDisplayItem.isDisplayable(): Boolean {
    if (localEntity.isHidden()) {
        return false
    }
    return true
}

/**
 * Nothing is sent when loggingVO is null.
 */
fun CartInterstitialGroupEntity.logCouponExposure() {
    this.loggingVO?.let {
        ComponentLogFacade.sendExposureLogs(
            it.attachMissedCouponAttributes(couponTip, true)
        )
    }
}

fun TextView.bindItems(list: List<AttributeText?>?) {
    CartUtil.setTextAttributes(this, list)
}
