/*
 * Drives a travel gateway page, which is either the home gateway or a category gateway depending
 * on the model's search condition. The model is built from the intent data, and the presenter
 * requests the layout list through the list interactor. The interactor then calls back onListLoad
 * or onListLoadNext, which merge the response into the model's list, pagination and search wizards
 * and push the result to the view. Async placeholder items are filled in later through the async
 * interactor, which replaces or removes them by position. Clicks, page views and latency are
 * reported through the travel logger, the tracking logger and the latency logger, all keyed by the
 * model's tracking id and log data.
 */
package com.telvilia.mobile.domain.travel.gateway.presenter;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelAsyncContainerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCarouselListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDoubleGridListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelHorizontalCategoryListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecommendationProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRollingBannerListItem;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardContainerVO;
import com.telvilia.mobile.domain.travel.dto.gateway.source.TravelGatewayPageIntentData;
import com.telvilia.mobile.domain.travel.foundation.TravelMvpBasePresenter;
import com.telvilia.mobile.domain.travel.foundation.TravelMvpPresenter;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewayContentsModel;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.view.TravelGatewayPageView;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelGatewayPageBaseVO;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelImageItemVO;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelRecommendationProductItemVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;
import com.telvilia.mobile.domain.travel.monitoring.logger.TravelListTrackingLogger;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelAsyncContainerResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelAsyncContainerVO;
import com.telvilia.mobile.domain.travel.tlp.interactor.ListDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelEntityContainerVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListItemWrapperVO;
import com.telvilia.mobile.domain.travel.util.AvailabilityStatusHolder;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.LumberjackSender;
import com.telvilia.mobile.domain.travel.widget.async.data.TravelAsyncContainerRequestData;
import com.telvilia.mobile.domain.travel.widget.async.model.interactor.TravelAsyncContainerInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts both as the page presenter and as the callback the list interactor reports to, so every
 * load result re-enters through the onList and onNetwork methods below.
 */
public class TravelGatewayPagePresenter extends TravelMvpBasePresenter<TravelGatewayPageView, TravelGatewayContentsModel> implements ListDataLoadInteractor.Callback<TravelGatewayPageBaseVO>, TravelMvpPresenter<TravelGatewayPageView> {
    private final TravelGatewayPageIntentData intentData;
    private final ListDataLoadInteractor listLoadInteractor;
    private final TravelAsyncContainerInteractor asyncContainerInteractor;
    private final ResourceWrapper resourceWrapper;
    private final TravelLogger travelLogger;
    private final SimpleLatencyLogger latencyLogger;
    /**
     * Source of the latest availability status per product type, compared against the model's own
     * status on every resume.
     */
    private AvailabilityStatusHolder availabilityStatusHolder;
    private ProductListIntentDispatcher productListIntentDispatcher;
    private TravelListTrackingLogger listTrackingLogger;

    public TravelGatewayPagePresenter(TravelGatewayPageIntentData data,
                                      ListDataLoadInteractor listDataLoadInteractor,
                                      TravelAsyncContainerInteractor asyncContainerInteractor,
                                      ResourceWrapper resourceWrapper,
                                      TravelLogger travelLogger,
                                      SimpleLatencyLogger latencyLogger,
                                      AvailabilityStatusHolder availabilityStatusHolder,
                                      ProductListIntentDispatcher productListIntentDispatcher,
                                      TravelListTrackingLogger listTrackingLogger) {
        this.intentData = data;
        this.listLoadInteractor = listDataLoadInteractor;
        this.asyncContainerInteractor = asyncContainerInteractor;
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        this.latencyLogger = latencyLogger;
        this.availabilityStatusHolder = availabilityStatusHolder;
        this.productListIntentDispatcher = productListIntentDispatcher;
        this.listTrackingLogger = listTrackingLogger;
    }

    public void startLatencyOnStop() {
        latencyLogger.startOnStop();
    }

    /**
     * Sends the page-view log first, then may trigger a full reload if the stored availability
     * status changed while the screen was away.
     */
    public void onScreenResumed() {
        logView();
        refreshAvailabilityStatus();
    }

    public void showLoadingCursor() {
        getView().showCursor();
    }

