/*
 * Holds one offline bundle version's metadata, including its checksum, size, remote location and a
 * page map keyed by string; every field is optional.
 */
package com.telvilia.mobile.domain.webview.common.cache.dto

import com.telvilia.mobile.foundation.dto.VO

data class OfflineBundleVersionVO (
    val version: String? = null,
    val versionId: Long? = null,
    val compatible: Long? = null,

    val entrance: String? = null,
        //md5 校验和
    val md5:String? = null,
    val ratio:Int = 0,
    val size: Long = 0,
    val remote:String? = null,

    val pages: Map<String, OfflineBundlePageVO>? = null
): VO
