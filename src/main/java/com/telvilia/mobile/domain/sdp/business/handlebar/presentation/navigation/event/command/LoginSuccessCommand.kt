/*
 * Completes a login in three ordered steps. It notifies the callback registered for the current
 * Android Context that the login event succeeded, then replays any ActionInfo the view model kept
 * in loginStateLive while login was pending, and finally clears that state so a later success does
 * not replay it again. The replay goes through ExecuteActionCommand and is bracketed by START and
 * END dispatches, so listeners see it like any other event.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.dto.HandleBarResponseImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus

object LoginSuccessCommand : HandleBarCommand() {

    fun loginSuccess(executor: HandleBarExecutor, context: HandleBarContext, source: String?, event: Any?) {
        // invoke login event
        HandleBarPool.getCallbackForContext(context.context)?.invoke(
                HandleBarResponseImpl.obtainSuccessEvent(
                        eventInfo = HandleBarEvent.EVENT_LOGIN,
                        data = null
                )
        )

        // invoke pending event
        (context.model.loginStateLive.value as ActionInfo?)?.let {
            // loginStateLive must hold an ActionInfo or null here, because any other value fails
            // the cast. When it is null, the replay and both dispatches are skipped.
            val executeActionCommand = ExecuteActionCommand
            executor.dispatchEvent(executeActionCommand.event, HandleBarEventStatus.START, it)
            executeActionCommand.execute(executor, executor.context, it, null)
            // END is dispatched only after execute returns, so the pair brackets the replayed
            // action.
            executor.dispatchEvent(executeActionCommand.event, HandleBarEventStatus.END, it)
        }

        // reset to default
        context.model.loginStateLive.value = null
    }

    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        loginSuccess(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                source = event as String?,
                event = params
        )
    }
}
