/*
 * Holds a category string with a nullable Long expiry value.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.DTO

data class SecondDepthCategory(
        val category: String? = null,
        val expiredDate: Long? = null
) : DTO
