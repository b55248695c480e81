/*
 * Assurance section item with a header, a guarantee seller, a list of AssuranceItemInfo entries
 * and two insurance fields, each nullable.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.HeaderVO

class AssuranceSectionItemDTO(
    val header: HeaderVO? = null,
    val guaranteeSeller: GuaranteeSellerVO? = null,
    val assuranceItemList: List<AssuranceItemInfo>? = null,
    val insuranceInfo: InsuranceInfo? = null,
    val insurance: InsuranceItemDTO? = null
) : BaseItemDTO()
