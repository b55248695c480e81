/*
 * Contract for objects that expose optional filter drawer view data, which may be null.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterDrawerViewDataVO;

import org.jetbrains.annotations.Nullable;

public interface FilterServiceShortcut {
    @Nullable
    FilterDrawerViewDataVO getViewData();
}
