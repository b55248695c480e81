/*
 * Challenge request that names only a channel and optional client info.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

data class EasyLoginV2GetChallengeRequest(
  val channel: String,
  val clientInfo: String?
) : VO
