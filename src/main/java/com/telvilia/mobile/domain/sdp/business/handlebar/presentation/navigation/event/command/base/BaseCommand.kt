/*
 * Links the generic Command interface to executors and contexts typed for one ViewModel. The
 * generic execute narrows its arguments and hands them to the typed overload, returning null if
 * either cast fails.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base

import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.Command
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.CommandContext
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.Executor

interface BaseCommand<MODEL : ViewModel, CONTEXT : BaseCommandContext<MODEL>, COMMANDER : BaseExecutor<MODEL, CONTEXT>, DATA, RESULT> :
    Command<DATA, RESULT> {

    /**
     * The generic overload calls this only after both casts succeed. Type erasure means those
     * casts check only the bounds BaseExecutor and BaseCommandContext, not the exact type
     * arguments.
     */
    fun execute(executor: COMMANDER, context: CONTEXT, data: DATA?, breedId: Any?): RESULT?

    // Falls back to null when the executor or context is not of the handlebar base types
    @Suppress("UNCHECKED_CAST")
    override fun execute(executor: Executor, context: CommandContext, data: DATA?, breedId: Any?): RESULT? =
        execute(
            executor = (executor as? COMMANDER) ?: return null,
            context = (context as? CONTEXT) ?: return null,
            data = data,
            breedId = breedId
        )
}
