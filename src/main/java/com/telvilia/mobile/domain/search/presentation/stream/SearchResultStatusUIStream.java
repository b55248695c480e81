/*
 * SimpleUIStream whose SearchResultStatusState values are each wrapped in Event; nothing is added.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultStatusState;
import com.telvilia.mobile.foundation.arch.Event;

public final class SearchResultStatusUIStream extends SimpleUIStream<Event<SearchResultStatusState>> {
}
