/*
 * Exposes the CommonListEntityFactory, whose result is annotated as never null.
 */
package com.telvilia.mobile.domain.mlp.interfaces.module;

import org.jetbrains.annotations.NotNull;

public interface MlpModelProvider {
    @NotNull
    CommonListEntityFactory getCommonListEntityFactory();
}
