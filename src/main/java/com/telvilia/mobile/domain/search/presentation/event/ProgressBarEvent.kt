/*
 * Sealed progress bar view state with two singleton cases, EnableSkip and SkipIfEnabled.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.mobile.foundation.arch.ViewState

sealed class ProgressBarEvent: ViewState {
    object EnableSkip: ProgressBarEvent()
    object SkipIfEnabled: ProgressBarEvent()
}
