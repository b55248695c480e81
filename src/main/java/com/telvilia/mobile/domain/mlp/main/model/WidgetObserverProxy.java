/*
 * Per-entity variant of the observer contract: both callbacks receive list context plus one entity
 * e and return an entity or null. The visibility callback takes both the invisible and the visible
 * lists, and clear and the optional view state complete the contract.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WidgetObserverProxy extends ViewStateProvider {

    @Nullable CommonListEntity onWidgetLoaded(@NotNull final List<? extends CommonListEntity> widgetList, @NotNull final CommonListEntity e);
    @Nullable CommonListEntity onWidgetVisible(@NotNull final List<? extends CommonListEntity> invisibleList, @NotNull final List<? extends CommonListEntity> visibleList, @NotNull final CommonListEntity e);

    void clear();
}
