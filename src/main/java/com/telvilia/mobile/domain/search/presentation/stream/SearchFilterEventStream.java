/*
 * SimpleUIStream of SearchFilterEventBase values wrapped in Event; no members are added.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.event.SearchFilterEventBase;
import com.telvilia.mobile.foundation.arch.Event;

public final class SearchFilterEventStream extends SimpleUIStream<Event<SearchFilterEventBase>> {
}
