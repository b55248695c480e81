/*
 * Serializable, optional fallback details for one-click purchase: message, action, logging and a
 * default message.
 */
package com.telvilia.mobile.domain.checkout.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class OneClickPurchaseFallbackInfo (
    val message : String? = null,
    val action : String? = null,
    val logging: LoggingVO? = null,
    val defaultMessage : String? = null
) : Serializable, DTO {
    companion object {
        /**
         * Pins the stream version ID so Java serialization does not derive one from the class
         * shape.
         */
        private const val serialVersionUID = -2182361127706679082L
    }
}
