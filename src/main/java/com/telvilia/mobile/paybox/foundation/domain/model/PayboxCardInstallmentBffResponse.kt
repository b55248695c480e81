/*
 * Implements FintechResponse with a code, a message and an optional map of Dropdown values keyed
 * by string.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PayboxCardInstallmentBffResponse(
    override val code: String,
    override val message: String,
    override val content: Map<String, Dropdown>?
) : FintechResponse<Map<String, Dropdown>>
