/*
 * Supplies the filter-contract view for a shortcut bar type in a given context, or null when it
 * has none for that type.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FilterShortcutBarProvider {
    @Nullable
    FilterContract.View get(@NotNull Context context, @NotNull FilterShortcutBar.Type type);
}
