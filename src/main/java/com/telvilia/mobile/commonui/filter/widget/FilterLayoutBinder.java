/*
 * Defines the calls a filter-layout view offers: binding a FilterLayout, with or without the alpha
 * flag, clearing it, styling its text, enabling it, and registering a handler for each content
 * action type.
 */
package com.telvilia.mobile.commonui.filter.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;

import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.common.dto.search.filter.FilterLayout;

public interface FilterLayoutBinder {
    void bind(@Nullable FilterLayout filterLayout, boolean needSetAlpha);

    void bind(@Nullable FilterLayout filterLayout);

    void clear();

    void setFilterTextStyle(@NonNull FilterTextStyle style);

    void setViewEnabled(boolean enable);

    void registerAction(@NonNull FilterContentAction.Type type, @NonNull Function<FilterContentAction, Void> func);
}
