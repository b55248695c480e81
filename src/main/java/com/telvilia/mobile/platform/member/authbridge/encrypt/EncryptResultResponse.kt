/*
 * Data payload of the encryption response. encryptSucceed defaults to false.
 */
package com.telvilia.mobile.platform.member.authbridge.encrypt

import com.telvilia.mobile.foundation.dto.DTO

data class EncryptResultResponse(
    val encryptSucceed: Boolean = false,
    val encryptedPreInput: String? = null,
    val preInputType: String? = null
) : DTO
