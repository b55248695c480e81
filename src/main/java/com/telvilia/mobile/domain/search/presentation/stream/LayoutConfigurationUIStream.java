/*
 * SimpleUIStream typed to plain LayoutConfigurationState values, not Event-wrapped, with no added
 * members.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.viewstate.LayoutConfigurationState;

public final class LayoutConfigurationUIStream extends SimpleUIStream<LayoutConfigurationState> {
}
