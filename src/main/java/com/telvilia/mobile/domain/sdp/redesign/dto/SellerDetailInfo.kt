/*
 * Bundles the trade-name guide's two icons, its message box and its logging data into one DTO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerDetailVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field is nullable and defaults to null, so callers may supply any subset.
 */
data class SellerDetailInfo(
        val tradeNameGuideUnfoldIcon: ProductDetailImage? = null,
        val tradeNameGuideFoldIcon: ProductDetailImage? = null,
        val tradeNameGuideMessageBox: SdpSellerDetailVO? = null,
        val tradeNameLogging: LoggingVO? = null) : DTO
