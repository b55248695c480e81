/*
 * Only alreadyAutoPopUp has a default (false). The two name fields are the only values that may be
 * null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class UserSignResult(val tencentImId : String, val userSig : String, val type : Int, val username : String?, val coupangUserName : String?,
        val alreadyAutoPopUp : Boolean = false) : DTO
