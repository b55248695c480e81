/*
 * Image search parameters for Gson, where each SerializedName matches its property name, so JSON
 * keys equal the Kotlin names; every field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.search.dto.imagesearch

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class ImageSearchRequestDto(
    @SerializedName("imageId")
    val imageId: String? = null,
    @SerializedName("boundingBox")
    val boundingBox: Map<String, Float>? = null,
    @SerializedName("clientSessionId")
    val clientSessionId: String? = null,
    @SerializedName("imageSourceType")
    val imageSourceType: String? = null,
    @SerializedName("visualSearchId")
    val visualSearchId: String? = null,
    @SerializedName("nextPageKey")
    val nextPageKey: String? = null,
    @SerializedName("filter")
    val filter: String? = null
) : VO
