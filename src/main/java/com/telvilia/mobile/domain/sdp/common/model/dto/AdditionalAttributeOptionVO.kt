/*
 * Describes one additional attribute by key, name and field type, with the list of values it
 * offers.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class AdditionalAttributeOptionVO(
    val attributeKey: String?,
    val attributeName: String?,
    val attributeFieldType: String?,
    val attributeList: List<AdditionalAttributeVO>?
) : VO
