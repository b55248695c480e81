/*
 * Contract that runs a WidgetListOperator against one non-null widget entity, with clear and the
 * optional view state from ViewStateProvider.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator;

import org.jetbrains.annotations.NotNull;

public interface WidgetOperator extends ViewStateProvider {

    void run(@NotNull final CommonListEntity e,
             @NotNull final WidgetListOperator<CommonListEntity> op);

    void clear();

}
