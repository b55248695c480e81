/*
 * ScopedModule.Navigator callback for a search-home keyword click. It receives the non-null link,
 * the non-null view type of the clicked item and the item's position.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface OnSearchHomeKeywordClickListener extends ScopedModule.Navigator {
    void onClick(@NotNull LinkVO linkVO, @NotNull CommonViewType viewType, int position);
}
