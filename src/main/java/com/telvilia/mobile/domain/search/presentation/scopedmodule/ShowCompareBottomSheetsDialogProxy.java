/*
 * ScopedModule proxy contract with one method that asks an implementation to show a compare bottom
 * sheet for a non-null MixedProductGroupEntity.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ShowCompareBottomSheetsDialogProxy extends ScopedModule.Proxy {

  void showCompareBottomSheetDialog(@NotNull MixedProductGroupEntity groupEntity);

}
