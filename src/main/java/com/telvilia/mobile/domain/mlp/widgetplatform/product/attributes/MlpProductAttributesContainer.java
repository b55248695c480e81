/*
 * A view group of product attributes that reports whether it should be visible for a product and
 * binds that product; both methods accept null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product.attributes;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpProductAttributesContainer {
  @NotNull
  ViewGroup asView();
  boolean shouldVisible(@Nullable ProductVitaminEntity vitamin);
  void onBind(@Nullable ProductVitaminEntity vitamin);
}
