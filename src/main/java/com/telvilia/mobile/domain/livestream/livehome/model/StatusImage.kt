/*
 * Three nullable image strings: noChance, eventEnd and shareChance.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

data class StatusImage(
    val noChance: String?,
    val eventEnd: String?,
    val shareChance: String?
) : DTO
