/*
 * Lists what a brand shop page's presenter can ask its view to do: bind brand data, show filters
 * and drawers, set and append product lists, and show empty, failure and loading states for the
 * list and its footer. The pager fragment's scrollContentTo finds child fragments that implement
 * this interface and calls emptyHeaderViewScrollTo on each, so any page here must accept that
 * call.
 */
package com.telvilia.mobile.domain.brandshop.view;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface BrandShopView extends MvpView {
	void bindView(String codeId, String brandName);

	void setSubCategoryDropDownView(boolean isAvailableDropDown);

	void setSubCategoryFilterHeaderView(String value, FilterGroupVO subCategoryFilterGroup);

	void setStyleFilterGroup(BrandStyleFilterVO brandStyleFilterVO2);

	void initTitleBarAndBanner(BannerEntity bannerEntity, BrandWishVO brandWishVO);

	void openDrawer(List<FilterGroupVO> filterGroupLists, int flag);

	void setProductList(List<CommonListEntity> productList);

	void updateDrawerFilterList();

	void updateProductList();

	void initFloatingExposeFilterView(ExposeFilterEntity exposeFilterEntity, List<CommonListEntity> selectedDrawerFilterGroupList);

	void updateFloatingExposedFilter(ExposeFilterEntity exposeFilterEntity);

	void updateSlidingFilter(List<FilterGroupVO> filterGroupList, ExposeFilterEntity exposeFilterEntity);

	void createTotalCountListHeaderView(int totalCount);

	void loadListFailView();

	void loadListEmptyView(List<FilterGroupVO> filterGroupList, String pageKey);

	void loadFooterFailView();

	void loadFooterEmptyView(List<FilterGroupVO> filterGroupList, String pageKey);

	void resetGNBNotScroll();

	/**
	 * Receives the shared header offset in pixels that the pager fragment applies to its top
	 * content, passed as a float.
	 */
	void emptyHeaderViewScrollTo(float y);

	void onScroll(float startY);

	void showToast(String message);

	void moveToFirstProductItemPosition(int getFirstProductItemPostion);

	void listViewSetAlpha(float alpha);

	void showSubCategoryDialog(String key, FilterGroupVO data);

	/**
	 * Gives the page a way to pass a title up to the fragment that holds it.
	 */
	void setParentFragmentTitle(String viewHeaderTitleText);

	void showFooterLoadingBar();

	void hideFooterLoadingBar();

	/**
	 * Sets the next batch of products; footer loading and failure states around it come from the
	 * footer methods.
	 */
	void setNextProductList(List<CommonListEntity> productList2);

	void loadSearchEmptyResult(String pageKey);

	void enableMoreScreen();
}
