/*
 * SimpleUIStream of ImeViewState events with helpers that push ShowIme or HideIme, each in a new
 * Event wrapper, through the inherited invoke.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.viewstate.ImeViewState;
import com.telvilia.mobile.foundation.arch.Event;

public final class ImeUIStream extends SimpleUIStream<Event<? extends ImeViewState>> {

    public final void showIme() {
        invoke(new Event<>(ImeViewState.ShowIme.INSTANCE));
    }

    public final void hideIme() {
        invoke(new Event<>(ImeViewState.HideIme.INSTANCE));
    }
}
