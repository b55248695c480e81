/*
 * Runs the accommodation item-detail screen. It asks the page interactor for the item, turns the
 * response into model sources for the title, the image slider, the above-the-fold block,
 * facilities, policies and the bottom price overlay, and pushes them to the view. When the room
 * count changes, the overlay is re-priced in one of three ways: from price VOs cached in the model
 * by quantity, from a fresh price request, or by scaling a snapshot of the first-loaded prices. A
 * reservation needs a logged-in member; it combines page data with the current overlay prices and
 * then opens checkout. Click, swipe, reservation and page-view events go out through event senders
 * that share the model's log data.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.TravelDetailUpdateCondition;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.domain.travel.data.TravelMemberChecker;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailReservationData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.LodgingReservationConditionDto;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemDetailPageAccommodationInteractor;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemReservationInteractor;
import com.telvilia.mobile.domain.travel.tdp.idp.model.TravelItemDetailContentsAccommodationModel;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationBottomOverlaySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailFacilitySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailPolicySource;
import com.telvilia.mobile.domain.travel.tdp.idp.view.TravelItemDetailPageAccommodationView;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.ItemDetailPageAccommodationPriceVO;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageAccommodationPriceResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageAccommodationResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageReservationResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.TravelItemDetailPageAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageListSource;
import com.telvilia.mobile.domain.travel.tdp.vo.ReservationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ReserveVO;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter whose state lives in TravelItemDetailContentsAccommodationModel. The fields below are
 * the constructor's collaborators, plus the initial page data that createModel puts into the
 * model.
 */
