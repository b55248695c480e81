/*
 * Immutable view state for a handle-bar bundle widget, holding the nullable bundle DTO and VO with
 * a quantity and the handle-bar's index.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.viewstate

import com.telvilia.mobile.domain.sdp.dto.HandlerBarBundleDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarVO
import com.telvilia.mobile.foundation.arch.ViewState

data class HandlerBarBundleWidgetViewState(
    val handlerBarInfo: HandlerBarBundleDTO?,
    val handBarVO: BundleSetHandleBarVO?,
    val quantity: Int,
    val handlerBarIndex: Int
) : ViewState
