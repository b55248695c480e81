/*
 * Keeps a set of action types and, on dispatch, fires one Action per type through the delegate's
 * handler, carrying the delegate's current state and no source. The set ignores duplicates and
 * keeps insertion order, so actions fire in the order the types were first added.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

open class MultiActionListener(private val delegate: ComponentDelegate<*>) {
    private val actionTypes: MutableSet<ActionType> = mutableSetOf()

    fun hasActionTypes(): Boolean {
        return actionTypes.isNotEmpty()
    }

    /**
     * Dispatch [Action] for registered [ActionType].
     */
    fun dispatchActions() {
        delegate.let { delegate ->
            actionTypes.forEach { type ->
                val handlerImpl = delegate.actionHandler as? ActionHandlerImpl
                // Nothing fires when the handler is not an ActionHandlerImpl.
                handlerImpl?.triggerAction(
                    action = Action(
                        state = delegate.state,
                        type = type,
                        source = null
                    )
                )
            }
        }
    }

    fun addActionType(actionType: ActionType) {
        actionTypes.add(actionType)
    }

    fun removeActionType(actionType: ActionType) {
        actionTypes.remove(actionType)
    }
}
