/*
 * ScopedModule proxy contract for compare-product clicks, passing the clicked Android View and a
 * non-null ProductVitaminEntity to the implementation.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface CompareProductProxy extends ScopedModule.Proxy {

  void handleCompareProductClicked(@NotNull View clickedView, @NotNull ProductVitaminEntity item);
}
