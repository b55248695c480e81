/*
 * Runs a seller collection list screen. It keeps a SellerCollectionListPageModel that starts from
 * the constructor's title and link, asks the interactor for a first or next page of deals, and
 * turns each response's entities into list items. It then pushes those items and load states to
 * the attached SellerCollectionListPageView. Becoming visible starts latency timing and refreshes
 * the first page, and unbinding cancels the interactor. Item display callbacks record the
 * highest-position search index logs in the model, and flushBypassLogs later sends them.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.clp;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionGroupEntity;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderEntity;
import com.telvilia.mobile.domain.seller.sellermodel.clp.SellerCollectionListPageModel;
import com.telvilia.mobile.domain.seller.sellermodel.clp.SellerCollectionListPageRequestData;
import com.telvilia.mobile.domain.seller.util.ByPassLogUtil;
import com.telvilia.mobile.domain.seller.util.SearchIndexLog;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

public class SellerCollectionListPagePresenter extends MvpBasePresenterModel {
    /**
     * Sends every list request; unbindView cancels it.
     */
    private SellerCollectionListPageInteractor interactor;
    private ResourceWrapper resourceWrapper;
    /**
     * May be null; every use checks for null first, and its network logger, or null, goes with
     * each list request.
     */
    private SimpleLatencyLogger latencyLogger;

    @Override
    public void bindView(Object view) {
        // Any object that is not a SellerCollectionListPageView throws ClassCastException here.
        attachView((SellerCollectionListPageView) view);
    }

    @Override
    protected Object createModel() {
        // Hands back the model already installed by initModel instead of building a new one.
        return (Object) getSellerModel();
    }

    public SellerCollectionListPagePresenter(SellerCollectionListPageInteractor interactor,
                                             String title,
                                             String link,
                                             ResourceWrapper resourceWrapper,
                                             SimpleLatencyLogger latencyLogger) {
        this.interactor = interactor;
        this.resourceWrapper = resourceWrapper;
        this.latencyLogger = latencyLogger;

        // The title lands in the model's subtitle slot and the link in its imageUrl slot;
        // createRequestData later reads them as the request URI and the next-page key.
        initModel(title, link);
    }

    private void initModel(String title, String link){
        SellerCollectionListPageModel model = new SellerCollectionListPageModel();
        model.setSubtitle(title);
        model.setImageUrl(link);

        setModel(model);
    }

    public void attachView(SellerCollectionListPageView view) {
        super.bindView(view);
        // Content is shown as soon as the view binds, before any list data arrives.
        view.showContent();
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // After base unbinding, any request still running in the interactor is cancelled.
        if (interactor != null) {
            interactor.cancel();
        }
    }

    @Override
    protected void updateView() {
    }

    protected SellerCollectionListPageModel getSellerModel() {
        return (SellerCollectionListPageModel) model();
    }

    public void onVisibilityChanged(boolean isVisible) {
        // The latency timer starts before the refresh so that the request is timed; hiding does
        // nothing.
        if (isVisible) {
            startLatencyLogging();
            refreshList();
        }
    }

    public void onBypassVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            flushBypassLogs();
        }
    }

    public void onUnbindLogging() {
        stopLatencyLogging();
    }

    public void refreshList() {
        requestCollectionList(false);
    }

    /**
     * false loads the first page and replaces the list; true appends the next page. Only a
     * first-page request checks the error flag and shows LOADING.
     */
    public void requestCollectionList(final boolean nextPage) {
        if (!nextPage) {
            // onRocketFilterChanged clears this flag right before its own reload, so that reload
            // always gets through this guard.
            if (getSellerModel().isError()) {
                return;
            }
            ((SellerCollectionListPageView) view()).setLoadStatus(SellerListEmptyView.LoadStatus.LOADING, getSellerModel().isEmpty(), false);
        }

        // Returns null for a next-page request when no next-page key is stored, and that null goes
        // to the interactor unchanged.
        final SellerCollectionListPageRequestData data = createRequestData(nextPage);
        interactor.requestList(data, new NetworkModuleCallback<JsonDealList>() {
            @Override
            public void onSuccess(JsonDealList json) {
                // A null body, a code other than "RET0000", or a result with no entities all end
                // in the same onFailure handling.
                if (json == null) {
                    this.onFailure();
                } else if ("RET0000".equals(json.getrCode())) {
                    // If rdata is not a DealListVO, this cast throws ClassCastException.
                    DealListVO dealListResult = (DealListVO) json.getRdata();
                    if (dealListResult != null && !CollectionUtil.isEmpty(dealListResult.getEntityList())) {
                        // The model must be updated before renderView, since renderView reads only
                        // from the model.
                        SellerCollectionListPagePresenter.this.applyDealList(dealListResult, nextPage);
                        SellerCollectionListPagePresenter.this.renderView(nextPage);
                        SellerCollectionListPagePresenter.this.getSellerModel().setError(true);
                    } else {
                        this.onFailure();
                    }
                } else {
                    this.onFailure();
                }

            }

            @Override
            public void onFailure() {
                // Only a failed first page sets the FAIL_ONLY_REQUEST status, using the model's
                // current empty flag; load-more is turned off for both kinds of failure.
                if (!nextPage) {
                    ((SellerCollectionListPageView) SellerCollectionListPagePresenter.this.view()).setLoadStatus(SellerListEmptyView.LoadStatus.FAIL_ONLY_REQUEST, SellerCollectionListPagePresenter.this.getSellerModel().isEmpty(), false);
                }

                ((SellerCollectionListPageView) SellerCollectionListPagePresenter.this.view()).setLoadMoreEnabled(false);
            }
        }, this.latencyLogger == null ? null : this.latencyLogger.getNetworkLogger());
    }

    /**
     * The loading flag becomes true when no entity is a curation or list collection item, and the
     * empty flag becomes true when any group entity is present. For example, a page holding only a
     * group gives loading true and empty true, so renderView passes NO_DATA.
     */
    private void applyDealList(DealListVO dealListResult, boolean nextPage) {
        if (dealListResult == null) {
            this.setModel(new SellerCollectionListPageModel());
            getSellerModel().setLoading(true);
        } else {
            getSellerModel().setNextPageKey(dealListResult.getSearchId());
            getSellerModel().setTotalCount(dealListResult.getTotalCount());
            getSellerModel().setLinkUrl(dealListResult.getNextPageKey());
            getSellerModel().setLoading(SellerCollectionListPagePresenter.this.hasNoCollectionItems(dealListResult));
            getSellerModel().setEmpty(SellerCollectionListPagePresenter.this.hasGroupEntity(dealListResult));
            if (nextPage) {
                // Appending needs the item list left by an earlier first page.
                getSellerModel().getItemList().addAll(this.buildListItems(dealListResult));
            } else {
                // Only a first page replaces the title and list, works out the refreshing flag
                // from the new list, and logs the first exposure.
                getSellerModel().setTitle(dealListResult.getTitle());
                getSellerModel().setItemList(this.buildListItems(dealListResult));
                getSellerModel().setRefreshing(SellerCollectionListPagePresenter.this.isSimpleList());
                logInitialExposure();
            }

        }
    }

    /**
     * If the first item is a wide carousel group, its first entity goes to the header log at
     * position 0 and position moves to 1. The list item at that position then goes to
     * logSearchIndexByType. For example, [carousel{a}, b] gives a at 0 and b at 1.
     */
    private void logInitialExposure() {
        int position = 0;
        if (CollectionUtil.isNotEmpty(getSellerModel().getItemList()) && getSellerModel().getItemList().get(0) instanceof SellerCollectionGroupEntity
                && ((ListItemEntity) getSellerModel().getItemList().get(0)).getSubViewType() == SubViewType.SELLER_COLLECTION_WIDE_CAROUSEL) {
            SellerCollectionGroupEntity group = (SellerCollectionGroupEntity) getSellerModel().getItemList().get(0);
            if (CollectionUtil.isNotEmpty(group.getEntityList())) {
                logSearchIndexExposure(group.getEntityList().get(0), position);
                position++;
            }
        }
        if (CollectionUtil.isValidIndex(getSellerModel().getItemList(), position)) {
            logSearchIndexByType(getSellerModel().getItemList().get(position), position);

        }
    }

    // True when no collection group appears and there is at most one collection entry.
    private boolean isSimpleList() {
        int count = 0;

        for (ListItemEntity item : this.getSellerModel().getItemList()) {
            // Exits early once two entries have been counted; the final count <= 1 check covers a
            // list that ends right after its second entry.
            if (count > 1) {
                return false;
            }
            if (item instanceof SellerCollectionGroupEntity) {
                return false;
            }
            if (item instanceof SellerCollectionEntity) {
                count++;
            }
        }
        return count <= 1;
    }

    /**
     * True for an empty entity list, or when no SellerCollectionEntity has the curation or list
     * item view type; for example, a list holding only a header dummy gives true.
     */
    private boolean hasNoCollectionItems(DealListVO dealListResult) {
        if (CollectionUtil.isEmpty(dealListResult.getEntityList())) {
            return true;
        } else {
            for (ListItemEntity leafEntity : dealListResult.getEntityList()) {
                if (leafEntity instanceof SellerCollectionEntity) {
                    if (SubViewType.SELLER_COLLECTION_CURATION_ITEM == ((SellerCollectionEntity) leafEntity).getViewType() || SubViewType.SELLER_COLLECTION_LIST_ITEM == ((SellerCollectionEntity) leafEntity).getViewType()) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    /**
     * Returns true at the first SellerCollectionGroupEntity and false for an empty list.
     */
    private boolean hasGroupEntity(DealListVO dealListResult) {
        if (CollectionUtil.isEmpty(dealListResult.getEntityList())) {
            return false;
        } else {
            for (ListItemEntity leafEntity : dealListResult.getEntityList()) {
                if (leafEntity instanceof SellerCollectionGroupEntity) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Keeps response order. A header dummy is replaced by a new SellerListHeaderEntity,
     * LinkGroupEntity items are dropped, and every other entity is kept as the same object.
     */
    private List<ListItemEntity> buildListItems(DealListVO dealListResult) {
        List<ListItemEntity> itemList = new ArrayList<>();

        for (ListItemEntity leafEntity : dealListResult.getEntityList()) {
            if (leafEntity instanceof DummyEntity && SubViewType.SELLER_COLLECTION_HEADER == ((DummyEntity) leafEntity).getViewType()) {
                SellerListHeaderEntity headerEntity = new SellerListHeaderEntity();

                headerEntity.setTotalCount(buildCountAttributes(dealListResult.getTotalCount()));

                headerEntity.setFilter("");
                headerEntity.setDisplayRocketFilter(((DummyEntity) leafEntity).isDisplayRocketFilter());
                headerEntity.setViewType(SubViewType.IMAGE_ICON_TITLE);

                // Checked state and logging are copied only when the rocket filter is shown;
                // otherwise they keep SellerListHeaderEntity's defaults.
                if (headerEntity.isDisplayRocketFilter()) {
                    headerEntity.setCheckedRocket(((DummyEntity) leafEntity).isCheckedRocket());
                    headerEntity.setLogging(leafEntity.getLoggingVO());
                }
                itemList.add(headerEntity);
            } else if (!(leafEntity instanceof LinkGroupEntity)) {
                itemList.add(leafEntity);
            }
            // This is a separate check, not an else: groups already kept above are flagged too,
            // and since they are the same objects the flag shows in the list.
            if (leafEntity instanceof SellerCollectionGroupEntity) {
                ((SellerCollectionGroupEntity) leafEntity).setLoggingOutside(true);
            }
        }
        return itemList;
    }

    /**
     * Paging is armed with a threshold of 20 only while a next-page key is stored. Status becomes
     * NO_DATA when the loading flag is set, otherwise null. Load-more follows the inverse of the
     * refreshing flag.
     */
    private void renderView(boolean nextPage) {
        ((SellerCollectionListPageView) this.view()).setItems((this).getSellerModel().getItemList());
        if (!nextPage) {
            ((SellerCollectionListPageView) this.view()).clearItems();
        }
        ((SellerCollectionListPageView) this.view()).setNextPageTrigger(
                StringUtil.isNotEmpty(this.getSellerModel().getImageUrl()),
                20);

        ((SellerCollectionListPageView) this.view()).setLoadStatus(
                getSellerModel().isLoading() ? SellerListEmptyView.LoadStatus.NO_DATA : null,
                getSellerModel().isEmpty(),
                !getSellerModel().isRefreshing()
        );

        ((SellerCollectionListPageView) this.view()).setLoadMoreEnabled(!getSellerModel().isRefreshing());

        // A next page leaves the title as it was; a first page shows an empty string for a null or
        // empty title.
        if (nextPage) {
            return;
        }

        ((SellerCollectionListPageView) this.view()).setTitle(StringUtil.isEmpty(getSellerModel().getTitle()) ? "" : this.getSellerModel().getTitle());
    }

    private SellerCollectionListPageRequestData createRequestData(boolean nextPage) {
        // For example, nextPage true with an empty imageUrl gives null, and no request data is
        // built.
        if (nextPage && StringUtil.isEmpty(getSellerModel().getImageUrl())) {
            return null;
        } else {
            SellerCollectionListPageRequestData data = new SellerCollectionListPageRequestData();
            data.setRequestUri(getSellerModel().getSubtitle());

            if (nextPage) {
                data.setNextPageKey(getSellerModel().getImageUrl());
            }

            // The end-reached flag, set by onRocketFilterChanged, becomes the only-rocket filter
            // on every request.
            data.setOnlyRocket(this.getSellerModel().isEndReached());

            return data;
        }
    }

    public void scrollToTop() {
        ((SellerCollectionListPageView) view()).scrollToTop();
    }

    public void onRocketFilterChanged(SellerListHeaderEntity headerEntity) {
        // The header's display-filter flag is logged as "checkedRocket" only when the first click
        // schema has a mandatory map. That flag is then stored and the first page is reloaded.
        if (headerEntity.getLoggingVO() != null &&
                headerEntity.getLoggingVO().getLoggingBypass() != null &&
                CollectionUtil.isNotEmpty(headerEntity.getLoggingVO().getLoggingBypass().getClickSchemas()) &&
                headerEntity.getLoggingVO().getLoggingBypass().getClickSchemas().get(0).getMandatory() != null) {

            headerEntity.getLoggingVO().getLoggingBypass().getClickSchemas().get(0).
                    getMandatory().put("checkedRocket", headerEntity.isDisplayRocketFilter());
            ComponentLogFacade.sendLog(headerEntity.getLoggingVO());
        }
        getSellerModel().setEndReached(headerEntity.isDisplayRocketFilter());
        getSellerModel().setError(false);
        this.requestCollectionList(false);
    }

    public void onItemClicked(ListItemEntity itemEntity, int position) {
        if (!(itemEntity instanceof SellerCollectionEntity)) {
            return;
        }
        // Clicks on anything other than a SellerCollectionEntity are not logged.
        ComponentLogFacade.sendLog(((SellerCollectionEntity) itemEntity).getLogging());
    }

    public void onItemExposed(ListItemEntity itemEntity) {
        if (!(itemEntity instanceof SellerCollectionEntity)) {
            return;
        }
        LoggingVO loggingVO = ((SellerCollectionEntity) itemEntity).getLogging();
        if (loggingVO != null) {
            if (loggingVO.getLoggingBypass().getExposureSchema() != null &&
                    loggingVO.getLoggingBypass().getExposureSchema().getMandatory() != null) {
                // The current header search index log object goes into the exposure payload under
                // "searchIndex" before sending.
                loggingVO.getLoggingBypass().getExposureSchema().getMandatory().put("searchIndex", getSellerModel().getHeaderLog());
            }
        }
        ComponentLogFacade.sendLog(((SellerCollectionEntity) itemEntity).getLogging());
    }

    /**
     * Display callbacks feed the header log; onItemShown feeds the curation and list logs.
     */
    public void onItemDisplayed(ListItemEntity itemEntity, int position) {
        logSearchIndexExposure(itemEntity, position);
    }

    public boolean isComplexList() {
        return !this.isSimpleList();
    }

    /**
     * Builds three text parts in the same colour: prefix, formatted count in bold, and counter
     * suffix. A count of zero or below gives an empty list, so no count is shown.
     */
    private List<TextAttributeVO> buildCountAttributes(int totalCount) {
        if (totalCount <= 0) {
            return ListUtil.newArrayList();
        } else {
            List<TextAttributeVO> textAttributeVOS = ListUtil.newArrayList();
            textAttributeVOS.add(
                    new TextAttributeVO(
                            resourceWrapper.getString(R.string.scp_count_prefix),
                            "#111111",
                            false,
                            0));
            textAttributeVOS.add(
                    new TextAttributeVO(
                            NumberUtil.formatNumber(totalCount),
                            "#111111",
                            true,
                            0));
            textAttributeVOS.add(
                    new TextAttributeVO(
                            resourceWrapper.getString(R.string.scp_header_counter),
                            "#111111",
                            false,
                            0));
            return textAttributeVOS;
        }
    }

    public void onItemShown(ListItemEntity itemEntity, int position) {
        logSearchIndexByType(itemEntity, position);
    }

    /**
     * Replaces the header log only when the stored index is below the new position, so scrolling
     * back or an equal position never lowers it.
     */
    private void logSearchIndexExposure(ListItemEntity itemEntity, int position) {
        if (!(itemEntity instanceof SellerCollectionEntity)) {
            return;
        }
        if (getSellerModel().getHeaderLog().getIndex() < position) {
            getSellerModel().setHeaderLog(new SearchIndexLog(position, itemEntity.getLoggingVO()));
        }
    }

    /**
     * Curation items update the item log and list items update the footer log, each with the same
     * highest-position rule; other types are ignored.
     */
    private void logSearchIndexByType(ListItemEntity itemEntity, int position) {
        if (itemEntity instanceof SellerCollectionEntity) {
            if (SubViewType.SELLER_COLLECTION_CURATION_ITEM == itemEntity.getSubViewType() && getSellerModel().getItemLog().getIndex() < position) {
                getSellerModel().setItemLog(new SearchIndexLog(position, itemEntity.getLoggingVO()));
            } else if (SubViewType.SELLER_COLLECTION_LIST_ITEM == itemEntity.getSubViewType() && getSellerModel().getFooterLog().getIndex() < position) {
                getSellerModel().setFooterLog(new SearchIndexLog(position, itemEntity.getLoggingVO()));
            }
        }
    }

    /**
     * Sends all three logs each time and does not reset them here, so calling it again sends the
     * same logs.
     */
    public void flushBypassLogs() {
        ByPassLogUtil.sendSearchIndexLog(getSellerModel().getHeaderLog());
        ByPassLogUtil.sendSearchIndexLog(getSellerModel().getItemLog());
        ByPassLogUtil.sendSearchIndexLog(getSellerModel().getFooterLog());
    }

    public SimpleLatencyLogger getLatencyLogger() {
        return this.latencyLogger;
    }

    public void startLatencyLogging() {
        if (this.latencyLogger == null) {
            return;
        }
        this.latencyLogger.start();
    }

    /**
     * Called from onUnbindLogging; finishLatencyLogging is a separate step.
     */
    private void stopLatencyLogging() {
        if (this.latencyLogger == null) {
            return;
        }

        this.latencyLogger.stop();
    }

    public TtiLogger getTtiLogger() {
        // Returns null when no latency logger was given.
        return this.latencyLogger == null ? null : this.latencyLogger.getTtiLogger();
    }

    public void finishLatencyLogging() {
        if (this.latencyLogger == null) {
            return;
        }

        this.latencyLogger.finish();
    }
}
