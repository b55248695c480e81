/*
 * Aggregate contract that combines reading and updating the widget list with view state, and adds
 * a reset to a new non-null list, visibility notification with the next widget, UI refresh and
 * clear.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WidgetListManager  extends WidgetListReader, WidgetListUpdater, ViewStateProvider {

    void reset(@NotNull final List<? extends CommonListEntity> widgetList);

    void onWidgetVisible(@Nullable final CommonListEntity e, @Nullable final CommonListEntity next);

    void refreshUi();

    void clear();

}
