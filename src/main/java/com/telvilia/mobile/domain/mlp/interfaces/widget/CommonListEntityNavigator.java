/*
 * Navigator contract that lands on a destination for an item, given the View it came from.
 */
package com.telvilia.mobile.domain.mlp.interfaces.widget;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommonListEntityNavigator extends ScopedModule.Navigator {
    /**
     * The item may be null while the view may not, so implementations need a path for a missing
     * item.
     */
    void landing(@Nullable CommonListEntity item, @NotNull View view);
}
