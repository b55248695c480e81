/*
 * Drives the accommodation room-list section of a travel detail page. It builds a model from the
 * incoming source, loads the room list through the data-load interactor, and pushes header, list,
 * empty-state and price updates to the view. Changes made in the calendar and guest dialogs are
 * written into the model's header source and availability data, passed to the availability holder,
 * and then trigger a reload. A reservation request first passes a member check; a user who is not
 * logged in is sent to login, and the request can resume later from the stored pending
 * reservation. Clicks and purchases are logged through event senders that read product ids, dates
 * and log info from the model.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import android.text.TextUtils;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.TravelDetailUpdateCondition;
import com.telvilia.mobile.domain.travel.TravelTdpStickyBarType;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog;
import com.telvilia.mobile.domain.travel.data.TravelMemberChecker;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelItemDetailPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailReservationData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemReservationRequestData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.LodgingReservationConditionDto;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemReservationInteractor;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageReservationResponse;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailItemListAccommodationModel;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.DetailItemListDataLoadAccommodationInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageListSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailItemListAccommodationView;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailItemListAccommodationView.EmptyStatus;
import com.telvilia.mobile.domain.travel.tdp.vo.ReservationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelCalendarDateVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListAccommodationVO;
import com.telvilia.mobile.domain.travel.util.AvailabilityStatusHolder;
import com.telvilia.mobile.domain.travel.util.TravelAdultChildTimeOptionUtil;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.List;

public class TravelDetailItemListAccommodationPresenter extends MvpBasePresenterModel<TravelDetailItemListAccommodationView, TravelDetailItemListAccommodationModel> {

    /**
     * Not final because initializeSource creates it when it is null. The load callback also clears
     * its reservation id after each successful load.
     */
    private TravelDetailItemListAccommodationSource accommodationSource;

    private final TravelMemberChecker memberChecker;

    private final DetailItemListDataLoadAccommodationInteractor dataLoadInteractor;

    private final TravelItemReservationInteractor reservationInteractor;

    private final InternalLog internalLog;

    private final ResourceWrapper resourceWrapper;

    private final TravelLogger travelLogger;

    private final DeviceUser deviceUser;

    /**
     * Receives the updated availability data after a date or guest change. It may be null, so
     * every use checks it first.
     */
    private AvailabilityStatusHolder availabilityStatusHolder;

    /**
     * Only stores the collaborators. The model is built later by createModel, which reads from the
     * source stored here.
     */
    public TravelDetailItemListAccommodationPresenter(
            TravelDetailItemListAccommodationSource detailModuleItemListSource,
            TravelMemberChecker memberChecker,
            DetailItemListDataLoadAccommodationInteractor dataLoadInteractor,
            TravelItemReservationInteractor reservationInteractor,
            InternalLog internalLog,
            ResourceWrapper resourceWrapper,
            TravelLogger travelLogger,
            DeviceUser deviceUser,
            AvailabilityStatusHolder availabilityStatusHolder) {

        this.accommodationSource = detailModuleItemListSource;
        this.memberChecker = memberChecker;
        this.dataLoadInteractor = dataLoadInteractor;
        this.reservationInteractor = reservationInteractor;
        this.internalLog = internalLog;
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        this.deviceUser = deviceUser;
        this.availabilityStatusHolder = availabilityStatusHolder;
    }

    /**
     * Merges two optional inputs into a fresh calendar source; a null input leaves its fields at
     * the defaults of CalendarSelectSource.create(). createModel and initializeSource pass null
     * for the calendar data, so sold-out and off dates are filled in only once a load returns
     * server calendar data.
     */
    private CalendarSelectSource createCalendarSelectSource(final TravelCurrentValueAccommodationVO currentValue, final TravelCalendarDateVO calendarDateVO) {
        final CalendarSelectSource calendarSelectSource = CalendarSelectSource.create();

        if (currentValue != null) {
            // Check-in and check-out are date strings converted through CalendarUtil.toCalendar. A
            // null date leaves the matching end of the selection unset.
            if (currentValue.getCheckIn() != null) {
                calendarSelectSource.setStart(CalendarDate.create(CalendarUtil.toCalendar(currentValue.getCheckIn())));
            }

            if (currentValue.getCheckOut() != null) {
                calendarSelectSource.setEnd(CalendarDate.create(CalendarUtil.toCalendar(currentValue.getCheckOut())));
            }

            calendarSelectSource.setSelectableDays(currentValue.getSearchablePeriod());
            calendarSelectSource.setPeriodOfMonth(currentValue.getCalendarPeriod());
        }

        // The selectable range, sold-out dates and off dates come only from the server's calendar
        // data, never from the current value.
        if (calendarDateVO != null) {
            calendarSelectSource.setStartSelectableDate(CalendarDate.create(calendarDateVO.getStartDate()));
            calendarSelectSource.setEndSelectableDate(CalendarDate.create(calendarDateVO.getEndDate()));
            calendarSelectSource.setSoldOutDates(CalendarDate.convertSoldOutDates(calendarDateVO.getSoldOutDates()));
            calendarSelectSource.setOffDates(CalendarDate.convertOffDates(calendarDateVO.getOffDates()));
        }

        return calendarSelectSource;
    }

    /**
     * The sticky bar type and the date and guest fields are set only when the loaded VO has a
     * current value. Without one, the header stays at its empty defaults.
     */
    private TravelDetailItemListHeaderSource createHeaderSource(final TravelDetailItemListAccommodationVO detailItemListVO) {
        final TravelDetailItemListHeaderSource headerSource = TravelDetailItemListHeaderSource.create();
        final TravelCurrentValueAccommodationVO currentValue = detailItemListVO.getCurrentValue();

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

    /**
     * Starts a sender for the TDP event id, resolved to a string through resourceWrapper. The
     * caller adds more fields before handing it to sendReservationClick.
     */
    private EventSender createEventSender(Area area, Feature feature) {
        return travelLogger.newEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .setArea(area)
                .setFeature(feature)
                .setLogDataInfo(self().getLogDataInfo());
    }

    /**
     * Returns the vendor item id only when it is non-empty and the quantity is at least 1. For
     * example, quantity 0 or null data both give "". Reservations built by createReservationData
     * always have quantity 1, so their id passes.
     */
    private String extractVendorItemId(final ItemDetailReservationData reservationData) {
        if (reservationData == null) {
            return "";
        }

        return (!StringUtil.isEmpty(reservationData.getVendorItemId()) && reservationData.getQuantity() >= 1)
                ? reservationData.getVendorItemId()
                : "";
    }

    /**
     * A null model counts as empty, so the load callback treats it the same as a list with no
     * rooms.
     */
    private boolean isRoomListEmpty(final TravelDetailItemListAccommodationVO model) {
        return (model == null || CollectionUtil.isEmpty(model.getRooms()));
    }

    /**
     * Loads with the availability data and log info currently in the model, under the trigger
     * label "loading". It differs from reloadItemList only in that fixed label.
     */
    private void loadData(final boolean scrollToTopOnLoad) {
        loadItemList(scrollToTopOnLoad, self().getAvailabilityStatusData(), self().getLogDataInfo(), "loading");
    }

    /**
     * Sends nothing without a URL. The callback writes every result into the model before it
     * touches the view, so later view calls read the fresh values.
     */
    private void loadItemList(final boolean scrollToTopOnLoad, AvailabilityStatusData availabilityStatusData, TravelLogDataInfo travelLogDataInfo, String trigger) {

        // A model from the fallback branch of createModel has no URL, so nothing loads and the
        // view is left as it was.
        if (StringUtil.isEmpty(self().getUrl())) {
            return;
        }

        DetailItemListDataLoadAccommodationInteractor.Callback callback = new DetailItemListDataLoadAccommodationInteractor.Callback() {

            // The reservation id in the source is sent with the next request only. Clearing it
            // after a successful load keeps later reloads from sending it again.
            private void clearReservationId() {
                if (accommodationSource != null) {
                    accommodationSource.setReservationId(null);
                }
            }

            @Override
            public void onDataLoad(TravelDetailItemListAccommodationVO detailItemListVO) {
                // Turning firstLoad off stops the source's vendor item id from being passed on
                // later loads.
                self().setFirstLoad(false);
                self().setCurrentValue(detailItemListVO.getCurrentValue());
                self().setCalendarSelectSource(createCalendarSelectSource(detailItemListVO.getCurrentValue(), detailItemListVO.getCalendarDate()));
                self().setOnSale(detailItemListVO.isOnSale());
                self().setHeaderSource(createHeaderSource(detailItemListVO));
                self().setAdultChildData(TravelAdultChildTimeOptionUtil.createAdultChildData(detailItemListVO.getCurrentValue(), detailItemListVO.getSearchFilters()));
                self().setNoResultsFounds(detailItemListVO.getNoResultsFounds());
                self().setRepresentativePrice(detailItemListVO.getRepresentativePrice());
                // Rebuilds the availability data from the server's current value. This replaces
                // the copy that onAdultChildChanged or applyCalendarSelection edited, so the next
                // reload uses the values the server returned.
                self().setAvailabilityStatusData(AvailabilityStatusData.from(detailItemListVO.getCurrentValue()));

                // Scrolls only when the reload returned rooms to show.
                if (scrollToTopOnLoad && !isRoomListEmpty(detailItemListVO)) {
                    getView().scrollToListTop();
                }

                // When the product is no longer on sale, the header, list and price are left
                // untouched and the view gets the close-sale event instead.
                if (self().isOnSale()) {
                    getView().updateHeader(self().getHeaderSource(), self().isOnSale());

                    if (self().isOnSale()) {
                        // Shows NO_RESULTS_FOUNDS with the server's message when there are no
                        // rooms, and NONE otherwise, before the list itself is updated.
                        getView().updateEmptyView(isRoomListEmpty(detailItemListVO) ? EmptyStatus.NO_RESULTS_FOUNDS : EmptyStatus.NONE, null, null, detailItemListVO.getNoResultsFounds());
                        getView().updateList(detailItemListVO);
                    }

                    getView().updateRepresentativePrice(detailItemListVO.getRepresentativePrice());
                    getView().updateWowCashBackSummary(detailItemListVO.getCashBackSummary(), self().isOnSale());
                } else {
                    getView().sendChangeToCloseSaleEvent();
                }

                // Runs in both branches, after the on-sale check, so the id is dropped once any
                // load succeeds.
                clearReservationId();
            }

            @Override
            public void onLoadError() {
                // A failed load shows the FAIL empty view and leaves the model as it was.
                // firstLoad stays true, so the next attempt sends the vendor item id again.
                getView().updateEmptyView(EmptyStatus.FAIL, null, null, null);
            }
        };

        // The vendor item id goes out only while firstLoad is true. The reservation id goes out
        // whenever the source still holds one.
        String vendorItemId = (accommodationSource != null && self().isFirstLoad()) ? accommodationSource.getVendorItemId() : null;
        dataLoadInteractor.loadData(self().getUrl(), availabilityStatusData, travelLogDataInfo, (accommodationSource == null) ? null : accommodationSource.getReservationId(), vendorItemId, callback, trigger);
    }

    /**
     * Reads the availability data at call time, so edits made just before the call by
     * applyCalendarSelection or onAdultChildChanged go into the request. The trigger label comes
     * from the caller.
     */
    private void reloadItemList(final boolean scrollToTopOnLoad, String trigger) {
        loadItemList(scrollToTopOnLoad, self().getAvailabilityStatusData(), self().getLogDataInfo(), trigger);
    }

    /**
     * Check-in and check-out come from the model's calendar source, or "" when it or its start or
     * end is missing. reservationData must be non-null, because its item id and quantity are read
     * directly. The event is sent before it is logged under TRAVEL_CLICK_DIRECT_PURCHASE.
     */
    private void logDirectPurchaseClick(Area area, Feature feature, final ItemDetailReservationData reservationData) {
        travelLogger.newEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .setArea(area)
                .setFeature(feature)
                .setProductId(self().getProductId())
                .setVendorItemPackageId(self().getVendorItemPackageId())
                .setContentId(self().getProductId())
                .setCheckInDate((self().getCalendarSelectSource() != null && self().getCalendarSelectSource().getStart() != null) ? self().getCalendarSelectSource().getStart().valueString() : "")
                .setCheckOutDate((self().getCalendarSelectSource() != null && self().getCalendarSelectSource().getEnd() != null) ? self().getCalendarSelectSource().getEnd().valueString() : "")
                .setLogDataInfo(self().getLogDataInfo())
                .setVendorItemId(extractVendorItemId(reservationData))
                .setItemId(reservationData.getItemId())
                .setQuantity(reservationData.getQuantity())
                .finishLumberjack().send().log(SchemaModelTarget.TRAVEL_CLICK_DIRECT_PURCHASE);
    }

    /**
     * Carries the same product, package and date fields as the direct-purchase event, but no item
     * data. It logs under TDP_CLICK_ELEMENT without the send() step.
     */
    private void logClick(Area area, Feature feature) {
        travelLogger.newEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .setArea(area)
                .setFeature(feature)
                .setProductId(self().getProductId())
                .setVendorItemPackageId(self().getVendorItemPackageId())
                .setContentId(self().getProductId())
                .setCheckInDate((self().getCalendarSelectSource() != null && self().getCalendarSelectSource().getStart() != null) ? self().getCalendarSelectSource().getStart().valueString() : "")
                .setCheckOutDate((self().getCalendarSelectSource() != null && self().getCalendarSelectSource().getEnd() != null) ? self().getCalendarSelectSource().getEnd().valueString() : "")
                .setLogDataInfo(self().getLogDataInfo())
                .finishLumberjack().log(SchemaModelTarget.TDP_CLICK_ELEMENT);
    }

    /**
     * A null sender is skipped. Otherwise the event is finished, sent, then logged under the
     * reservation-click target.
     */
    private void sendReservationClick(final EventSender sender) {
        if (sender == null) {
            return;
        }

        sender.finishLumberjack()
                .send()
                .log(SchemaModelTarget.TRAVEL_RESERVATION_CLICK_ELEMENT);
    }

    /**
     * The reservation and checkout ids fall back to "" when the server sent no reservation
     * details.
     */
    private void logReservationClick(ReservationVO reservationVO, final ItemDetailReservationData reservationData) {
        sendReservationClick(createEventSender(Area.BOTTOM, Feature.TRAVEL_RESERVATION)
                .setProductId(self().getProductId())
                .setVendorItemId(extractVendorItemId(reservationData))
                .setVendorItemPackageId(self().getVendorItemPackageId())
                .setReservationId((reservationVO != null) ? reservationVO.getReservationIdStr() : "")
                .setCheckoutId((reservationVO != null) ? reservationVO.getCheckOutIdStr() : ""));
    }

    /**
     * Fills the request only when the model has both a current value and guest data. Otherwise it
     * returns an empty ItemDetailReservationData, which requestReservation3 still passes on.
     */
    private ItemDetailReservationData createReservationData(String vendorItemId, String rateCategoryId, String totalSalesPrice,
                                                            String totalDiscountedPrice, String itemId, String wowDiscountRateValue, String blockId) {
        ItemDetailReservationData itemDetailReservationData = new ItemDetailReservationData();
        final TravelCurrentValueAccommodationVO reservationVO = self().getCurrentValue();
        final AdultChildData adultChildData = self().getAdultChildData();

        if (reservationVO != null && adultChildData != null) {
            itemDetailReservationData.setProductId(self().getProductId());
            itemDetailReservationData.setReservationType(self().getReservationType());
            itemDetailReservationData.setVendorItemId(vendorItemId);
            itemDetailReservationData.setItemId(itemId);
            itemDetailReservationData.setRateCategoryId(rateCategoryId);
            itemDetailReservationData.setBlockId(blockId);

            // Both prices are run through NumberUtil.extractNumber. The sales price is set only
            // when the result is non-empty, while the discounted price is set even when it is
            // empty.
            final String strippedSalesPrice = NumberUtil.extractNumber(totalSalesPrice);
            if (StringUtil.isNotEmpty(strippedSalesPrice)) {
                itemDetailReservationData.setTotalSalesPrice(strippedSalesPrice);
            }

            itemDetailReservationData.setTotalDiscountedPrice(NumberUtil.extractNumber(totalDiscountedPrice));

            // The discount rate is copied only when present, so an empty string leaves the field
            // at its default.
            if (!TextUtils.isEmpty(wowDiscountRateValue)) {
                itemDetailReservationData.setWowDiscountRateValue(wowDiscountRateValue);
            }

            // Always 1, which meets the at-least-1 rule in extractVendorItemId, so logging
            // receives the real vendor item id.
            itemDetailReservationData.setQuantity(1);

            final LodgingReservationConditionDto lodgingReservationCondition = new LodgingReservationConditionDto();

            // Dates come from the last loaded current value, while guest counts come from
            // adultChildData, the copy that onAdultChildChanged keeps up to date.
            lodgingReservationCondition.setCheckIn(reservationVO.getCheckIn());
            lodgingReservationCondition.setCheckOut(reservationVO.getCheckOut());
            lodgingReservationCondition.setNumberOfAdults(adultChildData.getAdultValue());
            lodgingReservationCondition.setChildrenAges(adultChildData.getChildAges());

            itemDetailReservationData.setLodgingReservationConditionDto(lodgingReservationCondition);
            itemDetailReservationData.setReservationUrl(self().getReservationUrl());
        }

        return itemDetailReservationData;
    }

    /**
     * Copies the routing, pricing, sale and logging fields from the source, plus the device's
     * current login flag. Any exception while reading the source is logged and an empty model is
     * returned; its missing URL makes every later load return early. The availability data takes
     * the show-calendar and search-ads flags here only.
     */
    @Override
    protected TravelDetailItemListAccommodationModel createModel() {
        try {
            return TravelDetailItemListAccommodationModel.create()
                    .setProductType(accommodationSource.getProductType())
                    .setUrl(accommodationSource.getUrl())
                    .setProductId(accommodationSource.getProductId())
                    .setVendorItemPackageId(accommodationSource.getVendorItemPackageId())
                    .setCalendarSelectSource(createCalendarSelectSource(accommodationSource.getCurrentValue(), null))
                    .setAdultChildData(TravelAdultChildTimeOptionUtil.createAdultChildData(accommodationSource.getCurrentValue(), accommodationSource.getSearchFilters()))
                    .setAvailabilityStatusData(AvailabilityStatusData.from(accommodationSource.getCurrentValue()).setShowCalendarAndFromSearchAds(accommodationSource.isShowCalendar(), accommodationSource.isFromSearchAds()))
                    .setIdpUrl(accommodationSource.getIdpUrl())
                    .setIdpPriceUrl(accommodationSource.getIdpPriceUrl())
                    .setReservationUrl(accommodationSource.getReservationUrl())
                    .setReservationType(accommodationSource.getReservationType())
                    .setOnSale(accommodationSource.isOnSale())
                    .setClosedSaleLink(accommodationSource.getClosedSaleLink())
                    .setLogDataInfo(accommodationSource.getLogDataInfo())
                    .setVendorItemId(accommodationSource.getVendorItemId())
                    .setCoupangLogin(deviceUser.isCoupangLogin());
        } catch (Exception e) {
            internalLog.log(getClass(), e);
            return TravelDetailItemListAccommodationModel.create();
        }
    }

    /**
     * Display readiness is the on-sale flag and nothing else.
     */
    public boolean isReadyToDisplay() {
        return self().isOnSale();
    }

    /**
     * With two or more images, the list screen opens at the given position. With fewer images, the
     * detail screen opens and the position is not passed.
     */
    public void openImageViewer(String vendorItemId, List imageViewDataList, int position) {

        if (CollectionUtil.isSizeAtLeast(imageViewDataList, 2)) {
            getView().startImageListActivity(
                    TravelDetailPageImageListRemoteIntentBuilder.create()
                            .setSource(TravelDetailPageImageListSource.create()
                                    .setProductId(self().getProductId())
                                    .setVendorItemPackageId(self().getVendorItemPackageId())
                                    .setVendorItemId(vendorItemId)
                                    .setImageViewDataList(imageViewDataList)
                                    .setPosition(position)
                                    .setLogDataInfo(self().getLogDataInfo()))
            );
        } else {
            getView().startImageDetailActivity(
                    TravelDetailPageImageDetailRemoteIntentBuilder.create()
                            .setSource(TravelDetailPageImageDetailSource.create()
                                    .setProductId(self().getProductId())
                                    .setVendorItemPackageId(self().getVendorItemPackageId())
                                    .setVendorItemId(vendorItemId)
                                    .setImageViewDataList(imageViewDataList)
                                    .setLogDataInfo(self().getLogDataInfo()))
            );
        }
    }

    /**
     * Copies the selected dates, formatted through TravelDateUtil, and the guest counts into a new
     * current value for the item page. It expects a calendar source with both start and end, and
     * guest data, to be present in the model.
     */
    public void openItemDetailPage(String vendorItemId, String rateCategoryId, String totalSalesPrice, String totalDiscountedPrice, String itemId) {

        TravelCurrentValueVO currentValueVO = new TravelCurrentValueVO();
        currentValueVO.setStartDate(TravelDateUtil.formatDate(self().getCalendarSelectSource().getStart().getCalendar()));
        currentValueVO.setEndDate(TravelDateUtil.formatDate(self().getCalendarSelectSource().getEnd().getCalendar()));
        currentValueVO.setNumberOfAdults(self().getAdultChildData().getAdultValue());
        currentValueVO.setChildrenAges(self().getAdultChildData().getChildAges());

        getView().startItemDetailPageActivity(
                TravelItemDetailPageRemoteIntentBuilder.create()
                        .setProductType(self().getProductType())
                        .setProductId(self().getProductId())
                        .setVendorItemPackageId(self().getVendorItemPackageId())
                        .setVendorItemId(vendorItemId)
                        .setTotalDiscountedPrice(totalDiscountedPrice)
                        .setRateCategoryId(rateCategoryId)
                        .setItemId(itemId)
                        .setIdpUrl(self().getIdpUrl())
                        .setIdpPriceUrl(self().getIdpPriceUrl())
                        .setReservationUrl(self().getReservationUrl())
                        .setTotalSalesPrice(totalSalesPrice)
                        .setReservationType(self().getReservationType())
                        .setCurrentValue(currentValueVO)
                        .setLogDataInfo(self().getLogDataInfo())
        );
    }

    /**
     * Logs a person click in the search area, then opens the guest dialog, which opens only while
     * on sale.
     */
    public void onPersonSearchClick() {
        logClick(Area.SEARCH, Feature.PERSON);
        showAdultChildDialog2();
    }

    /**
     * Logs with Area.SEARCH, while onChangeDateClick logs with Area.ILP. Both open the same
     * calendar dialog.
     */
    public void onDateSearchClick() {
        logClick(Area.SEARCH, Feature.DATE);
        showCalendarDialog2();
    }

    public void onChangeDateClick() {
        logClick(Area.ILP, Feature.CHANGE_DATE);
        showCalendarDialog2();
    }

    /**
     * Logs the click first, then hands the scheme link to the view unchanged.
     */
    public void onGoOtherProductClick(String schemeLink) {
        logClick(Area.ILP, Feature.GO_OTHER_PRODUCT);
        getView().moveToSchemeHandler(schemeLink);
    }

    /**
     * The only public reload that scrolls the list back to the top.
     */
    public void refreshList() {
        loadData(true);
    }

    /**
     * Sends the stored request once and clears it so it cannot be repeated, then reloads the list.
     * Nothing happens when no request is pending.
     */
    public void retryPendingReservation() {
        final ItemReservationRequestData requestData = self().getPendingReservation();
        if (requestData != null) {
            requestPendingReservation(requestData);
            self().setPendingReservation(null);
            reloadList();
        }
    }

    /**
     * A null selection is ignored entirely. The click is logged only when a source exists, but the
     * selection is applied either way.
     */
    public void onCalendarDateSelected(CalendarSelectSource selectSource) {
        if (selectSource == null) {
            return;
        }

        if (accommodationSource != null) {
            logClick(Area.SEARCH, Feature.CHANGE_DATE_IN_CALENDAR);
        }

        applyCalendarSelection(selectSource);
    }

    /**
     * Reloads only when the login flag has changed since it was last stored. The stored flag is
     * updated first, so a second call with no change does nothing.
     */
    public void onLoginStateChanged() {
        if (self().isCoupangLogin() != deviceUser.isCoupangLogin()) {
            self().setCoupangLogin(deviceUser.isCoupangLogin());
            loadData(false);
        }
    }

    /**
     * Clears the view's list before loading, unlike reloadList, which keeps the current rows until
     * new data arrives.
     */
    public void resetList() {
        getView().initList();
        loadData(false);
    }

    public void reloadList() {
        loadData(false);
    }

    /**
     * Replays a stored request through requestReservation3, which runs the login check again.
     */
    public void requestPendingReservation(ItemReservationRequestData pendingReservation) {
        String vendorItemId = pendingReservation.getVendorItemId();
        String rateCategoryId = pendingReservation.getRateCategoryId();
        String blockId = pendingReservation.getBlockId();
        String totalSalesPrice = pendingReservation.getTotalSalesPrice();
        String totalDiscountedPrice = pendingReservation.getTotalDiscountedPrice();
        String itemId = pendingReservation.getItemId();
        String wowDiscountRateValue = pendingReservation.getWowDiscountRateValue();

        // Either a rate category or a block identifies the room to reserve
        if (StringUtil.isAllNotEmpty(vendorItemId, rateCategoryId, totalDiscountedPrice)
                || StringUtil.isAllNotEmpty(vendorItemId, blockId, totalDiscountedPrice)) {
            // Needs a vendor item id, a discounted price, and either a rate category or a block
            // id. For example, vendor "v", block "b", price "100" and an empty rate category pass
            // the second test. A request that fails both tests is dropped silently.
            requestReservation3(vendorItemId, rateCategoryId, totalSalesPrice, totalDiscountedPrice, itemId, wowDiscountRateValue, blockId);
        }
    }

    /**
     * A user who is not logged in, or who fails the member-serial check, is sent to login with all
     * arguments so the request can resume later as a pending reservation. Otherwise the request
     * data is built and sent.
     */
    public void requestReservation3(final String vendorItemId, final String rateCategoryId, final String totalSalesPrice, final String totalDiscountedPrice, final String itemId, final String wowDiscountRateValue, final String blockId) {
        if (!memberChecker.isLoggedIn() || memberChecker.isEmptyOrZeroMemberSrl()) {
            getView().startLogin(vendorItemId, rateCategoryId, totalSalesPrice, totalDiscountedPrice, itemId, wowDiscountRateValue, blockId);
            return;
        }

        final ItemDetailReservationData reservationData = createReservationData(vendorItemId, rateCategoryId, totalSalesPrice, totalDiscountedPrice, itemId, wowDiscountRateValue, blockId);

        reservationInteractor.requestReservation(reservationData, new NetworkModuleCallback<JsonTravelItemDetailPageReservationResponse>() {
            @Override
            public void onDataLoad(JsonTravelItemDetailPageReservationResponse response) {
                // A null response or null rdata goes to onLoadError below, which only writes a
                // debug log.
                if (response == null || response.getRdata() == null) {
                    onLoadError();
                } else {
                    // Any rCode other than the literal compared here counts as failure.
                    if (!"RET0000".equals(response.getrCode())) {
                        onLoadError();
                        return;
                    }

                    // When reservation details are present but their result type is not "SUCCESS",
                    // the server's notice message is shown and nothing is logged or opened.
                    // Missing details are let through.
                    if (response.getRdata().getReservationDetails() != null && !"SUCCESS".equals(response.getRdata().getReservationDetails().getResultType())) {
                        getView().showRequestReservationAlertDialog(response.getRdata().getReservationDetails().getNotiMessage());
                        return;
                    }

                    // These three events are logged only after every failure check has passed, so
                    // each successful reservation produces all three.
                    logClick(Area.ILP, Feature.DIRECT_PURCHASE);
                    logDirectPurchaseClick(Area.ILP, Feature.DIRECT_PURCHASE, reservationData);
                    logReservationClick(response.getRdata().getReservationDetails(), reservationData);

                    // With no landing parameters, the checkout URL opens in a web view. Otherwise
                    // the view moves to checkout with both the URL and the parameters.
                    if (response.getRdata().getCheckoutLandingParameter() == null || response.getRdata().getCheckoutLandingParameter().isEmpty()) {
                        getView().startPurchaseWebView(response.getRdata().getCheckoutUrl());
                        return;
                    }

                    getView().toCheckout(response.getRdata().getCheckoutUrl(), response.getRdata().getCheckoutLandingParameter());
                }
            }

            @Override
            public void onLoadError() {
                // A failure is only debug-logged, and the view gets no error state.
                L.d(TravelDetailItemListAccommodationPresenter.class.getSimpleName(), "requestReservation() fail");
            }
        });
    }

    /**
     * Stores the request that retryPendingReservation will send later.
     */
    public void setPendingReservation(ItemReservationRequestData requestData) {
        self().setPendingReservation(requestData);
    }

    /**
     * Does nothing when off sale or when no guest data has been built yet.
     */
    public void showAdultChildDialog2() {
        if (!self().isOnSale()) {
            return;
        }

        if (self().getAdultChildData() != null) {
            getView().showAdultChildDialog(self().getAdultChildData());
        }
    }

    /**
     * Does nothing when off sale or when no calendar source exists yet.
     */
    public void showCalendarDialog2() {
        if (!self().isOnSale()) {
            return;
        }

        if (self().getCalendarSelectSource() != null) {
            getView().showCalendarDialog(self().getCalendarSelectSource());
        }
    }

    /**
     * Expects the header source and availability data to be set already, as initializeSource or a
     * load does. The header gets the child count, while the availability data gets the child ages.
     */
    public void onAdultChildChanged(AdultChildData adultChildData) {
        self().setAdultChildData(adultChildData);

        self().getHeaderSource()
                .setNumberOfAdults(adultChildData.getAdultValue())
                .setNumberOfChildren(adultChildData.getChildValue());

        self().getAvailabilityStatusData()
                .setAdultCount(adultChildData.getAdultValue())
                .setChildAges(adultChildData.getChildAges());

        getView().updateHeader(self().getHeaderSource(), self().isOnSale());

        // The holder gets the updated data along with the product type resolved by
        // TravelProductType.findType. The update is skipped when the data, the type or the holder
        // is missing.
        if (self().getAvailabilityStatusData() != null && self().getProductType() != null) {
            if (availabilityStatusHolder != null) {
                availabilityStatusHolder.update(self().getAvailabilityStatusData(), TravelProductType.findType(self().getProductType()));
            }
        }

        // Uses the label "selectorTrigger", unlike "loading" from loadData, and scrolls to the top
        // once rooms arrive.
        reloadItemList(true, "selectorTrigger");
    }

    /**
     * The dialog's selection replaces the model's calendar source as a whole. Start and end must
     * be non-null, since both are read at once.
     */
    private void applyCalendarSelection(CalendarSelectSource selectSource) {
        self().setCalendarSelectSource(selectSource);

        // valueString gives the date strings that the header and the availability data both store.
        String checkInDate = selectSource.getStart().valueString();
        String checkOutDate = selectSource.getEnd().valueString();

        self().getHeaderSource().setCheckInDate(checkInDate).setCheckOutDate(checkOutDate);
        self().getAvailabilityStatusData().setStartDate(checkInDate).setEndDate(checkOutDate);

        getView().updateHeader(self().getHeaderSource(), self().isOnSale());

        // Same holder update as after a guest change, run only when data, product type and holder
        // all exist.
        if (self().getAvailabilityStatusData() != null && self().getProductType() != null) {
            if (availabilityStatusHolder != null) {
                availabilityStatusHolder.update(self().getAvailabilityStatusData(), TravelProductType.findType(self().getProductType()));
            }
        }

        reloadItemList(true, "selectorTrigger");
    }

    /**
     * Makes sure the source and its current value exist, then seeds the calendar, header, guest
     * data and availability data from them. Nothing is loaded here.
     */
    public void initializeSource() {
        if (accommodationSource == null) {
            accommodationSource = TravelDetailItemListAccommodationSource.create();
        }

        if (accommodationSource.getCurrentValue() == null) {
            TravelCurrentValueAccommodationVO currentValueAccommodationVO = new TravelCurrentValueAccommodationVO();
            accommodationSource.setCurrentValue(currentValueAccommodationVO);
        }

        final String checkInDate = accommodationSource.getCurrentValue().getCheckIn();
        final String checkOutDate = accommodationSource.getCurrentValue().getCheckOut();
        final String numberOfAdults = accommodationSource.getCurrentValue().getNumberOfAdults();
        final List<String> childrenAges = accommodationSource.getCurrentValue().getChildrenAges();
        // The child count comes from the size of the ages list; for example, ages "3" and "7" give
        // "2".
        final String numberOfChildren = String.valueOf(CollectionUtil.size(childrenAges));

        self().setCalendarSelectSource(createCalendarSelectSource(accommodationSource.getCurrentValue(), null));
        self().setHeaderSource(TravelDetailItemListHeaderSource.create()
                .setStickyBarType(TravelTdpStickyBarType.CALENDAR_GUESTS_SEARCH_BAR)
                .setCheckInDate(checkInDate)
                .setCheckOutDate(checkOutDate)
                .setNumberOfAdults(numberOfAdults)
                .setNumberOfChildren(numberOfChildren)
                .setChildrenAges(childrenAges));

        self().setAdultChildData(TravelAdultChildTimeOptionUtil.createAdultChildData(accommodationSource.getCurrentValue(), accommodationSource.getSearchFilters()));
        self().setAvailabilityStatusData(AvailabilityStatusData.from(accommodationSource.getCurrentValue()));

        // On a first load while on sale, the header shows guest counts without dates and the empty
        // view asks for stay dates. Any other combination sends the close-sale event.
        if (self().isFirstLoad() && self().isOnSale()) {
            final TravelDetailItemListHeaderSource headerSource = TravelDetailItemListHeaderSource.create();
            headerSource.setStickyBarType(TravelTdpStickyBarType.CALENDAR_GUESTS_SEARCH_BAR);
            headerSource.setNumberOfAdults(numberOfAdults);
            headerSource.setNumberOfChildren(numberOfChildren);

            getView().updateHeader(headerSource, self().isOnSale());
            getView().updateEmptyView(TravelDetailItemListAccommodationView.EmptyStatus.NO_CHECK_IN_CHECK_OUT, null, null, getView().getEmptyMessage());
            // Ask for the stay dates after a short delay
            getView().showDelayedCalendarDialog(CalendarSelectSource.create()
                    .setStart(CalendarDate.create(CalendarUtil.toCalendar(checkInDate)))
                    .setEnd(CalendarDate.create(CalendarUtil.toCalendar(checkOutDate)))
                    .setSelectableDays(accommodationSource.getCurrentValue().getSearchablePeriod())
                    .setPeriodOfMonth(accommodationSource.getCurrentValue().getCalendarPeriod()), 1000);
        } else {
            getView().sendChangeToCloseSaleEvent();
        }
    }

    /**
     * Cancels both interactors before the base class unbinds the view.
     */
    @Override
    public void unbindView() {
        if (dataLoadInteractor != null) {
            dataLoadInteractor.cancel();
        }

        if (reservationInteractor != null) {
            reservationInteractor.cancel();
        }

        super.unbindView();
    }

    /**
     * Acts only on a non-null condition that reports off sale. It sends the close-sale event, then
     * switches the section to its closed state.
     */
    public void onDetailUpdated(TravelDetailUpdateCondition updateCondition) {
        if (updateCondition != null && !updateCondition.isOnSale()) {
            getView().sendChangeToCloseSaleEvent();
            showClosedSale();
        }
    }

    /**
     * Turning the on-sale flag off also stops both dialogs from opening and stops later loads from
     * updating the list.
     */
    public void showClosedSale() {
        self().setOnSale(false);
        getView().updateHeader(self().getHeaderSource(), self().isOnSale());

        // Button text, scheme and messages come from the closed-sale link when the model has one;
        // otherwise the closed view is shown without them.
        if (self().getClosedSaleLink() != null) {
            getView().updateEmptyView(EmptyStatus.CLOSED_SALE,
                    self().getClosedSaleLink().getButtonText(),
                    self().getClosedSaleLink().getButtonScheme(),
                    self().getClosedSaleLink().getMessages());
        } else {
            getView().updateEmptyView(EmptyStatus.CLOSED_SALE, null, null, null);
        }
    }
}
