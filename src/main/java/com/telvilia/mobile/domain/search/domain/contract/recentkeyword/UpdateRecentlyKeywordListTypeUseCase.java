/*
 * Contract for a single-method use case that accepts a RecentlyKeywordListType and returns
 * nothing.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword.RecentlyKeywordListType;

import org.jetbrains.annotations.NotNull;

public interface UpdateRecentlyKeywordListTypeUseCase {
    void invoke(@NotNull RecentlyKeywordListType recentlyKeywordListType);
}
