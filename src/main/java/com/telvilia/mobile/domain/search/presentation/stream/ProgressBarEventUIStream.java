/*
 * SimpleUIStream of Event values whose wildcard accepts any ProgressBarEvent subtype; nothing is
 * added.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.event.ProgressBarEvent;
import com.telvilia.mobile.foundation.arch.Event;

public final class ProgressBarEventUIStream extends SimpleUIStream<Event<? extends ProgressBarEvent>> {
}
