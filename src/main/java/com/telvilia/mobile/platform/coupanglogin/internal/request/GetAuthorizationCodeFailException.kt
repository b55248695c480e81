/*
 * Runtime exception that keeps the failed authorization-code response, which may be null, with a
 * message built from the response's resolveCode and resolveMessage results.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import com.telvilia.mobile.platform.coupanglogin.internal.dto.GetAuthorizationCodeResponse
import com.telvilia.mobile.platform.coupanglogin.internal.dto.resolveCode
import com.telvilia.mobile.platform.coupanglogin.internal.dto.resolveMessage

class GetAuthorizationCodeFailException(
    val response: GetAuthorizationCodeResponse?
) : RuntimeException("get authorization code failed, code: ${response.resolveCode()}, msg ${response.resolveMessage()}")
