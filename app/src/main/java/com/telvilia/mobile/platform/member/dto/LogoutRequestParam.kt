/*
 * Request parameter for logout with an optional reason that defaults to null.
 */
package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.foundation.dto.DTO

data class LogoutRequestParam(
    /**
     * 로그아웃 이유
     */
    val reason: String? = null,
): DTO