    public void startLatencyOnViewCreated() {
        latencyLogger.startOnViewCreated();
    }

    public void submitLatency() {
        latencyLogger.submit();
    }

    public void logOnPause() {
        listTrackingLogger.doImpressionTracking();
    }

    /**
     * Folds the search header as soon as a view is attached; refreshAvailabilityStatus unfolds it
     * again when it forces a reload.
     */
    @Override
    public void bindView(TravelGatewayPageView view) {
        super.bindView(view);
        foldHeader();
    }

    /**
     * Reports failure to the view, and any exception thrown while doing so is only logged so the
     * interactor callback never throws.
     */
    @Override
    public void onListError() {
        try {
            getView().dataResult(false);
        } catch (Exception e) {
            (new InternalLogImpl()).log(getClass(), e);
        }

    }

    @Override
    public void onListStart() {
    }

    @Override
    public void onListCancel() {
    }

    @Override
    public void onNetworkError(String rCode, String msg) {
        try {
            getView().dataResult(false);
        } catch (Exception e) {
            (new InternalLogImpl()).log(getClass(), e);
        }
    }

    /**
     * Ignores the change unless the category, its item and the item's keyword are all present, so
     * the model and view only ever receive a usable keyword.
     */
    public void changeDestination2(TravelChannelKeywordCategory param) {
        if (param == null) {
            return;
        }

        if (param.getItem() == null) {
            return;
        }

        if (StringUtil.isEmpty(param.getItem().getKeyword())) {
            return;
        }

        getModel().setChannelKeywordCategory(param);
        getView().changeDestination(param);
    }

    /**
     * saveInstance writes only status data and log info, so the search condition read here is
     * whatever create() left in it, replaced by a fresh one when null so the getters below can be
     * called.
     */
    @Override
    public void restoreInstance(TravelBundleWrapper wrapper) {
        TravelGatewayPageIntentData intentData = wrapper.getSerializable(TravelGatewayPageIntentData.class);

        if (intentData == null) {
            return;
        }

        if (intentData.getTravelSearchCondition() == null) {
            intentData.setTravelSearchCondition(TravelSearchCondition.create());
        }

        getModel().setAvailabilityStatus(intentData.getStatusData());
        // The model keyword is taken from the condition's category id, and the tracking id from
        // its link code.
        getModel().setKeyword(intentData.getTravelSearchCondition().getCategoryId());
        getModel().setTrackingId(intentData.getTravelSearchCondition().getLinkCode());
        getModel().setLogDataInfo(intentData.getLogDataInfo());
    }

    /**
     * Without intent data the model stays empty: no status, search condition, log data or tracking
     * id.
     */
    @Override
    protected TravelGatewayContentsModel createModel() {
        TravelGatewayContentsModel model = new TravelGatewayContentsModel();

        if (intentData == null) {
            return model;
        }

        model.setAvailabilityStatus(intentData.getStatusData());
        model.setSearchCondition(TravelGatewaySearchCondition.from(intentData.getTravelSearchCondition()));
        model.setLogDataInfo(intentData.getLogDataInfo());

        // The tracking id is only set when a search condition came with the intent, while from()
        // above is called with the condition even when it is null.
        if (intentData.getTravelSearchCondition() != null) {
            model.setTrackingId(intentData.getTravelSearchCondition().getLinkCode());
        }

        return model;
    }

    @Override
    public void saveInstance(TravelBundleWrapper wrapper) {
        TravelGatewayPageIntentData intentData = TravelGatewayPageIntentData.create();
        intentData.setStatusData(getModel().getAvailabilityStatus());
        intentData.setLogDataInfo(getModel().getLogDataInfo());

        wrapper.setSerializable(intentData);
    }

    /**
     * Only marks the header folded in the model; the view picks this up through
     * updateSearchWizards on the next first-page load.
     */
    private void foldHeader() {
        if (getModel().getSearchCondition() != null) {
            getModel().getSearchCondition().setIsFolded(true);
        }
    }

    /**
     * Empty when there is no pagination, when the first page reports a total count of zero, or
     * when the merged list is empty; any one of these shows the no-hit view.
     */
    private boolean isEmptyResult() {
        return getModel().getPagination() == null ||
                (getModel().getPagination().isFirstPage() && getModel().getPagination().isTotalCountZero()) ||
                CollectionUtil.isEmpty(getModel().getList());
    }

