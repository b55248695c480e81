/*
 * Outcome of an encryption call. Success carries the encrypted pre-input and its type, and Error
 * carries an optional message.
 */
package com.telvilia.mobile.platform.member.authbridge.encrypt

import com.telvilia.mobile.foundation.dto.VO

internal sealed class EncryptResult : VO {
    data class Success(val encryptedPreInput: String? = null, val preInputType: String? = null) : EncryptResult(), VO
    data class Error(val message: String? = null) : EncryptResult(), VO
}
