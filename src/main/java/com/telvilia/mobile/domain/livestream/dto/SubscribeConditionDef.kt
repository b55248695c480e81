/*
 * Pairs a nullable subscription target with a nullable integer type as a DTO.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class SubscribeConditionDef(
    val subscribeTarget: String?,
    val type: Int?,
) : DTO
