/*
 * Routes component actions to listeners through one live-data object per action type, kept in
 * observerMap. observe creates that live data on first use and registers the listener under the
 * view's lifecycle owner. triggerAction sets an Action on the live data for its type. The private
 * live-data subclass asks the component delegate to set up the view-side action whenever an
 * observer is added, and to tear it down once the last observer is removed.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.UnPeekMutableLiveData
import com.telvilia.mobile.platform.rds.openplatform.internal.util.getOrCreateViewLifecycleOwner

class ActionHandlerImpl(
        private val view: View,
        private val componentDelegate: ComponentDelegate<*>
) : ActionHandler, TriggerableActionHandler {

    /**
     * Resolved on every access rather than stored, so each call uses whatever owner
     * getOrCreateViewLifecycleOwner returns for the view at that moment.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = view.getOrCreateViewLifecycleOwner()

    private val observerMap: MutableMap<ActionType, DelegateActionLiveData> by lazy { mutableMapOf() }

    fun isObserved(actionType: ActionType) = observerMap.containsKey(actionType)

    /**
     * Covers every action type the delegate declares: each is Observed if it has an entry in
     * observerMap, otherwise None. For example, types [A, B] with only A observed give
     * {A=Observed, B=None}.
     */
    fun getObservedStatuses(): HashMap<ActionType, ActionObservedStatus> = componentDelegate.actionTypes.associateWithTo(hashMapOf()) {
        if (observerMap.containsKey(it)) ActionObservedStatus.Observed else ActionObservedStatus.None
    }

    override fun observe(actionType: ActionType, observer: (Action) -> Unit) {
        // getOrPut makes observers of the same type share one live data, and setupActionInternal
        // runs again on every observe call.
        observerMap.getOrPut(actionType) { DelegateActionLiveData(componentDelegate, actionType) }
                .observe(lifecycleOwner) { observer(it) }
    }

    override fun triggerAction(action: Action) {
        // An action whose type has no entry in observerMap is ignored.
        observerMap[action.type]?.value = action
    }

    override fun unobserve(actionType: ActionType) {
        observerMap.remove(actionType)?.run {
            removeObservers(lifecycleOwner)
        }
    }

    override fun unobserveAll() {
        observerMap.forEach {
            it.value.removeObservers(lifecycleOwner)
        }
        observerMap.clear()
    }

    override fun unobserve(observer: (Action) -> Unit) {
        observerMap.forEach {
            it.value.removeObserver { observer(it) }
        }
    }

    private class DelegateActionLiveData(
            private val delegate: ComponentDelegate<*>,
            private val actionType: ActionType
    ) : UnPeekMutableLiveData<Action>() {

        override fun observe(owner: LifecycleOwner, observer: Observer<in Action>) {
            super.observe(owner, observer)
            delegate.setupActionInternal(delegate.realView, actionType)
        }

        override fun observeForever(observer: Observer<in Action>) {
            super.observeForever(observer)
            delegate.setupActionInternal(delegate.realView, actionType)
        }

        /**
         * Teardown happens only when no observers remain, so removing one of several listeners
         * keeps the view-side action in place.
         */
        override fun removeObserver(observer: Observer<in Action>) {
            super.removeObserver(observer)
            if (!this.hasObservers()) {
                delegate.teardownActionInternal(delegate.realView, actionType)
            }
        }
    }
}
