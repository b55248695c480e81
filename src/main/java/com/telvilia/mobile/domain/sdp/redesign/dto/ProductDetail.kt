/*
 * Holds a product detail's metaData, properties, page list and asyncList; every field defaults to
 * null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ProductDetail(
        val metaData: String? = null,
        val properties: Property? = null,
        val pageList: List<Page>? = null,
        val asyncList: List<String>? = null
) : DTO
