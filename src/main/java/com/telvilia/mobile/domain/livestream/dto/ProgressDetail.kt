/*
 * Pairs a non-null progress text with a qualified flag.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ProgressDetail(
    val progressContent: String,
    val qualified: Boolean
) : DTO
