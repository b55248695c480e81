/*
 * Pairs plain text with the PII type string it is sent under.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutTokenRequest(
    val plainText: String,
    val piiType: String,
) : VO {
  /**
   * Lets callers pass a CheckoutTokenType, keeping only its value string.
   */
  constructor(text: String, tokenType: CheckoutTokenType) : this(text, tokenType.value)
}
