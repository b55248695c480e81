/*
 * Converts an authorization code response into AuthorizationInfo, turning a null code into an
 * empty string.
 */
package com.telvilia.mobile.auth.data.mapper

import com.telvilia.mobile.auth.data.dto.AuthorizationCodeResponse
import com.telvilia.mobile.auth.model.vo.AuthorizationInfo

fun toAuthorizationInfo(dto: AuthorizationCodeResponse): AuthorizationInfo =
    AuthorizationInfo(
        authorizationCode = dto.authorizationCode.orEmpty(),
    )
