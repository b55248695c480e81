/*
 * Contract pairing a nullable module container with a nullable parent, so containers can be
 * chained.
 */
package com.telvilia.mobile.common.module.di;

import org.jetbrains.annotations.Nullable;

public interface HasScopedModuleContainer {
    @Nullable
    ScopedModuleContainer getModuleContainer();

    @Nullable
    HasScopedModuleContainer getParentContainer();
}
