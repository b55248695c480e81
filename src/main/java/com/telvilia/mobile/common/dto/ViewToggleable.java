/*
 * Lets a view report its current CommonViewType and switch to another; both the returned and the
 * passed type are non-null.
 */
package com.telvilia.mobile.common.dto;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

public interface ViewToggleable {
    @NotNull
    CommonViewType toggleableViewType();
    void toggleViewType(@NotNull final CommonViewType type);
}
