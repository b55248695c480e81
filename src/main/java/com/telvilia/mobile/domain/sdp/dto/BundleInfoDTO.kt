/*
 * Carries the data for one bundle section: endpoints for selection updates and option changes or
 * lists, a header, one primary item and further bundle items, summary and handle-bar data,
 * logging, layout style and a snackbar. collectBundleItems joins primaryItem at index 0 ahead of
 * bundleItems.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHeaderVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO
import java.io.Serializable

/**
 * Only summary, handleBarInfo and bundleHandleBarInfo are var, so only they can be replaced after
 * construction. Every property defaults to null except useHandlerBarInfo, which defaults to true
 * but still accepts null.
 */
data class BundleInfoDTO(
    val selectionUpdateUrl: String? = null,
    val changeOptionUrl: String? = null,
    val optionListUrl: String? = null,
    val header: BundleHeaderVO? = null,
    val primaryItem: BundleSetListItem.BundlePrimaryItemVO? = null,
    val bundleItems: List<BundleSetListItem.BundleListItemVO>? = null,
    var summary: BundleSummaryVO? = null,
    var handleBarInfo: BundleSetHandleBarInfoVO? = null,
    var bundleHandleBarInfo: BundleSetHandleBarInfoVO? = null,
    val bundleOptionUrl: String? = null,
    val firstPageNoItemLogging: LoggingVO? = null,
    val useHandlerBarInfo: Boolean? = true,
    val atfBottomSpacing: Int? = null,
    val layoutStyle: StyleVO? = null,
    val snackBar: SnackbarVO? = null
) : BaseItemDTO(), Serializable
