/*
 * Applies a view state to a GuidedSearchBar, binding it when shown or reporting loading done at
 * once when hidden.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar

import android.view.View
import com.telvilia.mobile.domain.search.presentation.viewstate.GuidedSearchViewState

fun GuidedSearchBar.applyViewState(viewState: GuidedSearchViewState, callback: GuidedSearchBar.GuidedSearchBarLoadCallback) {
    if (!viewState.visible) {
        resetKeyword()
    }
    // A visible state with null guidedSearch still hides the bar, but keeps the keyword.
    val visible = viewState.visible && viewState.guidedSearch != null
    setVisibility(if (visible) View.VISIBLE else View.GONE)
    if (getVisibility() == View.VISIBLE) {
        bind(viewState.guidedSearch, viewState.selectedGuide, callback)
    } else {
        // Bind is skipped here, so the callback is signalled directly.
        callback.viewLoaded()
    }
}
