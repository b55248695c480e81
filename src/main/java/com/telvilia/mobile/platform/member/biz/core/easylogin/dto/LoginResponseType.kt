/*
 * Closed set of login response types, each holding its string value; only AUTHORIZATION_CODE
 * exists.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.DTO

sealed class LoginResponseType(val value: String) : DTO {
    data object AUTHORIZATION_CODE : LoginResponseType("AUTHORIZATION_CODE")
}
