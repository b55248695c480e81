/*
 * Presents a travel product detail page: it seeds the model from the launch argument, then either
 * reuses an already loaded page result or asks DetailDataLoadInteractor to fetch one, with this
 * presenter as the callback. Each loaded page is copied into the model by bindTdpPageVo and pushed
 * to the view by updateAboveTheFoldViews. Later price, header and recommendation updates change
 * model state in place and redraw only the affected parts. Click and swipe handlers record
 * analytics events through EventSender before calling view navigation. Page-view logs are queued
 * while the first load is pending and sent together by flushPendingPageViews.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.dto.widget.TravelTextExpressionType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.TravelOspLinkType;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelInventoryType;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelFacilityInfoListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelItemListPageContainerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelLocationInfoListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelPriceCalendarLinkListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecoWidgetPlaceholderListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSchedulerLinkListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelWebViewListItem;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.monitoring.logger.TravelListTrackingLogger;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingData;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailArgument;
import com.telvilia.mobile.domain.travel.tdp.domain.LoadRecoWidgetUseCase;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailContentsModel;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.DetailDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailEtcSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageListSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsView;
import com.telvilia.mobile.domain.travel.tdp.vo.ImageGroupVO;
import com.telvilia.mobile.domain.travel.tdp.vo.LocationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PlaceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageAtfVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageCommonVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelFacebookLog;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Holds the model for one detail screen and receives the interactor's load results, errors and
 * completion signal through DetailDataLoadInteractor.Callback.
 */
public class TravelDetailContentsPresenter extends MvpBasePresenterModel<TravelDetailContentsView, TravelDetailContentsModel> implements DetailDataLoadInteractor.Callback {
    private DeviceUser deviceUser;
    private DetailDataLoadInteractor dataLoadInteractor;
    private ResourceWrapper resourceWrapper;
    private SimpleLatencyLogger latencyLogger;
    private TravelLogger logger;
    private TravelFacebookLog facebookLog;
    private ProductListIntentDispatcher intentDispatcher;
    /**
     * Subscription of the current recommendation widget load; it is replaced on each
     * loadRecoWidget call and disposed in unbindView.
     */
    private Disposable disposable;
    private LoadRecoWidgetUseCase recoWidgetUseCase;
    private TravelListTrackingLogger trackingLogger;
    /**
     * Stays true until the first flushPendingPageViews call; while it is true, page views are
     * counted in pendingPageViewCount instead of being sent.
     */
    private boolean isInitialLoad = true;
    /**
     * Number of page-view logs waiting for the first flush. For example, two onLoginStateChanged
     * calls before the network finishes leave 2 here, and onNetworkFinished then sends two
     * page-view logs.
     */
    private int pendingPageViewCount = 0;

    /**
     * Sets the model's enabled flag from the current login state; it depends on deviceUser, which
     * the constructor assigns.
     */
    @Override
    protected TravelDetailContentsModel createModel() {
        return TravelDetailContentsModel.newInstance().setEnabled(deviceUser.isCoupangLogin());
    }

    /**
     * Only stores the injected collaborators; no model or view work happens here.
     */
    public TravelDetailContentsPresenter(ResourceWrapper resourceWrapper,
                                         TravelLogger logger,
                                         DetailDataLoadInteractor dataLoadInteractor,
                                         TravelFacebookLog facebookLog,
                                         SimpleLatencyLogger latencyLogger,
                                         DeviceUser deviceUser,
                                         LoadRecoWidgetUseCase recoWidgetUseCase,
                                         ProductListIntentDispatcher intentDispatcher,
                                         TravelListTrackingLogger trackingLogger) {
        this.resourceWrapper = resourceWrapper;
        this.logger = logger;
        this.dataLoadInteractor = dataLoadInteractor;
        this.facebookLog = facebookLog;
        this.latencyLogger = latencyLogger;
        this.deviceUser = deviceUser;
        this.recoWidgetUseCase = recoWidgetUseCase;
        this.intentDispatcher = intentDispatcher;
        this.trackingLogger = trackingLogger;
    }

    /**
     * Seeds the model from the screen argument before any page data exists, so loadDetailData and
     * the logging calls have product ids, reservation data and a starting date/guest selection to
     * work with. Requires argument.getStatusData() to be non-null, because every current-value
     * field and the calendar flag are read from it.
     */
    public void bindArgument(TravelDetailArgument argument) {
        getModel().setProductType(argument.getProductType());
        getModel().setProductCode(argument.getProductId());
        getModel().setProductTitle(argument.getVendorItemPackageId());
        getModel().setPriceText(argument.getVendorItemId());
        getModel().setAccommodationId(argument.getItemId());
        getModel().setTravelReservationId(argument.getReservationId());
        getModel().setTravelReservationType(argument.getReservationType());
        getModel().setLogDataInfo5(argument.getLogDataInfo());
        // The searchable period 30 and calendar period 12 are fixed values here; bindTdpPageVo
        // later replaces the whole current value with the one from the server.
        getModel().setCurrentValue(new TravelCurrentValueVO()
                .setStartDate(argument.getStatusData().getStartDate())
                .setStartTime(argument.getStatusData().getStartTime())
                .setEndDate(argument.getStatusData().getEndDate())
                .setEndTime(argument.getStatusData().getEndTime())
                .setNumberOfAdults(argument.getStatusData().getAdultCount())
                .setNumberOfChildren(argument.getStatusData().getChildCount())
                .setChildrenAges(argument.getStatusData().getChildAges())
                .setSearchablePeriod(30)
                .setCalendarPeriod(12));
        getModel().setOpen(argument.getStatusData().getShowCalendar());
        getModel().setInventoryType(argument.getInventoryType());
    }

