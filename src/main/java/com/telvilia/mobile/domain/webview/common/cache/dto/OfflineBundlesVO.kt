/*
 * Wraps a nullable, mutable list of bundles whose entries may be null.
 */
package com.telvilia.mobile.domain.webview.common.cache.dto

import com.telvilia.mobile.foundation.dto.VO

data class OfflineBundlesVO(
    val bundles: MutableList<OfflineBundleVO?>? = null
) : VO
