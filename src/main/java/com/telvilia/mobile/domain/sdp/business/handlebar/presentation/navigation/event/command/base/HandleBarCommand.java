/*
 * Gives handle-bar commands a fixed event value and routes the untyped execute entry point to
 * BaseCommand's shared dispatch routine, returning Kotlin Unit.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base;

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.HandleBarContext;
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.CommandContext;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.Executor;

import kotlin.Unit;

public abstract class HandleBarCommand<DATA> implements BaseCommand<HandleBarViewModel, HandleBarContext, HandleBarExecutor, DATA, Unit> {

    /**
     * The field is final and set here, so getEvent returns NO_DEFINE unless a subclass overrides
     * that method.
     */
    private final HandleBarEvent event = HandleBarEvent.NO_DEFINE;

    public HandleBarEvent getEvent() {
        return event;
    }

    @Override
    public Unit execute(
            Executor executor,
            CommandContext context,
            Object data,
            Object event
    ) {
        // Delegates to BaseCommand's default dispatchExecute with this command, then casts the
        // result to Unit.
        return (Unit) BaseCommand.DefaultImpls.dispatchExecute(this, executor, context, data, event);
    }
}
