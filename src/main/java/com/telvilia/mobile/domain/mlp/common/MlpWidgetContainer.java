/*
 * Contract for a widget holder: updateWidget takes an entity and its View, onSelectedItem takes an
 * entity, and both may return null.
 */
package com.telvilia.mobile.domain.mlp.common;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpWidgetContainer {
   @Nullable
   CommonListEntity updateWidget(@NotNull CommonListEntity entity, @NotNull View view);

   @Nullable
   CommonListEntity onSelectedItem(@NotNull CommonListEntity entity);
}
