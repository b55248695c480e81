/*
 * Returns its nullable module container and its nullable parent exactly as stored. Because the
 * parent is itself a HasScopedModuleContainer, containers form a chain that ends at the first null
 * parent.
 */
package com.telvilia.mobile.common.module.di;

import org.jetbrains.annotations.Nullable;

public final class CustomScopedModuleContainer implements HasScopedModuleContainer {
    @Nullable
    private HasScopedModuleContainer parentContainer;
    @Nullable
    private ScopedModuleContainer moduleContainer;

    @Override
    @Nullable
    public ScopedModuleContainer getModuleContainer() {
        return moduleContainer;
    }

    @Override
    @Nullable
    public HasScopedModuleContainer getParentContainer() {
        return parentContainer;
    }
}
