/*
 * Reply from the encrypt endpoint; the repository reads data when success is true, and message
 * otherwise.
 */
package com.telvilia.mobile.platform.member.authbridge.simplelogin

import com.telvilia.mobile.foundation.dto.DTO

data class EncryptResponse(
    val success: Boolean = false,
    val resultTypeCode: String? = null,
    val message: String? = null,
    val data: String? = null
) : DTO
