/*
 * Declares what a delegate for BrandShopMainModel must provide: it receives the model through
 * initModel, takes DealListVO data through bindData and bindNextData, and derives title-bar text
 * from a ResourceWrapper, which is declared non-null here while the sibling model delegates may
 * return null.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model.delegate;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopMainModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopMainModelDelegate {
    void initModel(@NotNull BrandShopMainModel model);
    void bindData(@NotNull DealListVO dealList);
    void bindNextData(@NotNull DealListVO dealList);
    @NotNull String getTitleBarText(@NotNull ResourceWrapper resourceWrapper);
    boolean isFloatingSlidingFilterNavigator();
    void setStyleFilterData(@Nullable String styleFilter);
    void addRecommendWidgetData();
    void addTitleImageBannerItemOnList();
}
