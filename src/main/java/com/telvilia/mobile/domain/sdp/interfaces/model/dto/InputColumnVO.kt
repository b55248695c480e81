/*
 * Describes one input field by its type, key, name, value and validation string.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class InputColumnVO(
    val type: String?,
    val key: String?,
    val name: String?,
    var value: String?,
    val validation: String?
) : VO
