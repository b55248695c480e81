/*
 * Holds an optional code and message; either stays null when absent.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

data class EasyLoginV2RegisterResponse(
    val code: String? = null,
    val message: String? = null
) : VO
