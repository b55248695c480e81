/*
 * Holds one bundle's settings as a serializable value, merging the bundle's own fields with one
 * version's details into a single flat object. createFromVersion builds it from an OfflineBundleVO
 * and an optional version. Every field has a default, so partial data still yields an instance.
 */
package com.telvilia.mobile.domain.webview.common.cache.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 번들 설정
 */
data class OfflineBundleConfig(
    val application: String? = null,
    val name: String? = null,
    val enabled: Boolean = true,
    val version: String? = null,
    val entrance: String? = null,
    val versionId: Long = -1,
    val compatible: Long = 0,
    val url: String? = null,
    val md5: String? = null,
    val pages: Map<String, OfflineBundlePageVO>? = null,
    val hostName: String? = null,
    val size: Long = 0
) : VO, Serializable {

    companion object {
        /**
         * Passing a null version fills only application, name, enabled and hostName from the
         * bundle.
         */
        fun createFromVersion(
            offlineBundleVO: OfflineBundleVO,
            bundleVersion: OfflineBundleVersionVO?
        ): OfflineBundleConfig {
            // versionId falls back to -1, and compatible and size fall back to 0, matching the
            // constructor defaults; url is taken from the version's remote field.
            return OfflineBundleConfig(
                application = offlineBundleVO.application,
                name = offlineBundleVO.name,
                enabled = offlineBundleVO.enabled,
                entrance = bundleVersion?.entrance,
                version = bundleVersion?.version,
                versionId = bundleVersion?.versionId ?: -1,
                compatible = bundleVersion?.compatible ?: 0,
                url = bundleVersion?.remote,
                md5 = bundleVersion?.md5,
                pages = bundleVersion?.pages,
                hostName = offlineBundleVO.hostname,
                size = bundleVersion?.size ?: 0
            )
        }
    }
}
