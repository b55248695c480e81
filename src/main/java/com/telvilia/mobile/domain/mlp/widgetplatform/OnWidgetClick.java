/*
 * Click hook receiving the clicked view together with an entity and UI controller provider, either
 * of which may be null, and returning a boolean result.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnWidgetClick {
    boolean onClick(@NotNull View view, @Nullable CommonListEntity commonListEntity, @Nullable UIControllerProvider uIControllerProvider);
}
