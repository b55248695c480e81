/*
 * Bundles the optional display parts of a seller trade-name guide: fold and unfold icons, a
 * message box and logging data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpSellerDetailVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field defaults to null, so callers set only the parts they have.
 */
data class SellerDetailInfo(
    val tradeNameGuideUnfoldIcon: ProductDetailImage? = null,
    val tradeNameGuideFoldIcon: ProductDetailImage? = null,
    val tradeNameGuideMessageBox: SdpSellerDetailVO? = null,
    val tradeNameLogging: LoggingVO? = null) : DTO
