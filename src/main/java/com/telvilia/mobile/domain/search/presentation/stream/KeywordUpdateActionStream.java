/*
 * SimpleUIStream of KeywordUpdateAction values wrapped in Event; the subclass declares no members.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.event.KeywordUpdateAction;
import com.telvilia.mobile.foundation.arch.Event;

public final class KeywordUpdateActionStream extends SimpleUIStream<Event<KeywordUpdateAction>> {
}