    protected void updateView() {
        applyLoadedData(false);
    }

    /**
     * A first page also refreshes the search wizards, falling back to an empty container so the
     * view never receives null, and shows the cursor; a next page only touches pagination and the
     * list.
     */
    private void applyLoadedData(boolean isNextPage) {
        getView().dataResult(true);
        getView().updatePagination(getModel().getPagination());

        if (!isNextPage) {
            getView().updateSearchWizards(getModel().getSearchWizardContainer() == null ? new TravelSearchWizardContainerVO() : getModel().getSearchWizardContainer(), getModel().getSearchCondition());
            getView().showCursor();
        }

        refreshListView(isNextPage);
        updateGoldenTripButton();
    }

    /**
     * A next page was appended to the same list object in mergeEntityContainer, so notifying is
     * enough; a first page hands the new list to the view and scrolls back to the top.
     */
    private void refreshListView(boolean isNextPage) {
        if (isEmptyResult()) {
            getView().showNoHitResultView(isGatewayHome2(), getModel().getNoResultMessage());
        } else {
            getView().hideNoHitResultView();
        }

        if (isNextPage) {
            getView().notifyDataSetChanged();
        } else {
            getView().updateList(getModel().getList());
            getView().moveScrollToTop();
        }
    }

    /**
     * The golden trip button is shown only when the response carried one and the stored expire
     * time has passed; onGoldenTripClose moves that time to the next UTC midnight.
     */
    private void updateGoldenTripButton() {
        if (getModel().getEtcVO() != null && getModel().getEtcVO().getGoldenTripButton() != null && TravelSharedPref.isGoldenTripExpired()) {
            getView().updateGoldenTrip(getModel().getEtcVO().getGoldenTripButton());
        }
    }

    /**
     * When the response has no entity container, nothing in the model changes, and onListLoad
     * still redraws the view from the previous state.
     */
    private void mergeEntityContainer(TravelGatewayPageBaseVO vo, boolean isNextPage) {
        TravelEntityContainerVO entityContainer = vo.getEntityContainer();

        if (entityContainer == null) {
            return;
        }

        boolean isTabCategory = hasMultipleSearchWizards(vo);

        getModel().setEtcVO(vo.getEtc());
        // A tab category keeps the server's container; otherwise the flat wizard list is wrapped
        // in a new container, so the model always holds a container after a merge.
        getModel().setSearchWizardContainer(isTabCategory ? vo.getSearchWizardContainer() : new TravelSearchWizardContainerVO(vo.getSearchWizards(), ""));

        getModel().setPagination(entityContainer.getPagination());

        // Next pages are appended to the existing list, so items already on screen keep their
        // positions; a first page replaces the list after marking small banners.
        if (isNextPage) {
            getModel().getList().addAll(entityContainer.getEntityList());
        } else {
            getModel().setList(markSmallBanners(entityContainer.getEntityList(), isTabCategory));
        }
    }

    /**
     * True only when the etc block flags a tab category and the container holds more than one
     * wizard; for example, two wizards give true and one gives false.
     */
    private boolean hasMultipleSearchWizards(TravelGatewayPageBaseVO vo) {
        if (vo.getEtc() != null && vo.getEtc().isTabCategory() && vo.getSearchWizardContainer() != null) {
            return CollectionUtil.size(vo.getSearchWizardContainer().getSearchWizards()) > 1;
        }

        return false;
    }

    /**
     * Always requests page 1, and only this first-page request carries the latency logger's
     * interceptors.
     */
    public void loadData() {
        listLoadInteractor.loadData(getLayoutUrl(), buildRequestParams(false), this, this.latencyLogger.getLoggerInterceptorList());
    }

    public void reload() {
        loadData();
    }

    /**
     * Does nothing without pagination or when the server reported no further page.
     */
    public void loadNextPage() {
        if (getModel().getPagination() == null || !getModel().getPagination().isHasNext()) {
            return;
        }

        listLoadInteractor.loadNextData(getLayoutUrl(), buildRequestParams(true), this);
        // Clearing hasNext right after the request blocks a second request for the same page while
        // this one is in flight; the next response's pagination sets it again.
        getModel().getPagination().setHasNext(false);
    }

