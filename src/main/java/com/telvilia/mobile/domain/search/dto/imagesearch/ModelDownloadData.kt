/*
 * Holds a model file value and its checksum, and SerializedName pins their JSON keys so that
 * renaming a property keeps them.
 */
package com.telvilia.mobile.domain.search.dto.imagesearch

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class ModelDownloadData(
    @SerializedName("modelFile")
    val modelFile: String? = null,

    @SerializedName("checksum")
    val checksum: String? = null
) : VO
