/*
 * Contract for storing category-shortcut scroll positions for a sticky header and for the common
 * list, each in two forms: an int X offset and a CategoryShortcutScrollPosition. The positions are
 * read back through getters named for the case when a sync is needed.
 */
package com.telvilia.mobile.domain.plp.presentation.view.util;

import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryShortcutScrollPosition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryShortcutScrollPositionSyncer {

    void setStickyScrollPositionX(final int stickyScrollPositionX);

    void setStickyScrollPositionV2(@NotNull final CategoryShortcutScrollPosition stickyScrollPositionV2);

    void setCommonListScrollPositionX(final int commonListScrollPositionX);

    void setCommonListScrollPositionV2(@NotNull final CategoryShortcutScrollPosition commonListScrollPositionV2);

    @Nullable
    Integer getStickyScrollPositionXWhenNeedToSync();

    @Nullable CategoryShortcutScrollPosition getStickyScrollPositionV2WhenNeedToSync();

    @Nullable
    Integer getCommonListScrollPositionXWhenNeedToSync();

    @Nullable CategoryShortcutScrollPosition getCommonListScrollPositionV2WhenNeedToSync();

    void clear();
}
