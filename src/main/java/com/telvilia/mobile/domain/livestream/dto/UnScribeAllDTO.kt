/*
 * Carries unsubscribeCreatorSize as a nullable Int in a DTO.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class UnScribeAllDTO(
    val unsubscribeCreatorSize : Int?
) : DTO
