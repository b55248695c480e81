/*
 * Holds the inputs for opening the product detail image page as one ViewState, including image and
 * video lists, starting positions, product identifiers, display config and logging data.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.viewstate

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.dto.ImageDetailDisplayConfig
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * Every list is nullable and star-projected, so readers must check element types themselves;
 * neither position is range-checked here.
 */
data class OpenProductDetailImagePageState(
    val thumbnailImageList: List<*>?,
    val detailImageList: List<*>?,
    val position: Int,
    val vendorItemId: Long?,
    val productId: Long?,
    val itemId: Long?,
    val sdpVisitKey: String?,
    val imageDetailDisplayConfig: ImageDetailDisplayConfig?,
    val imageDetailLogging: LoggingVO?,
    val videoUrlList: List<*>?,
    val aiVideoDetailDisclaimerList: List<*>?,
    val disableVideoControllerList: List<*>?,
    val videoPosition: Int,
    val isAutoPlayLTEList: List<*>?,
    val aiInfographicDisclaimerList: List<*>?,
    val isImageBlockResizing: Boolean,
) : ViewState
