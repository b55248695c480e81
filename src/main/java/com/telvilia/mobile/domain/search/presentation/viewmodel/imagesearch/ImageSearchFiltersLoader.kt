/*
 * Bridges an Rx filter request into a coroutine, so the view model can await the request and then
 * publish either the loaded filter view state or a fallback.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import autodispose2.AutoDispose
import com.telvilia.mobile.foundation.util.L
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * ImageSearchViewModel + Filters Loading
 */
internal suspend fun ImageSearchViewModel.loadFilters(filterUrl: String) {
    L.log("ImageSearch", "Loading filters from URL: $filterUrl")
    runCatching {
        // The coroutine stays suspended until the subscription calls back. A success becomes the
        // new filter state, and an error is rethrown out of the suspension into onFailure.
        mutableFilterViewState.value = suspendCancellableCoroutine<VisualSearchFilterViewState> { continuation ->
            val disposable = imageSearchFilterUseCase(filterUrl)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) }
                )
            // Stop the request when the coroutine is cancelled
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }.onFailure { throwable ->
        // On failure, fall back to the Unavailable state
        crashlyticsWrapper.logException(throwable)
        // After a failure the state is Unavailable, so the filter state never keeps its previous
        // value.
        mutableFilterViewState.value = VisualSearchFilterViewState.Unavailable
    }
}
