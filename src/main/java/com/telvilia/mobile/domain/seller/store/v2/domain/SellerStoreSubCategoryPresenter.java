/*
 * Specialises the seller store page presenter for a seller's sub-category listing with filters.
 * Loading pushes filter groups and fetches deals. updateDealView then either fetches the search
 * filter or refreshes the filter header, and finishes with notifyDataChanged, which sends the view
 * a trimmed copy of the header. appendItems turns the list header placeholder into a full filter
 * header whose buttons carry their own log payloads, and several hooks only send sub-category log
 * events. The shared latency logger is started in loadFirstPage and marked by the resume, reload
 * and restore hooks.
 */
package com.telvilia.mobile.domain.seller.store.v2.domain;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.dto.ClickableVO;
import com.telvilia.mobile.domain.seller.dto.SellerFilterEmptyEntity;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.log.LogHandler;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageModel;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubBackClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubCategoryClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubCategoryItemClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubCategoryItemCloseClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubEmptyImpression;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubFilterButtonClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubFilterItemClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubFilterResetClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubListTypeClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubPageView;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSubSortClick;
import com.telvilia.mobile.domain.seller.store.v2.util.SellerStoreFilterUtils;
import com.telvilia.mobile.domain.seller.store.v2.util.SellerStoreUtils;
import com.telvilia.mobile.domain.seller.util.ByPassLogUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

public class SellerStoreSubCategoryPresenter extends SellerStorePagePresenter {

    public SellerStoreSubCategoryPresenter(SellerStorePageType type, String sellerId, String storeId, String categoryId,
                                           String subCategoryId, String order, String listType, String keyword,
                                           SellerStorePageInteractor interactor, ResourceWrapper resourceWrapper,
                                           SimpleLatencyLogger simpleLatencyLogger) {
        super(type, sellerId, storeId, categoryId, subCategoryId, order, listType, keyword, interactor,
                resourceWrapper, simpleLatencyLogger);
    }

    @Override
    String getSourceName() {
        // A fixed tag; unlike the search page, it does not depend on the referrer.
        return "sellerstore_sub";
    }

    @Override
    void setTitle(String keyword) {
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Filter groups are pushed to the view only when visible is true, but deals are fetched on
        // every call.
        if (visible) {
            view().setFilterGroups(model().getFilterGroups());
        }
        fetchDeals(false);
    }

    @Override
    protected void updateDealView(boolean enableDealView) {
        super.updateDealView(enableDealView);
        // When the deal view is off, sub-view items are rebuilt from the current list view type
        // and the first list item, or from null when the model has no items, so an empty list
        // never reaches get(0).
        if (!enableDealView) {
            replaceSubViewItems(model().getListViewType(),
                    CollectionUtil.isEmpty(model().getListItems()) ? null : model().getListItems().get(0));
        }
        // With no filter groups yet, only the search filter is fetched and the header is not
        // refreshed here; otherwise the header filter is updated from the model and the bundle
        // product title, then pushed to the view.
        if (CollectionUtil.isEmpty(model().getFilterGroups())) {
            fetchOnlySearchFilter();
        } else {
            SellerStoreFilterUtils.updateHeaderFilter(model(), getBundleProductTitle());
            view().updateHeader(model().getHeaderFilterEntity());
        }
        // Filter loading status and the trimmed header are sent on both paths, with
        // notifyDataChanged last.
        view().setFilterLoadingStatus(model().getFilterLoadingStatus());
        notifyDataChanged();
    }

    @Override
    void showItems(List<ListItemEntity> items) {
        // Appends a no-data entity to the caller's list instead of showing items, then logs the
        // empty impression through showNoResult.
        SellerFilterEmptyEntity emptyEntity = new SellerFilterEmptyEntity();
        emptyEntity.setViewType(SubViewType.SELLER_FILTER_NO_DATA);
        StyleVO style = new StyleVO();
        // The view gets the new StyleVO before it is set on the entity, and the entity keeps that
        // same object.
        view().applyStyle(style);
        emptyEntity.setStyle(style);
        // The message combines the selected filters with the category name, using an empty string
        // when the model has no category.
        emptyEntity.setMessage(SellerStoreUtils.getFilterEmptyMessage(resourceWrapper,
                FilterUtil.getSelectedFilters(model().getFilterGroups(), true),
                model().getCategory() == null ? "" : model().getCategory().getName()));
        items.add(emptyEntity);
        showNoResult();
    }

