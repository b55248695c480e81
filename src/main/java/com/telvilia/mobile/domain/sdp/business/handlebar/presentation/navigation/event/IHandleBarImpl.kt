/*
 * Adapts the handle-bar command interface to this module: responses go back through the handle-bar
 * pool, keyed by the context, and the close command runs between START and END status reports sent
 * to the event center.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import android.content.Context
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.CloseCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.invokeCallbackByContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarResponse
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.SupportCommand

/**
 * The constructor context picks which pooled callback receives responses, while the close command
 * itself runs against the center's own context.
 */
class IHandleBarImpl(private val context: Context, private val center: HandleBarEventCenter) : IHandleBar {
    override fun callback(response: HandleBarResponse) {
        HandleBarPool.invokeCallbackByContext(context, response)
    }
    override fun close() {
        val command = CloseCommand
        // Report start and end of the close command to the event center around its execution
        center.notifyEventStatus(command.supportCommand(), HandleBarEventStatus.START, null)
        command.execute(center, center.context, null, null)
        center.notifyEventStatus(command.supportCommand(), HandleBarEventStatus.END, null)
    }
    /**
     * Only CLOSE is handled: it runs the full close sequence and returns true, and every other
     * command returns false without doing anything.
     */
    override fun execute(command: SupportCommand): Boolean {
        return when (command) {
            SupportCommand.CLOSE -> {
                close()
                true
            }
            else -> {
                return false
            }
        }
    }
}