    /**
     * A null result or a null entity triggers a fresh load, and the interactor later answers
     * through onDataLoad. Otherwise the given page is bound at once. Because no network round trip
     * follows, the queued page views are flushed right away rather than waiting for
     * onNetworkFinished.
     */
    public void handlePageResult(final TravelDetailPageBaseVO travelDetailPageBaseVO) {
        if (travelDetailPageBaseVO == null || travelDetailPageBaseVO.getEntity() == null) {
            // 상세 데이터 요청
            loadDetailData();
        } else {
            // 이미 조회한 데이터 사용
            if (isInitialLoad) {
                // Counts the page view for this reuse so the flush on the next line sends it
                // together with any already queued.
                pendingPageViewCount++;
            }
            getView().dataResult(true);
            // The entity is cast to TravelDetailPageVO, so a base VO that carries a different
            // entity type would throw ClassCastException here.
            applyPageVo((TravelDetailPageVO) travelDetailPageBaseVO.getEntity());
            flushPendingPageViews();
        }
    }

    /**
     * Binding comes before the view update because updateAboveTheFoldViews reads only model state
     * and would otherwise draw stale or null data.
     */
    private void applyPageVo(final TravelDetailPageVO travelDetailPageVO) {
        if(travelDetailPageVO == null) {
            return;
        }
        bindTdpPageVo(travelDetailPageVO);
        updateAboveTheFoldViews();
    }

    /**
     * Replaces the model's product identity, current selection, item list, images and
     * above-the-fold source with the server page. getAtf() and getCommon() are dereferenced
     * without checks, so both must be non-null.
     */
    private void bindTdpPageVo(final TravelDetailPageVO travelDetailPageVO) {
        final TravelDetailPageAtfVO atfVO = travelDetailPageVO.getAtf();
        final TravelDetailPageCommonVO commonVO = travelDetailPageVO.getCommon();

        // Updates the shared log data in place; the same object is later passed to the
        // above-the-fold source and to every event sender, so they all see these values.
        getModel().getLogDataInfo().setProductType(commonVO.getProductType()).setVendorItemPackageId(commonVO.getVendorItemPackageId());
        getModel().setProductCode(commonVO.getProductId());
        getModel().setProductTitle(commonVO.getVendorItemPackageId());
        getModel().setSessionKey(commonVO.getDisplayCategoryCode());
        getModel().setProductType(TravelProductType.findType(commonVO.getProductType()));
        // The common VO's search filters are stored with setDataList; fillContainerItem later
        // hands them to the item list container through getSearchFilters.
        getModel().setDataList(commonVO.getSearchFilters());
        // DeviceUser 로그인 여부는 계속 업데이트 한다.
        getModel().setEnabled(deviceUser.isCoupangLogin());

        getModel().setEtcSource(TravelDetailEtcSource.create()
                .setProductId(commonVO.getProductId())
                .setProductType(commonVO.getProductType())
                .setVendorItemPackageId(commonVO.getVendorItemPackageId())
                .setDisplayCategoryCode(commonVO.getDisplayCategoryCode()));

        getModel().setCurrentValue(commonVO.getCurrentValue());
        getModel().setItemList(travelDetailPageVO.getEntityList());
        getModel().setTagText(commonVO.getProductName());

        // Converts image groups to flat view data and builds the image detail source, which
        // updateAboveTheFoldViews later reads for the customer notice.
        getModel().setImageList(ImageViewData.Converter.fromImageGroups(atfVO.getImages()))
                .buildImageDetailSource(atfVO.getCustomerNotice());

        // The link block can be null, so each link below (review, share, wish, OSP) is read behind
        // the same null check and becomes null when it is missing.
        final String productReviewLink = commonVO.getLink() != null ? commonVO.getLink().getProductReviewLink() : null;
        // Builds the whole above-the-fold source in one chain. Price, rental insurance and
        // unit-price descriptions all come from the representative vendor item and fall back to
        // null when it is absent. Review data becomes null when there is no product review.
        getModel().setAboveTheFoldSource(TravelDetailAboveTheFoldSource.create()
            .setProductId(getModel().getProductId())
            .setVendorItemPackageId(getModel().getVendorItemPackageId())
            .setTitle(atfVO.getProductName())
            .setGrade(atfVO.getGrade())
            .setGuaranteeMessages(atfVO.getGuaranteeMessages())
            .setProductDescriptions(atfVO.getProductDescriptions())
            .setLocation(atfVO.getLocationInfo())
            .setReviewRatingData(atfVO.getProductReview() != null ? ReviewRatingData.Converter.fromReviewVo(atfVO.getProductReview(), productReviewLink) : null)
            .setDisplayPriceData(atfVO.getRepresentativeVendorItem() != null ? DisplayPriceData.Converter.fromPriceVo(atfVO.getRepresentativeVendorItem().getPrice()) : null)
            .setShareWishData(ShareWishData.Converter.build(commonVO.getVendorItemPackageId(),
                    commonVO.getProductName(),
                    firstImagePath(atfVO.getImages()),
                    commonVO.getLink() != null ? commonVO.getLink().getShareLink() : null,
                    commonVO.getLink() != null ? commonVO.getLink().getWishLink() : null))
            .setPromotions(atfVO.getPromotions())
            .setBadgeImages(atfVO.getBadgeImages())
                .setLogDataInfo(getModel().getLogDataInfo())
                .setRentalCarInsurance(atfVO.getRepresentativeVendorItem() != null ? atfVO.getRepresentativeVendorItem().getInsurance() : null)
                .setUnitPriceDescriptions(atfVO.getRepresentativeVendorItem() != null ? atfVO.getRepresentativeVendorItem().getUnitPriceDescriptions() : null)
                .setDescriptions(atfVO.getDescriptions())
                .setBestPromotions(atfVO.getBestPromotions())
                .setCashBackSummary(atfVO.getCashBackSummary())
                .setBestReviews(atfVO.getBestReviews())
                .setProductType(TravelProductType.findType(commonVO.getProductType())));

        // A null OSP link makes handleOspLinkClick do nothing when the bottom order button is
        // pressed.
        getModel().setOspLink(commonVO.getLink() != null ? commonVO.getLink().getOspLink() : null);
        getModel().setOnSale(commonVO.isOnSale());
        getModel().setRecommendationBanner(atfVO.getRecommendationBanner());

        // The nudge box is stored only while the coupon-nudge A/B test is on;
        // updateAboveTheFoldViews checks the same flag before reading it.
        if(TravelABTest.isCouponMessageNudgeEnabled()) {
            getModel().setNudgingBox(travelDetailPageVO.getMessageBoxNudging());
        }
    }

