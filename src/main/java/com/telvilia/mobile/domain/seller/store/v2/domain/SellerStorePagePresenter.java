/*
 * Drives a seller store page by keeping page state in a SellerStorePageModel and pushing it to a
 * SellerStorePageView. The constructor seeds the model from launch arguments. fetchDeals builds a
 * request from that state (vendor, keyword, sort key, selected filters and category, next page
 * key) and passes it to the interactor. On an accepted response, applyDealList copies the result
 * into the model and updateDealView hands the list to the view. fetchOnlySearchFilter loads filter
 * groups from the URI saved by the last deal response. Impression ranks gathered while scrolling
 * stay in the model until sendBypassLogs emits them.
 */
package com.telvilia.mobile.domain.seller.store.v2.domain;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductContentType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.sdp.common.util.ShareVOBuilder;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.common.model.dto.SellerLinkShareVO;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.log.LogHandler;
import com.telvilia.mobile.domain.seller.sellerdomain.asyncposition.AsyncPositionUtil;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageModel;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageRequestData;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageSaveData;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeShareItemClick;
import com.telvilia.mobile.domain.seller.store.v2.util.SellerStoreFilterUtils;
import com.telvilia.mobile.domain.seller.util.ByPassLogUtil;
import com.telvilia.mobile.domain.seller.util.SearchIndexLog;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the abstract view hooks. createModel hands back whatever model() returns,
 * which is the instance initModel stored through setModel.
 */
public abstract class SellerStorePagePresenter extends MvpBasePresenterModel<SellerStorePageView, SellerStorePageModel> {
    /**
     * Resolves the localized strings for the item-count header segments and the bundle product
     * title.
     */
    protected ResourceWrapper resourceWrapper;
    /**
     * Performs both the deal list and the search filter requests. Its callbacks route back into
     * this presenter and update the shared model.
     */
    private SellerStorePageInteractor interactor;
    /**
     * Its network logger is passed along with every deal list request made by fetchDeals.
     */
    SimpleLatencyLogger latencyLogger;

    @Override
    protected void updateView() {}

    @Override
    protected SellerStorePageModel createModel() {
        return getPageModel();
    }

    SellerStorePagePresenter(SellerStorePageType type, String vendorId, String vendorItemId, String placeId,
                             String sourceName, String presetFilter, String categoryId, String searchId,
                             SellerStorePageInteractor interactor, ResourceWrapper resourceWrapper,
                             SimpleLatencyLogger simpleLatencyLogger) {
        this.interactor = interactor;
        this.latencyLogger = simpleLatencyLogger;
        this.resourceWrapper = resourceWrapper;
        // Runs after the collaborators are assigned. It installs the model, so every later model()
        // call works on this one instance.
        initModel(type, vendorId, vendorItemId, placeId, sourceName, presetFilter, categoryId, searchId);
    }

    /**
     * Only records the launch arguments in a fresh model. No request starts here; the first load
     * begins when onStart calls loadFirstPage.
     */
    private void initModel(SellerStorePageType type, String vendorId, String vendorItemId, String placeId, String sourceName,
                           String presetFilter, String categoryId, String searchId) {
        final SellerStorePageModel model = new SellerStorePageModel();
        model.setPageType(type);
        model.setVendorId(vendorId);
        model.setVendorItemId(vendorItemId);
        model.setOutboundShippingPlaceId(placeId);
        model.setSourceName(sourceName);
        model.setPresetFilter(presetFilter);
        model.setCategoryId(categoryId);
        model.setSearchId(searchId);
        super.setModel(model);
    }


    /**
     * Some of these hooks are called from this class's own flows: appendItems and showItems while
     * building a page, clearItems before a first page replaces the list, and notifyDataChanged
     * after model updates.
     */
    abstract void showItems(List<ListItemEntity> itemEntities);

    abstract void appendItems(List<ListItemEntity> itemEntities, int listPosition);

    public abstract void setLoadingVisible(boolean visible);

    public abstract void notifyDataChanged();

    abstract void clearItems();

    abstract void showListView();

    abstract void hideFilterPanel();

    abstract void showEmptyState();

    abstract void setTitle(String keyword);

    abstract String getSourceName();

