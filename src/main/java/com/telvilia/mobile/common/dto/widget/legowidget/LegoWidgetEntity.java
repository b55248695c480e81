/*
 * Contract for a node in a lego widget tree. Each entity has an optional id, type and typed
 * payload, plus an optional child list. Children can be inserted at a position, or replaced,
 * removed and fetched by a string key.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LegoWidgetEntity<T_WIDGET_DATA> extends CommonListEntity, LegoNodeVO {
    @Nullable
    String getId();

    @Nullable
    String getType();

    @Nullable
    T_WIDGET_DATA getData();

    @Nullable
    List<LegoWidgetEntity<?>> getChildren();

    /**
     * Inserts the given entities into the child list, starting at position i.
     */
    void addChildren(int i, @NotNull List<? extends LegoWidgetEntity<?>> list);

    void updateChild(@NotNull String str, @NotNull LegoWidgetEntity<?> legoWidgetEntity);

    void removeChild(@NotNull String str);

    @Nullable
    LegoWidgetEntity<?> getChild(@NotNull String str);
}
