/*
 * Holds a viewer's nickname data; only username can be reassigned, and the flag and both counters
 * default to false or zero.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class NickNameDto(
    var username: String?,
    val liveIdentity: String?,
    val coupangUserName: String?,
    val alreadyAutoPopUp: Boolean = false,
    val needToChoose: Int = 0,
    val updateCount: Int = 0
) : DTO
