/*
 * SimpleUIStream carrying AutoCompleteEvent values, each wrapped in Event; no members are added.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.event.AutoCompleteEvent;
import com.telvilia.mobile.foundation.arch.Event;

public final class AutoCompleteEventStream extends SimpleUIStream<Event<AutoCompleteEvent>> {
}
