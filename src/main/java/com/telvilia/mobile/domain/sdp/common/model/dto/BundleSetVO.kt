/*
 * Carries one bundle set as a serializable value: URLs for selection updates and options, a
 * header, a primary item, bundle items, a summary, handle bar info and logging.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every field defaults to null; summary and both handle bar infos are var, so they can be swapped
 * after construction, while combineItems puts primaryItem first.
 */
data class BundleSetVO(
        val selectionUpdateUrl: String? = null,
        val changeOptionUrl: String? = null,
        val optionListUrl: String? = null,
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
