/*
 * Declares the recent search keyword store: an enabled flag, a collapse state that can be read
 * directly or streamed as an Observable, and an optional collapse item count. It also holds a list
 * of RecentKeywordWithCategoryVO entries that callers add to, delete from, clear or replace, or
 * attach an image to by keyword and category name.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword;

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecentSearchListRepository extends Repository {

    boolean getRecentKeywordsEnabled();

    void setRecentKeywordsEnabled(boolean recentKeywordsEnabled);

    boolean isRecentKeywordCollapsed();

    @NotNull
    Observable<Boolean> getRecentKeywordCollapseState();

    @Nullable
    Integer getCollapseItemCount();

    void setCollapseItemCount(@Nullable Integer collapseItemCount);

    void toggleRecentKeywordExpansion();

    /**
     * loadRecentKeywordList and saveRecentKeywordList take no arguments and return nothing, so
     * callers read the loaded list through getRecentKeywordList.
     */
    void loadRecentKeywordList();

    void saveRecentKeywordList();

    @NotNull
    List<RecentKeywordWithCategoryVO> getRecentKeywordList();

    void setRecentKeywordList(@NotNull List<? extends RecentKeywordWithCategoryVO> keywordList);

    void addKeyword(@NotNull RecentKeywordWithCategoryVO keyword);

    void deleteKeyword(@NotNull RecentKeywordWithCategoryVO keyword);

    void clearKeywords();

    void addImageToRecentKeyword(@NotNull String keyword,
                                 @NotNull String imageUrl,
                                 @NotNull String categoryName);
}
