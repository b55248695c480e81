/*
 * Declares how the product list screen turns cart outcomes, load and add-to-cart use-case results,
 * filter data and scroll positions into ProductListViewState values. Each method is a standalone
 * conversion, and nothing here fixes an order between calls. Many of them take the current
 * ProductListModelState as context alongside the new data. Every return is marked @NotNull, so an
 * implementation must produce a state even when the inputs marked @Nullable arrive null, such as a
 * sub-category title, an item list, view toggles or a total count.
 */
package com.telvilia.mobile.domain.plp.presentation.mapper;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase;
import com.telvilia.mobile.domain.plp.presentation.model.ProductListModelState;
import com.telvilia.mobile.domain.plp.presentation.view.widget.AdultVerificationClickListener;
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductListViewStateMapper {

    /**
     * Maps the general cart operation outcome, while the add, decrease and remove variants below
     * each take the narrower AddToCartResult.
     */
    @NotNull
    ProductListViewState mapCartOperation(@NotNull CartOperationResult result);

    @NotNull
    ProductListViewState mapAddToCartResult(@NotNull AddToCartResult result);

    @NotNull
    ProductListViewState mapDecreaseQuantityResult(@NotNull AddToCartResult result);

    @NotNull
    ProductListViewState mapRemoveFromCartResult(@NotNull AddToCartResult result);

    /**
     * The policy and the click listener are both required, so neither may be null.
     */
    @NotNull
    ProductListViewState mapShowAdultVerifyPopup(@NotNull StaticPolicyVO policyVO,
                                                 @NotNull AdultVerificationClickListener adultVerificationClickListener);

    /**
     * The Success and Block subtypes of the add-to-cart result have separate mappers, so a caller
     * picks the method by the result's subtype.
     */
    @NotNull
    ProductListViewState mapATCSuccess(@NotNull AddToCartOnProductListUseCase.Result.Success result,
                                       @NotNull ProductListModelState modelState);

    @NotNull
    ProductListViewState mapATCBlock(@NotNull AddToCartOnProductListUseCase.Result.Block result,
                                     @NotNull ProductListModelState modelState);

    /**
     * The flag is a primitive boolean, so it is never null, and false is a valid input here.
     */
    @NotNull
    ProductListViewState mapShowRefreshButton(boolean refreshButton,
                                              @NotNull ProductListModelState modelState);

    /**
     * Progress arrives as a raw float, and this signature enforces no range on it.
     */
    @NotNull
    ProductListViewState mapUpdateStatus(float progress);

    /**
     * The sub-category title may be null, so an implementation needs a non-null result without it.
     */
    @NotNull
    ProductListViewState mapUpdateTitleBar(@Nullable String subCategoryTitle,
                                           @NotNull ProductListModelState modelState);

    /**
     * Accepts a list of any CommonListEntity subtype, and unlike mapLazyListLoad the list here
     * must be non-null.
     */
    @NotNull
    ProductListViewState mapUpdateItemList(@NotNull List<? extends CommonListEntity> l);

    @NotNull
    ProductListViewState mapUpdateTabMenu(@NotNull CategoryVO cateData);

    @NotNull
    ProductListViewState mapInitCategoryTabNavigator(@NotNull ProductListModelState modelState);

    /**
     * Unlike mapUpdateTabMenu, the category data passed here may be null.
     */
    @NotNull
    ProductListViewState mapUpdateTabMenuForSubCategory(@Nullable CategoryVO subCateData);

    /**
     * Takes only the invalid-category error subtype of the load result.
     */
    @NotNull
    ProductListViewState mapHideAndToast(@NotNull LoadProductListUseCase.Result.InvalidCategoryError result);

    @NotNull
    ProductListViewState mapListLoad(@NotNull LoadProductListUseCase.Result.LoadListSuccess result,
                                     @NotNull ProductListModelState modelState);

    @NotNull
    ProductListViewState mapShowEmpty(@NotNull ProductListModelState modelState);

    /**
     * Combines view toggles, shortcut bars, the filter group, items and a total count; viewToggles
     * and totalCount may be null, while the shortcut bars, filter group and item list must be
     * present.
     */
    @NotNull
    ProductListViewState mapFilterLoad(@Nullable List<? extends ViewToggleVO> viewToggles,
                                       @NotNull List<? extends FilterShortcutBar> filterShortcutBars,
                                       @NotNull FilterData listPageFilterGroup,
                                       @NotNull List<? extends CommonListEntity> l,
                                       @Nullable Integer totalCount,
                                       @NotNull ProductListModelState modelState);

    /**
     * The item list may be null here, while both positions are primitive ints, so they always
     * carry a value and no range is declared.
     */
    @NotNull
    ProductListViewState mapLazyListLoad(@Nullable List<? extends CommonListEntity> l,
                                         int lastVisibleItemPosition,
                                         int itemTotalCount,
                                         @NotNull ProductListModelState modelState);

    /**
     * Needs only a scroll position and the model state, with no item data.
     */
    @NotNull
    ProductListViewState mapUpdateScrollForFindSimilarProductsWidget(int lastVisibleItemPosition,
                                                                     @NotNull ProductListModelState modelState);

    /**
     * Builds a state from the model state alone, with no new result.
     */
    @NotNull
    ProductListViewState mapRefreshModel(@NotNull ProductListModelState modelState);
}
