/*
 * Top-level extensions that stamp the cart id, or a checked flag, into the mandatory maps of a
 * LoggingVO's logging schemas. addCartIdFromAny turns an arbitrary object into a LoggingVO, then
 * addCartIdFromSharedPref reads "CART_ID_SP" from the default shared preferences. A non-empty id
 * goes to attachCartId, which writes it under "cartId" in the exposure schema and in each exposure
 * and click schema. Each function returns the LoggingVO it received, or null for null input, so
 * the calls can be chained.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

fun LoggingVO?.addCartIdFromSharedPref(): LoggingVO?
{
    if (this == null) return null
    val cartId: String? = CoupangSharedPref.getDefaultInstance().getString("CART_ID_SP", "")
    // An empty or missing stored id leaves the payload unchanged, but it is still returned.
    if (!cartId.isNullOrEmpty()) this.attachCartId(cartId)
    return this
}
fun LoggingVO?.attachCartId(cartId: String): LoggingVO? {
    if (this == null) return null
    // With no logging bypass the VO is returned as is.
    val logging = this.getLoggingBypass() ?: return this

    // exposureSchema
    val exposureSchema: EventModel? = logging.getExposureSchema()
    if (exposureSchema != null) {
        val mandatoryData: MutableMap<String?, Any?>? = exposureSchema.getMandatory()
        if (mandatoryData != null) {
            mandatoryData.put("cartId", cartId)
        }
    }

    // exposureSchemas
    val exposureSchemas: List<EventModel>? = logging.getExposureSchemas()
    if (exposureSchemas != null) {
        for (item in exposureSchemas) {
            item.getMandatory().put("cartId", cartId)
        }
    }

    // clickSchemas
    val clickSchemas: List<EventModel>? = logging.getClickSchemas()
    if (clickSchemas != null) {
        for (item in clickSchemas) {
            item.getMandatory().put("cartId", cartId)
        }
    }

    return this
}

/**
 * Tries a direct cast, then the facade conversion, then a Map conversion; a null result skips the
 * cart id step and returns null.
 */
fun Any?.addCartIdFromAny(): LoggingVO? {
    var loggingVo: LoggingVO? = this as? LoggingVO
    if (loggingVo == null) {
        loggingVo = ComponentLogFacade.asLoggingVO(this)
        if (loggingVo == null) {
            loggingVo = ComponentLogFacade.toLoggingVO(this as? Map<*, *>)
        }
    }

    return loggingVo?.addCartIdFromSharedPref()
}

/**
 * Sets "isChecked" on every click schema and leaves the exposure schemas alone; a null VO gives
 * null.
 */
fun markClickSchemasChecked(vo: LoggingVO?, isChecked: Boolean): LoggingVO? {
    if (vo == null) {
        return null
    }
    val logging = vo.getLoggingBypass() ?: return vo

    // clickSchemas
    val clickSchemas: List<EventModel>? = logging.getClickSchemas()
    if (clickSchemas != null) {
        for (item in clickSchemas) {
            item.getMandatory().put("isChecked", isChecked)
        }
    }

    return vo
}
