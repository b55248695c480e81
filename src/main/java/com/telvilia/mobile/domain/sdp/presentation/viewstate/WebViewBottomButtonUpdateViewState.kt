/*
 * Wraps an optional bottom button value as view state; null is allowed by the type.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.domain.sdp.dto.BottomButtonVO
import com.telvilia.mobile.foundation.arch.ViewState

data class WebViewBottomButtonUpdateViewState(
    val bottomButton: BottomButtonVO?
) : ViewState
