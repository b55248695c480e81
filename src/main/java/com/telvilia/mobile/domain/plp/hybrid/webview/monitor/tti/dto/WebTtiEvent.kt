/*
 * Data holder with three nullable event fields and a mutable elapsedRealtime defaulting to zero.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti.dto

import com.telvilia.mobile.foundation.dto.DTO

data class WebTtiEvent(

    val eventType    : String?,

    val imageUrl     : String?,

    val eventTime    : Long?,

    var elapsedRealtime : Long = 0,
) : DTO
