/*
 * Contract that runs a WidgetListOperator without a target entity, unlike WidgetOperator, and also
 * provides clear and optional view state.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator;

import org.jetbrains.annotations.NotNull;

public interface WidgetOperatorV2 extends ViewStateProvider {

    void run(@NotNull final WidgetListOperator<CommonListEntity> op);

    void clear();

}
