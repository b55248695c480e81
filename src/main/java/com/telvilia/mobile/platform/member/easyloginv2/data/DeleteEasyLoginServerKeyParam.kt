/*
 * Parameters for deleting an easy-login server key; each of its four fields defaults to null.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

data class DeleteEasyLoginServerKeyParam(
  val userId: String? = null,
  val providerType: String? = null,
  val identityType: String? = null,
  val identityValue: String? = null
) : VO