    /**
     * The item must be a TravelAsyncContainerListItem, since it is cast without a check; its link
     * and queries form the request.
     */
    public void loadAsyncContainer(final TravelListItemWrapper asyncItem, final int position) {
        if (asyncItem == null) {
            return;
        }

        TravelAsyncContainerRequestData requestData = new TravelAsyncContainerRequestData();
        TravelAsyncContainerListItem asyncContainerListItem = (TravelAsyncContainerListItem) asyncItem;
        requestData.setLink(asyncContainerListItem.getLink());
        requestData.setQueries(asyncContainerListItem.getQueries());

        // The position is captured when the request is made, and both outcomes check it against
        // the current list bounds before touching the list.
        asyncContainerInteractor.loadAsync(requestData, new NetworkModuleCallback<JsonTravelAsyncContainerResponse>() {
            @Override
            public void onDataLoad(JsonTravelAsyncContainerResponse jsonTravelAsyncContainerResponse) {
                // A response that fails validation is handled exactly like a network error, so the
                // placeholder is removed rather than left on screen.
                if (!isValidResponse(jsonTravelAsyncContainerResponse)) {
                    onLoadError();
                    return;
                }

                // Logging runs before the replacement and swallows its own exceptions, so a
                // logging failure cannot stop the placeholder from being replaced.
                logRecommendations(((TravelAsyncContainerVO) jsonTravelAsyncContainerResponse.getRdata()).getEntityContainer());
                replaceItem(position, ((TravelAsyncContainerVO) jsonTravelAsyncContainerResponse.getRdata()).getEntityContainer());
            }

            @Override
            public void onLoadError() {
                removeEntityAt(position);
            }

            // Valid only when rdata is present, its entity container is non-empty and the result
            // code is exactly "RET0000"; any other code counts as an error.
            private boolean isValidResponse(JsonTravelAsyncContainerResponse jsonTravelAsyncContainerResponse) {
                if (jsonTravelAsyncContainerResponse == null || jsonTravelAsyncContainerResponse.getRdata() == null
                        || CollectionUtil.isEmpty(((TravelAsyncContainerVO) jsonTravelAsyncContainerResponse.getRdata()).getEntityContainer())) {
                    return false;
                }

                return "RET0000".equals(jsonTravelAsyncContainerResponse.getrCode());
            }
        });
    }

    /**
     * Without log data nothing is sent, even though the tracking id may be set; isTop picks the
     * top or bottom back-click target.
     */
    public void trackBackClick(boolean isTop) {
        if (getModel().getLogDataInfo() == null) {
            return;
        }

        if (isTop) {
            sendEvent(createEventSender().gatewayLinkCode(getModel().getTrackingId()).logLabel(getModel().getLogDataInfo().getLogLabel()), SchemaModelTarget.TRAVEL_TOP_BACK_CLICK_ELEMENT);
        } else {
            sendEvent(createEventSender().gatewayLinkCode(getModel().getTrackingId()).logLabel(getModel().getLogDataInfo().getLogLabel()), SchemaModelTarget.TRAVEL_BOTTOM_BACK_CLICK_ELEMENT);
        }
    }

    /**
     * The click log is sent before the view handles navigation, using the same entity, position
     * and data.
     */
    public void onItemClick(ListItemEntity.ItemEvent event, View view, TravelListItemWrapper entity, int position, Object data) {
        dispatchItemClick(entity, position, data);
        getView().clickItem(event, view, entity, data, null, getModel().getLogDataInfo());
    }

