/*
 * UI controller that builds a footer View for a list entity in the given Context.
 */
package com.telvilia.mobile.domain.mlp.interfaces.widget;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChameleonFooterFactory extends ScopedModule.UIController {
    /**
     * A null result is allowed, so callers must check it before adding the view to a layout.
     */
    @Nullable
    View createFooter(@NotNull Context context, @NotNull CommonListEntity commonListEntity);
}
