/*
 * Immutable DTO pairing a numeric id and name with an icon that defaults to empty.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class programDetail(
    val id : Long,
    val name : String,
    val icon : String = ""
) : DTO
