/*
 * SimpleUIStream typed to plain SearchResultHeaderViewState values; the subclass adds nothing.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState;

public final class SearchResultHeaderViewStateStream extends SimpleUIStream<SearchResultHeaderViewState> {
}
