/*
 * Describes one filter option: its type, whether it starts switched on, its target data and its
 * displayed title.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.HandlerBarOptionFilterType
import com.telvilia.mobile.foundation.dto.VO

data class HandlerBarOptionFilterVO(
    val type: HandlerBarOptionFilterType?,
    val defaultStatusOn: Boolean?,
    val targetInfo: Map<String, List<String>>?,
    val filterInfo: HandlerBarOptionFilterAttributeVO?
) : VO
