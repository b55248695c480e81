/*
 * ScopedModule.Proxy that hands out the CategoryShortcutWithBottomSheetViewModel; the @NotNull
 * contract means implementations must return a view model, never null.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryShortcutWithBottomSheetViewModel;

import org.jetbrains.annotations.NotNull;

public interface CategoryShortcutViewModelProvider extends ScopedModule.Proxy {
    @NotNull
    CategoryShortcutWithBottomSheetViewModel provideViewModel();
}
