/*
 * Specialises the seller store page presenter for the in-store search results page. Most hooks
 * either send a search-specific log event built from the model's seller id, search id and keyword,
 * or drive the view directly. setLoadingVisible refetches deals and shows the keyword as a toast,
 * and appendItems swaps the list header placeholder for the model's header entity. State is read
 * from the shared model() and commands go out through view().
 */
package com.telvilia.mobile.domain.seller.store.v2.domain;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.log.LogHandler;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageModel;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchBackClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchEmptyImpression;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchPageView;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspSearchSearchClick;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

public class SellerStoreSearchPresenter extends SellerStorePagePresenter {

    public SellerStoreSearchPresenter(SellerStorePageType type, String sellerId, String storeId, String categoryId,
                                      String subCategoryId, String order, String listType, String keyword,
                                      SellerStorePageInteractor interactor, ResourceWrapper resourceWrapper,
                                      SimpleLatencyLogger simpleLatencyLogger) {
        super(type, sellerId, storeId, categoryId, subCategoryId, order, listType, keyword, interactor,
                resourceWrapper, simpleLatencyLogger);
    }

    /**
     * Builds the source tag from the referrer, substituting "none" when it is empty: referrer
     * "home" yields "home_sellerstore", and an empty referrer yields "none_sellerstore".
     */
    @Override
    String getSourceName() {
        return StringUtil.defaultIfEmpty(model().getReferrer(), "none")
                .concat("_").concat("sellerstore");
    }

    @Override
    void setTitle(String keyword) {
        LogHandler.send(SspSearchSearchClick.builder()
                .sellerId(model().getSellerId())
                .searchId(model().getSearchId())
                .keyword(model().getKeyword())
                .build());
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Only a non-empty model keyword triggers work: deals are fetched with false and the
        // keyword is shown as a toast; with an empty or null keyword nothing happens.
        if (StringUtil.isNotEmpty(model().getKeyword())) {
            fetchDeals(false);
            view().showToast(model().getKeyword());
        }
    }

    @Override
    protected void updateDealView(boolean enableDealView) {
        super.updateDealView(enableDealView);
    }

    @Override
    void showItems(List<ListItemEntity> items) {
    }

    @Override
    void showListView() {
        // Logged as the search page view event; no keyword is attached here, unlike the click and
        // empty impression events.
        LogHandler.send(SspSearchPageView.builder()
                .sellerId(model().getSellerId())
                .searchId(model().getSearchId())
                .build());
    }

    @Override
    void showNoResult() {
        LogHandler.send(SspSearchEmptyImpression.builder()
                .sellerId(model().getSellerId())
                .searchId(model().getSearchId())
                .keyword(model().getKeyword())
                .build());
    }

    @Override
    void showRetryError() {
    }

    @Override
    public void onFailure() {
        LogHandler.send(SspSearchBackClick.builder()
                .sellerId(model().getSellerId())
                .build());
    }

    @Override
    public void loadFirstPage() {

    }

    @Override
    public SimpleLatencyLogger getLatencyLogger() {
        return null;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDataReload() {

    }

    @Override
    public TtiLogger getTtiLogger() {
        return null;
    }

    @Override
    protected void onRestoreState() {

    }

    @Override
    void appendItems(List<ListItemEntity> items, int viewMode) {
        // Scans for the first DummyEntity whose sub-view type is LIST_HEADER and replaces it in
        // place with the model's shared header entity, so the list size stays the same; the return
        // after set leaves any later placeholders as they are, and a list with no placeholder is
        // untouched.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ListItemEntity item = items.get(i);
            if (!(item instanceof DummyEntity) || SubViewType.LIST_HEADER != item.getSubViewType()) {
                continue;
            }
            SellerListHeaderFilterEntity header = model().getHeaderFilterEntity();
            // The header is restyled as a store filter header with its buttons hidden, and its
            // total count is built from the model's total count.
            header.setViewType(SubViewType.SELLER_STORE_FILTER_HEADER);
            header.setButtonHide(true);
            header.setTotalCount(buildCountAttributes(model().getTotalCount()));
            items.set(i, header);
            return;
        }
    }

    @Override
    public void notifyDataChanged() {

    }

    @Override
    void onFilterChanged(FilterVO filterVO) {

    }

    @Override
    public void scrollToPosition(int offset) {
        // 8 is View.GONE, so scrolling hides the top bar on the search page.
        view().setTopBarVisibility(8);
    }

    @Override
    void clearItems() {

    }

    @Override
    void hideFilterPanel() {

    }

    @Override
    protected void showEmptyState() {

    }
}
