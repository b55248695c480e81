/*
 * A stream for events carrying toast message strings.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.foundation.arch.Event;

public final class ToastUIStream extends SimpleUIStream<Event<? extends String>> {
}