    public abstract SimpleLatencyLogger getLatencyLogger();

    protected abstract void onResumeData();

    protected abstract void onDataReload();

    protected abstract void onRestoreState();

    abstract void onFilterChanged(FilterVO sortFilter);

    public abstract void loadFirstPage();

    abstract void showNoResult();

    public abstract void onFailure();

    abstract void showRetryError();

    public abstract TtiLogger getTtiLogger();

    public abstract void scrollToPosition(int position);

    /**
     * The first page load is delegated to the subclass through loadFirstPage.
     */
    public void onStart() {
        loadFirstPage();
    }

    public void onResume() {
        onResumeData();
    }

    public void onPause() {
        showListView();
    }

    /**
     * Emits the four index logs that logImpressionRank and logServerDrivenRank kept up to date
     * while items were shown.
     */
    public void sendBypassLogs() {
        logByPass();
    }

    public void onDestroyView() {
        onDataReload();
    }

    /**
     * Reads only from the model, so callers must update the keyword, sort key, category or place
     * flag before calling fetchDeals.
     */
    private SellerStorePageRequestData buildRequestData(boolean isLoadMore) {
        SellerStorePageRequestData requestData = new SellerStorePageRequestData();
        requestData.setVendorId(model().getVendorId());
        requestData.setOutboundShippingPlaceId(model().getOutboundShippingPlaceId());
        requestData.setSearchKeyword(model().getSearchKeyword());
        requestData.setCurrentSortKey(model().getCurrentSortKey());
        // Every selected filter across the current filter groups is serialized into a single query
        // string.
        String sortVal = FilterQueryStringUtil.toQueryString(FilterUtil.getSelectedFilters(getFilterGroups(), true));

        // The selected category is appended to the other filters, separated by "|" when both are present
        String categoryIds = "";
        if (model().getSelectedCategory() != null && StringUtil.isNotEmpty(model().getSelectedCategory().getId())) {
            categoryIds = (StringUtil.isEmpty(sortVal) ? "" : "|") + "CATEGORY:" + model().getSelectedCategory().getId();
        }
        // Worked example: with a serialized filter string S and category id 12, the result is
        // S|CATEGORY:12. With no other filters it is CATEGORY:12, and with no category it is just
        // S.
        requestData.setSelectedFilters(sortVal + categoryIds);
        requestData.setScpLanding(model().getScpLanding());
        requestData.setCheckedPlace(model().isCheckedPlace());
        requestData.setRequestUri(model().getRequestUri());
        requestData.setCategoryId(model().getCategoryId());
        // A first-page request carries no next page key. Callers that restart the list also null
        // it in the model beforehand.
        if (isLoadMore) {
            requestData.setNextPageKey(model().getNextPageKey());
        }
        return requestData;
    }

    protected SellerStorePageModel getPageModel() {
        return model();
    }

    /**
     * isLoadMore decides whether the response replaces the list or extends it. A null response, a
     * response code other than RET0000, and a null data body all go to onError.
     */
    public void fetchDeals(final boolean isLoadMore) {
        interactor.requestDealList(buildRequestData(isLoadMore), new NetworkModuleCallback<JsonDealList>() {

            @Override
            public void onSuccess(JsonDealList response) {
                if (response == null) {
                    onError();
                    return;
                }
                if ("RET0000".equals(response.getrCode())) {
                    DealListVO dealListResponse = response.getRdata();
                    if (dealListResponse == null) {
                        onError();
                        return;
                    }
                    applyDealList(dealListResponse, isLoadMore);
                    updateDealView(isLoadMore);
                } else {
                    onError();
                }
            }

            @Override
            public void onError() {
                // A failed request marks filter loading as FAIL. Only a first-page failure shows
                // the retry error, so a failed load-more leaves the items already shown in place.
                view().setFilterLoadingStatus(FilterLoadingStatus.FAIL);
                if (!isLoadMore) {
                    view().showRetryError();
                }
            }
        }, latencyLogger.getNetworkLogger());
    }

