/*
 * Carries a single integer priority as a serializable DTO value.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class StrategyInfoVO(
    val priority: Int
) : DTO, Serializable
