/*
 * Nullable url, mutable list p and timeoutMs, all defaulting to null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class SplitProxyV0(
    val url : String? = null,
    val p:MutableList<String>? = null,
    val timeoutMs:Long? = null): VO
