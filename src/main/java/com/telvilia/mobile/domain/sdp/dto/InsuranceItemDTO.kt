/*
 * Holds an optional header and insurance option list, both null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO

data class InsuranceItemDTO (
    val options: List<InsuranceItemInfo>? = null,
    val header: HeaderVO? = null

) : BaseItemDTO()
