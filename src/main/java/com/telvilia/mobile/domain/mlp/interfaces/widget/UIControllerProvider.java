/*
 * UI controller that gives widgets a navigator, a tooltip manager and a String-keyed tag store,
 * and receives item selection and update calls with their view.
 */
package com.telvilia.mobile.domain.mlp.interfaces.widget;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UIControllerProvider extends ScopedModule.UIController {
    /**
     * The navigator and the tooltip manager may both be null, so callers must check before use.
     */
    @Nullable
    CommonListEntityNavigator getNavigator();

    /**
     * Reads by the same String key that setTag writes; stored values may be null.
     */
    @Nullable
    Object getTag(@NotNull String key);

    @Nullable
    TooltipManager getTooltipManager();

    void onSelectedItem(@NotNull CommonListEntity commonListEntity, @NotNull View view);

    void setTag(@NotNull String key, @Nullable Object value);

    void updateItem(@NotNull CommonListEntity commonListEntity, @NotNull View view);

    /**
     * Holds no default method bodies.
     */
    final class DefaultImpls {
    }
}