    @Override
    void showListView() {
        LogHandler.send(SspSubPageView.builder()
                .categoryId(model().getCategoryId())
                .sellerId(model().getSellerId())
                .build());
    }

    @Override
    void showNoResult() {
        // The selected filter is looked up only in the category filter group; with no group or no
        // selection, the id and name are logged as empty strings.
        FilterVO filter = model().getCategoryFilterGroup() != null ?
                FilterUtil.findSelectedFilter(model().getCategoryFilterGroup().getFilters()) : null;
        LogHandler.send(SspSubEmptyImpression.builder()
                .sellerId(model().getSellerId())
                .categoryId(model().getCategoryId())
                .filterId(filter == null ? "" : filter.getId())
                .filterName(filter == null ? "" : filter.getName())
                .build());
    }

    @Override
    void showRetryError() {
        LogHandler.send(SspSubFilterResetClick.builder()
                .sellerId(model().getSellerId())
                .categoryId(model().getCategoryId())
                .build());
    }

    @Override
    public void onFailure() {
        LogHandler.send(SspSubBackClick.builder()
                .sellerId(model().getSellerId())
                .categoryId(model().getCategoryId())
                .build());
    }

    @Override
    public void loadFirstPage() {
        // The latency logger is started before its TTI logger is read; when no TTI logger exists,
        // the page and type attributes are skipped, but the timing has already started.
        latencyLogger.start();
        TtiLogger logger = latencyLogger.getTtiLogger();
        if (logger == null) {
            return;
        }
        logger.addAttribute("page", "SELLER_STORE_SUB");
        logger.addAttribute("type", "list");
    }

    @Override
    public SimpleLatencyLogger getLatencyLogger() {
        return this.latencyLogger;
    }

    @Override
    protected void onResumeData() {
        // Marks network start; onDataReload marks its end and onRestoreState marks render end, so
        // the measured spans depend on when the caller invokes these three hooks.
        this.latencyLogger.markNetworkStart();
    }

    @Override
    protected void onDataReload() {
        this.latencyLogger.markNetworkEnd();
    }

    @Override
    public TtiLogger getTtiLogger() {
        return this.latencyLogger.getTtiLogger();
    }

    @Override
    protected void onRestoreState() {
        this.latencyLogger.markRenderEnd();
    }

