/*
 * Declares the delegate contract for BrandShopSearchResultModel, matching the product list
 * delegate member for member: initModel takes the model, both bind methods take a non-null
 * DealListVO, the title text is nullable, and the style filter argument may also be null.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model.delegate;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.brandshop.redesign.model.BrandShopSearchResultModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopSearchResultModelDelegate {
    void initModel(@NotNull BrandShopSearchResultModel model);
    void bindData(@NotNull DealListVO dealList);
    void bindNextData(@NotNull DealListVO dealList);
    @Nullable String getTitleBarText(@NotNull ResourceWrapper resourceWrapper);

    boolean isFloatingSlidingFilterNavigator();
    void setStyleFilterData(@Nullable String styleFilter);

    void addRecommendWidgetData();
    void addTitleImageBannerItemOnList();
}
