/*
 * One named option group whose itemAttributes hold its OptionInfo values.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ProductOptions(
    val itemAttributes: List<OptionInfo>,
    val id: String,
    val name: String,
    val displayType: String,
    val weight: Int
) : DTO