    /**
     * Each list item type is paired with the payload type it expects; a mismatched payload is
     * silently not logged, except rolling banners, which log from the entity itself.
     */
    private void dispatchItemClick(TravelListItemWrapper entity, int position, Object data) {
        if (entity instanceof TravelRecommendationProductListItem) {
            if (data instanceof TravelRecommendationProductItemVO) {
                sendRecommendationClick((TravelRecommendationProductItemVO) data);
            }
        } else if (entity instanceof TravelHorizontalCategoryListItem) {
            if (data instanceof TravelImageItemVO) {
                sendCategoryClick((TravelImageItemVO) data);
            }
        } else if (entity instanceof TravelRollingBannerListItem) {
            sendRollingBannerClick((TravelRollingBannerListItem)entity, position);
        } else if (entity instanceof TravelDoubleGridListItem) {
            if (data instanceof TravelImageItemVO) {
                sendMerchandisingClick((TravelImageItemVO) data, position);
            }
        }
    }

    /**
     * The no-result message carries the button scheme; without that message the click is ignored.
     */
    public void onButtonSchemeClick() {
        if (getModel().getNoResultMessage() == null) {
            return;
        }

        getView().parseToSchemeHandler(getModel().getNoResultMessage().getButtonScheme());
    }

    public void onGoldenTripSchemeClick(String scheme) {
        sendGoldenTripClick(Feature.GOLDEN_TRIP_BUTTON);
        getView().parseToSchemeHandler(scheme);
    }

    /**
     * Closing stores the next UTC midnight as the expire time, so updateGoldenTripButton keeps the
     * button hidden until then.
     */
    public void onGoldenTripClose() {
        sendGoldenTripClick(Feature.CLOSE);
        TravelSharedPref.setGoldenTripExpireTime(getTomorrowMillis());
    }

    public void scrollToTop() {
        getView().moveScrollToTop();
    }

    public void hideLoadingCursor() {
        getView().hideCursor();
    }

    /**
     * First-page result: merge with replacement, redraw, then submit latency, so latency is
     * measured up to the first full render.
     */
    @Override
    public void onListLoad(TravelGatewayPageBaseVO vo) {
        if (vo == null) {
            return;
        }

        try {
            mergeEntityContainer(vo, false);
            updateView();
            submitLatency();
        } catch (Exception e) {
            (new InternalLogImpl()).log(getClass(), e);
        }
    }

    /**
     * Next-page result: merge by appending and redraw without resetting scroll; latency is not
     * submitted again.
     */
    @Override
    public void onListLoadNext(TravelGatewayPageBaseVO vo) {
        if (vo == null) {
            return;
        }

        try {
            mergeEntityContainer(vo, true);
            applyLoadedData(true);
        } catch (Exception e) {
            (new InternalLogImpl()).log(getClass(), e);
        }
    }

    /**
     * Pending work on both interactors is cancelled before the base class unbinds the view, so it
     * happens while the view is still attached.
     */
    @Override
    public void unbindView() {
        if (asyncContainerInteractor != null) {
            asyncContainerInteractor.cancel();
        }

        if (listLoadInteractor != null) {
            listLoadInteractor.cancel();
        }

        super.unbindView();
    }

    public TitleBarStyle getTitleBarStyle() {
        return TitleBarStyle.WHITE_GNB_BACK_TITLE;
    }

    /**
     * The latency logger is initialised before its TTI logger is read; when none is available, no
     * page attribute is set.
     */
    public void logTtiPage() {
        latencyLogger.initLatencyLogger();

        TtiLogger ttiLogger = latencyLogger.getTtiLogger();

        if (ttiLogger == null) {
            return;
        }

        // getLogLabel2 returns "" when there is no log data, but the label itself may still be
        // null, so it is checked again here.
        ttiLogger.putAttribute("page", getLogLabel2() == null ? "" : getLogLabel2());
    }

    /**
     * The search rank is cleared on the shared log data before sending, so a page view never
     * carries a rank left over from an earlier event.
     */
    private void logView() {
        LumberjackSender.PageNameType pageNameType = resolvePageNameType();
        TravelLogDataInfo logDataInfo = getModel().getLogDataInfo();

        if (logDataInfo != null) {
            logDataInfo.setSearchRank("");
        }

        // The view id comes from the home or category target depending on isGatewayHome2, matching
        // the page name type resolved above.
        travelLogger.view(resourceWrapper.getString(isGatewayHome2() ? Target.TRAVEL_HOME_GATEWAY.getViewId() : Target.TRAVEL_CATEGORY_GATEWAY.getViewId()))
                .linkCode(getModel().getTrackingId())
                .logDataInfo(logDataInfo)
                .lumberjack()
                .pageName(pageNameType)
                .send(SchemaModelTarget.TGP_PAGE_VIEW);
    }

