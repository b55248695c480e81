/*
 * A sealed app bar view state whose Expanded case is a singleton object.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

sealed class AppBarViewState : ViewState {
    object Expanded: AppBarViewState()
}
