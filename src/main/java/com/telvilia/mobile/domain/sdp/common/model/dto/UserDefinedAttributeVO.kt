/*
 * Carries a typed key and value pair, where only the value can be reassigned.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class UserDefinedAttributeVO(
    val type: String?,
    val key: String?,
    var value: String?,
) : VO
