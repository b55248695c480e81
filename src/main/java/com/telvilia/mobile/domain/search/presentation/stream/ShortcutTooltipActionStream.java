/*
 * A stream for events carrying shortcut tooltip actions, using the shared simple UI stream type.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.domain.search.presentation.event.ShortcutTooltipAction;
import com.telvilia.mobile.foundation.arch.Event;

public final class ShortcutTooltipActionStream extends SimpleUIStream<Event<ShortcutTooltipAction>> {
}
