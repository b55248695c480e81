/*
 * Scoped navigator that lands from a list item entity and its view. The entity may be null, but
 * the view must be present.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListItemEntityNavigator extends ScopedModule.Navigator {
    void landing(@Nullable ListItemEntity entity, @NotNull View view);
}
