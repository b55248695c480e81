/*
 * Implements AutoDispose's LifecycleScopeProvider for a ViewModel with two states, CREATED and
 * CLEARED. A BehaviorSubject holds the current state, and markCleared moves it forward.
 * requestScope gives a Completable that finishes when the lifecycle reaches the end event that
 * eventsFunction maps from the current one.
 */
package com.telvilia.mobile.foundation.arch

import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleEndedException
import autodispose2.lifecycle.LifecycleScopeProvider
import autodispose2.lifecycle.LifecycleScopes
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ViewModelLifecycleScopeProvider : LifecycleScopeProvider<ViewModelLifecycleScopeProvider.ViewModelEvent> {

    enum class ViewModelEvent {
        CREATED,
        CLEARED
    }

    /**
     * BehaviorSubject replays its latest value, so peekLifecycle and new subscribers see the
     * current state at once. Starting at CREATED makes binding valid from construction.
     */
    private val subject = BehaviorSubject.createDefault<ViewModelEvent>(ViewModelEvent.CREATED)

    /**
     * After this call, peekLifecycle returns CLEARED and any new binding throws
     * LifecycleEndedException.
     */
    fun markCleared() {
        subject.onNext(ViewModelEvent.CLEARED)
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> = eventsFunction
    override fun peekLifecycle(): ViewModelEvent? = subject.value
    override fun lifecycle(): Observable<ViewModelEvent> = subject.hide()
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    companion object {
        // A binding made while CREATED ends at CLEARED; any other current state throws instead of
        // returning an end event.
        private val eventsFunction = CorrespondingEventsFunction<ViewModelEvent> { event: ViewModelEvent ->
            when (event) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }
    }
}