    /**
     * Paging, vendor, request URIs, filters and layout are stored before the list is rebuilt,
     * because buildListItems and resolveSubViewType read this fresh state from the model.
     */
    private void applyDealList(DealListVO dealListResponse, boolean isLoadMore) {
        model().setNextPageKey(dealListResponse.getNextPageKey());
        model().setViewToggle(dealListResponse.getViewToggle());
        model().setTotalCount(dealListResponse.getTotalCount());
        model().setVendor(dealListResponse.getVendor());
        // With no vendor in the response, the vendor name becomes an empty string rather than
        // null.
        model().setVendorName(dealListResponse.getVendor() == null ? "" : dealListResponse.getVendor().getName());
        if (dealListResponse.getRequestUris() != null) {
            RequestUrisVO requestUris = dealListResponse.getRequestUris();
            model().setSearchFilterUri(requestUris.getSearchFilter());
            model().setShareImage(requestUris.getShareImage());
            model().setShareScheme(requestUris.getShareScheme());
            model().setShareMobileWeb(requestUris.getShareMobileWeb());
            model().setShareWeb(requestUris.getShareWeb());
        } else {
            model().setSearchFilterUri("");
        }
        model().setFilterUpdated(false);
        SellerStoreFilterUtils.applyDealListFilters(model(), dealListResponse, isLoadMore);
        SellerStoreFilterUtils.updateFilterData(model(), dealListResponse);
        // Must be set before buildListItems runs below, because resolveSubViewType decides on
        // server-driven layouts from this list.
        model().setLayoutList(dealListResponse.getLayoutList());
        // Place checking defaults to on when extras are missing. Because of this, any value set
        // earlier by resetWithFlag is replaced by what the response says.
        model().setCheckedPlace(dealListResponse.getExtras() == null || !dealListResponse.getExtras().isNonFilterByShippingConsolidation());
        model().setApplySellerStoreV2(dealListResponse.getExtras() == null || dealListResponse.getExtras().isApplySellerStoreV2());
        // A first page empties both the model list and the subclass's items before the new
        // entities are added. A load-more adds to the existing list.
        if (!isLoadMore) {
            model().getListItems().clear();
            clearItems();
        }
        model().getListItems().addAll(buildListItems(dealListResponse, isLoadMore));
    }

    protected void updateDealView(boolean isLoadMore) {
        view().refreshHeader();
        view().setFilterLoadingStatus(FilterLoadingStatus.DONE);
        // The header is made visible only while a next page key remains, that is, while more pages
        // can be requested.
        view().setHeaderVisible(StringUtil.isNotEmpty(model().getNextPageKey()), 10);
        if (!isLoadMore) {
            // A first page with no items, or a search-result page reporting a total count below 1,
            // takes the no-result path and returns before the list is set on the view.
            if (CollectionUtil.isEmpty(model().getListItems()) ||
                    (SellerStorePageType.SELLER_STORE_SEARCH_RESULT.equals(model().getPageType()) && model().getTotalCount() < 1)) {
                view().moveToPage(model().getPageType(), model().getSearchKeyword());
                view().setViewMode(StringUtil.isEmpty(model().getSearchKeyword()) ? SearchViewMode.BEFORE_SEARCH :
                        SearchViewMode.SEARCH);
                view().showErrorMessage(model().getSearchKeyword());
                showNoResult();
                return;
            }
            view().showLoadingView();
        }

        // Shared by first pages that have items and by every load-more: the view gets the whole
        // model list, not only the new entities.
        view().hideFilterPanel();
        view().setItems(model().getListItems());
        view().setLoading(false);
        view().setViewMode(SearchViewMode.SEARCH);
        view().showErrorMessage(model().getSearchKeyword());
        notifyDataChanged();
    }

