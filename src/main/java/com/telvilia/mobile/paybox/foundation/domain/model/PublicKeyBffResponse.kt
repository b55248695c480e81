/*
 * Wraps public key content in a code and message; the content may be null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

internal data class PublicKeyBffResponse(
    override val code: String,
    override val message: String,
    override val content: PublicKeyContent?
) : FintechResponse<PublicKeyContent>
