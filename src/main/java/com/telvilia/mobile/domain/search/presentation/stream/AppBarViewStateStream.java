/*
 * SimpleUIStream typed to AppBarViewState values; it adds no members.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.viewstate.AppBarViewState;

public final class AppBarViewStateStream extends SimpleUIStream<AppBarViewState> {
}
