/*
 * Connects MessageBoxState to a MessageBoxV3Compat view through the composite delegate base.
 * Inflation reuses a passed MessageBoxV3Compat or creates a new one. Rendering assigns each
 * MessageBoxSlot's child view and then applies the state diff. Action setup and teardown first
 * call the base class and then forward to the view. The four slots start empty, and only End and
 * Bottom are given slot-specific click actions.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.os.Trace
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentSlot
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.CompositeComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

internal class MessageBoxComponentDelegate(stub: ComponentView<MessageBoxState>) : CompositeComponentDelegate<MessageBoxState>(stub) {

    /**
     * subComponentViews returns this same mutable map, so any change made through that property
     * shows up here.
     */
    private val slots: MutableMap<ComponentSlot<*>, ComponentView<*>?> = mutableMapOf(
        MessageBoxSlot.Start to null,
        MessageBoxSlot.Content to null,
        MessageBoxSlot.End to null,
        MessageBoxSlot.Bottom to null,
    )

    override val subComponentViews: MutableMap<ComponentSlot<*>, ComponentView<*>?> get() = slots

    /**
     * A new set is built on each read. It lists the plain click plus the three message-box click
     * actions.
     */
    override val actionTypes: Set<ActionType>
        get() = setOf(ViewAction.Click.INSTANCE, MessageBoxAction.ClickMessageBox.INSTANCE, MessageBoxAction.ClickEndArea.INSTANCE, MessageBoxAction.ClickBottomArea.INSTANCE)

    /**
     * Each entry pairs a message-box action with the plain click action. Start and Content have no
     * entry.
     */
    override val slotInformationSource: Map<ComponentSlot<*>, CompositeComponentDelegate.SlotInformation>
        get() = mapOf(
            MessageBoxSlot.End to SlotInformation(MessageBoxAction.ClickEndArea.INSTANCE, ViewAction.Click.INSTANCE),
            MessageBoxSlot.Bottom to SlotInformation(MessageBoxAction.ClickBottomArea.INSTANCE, ViewAction.Click.INSTANCE),
        )

    override fun onInflate(view: View?, diff: Diff<MessageBoxState>): View {
        return inflateMessageBoxCompatView(view)
    }

    override fun onRender(view: View, diff: Diff<MessageBoxState>) {
        // Views of any other type are left untouched by rendering.
        if (view is MessageBoxV3Compat) {
            onRenderSlotBasedViewVersion<MessageBoxV3Compat>(
                view,
                diff,
                { slot, slotView ->
                    when (slot) {
                        is MessageBoxSlot -> setSlotView(slot, slotView)
                    }
                },
                {
                    // The diff is applied with the host component view's density.
                    applyDiff(diff, componentView.density)
                }
            )
        }
    }

    override fun setupAction(view: View?, actionType: ActionType) {
        // The base setup runs first, and then the view receives the action through
        // dispatchClickAction.
        super.setupAction(view, actionType)
        if (view is MessageBoxV3Compat) {
            dispatchClickAction(view, actionType)
        }
    }

    override fun teardownAction(view: View?, actionType: ActionType) {
        super.teardownAction(view, actionType)
        if (view is MessageBoxV3Compat) {
            // Teardown forwards through dispatchAction after the base teardown.
            dispatchAction(view, actionType)
        }
    }

    private fun inflateMessageBoxCompatView(view: View?): View {
        // The finally block ends the trace section even if view creation throws. Both the begin
        // and end calls check isTracingEnabled.
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("MessageBoxComponentDelegate#inflateMessageBoxV3Compat")
            }
            // A passed view of the right type is reused as is. Any other view, or null, leads to a
            // new instance built with the host's context.
            return (view as? MessageBoxV3Compat) ?: MessageBoxV3Compat(componentView.context)
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }
}