public class TravelItemDetailPageAccommodationPresenter extends
        MvpBasePresenterModel<TravelItemDetailPageAccommodationView, TravelItemDetailContentsAccommodationModel> {

    /**
     * Initial page data from the constructor; must not be null, because createModel reads its log
     * data. Most methods read getModel().getPageData() instead, which createModel sets from this
     * field; logDirectPurchaseClick still reads the room count from here.
     */
    private ItemDetailPageAccommodationData accommodationData;

    /**
     * Used only by requestReservation, to send members who are not logged in to the login screen.
     */
    private TravelMemberChecker memberChecker;

    /**
     * Sends the item and price requests; unbindView cancels it.
     */
    private TravelItemDetailPageAccommodationInteractor pageInteractor;

    /**
     * Sends the reservation request built by buildReservationData; also cancelled in unbindView.
     */
    private TravelItemReservationInteractor reservationInteractor;

    /**
     * Turns the IDP target's event and view ids into the strings that the logger's senders are
     * created with.
     */
    private ResourceWrapper resourceWrapper;

    /**
     * Creates the click, swipe and page-view senders used by the logging helpers below.
     */
    private TravelLogger travelLogger;

    /**
     * Returns the discounted total for the reservation request. If the overlay carries totals, it
     * stringifies totalDiscountedPrice. Otherwise it keeps only the digits of the first sale-price
     * text. An overlay built from createPriceVO has no totals, so after a failed price request
     * this reads the locally scaled sale text.
     */
    private String getTotalDiscountedPriceText() {
        TravelItemDetailAccommodationBottomOverlaySource bottomOverlaySource = getModel().getBottomOverlaySource();
        if (bottomOverlaySource == null) {
            return "";
        } else if (hasTotalPrice(bottomOverlaySource)) {
            return bottomOverlaySource.getTotalDiscountedPrice() != null
                    ? String.valueOf(bottomOverlaySource.getTotalDiscountedPrice())
                    : "";
        } else {
            // No totals: fall back to the first display entry. An empty list, or a null first
            // entry, gives "".
            return !CollectionUtil.isEmpty(bottomOverlaySource.getSalePrice())
                    && bottomOverlaySource.getSalePrice().get(0) != null
                        ? NumberUtil.digitsOnly(bottomOverlaySource.getSalePrice().get(0).getText())
                        : "";
        }
    }

    /**
     * Mirrors getTotalDiscountedPriceText, but falls back to the first original-price entry, and
     * also requires that entry's text to be non-empty.
     */
    private String getTotalSalesPriceText() {
        TravelItemDetailAccommodationBottomOverlaySource bottomOverlaySource = getModel().getBottomOverlaySource();
        if (bottomOverlaySource == null) {
            return "";
        } else if (hasTotalPrice(bottomOverlaySource)) {
            return bottomOverlaySource.getTotalSalesPrice() != null
                    ? String.valueOf(bottomOverlaySource.getTotalSalesPrice())
                    : "";
        } else {
            return !CollectionUtil.isEmpty(bottomOverlaySource.getOriginalPrice())
                    && bottomOverlaySource.getOriginalPrice().get(0) != null
                    && !StringUtil.isEmpty(bottomOverlaySource.getOriginalPrice().get(0).getText())
                            ? NumberUtil.digitsOnly(bottomOverlaySource.getOriginalPrice().get(0).getText())
                            : "";
        }
    }

    /**
     * Vendor item id for the direct-purchase log. It is blank when there is no page data, no id,
     * or fewer than one room selected.
     */
    private String getVendorItemIdOrEmpty() {
        ItemDetailPageAccommodationData accommodationData = getModel().getPageData();
        return (accommodationData != null
                && !StringUtil.isEmpty(accommodationData.getVendorItemId())
                && accommodationData.getNumberOfRooms() >= 1)
                ? accommodationData.getVendorItemId() : "";
    }

    /**
     * The wow discount rate only exists beside the totals. Overlays without totals have no
     * list-based equivalent, so they report "".
     */
    private String getWowDiscountRateText() {
        TravelItemDetailAccommodationBottomOverlaySource bottomOverlaySource = getModel().getBottomOverlaySource();
        if (bottomOverlaySource == null) {
            return "";
        } else if (hasTotalPrice(bottomOverlaySource)) {
            return bottomOverlaySource.getWowDiscountRateValue() != null
                    ? String.valueOf(bottomOverlaySource.getWowDiscountRateValue())
                    : "";
        } else {
            return "";
        }
    }

    /**
     * Direct-purchase event: it re-attaches the model's log data, marks the event direct, and
     * targets TRAVEL_CLICK_DIRECT_PURCHASE. A null sender sends nothing.
     */
    private void sendDirectPurchaseLog(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }
        eventSender
                .putLogDataInfo(getModel().getLogDataInfo())
                .finishLumberjack()
                .markDirect()
                .send(SchemaModelTarget.TRAVEL_CLICK_DIRECT_PURCHASE);
    }

    /**
     * Generic element click. Both area and feature must be present, otherwise nothing is logged.
     */
    private void sendClickLog(Area area, Feature feature) {
        if (area == null || feature == null) {
            return;
        }
        sendIdpClickLog(buildEventSender(area, feature));
    }

    /**
     * Finishes and sends a sender as an IDP element click; shared by sendClickLog and openImage.
     */
    private void sendIdpClickLog(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }
        eventSender.finishLumberjack().send(SchemaModelTarget.IDP_CLICK_ELEMENT);
    }

    /**
     * Like sendIdpClickLog, but marked direct and aimed at the reservation click target.
     */
    private void sendReservationClickLog(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }
        eventSender.finishLumberjack().markDirect().send(SchemaModelTarget.TRAVEL_RESERVATION_CLICK_ELEMENT);
    }

    /**
     * Same finishing step as the click log, sent to the swipe target; used for image swipes.
     */
    private void sendSwipeLog(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }
        eventSender.finishLumberjack().send(SchemaModelTarget.IDP_SWIPE_ELEMENT);
    }

    /**
     * The reservation details can be null on the success path in requestReservation; in that case
     * both ids are logged as empty strings.
     */
    private void sendReservationLog(ReservationVO reservationVO) {
        sendReservationClickLog(buildEventSender(Area.BOTTOM, Feature.TRAVEL_RESERVATION)
                .setTravelReservationId(reservationVO != null ? reservationVO.getReservationIdStr() : "")
                .setCheckoutId(reservationVO != null ? reservationVO.getCheckOutIdStr() : ""));
    }

    /**
     * Builds the reservation payload from page data and the current overlay prices. With no page
     * data it returns an empty object, and the interactor still receives it.
     */
    private ItemDetailReservationData buildReservationData() {
        ItemDetailReservationData reservationData = new ItemDetailReservationData();
        ItemDetailPageAccommodationData accommodationData = getModel().getPageData();
        if (accommodationData == null) {
            return reservationData;
        }
        reservationData.setProductId(accommodationData.getProductId());
        reservationData.setVendorItemId(accommodationData.getVendorItemId());
        reservationData.setRateCategoryId(accommodationData.getRateCategoryId());
        reservationData.setBlockId(accommodationData.getBlockId());
        // Total sales price and wow rate are only set when non-empty, so empty values never
        // overwrite the object's own defaults.
        String totalSalesPrice = getTotalSalesPriceText();
        if (StringUtil.isNotEmpty(totalSalesPrice)) {
            reservationData.setTotalSalesPrice(totalSalesPrice);
        }
        String wowDiscountRate = getWowDiscountRateText();
        if (!TextUtils.isEmpty(wowDiscountRate)) {
            reservationData.setWowDiscountRateValue(wowDiscountRate);
        }
        // Set unconditionally, so this field can be "" when the overlay has neither a total nor a
        // sale price.
        reservationData.setTotalDiscountedPrice(getTotalDiscountedPriceText());
        reservationData.setQuantity(accommodationData.getNumberOfRooms());
        // The stay conditions (dates, adult count, children's ages) go into a nested DTO, not onto
        // the reservation data itself.
        LodgingReservationConditionDto confirmConditions = new LodgingReservationConditionDto();
        confirmConditions.setCheckIn(accommodationData.getCheckIn());
        confirmConditions.setCheckOut(accommodationData.getCheckOut());
        confirmConditions.setNumberOfAdults(accommodationData.getNumberOfAdults());
        confirmConditions.setChildrenAges(accommodationData.getChildrenAges());
        reservationData.setLodgingReservationConditionDto(confirmConditions);
        reservationData.setReservationUrl(accommodationData.getReservationUrl());
        return reservationData;
    }

    /**
     * Room-count options that the current stock can fill, taken from the first search filter.
     * Example: stock count 3 and values "1","2","3","4" keep "1","2","3". A sold-out item, a null
     * stock, or a count of 0 returns an empty list, which also hides the policy bottom layout.
     */
    private List<FilterValueVO> getAvailableFilterValues(TravelItemDetailPageAccommodationVO pageVo) {
        List<FilterValueVO> availableFilterValues = new ArrayList<>();
        if (pageVo != null && pageVo.getStock() != null && !pageVo.getStock().isSoldOut()
                && pageVo.getStock().getStockCount() > 0
                && !CollectionUtil.anyEmpty(pageVo.getSearchFilters(), pageVo.getSearchFilters().get(0).getFilterValues())) {
            for (FilterValueVO item : pageVo.getSearchFilters().get(0).getFilterValues()) {
                // A non-numeric value defaults to Integer.MAX_VALUE, which can never be within the
                // stock count, so it is dropped. This keeps the Integer.parseInt in
                // selectRoomCount away from such values.
                int value = NumberUtil.parseIntOrDefault(item.getValue(), Integer.MAX_VALUE);
                if (value <= pageVo.getStock().getStockCount()) {
                    availableFilterValues.add(item);
                }
            }
        }
        return availableFilterValues;
    }

    /**
     * Fallback price for a given room count, scaled from the snapshot taken at load. The lists are
     * copied first, so the setText calls in multiplyPriceText change new objects and leave the
     * snapshot's prices as loaded. No totals or handle bar are set, so the price getters above
     * fall back to the list texts.
     */
    private ItemDetailPageAccommodationPriceVO createPriceVO(int quantity) {
        final ItemDetailPageAccommodationPriceVO priceVO = new ItemDetailPageAccommodationPriceVO();
        // getAltBottomOverlaySource is set only in applyAccommodationData, so this path expects a
        // successful load to have happened first.
        priceVO.setOriginalPrice(copyTextAttributes(getModel().getAltBottomOverlaySource().getOriginalPrice()));
        multiplyPriceText(priceVO.getOriginalPrice(), quantity);
        priceVO.setDiscountPrice(copyTextAttributes(getModel().getAltBottomOverlaySource().getDiscountPrice()));
        multiplyPriceText(priceVO.getDiscountPrice(), quantity);
        priceVO.setSalePrice(copyTextAttributes(getModel().getAltBottomOverlaySource().getSalePrice()));
        multiplyPriceText(priceVO.getSalePrice(), quantity);
        priceVO.setOnSale(getModel().isReady());
        return priceVO;
    }

    /**
     * After a load, moves the overlay to the room count that was passed in. Index 0 is skipped
     * because updateView has just drawn the overlay at index 0.
     */
    private void updateBottomOverlayForRoomCount(int count) {
        TravelItemDetailAccommodationBottomOverlaySource bottomOverlaySource = getModel().getBottomOverlaySource();
        int index = TravelSearchFilterUtil.getFilterValueIndex(bottomOverlaySource.getNumberOfRoomValue(), count);
        if (index > 0) {
            selectRoomCount(index);
            // The overlay is redrawn at the new index straight away. The matching prices arrive
            // later, when selectRoomCount's request calls applyPriceToBottomOverlay.
            getView().updateBottomOverlayLayout(getModel().getBottomOverlaySource(), getModel().isReady(), index);
        }
    }

    /**
     * Replaces the overlay source with the given prices and redraws it at the chosen index.
     * Missing lists become empty lists. Unlike applyPriceVO, it neither caches the VO nor updates
     * the handle bar.
     */
    private void applyPriceToBottomOverlay(final ItemDetailPageAccommodationPriceVO priceVO,
                                           int selectedFilterIndex) {
        getModel().setReady(priceVO.isOnSale());
        // The room options are carried over from the current overlay; the price VO does not supply
        // them.
        getModel().setBottomOverlaySource(
                new TravelItemDetailAccommodationBottomOverlaySource()
                    .setOriginalPrice(CollectionUtil.isEmpty(priceVO.getOriginalPrice())
                            ? ListUtil.<TravelTextAttributeVO>newArrayList()
                            : priceVO.getOriginalPrice())
                    .setDiscountPrice(CollectionUtil.isEmpty(priceVO.getDiscountPrice())
                            ? ListUtil.<TravelTextAttributeVO>newArrayList()
                            : priceVO.getDiscountPrice())
                    .setSalePrice(CollectionUtil.isEmpty(priceVO.getSalePrice())
                            ? ListUtil.<TravelTextAttributeVO>newArrayList()
                            : priceVO.getSalePrice())
                    .setNumberOfRoomValue(getModel().getBottomOverlaySource().getNumberOfRoomValue())
                    .setTotalSalesPrice(priceVO.getTotalSalesPrice())
                    .setTotalDiscountedPrice(priceVO.getTotalDiscountedPrice())
                    .setWowDiscountRateValue(priceVO.getWowDiscountRateValue())
                    .setWowMemberPriceVO(priceVO.getWowMemberPrice())
                    .setHandleBar(priceVO.getHandleBar())
        );
        // Redraws the overlay with the new source and the same selected index.
        getView().updatePriceInBottomOverlayLayout(getModel().getBottomOverlaySource(), getModel().isReady(),
                selectedFilterIndex);
    }

    /**
     * Scales the first text entry by quantity. Example: "12,000" with quantity 2 gives 12000 from
     * its digits, then 24000, formatted with the "#,###" grouping pattern as 24,000. Later entries
     * are left unchanged.
     */
    private void multiplyPriceText(List<TravelTextAttributeVO> textList, int quantity) {
        if (CollectionUtil.isEmpty(textList)) {
            return;
        }
        // The cast to long comes before the multiplication, so a large price times the room count
        // is computed in long and does not wrap as an int would.
        long newTotal = (long) NumberUtil.parseIntOrDefault(NumberUtil.digitsOnly(textList.get(0).getText()), -1)
                * quantity;
        textList.get(0).setText(NumberUtil.formatDecimal(newTotal, "#,###"));
    }

    /**
     * Used by changeRoomCount. It replaces the overlay source from the VO but does not redraw the
     * overlay; the view only hears about the handle bar.
     */
    private void applyPriceVO(ItemDetailPageAccommodationPriceVO priceVO) {
        if (priceVO == null) {
            return;
        }
        getModel().setReady(priceVO.isOnSale());
        // Same construction as in applyPriceToBottomOverlay: empty lists stand in for missing
        // prices, and the current room options are kept.
        getModel().setBottomOverlaySource(
                new TravelItemDetailAccommodationBottomOverlaySource()
                        .setOriginalPrice(CollectionUtil.isEmpty(priceVO.getOriginalPrice())
                                ? ListUtil.<TravelTextAttributeVO>newArrayList()
                                : priceVO.getOriginalPrice())
                        .setDiscountPrice(CollectionUtil.isEmpty(priceVO.getDiscountPrice())
                                ? ListUtil.<TravelTextAttributeVO>newArrayList()
                                : priceVO.getDiscountPrice())
                        .setSalePrice(CollectionUtil.isEmpty(priceVO.getSalePrice())
                                ? ListUtil.<TravelTextAttributeVO>newArrayList()
                                : priceVO.getSalePrice())
                        .setNumberOfRoomValue(getModel().getBottomOverlaySource().getNumberOfRoomValue())
                        .setTotalSalesPrice(priceVO.getTotalSalesPrice())
                        .setTotalDiscountedPrice(priceVO.getTotalDiscountedPrice())
                        .setWowDiscountRateValue(priceVO.getWowDiscountRateValue())
                        .setWowMemberPriceVO(priceVO.getWowMemberPrice())
                        .setHandleBar(priceVO.getHandleBar()));
        // The VO is cached under its handle bar's quantity. changeRoomCount looks the cache up by
        // the requested quantity, so asking for that count again needs no new request.
        if (priceVO.getHandleBar() != null) {
            getModel().putPriceVO(priceVO.getHandleBar().getQuantity(), priceVO);
            applyHandleBar(priceVO.getHandleBar());
        }
    }

    /**
     * Stores the handle bar in the model as well as showing it, because changeRoomCount's error
     * path restores the view from the stored copy.
     */
    private void applyHandleBar(TravelHandleBarVO handleBarVO) {
        if (handleBarVO == null) {
            return;
        }
        getModel().setHandleBar(handleBarVO);
        getView().updateHandleBar(handleBarVO);
    }

    /**
     * Chooses between the server's totals and the display-list fallback in the price-text getters.
     * Either total being non-null is enough.
     */
    private boolean hasTotalPrice(TravelItemDetailAccommodationBottomOverlaySource bottomOverlaySource) {
        return bottomOverlaySource.getTotalSalesPrice() != null
                || bottomOverlaySource.getTotalDiscountedPrice() != null;
    }

    /**
     * Always returns a new list, which is empty for null or empty input, so createPriceVO can
     * chain on it directly.
     */
    private List<TravelTextAttributeVO> copyTextAttributes(final List<TravelTextAttributeVO> attributeList) {
        final List<TravelTextAttributeVO> copied = new ArrayList<>();
        if (CollectionUtil.isEmpty(attributeList)) {
            return copied;
        }
        for (final TravelTextAttributeVO attribute : attributeList) {
            // Each entry goes through TravelTextAttributeVO's copy constructor, so setText on the
            // copy acts on a separate object.
            copied.add(new TravelTextAttributeVO(attribute));
        }
        return copied;
    }

    /**
     * Builds a new data object for each request. Room counts set on the model's page data after a
     * request starts do not reach the object already handed to the interactor.
     */
    private ItemDetailPageAccommodationData copyAccommodationData(ItemDetailPageAccommodationData orig) {
        return new ItemDetailPageAccommodationData()
                .setProductType(orig.getProductType())
                .setProductId(orig.getProductId())
                .setVendorItemPackageId(orig.getVendorItemPackageId())
                .setIdpUrl(orig.getIdpUrl())
                .setIdpPriceUrl(orig.getIdpPriceUrl())
                .setReservationUrl(orig.getReservationUrl())
                .setReservationType(orig.getReservationType())
                .setProductId(orig.getProductId())
                .setVendorItemPackageId(orig.getVendorItemPackageId())
                .setVendorItemId(orig.getVendorItemId())
                .setItemId(orig.getItemId())
                .setRateCategoryId(orig.getRateCategoryId())
                .setBlockId(orig.getBlockId())
                .setCheckIn(orig.getCheckIn())
                .setCheckOut(orig.getCheckOut())
                .setNumberOfAdults(orig.getNumberOfAdults())
                .setChildrenAges(orig.getChildrenAges())
                .setNumberOfRooms(orig.getNumberOfRooms())
                .setReservationId(orig.getReservationId())
                .setLogDataInfo(orig.getLogDataInfo());
    }

    /**
     * Item-id counterpart of getVendorItemIdOrEmpty, with the same blank cases.
     */
    private String getItemIdOrEmpty() {
        ItemDetailPageAccommodationData accommodationData = getModel().getPageData();
        return (accommodationData != null
                && !StringUtil.isEmpty(accommodationData.getItemId())
                && accommodationData.getNumberOfRooms() >= 1)
                ? accommodationData.getItemId() : "";
    }

    /**
     * Stores the collaborators only. The model is built later, in createModel, from
     * accommodationData.
     */
    public TravelItemDetailPageAccommodationPresenter(ItemDetailPageAccommodationData accommodationData,
                                                      TravelMemberChecker memberChecker,
                                                      TravelItemDetailPageAccommodationInteractor pageInteractor,
                                                      TravelItemReservationInteractor reservationInteractor,
                                                      ResourceWrapper resourceWrapper,
                                                      TravelLogger travelLogger) {
        this.accommodationData = accommodationData;
        this.memberChecker = memberChecker;
        this.pageInteractor = pageInteractor;
        this.reservationInteractor = reservationInteractor;
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
    }

    /**
     * Base sender for IDP events: area, feature, vendor item id, item id and the model's log data.
     * It dereferences the page data, so callers need it to be non-null.
     */
    private EventSender buildEventSender(Area area, Feature feature) {
        return travelLogger.createEventSender(resourceWrapper.getString(Target.IDP.getEventId()))
                .setArea(area)
                .setFeatureEnum(feature)
                .setTravelVendorItemId(getModel().getPageData().getVendorItemId())
                .setItemId(getModel().getPageData().getItemId())
                .putLogDataInfo(getModel().getLogDataInfo());
    }

    /**
     * Image swipes are logged with the image's position as the item index.
     */
    public void logImageClick(int position) {
        sendSwipeLog(
                buildEventSender(Area.ATF, Feature.IMAGE)
                    .setItemIndex(position)
        );
    }

    /**
     * Sends two events per tap: a direct-purchase event carrying quantity and ids, then a plain
     * click with the same area and feature.
     */
    public void logDirectPurchaseClick() {
        final Area area = Area.BOTTOM;
        final Feature feature = Feature.DIRECT_PURCHASE;
        sendDirectPurchaseLog(
                buildEventSender(area, feature)
                        .setQuantity(accommodationData.getNumberOfRooms())
                        .setTravelVendorItemId(getVendorItemIdOrEmpty())
                        .setItemId(getItemIdOrEmpty()));
        // Plain element-click event with the same area and feature as the direct-purchase event
        // just sent.
        sendClickLog(area, feature);
    }

    /**
     * Logs a bottom-area quantity click.
     */
    public void logQuantityClick() {
        sendClickLog(Area.BOTTOM, Feature.QUANTITY);
    }

    /**
     * Page-view event, sent each time onResume runs; skipped when there is no page data. A null
     * check-in or check-out is sent as an empty string.
     */
    public void logPageView() {
        ItemDetailPageAccommodationData pageData = getModel().getPageData();
        if (pageData == null) {
            return;
        }
        travelLogger.createViewSender(resourceWrapper.getString(Target.IDP.getViewId()))
                .setTravelBannerLink(pageData.getCheckIn() == null ? "" : pageData.getCheckIn())
                .setTravelBannerType(pageData.getCheckOut() == null ? "" : pageData.getCheckOut())
                .setAdultParameter(pageData.getAdultParameterString())
                .setCheckIn(pageData.getChildParameterString())
                .setVendorItemId(pageData.getVendorItemId())
                .setFilterKey(pageData.getProductId())
                .setName(pageData.getVendorItemPackageId())
                .setCheckOut(pageData.getProductId())
                .setLogDataInfo(pageData.getLogDataInfo())
                .markView()
                .send(SchemaModelTarget.IDP_PAGE_VIEW);
    }

    /**
     * Logs a click on the dynamic discount element in the above-the-fold area.
     */
    public void logDynamicDiscountClick(){
        sendClickLog(Area.ATF, Feature.DYNAMIC_DISCOUNT);
    }

    /**
     * Logs the tap, then opens either the image list or the image detail screen. The product ids
     * are blank when there is no page data.
     */
    public void openImage(int position, View view) {
        sendIdpClickLog(
                buildEventSender(Area.ATF, Feature.IMAGE)
                    .setItemIndex(position)
        );
        // With two or more images, the list screen opens at the tapped position. With fewer, the
        // detail screen opens and receives the tapped view.
        if (CollectionUtil.hasAtLeast(getModel().getRoomList(), 2)) {
            getView().startImageListActivity(
                    TravelDetailPageImageListRemoteIntentBuilder.newBuilder()
                            .setSource(TravelDetailPageImageListSource.create()
                                    .setProductId(getModel().getPageData() == null
                                            ? "" : getModel().getPageData().getProductId())
                                    .setVendorItemPackageId(getModel().getPageData() == null
                                            ? "" : getModel().getPageData().getVendorItemPackageId())
                                    .setImageViewDataList(getModel().getRoomList())
                                    .setPosition(position)
                                    .setLogDataInfo(getModel().getLogDataInfo())
                    ));
        } else {
            getView().startImageDetailActivity(
                    TravelDetailPageImageDetailRemoteIntentBuilder.newBuilder()
                            .setSource(TravelDetailPageImageDetailSource.create()
                                    .setProductId(getModel().getPageData() == null
                                            ? "" : getModel().getPageData().getProductId())
                                    .setVendorItemPackageId(getModel().getPageData() == null
                                            ? "" : getModel().getPageData().getVendorItemPackageId())
                                    .setImageViewDataList(getModel().getRoomList())
                                    .setLogDataInfo(getModel().getLogDataInfo())
                    ), view);
        }
    }

    /**
     * Applies a new room count from the handle bar. A price VO cached for that quantity is applied
     * at once; otherwise a price request is sent. The new count stays in the page data whatever
     * the request's outcome.
     */
    public void changeRoomCount(final int quantity) {
        ItemDetailPageAccommodationData pageData = getModel().getPageData();
        if (pageData == null) {
            return;
        }
        pageData.setNumberOfRooms(quantity);
        ItemDetailPageAccommodationPriceVO priceVO = getModel().getPriceVO(quantity);
        if (priceVO != null) {
            applyPriceVO(priceVO);
        } else {
            // A copy is sent, so the request does not depend on later edits to the page data.
            pageInteractor.requestPrice(
                    copyAccommodationData(pageData),
                    new NetworkModuleCallback<JsonTravelItemDetailPageAccommodationPriceResponse>() {
                @Override
                public void onDataLoad(JsonTravelItemDetailPageAccommodationPriceResponse response) {
                    // A missing body, or any result code other than the expected success code,
                    // goes to onLoadError.
                    if (response == null || response.getRdata() == null) {
                        onLoadError();
                        return;
                    }
                    if (!"RET0000".equals(response.getrCode())) {
                        onLoadError();
                        return;
                    }
                    ItemDetailPageAccommodationPriceVO priceVO = response.getRdata();
                    applyPriceVO(priceVO);
                }

                @Override
                public void onLoadError() {
                    // On failure, the view's handle bar goes back to the one last stored in the
                    // model.
                    TravelHandleBarVO handleBarVO = getModel().getHandleBar();
                    if (handleBarVO != null) {
                        getView().updateHandleBar(handleBarVO);
                    }
                }
            });
        }
    }

    /**
     * Only in sticky mode, which openHandleBarIfPresent turns on: it requests a reservation that
     * finishes the screen afterwards, and queues a "travel.refresh" web event stamped with the
     * current time.
     */
    public void refreshOnResume() {
        if (getModel().isSticky()) {
            requestReservation(true);
            final WebEvent webEvent = new WebEvent("travel.refresh", null, System.currentTimeMillis());
            WebEventManager.getEventQueue().addEvent(webEvent);
        }
    }

    /**
     * Each resume logs a page view.
     */
    public void onResume() {
        logPageView();
    }

    /**
     * Opens the handle bar from the current overlay, if it has one, and sets sticky mode, which
     * refreshOnResume checks. requestReservation clears it again.
     */
    public void openHandleBarIfPresent() {
        TravelHandleBarVO handleBarVO = getModel().getBottomOverlaySource() != null
                ? getModel().getBottomOverlaySource().getHandleBar()
                : null;
        if (handleBarVO != null) {
            getView().openHandleBar(handleBarVO);
            getModel().setSticky(true);
        }
    }

    /**
     * Loads the item. On success the steps run in a fixed order: apply the data to the model, draw
     * every section, then move the overlay to the room count in the passed data. Any failure
     * reports false through dataResult.
     */
    public void loadAccommodation(final ItemDetailPageAccommodationData accommodationData, String checkInOut, String adultChildComposition) {
        if (accommodationData == null) {
            return;
        }
        pageInteractor.requestData(copyAccommodationData(accommodationData),
                new NetworkModuleCallback<JsonTravelItemDetailPageAccommodationResponse>() {

            @Override
            public void onDataLoad(JsonTravelItemDetailPageAccommodationResponse response) {
                // Same success check as the price callbacks: the body must be present and the
                // result code must be the expected one.
                if (response == null || response.getRdata() == null) {
                    onLoadError();
                    return;
                }
                if (!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }
                // applyAccommodationData must run before updateView, which reads the sources it
                // builds. The room-count step needs the overlay's room options to exist first.
                getView().dataResult(true);
                applyAccommodationData(response.getRdata(), checkInOut, adultChildComposition);
                updateView();
                updateBottomOverlayForRoomCount(accommodationData.getNumberOfRooms());
            }

            @Override
            public void onLoadError() {
                getView().dataResult(false);
            }
        });
    }

    /**
     * Selects a room option by its index in the overlay's room list and re-prices it. Without an
     * overlay, without page data, or with an out-of-range index, it does nothing.
     */
    public void selectRoomCount(final int selectedFilterIndex) {
        if (getModel().getBottomOverlaySource() == null) {
            return;
        }
        final ItemDetailPageAccommodationData pageData = getModel().getPageData();
        if (pageData == null) {
            return;
        }
        List<FilterValueVO> quantityFilterList = getModel().getBottomOverlaySource().getNumberOfRoomValue();
        if (CollectionUtil.isIndexOutOfRange(quantityFilterList, selectedFilterIndex)) {
            return;
        }
        // The option value is parsed with Integer.parseInt, which throws on non-numeric text.
        // Lists built by getAvailableFilterValues contain only values that parse.
        pageData.setNumberOfRooms(Integer.parseInt(quantityFilterList.get(selectedFilterIndex).getValue()));
        pageInteractor.requestPrice(
                copyAccommodationData(pageData),
                new NetworkModuleCallback<JsonTravelItemDetailPageAccommodationPriceResponse>() {
            @Override
            public void onDataLoad(JsonTravelItemDetailPageAccommodationPriceResponse response) {
                if (response == null || response.getRdata() == null) {
                    onLoadError();
                    return;
                }
                if (!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }
                // The server's prices replace the overlay, and it is redrawn at the chosen index.
                final ItemDetailPageAccommodationPriceVO priceVO = response.getRdata();
                applyPriceToBottomOverlay(priceVO, selectedFilterIndex);
            }

            @Override
            public void onLoadError() {
                // If the request fails, the snapshot prices are scaled by the new room count.
                // Example: snapshot sale text "10,000" with 3 rooms becomes 30,000.
                ItemDetailPageAccommodationPriceVO priceVO = createPriceVO(pageData.getNumberOfRooms());
                applyPriceToBottomOverlay(priceVO, selectedFilterIndex);
            }
        });
    }

    /**
     * Requests a reservation without finishing the screen afterwards.
     */
    public void onDetach() {
        requestReservation(false);
    }

    /**
     * Sticky mode is cleared before the login check, so it ends even when the user is sent to log
     * in. Members who are not logged in, or whose member number is empty or zero, go to login and
     * no request is sent.
     */
    public void requestReservation(final boolean finishAfterwards) {
        getModel().setSticky(false);
        if (!memberChecker.isLoggedIn() || memberChecker.isEmptyOrZeroMemberSrl()) {
            getView().startLogin();
            return;
        }
        reservationInteractor.requestReservation(
                buildReservationData(),
                new NetworkModuleCallback<JsonTravelItemDetailPageReservationResponse>() {
            @Override
            public void onDataLoad(JsonTravelItemDetailPageReservationResponse response) {
                if (response == null || response.getRdata() == null) {
                    onLoadError();
                    return;
                }
                if (!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }
                ReserveVO reserveVO = response.getRdata();
                // A result type other than "SUCCESS" either finishes the screen or shows the
                // server's message. Reservation details that are missing altogether take the
                // success branch.
                if (reserveVO.getReservationDetails() != null  && !"SUCCESS".equals(reserveVO.getReservationDetails().getResultType())) {
                    if (finishAfterwards) {
                        getView().finish();
                    } else {
                        getView().showRequestReservationAlertDialog(reserveVO.getReservationDetails().getNotiMessage());
                    }
                } else {
                    sendReservationLog(reserveVO.getReservationDetails());

                    // With no landing parameter the checkout URL opens in the purchase web view;
                    // otherwise the view goes to checkout with both values.
                    if (reserveVO.getCheckoutLandingParameter() == null || reserveVO.getCheckoutLandingParameter().isEmpty()) {
                        getView().startPurchaseWebView(reserveVO.getCheckoutUrl());
                    } else {
                        getView().toCheckout(reserveVO.getCheckoutUrl(), reserveVO.getCheckoutLandingParameter());
                    }

                    if (finishAfterwards) {
                        getView().finish();
                    }
                }
            }

            @Override
            public void onLoadError() {
                // Failures are only written to the debug log; the screen still finishes if that
                // was requested.
                L.d(TravelItemDetailPageAccommodationPresenter.class.getSimpleName(), "requestReservation() fail");
                if (finishAfterwards) {
                    getView().finish();
                }
            }
        });
    }

    /**
     * Returns the current on-sale state to the calling activity under "UPDATE_CONDITION" with
     * RESULT_OK. A null activity is ignored.
     */
    public void setUpdateResult(Activity activity) {
        if (activity == null) {
            return;
        }
        TravelDetailUpdateCondition condition = new TravelDetailUpdateCondition();
        condition.setOnSale(getModel().isReady());
        Intent intent = new Intent().putExtra("UPDATE_CONDITION", condition);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Fills every model source from the item response, in a fixed order, and takes the overlay
     * snapshot used for fallback pricing. A null response leaves the model unchanged.
     */
    void applyAccommodationData(TravelItemDetailPageAccommodationVO accommodationVO, String checkInCheckOut, String adultAndChild) {
        if (accommodationVO == null) {
            return;
        }

        getModel().setDisplayText(StringUtil.nullToEmpty(accommodationVO.getVendorItemName()));
        // The image list comes from the response images and feeds both the slider and the image
        // screens opened by openImage.
        getModel().setRoomList(ImageViewData.Converter
                        .fromImageDetails(accommodationVO.getImages()))
                        .prepareImageDetails();

        getModel().setAboveTheFoldSource(new TravelItemDetailAccommodationAboveTheFoldSource()
                .setTitle(StringUtil.nullToEmpty(accommodationVO.getVendorItemName()))
                .setMainFacilities(accommodationVO.getMainFacilities())
                .setRatePlanName(accommodationVO.getRatePlanName())
                .setRatePlans(accommodationVO.getRatePlans())
                .setDisplayPriceAccommodationData(DisplayPriceAccommodationData.Converter
                        .fromAccommodationVo(accommodationVO.getPrice()))
                .setCheckInCheckOut(checkInCheckOut)
                .setNumberOfAdultAndChild(adultAndChild));
        getModel().setFacilitySource(new TravelItemDetailFacilitySource()
                .setFacility(accommodationVO.getFacility()));

        // Computed once. The same list decides whether policies show a bottom layout, which needs
        // at least one option, and becomes the overlay's room options.
        List<FilterValueVO> availableFilterValues = getAvailableFilterValues(accommodationVO);
        getModel().setPolicySource(new TravelItemDetailPolicySource()
                .setPolicies(accommodationVO.getPolicies())
                .setWithBottomLayout(CollectionUtil.isNotEmpty(availableFilterValues)));

        // The on-sale flag drives the above-the-fold and overlay rendering, and is what
        // setUpdateResult reports.
        getModel().setReady(accommodationVO.isOnSale());
        getModel().setBottomOverlaySource(new TravelItemDetailAccommodationBottomOverlaySource()
                .setOriginalPrice(accommodationVO.getPrice() == null // null필드 있는지 확인 후 넣기
                    || CollectionUtil.isEmpty(accommodationVO.getPrice().getOriginalPrice())
                    ? ListUtil.<TravelTextAttributeVO>newArrayList()
                    : accommodationVO.getPrice().getOriginalPrice())
                .setDiscountPrice(accommodationVO.getPrice() == null
                    || CollectionUtil.isEmpty(accommodationVO.getPrice().getDiscountPrice())
                    ? ListUtil.<TravelTextAttributeVO>newArrayList()
                    : accommodationVO.getPrice().getDiscountPrice())
                .setSalePrice(accommodationVO.getPrice() == null
                    || CollectionUtil.isEmpty(accommodationVO.getPrice().getSalePrice())
                    ? ListUtil.<TravelTextAttributeVO>newArrayList()
                    : accommodationVO.getPrice().getSalePrice())
                .setNumberOfRoomValue(availableFilterValues)
                .setTotalSalesPrice(accommodationVO.getPrice() == null
                        ? null : accommodationVO.getPrice().getTotalSalesPrice())
                .setTotalDiscountedPrice(accommodationVO.getPrice() == null
                        ? null : accommodationVO.getPrice().getTotalDiscountedPrice())
                .setWowDiscountRateValue(accommodationVO.getPrice() == null
                        ? null : accommodationVO.getPrice().getWowDiscountRateValue())
                .setWowMemberPriceVO(accommodationVO.getPrice() == null
                        ? null : accommodationVO.getPrice().getWowMemberPrice())
                .setHandleBar(accommodationVO.getPrice() != null ? accommodationVO.getPrice().getHandleBar() : null));
        // The cast is done only when the price is an ItemDetailPageAccommodationPriceVO. A price
        // with a handle bar seeds both the stored handle bar and the changeRoomCount cache under
        // its quantity.
        if (accommodationVO.getPrice() instanceof ItemDetailPageAccommodationPriceVO) {
            ItemDetailPageAccommodationPriceVO priceVO = (ItemDetailPageAccommodationPriceVO) accommodationVO.getPrice();
            if (priceVO.getHandleBar() != null) {
                getModel().setHandleBar(priceVO.getHandleBar());
                getModel().putPriceVO(priceVO.getHandleBar().getQuantity(), priceVO);
            }
        }
        // Snapshot of the load-time overlay for createPriceVO. It points at the same lists as the
        // overlay, but later overlays are built as new objects and createPriceVO copies before
        // scaling, so the snapshot keeps its values. The handle bar and the wow member price are
        // not included.
        getModel().setAltBottomOverlaySource(new TravelItemDetailAccommodationBottomOverlaySource()
                .setOriginalPrice(getModel().getBottomOverlaySource().getOriginalPrice())
                .setDiscountPrice(getModel().getBottomOverlaySource().getDiscountPrice())
                .setSalePrice(getModel().getBottomOverlaySource().getSalePrice())
                .setNumberOfRoomValue(getModel().getBottomOverlaySource().getNumberOfRoomValue())
                .setTotalSalesPrice(getModel().getBottomOverlaySource().getTotalSalesPrice())
                .setTotalDiscountedPrice(getModel().getBottomOverlaySource().getTotalDiscountedPrice())
                .setWowDiscountRateValue(getModel().getBottomOverlaySource().getWowDiscountRateValue()));
    }

    /**
     * Cancels both interactors' pending requests before the base class unbinds the view.
     */
    @Override
    public void unbindView() {
        if (pageInteractor != null) {
            pageInteractor.cancel();
        }
        if (reservationInteractor != null) {
            reservationInteractor.cancel();
        }
        super.unbindView();
    }

    /**
     * Pushes every section from the model to the view. The overlay starts at room-option index 0;
     * updateBottomOverlayForRoomCount may then move it.
     */
    protected void updateView() {
        getView().updateTitle(getModel().getDisplayText());
        getView().updateImageSlideView(ImageViewData.Converter.toUrls(getModel().getRoomList()), ImageViewData.Converter.toDescriptions(getModel().getRoomList()));
        getView().updateAboveTheFoldLayout(getModel().getAboveTheFoldSource(), getModel().isReady());
        getView().updateFacilityLayout(getModel().getFacilitySource());
        getView().updatePoliciesLayout(getModel().getPolicySource());
        getView().updateBottomOverlayLayout(getModel().getBottomOverlaySource(), getModel().isReady(), 0);
    }

    /**
     * The model starts from the constructor's page data and its log data. The log data is labelled
     * "idp" when present, and every sender built later attaches it.
     */
    @Override
    protected TravelItemDetailContentsAccommodationModel createModel() {
        TravelItemDetailContentsAccommodationModel initialData = new TravelItemDetailContentsAccommodationModel();
        initialData.setPageData(accommodationData);
        TravelLogDataInfo logDataInfo = accommodationData.getLogDataInfo();
        if (logDataInfo != null) {
            logDataInfo.setLogLabel("idp");
        }
        initialData.setLogDataInfo(logDataInfo);
        return initialData;
    }

    /**
     * Returns the model's page data, which holds the room count set by changeRoomCount or
     * selectRoomCount.
     */
    public ItemDetailPageAccommodationData getAccommodationData() {
        return getModel().getPageData();
    }

}
