/*
 * Carries a bottom sheet's sections and extra data, and lists itself as its only Loggable; being
 * Serializable, its field contents must serialize too.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class CarouselMoreBottomSheet(
    val sections: List<Section>,
    val extraInfo: Map<String, Any>? = null,
    private val loggingInfo: List<LoggingInfo>? = null
) : Loggable, Serializable {
    override fun getLoggingInfo() = loggingInfo
    override fun findLoggable(): List<Loggable> {
        return listOf(this)
    }
}
