/*
 * Wraps a list of Announce entries, empty by default.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class AnnounceInfo(
    val announceList:List<Announce> = mutableListOf()
) : DTO
