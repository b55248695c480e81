/*
 * Drives a seller collection detail screen: it fetches deal list pages through the interactor,
 * folds each response into a SellerCollectionDetailPageModel and pushes title, collection header,
 * items, load status and paging to the bound view. loadPage sends a request built from the model.
 * Its callback either applies data through applyDealList then updateViewState, starting async
 * positions after later pages, or routes failures and server error codes to view states. The model
 * is the shared state, and several of its fields are reused to hold the search id, total count,
 * paging key, invalid-collection flag and furthest shown position. A SimpleLatencyLogger follows
 * the page lifecycle, while clicks, impressions and exposures go to LogHandler and
 * ComponentLogFacade.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.cdp;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderEntity;
import com.telvilia.mobile.domain.seller.log.LogHandler;
import com.telvilia.mobile.domain.seller.schema.CdpBackClick;
import com.telvilia.mobile.domain.seller.schema.CdpPageImpression;
import com.telvilia.mobile.domain.seller.schema.CdpPageView;
import com.telvilia.mobile.domain.seller.sellerdomain.asyncposition.AsyncPositionManager;
import com.telvilia.mobile.domain.seller.sellerdomain.asyncposition.AsyncPositionUtil;
import com.telvilia.mobile.domain.seller.sellermodel.cdp.SellerCollectionDetailPageModel;
import com.telvilia.mobile.domain.seller.sellermodel.cdp.SellerCollectionDetailPageRequestData;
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

public class SellerCollectionDetailPagePresenter extends MvpBasePresenterModel {
    private SellerCollectionDetailPageInteractor interactor;
    private AsyncPositionManager asyncPositionManager;
    private ResourceWrapper resourceWrapper;
    /**
     * Its network logger is passed with every detail request, and its TTI logger is tagged when
     * measuring starts.
     */
    private SimpleLatencyLogger latencyLogger;

    /**
     * Routes the generic bind through onViewBound so initView runs on every bind; the cast throws
     * ClassCastException if the view is not a SellerCollectionDetailPageView.
     */
    @Override
    public void bindView(Object view) {
        onViewBound((SellerCollectionDetailPageView) view);
    }

    @Override
    protected Object createModel() {
        return getDetailModel();
    }

    public SellerCollectionDetailPagePresenter(String linkUrl, String vendorId, String title, String collectionId,
                                               SellerCollectionDetailPageInteractor interactor, AsyncPositionManager asyncPositionManager, final ResourceWrapper resourceWrapper, final SimpleLatencyLogger latencyLogger) {
        this.interactor = interactor;
        this.asyncPositionManager = asyncPositionManager;
        this.resourceWrapper = resourceWrapper;
        this.latencyLogger = latencyLogger;
        initModel(linkUrl, vendorId, title, collectionId);
    }

    /**
     * Stores the arguments under shifted model fields: linkUrl goes to imageUrl (shown as the
     * title), vendorId to linkUrl (sent and logged as collectionId), title to description (sent
     * and logged as vendorId) and collectionId to title (sent as request URI). Every later reader
     * depends on this mapping.
     */
    private void initModel(String linkUrl, String vendorId, String title, String collectionId) {
        SellerCollectionDetailPageModel model = new SellerCollectionDetailPageModel();
        model.setImageUrl(linkUrl);
        model.setLinkUrl(vendorId);
        model.setDescription(title);
        model.setTitle(collectionId);

        setModel(model);
    }

    public void onViewBound(SellerCollectionDetailPageView view) {
        super.bindView(view);
        view.initView();
    }

    @Override
    public void unbindView() {
        super.unbindView();

        // Cancels the interactor's work after the base class detaches the view; the null check
        // lets a presenter built without an interactor still unbind.
        if (interactor != null) {
            interactor.cancel();
        }
    }

    @Override
    protected void updateView() {
        ((SellerCollectionDetailPageView) view()).showTitle(((SellerCollectionDetailPageModel) model()).getImageUrl());
    }

    protected SellerCollectionDetailPageModel getDetailModel() {
        return (SellerCollectionDetailPageModel) model();
    }

    public void startLatencyMeasure() {
        startTtiLogging();
    }

    public void onRenderComplete() {
        markLatencyRendered();
    }

    public void loadFirstPage() {
        loadPage(false);
    }

    /**
     * Logs an impression and a page view with the same ids; searchId is the model's nextPageKey,
     * which holds the search id of the last applied page, so before any load it carries whatever a
     * fresh model holds.
     */
    public void logPageImpression() {
        LogHandler.logSchema(CdpPageImpression.builder()
                .collectionId(((SellerCollectionDetailPageModel) model()).getLinkUrl())
                .vendorId(((SellerCollectionDetailPageModel) model()).getDescription())
                .searchId(((SellerCollectionDetailPageModel) model()).getNextPageKey())
                .build());
        LogHandler.logSchema(CdpPageView.builder()
                .collectionId(((SellerCollectionDetailPageModel) model()).getLinkUrl())
                .vendorId(((SellerCollectionDetailPageModel) model()).getDescription())
                .searchId(((SellerCollectionDetailPageModel) model()).getNextPageKey())
                .build());
    }

    public void onCurrentItemShown() {
        logCurrentItemExposure();
    }

    public void onStopTracking() {
        stopLatencyMeasure();
    }

    public void logBackClick() {
        LogHandler.logSchema(CdpBackClick.builder().collectionId(((SellerCollectionDetailPageModel) model()).getLinkUrl()).build());
    }

    /**
     * First-page loads show LOADING and report failures on the view; next-page loads stay silent
     * on failure and append to the current list instead of replacing it.
     */
    public void loadPage(final boolean nextPage) {
        if (!nextPage) {
            ((SellerCollectionDetailPageView) view()).showLoadStatus(SellerListEmptyView.LoadStatus.LOADING);
        }

        // The request comes from buildRequestData, which returns null for a next page when no
        // paging key is stored.
        interactor.requestDetail(buildRequestData(nextPage), new NetworkModuleCallback<JsonDealList>() {
            @Override
            public void onSuccess(JsonDealList response) {
                if (response == null) {
                    onFail();
                } else if ("RET0000".equals(response.getrCode())) {
                    DealListVO data = response.getRdata();

                    // An empty entity list counts as a failure, so a successful response with no
                    // entities shows FAIL_ONLY_REQUEST on a first load.
                    if (data == null || CollectionUtil.isEmpty(data.getEntityList())) {
                        onFail();
                    } else {
                        // applyDealList must run first because updateViewState reads the loading
                        // flag, paging key and item list it writes.
                        applyDealList(data, nextPage);
                        updateViewState(nextPage);
                        if (nextPage) {
                            // Here async positions start over the whole accumulated list only
                            // after a next page; onPageResumed also starts them.
                            loadAsyncPositions();
                        }
                    }
                } else if ("RET4003".equals(response.getrCode())
                        || "RET4004".equals(response.getrCode())
                        || "RET4005".equals(response.getrCode())) {
                    // Data Exception
                    handleErrorCode(response.getrCode(), response.getrMessage());
                } else {
                    onFail();
                }
            }

            @Override
            public void onFail() {
                // Only a first-page failure reaches the view, so the list stays as it was when a
                // later page fails.
                if (!nextPage) {
                    ((SellerCollectionDetailPageView) view()).showLoadStatus(SellerListEmptyView.LoadStatus.FAIL_ONLY_REQUEST);
                }
            }
        }, latencyLogger.getNetworkLogger());

    }

    /**
     * Hands the current item list to the manager, whose listener pushes the updated items straight
     * to the view.
     */
    private void loadAsyncPositions() {
        asyncPositionManager.start(getDetailModel().getItemList(), new AsyncPositionManager.ViewListener() {
            @Override
            public void onItemsLoaded(final List<ListItemEntity> items) {
                ((SellerCollectionDetailPageView) view()).showItems(items);
            }
        });
    }

    /**
     * Copies paging state out of the response before building items, because buildListItems reads
     * pageNumber and the loading flag. For a null list it replaces the model with a fresh one
     * flagged as loading.
     */
    private void applyDealList(DealListVO dealList, boolean nextPage) {
        if (dealList == null) {
            setModel(new SellerCollectionDetailPageModel());
            getDetailModel().setLoading(true);
            return;
        }
        // nextPageKey keeps the search id, pageNumber the total count and subtitle the key for the
        // following page; an empty subtitle later disables paging and makes next-page requests
        // null.
        getDetailModel().setNextPageKey(dealList.getSearchId());
        getDetailModel().setPageNumber(dealList.getTotalCount());
        getDetailModel().setSubtitle(dealList.getNextPageKey());
        // The loading flag is true when any SellerCollectionEntity in the page reports invalid; it
        // makes updateViewState show NO_DATA.
        getDetailModel().setLoading(hasInvalidEntity(dealList.getEntityList()));
        if (nextPage) {
            // Next pages get their async URLs applied in bulk and are appended as-is, without the
            // first-entity skip or header replacement used for first pages.
            AsyncPositionUtil.applyAsyncUrls(dealList.getEntityList(), dealList.getRequestUris());
            getDetailModel().getItemList().addAll(dealList.getEntityList());
        } else {
            // On a first page the leading entity, when it is a SellerCollectionEntity, supplies
            // the displayed title and the collection shown above the list.
            if(CollectionUtil.isNotEmpty(dealList.getEntityList())
                    && dealList.getEntityList().get(0) instanceof SellerCollectionEntity) {
                SellerCollectionEntity collectionEntity = (SellerCollectionEntity) dealList.getEntityList().get(0);
                getDetailModel().setImageUrl(collectionEntity.getTitle());
                getDetailModel().setCollectionEntity(collectionEntity);
            }
            getDetailModel().setItemList(buildListItems(dealList));
        }
    }

    /**
     * Returns true as soon as one collection entity reports isInvalid; other entity types are
     * ignored and an empty list gives false.
     */
    private boolean hasInvalidEntity(List<ListItemEntity> entities) {
        for (ListItemEntity item : entities) {
            if (item instanceof SellerCollectionEntity && ((SellerCollectionEntity)item).isInvalid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the first entity, which applyDealList treats as the collection, and copies the rest.
     * For entities [collection, header dummy, groupA, groupB] with total count 30 and no invalid
     * collection, the result is [count header, groupA, groupB]; with total count 0 the dummy stays
     * in place with its async URL applied.
     */
    private List<ListItemEntity> buildListItems(final DealListVO dealList) {
        final int listCount = CollectionUtil.size(dealList.getEntityList());
        // Zero or one entity leaves nothing beyond the collection, so an empty list is returned.
        if (listCount <= 1) {
            return ListUtil.newArrayList();
        }
        final List<ListItemEntity> resultList = new ArrayList<>();
        final List<ListItemEntity> subList = dealList.getEntityList().subList(1, listCount);
        for (ListItemEntity item : subList) {
            // The SELLER_COLLECTION_HEADER placeholder becomes a SIMPLE_TITLE header with the
            // count and rank filter text only when a positive total count is known and the loading
            // flag is off.
            if (item instanceof DummyEntity && SubViewType.SELLER_COLLECTION_HEADER == ((DummyEntity)item).getViewType()
                    && getDetailModel().getPageNumber() > 0 && !getDetailModel().isLoading()) {
                final SellerListHeaderEntity headerEntity = new SellerListHeaderEntity();
                headerEntity.setTotalCount(buildCountAttributes(dealList.getTotalCount()));
                headerEntity.setFilter(resourceWrapper.getString(com.telvilia.mobile.domain.seller.R.string
                        .seller_collection_header_filter_rank));
                headerEntity.setViewType(SubViewType.SIMPLE_TITLE);
                resultList.add(headerEntity);
            } else {
                AsyncPositionUtil.applyAsyncUrl(item, dealList.getRequestUris());
                resultList.add(item);
            }
        }
        return resultList;
    }

    /**
     * Pushes list state for both first and next pages; only first pages go on to refresh the
     * title, collection header and the collection's impression log.
     */
    private void updateViewState(final boolean nextPage) {
        ((SellerCollectionDetailPageView) view()).setEmptyVisible(getDetailModel().isLoading());
        // NO_DATA is shown when the loading flag is set or the list holds no
        // MixedProductGroupEntity, so a list of only headers and banners counts as empty.
        if (getDetailModel().isLoading() || isWithoutMixedGroup(getDetailModel().getItemList())) {
            ((SellerCollectionDetailPageView) view()).showLoadStatus(SellerListEmptyView.LoadStatus.NO_DATA);
        } else {
            ((SellerCollectionDetailPageView) view()).showLoadStatus(null);
            ((SellerCollectionDetailPageView) view()).showItems(getDetailModel().getItemList());
        }
        ((SellerCollectionDetailPageView) view()).setPagingEnabled(StringUtil.isNotEmpty(getDetailModel().getSubtitle()), 10);
        // Paging was just enabled only while a next-page key exists, with 10 as the last-item
        // offset; next pages stop here so the title, collection and its impression are handled
        // once per first page.
        if (nextPage) {
            return;
        }
        ((SellerCollectionDetailPageView) view()).showTitle(StringUtil.isEmpty(getDetailModel().getImageUrl()) ? "" : getDetailModel
                        ().getImageUrl());
        ((SellerCollectionDetailPageView) view()).showCollection(getDetailModel().getCollectionEntity());
        if (getDetailModel().getCollectionEntity() != null && getDetailModel().getCollectionEntity().getLoggingVO() != null) {
            ComponentLogFacade.logImpression(getDetailModel().getCollectionEntity().getLoggingVO());
        }
    }

    /**
     * Returns true when no item is a MixedProductGroupEntity, including for an empty list.
     */
    private boolean isWithoutMixedGroup(List<ListItemEntity> itemList) {
        for (ListItemEntity item : itemList) {
            if (item instanceof MixedProductGroupEntity) {
                return false;
            }
        }
        return true;
    }

    /**
     * The next-page key is added only for next pages, and a next page without a stored key yields
     * null instead of a request.
     */
    private SellerCollectionDetailPageRequestData buildRequestData(boolean nextPage) {
        if (nextPage && StringUtil.isEmpty(getDetailModel().getSubtitle())) {
            return null;
        }
        SellerCollectionDetailPageRequestData requestData = new SellerCollectionDetailPageRequestData();
        requestData.setRequestUri(getDetailModel().getTitle());
        requestData.setCollectionId(getDetailModel().getLinkUrl());
        requestData.setVendorId(getDetailModel().getDescription());
        if (nextPage) {
            requestData.setNextPageKey(getDetailModel().getSubtitle());
        }
        return requestData;
    }

    /**
     * RET4003 shows the empty view, RET4004 the error view, and RET4005 a message then the adult
     * dialog, using the server message or a local fallback string when it is empty; any other code
     * shows FAIL.
     */
    private void handleErrorCode(String rCode, String errorMsg) {
        if ("RET4003".equals(rCode)) {
            showEmptyState();
        } else if ("RET4004".equals(rCode)) {
            showErrorState();
        } else if ("RET4005".equals(rCode)) {
            if (StringUtil.isEmpty(errorMsg)) {
                ((SellerCollectionDetailPageView) view()).showErrorMessage(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_adult_message02));
            } else {
                ((SellerCollectionDetailPageView) view()).showErrorMessage(errorMsg);
            }
            ((SellerCollectionDetailPageView) view()).showAdultDialog();
        } else {
            ((SellerCollectionDetailPageView) view()).showLoadStatus(SellerListEmptyView.LoadStatus.FAIL);
        }
    }

    public void showEmptyState() {
        ((SellerCollectionDetailPageView) view()).showEmptyView();
    }

    public void showErrorState() {
        ((SellerCollectionDetailPageView) view()).showErrorView();
    }

    /**
     * Does nothing until a first page has supplied a collection entity; otherwise logs the click
     * when logging data exists and shows the collection as a header.
     */
    public void showDisplayBanner() {
        if (getDetailModel().getCollectionEntity() == null) {
            return;
        }

        if (getDetailModel().getCollectionEntity().getLoggingVO() != null) {
            ComponentLogFacade.logClick(getDetailModel().getCollectionEntity().getLoggingVO());
        }
        ((SellerCollectionDetailPageView) view()).showHeader(getDetailModel().getCollectionEntity());
    }

    /**
     * Ignores entities without a product; the click is logged before the view opens the item with
     * the shared transition view.
     */
    public void onVitaminClicked(final ProductVitaminEntity entity, final View transitView) {
        if (entity == null || entity.getProduct() == null) {
            return;
        }
        logVitamin(entity);
        ((SellerCollectionDetailPageView) view()).showVitaminItem(entity, transitView);
    }

    /**
     * Logs the click unconditionally and opens the banner URL only when it is non-empty.
     */
    public void onBannerClicked(final BannerEntity bannerEntity) {
        ComponentLogFacade.logClick(bannerEntity.getLoggingVO());

        if (StringUtil.isNotEmpty(bannerEntity.getUrl())) {
            ((SellerCollectionDetailPageView) view()).openUrl(bannerEntity.getUrl());
        }
    }

    public void hideProgress() {
        ((SellerCollectionDetailPageView) view()).hideLoading();
    }

    /**
     * Builds three same-colored segments for the header count: prefix text, the formatted count
     * flagged true in the third argument, and suffix text. Zero or negative counts give an empty
     * list.
     */
    private List<TextAttributeVO> buildCountAttributes(final int totalCount) {
        if(totalCount <= 0){
            return ListUtil.newArrayList();
        }

        final ArrayList<TextAttributeVO> resultList = ListUtil.newArrayList();
        // Masks off the alpha byte and prints six hex digits, so a color int 0xFF112233 becomes
        // "#112233".
        final String colorCode =  String.format("#%06X", (0xFFFFFF & resourceWrapper.getColor(com.telvilia.mobile.commonui.R
                .color.black_111111)));
        final TextAttributeVO prefix = new TextAttributeVO(resourceWrapper.getString(com.telvilia.mobile.domain.seller.R.string
                .scp_count_prefix), colorCode, false, Integer.valueOf(0));
        final TextAttributeVO count = new TextAttributeVO(NumberUtil.format((long)totalCount), colorCode, true, Integer.valueOf(0));
        final TextAttributeVO suffix = new TextAttributeVO(resourceWrapper.getString(com.telvilia.mobile.domain.seller.R.string
                .scp_header_counter), colorCode, false, Integer.valueOf(0));

        resultList.add(prefix);
        resultList.add(count);
        resultList.add(suffix);

        return resultList;
    }

    /**
     * Starts the latency logger first, then tags its TTI logger with page and type attributes when
     * one exists.
     */
    public void startTtiLogging() {
        latencyLogger.start();
        final TtiLogger ttiLogger = latencyLogger.getTtiLogger();
        if (ttiLogger == null) {
            return;
        }

        ttiLogger.addAttribute("page", "SELLER_CDP");
        ttiLogger.addAttribute("type", "cdp");
    }

    public SimpleLatencyLogger getLatencyLogger() {
        return latencyLogger;
    }

    private void markLatencyRendered() {
        latencyLogger.markRendered();
    }

    private void stopLatencyMeasure() {
        latencyLogger.stop();
    }

    public TtiLogger getTtiLogger() {
        return latencyLogger.getTtiLogger();
    }

    /**
     * Resumes latency measurement and restarts async position loading over the items already in
     * the model.
     */
    public void onPageResumed() {
        latencyLogger.resume();
        loadAsyncPositions();
    }

    /**
     * Records in the model's totalCount the highest position at which a MixedProductGroupEntity
     * has been shown; logCurrentItemExposure reads that index. A LIST_BANNER impression is logged
     * from the model's item at that position, not the passed entity, and only when the index is
     * valid.
     */
    public void onItemShown(final ListItemEntity entity, final int position) {
        if (entity instanceof MixedProductGroupEntity) {
            getDetailModel().setTotalCount(Math.max(getDetailModel().getTotalCount(), position));
        }
        if (entity instanceof BannerEntity) {
            if (SubViewType.LIST_BANNER == entity.getSubViewType()
                    && CollectionUtil.isValidIndex(getDetailModel().getItemList(), position)
                    && getDetailModel().getItemList().get(position).getLoggingVO() != null) {
                ComponentLogFacade.logImpression(
                        getDetailModel().getItemList().get(position).getLoggingVO());
            }
        }
    }

    /**
     * Logs exposure for the item at the furthest shown group position. For a
     * MixedProductGroupEntity it prefers the product at index 1, falls back to index 0, and
     * returns when neither is a ProductVitaminEntity; other item types and out-of-range indexes
     * log nothing.
     */
    private void logCurrentItemExposure() {
        if (CollectionUtil.isInvalidIndex(getDetailModel().getItemList(), getDetailModel().getTotalCount())) {
            return;
        }
        ListItemEntity itemEntity = getDetailModel().getItemList().get(getDetailModel().getTotalCount());
        if (itemEntity instanceof MixedProductGroupEntity) {
            MixedProductGroupEntity entity = (MixedProductGroupEntity) itemEntity;
            ProductVitaminEntity productEntity;
            if (CollectionUtil.isValidIndex(entity.getEntityList(), 1)
                    && entity.getEntityList().get(1) instanceof ProductVitaminEntity) {
                productEntity = (ProductVitaminEntity) entity.getEntityList().get(1);
            } else if (CollectionUtil.isNotEmpty(entity.getEntityList())
                    && entity.getEntityList().get(0) instanceof ProductVitaminEntity) {
                productEntity = (ProductVitaminEntity) entity.getEntityList().get(0);
            } else {
                return;
            }
            final DisplayItemData displayItemData = new DisplayItemData(productEntity);
            if (displayItemData.getLoggingVO() != null
                    && displayItemData.getLoggingVO().getLoggingBypass() != null) {
                final LoggingVO loggingVO = displayItemData.getLoggingVO();

                // When the exposure schema has a mandatory map, the product's search index and the
                // page's search id (held in nextPageKey) are written into it before logging.
                if (loggingVO.getLoggingBypass().getExposureSchema() != null
                        && loggingVO.getLoggingBypass().getExposureSchema().getMandatory() != null) {
                    loggingVO.getLoggingBypass().getExposureSchema().getMandatory().put(
                            "searchIndex", NumberUtil.toInt(displayItemData.getSearchIndex()));
                    loggingVO.getLoggingBypass().getExposureSchema().getMandatory().put(
                            "searchId", getDetailModel().getNextPageKey());
                }
            }
            // Exposure is logged whether or not the bypass fields were present.
            ComponentLogFacade.logExposure(displayItemData.getLoggingVO());
        }
    }

    /**
     * Logs a click only when the product yields logging data.
     */
    private void logVitamin(final ProductVitaminEntity entity) {
        final DisplayItemData displayItemData = new DisplayItemData(entity);
        if (displayItemData.getLoggingVO() != null) {
            ComponentLogFacade.logClick(displayItemData.getLoggingVO());
        }
    }
}
