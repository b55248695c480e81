/*
 * One-method command whose execute takes any number of non-null tags and may return null.
 */
package com.telvilia.mobile.domain.livestream.player.command;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface Command<RESULT> {

    @Nullable
    RESULT execute(@NotNull Object... tags);
}
