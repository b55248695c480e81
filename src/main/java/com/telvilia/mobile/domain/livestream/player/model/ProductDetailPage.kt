/*
 * Lists detail-page images and HTML strings; either list may be null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ProductDetailPage(
    val images: List<String>?,
    val htmls: List<String>?
) : DTO
