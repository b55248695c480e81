/*
 * SimpleUIStream typed to VoidEvent, declaring no members of its own.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.foundation.arch.VoidEvent;

public final class ScreenFinishActionStream extends SimpleUIStream<VoidEvent> {
}
