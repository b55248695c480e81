/*
 * Declares the delegate contract for BrandShopSubCategoryModel; besides the members shared with
 * the other model delegates it adds generateTitleBarBannerEntity, which takes nothing and returns
 * nothing, so its effect can only show through state that it changes.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model.delegate;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopSubCategoryModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopSubCategoryModelDelegate {
    void initModel(@NotNull BrandShopSubCategoryModel model);
    void bindData(@NotNull DealListVO dealList);
    void bindNextData(@NotNull DealListVO dealList);
    @Nullable String getTitleBarText(@NotNull ResourceWrapper resourceWrapper);
    void generateTitleBarBannerEntity();

    boolean isFloatingSlidingFilterNavigator();
    void setStyleFilterData(@Nullable String styleFilter);

    void addRecommendWidgetData();
    void addTitleImageBannerItemOnList();
}
