/*
 * Holds a nullable list of quality seller scores as a single DTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class QualitySellerScoreContainer(
    val scores: List<QualitySellerScore>? = null
): DTO
