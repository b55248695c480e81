/*
 * Request body that carries the plain text to be encrypted.
 */
package com.telvilia.mobile.platform.member.authbridge.encrypt

import com.telvilia.mobile.foundation.dto.DTO

data class EncryptPlainTextRequestParam(
    val plainText: String
) : DTO
