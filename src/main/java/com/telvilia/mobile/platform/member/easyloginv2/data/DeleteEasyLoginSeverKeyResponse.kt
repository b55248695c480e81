/*
 * Reply to a server-key deletion: a code and a message, each defaulting to null.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

data class DeleteEasyLoginSeverKeyResponse(
  val code: String? = null,
  val message: String? = null
) : VO
