/*
 * Screen state pairing a TimerMessageBoxVO with an implicit-log provider.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.domain.sdp.dto.TimerMessageBoxVO
import com.telvilia.mobile.foundation.arch.ViewState
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

/**
 * Both default to null, allowing construction with no arguments.
 */
data class FloatingTimerMessageBoxViewState(
    val messageBoxVO: TimerMessageBoxVO? = null,
    val implicitLogDataProvider: ImplicitLogDataProvider? = null,
) : ViewState
