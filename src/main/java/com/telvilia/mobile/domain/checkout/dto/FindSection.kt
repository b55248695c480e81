/*
 * Pairs a nullable list of Data items with an integer index, both required.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.DTO

data class FindSection(
    val listData: List<Data>?,
    val index: Int
) : DTO
