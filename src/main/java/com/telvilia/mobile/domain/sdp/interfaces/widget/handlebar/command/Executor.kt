/*
 * Runs a command by calling its execute method with this executor and its shared context.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command

interface Executor {

    val context: CommandContext

    fun <DATA, RESULT> execute(
        command: Command<DATA, RESULT>,
        data: DATA?,
        extra: Any?
    ): RESULT? {
        return command.execute(this, context, data, extra)
    }
}
