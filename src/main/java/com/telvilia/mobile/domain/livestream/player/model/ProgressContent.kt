/*
 * Pairs an optional progress text with a qualified flag that defaults to false.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ProgressContent(
    val progressContent: String?,
    val qualified: Boolean = false
) : DTO
