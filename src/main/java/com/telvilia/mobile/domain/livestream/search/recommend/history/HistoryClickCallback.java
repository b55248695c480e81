/*
 * Receives taps on a search history row, with its position, item and chosen action, and separate
 * menu taps.
 */
package com.telvilia.mobile.domain.livestream.search.recommend.history;

import org.jetbrains.annotations.NotNull;

public interface HistoryClickCallback {

    void onClick(int position, @NotNull LiveSearchHistoryStore.History item, @NotNull HistoryClickMode action);

    void onMenuClick();
}
