/*
 * ScopedModule.Navigator callback for deleting a recent search-home keyword. It receives the
 * non-null keyword with its category and its position in the list.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;

import org.jetbrains.annotations.NotNull;

public interface OnSearchHomeDeleteRecentKeywordListener extends ScopedModule.Navigator {
    void onClick(@NotNull RecentKeywordWithCategoryVO recentKeyword, int position);
}
