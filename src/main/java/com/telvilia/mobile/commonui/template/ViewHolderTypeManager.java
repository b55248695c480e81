/*
 * Looks up a view holder factory for a view type and context, possibly finding none.
 */
package com.telvilia.mobile.commonui.template;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewHolderTypeManager {
    @Nullable
    ViewHolderFactory<?> getFactory(@NotNull ViewType viewType, @NotNull Context context);
}
