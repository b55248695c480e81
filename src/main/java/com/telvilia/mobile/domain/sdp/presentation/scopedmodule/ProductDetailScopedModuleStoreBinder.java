/*
 * Declares one method through which an object is handed a non-null ProductDetailScopedModuleStore.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule;

import org.jetbrains.annotations.NotNull;

public interface ProductDetailScopedModuleStoreBinder {

    void bindScopedModuleStore(@NotNull ProductDetailScopedModuleStore scopedModuleStore);

}
