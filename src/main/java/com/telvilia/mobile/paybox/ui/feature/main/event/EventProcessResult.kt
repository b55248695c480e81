/*
 * Defines the closed set of outcomes an event handler can return: a state update, a one-off or
 * navigation event, a loading flag, a bottom sheet to show, or Nothing with a reason.
 */
package com.telvilia.mobile.paybox.ui.feature.main.event

import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.feature.main.NavigationEvent

sealed interface EventProcessResult {
    /**
     * Either updater may be null, and each one is a receiver lambda that maps the current value to
     * the next.
     */
    data class UpdateState(
        val responseUpdater: (HomeResponse.() -> HomeResponse)? = null,
        val selectionUpdater: (HomeUiState.() -> HomeUiState)? = null
    ) : EventProcessResult
    data class EmitEvent(val event: MainEvent) : EventProcessResult
    data class EmitNavigationEvent(val event: NavigationEvent) : EventProcessResult
    data class SetLoading(val isLoading: Boolean) : EventProcessResult
    data class ShowBottomSheet(val data: CarouselMoreBottomSheet) : EventProcessResult
    data class Nothing(val reason: String) : EventProcessResult
}
