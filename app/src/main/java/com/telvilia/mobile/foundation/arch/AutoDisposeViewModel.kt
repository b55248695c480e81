/*
 * Base ViewModel that owns a ViewModelLifecycleScopeProvider and marks it cleared when the
 * ViewModel is cleared. Rx subscriptions that subclasses bind to it through AutoDispose then end.
 */
package com.telvilia.mobile.foundation.arch

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.Disposable

abstract class AutoDisposeViewModel(
    protected open val schedulers: SchedulerProvider = SchedulerProvider()
) : ViewModel() {

    protected val lifecycleScopeProvider = ViewModelLifecycleScopeProvider()

    fun disposeQuietly(disposable: Disposable?) {
        disposable?.dispose()
    }

    override fun onCleared() {
        // Emits CLEARED before the superclass teardown, so scoped subscriptions are disposed while
        // the ViewModel is being cleared.
        lifecycleScopeProvider.markCleared()
        super.onCleared()
    }
}