    /**
     * Redraws the title bar, image slider, above-the-fold layout and bottom bar from the model,
     * then sends the tracking log with the package id from the etc source. Expects bindTdpPageVo
     * to have run so the image detail and etc sources are non-null.
     */
    private void updateAboveTheFoldViews() {
        // The share action is offered only when the share link is valid and the product is on
        // sale.
        getView().updateTitleBar(getModel().getProductName(), hasShareLink() && getModel().isOnSale());
        getView().updateImageSlideView(ImageViewData.Converter.toUrls(getModel().getImageList()),
                ImageViewData.Converter.toDescriptions(getModel().getImageList()),
                getModel().getImageDetailSource().getCustomerNotice());
        getView().updateAboveTheFoldLayout(getModel().getAboveTheFoldSource(), getModel().isOnSale());
        getView().updateBottomLayout(getModel().isOnSale(), hasWishLink());

        if(TravelABTest.isCouponMessageNudgeEnabled()) {
            getView().updateSlidingBottomFloatingNudge(getModel().getNudgingBox());
        }

        facebookLog.send(getModel().getEtcSource().getVendorItemPackageId());
    }

    /**
     * Returns the path of the first detail image of the first group. A null or empty list at
     * either level throws inside the try block, so the error is logged and null is returned
     * instead of failing the whole bind.
     */
    private String firstImagePath(final List<ImageGroupVO> imageGroups) {
        try {
            return imageGroups.get(0).getDetails().get(0).getPath();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }

        return null;
    }

