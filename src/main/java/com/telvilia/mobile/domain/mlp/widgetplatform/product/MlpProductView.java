/*
 * Contract for a product unit view that exposes its Android view and its style, takes an optional
 * footer, and binds product data with optional helpers.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product;

import android.view.View;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle;
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpProductView {
  @NotNull
  View getView();

  @NotNull
  ProductUnitStyle getStyle();

  void setFooter(@Nullable HeaderVO header, @Nullable View view);

  /**
   * All three arguments are nullable, so an implementation must cope with binding when there is no
   * product, no action store or no chronometer.
   */
  void bindData(@Nullable ProductVitaminEntity vitamin, @Nullable ProductScopedModuleStore productActionsDelegate, @Nullable Chronometer chronometer);
}