    /**
     * Returns only the entities of this response. appendItems is called first with the still-empty
     * list and the total count from the response.
     */
    private List<ListItemEntity> buildListItems(DealListVO result, boolean isLoadMore) {
        List<ListItemEntity> listItemEntities = new ArrayList<>();
        appendItems(listItemEntities, result.getTotalCount());
        if (CollectionUtil.isEmpty(result.getEntityList())) {
            return listItemEntities;
        }
        // Consecutive server-driven entities are collected and converted together
        List<ListItemEntity> entitiesInMixedView = new ArrayList<>();
        for (ListItemEntity entity : result.getEntityList()) {
            // Flushes the buffered server-driven run as soon as a different entity arrives, which
            // keeps the order. Example: entities A(server-driven), B(server-driven), C,
            // D(server-driven) become display(A,B), C, display(D).
            if (CollectionUtil.isNotEmpty(entitiesInMixedView) && SubViewType.SERVER_DRIVEN_LAYOUT != entity.getSubViewType()) {
                listItemEntities.addAll(ListItemEntityUtil.toDisplayItems(entitiesInMixedView, resolveSubViewType
                        (model().getSubViewType()), null, null));
                entitiesInMixedView.clear();
            }

            if (SubViewType.SERVER_DRIVEN_LAYOUT == entity.getSubViewType()) {
                entitiesInMixedView.add(entity);
                continue;
            }
            // Only entities outside a server-driven run get their async URL filled in from the
            // response's request URIs.
            AsyncPositionUtil.applyAsyncUrl(entity, result.getRequestUris());
            listItemEntities.add(entity);
        }

        // Converts a server-driven run that reaches the end of the entity list, since no later
        // entity triggered the flush inside the loop.
        if (CollectionUtil.isNotEmpty(entitiesInMixedView)) {
            listItemEntities.addAll(ListItemEntityUtil.toDisplayItems(entitiesInMixedView, resolveSubViewType(model().getSubViewType()),
                    null, null));
        }
        // On a first page, appendItems is called a second time, now with the built entities.
        if (!isLoadMore) {
            appendItems(listItemEntities, result.getTotalCount());
        }
        if (result.getTotalCount() < 1) {
            showItems(listItemEntities);
        }
        return listItemEntities;
    }

    /**
     * Depends on the search filter URI stored by the last deal response, so it is meaningful only
     * after a deal list has loaded.
     */
    void fetchOnlySearchFilter() {
        interactor.requestSearchFilter(model().getSearchFilterUri(), new NetworkModuleCallback<JsonOnlySearchFilter>() {

            @Override
            public void onSuccess(JsonOnlySearchFilter response) {
                if (isEmptyFilterResponse(response) || !"RET0000".equals(response.getrCode())) {
                    onError();
                    return;
                }

                OnlySearchFilterVO filter = response.getRdata();
                model().setFilterGroups(filter.getExtraFilters());
                // A preset filter is applied once and then cleared, so later filter reloads do not
                // select it again.
                if (StringUtil.isNotEmpty(model().getPresetFilter())) {
                    FilterUtil.applyPresetFilter(filter.getExtraFilters(), model().getPresetFilter());
                    model().setPresetFilter("");
                }

                SellerStoreFilterUtils.applyFilterSummary(model(), getFilterSummary());
                // The filter button is hidden when the response leaves no filter groups.
                model().getFilterHeader().setButtonHide(CollectionUtil.isEmpty(model().getFilterGroups()));
                FilterGroupVO sortGroup = FilterUtil.findFilterGroup(model().getFilterGroups(), FilterValueType.SORT_KEY);
                // Select the first sort option when none is selected
                if (FilterUtil.getSelectedFilter(sortGroup) == null) {
                    // If the sort group is missing or has no options, nothing is selected, and the
                    // header receives that group or null as it is.
                    if (sortGroup != null && CollectionUtil.isNotEmpty(sortGroup.getFilters())) {
                        sortGroup.getFilters().get(0).setSelected(true);
                    }
                }
                model().getFilterHeader().setSortFilterGroup(sortGroup);
                view().setFilterGroups(filter.getExtraFilters());
                notifyDataChanged();
            }

            @Override
            public void onError() {
                view().showRetryError();
            }
        });
    }

    /**
     * True for a null response, or for a RET0000 response whose extra filters are empty. A
     * non-RET0000 response is not counted as empty here; the caller rejects it by its code check
     * instead.
     */
    private boolean isEmptyFilterResponse(JsonOnlySearchFilter response) {
        return response == null ||
                ("RET0000".equals(response.getrCode()) && CollectionUtil.isEmpty(response.getRdata().getExtraFilters()));
    }

    void setSearchViewMode(SearchViewMode viewMode) {
        view().setViewMode(viewMode);
    }

