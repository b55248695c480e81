/*
 * Contract for filling a brand shop collection model. A model is handed over by initModel.
 * First-page and next-page deal lists are bound to it, extra widgets and banners are added, and
 * the class reports a title bar text through the resource wrapper.
 */
package com.telvilia.mobile.domain.brandshop.model;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopCollectionModelDelegate {
    void initModel(@NotNull BrandShopCollectionModel model);

    void bindData(@NotNull DealListVO dealListVO);

    /**
     * Binds a following page of results, separate from the first page bound by bindData.
     */
    void bindNextData(@NotNull DealListVO productListVO);

    void addRecommendWidgetData();

    void addTitleImageBannerItemOnList();

    void setStyleFilterData(@Nullable String styleFilterData);

    @NotNull
    String getTitleBarText(@NotNull ResourceWrapper resourceWrapper);

    boolean isFloatingSlidingFilterNavigator();
}
