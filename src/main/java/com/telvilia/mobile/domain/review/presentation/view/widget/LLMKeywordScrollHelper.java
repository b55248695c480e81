/*
 * Saves a scroll position as a pair of integers and restores it from such a pair.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface LLMKeywordScrollHelper {
    @NotNull
    Pair<Integer, Integer> getScrollPosition();

    void restoreScrollPosition(@NotNull Pair<Integer, Integer> position);
}