    /**
     * The title follows the keyword in both cases. An empty keyword only refreshes the list with
     * no request, while a non-empty one restarts paging and fetches the first page.
     */
    void changeSearchKeyword(String keyword) {
        model().setSearchKeyword(keyword);
        setTitle(keyword);
        if (StringUtil.isEmpty(keyword)) {
            view().refreshList();
        } else {
            model().setNextPageKey(null);
            fetchDeals(false);
            view().showEmptyMessage(keyword);
        }
    }

    public void resetFilterView() {
        view().hideLoading();
    }

    /**
     * Marks the place filter as changed and stores the flag as the checked-place state, then
     * reloads from the first page. The deal response later overwrites checked-place from its
     * extras.
     */
    void resetWithFlag(boolean resetFilters) {
        model().setPlaceFilterChanged(true);
        model().setCheckedPlace(resetFilters);
        model().setNextPageKey(null);
        fetchDeals(false);
        view().setLoading(true);
    }

    /**
     * Resets paging so fetchDeals requests the first page, then shows the default keyword message
     * and the empty state.
     */
    void resetSearchState() {
        model().setNextPageKey(null);
        fetchDeals(false);
        view().setLoading(true);
        view().showErrorMessage(model().getDefaultKeyword());
        notifyDataChanged();
        showEmptyState();
    }

    /**
     * Requests filters, clears the current filter selection, then restarts the deal list from the
     * first page.
     */
    public void reloadAll() {
        fetchOnlySearchFilter();
        clearFilterGroup();
        resetSearchState();
        showRetryError();
    }

    public void retryLoad() {
        hideFilterPanel();
    }

    /**
     * Returns null for any position outside the model list instead of throwing, so callers must
     * handle null.
     */
    Object getListItem(int position) {
        if (CollectionUtil.isInvalidIndex(model().getListItems(), position)) {
            return null;
        }
        return model().getListItems().get(position);
    }

    /**
     * Both value type and name must match. Example: groups [SORT_KEY "Sort", another type "Brand"]
     * with a matching "Brand" group give index 1. A non-FilterGroupVO argument, no groups, or no
     * match all give -1.
     */
    void selectFilterGroup(Object object) {
        int idx = -1;
        List<FilterGroupVO> filterGroups = getFilterGroups();
        if (filterGroups == null || filterGroups.isEmpty()) {
            view().showFilterGroup(idx);
            return;
        }
        FilterGroupVO filterGroup = null;
        if (object instanceof FilterGroupVO) {
            filterGroup = (FilterGroupVO) object;
        }
        if (filterGroup != null) {
            for (int i = 0; i < filterGroups.size(); i++) {
                FilterGroupVO group = filterGroups.get(i);
                if (!group.getValueType().equals(filterGroup.getValueType())
                        || !group.getName().equals(filterGroup.getName())) {
                    continue;
                }
                idx = i;
                break;
            }
        }
        view().showFilterGroup(idx);
    }

    /**
     * The sort key built here is stored in the model and sent by buildRequestData. Paging is reset
     * so the sorted results start at the first page.
     */
    private void applySortFilter() {
        String sortValue = SellerStoreFilterUtils.buildSortKey(model().getFilterGroups(), model().getCategoryFilterGroup());
        model().setCurrentSortKey(sortValue);
        model().setNextPageKey(null);
        fetchDeals(false);
        view().setLoading(false);
    }

    /**
     * Despite its name, the local vendorItemId carries the outbound shipping place id. It is
     * passed only when the filter header and its checkbox exist and the box is checked; otherwise
     * it is null.
     */
    void showFilterPopup(View parentView) {
        String vendorItemId = model().getFilterHeader() == null || model().getFilterHeader().getCheckBox() == null
                || !model().getFilterHeader().getCheckBox().isChecked() ? null : model().getOutboundShippingPlaceId();
        view().navigateToPage(parentView, SellerStorePageType.SELLER_STORE_SEARCH_RESULT,
                model().getVendorId(), model().getVendorItemId(), vendorItemId, model().getSourceName(), model().getPresetFilter());
    }

    void clearFilterGroup() {
        // Only selection flags change. The groups themselves stay in the model.
        FilterUtil.clearSelection(model().getFilterGroups());
    }

    void updateSubView(SubViewType subViewType, ListItemEntity entity) {
        replaceSubViewItems(subViewType, entity);
    }

