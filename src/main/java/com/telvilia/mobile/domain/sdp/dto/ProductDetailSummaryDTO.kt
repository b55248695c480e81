/*
 * Adds an optional header to an integrated item whose base class is bound to one response type and
 * its JSON form.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse
import com.telvilia.mobile.common.dto.coupanggpt.JsonCoupangGPTResponse

class ProductDetailSummaryDTO(
    val header: HeaderVO? = null,
) : BaseIntegratedItemDTO<CoupangGPTResponse, JsonCoupangGPTResponse>()
