/*
 * Response to a token request. Every field is nullable and defaults to null, and errorCode is
 * checked against "0".
 */
package com.telvilia.mobile.domain.advertising.offsite

import com.telvilia.mobile.foundation.dto.DTO

data class AdTokenResponseDTO(
    val requestId: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val adToken: String? = null,
    val createdTime: Long? = null,
    val ttlSeconds: Long? = null,
) : DTO
