/*
 * Binds an instance of a ScopedModuleStore subtype through one method whose argument must be
 * non-null.
 */
package com.telvilia.mobile.common.module.di;

import org.jetbrains.annotations.NotNull;

/**
 * {@link ScopedModuleStore} 인스턴스를 결합(bind)합니다.
 */
public interface ScopedModuleStoreBinder<T extends ScopedModuleStore> {
    void bindScopedModuleStore(@NotNull T interOp);
}
