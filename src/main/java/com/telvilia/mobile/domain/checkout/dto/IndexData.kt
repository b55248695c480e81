/*
 * Pairs a position index with optional Data; only the index is required.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.DTO

data class IndexData(val index: Int, val data: Data?) : DTO
