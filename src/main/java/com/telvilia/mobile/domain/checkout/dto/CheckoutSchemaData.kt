/*
 * Pairs a schema string with untyped schema data, both nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutSchemaData(
    val schema: String?,
    val schemaData: Any?) : VO
