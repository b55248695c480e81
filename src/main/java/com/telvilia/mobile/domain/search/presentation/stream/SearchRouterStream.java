/*
 * A stream for events carrying search routing requests, using the shared simple UI stream type.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.foundation.arch.Event;

public final class SearchRouterStream extends SimpleUIStream<Event<SearchRouterEvent>> {
}
