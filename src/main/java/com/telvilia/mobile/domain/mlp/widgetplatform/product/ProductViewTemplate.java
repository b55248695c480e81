/*
 * Describes a product view layout as four non-null parts: an image group, a dynamic linear
 * container, a footer group and the root group that holds the layout.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product;

import android.view.ViewGroup;

import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpImageViewGroupView;

import org.jetbrains.annotations.NotNull;

public interface ProductViewTemplate {
  @NotNull
  MlpImageViewGroupView getImagePart();

  @NotNull
  LinearDynamicGroupContainer getDynamicPart();

  @NotNull
  ViewGroup getFooterPart();

  @NotNull
  ViewGroup getRoot();
}
