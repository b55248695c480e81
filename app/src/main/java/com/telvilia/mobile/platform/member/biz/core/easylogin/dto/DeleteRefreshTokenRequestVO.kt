/*
 * Holds the fields of a request to delete a stored refresh token, and implements VO so it can go
 * wherever a VO is expected.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default, so callers can pass only the values they need; memberId and
 * refreshToken stay empty strings unless they are given.
 */
data class DeleteRefreshTokenRequestVO(

    val paramType: String = "REFRESH_TOKEN",

    val requestType: String = "LOGIN",

    val channel: String = "COUPANG",

    val platform: String = "APP",

    val sourcePage: String = "", // Page that requests easy-login.

    @Deprecated("clean it when 100614 launch to B")
    val memberId: String = "",

    val refreshToken: String = ""
): VO
