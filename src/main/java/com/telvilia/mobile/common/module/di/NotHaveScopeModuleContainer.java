/*
 * Implements HasScopedModuleContainer with both getters returning null. It therefore offers no
 * module container and ends any parent chain.
 */
package com.telvilia.mobile.common.module.di;

import org.jetbrains.annotations.Nullable;

public final class NotHaveScopeModuleContainer implements HasScopedModuleContainer {
    @Override
    @Nullable
    public ScopedModuleContainer getModuleContainer() {
        return null;
    }

    @Override
    @Nullable
    public HasScopedModuleContainer getParentContainer() {
        return null;
    }
}
