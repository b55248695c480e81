/*
 * Runs the accommodation detail page, holding its state in a model. It copies the arguments that
 * open the page into the model and asks the interactor for product data. On success it binds the
 * response into the above-the-fold, item-list, contents, web-view and misc sources, then pushes
 * them all to the view in one pass. It also subscribes to a recommendation widget and, for vendors
 * switched on by an A/B test, loads best reviews that are merged into the above-the-fold source
 * when they arrive. Page-view logs are counted while the first load is pending and sent together
 * once it ends.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.domain.travel.TravelTdpStickyBarType;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.map.TravelMapUtil;
import com.telvilia.mobile.domain.travel.monitoring.logger.TravelListTrackingLogger;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailArgument;
import com.telvilia.mobile.domain.travel.tdp.domain.LoadRecoWidgetUseCase;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailContentsAccommodationModel;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.DetailDataLoadAccommodationInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailEtcSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageListSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageWebViewSource;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsAccommodationView;
import com.telvilia.mobile.domain.travel.tdp.vo.ImageDetailVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ImageGroupVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelFacebookLog;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.ViewSender;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Receives load results as the interactor's callback, so every loadData and best-review request
 * passes this presenter as the receiver. Every path that reads the model or view assumes both are
 * available from the base presenter.
 */
