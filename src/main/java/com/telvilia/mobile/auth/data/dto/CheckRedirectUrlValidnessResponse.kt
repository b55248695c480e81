/*
 * Server verdict on a redirect URI, as a code and a message, both nullable.
 */
package com.telvilia.mobile.auth.data.dto

import com.telvilia.mobile.foundation.dto.DTO

data class CheckRedirectUrlValidnessResponse(
    val code: String? = null,
    val message: String? = null
) : DTO
