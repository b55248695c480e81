/*
 * Handler contract that maps any MlpEvent to a WidgetListContract.ViewState, or to null.
 */
package com.telvilia.mobile.domain.mlp.model.event;

import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpEventHandler {
   @Nullable
   WidgetListContract.ViewState onEvent(@NotNull MlpEvent event);
}