    /**
     * Guards the logging of an async response so that no exception reaches the async callback.
     */
    private void logRecommendations(List entityList) {
        if (CollectionUtil.isEmpty(entityList)) {
            return;
        }

        try {
            logRecommendationItems(entityList);
        } catch (Exception e) {
            (new InternalLogImpl()).log(getClass(), e);
        }
    }

    /**
     * Only TravelRecommendationProductListItem entries produce a page view; other entries in the
     * response are skipped.
     */
    private void logRecommendationItems(List entityList) {
        if (CollectionUtil.isEmpty(entityList)) {
            return;
        }

        Consumer<TravelRecommendationProductListItem> logItem = new Consumer<TravelRecommendationProductListItem>() {
            @Override
            public void accept(TravelRecommendationProductListItem entity) {
                List<TravelRecommendationProductItemVO> items = entity.getItems();

                // Sends the joined ids together with the item count as a string; for example,
                // three items give "3".
                logPageView(buildItemIds(items), String.valueOf(CollectionUtil.size(items)));
            }

            // "id:rank" pairs joined with commas
            private String buildItemIds(List<TravelRecommendationProductItemVO> items) {
                // Two items with ids A and B and ranks 1 and 2 give "A:1,B:2"; the comma is only
                // added when another item follows.
                StringBuilder itemIds = new StringBuilder();
                Iterator<TravelRecommendationProductItemVO> iterator = items.iterator();

                while (iterator.hasNext()) {
                    TravelRecommendationProductItemVO item = iterator.next();
                    itemIds.append(String.format(Locale.getDefault(), "%s:%s", item.getId(), item.getRank()));
                    if (iterator.hasNext()) {
                        itemIds.append(",");
                    }
                }

                return itemIds.toString();
            }

            // Same page-view shape as logView, but with the recommended items and a
            // recommendation-widget target.
            private void logPageView(String itemIds, String items) {
                LumberjackSender.PageNameType pageNameType = resolvePageNameType();
                TravelLogDataInfo logDataInfo = getModel().getLogDataInfo();

                if (logDataInfo != null) {
                    logDataInfo.setSearchRank("");
                }

                travelLogger.view(resourceWrapper.getString(isGatewayHome2() ? Target.TRAVEL_HOME_GATEWAY.getViewId() : Target.TRAVEL_CATEGORY_GATEWAY.getViewId()))
                        .linkCode(getModel().getTrackingId())
                        .recommendedItems(itemIds)
                        .recommendedItemCount(items)
                        .logDataInfo(logDataInfo)
                        .lumberjack()
                        .pageName(pageNameType)
                        .send(SchemaModelTarget.TGP_RECOMMENDATION_WIDGET_PAGE_VIEW);
            }
        };

        // Each item is logged in its own try block, and even Throwable is caught, so one failing
        // item does not stop the rest.
        int size = CollectionUtil.size(entityList);

        for (int i = 0; i < size; i++) {
            if (!(entityList.get(i) instanceof TravelRecommendationProductListItem)) {
                continue;
            }

            try {
                logItem.accept((TravelRecommendationProductListItem) entityList.get(i));
            } catch (Exception e) {
                (new InternalLogImpl()).log(getClass(), e);
            } catch (Throwable ignore) {
                (new InternalLogImpl()).log(getClass(), ignore);
            }
        }
    }

    /**
     * Overrides the default NONE area with GOLDEN_TRIP and tags the feature, either the button or
     * the close action.
     */
    private void sendGoldenTripClick(Feature feature) {
        sendEvent(createEventSender()
                .area(Area.GOLDEN_TRIP)
                .feature(feature)
                .gatewayLinkCode(getModel().getTrackingId()), SchemaModelTarget.TGP_GOLDEN_TRIP_CLICK_ELEMENT);
    }

    /**
     * Merchandising grid clicks and rolling banner clicks are sent to the same merchandising
     * target, with the banner type, scheme and list position.
     */
    private void sendMerchandisingClick(TravelImageItemVO item, int position) {
        sendEvent(createEventSender()
                .bannerType(item.getBannerType())
                .scheme(item.getScheme())
                .position(position), SchemaModelTarget.TGP_MERCHANDISING_WIDGET_CLICK_ELEMENT);
    }