    /**
     * Any null along the above-the-fold source, share data and link chain raises an exception that
     * is caught, so a missing share link reads as false rather than crashing the title-bar update.
     */
    private boolean hasShareLink() {
        try {
            return getModel().getAboveTheFoldSource().getShareWishData().getShareLink() != null && getModel().getAboveTheFoldSource().getShareWishData().getShareLink().isValid();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
        return false;
    }

    /**
     * Uses the same catch-and-return-false approach as hasShareLink, applied to the wish link.
     * updateBottomLayout and refreshSummaryLayout call it to decide whether to show the wish
     * control.
     */
    private boolean hasWishLink() {
        try {
            return getModel().getAboveTheFoldSource().getShareWishData().getWishLink() != null && getModel().getAboveTheFoldSource().getShareWishData().getWishLink().isValid();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
        return false;
    }

    /**
     * Copies the reservation, current selection, calendar flag, filters and vendor item id from
     * the model into the item list container so it starts from the same state as this page.
     */
    public void fillContainerItem(TravelItemListPageContainerListItem containerItem) {
        containerItem.setReservationId(getModel().getReservationId());
        containerItem.setReservationType(getModel().getReservationType());
        containerItem.setCurrentValue(getModel().getCurrentValue());
        containerItem.setShowCalendar(getModel().isShowCalendar());
        containerItem.setSearchFilters(getModel().getSearchFilters());
        containerItem.setRentalCarRepresentativeVendorItemId(getModel().getVendorItemId());
    }

    /**
     * True only when an item list header has been applied and it carries a sticky bar type; before
     * applyItemListHeader runs, the header source is null and this returns false.
     */
    public boolean hasStickyBarType() {
        return getModel().getItemListHeaderSource() != null && getModel().getItemListHeaderSource().getStickyBarType() != null;
    }

    /**
     * The sticky bar, order button and wish toggle are all gated on the on-sale flag, which
     * refreshSummaryLayout can switch to false.
     */
    public boolean shouldShowStickyBar() {
        return getModel().isOnSale();
    }

    /**
     * Calls arriving before the first page bind are ignored because the above-the-fold source is
     * still null. The same guard applies to updateCashBackSummary and updateUnitPrices.
     */
    public void updateDisplayPrice(final DisplayPriceData priceData) {
        if (getModel().getAboveTheFoldSource() == null) {
            return;
        }
        getModel().getAboveTheFoldSource().setDisplayPriceData(priceData);
        getView().updateAboveTheFoldPriceLayout(getModel().getAboveTheFoldSource().getDisplayPriceData());
    }

    public void updateCashBackSummary(final TravelWowCashBackSummaryVO summary, boolean isFromCalendar) {
        if (getModel().getAboveTheFoldSource() == null) {
            return;
        }
        getModel().getAboveTheFoldSource().setCashBackSummary(summary);
        getView().updateWowCashBackSummary(summary, isFromCalendar);
    }

    public void updateUnitPrices(List unitPriceDescriptions) {
        if (getModel().getAboveTheFoldSource() == null) {
            return;
        }
        getModel().getAboveTheFoldSource().setUnitPriceDescriptions(unitPriceDescriptions);
        getView().updateUnitPriceDescriptions(getModel().getAboveTheFoldSource().getUnitPriceDescriptions());
    }

    /**
     * Besides storing the header, copies its check-in/out dates and times and guest counts into
     * the model's current value. Later page-view logs, price calendar URLs and availability
     * requests then use the selection the header shows. Requires the model's current value to be
     * non-null.
     */
    public void applyItemListHeader(TravelDetailItemListHeaderSource itemListHeaderSource, boolean isFromCalendar) {
        if (itemListHeaderSource == null) {
            return;
        }
        getModel().applyItemListHeaderSource(itemListHeaderSource);
        getModel().getCurrentValue().setStartDate(itemListHeaderSource.getCheckInDate());
        getModel().getCurrentValue().setStartTime(itemListHeaderSource.getCheckInTime());
        getModel().getCurrentValue().setEndDate(itemListHeaderSource.getCheckOutDate());
        getModel().getCurrentValue().setEndTime(itemListHeaderSource.getCheckOutTime());
        getModel().getCurrentValue().setNumberOfAdults(itemListHeaderSource.getNumberOfAdults());
        getModel().getCurrentValue().setNumberOfChildren(itemListHeaderSource.getNumberOfChildren());
        getModel().getCurrentValue().setChildrenAges(itemListHeaderSource.getChildrenAges());

        getView().updateHeader(getModel().getItemListHeaderSource(), isFromCalendar);
    }

    /**
     * A missing latency logger makes this a no-op; sendTtiLog has the same guard.
     */
    public void initLatencyTracking() {
        if (latencyLogger == null) {
            return;
        }
        latencyLogger.initLatencyLogger();
    }


    /**
     * Calls latencyLogger without a null check, so this assumes a logger was injected.
     * startLatencyOnStop and loadDetailData make the same assumption.
     */
    public void startLatencyOnViewCreated() {
        latencyLogger.startOnViewCreated();
    }

    /**
     * Adds product type, page name and the id key/value extras to the TTI logger when both the
     * latency logger and its TTI logger exist. getProductType() is dereferenced, so the product
     * type must be set by then.
     */
    public void sendTtiLog() {
        if (latencyLogger == null) {
            return;
        }

        final TtiLogger ttiLogger = latencyLogger.getTtiLogger();
        if (ttiLogger == null) {
            return;
        }
        ttiLogger.putExtra("type",getModel().getProductType().name());
        ttiLogger.putExtra("page","TDP");
        ttiLogger.putExtra("key","requestId");
        ttiLogger.putExtra("value",getModel().getProductId());
        ttiLogger.putExtra("key","productId");
        ttiLogger.putExtra("value",getModel().getProductId());
        ttiLogger.putExtra("key","vendorItemPackageId");
        ttiLogger.putExtra("value",getModel().getVendorItemPackageId());
    }

    public void startLatencyOnStop() {
        latencyLogger.startOnStop();
    }

    /**
     * Only entities that implement EntityAction are dispatched; any other list entity is ignored,
     * and no click log is sent for it.
     */
    public void onEntityAction(final ListItemEntity listItemEntity, final ExtraDTO extraDTO) {
        if (listItemEntity instanceof EntityType.EntityAction) {
            intentDispatcher.dispatch((EntityType.EntityAction)listItemEntity, extraDTO);
            ComponentLogFacade.sendClickLogs(listItemEntity.getLoggingVO());
        }
    }

    public SimpleLatencyLogger getLatencyLogger() {
        return latencyLogger;
    }

    /**
     * Requests the page through the interactor with this presenter as the callback, so the result
     * arrives in onDataLoad or one of the error methods. The request is built from the current
     * model state.
     */
    public void loadDetailData() {
        // For rental cars the vendor item id is not sent, so null is passed in its place.
        final String itemIdValue = getModel().getProductType().isRentalCar() ? null : getModel().getVendorItemId(); // 렌트카의 경우 vendorItemId는 미사용

        dataLoadInteractor.loadData(
                buildProductUrl(),
                getModel().getLoadDataExtra(),
                itemIdValue,
                getModel().getReservationType(),
                AvailabilityStatusData.from(getModel().getInventoryType() != TravelInventoryType.PERIOD ? getModel().getCurrentValue() : null),
                getModel().getLogDataInfo(),
                TravelDetailContentsPresenter.this,
                latencyLogger.getLoggerInterceptorList());
    }


    /**
     * Rental cars use the modular product endpoint keyed by vendor item package id. All other
     * types use the standard endpoint keyed by product id.
     */
    private String buildProductUrl() {
        // 렌트카는 통신하는 API 다름
        if(getModel().getProductType().isRentalCar()) {
            return RequestUrisVO.formatUri(TravelUrlType.findUrl(TravelUrlType.GET_PRODUCT_V2_MODULAR), getModel().getVendorItemPackageId());
        } else {
            return RequestUrisVO.formatUri(TravelUrlType.findUrl(TravelUrlType.GET_PRODUCT_V2), getModel().getProductId());
        }
    }

    /**
     * Starts from the current date/guest selection and adds the calendar-open and search-ads
     * flags, so callers get the full state needed to restore the item list.
     */
    public AvailabilityStatusData buildAvailabilityStatus() {
        AvailabilityStatusData availabilityStatusData = AvailabilityStatusData.from(getModel().getCurrentValue());
        availabilityStatusData.setShowCalendarAndFromSearchAds(getModel().isShowCalendar(), getModel().isFromSearchAds());
        return availabilityStatusData;
    }


    /**
     * An empty result closes the screen instead of showing an empty page. A valid one is bound
     * just as in handlePageResult, but page views are left for onNetworkFinished to flush.
     */
    @Override
    public void onDataLoad(final TravelDetailPageBaseVO travelDetailPageBaseVO) {
        if (travelDetailPageBaseVO == null || travelDetailPageBaseVO.getEntity() == null) {
            getView().finishActivity();
            return;
        }
        getView().dataResult(true);
        applyPageVo((TravelDetailPageVO) travelDetailPageBaseVO.getEntity());
    }

    @Override
    public void onLoadError() {
        getView().dataResult(false);
    }

    @Override
    public void onAdultAuthError(String message, String webUrl) {
        getView().onAdultAuthError(message, webUrl);
    }

    /**
     * The end of the network call is the normal point at which page views queued during the first
     * load get sent.
     */
    @Override
    public void onNetworkFinished() {
        flushPendingPageViews();
    }

    /**
     * Copies the count into a local variable and resets the field and the initial-load flag before
     * the loop. sendPageViewLog therefore runs exactly as many times as was queued, and later
     * onLoginStateChanged or handlePageResult calls no longer queue views. Calling it again sends
     * nothing because the count is already 0.
     */
    private void flushPendingPageViews() {
        int pendingPageViewCount = this.pendingPageViewCount;
        isInitialLoad = false;
        this.pendingPageViewCount = 0;
        for (int i = 0; i < pendingPageViewCount; i++) {
            sendPageViewLog();
        }
    }

    public void onBackPressed() {
        // TARGET : 상단 영역(ATF)
        // Feature : 뒤로 가기
        logAreaFeatureClick(Area.ATF, Feature.BACK);
    }

    /**
     * Disposes any earlier subscription first, so only the latest recommendation load can change
     * the list. The result or error handler then replaces or removes the item at the given
     * position.
     */
    public void loadRecoWidget(TravelRecoWidgetPlaceholderListItem placeholderListItem, int position) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable =  recoWidgetUseCase.invoke(placeholderListItem.getLink())
                .subscribe(
                        result -> onRecoWidgetResult(position, result),
                        throwable -> onRecoWidgetError(position, throwable));
    }

    /**
     * Any result other than Success, and any error in onRecoWidgetError, removes the placeholder
     * so that no empty slot stays in the list.
     */
    private void onRecoWidgetResult(int position, LoadRecoWidgetUseCase.Result result) {
        if (result instanceof LoadRecoWidgetUseCase.Result.Success) {
            replaceListItemAt(position, ((LoadRecoWidgetUseCase.Result.Success)result).getItem());
        } else {
            removeListItemAt(position);
        }
    }

    private void onRecoWidgetError(int position, Throwable throwable) {
        removeListItemAt(position);
    }

    /**
     * Inserts the new item at the placeholder's position, which pushes the placeholder one slot
     * down, and then removes the placeholder by reference. For example, [A, P, B] with position 1
     * becomes [A, N, P, B] and then [A, N, B]. An out-of-range position leaves the list and view
     * untouched.
     */
    private void replaceListItemAt(int position, TravelListItemWrapper newItem) {
        if (CollectionUtil.isIndexOutOfRange(getModel().getItemList(), position)) {
            return;
        }

        TravelListItemWrapper placeholderItem = getModel().getItemList().get(position);
        getModel().getItemList().add(position, newItem);
        if (placeholderItem != null) {
            getModel().getItemList().remove(placeholderItem);
        }

        getView().updateList(getModel().getItemList());
    }

    /**
     * Silently ignores positions that are no longer in range, for example after earlier removals
     * shifted the list.
     */
    private void removeListItemAt(int position) {
        if (CollectionUtil.isIndexOutOfRange(getModel().getItemList(), position)) {
            return;
        }

        getModel().getItemList().remove(position);
        getView().updateList(getModel().getItemList());
    }

    /**
     * Only the first call does any work: it marks the model active, refreshes the list and binds
     * the recommendation banner. The active flag also lets onLoginStateChanged reload the web
     * view.
     */
    public void onRecommendationLoaded() {
        if (getModel().isActive()) {
            // already initialized
            return;
        }

        // #### 최초 로드 완료시에만 처리할 로직 정의
        // model recommendationLoadComplete true 설정
        getModel().setActive(true);
        // 추천 위젯 추가에 따른 목록 업데이트.
        getView().updateList(getModel().getItemList());
        // 추가된 추천위젯 Top 노출 광고박스 바인딩.
        getView().updateRecommendationBanner(getModel().getRecommendationBanner());
    }

    /**
     * Logs the date click, then forwards a named click event to the view without a payload.
     */
    public void onCalendarClick() {
        logAreaFeatureClick(Area.SEARCH, Feature.DATE);
        getView().sendItemClickEvent("onCalendarClicked", null);
    }

    public void onDynamicDiscountClick() {
        logAreaFeatureClick(Area.ATF, Feature.DYNAMIC_DISCOUNT);
    }

    public void onMoveTopClick() {
        logAreaFeatureClick(Area.LIST, Feature.MOVE_TOP);
        getView().moveScrollToTop();
    }

    /**
     * The scheduler title is the concatenated text of the item's title attributes, and an empty
     * title list gives an empty string.
     */
    public void onSchedulerLinkClick(final TravelSchedulerLinkListItem listItem) {
        if (listItem == null) {
            return;
        }

        logAreaFeatureClick(Area.SEARCH, Feature.TRAVEL_SCHEDULER);
        String title = joinTexts(listItem.getTitle());
        getView().moveToTravelSchedulerWebView(title, listItem.getLink(), getModel().getLogDataInfo());
    }

    public void onBestReviewSwipe(final int position) {
        sendSwipeEvent(buildEventSender(Area.ATF, Feature.BEST_REVIEW).setItemIndex(position));
    }

    public void onBestReviewClick(final String reviewId) {
        sendClickEvent(buildEventSender(Area.ATF, Feature.BEST_REVIEW).setReviewId(reviewId));
    }

    public void onImageSwipe(final int position) {
        sendSwipeEvent(buildEventSender(Area.ATF, Feature.IMAGE).setItemIndex(position));
    }

    /**
     * Without a product id the map is not opened. When the above-the-fold source is not built yet,
     * a blank LocationVO is used so the map can still open; when the source exists but has no
     * location, nothing happens.
     */
    public void onLocationClick() {
        if(StringUtil.isEmpty(getModel().getProductId())) {
            return;
        }
        // 위치 정보가 없으면 지도로 이동하지 않음
        LocationVO vo = (getModel().getAboveTheFoldSource() == null) ? new LocationVO() : getModel().getAboveTheFoldSource().getLocation();
        if(vo == null) {
            return;
        }

        logAreaFeatureClick(Area.ATF, Feature.LOCATION);
        openLocationMap(null);
    }

    /**
     * Empty addresses are not logged. The event is sent with no feature, which goes through
     * sendClickEvent directly because logAreaFeatureClick would drop a null feature.
     */
    public void onAddressCopyClick(final String address) {
        if (StringUtil.hasText(address)) {
            sendClickEvent(buildEventSender(Area.ATF, null).setFeatureValue(address));
        }
    }

    /**
     * Logs the tapped index, then opens either the image list or the single image view depending
     * on how many images the model holds.
     */
    public void onImageClick(final int position, final View anchorView) {
        sendClickEvent(buildEventSender(Area.ATF, Feature.IMAGE).setItemIndex(position));
        openImageViewer(getModel().getImageList(), position, anchorView);
    }

    /**
     * A location row always opens the map when a product id exists; the row itself is passed on so
     * its own texts are used for the address marker.
     */
    public void onLocationInfoClick(final TravelLocationInfoListItem listItem) {
        if (listItem == null || StringUtil.isEmpty(getModel().getProductId())) {
            return;
        }
        logAreaFeatureClick(Area.INFO, Feature.LOCATION);
        openLocationMap(listItem);
    }

    public void onReviewClick(final String reviewId) {
        logAreaFeatureClick(Area.ATF, Feature.REVIEW);
        getView().startReview(reviewId);
    }

    /**
     * The page title depends on the product type, and the URL adds product and selection
     * parameters to the item's link.
     */
    public void onPriceCalendarClick(final TravelPriceCalendarLinkListItem listItem) {
        if (listItem == null) {
            return;
        }
        logAreaFeatureClick(Area.SEARCH, Feature.PRICE_CALENDAR);
        getView().moveToPriceCalendarWebView(buildPriceRateTitle(getModel().getProductType()), buildPriceCalendarUrl(listItem), listItem.getOspLink(), getModel().getLogDataInfo());
    }

    /**
     * Does nothing when the product is not on sale. Rental cars scroll to the product selection
     * list, and all other types follow the OSP link.
     */
    public void onOrderClick() {
        if(!shouldShowStickyBar()) {
            return;
        }

        // TARGET : 하단 영역(BOTTOM)
        // Feature : OSP 연동
        if(getModel().getProductType().isRentalCar()) {
            scrollToProductSelection();
        }   else {
            handleOspLinkClick();
        }
    }

    /**
     * When the login state differs from the model's flag, the web view is reloaded only if the
     * recommendation content has already loaded, and then the flag is updated. While the first
     * load is still pending, each call also queues one page view.
     */
    public void onLoginStateChanged() {
        if (getModel().isEnabled() != deviceUser.isCoupangLogin()) {
            if (getModel().isActive()) {
                // 로그인 상태가 바뀌면 웹뷰를 다시 로드해서 인증 헤더 제공
                getView().reloadWebViewWithAuth();
            }

            getModel().setEnabled(deviceUser.isCoupangLogin());
        }

        if (isInitialLoad) {
            pendingPageViewCount++;
        }
    }

    public void onFacilityClick(final TravelFacilityInfoListItem listItem) {
        if (listItem == null) {
            return;
        }
        logAreaFeatureClick(Area.INFO, Feature.FACILITY);
        getView().startDetailFacilityDialog(listItem);
    }

    public void openShareDialog(final ShareWishData shareWishData) {
        logAreaFeatureClick(Area.ATF, Feature.SHARE);
        getView().startShareDialog(shareWishData);
    }

    /**
     * Builds and sends one page-view log from the current model; a null current value fills the
     * date, time and guest fields with empty strings.
     */
    private void sendPageViewLog() {
        String vendorItemId = getModel().getVendorItemId();

        // Falls back to the original vendor item id from the log data only when the model's vendor
        // item id is empty. For example, an empty id with an original id "X" logs "X", while a
        // non-empty id "V" logs "V".
        String originalVendorItemId = TextUtils.isEmpty(vendorItemId) &&
                getModel().getLogDataInfo() != null &&
                !TextUtils.isEmpty(getModel().getLogDataInfo().getOriginalVendorItemId())
                ? getModel().getLogDataInfo().getOriginalVendorItemId()
                : vendorItemId;

        logger.createViewSender(resourceWrapper.getString(Target.TDP.getViewId()))
                .setProductId(getModel().getProductId())
                .setVendorItemPackageId(getModel().getVendorItemPackageId())
                .setProductType(getModel().getProductType().name())
                .setProductCode(getModel().getProductId())
                .putLogDataInfo(getModel().getLogDataInfo())
                .setStartDate(getModel().getCurrentValue() == null ? "" : getModel().getCurrentValue().getStartDate())
                .setEndDate(getModel().getCurrentValue() == null ? "" : getModel().getCurrentValue().getEndDate())
                .setStartTime(getModel().getCurrentValue() == null ? "" : getModel().getCurrentValue().getStartTime())
                .setEndTime(getModel().getCurrentValue() == null ? "" : getModel().getCurrentValue().getEndTime())
                .setNumberOfAdults(getModel().getCurrentValue() == null ? "" : getModel().getCurrentValue().getNumberOfAdults())
                .setChildrenAges(getModel().getCurrentValue() == null ? "" : getModel().getCurrentValue().getChildrenAgesString())
                .setOriginalVendorItemId(originalVendorItemId)
                .setAccommodationId(getModel().getAccommodationId())
                .markDefault().send(SchemaModelTarget.TDP_PAGE_VIEW);
    }

    /**
     * Two or more images open the list viewer at the tapped position. Zero or one image opens the
     * single image viewer, which gets the anchor view but no position.
     */
    private void openImageViewer(final List<ImageViewData> imageViewDataList, final int position, final View view) {
        if (CollectionUtil.hasAtLeast(imageViewDataList, 2)) {
            getView().startImageListActivity(
                    TravelDetailPageImageListRemoteIntentBuilder.newBuilder()
                            .setSource(TravelDetailPageImageListSource.create()
                                    .setProductType(getModel().getProductType() != null ? getModel().getProductType().name() : "")
                                    .setProductId(getModel().getProductId())
                                    .setVendorItemPackageId(getModel().getVendorItemPackageId())
                                    .setImageViewDataList(imageViewDataList)
                                    .setPosition(position)
                                    .setLogDataInfo(getModel().getLogDataInfo())
                            ));
        } else {
            getView().startImageDetailActivity(
                    TravelDetailPageImageDetailRemoteIntentBuilder.newBuilder()
                            .setSource(TravelDetailPageImageDetailSource.create()
                                    .setProductType(getModel().getProductType() != null ? getModel().getProductType().name() : "")
                                    .setProductId(getModel().getProductId())
                                    .setVendorItemPackageId(getModel().getVendorItemPackageId())
                                    .setImageViewDataList(imageViewDataList)
                                    .setLogDataInfo(getModel().getLogDataInfo())
                            ), view);
        }
    }

    /**
     * Uses the above-the-fold location when it exists and a blank LocationVO otherwise. The passed
     * list item, which is null for above-the-fold taps, decides whether the map uses the row's
     * texts or ones built from that location.
     */
    private void openLocationMap(final TravelLocationInfoListItem listItem) {
        LocationVO location;

        if(getModel().getAboveTheFoldSource() == null) {
            location = new LocationVO();
        } else {
            location = getModel().getAboveTheFoldSource().getLocation();
        }

        getView().startDetailMapActivity(
                TravelDetailPageMapRemoteIntentBuilder.newBuilder()
                        .setProductId(getModel().getProductId())
                        .setVendorItemPackageId(getModel().getVendorItemPackageId())
                        .setProductType(getModel().getProductType().name())
                        .setVendorItemPackageId(getModel().getVendorItemPackageId())
                        .setTitle(getModel().getProductName())
                        .setLocationItems(buildLocationItems(listItem, location))
                        .setLogDataInfo(getModel().getLogDataInfo()));
    }

    /**
     * Ticket products get the ticket rate title; every other type, rental cars included, gets the
     * tour rate title.
     */
    private String buildPriceRateTitle(final TravelProductType productType) {
        return productType == TravelProductType.TICKET ?
                resourceWrapper.getString(R.string.travel_ticket_rates_by_date) :
                resourceWrapper.getString(R.string.travel_tour_rates_by_date);
    }

    /**
     * Appends productId and productType to the item's link, adds searchId only when the log data
     * has one, and adds the start date twice, as checkIn and startDate, only when it has text. Log
     * data is dereferenced without a check, so it must be non-null.
     */
    private String buildPriceCalendarUrl(final TravelPriceCalendarLinkListItem listItem) {
        final Uri.Builder builder = Uri.parse(listItem.getLink()).buildUpon();
        builder.appendQueryParameter("productId", getModel().getProductId());
        builder.appendQueryParameter("productType", getModel().getProductType().name());
        if (StringUtil.hasText(getModel().getLogDataInfo().getSearchId())) {
            builder.appendQueryParameter("searchId", getModel().getLogDataInfo().getSearchId());
        }
        if (getModel().getCurrentValue() != null) {
            TravelCurrentValueVO currentValue = getModel().getCurrentValue();
            if (StringUtil.hasText(currentValue.getStartDate())) {
                builder.appendQueryParameter("checkIn", currentValue.getStartDate());
                builder.appendQueryParameter("startDate", currentValue.getStartDate());
            }
        }
        return builder.build().toString();
    }

    /**
     * Contents web views log under the contents area and others under info. Only folding scrolls
     * back to the anchor entity, so the collapsed section stays in view.
     */
    public void onWebViewToggle(final View anchorView, final TravelWebViewListItem webViewItem, final boolean isClose) {
        if (webViewItem == null) {
            return;
        }
        logAreaFeatureClick(webViewItem.isContentsWebView() ? Area.CONTENTS : Area.INFO, isClose ? Feature.FOLD : Feature.EXPAND);

        if (isClose) {
            getView().moveScrollToEntityViewPosition(anchorView, false);
        }
    }

    /**
     * Logs the selected state, then calls the add or remove wish link only when the whole chain
     * from the above-the-fold source to the wish link is present. If any part is missing, only the
     * log is sent.
     */
    public void onWishToggle(final boolean isSelected) {
        if(!shouldShowStickyBar()) {
            return;
        }

        // TARGET : 하단 영역(BOTTOM)
        // Feature : 좋아요
        sendClickEvent(buildEventSender(Area.BOTTOM, Feature.WISH).setStatus(isSelected));

        if (getModel().getAboveTheFoldSource() != null &&
                getModel().getAboveTheFoldSource().getShareWishData() != null &&
                getModel().getAboveTheFoldSource().getShareWishData().getWishLink() != null) {
            if (isSelected) {
                getView().addToWishProduct(getModel().getAboveTheFoldSource().getShareWishData().getWishLink().getWishAddLink());
            } else {
                getView().removeToWishProduct(getModel().getAboveTheFoldSource().getShareWishData().getWishLink().getWishRemoveLink());
            }
        }
    }

    private void scrollToProductSelection() {
        // TARGET : 하단 영역(BOTTOM)
        // Feature : OSP 상품 선택 이동.
        logAreaFeatureClick(Area.BOTTOM, Feature.PRODUCT_SELECTION);
        getView().moveScrollToIlpPosition(true);
    }

    /**
     * Item-detail links navigate without an extra log, option-select links log and forward the
     * link to the view, and any other type or a null link does nothing.
     */
    private void handleOspLinkClick() {
        if (getModel().getOspLink() == null) {
            return;
        }
        if (getModel().getOspLink().getType() == TravelOspLinkType.ITEM_DETAIL_PAGE) {
            getView().moveToItemDetailPage();

        } else if (getModel().getOspLink().getType() == TravelOspLinkType.OPTION_SELECT_PAGE) {
            // TARGET : 하단 영역(BOTTOM)
            // Feature : 상품 선택 OSP 연동
            logAreaFeatureClick(Area.BOTTOM, Feature.SELECT_VI);
            getView().sendItemClickEvent("onBottomOptionSelectClicked", getModel().getOspLink());
        }
    }

    /**
     * Runs only while on sale: it marks the product not on sale and redraws the layouts. The share
     * action is therefore hidden, and a second call returns immediately.
     */
    public void refreshSummaryLayout() {
        if (!shouldShowStickyBar()) {
            return;
        }

        getModel().setOnSale(false);
        getView().updateAboveTheFoldLayout(getModel().getAboveTheFoldSource(), getModel().isOnSale());
        getView().updateBottomLayout(getModel().isOnSale(), hasWishLink());
        getView().updateTitleBar(getModel().getProductName(), hasShareLink() && getModel().isOnSale());
        getView().moveScrollToIlpPosition(false);
    }

    public void logOnPause() {
        trackingLogger.doImpressionTracking();
    }

    /**
     * Null senders are ignored so callers can pass a builder result straight through. Click and
     * swipe events go to separate schema targets.
     */
    private void sendClickEvent(final EventSender sender) {
        if (sender == null) {
            return;
        }
        sender.toLumberjack().send(SchemaModelTarget.TDP_CLICK_ELEMENT);
    }

    private void sendSwipeEvent(final EventSender sender) {
        if (sender == null) {
            return;
        }
        sender.toLumberjack().send(SchemaModelTarget.TDP_SWIPE_ELEMENT);
    }

    /**
     * Drops the event when either the area or the feature is null.
     */
    private void logAreaFeatureClick(final Area area, final Feature feature) {
        if (area == null || feature == null) {
            return;
        }
        sendClickEvent(buildEventSender(area, feature));
    }

    /**
     * Creates an event sender preset with area, feature and the product identifiers; the product
     * id fills two id fields. getProductType() is dereferenced, so events can only be built once a
     * product type is set.
     */
    private EventSender buildEventSender(final Area area, final Feature feature) {
        return logger.createEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .setArea(area)
                .setFeatureEnum(feature)
                .setProductType(getModel().getProductType().name())
                .setTravelProductId(getModel().getProductId())
                .setTravelVendorItemPackageId(getModel().getVendorItemPackageId())
                .setCoupangSrl(getModel().getProductId())
                .putLogDataInfo(getModel().getLogDataInfo());
    }

    /**
     * With no list item, builds one from the product name and the given location's address,
     * traffic, transport and nearby places. When a location is present its coordinates always
     * overwrite the item's. The address marker is added first, then nearby places.
     */
    private List buildLocationItems(final TravelLocationInfoListItem listItem, final LocationVO location) {
        TravelLocationInfoListItem locationItem = listItem;
        if (locationItem == null) {
            locationItem = new TravelLocationInfoListItem();
            locationItem.setTitle(ListUtil.singletonListOrEmpty(new TravelTextAttributeVO(getModel().getProductName(), TravelTextExpressionType.ONYX_12_CENTER)));
            if (location != null) {
                locationItem.setAddress(location.getAddress());
                locationItem.setTrafficInfo(location.getTrafficInfo());
                locationItem.setPublicTransportInfo(location.getPublicTransportInfo());
                locationItem.setNearbyPlaces(location.getNearbyPlaces());
            }
        }
        if (location != null) {
            locationItem.setLatitude(location.getLatitude());
            locationItem.setLongitude(location.getLongitude());
        }

        List locationItems = ListUtil.newArrayList();
        addAddressMarker(locationItems, locationItem);
        addNearbyPlaceMarkers(locationItems, locationItem);
        return locationItems;
    }

    /**
     * The first address attribute must exist, since its style is copied onto the newline that
     * separates the address from the traffic info. The marker title is the public transport text
     * when there is any and the item title otherwise. This marker is created with true for its
     * last flag, while nearby places pass false.
     */
    private void addAddressMarker(final List listItems, final TravelLocationInfoListItem listItem) {
        if (listItems == null || listItem == null) {
            return;
        }

        List<TravelTextAttributeVO> attributes = ListUtil.newArrayList();
        TravelTextAttributeVO firstAttribute = listItem.getAddress().get(0);
        attributes.addAll(listItem.getAddress());
        attributes.add(new TravelTextAttributeVO("\n", firstAttribute.getColor(), firstAttribute.isBold(), firstAttribute.getSize(), firstAttribute.getAttributes()));
        if (CollectionUtil.isNotEmpty(listItem.getTrafficInfo())) {
            attributes.addAll(listItem.getTrafficInfo());
        }
        listItems.add(new MapMarkerData(
                joinTexts(CollectionUtil.isEmpty(listItem.getPublicTransportInfo()) ? listItem.getTitle() : listItem.getPublicTransportInfo()),
                attributes,
                "",
                listItem.getLatitude(),
                listItem.getLongitude(),
                true));
    }

    /**
     * Concatenates the attribute texts with no separator; a null or empty list gives "".
     */
    private String joinTexts(final List<TravelTextAttributeVO> attributes) {
        if (CollectionUtil.isEmpty(attributes)) {
            return "";
        }

        StringBuilder textBuilder = new StringBuilder();
        for (TravelTextAttributeVO attribute : attributes) {
            textBuilder.append(attribute.getText());
        }
        return textBuilder.toString();
    }

    /**
     * Adds one marker per non-null nearby place, with the place name as both title and single text
     * attribute and its distance as the third field; null entries are skipped.
     */
    private void addNearbyPlaceMarkers(final List listItems, final TravelLocationInfoListItem listItem) {
        if (listItems == null || listItem == null || CollectionUtil.isEmpty(listItem.getNearbyPlaces())) {
            return;
        }

        PlaceVO nearbyPlace;
        for (int i = 0, size = listItem.getNearbyPlaces().size(); i < size; i++) {
            nearbyPlace = listItem.getNearbyPlaces().get(i);
            if (nearbyPlace == null) {
                continue;
            }
            listItems.add(new MapMarkerData(
                    nearbyPlace.getName(),
                    ListUtil.singletonListOrEmpty(new TravelTextAttributeVO(nearbyPlace.getName(), TravelTextExpressionType.ONYX_12_CENTER)),
                    nearbyPlace.getDistance(),
                    nearbyPlace.getLatitude(),
                    nearbyPlace.getLongitude(),
                    false));
        }
    }

    /**
     * Flushes queued page views first so they are not lost if the screen closes before the network
     * finishes. It then cancels the pending load and the recommendation subscription before the
     * base class detaches the view.
     */
    @Override
    public void unbindView() {
        flushPendingPageViews();

        if (dataLoadInteractor != null) {
            dataLoadInteractor.cancel();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.unbindView();
    }
}
