/*
 * Wraps a nullable list of insurance options, defaulting to null, as a BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class InsuranceItemDTO(
    val options: List<InsuranceItemInfo>? = null
): BaseItemDTO()
