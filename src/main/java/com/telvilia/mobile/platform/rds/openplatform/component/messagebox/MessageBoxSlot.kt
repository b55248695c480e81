/*
 * Maps each message box slot to a function that reads that slot's child state from a
 * MessageBoxState. Each singleton object supplies a property reference, and getGetState returns it
 * unchanged.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentSlot
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState

sealed class MessageBoxSlot(
    private val stateOfSlot: (MessageBoxState) -> ComponentState?
): ComponentSlot<MessageBoxState> {

    override fun getGetState(): (MessageBoxState) -> ComponentState? = stateOfSlot

    /**
     * A null result means nothing is set in that slot, because every MessageBoxState property
     * defaults to null.
     */
    object Start: MessageBoxSlot(MessageBoxState::start)
    object End: MessageBoxSlot(MessageBoxState::end)
    object Content: MessageBoxSlot(MessageBoxState::content)
    object Bottom: MessageBoxSlot(MessageBoxState::bottom)
}