    /**
     * Does nothing for a null type or item, or when the model list is empty. Otherwise the whole
     * current list is converted to the target type.
     */
    void replaceSubViewItems(SubViewType targetType, ListItemEntity selectedItem) {
        if (targetType == null || selectedItem == null) {
            return;
        }
        if (!CollectionUtil.isNotEmpty(model().getListItems())) {
            return;
        }
        // The conversion reads the current model items, so it must run before the list is cleared
        // below. The target type becomes server-driven when the layout list defines a layout for
        // it.
        List<ListItemEntity> convertItems = ListItemEntityUtil.convertDisplayItems(model().getListItems(), resolveSubViewType(targetType), selectedItem, null,
                SellerStoreFilterUtils.extractLayoutInfo(model().getLayoutList()), targetType);
        // Recorded before the header's list view type and the filter groups are rebuilt, since
        // both derive from the model's sub view type.
        model().setSubViewType(targetType);
        model().getListItems().clear();
        model().getListItems().addAll(convertItems);
        model().getFilterHeader().setListViewType(SellerStoreFilterUtils.toListViewType(model().getSubViewType()));
        model().setFilterGroups(SellerStoreFilterUtils.buildFilterGroups(model()));
        notifyDataChanged();
        view().showLoadingView();
        view().refreshLayout();
    }

    void refreshFilterHeader() {
        view().updateFilterGroup(model().getVendorName(), model().getCategoryFilterGroup());
    }

    /**
     * ProductEntity opens product detail. ProductVitaminEntity stores its product id, vendor item
     * id and item id in the model before showing options. SellerCollectionEntity is only logged,
     * and any other type is ignored.
     */
    void logItemClick(ListItemEntity entity, View clickView) {
        if (entity instanceof ProductEntity) {
            final ProductEntity productEntity = (ProductEntity) entity;
            view().showProductDetail(productEntity);
            ComponentLogFacade.logClick(productEntity.getLoggingVO());
        } else if (entity instanceof ProductVitaminEntity) {
            ProductVitaminVO product = ((ProductVitaminEntity) entity).getProduct();
            model().setProductId(product.getId());
            model().setSelectedVendorItemId(product.getVendorItemId());
            model().setItemId(product.getItemId());
            view().showItemOptions(entity, clickView, getSourceName());
            ComponentLogFacade.logClick(new DisplayItemData(entity).getLoggingVO());
        } else if (entity instanceof SellerCollectionEntity) {
            ComponentLogFacade.logClick(((SellerCollectionEntity) entity).getLogging());
        }
    }

    void onItemClick(ListItemEntity listItemEntity, View clickView) {
        logItemClick(listItemEntity, clickView);
    }

    void onItemImpression(ListItemEntity listItemEntity, int position) {
        logImpressionRank(listItemEntity, position);
    }

