/*
 * List item that carries only a viewType string and otherwise reports empty values: the NONE view
 * type, empty group fields, and no listener or logging. Its listener setter discards its argument,
 * so getItemEventListener returns null even after setItemEventListener is called.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultEntity implements ListItemEntity {

    @Nullable
    private final String viewType;

    public DefaultEntity(@Nullable String viewType) {
        this.viewType = viewType;
    }

    /**
     * NONE regardless of the stored viewType, which is kept only for getViewType.
     */
    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.NONE;
    }

    /**
     * Returns a non-null empty string, so callers that need non-null values can read it without a
     * null check.
     */
    @Override
    @NotNull
    public String getGroupId() {
        return "";
    }

    @Override
    @NotNull
    public String getGroupName() {
        return "";
    }

    @Override
    @NotNull
    public String getGroupType() {
        return "";
    }

    @Nullable
    public final String getViewType() {
        return this.viewType;
    }

    @Override
    @Nullable
    public ItemEventListener<?> getItemEventListener() {
        return null;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        return null;
    }

    /**
     * Deliberately ignores the argument; nothing is stored, which keeps getItemEventListener null.
     */
    @Override
    public void setItemEventListener(@Nullable ItemEventListener<?> itemEventListener) {
    }
}
