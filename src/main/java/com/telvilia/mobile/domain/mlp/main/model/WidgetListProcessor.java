/*
 * Contract that maps a non-null widget list to a non-null list of CommonListEntity, with clear and
 * the optional view state from ViewStateProvider.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WidgetListProcessor extends ViewStateProvider {
    @NotNull
    List<CommonListEntity> processWidgetList(@NotNull final List<? extends CommonListEntity> widgetList);

    void clear();
}
