/*
 * Encryption outcome: Success holds the encrypted string, Error the message; either field may be
 * null.
 */
package com.telvilia.mobile.platform.member.authbridge.simplelogin

import com.telvilia.mobile.foundation.dto.VO

sealed class SimpleLoginEncryptResult : VO {
    data class Success(val encryptedSimpleLoginData: String? = null) : SimpleLoginEncryptResult()
    data class Error(val message: String? = null) : SimpleLoginEncryptResult()
}
