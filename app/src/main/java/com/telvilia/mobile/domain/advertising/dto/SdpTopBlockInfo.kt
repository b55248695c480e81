/*
 * Carries nullable blocking data: an all-blocked flag, a set of blocked product IDs and a hash,
 * each defaulting to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.DTO

data class SdpTopBlockInfo(
    val blockedAll: Boolean? = null,
    val blockedProductIds: Set<String>? = null,
    val hash: String? = null,
) : DTO
