/*
 * Gives access to the three non-null sections of a horizontal product unit: an image group, a
 * dynamic area and a footer.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common;

import android.view.ViewGroup;

import com.telvilia.mobile.domain.mlp.widgetplatform.MlpImageViewGroupView;

import org.jetbrains.annotations.NotNull;

public interface MlpHorizontalProductUnitView {

    @NotNull MlpImageViewGroupView getImagePart();

    @NotNull ViewGroup getDynamicPart();

    @NotNull ViewGroup getFooterPart();
}
