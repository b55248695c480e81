/*
 * Groups ad placements: two optional banner entities, three mutable maps that each start as a
 * fresh LinkedHashMap and so keep insertion order, and two flags that default to false.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.DTO

data class AdsInfo(
        val sdpTopBanner: SdpProductBannerEntity? = null,
        val sdpAtfCarousel: SdpProductBannerEntity? = null,
        val sdpMidCarousel1: MutableMap<String, Any> = LinkedHashMap(),
        val sdpMidCarousel2: MutableMap<String, Any> = LinkedHashMap(),
        val sdpBottomCarousel: MutableMap<String, Any> = LinkedHashMap(),
        val soldOut: Boolean = false,
        val fresh: Boolean = false
) : DTO
