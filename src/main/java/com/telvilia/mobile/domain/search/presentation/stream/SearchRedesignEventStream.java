/*
 * SimpleUIStream of SearchRedesignEvent values wrapped in Event, with no members of its own.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.event.SearchRedesignEvent;
import com.telvilia.mobile.foundation.arch.Event;

public final class SearchRedesignEventStream extends SimpleUIStream<Event<SearchRedesignEvent>> {
}
