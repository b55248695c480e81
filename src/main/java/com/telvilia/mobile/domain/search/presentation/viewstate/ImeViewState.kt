/*
 * Two singleton commands that tell the view to hide or show the IME.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

sealed class ImeViewState : ViewState {
    data object HideIme : ImeViewState()
    data object ShowIme : ImeViewState()
}
