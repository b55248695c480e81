/*
 * Outer envelope of the encryption response. PiiEncryptRepository reads success, message and data,
 * but not resultTypeCode.
 */
package com.telvilia.mobile.platform.member.authbridge.encrypt

import com.telvilia.mobile.foundation.dto.DTO

data class PiiEncryptResponse(
    val success: Boolean = false,
    val resultTypeCode: String? = null,
    val message: String? = null,
    val data: EncryptResultResponse? = null
) : DTO
