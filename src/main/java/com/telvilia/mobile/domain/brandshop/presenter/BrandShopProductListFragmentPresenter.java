/*
 * Presents a brand shop product list. createModel builds a BrandShopModel from intent data, and
 * the rest of the class reacts to interactor callbacks. onListLoaded loads the first page into the
 * model and resets the impression, attribute, ranking and wish interactors with it. It then
 * renders through renderDealList and requests attributes and the recommend widget.
 * onMoreListLoaded appends later pages without resetting anything. A sliding filter response
 * triggers a filter request, and onFilterLoaded merges the section's base filter into it and
 * refreshes the expose filter. onDestroy cancels outstanding requests and releases the impression
 * logger and the wish interactor.
 */
package com.telvilia.mobile.domain.brandshop.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl;
import com.telvilia.mobile.common.domainmodel.product.interactor.AttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.LazyListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.RecommendWidgetInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.BrandShopModel;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandCollectionRankingHandleInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopFilterInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopImpressionLoggerInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandShopListHorizontalImpressionLogInteractor;
import com.telvilia.mobile.domain.brandshop.model.interactor.IBrandWishEventHandleInteractor;
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData;
import com.telvilia.mobile.domain.brandshop.util.BrandShopModelUtil;
import com.telvilia.mobile.domain.brandshop.view.BrandShopView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class BrandShopProductListFragmentPresenter extends MvpBasePresenterModel<BrandShopView, BrandShopModel>
        implements LogLifeCycle,
        ListLoadInteractor.Callback,
        FilterInteractor.Callback,
        AttributeInteractor.Callback,
        LazyListLoadInteractor.Callback,
        RecommendWidgetInteractor.Callback {
    /**
     * createModel reads the section, URI, page type, codes and sort type from this object, so it
     * must be set before the model is created.
     */
    private BrandShopIntentData intentData;
    private ListLoadInteractor listLoadInteractor;
    private IBrandShopFilterInteractor filterInteractor;
    private AttributeInteractor attributeInteractor;
    private LazyListLoadInteractor lazyListLoadInteractor;
    private RecommendWidgetInteractor recommendWidgetInteractor;
    private IBrandShopImpressionLoggerInteractor impressionLoggerInteractor;
    private IBrandCollectionRankingHandleInteractor rankingInteractor;
    /**
     * Every use is null-checked, so the presenter works with or without a wish interactor.
     */
    private IBrandWishEventHandleInteractor wishEventInteractor;
    private ResourceWrapper resourceWrapper;
    private LatencyInteractor latencyInteractor;
    private IBrandShopListHorizontalImpressionLogInteractor horizontalImpressionInteractor;

    /**
     * Runs only when the model has a floating sliding filter and expose filtering is enabled. It
     * copies the current extra filters, items, total count, view type and toggle list into the
     * expose filter entity found in the item list. It then stores that entity and pushes it to the
     * view. It is called after rendering and after filters load, so the entity picks up whichever
     * extra filter list arrived last.
     */
    private void applyExposeFilter() {
        if (BrandShopModelUtil.hasFloatingSlidingFilter(getModel()) && getModel().isExposeFilterEnabled()) {
            ExposeFilterEntity exposeFilterEntity = filterInteractor.findExposeFilter(getModel().getItemList());

            // If the item list contains no expose filter entity, the model and the view are left
            // unchanged.
            if (exposeFilterEntity != null) {
                exposeFilterEntity.setExtraFilterList(getModel().getExtraFilterList());
                exposeFilterEntity.setItemList(getModel().getItemList());
                exposeFilterEntity.setItemTotalCount(getModel().getItemTotalCount());
                exposeFilterEntity.setListViewType(getModel().getListViewType());
                exposeFilterEntity.setViewToggle(getModel().getViewToggle().getTogglableViewList());
                // The sub-category group goes into the filter only when it is shown inside the
                // filter. Otherwise renderDealList shows it as a separate sub-category filter.
                if (getModel().isSubCategoryInFilter()) {
                    exposeFilterEntity.setSubCategoryFilterGroup(getModel().getSubCategoryFilterGroup());
                }
                getModel().setExposeFilterEntity(exposeFilterEntity);
                getView().updateExposeFilter(getModel().getExposeFilterEntity(), getModel().getItemList());
                getView().updateFilter(getModel().getExtraFilterList(), getModel().getExposeFilterEntity());
            }
        }
    }

    private void destroyWishInteractor() {
        if (wishEventInteractor != null) {
            wishEventInteractor.onDestroy();
        }
    }

    /**
     * Cancels the list, attribute, filter and recommend widget requests this presenter can start.
     */
    private void cancelRequests() {
        listLoadInteractor.cancelRequest();
        attributeInteractor.cancel();
        filterInteractor.cancel();
        recommendWidgetInteractor.cancel();
    }

    /**
     * Acts only when the list has zero items or has not loaded. The search result page shows
     * search-empty in either case. Other pages show an error view when not loaded, or an empty
     * view when loaded with a count of 0. Example: BRAND_SHOP, loaded, count 0 → showEmptyView.
     * Every branch ends the latency log and hides load-more.
     */
    private void updateTitleState() {
        if ((getModel().getItemTotalCount() == 0) || (getModel().isListLoaded() == false)) {

            if (getModel().getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
                getView().showSearchResultEmpty(getModel().getSearchKeyword());
            } else if (getModel().isListLoaded() == false) {
                getView().showErrorView(getModel().getExtraFilterList(), getModel().getSection().getTitle());
            } else {
                getView().showEmptyView(getModel().getExtraFilterList(), getModel().getSection().getTitle());
            }
            endLatencyLog();
            getView().hideLoadMore();
        }
    }

    /**
     * Used for appended pages. An empty next page URL means the last page has arrived, so
     * load-more is hidden.
     */
    private void updateBrandProducts() {
        getView().updateMoreList(getModel().getItemList());
        if (StringUtil.isEmpty(getModel().getNextPageUrl())) {
            getView().hideLoadMore();
        }
    }

    /**
     * Requests filters only when the response carries a non-empty sliding filter URL that differs
     * from the stored STATIC_FILTER URL. The URL is stored first, so a later page repeating the
     * same URL does not request again. The extra filter list is then reset to null until
     * onFilterLoaded supplies the new one.
     */
    private void applySlidingFilter(RequestUrisVO requestUris) {
        if (requestUris != null) {
            String slidingFilterUrl = requestUris.getSlidingFilter();

            if (StringUtil.isNotEmpty(slidingFilterUrl)) {
                if (StringUtil.isEmpty(getModel().getUrl(ProductListUrl.STATIC_FILTER))
                        || !StringUtil.isEqual(slidingFilterUrl, getModel().getUrl(ProductListUrl.STATIC_FILTER))) {
                    getModel().setUrl(ProductListUrl.STATIC_FILTER, slidingFilterUrl);
                    filterInteractor.requestFilter(slidingFilterUrl, this);

                    getModel().setExtraFilterList(null);
                }
            }
        }
    }

    /**
     * The sliding filter runs first, so the expose filter applied below already sees any reset
     * extra filter list. updateTitleState runs last, so an empty or error view is shown after the
     * normal list state has been set.
     */
    private void renderDealList(DealListVO dealListVO) {

        applySlidingFilter(dealListVO.getRequestUris());

        getView().hideProgress();
        if (getModel().getSubCategoryFilterGroup() != null && getModel().isSubCategoryInFilter() == false) {
            getView().showSubCategoryFilter(getModel().getBrandName(), getModel().getSubCategoryFilterGroup());
        }
        getView().setSubCategoryInFilter(getModel().isSubCategoryInFilter());
        applyExposeFilter();
        getView().setBrandInfo(getModel().getBrandInfo());
        getView().setBrandBanner(getModel().getBrandBanner());
        getView().updateList(getModel().getItemList());
        getView().setListAlpha(1.0F);
        if (getModel().isListLoaded() && getModel().getPageType() == BrandShopPageType.BRAND_SHOP) {
            CommonViewType viewType = getModel().getHeaderViewType();
            // The header is made fully opaque only for a loaded BRAND_SHOP page whose header type
            // is neither IMAGE_ICON_TITLE nor SIMPLE_TITLE.
            if (CommonViewType.IMAGE_ICON_TITLE != viewType && CommonViewType.SIMPLE_TITLE != viewType) {
                getView().setHeaderAlpha(1.0F);
            }
        }
        if (getModel().getPageType() == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            getView().setSearchResultCount(getModel().getItemTotalCount());
        }

        if (StringUtil.isNotEmpty(getModel().getNextPageUrl())) {
            getView().showLoadMore();
        } else {
            getView().hideLoadMore();
        }
        // The expose filter position is searched from index 0, and only when there is no
        // sub-category filter group.
        if (getModel().isExposeFilterEnabled() && getModel().isListLoaded() && getModel().getSubCategoryFilterGroup() == null) {
            getView().setExposeFilterPosition(ListItemEntityUtil.findExposeFilterPosition(getModel().getItemList(), 0));
        }
        getView().onListRendered();

        updateTitleState();
    }

    /**
     * Example: base filter "A" gives "SERVICE:A@SEARCH". A null base filter gives null.
     */
    private String buildServiceFilter(SectionVO sectionVO) {
        String serviceFilter = null;
        if(sectionVO.getBaseFilter() != null) {
            serviceFilter = "SERVICE:" + sectionVO.getBaseFilter() + "@SEARCH";
        }
        return serviceFilter;
    }

    //--------------- LIFE CYCLE -------------------
    @Override
    public void onDestroy() {
        // Calls super first, then cancels requests, destroys the impression logger and releases
        // the wish interactor if one exists.
        super.onDestroy();
        cancelRequests();
        onLogDestroy();
        destroyWishInteractor();
    }

    @Override
    public void onFilterLoaded(OnlySearchFilterVO extraFilters) {

        // The section's base filter is written into the loaded SERVICE filter. It is then cleared
        // on the section, so later filter loads do not overwrite the value again.
        if (getModel().getSection().getBaseFilter() != null) {
            FilterUtil.setFilterValue(extraFilters.getExtraFilters(), "SERVICE", getModel().getSection().getBaseFilter());
            getModel().getSection().setBaseFilter(null);
        }

        getModel().setExtraFilterList(extraFilters.getExtraFilters());
        applyExposeFilter();
        getView().notifyDataChanged();
    }

    @Override
    public void onListLoaded(DealListVO dealListVO) {
        // The model is updated first so that the interactors and the render read the new items.
        // The attribute, ranking and wish interactors are cleared before the deal list is added,
        // because this is a fresh first page. onMoreListLoaded only appends.
        BrandShopModelUtil.setDealList(getModel(), dealListVO);
        BrandShopModelUtil.updateItems(getModel());
        impressionLoggerInteractor.setDealList(dealListVO);
        attributeInteractor.clear();
        attributeInteractor.addDealList(dealListVO);
        // Lazy items are requested only when the model lists some. The results arrive in
        // onLazyListLoaded.
        if (CollectionUtil.isNotEmpty(getModel().getLazyLoadItems())) {
            lazyListLoadInteractor.requestLazyItems(getModel().getItemList(), getModel().getLazyLoadItems(), this);
        }
        rankingInteractor.clear();
        rankingInteractor.addDealList(dealListVO);
        if (wishEventInteractor != null) {
            wishEventInteractor.clear();
            wishEventInteractor.addDealList(dealListVO);
        }
        // The style filter title must be set before updateFilters builds the filter state that
        // renderDealList shows.
        BrandShopModelUtil.setStyleFilterTitle(getModel(), resourceWrapper.getString(R.string.brand_style_filter_title));
        BrandShopModelUtil.updateFilters(getModel());
        renderDealList(dealListVO);
        if (StringUtil.isNotEmpty(getModel().getUrl(ProductListUrl.ATTRIBUTE))) {
            attributeInteractor.requestAttributes(getModel().getUrl(ProductListUrl.ATTRIBUTE), BrandShopProductListFragmentPresenter.this);
        }

        // The recommend widget is requested only while the model has none, so reloading the list
        // does not fetch it again.
        if (StringUtil.isNotEmpty(getModel().getUrl(ProductListUrl.RECOMMEND_WIDGET))
                && CollectionUtil.isEmpty(getModel().getRecommendWidgetList())) {
            recommendWidgetInteractor.requestRecommendWidget(getModel().getUrl(ProductListUrl.RECOMMEND_WIDGET), this);
        }
    }

    @Override
    public void onAttributeLoadFailed() {
        // DO NOTHING
    }

    @Override
    public void onLazyListLoadFailed() {
        // DO NOTHING
    }

    @Override
    public void onLazyListLoaded(List<CommonListEntity> commonListEntities) {
        // Merges the lazy results, rebuilds the items and their positions, and passes them to the
        // horizontal impression logger. Inserted items can shift the expose filter, so its
        // position is searched again from index 0.
        getModel().updateLazyItems(commonListEntities);
        BrandShopModelUtil.updateItems(getModel());
        BrandShopModelUtil.updateItemPositions(getModel().getItemList());
        horizontalImpressionInteractor.setItems(getModel().getItemList());
        if (getModel().hasExposeFilter()) {
            getView().setExposeFilterPosition(ListItemEntityUtil.findExposeFilterPosition(getModel().getItemList(), 0));
        }
        getView().notifyDataChanged();
    }

    @Override
    public void onMoreListLoaded(DealListVO dealVO) {
        // Appends the page to the model and to each interactor without clearing them. Lazy items
        // and attributes are requested again for the grown list.
        BrandShopModelUtil.addDealList(getModel(), dealVO);
        impressionLoggerInteractor.addDealList(dealVO);
        attributeInteractor.addDealList(dealVO);
        rankingInteractor.addDealList(dealVO);
        if (wishEventInteractor != null) {
            wishEventInteractor.addDealList(dealVO);
        }
        if (CollectionUtil.isNotEmpty(getModel().getLazyLoadItems())) {
            lazyListLoadInteractor.requestLazyItems(getModel().getItemList(), getModel().getLazyLoadItems(), this);
        }
        updateBrandProducts();
        if (StringUtil.isNotEmpty(getModel().getUrl(ProductListUrl.ATTRIBUTE))) {
            attributeInteractor.requestAttributes(getModel().getUrl(ProductListUrl.ATTRIBUTE), BrandShopProductListFragmentPresenter.this);
        }
    }

    @Override
    public void onFilterLoadFailed() {
        // DO NOTHING
    }

    @Override
    public void onFilterQueryChanged(String newFilterQuery, String pageKey) {
        // DO NOTHING
    }

    @Override
    public void onLogDestroy() {
        impressionLoggerInteractor.onDestroy();
    }

    @Override
    public void onAttributesLoaded() {
        getView().notifyDataChanged();
    }

    @Override
    public void onLoadFailed(@NonNull DummyEntity errorMessage) {
        // DO NOTHING
    }

    /**
     * Restores list opacity before showing either failure state.
     */
    @Override
    public void onListLoadFailed() {
        getView().setListAlpha(1.0F);
        // getNextPageUrl이 없을 경우 그것은 더보기가 아니다.
        if (getModel().isListLoaded() && StringUtil.isNotEmpty(getModel().getNextPageUrl())) {
            // Example: loaded list, next URL "p2" → the retry URL becomes "p2" and the next URL
            // becomes null, so load-more does not fire again until retried. Otherwise the items
            // are cleared and a full load failure is shown.
            getModel().setRetryPageUrl(getModel().getNextPageUrl());
            getModel().setNextPageUrl(null);
            getView().showMoreLoadFailed();
        } else {
            getModel().getItemList().clear();
            getView().showLoadFailed();
        }
        getView().hideLoadMore();
        getView().notifyDataChanged();
        endLatencyLog();
        // Both failure paths also show the generic network error message.
        getView().showMessage(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_network_status_error));
    }

    @Override
    public void onLoadSucceeded(@NonNull DummyEntity paging) {
        // DO NOTHING
    }

    //--------------- VIEW LIFE CYCLE -------------------
    @Override
    public void attachView(BrandShopView view) {
        // Ranking is enabled only when the initial sort is BEST.
        super.attachView(view);

        // initial setEnabledRanking
        if (getModel().getSortType() != null && getModel().getSortType() == BrandSortType.BEST) {
            rankingInteractor.setEnabledRanking(true);
        }

        // initModel runs before initTitle, because the subtitle is derived from the model.
        BrandShopModelUtil.initModel(getModel());
        view.initTitle(getModel().getBrandName(), BrandShopModelUtil.getSubTitle(getModel(), resourceWrapper));
        view.initList();
        // Only the sub-category page shows a brand wish control. It is given a new BrandWishVO
        // that carries just the brand name.
        if (getModel().getPageType() == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
            BrandWishVO brandWishVO = new BrandWishVO();
            brandWishVO.setBrandName(getModel().getBrandName());
            view.setBrandWish(getModel().getBrandWishState(), brandWishVO);
        }
    }

    @Override
    protected BrandShopModel createModel() {
        // Copies the intent fields into a new model before deriving values from it. Page name and
        // service filter are computed last, so getPageName receives the model after every intent
        // field has been set. The service filter comes from the section's base filter, or is null
        // when there is none.
        BrandShopModel brandShopModel = new BrandShopModel();
        brandShopModel.setSection(intentData.getSection());
        brandShopModel.setUrl(ProductListUrl.PRODUCT, intentData.getSectionRequestUri());
        brandShopModel.setPageType(intentData.getBrandShopPageType());
        brandShopModel.setCodeId(intentData.getCodeId());
        brandShopModel.setType(intentData.getType());
        brandShopModel.setSortType(intentData.getSortType());
        brandShopModel.setComponentId(intentData.getComponentId());
        brandShopModel.setPageName(BrandShopModelUtil.getPageName(brandShopModel));
        brandShopModel.setServiceFilter(buildServiceFilter(brandShopModel.getSection()));
        return brandShopModel;
    }

    /**
     * Called from updateTitleState and onListLoadFailed, so the latency log ends on an empty,
     * error or failed load.
     */
    public void endLatencyLog() {
        latencyInteractor.endLog();
    }
}