    private void sendCategoryClick(TravelImageItemVO item) {
        sendEvent(createEventSender()
                .gatewayLinkCode(getModel().getTrackingId())
                .categoryLinkCode(item.getLinkCode()), SchemaModelTarget.TGP_CATEGORY_CLICK_ELEMENT);
    }

    private void sendRecommendationClick(TravelRecommendationProductItemVO item) {
        sendEvent(createEventSender()
                .productId(item.getId())
                .productType(item.getProductType())
                .rank(item.getRank()), SchemaModelTarget.TGP_RECOMMENDATION_WIDGET_CLICK_ELEMENT);
    }

    private void sendRollingBannerClick(TravelRollingBannerListItem item, int position) {
        sendEvent(createEventSender()
                .bannerType(item.getBannerType())
                .scheme(item.getScheme())
                .position(position), SchemaModelTarget.TGP_MERCHANDISING_WIDGET_CLICK_ELEMENT);
    }

    // Sends through the home or category gateway page depending on the current search condition
    private void sendEvent(EventSender eventSender, SchemaModelTarget schemaModelTarget) {
        if (eventSender == null || schemaModelTarget == null) {
            return;
        }

        if (isGatewayHome2()) {
            eventSender.toLumberjack().homeGateway().send(schemaModelTarget);
        } else {
            eventSender.toLumberjack().categoryGateway().send(schemaModelTarget);
        }
    }

    /**
     * Starts every event with area and feature set to NONE, plus the tracking id and log data;
     * callers override only the fields they need.
     */
    private EventSender createEventSender() {
        return travelLogger.event(getEventId2())
                .area(Area.NONE)
                .feature(Feature.NONE)
                .gatewayLinkCode(getModel().getTrackingId())
                .logData(getModel().getLogDataInfo());
    }

    /**
     * Home gateway maps to GW_HOME and everything else, including a missing search condition, maps
     * to GW_CATEGORY.
     */
    private LumberjackSender.PageNameType resolvePageNameType() {
        if (isGatewayHome2()) {
            return LumberjackSender.PageNameType.GW_HOME;
        } else {
            return LumberjackSender.PageNameType.GW_CATEGORY;
        }
    }

    private String getLogLabel2() {
        if (getModel().getLogDataInfo() == null) {
            return "";
        }

        return getModel().getLogDataInfo().getLogLabel();
    }

    /**
     * Uses the same home/category split as the view ids, so events and page views always agree on
     * which gateway they belong to.
     */
    private String getEventId2() {
        return resourceWrapper.getString(isGatewayHome2() ? Target.TRAVEL_HOME_GATEWAY.getEventId() : Target.TRAVEL_CATEGORY_GATEWAY.getEventId());
    }

    /**
     * Status fields are added only when the status holds valid values for each, so invalid dates,
     * counts or ages are left out of the request.
     */
    private Map buildRequestParams(boolean isNextPage) {
        Map params = new HashMap();
        AvailabilityStatusData statusData = getModel().getAvailabilityStatus();

        if (statusData != null) {
            if (statusData.hasValidDates()) {
                params.put("checkInDate", statusData.getStartDate());
                params.put("checkOutDate", statusData.getEndDate());
            }

            if (statusData.hasValidAdultCount()) {
                params.put("numberOfAdults", statusData.getAdultCount());
            }

            if (statusData.hasValidChildAges()) {
                params.put("childrenAges", statusData.getChildAges());
            }
        }

        params.put("linkCode", getModel().getTrackingId());
        // A first load asks for page 1 and a next load for the current page plus one; for example,
        // pagination at page 3 requests page 4.
        params.put("page", isNextPage ? getModel().getPagination().getPage() + 1 : 1);
        // The channel falls back to an empty string when there is no log data, so the key is
        // always present in the request.
        params.put("channel", getModel().getLogDataInfo() == null ? "" : getModel().getLogDataInfo().getChannel());

        return params;
    }

