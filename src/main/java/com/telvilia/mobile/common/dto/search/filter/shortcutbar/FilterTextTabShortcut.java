/*
 * Lets a shortcut expose optional view data for the filter text tab shortcut bar through
 * getViewData.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterTextTabShortcutBarViewDataVO;

import org.jetbrains.annotations.Nullable;

public interface FilterTextTabShortcut {
    @Nullable
    FilterTextTabShortcutBarViewDataVO getViewData();
}
