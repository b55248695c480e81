/*
 * Pairs an immutable decoration type and free-form data map with a mutable list entity that can be
 * assigned after construction.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class MlpCustomizedDecoration(val type: MlpDecorationType? = null,
                                   val data: Map<String, Any?>? = null,
                                   var widgetEntity: CommonListEntity? = null) : DTO, VO
