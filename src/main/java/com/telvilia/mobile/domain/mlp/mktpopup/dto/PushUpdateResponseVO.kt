/*
 * A response type for a push update call, holding one optional string.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.dto

import com.telvilia.mobile.foundation.dto.VO

data class PushUpdateResponseVO(
    val dummy: String? = null
) : VO
