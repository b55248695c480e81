/*
 * Pairs a required type string with a required OptionTableEntity, marked Serializable as well as
 * VO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.OptionTableEntity
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class OptionTableItem(
    val type: String,
    val entity: OptionTableEntity
) : VO, Serializable
