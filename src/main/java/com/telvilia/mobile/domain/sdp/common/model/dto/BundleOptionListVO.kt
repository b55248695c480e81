/*
 * Wraps an optional list of bundle list items together with optional logging data; both fields may
 * be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Serializable like BundleOosRestockVO, so the listed item type must serialize as well.
 */
data class BundleOptionListVO(
    val bundleItems: List<BundleSetListItem.BundleListItemVO>?,
    val logging: LoggingVO?
): VO, Serializable