    private String getLayoutUrl() {
        return TravelUrlType.findUrl(TravelUrlType.GET_GATEWAY_LAYOUT_V2);
    }

    // Reloads the page when the stored availability status differs from the current one
    private void refreshAvailabilityStatus() {
        if (availabilityStatusHolder == null) {
            return;
        }

        if (getModel().getAvailabilityStatus() == null || getModel().getSearchCondition() == null) {
            return;
        }

        // The product type for the lookup comes from the search condition's product type.
        AvailabilityStatusData newStatus = availabilityStatusHolder.getAvailabilityStatus(TravelProductType.findType(getModel().getSearchCondition().getProductType()));

        if (newStatus.isNotEqual(getModel().getAvailabilityStatus())) {
            getModel().setAvailabilityStatus(newStatus);
            // The header is unfolded before reloading so the changed status is visible when the
            // new first page arrives.
            getModel().getSearchCondition().setIsFolded(false);
            loadData();
        }
    }

    /**
     * Changes items in place and returns the same list; only tab categories have their carousel
     * banners marked, so the loop does nothing otherwise.
     */
    private List markSmallBanners(List entityList, boolean isTabCategory) {
        int size = CollectionUtil.size(entityList);

        for (int i = 0; i < size; i ++) {
            TravelListItemWrapper item = (TravelListItemWrapper) entityList.get(i);

            if (isTabCategory && item instanceof TravelCarouselListItem) {
                markItemSmall(((TravelCarouselListItem) item).getItems());
            }
        }

        return entityList;
    }

    /**
     * Only rolling banners nested inside a carousel are marked small; other entities in the
     * carousel are left unchanged.
     */
    private void markItemSmall(List<TravelListItemWrapperVO> items) {
        int size = CollectionUtil.size(items);

        for (int i = 0; i < size; i++) {
            TravelListItemWrapperVO item = items.get(i);
            if (item.getEntity() instanceof TravelRollingBannerListItem) {
                ((TravelRollingBannerListItem) item.getEntity()).setSmallSize(true);
            }
        }
    }

    /**
     * Used when an async placeholder fails, and an out-of-range position, for example after the
     * list was replaced by a reload, is ignored.
     */
    private void removeEntityAt(int position) {
        if (CollectionUtil.isIndexOutOfRange(getModel().getList(), position)) {
            return;
        }

        getModel().getList().remove(position);
        getView().updateList(getModel().getList());
    }

    /**
     * Does nothing when the position is out of range or the async response brought no entities, so
     * the placeholder stays in place.
     */
    private void replaceItem(int position, List entityList) {
        if (CollectionUtil.isIndexOutOfRange(getModel().getList(), position) || CollectionUtil.isEmpty(entityList)) {
            return;
        }

        TravelListItemWrapper requestedItem = (TravelListItemWrapper) getModel().getList().get(position);

        // Inserting at the position pushes the placeholder to position plus the number of inserted
        // items; for example, position 2 with three new items moves it to index 5.
        getModel().getList().addAll(position, entityList);

        if (requestedItem != null) {
            // Removal is by object rather than index, so the placeholder is found again at its
            // shifted position after the insert.
            getModel().getList().remove(requestedItem);
        }

        getView().updateList(getModel().getList());
    }

    // Start of the next day (UTC) in milliseconds
    private long getTomorrowMillis() {
        // For example, 129,600,000 ms (one and a half days) divides to day 1, and adding one day
        // gives 172,800,000 ms, the following UTC midnight.
        return ((new Date().getTime() / 86400000L) + 1L) * 86400000L;
    }

    /**
     * Without a search condition the page is treated as a category gateway.
     */
    public boolean isGatewayHome2() {
        return getModel().getSearchCondition() != null && getModel().getSearchCondition().isGatewayHome();
    }

    /**
     * Only entities that implement EntityType.EntityAction are dispatched and click-logged; any
     * other entity is ignored.
     */
    public void onEntityAction(ListItemEntity entity, ExtraDTO extra) {
        if (entity instanceof EntityType.EntityAction) {
            productListIntentDispatcher.dispatch((EntityType.EntityAction) entity, extra);

            ComponentLogFacade.sendClickLogs(entity.getLoggingVO());
        }
    }
}
