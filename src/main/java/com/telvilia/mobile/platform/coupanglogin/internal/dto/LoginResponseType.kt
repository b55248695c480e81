/*
 * A closed set of three singleton response kinds, each keeping the exact string it stands for in
 * value.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

internal sealed class LoginResponseType(val value: String) : DTO {
    object AUTHORIZATION_CODE : LoginResponseType("AUTHORIZATION_CODE")
    object SOCIAL_SIGNUP_REQUIRED : LoginResponseType("SOCIAL_SIGNUP_REQUIRED")
    object MFA_REQUIRED: LoginResponseType("MFA_REQUIRED")
}
