/*
 * Declares one method that may return null instead of a HasScopedModuleContainer.
 */
package com.telvilia.mobile.common.module.di;

import org.jetbrains.annotations.Nullable;

public interface ViewHolderScopeModule {
    @Nullable
    HasScopedModuleContainer requireHasScopedModuleContainerFromRecyclerView();
}
