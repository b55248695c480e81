/*
 * Value record marked VO holding optional bundle name and version details; nullable fields default
 * to null and both flags to false.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging.dto

import com.telvilia.mobile.foundation.dto.VO

data class WebMonitoringOfflineBundleInfo(
  val bundleName: String? = null,
  val localBundleVersion: String? = null,
  val localBundleVersionId: Long? = null,
  val isLocalCachedHtmlUsed: Boolean = false,
  val isOfflineBundleDisabled: Boolean = false,
) : VO
