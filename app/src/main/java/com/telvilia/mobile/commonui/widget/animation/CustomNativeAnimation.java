/*
 * Defines an animation contract that can be restarted and reports one of four lifecycle states.
 * The State enum also exposes its constants as an EnumEntries list, built once from values().
 */
package com.telvilia.mobile.commonui.widget.animation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface CustomNativeAnimation {
    void restart();
    @NotNull State getState();
    enum State {
        INVALID,
        CREATED,
        RUNNING,
        FINISHED;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<State> getEntries() {
            return $ENTRIES;
        }
    }
}
