/*
 * Wraps one required header as an item with no other content.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO

data class HeaderOnlyDTO(
        val header: HeaderVO
) : BaseItemDTO()
