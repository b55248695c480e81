/*
 * Applies search bar settings to the category tab area, and the settings may be null.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.SearchBarVO;

public interface CategoryTabSearchBar {
    void setSearchBar(@Nullable SearchBarVO searchBarVO);
}
