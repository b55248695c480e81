/*
 * Immutable DTO for one option value, grouped by ProductOptions in its itemAttributes list.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class OptionInfo(
    val id: String,
    val name: String,
    val displayType: String,
    val weight: Int,
    val disable: Boolean,
    val soldOut: Boolean,
    val value: String
) : DTO
