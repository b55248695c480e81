/*
 * Pairs a nullable schema string with non-null schema data of any type.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutSchemaData(
    val schema: String?,
    val schemaData: Any
) : VO
