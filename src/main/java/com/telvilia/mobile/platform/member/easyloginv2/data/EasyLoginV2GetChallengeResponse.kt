/*
 * Challenge reply with a code, a message and a GetChallengeData payload, each defaulting to null.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

data class EasyLoginV2GetChallengeResponse(
  val code: String? = null,
  val message: String? = null,
  val data: GetChallengeData? = null
) : VO