    /**
     * A server-driven vitamin entity always replaces the server-driven index log with its rank. A
     * double-grid group looks only at its last child and replaces the log when that child's rank
     * is higher. Example: stored 7 and rank 9 replaces it, rank 5 keeps 7.
     */
    void logServerDrivenRank(ListItemEntity listItemEntity, int rank) {
        if (listItemEntity instanceof ProductVitaminEntity && SubViewType.SERVER_DRIVEN_LAYOUT == listItemEntity.getSubViewType()) {
            ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) listItemEntity;
            DisplayItemData displayData = new DisplayItemData(productVitaminEntity);
            model().setServerDrivenIndexLog(new SearchIndexLog(productVitaminEntity.getRank(), displayData.getLoggingVO()));
        } else if (listItemEntity instanceof MixedProductGroupEntity && SubViewType.DOUBLE_GRID == listItemEntity.getSubViewType()) {
            MixedProductGroupEntity doubleGridParentItem = (MixedProductGroupEntity) listItemEntity;
            if (CollectionUtil.isNotEmpty(doubleGridParentItem.getProductEntities())) {
                int size = doubleGridParentItem.getProductEntities().size();
                ListItemEntity last = doubleGridParentItem.getProductEntities().get(size - 1);
                if (last instanceof ProductVitaminEntity) {
                    // Relies on the model already holding a server-driven index log, since its
                    // index is read without a null check.
                    int maxRank = model().getServerDrivenIndexLog().getIndex();
                    ProductVitaminEntity lastDoubleGridEntity = (ProductVitaminEntity) last;
                    if (maxRank < lastDoubleGridEntity.getRank()) {
                        DisplayItemData displayData = new DisplayItemData((lastDoubleGridEntity));
                        model().setServerDrivenIndexLog(new SearchIndexLog(lastDoubleGridEntity.getRank(), displayData
                                .getLoggingVO()));
                    }
                }
            }
        }
    }

    /**
     * Keeps the highest impression rank seen per kind: BEST products, NONE products and collection
     * carousel items. Only a strictly higher rank replaces the stored log. Example: stored 4, an
     * incoming 4 is ignored and 6 replaces it. Other content types are not tracked.
     */
    void logImpressionRank(ListItemEntity listItemEntity, int position) {
        if (listItemEntity instanceof ProductVitaminEntity) {
            ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) listItemEntity;
            if (ProductContentType.BEST.name().equals(productVitaminEntity.getContentType())) {
                if (model().getBestProductIndexLog().getIndex() >= productVitaminEntity.getImpressionRank()) {
                    return;
                }
                model().setBestProductIndexLog(new SearchIndexLog(productVitaminEntity.getImpressionRank(),
                        productVitaminEntity.getLoggingVO()));
                return;
            }
            if (ProductContentType.NONE.name().equals(productVitaminEntity.getContentType())) {
                if (model().getProductIndexLog().getIndex() >= productVitaminEntity.getImpressionRank()) {
                    return;
                }
                model().setProductIndexLog(new SearchIndexLog(productVitaminEntity.getImpressionRank(),
                        productVitaminEntity.getLoggingVO()));
            }
        } else if (listItemEntity instanceof SellerCollectionEntity
                && SubViewType.SELLER_COLLECTION_CAROUSEL_ITEM == listItemEntity.getSubViewType()) {
            SellerCollectionEntity sellerCollectionEntity = (SellerCollectionEntity) listItemEntity;
            if (model().getCollectionIndexLog().getIndex() >= sellerCollectionEntity.getIndex()) {
                return;
            }
            model().setCollectionIndexLog(new SearchIndexLog(sellerCollectionEntity.getIndex(), listItemEntity.getLoggingVO()));
        }
    }

    void showFilterGroup(int defaultGroupIdx) {
        view().showFilterGroupsAt(defaultGroupIdx, getFilterGroups());
    }

    public void hideLoading() {
        view().showRetryView();
    }

    void resetList() {
        view().hideLoadingView();
        notifyDataChanged();
    }

    /**
     * Logs the share target together with the vendor id from the model.
     */
    public void logShareItemClick(String targetName) {
        LogHandler.logSchema(SspHomeShareItemClick.builder().vendorId(model().getVendorId()).targetName(targetName)
                .build());
    }

    /**
     * Builds the share payload from the model's vendor and share fields. The vendor name falls
     * back to an empty string when no vendor is set.
     */
    void shareSellerLink() {
        SellerLinkShareVO shareVO = new SellerLinkShareVO();
        shareVO.setVendorId(model().getVendorId());
        shareVO.setVendorName(model().getVendor() == null ? "" : model().getVendor().getName());
        shareVO.setOutboundShippingPlaceId(model().getOutboundShippingPlaceId());
        shareVO.setVendorItemId(model().getVendorItemId());
        shareVO.setImageUrl(model().getShareImageUrl());
        shareVO.setSchemeLink(model().getShareSchemeLink());
        shareVO.setMobileWebLink(model().getShareMobileWebLink());
        shareVO.setWebLink(model().getShareWebLink());
        ShareVO share = new ShareVOBuilder().createSellerShare(shareVO);
        view().showShareSheet(share);
    }

    /**
     * Returns an empty list for a zero or negative count. Otherwise it returns three segments:
     * prefix, formatted number, suffix. Example: 1234 yields the prefix string,
     * NumberUtil.formatNumber(1234) and the suffix, all with the same color and size, the middle
     * differing only in its boolean flag.
     */
    List<TextAttributeVO> buildCountAttributes(int totalCount) {
        if (totalCount <= 0) {
            return ListUtil.newArrayList();
        }
        List<TextAttributeVO> attributeEntities = ListUtil.newArrayList();
        TextAttributeVO countPrefix = new TextAttributeVO(
                resourceWrapper.getString(com.telvilia.mobile.domain.seller.R.string.scp_count_prefix),
                "#111111", false, 14);

        TextAttributeVO count = new TextAttributeVO(NumberUtil.formatNumber(totalCount), "#111111",
                true, 14);

        TextAttributeVO countSuffix = new TextAttributeVO(
                resourceWrapper.getString(com.telvilia.mobile.domain.seller.R.string.scp_header_counter),
                "#111111", false, 14);


        attributeEntities.add(countPrefix);
        attributeEntities.add(count);
        attributeEntities.add(countSuffix);
        return attributeEntities;
    }

    // Uses the server-driven layout when the layout list defines one for the given type
    private SubViewType resolveSubViewType(SubViewType displayType) {
        if (CollectionUtil.isEmpty(model().getLayoutList())) {
            return displayType;
        }
        // The first entry whose type equals displayType.value() and has layout info switches the
        // type to server-driven. An entry that matches but has null layout info is skipped, and
        // the search goes on.
        for (LayoutListVO layoutListEntity : model().getLayoutList()) {
            if (layoutListEntity.getType().equals(displayType.value()) && layoutListEntity.getLayoutInfo() != null) {
                displayType = SubViewType.SERVER_DRIVEN_LAYOUT;
                break;
            }
        }
        return displayType;
    }

    private List<FilterGroupVO> getFilterGroups() {
        return model().getFilterGroups();
    }

    /**
     * Names of the currently selected filters, applied to the model as the filter summary after a
     * filter load.
     */
    String getFilterSummary() {
        return FilterUtil.getSelectedFilterNames(model().getFilterGroups());
    }

    String getBundleProductTitle() {
        return resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.filter_seller_store_bundle_product);
    }

    public void loadFilterData() {
        // An absent category group is treated as an empty filter list, so categoryVO is then null.
        FilterVO categoryVO = FilterUtil.findSelectedFilter(model().getCategoryFilterGroup() == null ? ListUtil.newArrayList() : model().getCategoryFilterGroup().getFilters());
        if (categoryVO != null) {
            // The selected category becomes both the model's category id and the CATEGORY entry
            // that buildRequestData adds to the selected filters.
            model().setSelectedCategory(categoryVO);
            model().setCategoryId(categoryVO.getId());
        }
        fetchOnlySearchFilter();
        clearFilterGroup();
        view().setFilterGroups(model().getFilterGroups());
        // Builds the sort key and reloads the first page. onFilterChanged then receives the
        // category, which may be null.
        applySortFilter();
        onFilterChanged(categoryVO);
    }

    /**
     * The sub view type is saved by enum name, so it must be set when this runs.
     */
    public SellerStorePageSaveData createSaveData() {
        return new SellerStorePageSaveData(model().getSearchKeyword(), model().getSubViewType().name(),
                model().isCheckedPlace());
    }

    public void restoreSaveData(SellerStorePageSaveData savaData) {
        if (savaData == null) {
            return;
        }
        model().setSearchKeyword(savaData.getSearchKeyword());
        // The sort group is looked up again in the filter groups currently in the model rather
        // than restored from the saved data.
        model().getFilterHeader().setSortFilterGroup(FilterUtil.findFilterGroup(model().getFilterGroups(), FilterValueType.SORT_KEY));
        // valueOf throws IllegalArgumentException if the saved name no longer matches a
        // SubViewType constant.
        model().setSubViewType(SubViewType.valueOf(savaData.getSubViewType()));
        model().setCheckedPlace(savaData.isCheckedPlace());
    }

    /**
     * Sends each stored index log in a fixed order: best products, collections, products, then
     * server-driven items.
     */
    private void logByPass() {
        ByPassLogUtil.logSearchIndex(model().getBestProductIndexLog());

        ByPassLogUtil.logSearchIndex(model().getCollectionIndexLog());

        ByPassLogUtil.logSearchIndex(model().getProductIndexLog());

        ByPassLogUtil.logSearchIndex(model().getServerDrivenIndexLog());
    }

}
