/*
 * Describes one bundle set: URLs for selection updates and options, a header, a primary item kept
 * apart from the other items, a summary, handle-bar info and logging.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every field defaults to null, and summary and both handle-bar fields are var, so they can be
 * replaced after construction.
 */
data class BundleSetVO (

    val selectionUpdateUrl: String? = null,

    val changeOptionUrl: String? = null,

    val optionListUrl: String? = null,

    // 번들 셋 헤더
    val header: BundleHeaderVO? = null,

    val primaryItem: BundleSetListItem.BundlePrimaryItemVO? = null,

    val bundleItems: List<BundleSetListItem.BundleListItemVO>? = null,

    var summary: BundleSummaryVO? = null,

    var handleBarInfo: BundleSetHandleBarInfoVO? = null,

    var bundleHandleBarInfo: BundleSetHandleBarInfoVO? = null,

    val logging: LoggingVO? = null,

    val bundleOptionUrl: String? = null,

    val firstPageNoItemLogging: LoggingVO? = null


) : VO, Serializable
