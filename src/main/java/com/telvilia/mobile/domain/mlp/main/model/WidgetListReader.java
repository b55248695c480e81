/*
 * Read-only access to widgets: the full non-null list, or a single widget looked up by a non-null
 * tag, a lookup that may return null.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WidgetListReader {

    @NotNull
    List<CommonListEntity> getWidgets();

    @Nullable
    CommonListEntity getWidget(@NotNull final String tag);
}
