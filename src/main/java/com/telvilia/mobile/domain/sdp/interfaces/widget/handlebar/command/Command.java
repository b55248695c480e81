/*
 * Generic command contract: an Executor runs it within a CommandContext, passing optional data and
 * extra input, and gets back a nullable result.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Command 인터페이스
public interface Command<DATA, RESULT> {
    @Nullable
    RESULT execute(@NotNull Executor executor, @NotNull CommandContext context, @Nullable DATA data, @Nullable Object extra);

    final class DefaultImpls {
    }
}