    @Override
    void appendItems(List<ListItemEntity> items, int viewType) {
        // Only the first DummyEntity with sub-view type LIST_HEADER is replaced, in place, by the
        // model's shared header entity; the list length is unchanged, and a list without such a
        // placeholder is untouched.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ListItemEntity item = items.get(i);
            if (!(item instanceof DummyEntity) || SubViewType.LIST_HEADER != item.getSubViewType()) {
                continue;
            }
            SellerListHeaderFilterEntity header = model().getHeaderFilterEntity();
            header.setViewType(SubViewType.SELLER_STORE_FILTER_HEADER);
            // The category title is clickable only when both a category filter group and a
            // selected category exist; otherwise it is cleared.
            header.setCategoryTitle(model().getCategoryFilterGroup() != null && model().getSelectedCategory() != null ? new ClickableVO(model().getSelectedCategory().getName(), categoryLogging(), null) : null);
            header.setCheckBox(null);
            header.setTotalCount(buildCountAttributes(viewType));
            // The filter, sort and list type buttons each carry their own log payload built from
            // the seller and category id; the filter button's flag is true when any filter is
            // selected.
            LoggingVO logging = ByPassLogUtil.toLoggingVO(SspSubFilterButtonClick.builder()
                    .sellerId(model().getSellerId())
                    .categoryId(model().getCategoryId())
                    .build());
            header.setFilterButton(new ClickableVO("", CollectionUtil.isNotEmpty(FilterUtil.getSelectedFilters(model().getFilterGroups(), true)), logging, null));
            logging = ByPassLogUtil.toLoggingVO(SspSubSortClick.builder()
                    .sellerId(model().getSellerId())
                    .categoryId(model().getCategoryId())
                    .build());
            header.setSortButton(new ClickableVO("", logging, null));
            logging = ByPassLogUtil.toLoggingVO(SspSubListTypeClick.builder()
                    .sellerId(model().getSellerId())
                    .categoryId(model().getCategoryId())
                    .build());
            header.setListTypeButton(new ClickableVO("", logging, null));
            // Buttons are hidden when there are no filter groups, and the list view type falls
            // back to DOUBLE_GRID when the model has none.
            header.setButtonHide(CollectionUtil.isEmpty(model().getFilterGroups()));
            header.setListViewType(model().getListViewType() == null ? SubViewType.DOUBLE_GRID : model().getListViewType());
            // Logging moves from the replaced placeholder to the header.
            header.setLogging(item.getLoggingVO());
            items.set(i, header);
            return;
        }
    }

    private LoggingVO categoryLogging() {
        return ByPassLogUtil.toLoggingVO(SspSubCategoryClick.builder()
                .sellerId(model().getSellerId())
                .categoryId(model().getCategoryId())
                .build());
    }

    @Override
    public void notifyDataChanged() {
        // Builds a new header rather than reusing the model's, copying only the category title,
        // filter button and button-hide flag; a null model header leaves the first two null and
        // the buttons shown. The count, sort group, sort button and list type button are cleared,
        // and the bottom line is hidden.
        SellerListHeaderFilterEntity header = new SellerListHeaderFilterEntity();
        header.setViewType(SubViewType.SELLER_STORE_FILTER_HEADER);
        header.setCategoryTitle(model().getHeaderFilterEntity() == null ? null : model().getHeaderFilterEntity().getCategoryTitle());
        header.setCheckBox(null);
        header.setFilterButton(model().getHeaderFilterEntity() == null ? null : model().getHeaderFilterEntity().getFilterButton());
        header.setButtonHide(model().getHeaderFilterEntity() == null ? false : model().getHeaderFilterEntity().isButtonHide());
        header.setTotalCount(null);
        header.setSortFilterGroup(null);
        header.setSortButton(null);
        header.setListTypeButton(null);
        header.setBottomLineHide(true);
        view().updateHeader(header);
    }

    @Override
    void onFilterChanged(FilterVO filterVO) {
        // filterVO is dereferenced for its id and name, so it must not be null.
        LogHandler.send(SspSubCategoryItemClick.builder()
                .sellerId(model().getSellerId())
                .categoryId(model().getCategoryId())
                .filterId(filterVO.getId())
                .filterName(filterVO.getName())
                .build());
    }

    @Override
    public void scrollToPosition(int offset) {
        // 0 is View.VISIBLE, so the sub-category page shows its top bar on scroll.
        view().setTopBarVisibility(0);
    }

    @Override
    void clearItems() {

    }

    @Override
    void hideFilterPanel() {
        // A missing category group is replaced by an empty list before the lookup; with no
        // selected filter, the log carries an empty id and name.
        FilterVO filter = FilterUtil.findSelectedFilter(model().getCategoryFilterGroup() == null ? ListUtil.emptyList() :
                model().getCategoryFilterGroup().getFilters());
        LogHandler.send(SspSubCategoryItemCloseClick.builder()
                .sellerId(model().getSellerId())
                .categoryId(model().getCategoryId())
                .filterId(filter == null ? "" : filter.getId())
                .filterName(filter == null ? "" : filter.getName())
                .build());

    }

    @Override
    protected void showEmptyState() {
        LogHandler.send(SspSubFilterItemClick.builder()
                .sellerId(model().getSellerId())
                .categoryId(model().getCategoryId())
                .filterSummary(getFilterSummary())
                .build());
    }
}
