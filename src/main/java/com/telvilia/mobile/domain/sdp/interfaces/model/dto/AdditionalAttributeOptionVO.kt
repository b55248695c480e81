/*
 * One additional-attribute group: its key, display name, field type and the list of values that
 * can be chosen.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class AdditionalAttributeOptionVO constructor (
    val attributeKey: String?,
    val attributeName: String?,
    val attributeFieldType: String?,
    val attributeList: MutableList<AdditionalAttributeVO>?
    ) : VO
