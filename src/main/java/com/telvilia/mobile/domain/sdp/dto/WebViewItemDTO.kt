/*
 * Holds optional web view settings: page URLs, go-to-top button options and logging payloads.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.logging.LoggingVO

/**
 * Only url and detailUrl are var, so they can change after construction.
 */
data class WebViewItemDTO (
    var url: String? = null,
    var detailUrl: String? = null,
    val methodLoadedKey: String? = null,
    val hideGoToTop: Boolean? = null,
    val enableWhiteScreenDetection: Boolean? = null,
    val goToTopImage: ImageVO? = null,
    val detailButtonLog: LoggingVO? = null,
    val goToTopButtonLog: LoggingVO? = null,
    val toolBarGhostLogging: LoggingVO? = null
) : BaseItemDTO()
