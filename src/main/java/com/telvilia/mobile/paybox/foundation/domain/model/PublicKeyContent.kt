/*
 * Carries a public key's modulus and exponent as strings, plus optional encrypted text.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

internal data class PublicKeyContent(
    val modulus: String,
    val exponent: String,
    val encryptedText: String? = null
)
