/*
 * Inner response for password verification, with content that may be null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class VerifyPasswordBffResponse(
    override val code: String,
    override val message: String,
    override val content: VerifyPasswordContent?,
) : FintechResponse<VerifyPasswordContent>