public class TravelDetailContentsAccommodationPresenter extends MvpBasePresenterModel<TravelDetailContentsAccommodationView, TravelDetailContentsAccommodationModel>
        implements DetailDataLoadAccommodationInteractor.Callback {
    /**
     * Sends the product request and the best-review request. unbindView cancels both.
     */
    private DetailDataLoadAccommodationInteractor interactor;
    private TravelLogger travelLogger;
    private ResourceWrapper resourceWrapper;
    private TravelFacebookLog facebookLog;
    private SimpleLatencyLogger latencyLogger;
    private DeviceUser deviceUser;
    /**
     * Stays true until the first flush of pending page views. While it is true, a login change or
     * a handled detail response adds a page view to the queue instead of logging one at once.
     */
    private boolean initialLoad = true;
    /**
     * Counts page views queued during the first load. flushPendingPageViews sends this many
     * TDP_PAGE_VIEW logs and resets it to zero, so two login changes before the network finishes
     * give two logs.
     */
    private int pendingPageViews = 0;
    private LoadRecoWidgetUseCase recoWidgetUseCase;
    private ProductListIntentDispatcher intentDispatcher;
    private TravelListTrackingLogger trackingLogger;
    /**
     * Holds the current recommendation-widget subscription. It is replaced on each subscribe and
     * disposed on unbind.
     */
    private Disposable disposable;
    /**
     * Seeds the model in createModel, together with initialReservationId.
     */
    private String initialProductId;
    private String initialReservationId;

    /**
     * Takes the concrete latency logger but stores it under the SimpleLatencyLogger interface.
     * Only the getters and start methods of that type are used later.
     */
    public TravelDetailContentsAccommodationPresenter(ResourceWrapper resourceWrapper,
                                                      TravelLogger travelLogger,
                                                      DetailDataLoadAccommodationInteractor interactor,
                                                      TravelFacebookLog facebookLog,
                                                      SimpleLatencyLoggerImpl simpleLatencyLogger,
                                                      DeviceUser deviceUser, LoadRecoWidgetUseCase recoWidgetUseCase,
                                                      ProductListIntentDispatcher intentDispatcher,
                                                      TravelListTrackingLogger trackingLogger,
                                                      String initialProductId, String initialReservationId) {
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        this.interactor = interactor;
        this.facebookLog = facebookLog;
        this.latencyLogger = simpleLatencyLogger;
        this.deviceUser = deviceUser;
        this.recoWidgetUseCase = recoWidgetUseCase;
        this.intentDispatcher = intentDispatcher;
        this.trackingLogger = trackingLogger;
        this.initialProductId = initialProductId;
        this.initialReservationId = initialReservationId;
    }

    /**
     * Disposes any earlier subscription before starting a new one, so a second response cannot
     * leave two requests able to update the widget. Only the latest URL's result reaches
     * handleRecoWidgetResult, and errors go to the no-op handler.
     */
    private void subscribeRecoWidget(final String recoUrl) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = recoWidgetUseCase.invoke(recoUrl).subscribe(this::handleRecoWidgetResult,
                error -> onRecoWidgetError(error)
        );
    }

    public void scrollTo2(int to, boolean slide) {
        getView().scrollTo(to, slide);
    }

    public SimpleLatencyLogger getLatencyLogger() {
        return latencyLogger;
    }

    /**
     * Logs nothing for a null or empty URL. The event carries the link but no feature, because
     * createEventSender is given a null feature.
     */
    public void logLabelClick(String linkUrl) {
        if (StringUtil.isNotEmpty(linkUrl)) {
            sendClickLog(createEventSender(Area.ATF, null)
                    .linkUrl(linkUrl));
        }
    }

    /**
     * Adds the vendor item, package and product type to the common fields, plus the position of
     * the shown review.
     */
    public void logAgodaBestReviewImpression(final int index) {
        sendImpressionLog(createEventSender(Area.ATF, Feature.AGODA_BEST_REVIEW)
                .vendorItemId((getModel().getVendorItemId()))
                .productId((getModel().getProductId()))
                .vendorItemPackageId(getModel().getVendorItemPackageId())
                .productType(getModel().getProductType())
                .index(index));
    }

    public void logBestReviewClick(String productReviewId) {
        sendClickLog(createEventSender(Area.ATF, Feature.BEST_REVIEW)
                .reviewId(productReviewId));
    }

    /**
     * Uses the same field set as logAboveTheFoldClick, but sends it to the impression target
     * instead of the click target.
     */
    public void logAboveTheFoldImpression(Feature feature) {
        sendImpressionLog(createEventSender(Area.ATF, feature)
                .vendorItemId((getModel().getVendorItemId()))
                .productId((getModel().getProductId()))
                .vendorItemPackageId(getModel().getVendorItemPackageId())
                .productType(getModel().getProductType()));
    }

    public void logBestReviewSwipe(int index) {
        sendSwipeLog(createEventSender(Area.ATF, Feature.BEST_REVIEW)
                .position(index));
    }

    public void logAboveTheFoldClick(Feature feature) {
        sendClickLog(createEventSender(Area.ATF, feature)
                .vendorItemId((getModel().getVendorItemId()))
                .productId((getModel().getProductId()))
                .vendorItemPackageId(getModel().getVendorItemPackageId())
                .productType(getModel().getProductType()));
    }

    public void logImageSwipe(int position) {
        sendSwipeLog(createEventSender(Area.ATF, Feature.IMAGE)
                .position(position));
    }

    /**
     * Reloads the web view with auth only when the stored login flag differs from the device's
     * current state, then stores the new state so a repeat call does nothing. A login change
     * before the first flush also queues one page view.
     */
    public void onLoginStateChanged() {
        if (getModel().isLoggedIn() != deviceUser.isCoupangLogin()) {
            getView().reloadWebViewWithAuth();
            getModel().setLoggedIn(deviceUser.isCoupangLogin());
        }
        if (initialLoad) {
            pendingPageViews++;
        }
    }

    @Override
    public void onAgodaBestReviewDataLoad(TravelBestProductReviewVO bestAgodaReviewVO) {
        // Merges the reviews only if a detail response has already built the above-the-fold
        // source. A result that arrives earlier is dropped.
        TravelDetailAboveTheFoldAccommodationSource source = getModel().getAboveTheFoldSource();
        if (source != null) {
            source.setAgodaBestReviews(bestAgodaReviewVO);
            getModel().setAboveTheFoldSource(source);
            getView().updateAboveTheFoldLayout(getModel().getAboveTheFoldSource(), getModel().isOnSale());
        }
    }

    @Override
    public void onDataLoad(TravelDetailPageBaseVO response) {
        // Finishes the activity when the response or its entity is missing, because the page has
        // nothing to show.
        if (response == null || response.getEntity() == null) {
            getView().finishActivity();
            return;
        }

        getView().dataResult(true);
        // Binds before the widget and review requests start, so the review callback finds the
        // above-the-fold source already set. This path queues no page view; onNetworkFinished
        // flushes any that login changes queued.
        bindDetailPage((TravelDetailPageAccommodationVO) response.getEntity());

        TravelDetailPageAccommodationVO vo = (TravelDetailPageAccommodationVO) response.getEntity();

        if (vo.getLink() != null && vo.getLink().getRecoWidgetLink() != null) {
            subscribeRecoWidget(vo.getLink().getRecoWidgetLink());
        }

        // Uses an empty string as the vendor id in the URL when the response has none. The product
        // id is passed both as the review key and as the request id.
        if (TravelABTest.isAgodaBestReviewEnabled(vo.getVendorId())) {
            interactor.loadAgodaBestReview(buildAgodaReviewUrl(vo.getVendorId() == null ? "" : vo.getVendorId(), vo.getProductId()),
                    vo.getProductId(), vo.getProductId(), this, latencyLogger.getLoggerInterceptorList());
        }
    }

    private void handleRecoWidgetResult(final LoadRecoWidgetUseCase.Result result) {
        // Updates the view only for a Success result. Any other result type leaves the widget as
        // it is.
        if (result instanceof LoadRecoWidgetUseCase.Result.Success) {
            getView().updateRecoWidget(((LoadRecoWidgetUseCase.Result.Success) result).getItem());
        }
    }

    /**
     * Errors while loading the reco widget are ignored.
     */
    private static void onRecoWidgetError(Throwable error) {
    }

    /**
     * The three send helpers share one pattern: a null sender is ignored, and otherwise the event
     * is built and sent to its own schema target. Swipes use buildSwipe instead of build.
     */
    private void sendClickLog(final EventSender eventSender) {
        if (eventSender == null) {
            return;
        }

        eventSender.build().send(SchemaModelTarget.TDP_CLICK_ELEMENT);
    }

    private void sendImpressionLog(final EventSender eventSender) {
        if (eventSender == null) {
            return;
        }

        eventSender.build().send(SchemaModelTarget.TDP_IMPRESSION_ELEMENT);
    }

    private void sendSwipeLog(final EventSender eventSender) {
        if (eventSender == null) {
            return;
        }

        eventSender.buildSwipe().send(SchemaModelTarget.TDP_SWIPE_ELEMENT);
    }

    /**
     * Only reports failure to the view. Any queued page views are left for onNetworkFinished or
     * unbindView.
     */
    @Override
    public void onLoadError() {
        getView().dataResult(false);
    }

    /**
     * Ends the first-load phase: queued page views are sent and later login changes stop counting.
     */
    @Override
    public void onNetworkFinished() {
        flushPendingPageViews();
    }

    /**
     * Zero or one image opens the single-image detail screen, which also gets the tapped view for
     * the transition. Two or more open the list screen at the tapped position, for example
     * position 3 of 5 images.
     */
    private void startImageViewer(List<ImageViewData> imageList, int selectPosition, final View view) {
        if (!CollectionUtil.isSizeAtLeast(imageList, 2)) {
            getView().startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.create()
                            .source(TravelDetailPageImageDetailSource.create()
                                            .setProductId(getModel().getProductId())
                                            .setVendorItemPackageId(getModel().getVendorItemPackageId())
                                            .setImageViewDataList(imageList)
                                            .setLogDataInfo(getModel().getLogDataInfo())
                            ),
                    view);
        } else {
            getView().startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.create()
                            .source(TravelDetailPageImageListSource.create()
                                            .setProductId(getModel().getProductId())
                                            .setVendorItemPackageId(getModel().getVendorItemPackageId())
                                            .setImageViewDataList(imageList)
                                            .setPosition(selectPosition)
                                            .setLogDataInfo(getModel().getLogDataInfo())
                            )
            );
        }
    }

    /**
     * Fills the vendor id and then the product id into the review URL template, in that order.
     */
    private String buildAgodaReviewUrl(String vendorId, String productId) {
        String url = TravelUrlType.findUrl(TravelUrlType.GET_PRODUCT_REVIEWS_AGODA);

        return RequestUrisVO.formatUri(url,
                vendorId,
                productId);
    }

    /**
     * Fills only the product id into the product URL template.
     */
    private String buildProductUrl(final String productId) {
        String url = TravelUrlType.findUrl(TravelUrlType.GET_PRODUCT_V2);

        return RequestUrisVO.formatUri(url,
                productId);
    }

    /**
     * Builds the view event from the model's product fields. It adds check-in, check-out, adult
     * count and comma-joined child ages only when the item-list source has a current value.
     */
    private void sendPageViewLog() {
        ViewSender viewSender = travelLogger
                .createViewSender(resourceWrapper.getString(Target.TDP.getViewId()))
                .productId((getModel().getProductId()))
                .productType((getModel().getProductType()))
                .vendorItemPackageId(getModel().getVendorItemPackageId())
                .contentId(getModel().getProductId())
                .logDataInfo(getModel().getLogDataInfo());
        if (getModel().getItemListSource() != null && getModel().getItemListSource().getCurrentValue() != null) {
            viewSender.checkIn(getModel().getItemListSource().getCurrentValue().getCheckIn())
                    .checkOut(getModel().getItemListSource().getCurrentValue().getCheckOut())
                    .numberOfAdults(getModel().getItemListSource().getCurrentValue().getNumberOfAdults())
                    .childrenAges(DelimiterUtil.join(getModel().getItemListSource().getCurrentValue().getChildrenAges(), ","));
        }
        // Falls back to the original vendor item id in the log data when the model has none. If
        // both are empty, the empty value is sent as is.
        String vendorItemId = getModel().getVendorItemId();
        if (TextUtils.isEmpty(vendorItemId)) {
            TravelLogDataInfo loggerDataInfo = getModel().getLogDataInfo();
            if (loggerDataInfo != null && !TextUtils.isEmpty(loggerDataInfo.getOriginalVendorItemId())) {
                vendorItemId = loggerDataInfo.getOriginalVendorItemId();
            }
        }
        viewSender.vendorItemId(vendorItemId);
        viewSender.initialReservationId(getModel().getInitialReservationId());
        viewSender.build().send(SchemaModelTarget.TDP_PAGE_VIEW);
    }

    @Override
    protected TravelDetailContentsAccommodationModel createModel() {
        // Starts the model with the initial ids and the device's login state, so the first
        // onLoginStateChanged compares against a real value.
        return TravelDetailContentsAccommodationModel.create()
                .setInitialProductId(initialProductId)
                .setInitialReservationId(initialReservationId)
                .setLoggedIn(deviceUser.isCoupangLogin());
    }

    /**
     * Logs the click first, then tells the view which handler to run for the guest picker.
     * logDateClick follows the same pattern for the calendar.
     */
    public void logPersonClick() {
        logClickEvent(Area.SEARCH, Feature.PERSON);
        getView().sendItemClickEvent("onAdultChildClicked");
    }

    @Override
    public void onAdultAuthError(String errorCode, String errorMessage) {
        getView().onAdultAuthError(errorCode, errorMessage);
    }

    public void logDateClick() {
        logClickEvent(Area.SEARCH, Feature.DATE);
        getView().sendItemClickEvent("onCalendarClicked");
    }

    /**
     * Needs an item-list source with a current value, which applyArgument creates, to build the
     * availability data. The product URL, reservation type, vendor item id and latency
     * interceptors all go to the same request.
     */
    public void loadDetailData() {
        AvailabilityStatusData statusData = AvailabilityStatusData.from(getModel().getItemListSource().getCurrentValue());
        statusData.setShowCalendarAndFromSearchAds(getModel().isShowCalendar(), getModel().isFromSearchAds());

        interactor.loadData(buildProductUrl(getModel().getProductId()), getModel().getProductType(), getModel().getReservationType(),
                statusData, getModel().getLogDataInfo(), getModel().getVendorItemId(), this, latencyLogger.getLoggerInterceptorList());
    }

    public void logContentsExpand(boolean expand) {
        logClickEvent(Area.CONTENTS, expand ? Feature.FOLD : Feature.EXPAND);
    }

    public void onBackPressed() {
        logClickEvent(Area.ATF, Feature.BACK);
    }

    public void logPriceMarkClick(String priceMark) {
        // Any mark other than the wow-price value, including null, is logged as the
        // dynamic-discount feature.
        if (Feature.WOW_PRICE_MARK.getValue().equals(priceMark)) {
            logClickEvent(Area.ATF, Feature.WOW_PRICE_MARK);
        } else {
            logClickEvent(Area.ATF, Feature.DYNAMIC_DISCOUNT);
        }
    }

    /**
     * Logs the tap position, then opens the viewer with the model's image list as built by the
     * last bind.
     */
    public void onImageClicked(int position, final View view) {
        sendClickLog(createEventSender(Area.ATF, Feature.IMAGE)
                .position(position));
        startImageViewer(getModel().getImageViewDataList(), position, view);
    }

    public void openDetailMap() {
        // Does nothing, and logs nothing, until a product id is known.
        if (StringUtil.isEmpty(getModel().getProductId())) {
            return;
        }

        logClickEvent(Area.ATF, Feature.LOCATION);
        getView().startDetailMapActivity(TravelDetailPageMapRemoteIntentBuilder.create()
                .productId(getModel().getProductId())
                .vendorItemPackageId(getModel().getVendorItemPackageId())
                .productType(getModel().getProductType())
                .vendorItemPackageId(getModel().getEtcSource() == null ? "" : getModel().getEtcSource().getVendorItemPackageId())
                .productName(getModel().getProductName())
                .mapMarkerDataList(getModel().getMapMarkerDataList())
                .logDataInfo(getModel().getLogDataInfo())
        );
    }

    /**
     * Logs the click only while the product is on sale.
     */
    public void logRoomSelectionClick() {
        if (!isAvailable()) {
            return;
        }

        logClickEvent(Area.BOTTOM, Feature.ROOM_SELECTION);
    }

    public void openReview(String productVendorId) {
        logClickEvent(Area.ATF, Feature.REVIEW);
        getView().startReview(productVendorId);
    }

    public void openShareDialog(ShareWishData shareWishData) {
        logClickEvent(Area.ATF, Feature.SHARE);
        getView().startShareDialog(shareWishData);
    }

    /**
     * Returns false without logging when the product is not on sale. It returns false after
     * logging when there is no wish link, and true once the view has been asked to add or remove
     * using the matching link.
     */
    public boolean toggleWish(boolean wish) {
        if (!isAvailable()) {
            return false;
        }
        sendClickLog(createEventSender(Area.BOTTOM, Feature.WISH)
                .wished(wish));
        if (getModel().getAboveTheFoldSource() == null || getModel().getAboveTheFoldSource().getShareWishData() == null || getModel().getAboveTheFoldSource().getShareWishData().getWishLink() == null) {
            return false;
        }

        if (wish) {
            getView().addToWishProduct(getModel().getAboveTheFoldSource().getShareWishData().getWishLink().getWishAddLink());
        } else {
            getView().removeToWishProduct(getModel().getAboveTheFoldSource().getShareWishData().getWishLink().getWishRemoveLink());
        }
        return true;
    }

    /**
     * Stores the summary in the above-the-fold source before updating the view, so a later layout
     * refresh shows the same data.
     */
    public void updateCashBackSummary(TravelWowCashBackSummaryVO cashBackSummaryVO, boolean imagePreloaded) {
        getModel().getAboveTheFoldSource().setCashBackSummary(cashBackSummaryVO);
        getView().updateWowCashBackSummary(cashBackSummaryVO, imagePreloaded);
    }

    public void logFacilitySwipe(int position) {
        sendSwipeLog(createEventSender(Area.ATF, Feature.FACILITY)
                .position(position));
    }

    /**
     * Drops the event when either the area or the feature is null.
     */
    private void logClickEvent(Area area, Feature feature) {
        if (area == null || feature == null) return;

        sendClickLog(createEventSender(area, feature));
    }

    /**
     * Builds the fields every TDP event shares. The product id is used as the content id, and the
     * log data info attaches the page's tracking context.
     */
    private EventSender createEventSender(Area area, Feature feature) {
        return travelLogger.createEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .area(area)
                .feature(feature)
                .productId(getModel().getProductId())
                .vendorItemPackageId(getModel().getVendorItemPackageId())
                .contentId(getModel().getProductId())
                .logDataInfo(getModel().getLogDataInfo());
    }

    /**
     * Copies and clears the counter before sending, so the same views are never sent twice. A
     * flush with a zero count still ends the initial-load phase.
     */
    private void flushPendingPageViews() {
        int sendCount = pendingPageViews;
        initialLoad = false;
        pendingPageViews = 0;
        for (int i = 0; i < sendCount; i++) {
            sendPageViewLog();
        }
    }

    /**
     * Flushes queued page views before cancelling, so views counted during an unfinished load are
     * still logged. It then cancels both interactor requests and the widget subscription before
     * the base unbind.
     */
    @Override
    public void unbindView() {
        flushPendingPageViews();
        if (interactor != null) {
            interactor.cancel();
            interactor.cancelAgodaBestReview();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.unbindView();
    }

    /**
     * Must run before loadDetailData. It makes sure an item-list source and a current value exist,
     * then copies the dates, guest counts and calendar flags from the status data when they are
     * present.
     */
    public void applyArgument(TravelDetailArgument argument) {
        getModel().setProductType(argument.getProductType().name());
        getModel().setProductId(argument.getProductId());
        getModel().setVendorItemPackageId(argument.getVendorItemPackageId());
        getModel().setReservationId(argument.getReservationId());
        getModel().setReservationType(argument.getReservationType());
        getModel().setLogDataInfo(argument.getLogDataInfo());

        if (getModel().getItemListSource() == null) {
            getModel().setItemListSource(TravelDetailItemListAccommodationSource.create());
        }
        if (getModel().getItemListSource().getCurrentValue() == null) {
            getModel().getItemListSource().setCurrentValue(new TravelCurrentValueAccommodationVO());
        }
        if (argument.getStatusData() != null) {
            getModel().getItemListSource().getCurrentValue().setCheckIn(argument.getStatusData().getStartDate());
            getModel().getItemListSource().getCurrentValue().setCheckOut(argument.getStatusData().getEndDate());
            getModel().getItemListSource().getCurrentValue().setNumberOfAdults(argument.getStatusData().getAdultCount());
            getModel().getItemListSource().getCurrentValue().setChildrenAges(argument.getStatusData().getChildAges());
            getModel().getItemListSource().getCurrentValue().setNumberOfChildren(argument.getStatusData().getChildCount());
            getModel().setShowCalendar(argument.getStatusData().getShowCalendar());
            getModel().setFromSearchAds(argument.getStatusData().isFromSearchAds());
        }
    }

    /**
     * Returns the empty status when no item-list source exists yet. Otherwise it builds from the
     * current value and adds the calendar and search-ads flags.
     */
    public AvailabilityStatusData getAvailabilityStatus() {
        if (getModel().getItemListSource() == null) {
            return AvailabilityStatusData.empty();
        }

        AvailabilityStatusData availabilityStatusData = AvailabilityStatusData.from(getModel().getItemListSource().getCurrentValue());
        availabilityStatusData.setShowCalendarAndFromSearchAds(getModel().isShowCalendar(), getModel().isFromSearchAds());

        return availabilityStatusData;
    }

    public void initLatencyLogger() {
        if (latencyLogger == null) {
            return;
        }

        latencyLogger.initLatencyLogger();
    }

    /**
     * Exits quietly when there is no latency logger or TTI logger. Otherwise it writes the product
     * type, the page name and the product ids under the keys shown.
     */
    public void logTtiData() {
        if (latencyLogger == null) {
            return;
        }

        TtiLogger ttiLogger = latencyLogger.getTtiLogger();
        if (ttiLogger == null) {
            return;
        }

        ttiLogger.put("type", getModel().getProductType());
        ttiLogger.put("page", "TDP");
        ttiLogger.put("key", "requestId");
        ttiLogger.put("value", getModel().getProductId());
        ttiLogger.put("key", "productId");
        ttiLogger.put("value", getModel().getProductId());
        ttiLogger.put("key", "vendorItemPackageId");
        ttiLogger.put("value", getModel().getVendorItemPackageId());
    }

    /**
     * Replaces the price in the above-the-fold source and redraws only the price part of the
     * layout.
     */
    public void updatePriceData(DisplayPriceAccommodationData displayPriceAccommodationData) {
        getModel().getAboveTheFoldSource().setDisplayPriceAccommodationData(displayPriceAccommodationData);
        getView().updateAboveTheFoldPriceLayout(getModel().getAboveTheFoldSource().getDisplayPriceAccommodationData());
    }

    public void logOnPause() {
        // Sends the impression tracking collected for the list while the page is paused.
        trackingLogger.doImpressionTracking();
    }

    /**
     * On-sale state from the last bind or refresh. It gates the room-selection log, the wish
     * toggle and refreshLayout.
     */
    public boolean isAvailable() {
        return getModel().isOnSale();
    }

    /**
     * Keeps the item-list source the model already holds and creates one only if it is missing. It
     * overwrites the current value with the header's dates and guests and stores it back, so later
     * requests and page-view logs use the new search.
     */
    public void onHeaderChanged(TravelDetailItemListHeaderSource headerSource, boolean imagePreloaded) {
        TravelDetailItemListAccommodationSource source = getModel().getItemListSource();
        if (source == null) {
            source = TravelDetailItemListAccommodationSource.create();
        }
        if (source.getCurrentValue() == null) {
            source.setCurrentValue(new TravelCurrentValueAccommodationVO());
        }
        source.getCurrentValue().setCheckIn(headerSource.getCheckInDate());
        source.getCurrentValue().setCheckOut(headerSource.getCheckOutDate());
        source.getCurrentValue().setNumberOfAdults(headerSource.getNumberOfAdults());
        source.getCurrentValue().setNumberOfChildren(headerSource.getNumberOfChildren());
        source.getCurrentValue().setChildrenAges(headerSource.getChildrenAges());
        getModel().setItemListSource(source);

        getView().updateHeader(headerSource, imagePreloaded);
    }

    /**
     * Runs only while on sale. It marks the product not on sale, then redraws the above-the-fold,
     * bottom bar and title bar, so the share action is hidden and the bottom bar shows the closed
     * state.
     */
    public void refreshLayout() {
        if (!isAvailable()) {
            return;
        }

        getModel().setOnSale(false);
        getView().updateAboveTheFoldLayout(getModel().getAboveTheFoldSource(), getModel().isOnSale());
        getView().updateBottomLayout(getModel().isOnSale(), hasWishLink());
        getView().updateTitleBar(getModel().getProductName(), hasShareLink() && getModel().isOnSale());
    }

    /************    binding Data          **************/

    void bindDetailPage(TravelDetailPageAccommodationVO vo) {
        // Binds the data into the model first and only then redraws, because updateView reads
        // every source from the model.
        if (vo == null) {
            return;
        }

        bindProductData(vo);
        updateView();
    }

    private void bindProductData(TravelDetailPageAccommodationVO vo) {
        // Creates the log data info before any source is built, since most sources below take it
        // from the model.
        if (getModel().getLogDataInfo() == null) {
            getModel().setLogDataInfo(new TravelLogDataInfo());
        }
        getModel().getLogDataInfo().setProductType(vo.getProductType())
                .setVendorItemPackageId(vo.getVendorItemPackageId());

        getModel().setLoggedIn(deviceUser.isCoupangLogin());

        // Holds the package id that updateView later sends through the social log sender.
        getModel().setEtcSource(TravelDetailEtcSource.create()
                .setProductId(vo.getProductId())
                .setProductType(vo.getProductType())
                .setVendorItemPackageId(vo.getVendorItemPackageId())
        );

        getModel().setProductName(StringUtil.emptyIfNull(vo.getProductName()));

        // 이미지 데이터
        getModel().setImageViewDataList(ImageViewData.Converter.fromImageGroups(vo.getImages())).refreshImages();

        // 지도 데이터
        List mapMarkerDataList = TravelMapUtil.createMapMarkerDataList(vo);
        // Builds the marker list once and shares it with the model, the above-the-fold source and,
        // through the model, the contents source.
        getModel().setMapMarkerDataList(mapMarkerDataList);

        // ProductInfo & ProductScoreLocation
        getModel().setAboveTheFoldSource(TravelDetailAboveTheFoldAccommodationSource.create()
                .setProductId(getModel().getProductId())
                .setVendorItemPackageId(getModel().getVendorItemPackageId())
                .setTitle(StringUtil.emptyIfNull(vo.getProductName()))
                .setLocalLanguageTitle(StringUtil.emptyIfNull(vo.getLocalLanguageProductName()))
                .setGrade(StringUtil.emptyIfNull(vo.getGrade()))
                .setAddress(vo.getLocation() != null ? StringUtil.emptyIfNull(vo.getLocation().getAddress()) : "")
                .setLocalLanguageAddress(vo.getLocation() != null ? StringUtil.emptyIfNull(vo.getLocation().getLocalLanguageAddress()) : "")
                .setReviewRatingData(ReviewRatingAccommodationData.Converter.from(vo.getProductReview(),
                        vo.getLink() != null ? vo.getLink().getProductReviewLink() : null))
                .setDisplayPriceAccommodationData(DisplayPriceAccommodationData.Converter.from(vo.getRepresentativePrice()))
                .setShareWishData(ShareWishData.Converter.from(vo.getVendorItemPackageId(), vo.getProductName(),
                        extractFirstImagePath(vo.getImages()),
                        vo.getLink() != null ? vo.getLink().getShareLink() : null,
                        vo.getLink() != null ? vo.getLink().getWishLink() : null
                        ))

                .setPromotions(ListUtil.emptyIfNull(vo.getPromotions()))
                .setMapMarkerDataList(mapMarkerDataList)
                .setBadgeImages(vo.getBadgeImages())
                .setCashBackSummary(vo.getCashBackSummary())
                .setLogDataInfo(getModel().getLogDataInfo())
                .setVendorId(vo.getVendorId())
                .setBestReviews(vo.getBestReviews())
        );

        // PriceCalendar
        getModel().setPriceCalendarLink(vo.getLink() == null ? null : vo.getLink().getPriceCalendarLink());
        // BottomAndHeader
        getModel().setItemListSource(TravelDetailItemListAccommodationSource.create()
                .setProductType(vo.getProductType())
                .setProductId(getModel().getProductId())
                .setReservationType(getModel().getReservationType())
                .setVendorItemPackageId(getModel().getVendorItemPackageId())
                .setUrl(vo.getLink() != null ? vo.getLink().getItemListLink() : null)
                .setIdpUrl(vo.getLink() != null ? vo.getLink().getItemDetailLink() : null)
                .setIdpPriceUrl(vo.getLink() != null ? vo.getLink().getItemDetailPriceLink() : null)
                .setReservationUrl(vo.getLink() != null ? vo.getLink().getReserveLink() : null)
                .setProductId(vo.getProductId())
                .setVendorItemPackageId(vo.getVendorItemPackageId())
                .setCurrentValue(vo.getCurrentValue())
                .setSearchFilters(vo.getSearchFilters())
                .setOnSale(vo.isOnSale())
                .setClosedSaleLink(vo.getClosedSaleLink())
                .setShowCalendar(getModel().isShowCalendar())
                .setFromSearchAds(getModel().isFromSearchAds())
                .setVendorItemId(getModel().getVendorItemId())
                .setLogDataInfo(getModel().getLogDataInfo())
        );
        // 페이지 공통으로 들어가는 소스 데이터
        getModel().setContentsSource(TravelDetailPageContentsAccommodationSource.create()
                .setProductId(getModel().getProductId())
                .setVendorItemPackageId(getModel().getVendorItemPackageId())
                .setProductType(vo.getProductType())
                .setVendorItemPackageId(vo.getVendorItemPackageId())
                .setLocation(vo.getLocation())
                .setFacility(vo.getFacility())
                .setContentsList(vo.getContents())
                .setTrafficAndNearByPlace(vo.getTrafficNearbyPlace())
                .setMapMarkerDataList(getModel().getMapMarkerDataList())
                .setLogDataInfo(getModel().getLogDataInfo())
                .setPensionStaticBanner(vo.getPensionStaticBanner())
                .setPensionFloatingBanner(vo.getPensionFloatingBanner())
                .setRecommendationBanner(vo.getRecommendationBanner())
        );

        // WebView
        getModel().setWebViewSource(TravelDetailPageWebViewSource.create()
                .setContentsWebViewUrl(vo.getLink() != null ? vo.getLink().getContentsWebViewLink() : null)
                .setBottomWebViewUrl(vo.getLink() != null ? vo.getLink().getWebViewLink() : null)
        );

        // Stored after all the sources are built. updateView and the share and wish checks read
        // this flag.
        getModel().setOnSale(vo.isOnSale());

        // CashBackSummary
        getModel().setCashBackSummary(vo.getCashBackSummary());

        // Location Message Box 노출 넛징
        getModel().setMessageBoxNudging(vo.getMessageBoxNudging());
    }

    /*************    Data     To     UI        ************/

    private String extractFirstImagePath(List<ImageGroupVO> imageGroupVOList) {
        // Returns null for an empty group list. A first group with no details, or a null list,
        // throws; the error is logged and null is returned.
        try {
            if (CollectionUtil.isEmpty(imageGroupVOList)) {
                return null;
            }
            List<ImageDetailVO> imageDetailVOs = imageGroupVOList.get(0).getDetails();
            return imageDetailVOs.get(0).getPath();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }

        return null;
    }

    /**
     * Any null along the chain throws inside the try and gives false, as does a link that is not
     * valid. hasWishLink follows the same rule for the wish link.
     */
    private boolean hasShareLink() {
        try {
            return getModel().getAboveTheFoldSource().getShareWishData().getShareLink() != null
                    && getModel().getAboveTheFoldSource().getShareWishData().getShareLink().isValid();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
        return false;
    }

    private boolean hasWishLink() {
        try {
            return getModel().getAboveTheFoldSource().getShareWishData().getWishLink() != null
                    && getModel().getAboveTheFoldSource().getShareWishData().getWishLink().isValid();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
        return false;
    }

    /**
     * The title's share action needs both a valid share link and on-sale state. The price calendar
     * is only drawn when a calendar link exists, and the header is rebuilt from the item-list
     * source bound just before.
     */
    private void updateView() {
        getView().updateTitleBar(getModel().getProductName(), hasShareLink() && getModel().isOnSale());
        getView().updateImageSlideView(ImageViewData.Converter.toImageUrls(getModel().getImageViewDataList()), ImageViewData.Converter.toImageTitles(getModel().getImageViewDataList()));
        getView().updateAboveTheFoldLayout(getModel().getAboveTheFoldSource(), getModel().isOnSale());
        getView().updateHeader(buildHeaderSource(getModel().getItemListSource()), getModel().isOnSale());
        if (StringUtil.isNotEmpty(getModel().getPriceCalendarLink())) {
            getView().updatePriceCalendar();
        }
        getView().updateBottomLayout(getModel().isOnSale(), hasWishLink());
        getView().updateSlidingBottomFloatingNudge(getModel().getMessageBoxNudging());
        getView().updateFragments(getModel().getItemListSource(), getModel().getContentsSource());
        getView().updateWebView(getModel().getWebViewSource());

        // Reads the misc source set by bindProductData, so this must not run before a bind.
        facebookLog.send(getModel().getEtcSource().getVendorItemPackageId());
    }

    /**
     * Returns a header with no fields set when there is no source or no current value. Otherwise
     * it sets the calendar-and-guests bar type with the current dates and guest counts.
     */
    private TravelDetailItemListHeaderSource buildHeaderSource(TravelDetailItemListAccommodationSource itemListAccommodationSource) {
        TravelDetailItemListHeaderSource headerSource = TravelDetailItemListHeaderSource.create();
        if (itemListAccommodationSource == null) {
            return headerSource;
        }
        TravelCurrentValueAccommodationVO currentValue = itemListAccommodationSource.getCurrentValue();
        if (currentValue != null) {
            headerSource.setStickyBarType(TravelTdpStickyBarType.CALENDAR_GUESTS_SEARCH_BAR)
                    .setCheckInDate(currentValue.getCheckIn())
                    .setCheckOutDate(currentValue.getCheckOut())
                    .setNumberOfAdults(currentValue.getNumberOfAdults())
                    .setNumberOfChildren(currentValue.getNumberOfChildren())
                    .setChildrenAges(currentValue.getChildrenAges());
        }
        return headerSource;
    }

    public void startLatencyLogging() {
        latencyLogger.startOnViewCreated();
    }

    public void stopLatencyLogging() {
        // Called on stop, but it calls the logger's startOnStop.
        latencyLogger.startOnStop();
    }

    /**
     * Only list items that are entity actions are dispatched and then click-logged. Other items
     * are ignored.
     */
    public void handleEntityAction(ListItemEntity listItemEntity, ExtraDTO extraDTO) {
        if (listItemEntity instanceof EntityType.EntityAction) {
            intentDispatcher.dispatch((EntityType.EntityAction) listItemEntity, extraDTO);
            ComponentLogFacade.logClick(listItemEntity.getLoggingVO());
        }
    }

    public void handleDetailLoaded(TravelDetailPageBaseVO response) {
        // Falls back to a normal network load when there is no usable response, so the page is not
        // closed here.
        if (response == null || response.getEntity() == null) {
            loadDetailData();
            return;
        }

        // Queues one page view before the first flush. Once initialLoad is false, handling another
        // response logs no page view.
        if (initialLoad) {
            pendingPageViews++;
        }
        getView().dataResult(true);
        bindDetailPage((TravelDetailPageAccommodationVO) response.getEntity());

        TravelDetailPageAccommodationVO vo = (TravelDetailPageAccommodationVO) response.getEntity();

        if (vo.getLink() != null && vo.getLink().getRecoWidgetLink() != null) {
            subscribeRecoWidget(vo.getLink().getRecoWidgetLink());
        }

        if (TravelABTest.isAgodaBestReviewEnabled(vo.getVendorId())) {
            interactor.loadAgodaBestReview(buildAgodaReviewUrl(vo.getVendorId() == null ? "" : vo.getVendorId(), vo.getProductId()),
                    vo.getProductId(), vo.getProductId(), this, latencyLogger.getLoggerInterceptorList());
        }

        // Sends the queued views right away and ends the initial-load phase, without waiting for
        // onNetworkFinished.
        flushPendingPageViews();
    }
}
