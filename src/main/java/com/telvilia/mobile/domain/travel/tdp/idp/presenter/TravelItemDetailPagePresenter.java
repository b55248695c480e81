/*
 * Runs the item detail page of a travel product as the presenter between a
 * TravelItemDetailPageView and a TravelItemDetailContentsModel. requestData loads the page,
 * applyPageVo fills the model, updateView renders it, and applyQuantity then restores the quantity
 * the page was opened with. Quantity changes re-request the price and redraw the bottom overlay. A
 * reserve click checks login, posts a reservation and routes to checkout. The ItemDetailPageData
 * object is shared by the requests and the model, and its quantity and current value are changed
 * in place.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.TravelDetailUpdateCondition;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.domain.travel.data.TravelMemberChecker;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailReservationData;
import com.telvilia.mobile.domain.travel.tdp.idp.data.LodgingReservationConditionDto;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemDetailPageInteractor;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemReservationInteractor;
import com.telvilia.mobile.domain.travel.tdp.idp.model.TravelItemDetailContentsModel;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailBottomOverlaySource;
import com.telvilia.mobile.domain.travel.tdp.idp.view.TravelItemDetailPageView;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPagePriceResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageReservationResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.JsonTravelItemDetailPageResponse;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.TravelItemDetailPageVO;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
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
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 * The model is created in createModel from the constructor's page data, so getModel() and
 * itemDetailPageData refer to the same ItemDetailPageData.
 */
public class TravelItemDetailPagePresenter extends MvpBasePresenterModel<TravelItemDetailPageView, TravelItemDetailContentsModel> {
    /**
     * Request parameters for the page; requestData sends this object, and requestPriceForQuantity
     * and buildReservationData write into it through the model.
     */
    private ItemDetailPageData itemDetailPageData;
    private TravelMemberChecker memberChecker;
    private TravelItemDetailPageInteractor itemDetailPageInteractor;
    private TravelItemReservationInteractor itemReservationInteractor;
    private ResourceWrapper resourceWrapper;
    private TravelLogger travelLogger;

    public TravelItemDetailPagePresenter(ItemDetailPageData itemDetailPageData,
                                         TravelMemberChecker checker,
                                         TravelItemDetailPageInteractor itemDetailPageInteractor,
                                         TravelItemReservationInteractor itemReservationInteractor,
                                         ResourceWrapper resourceWrapper,
                                         TravelLogger travelLogger) {
        this.itemDetailPageData = itemDetailPageData;
        this.memberChecker = checker;
        this.itemDetailPageInteractor = itemDetailPageInteractor;
        this.itemReservationInteractor = itemReservationInteractor;
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
    }

    /**
     * Falls back to "" when there is no page data or the id is empty, so the log setters that use
     * it always get a non-null string.
     */
    private String getItemId() {
        ItemDetailPageData itemDetailPageData = getModel().getPageData();
        if (itemDetailPageData != null && !StringUtil.isEmpty(itemDetailPageData.getItemId())) {
            return itemDetailPageData.getItemId();
        }
        return "";
    }

    private String getVendorItemId() {
        ItemDetailPageData itemDetailPageData = getModel().getPageData();
        if (itemDetailPageData != null && !StringUtil.isEmpty(itemDetailPageData.getVendorItemId())) {
            return itemDetailPageData.getVendorItemId();
        }
        return "";
    }

    /**
     * Every event built here is tagged with the IDP event id from resources and the model's log
     * data info, then given its area and feature.
     */
    private EventSender buildEventSender(Area area, Feature feature) {
        return travelLogger.createEventSender(resourceWrapper.getString(Target.IDP.getEventId()))
                .setArea(area)
                .setFeatureEnum(feature)
                .putLogDataInfo(getModel().getLogDataInfo());
    }

    /**
     * IDP click events go to the IDP_CLICK_ELEMENT schema; a null sender is ignored rather than
     * sent.
     */
    private void sendIdpClickEvent(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }
        eventSender.finishLumberjack().send(SchemaModelTarget.IDP_CLICK_ELEMENT);
    }

    /**
     * Shortcut for clicks in the BOTTOM area, used by the quantity and direct purchase handlers.
     */
    private void sendBottomClickEvent(Feature feature) {
        if (feature == null) {
            return;
        }
        sendIdpClickEvent(buildEventSender(Area.BOTTOM, feature));
    }

    private void logSwipeElementEvent(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }
        eventSender.finishLumberjack().send(SchemaModelTarget.IDP_SWIPE_ELEMENT);
    }

    /**
     * Unlike the click event, this adds the purchase log and goes to the
     * TRAVEL_CLICK_DIRECT_PURCHASE schema.
     */
    private void sendDirectPurchaseEvent(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }
        eventSender.putLogDataInfo(getModel().getLogDataInfo())
                .finishLumberjack().withPurchaseLog().send(SchemaModelTarget.TRAVEL_CLICK_DIRECT_PURCHASE);
    }

    /**
     * Reservation clicks also carry the purchase log; the reservation and checkout ids are set by
     * sendReservationEvent before this runs.
     */
    private void sendReservationClickEvent(EventSender eventSender) {
        if (eventSender == null) {
            return;
        }
        eventSender
                .finishLumberjack().withPurchaseLog().send(SchemaModelTarget.TRAVEL_RESERVATION_CLICK_ELEMENT);
    }

    /**
     * The swiped position is logged as the item index in the ATF area.
     */
    public void onImageSwiped(int position) {
        logSwipeElementEvent(buildEventSender(Area.ATF, Feature.IMAGE).setItemIndex(position));
    }

    public void onQuantityClicked() {
        sendBottomClickEvent(Feature.QUANTITY);
    }

    /**
     * Does nothing without page data; a missing current value logs empty start and end dates
     * instead of failing.
     */
    public void sendPageView() {
        ItemDetailPageData pageData = getModel().getPageData();
        if (pageData == null) { return; }

        travelLogger.createViewSender(resourceWrapper.getString(Target.IDP.getViewId()))
                .setStartDate(pageData.getCurrentValue() == null ? "" :  pageData.getCurrentValue().getStartDate())
                .setEndDate(pageData.getCurrentValue() == null ? "" : pageData.getCurrentValue().getEndDate())
                .setAdultParameter(pageData.getAdultParameterString())
                .setChildParameter(pageData.getChildParameterString())
                .setProductId(pageData.getProductId())
                .setLogDataInfo(pageData.getLogDataInfo()).prepareLumberjack().send(SchemaModelTarget.IDP_PAGE_VIEW);
    }

    /**
     * Closes the page without setting a result here; setUpdateResult has to be called separately
     * for the caller to see the sale state.
     */
    public void onCloseClicked() {
        getView().finish();
    }

    /**
     * Logs the click first, then opens a screen built from the model's room list and page data,
     * with "" for each page-data field when page data is null.
     */
    public void onImageClicked(int index, View view) {
        sendIdpClickEvent(buildEventSender(Area.ATF, Feature.IMAGE).setItemIndex(index));
        // two or more images open the image list, otherwise the single image detail
        boolean isImageList = CollectionUtil.isSizeAtLeast(getModel().getRoomList(), 2);

        // For example, three images open the list at the clicked index, while a single image opens
        // the detail screen, which gets no position.
        if (isImageList) {
            getView().startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.newBuilder()
                    .setSource(TravelDetailPageImageListSource.create()
                    .setProductType(getModel().getPageData() == null ? "" : getModel().getPageData().getProductType())
                    .setProductId(getModel().getPageData() == null ? "" : getModel().getPageData().getProductId())
                    .setVendorItemPackageId(getModel().getPageData() == null ? "" : getModel().getPageData().getVendorItemPackageId())
                    .setImageViewDataList(getModel().getRoomList())
                    .setPosition(index)
                    .setLogDataInfo(getModel().getLogDataInfo())));
        } else {
            // The clicked view is passed along with the intent builder to the view layer.
            getView().startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.newBuilder()
                    .setSource(TravelDetailPageImageDetailSource.create()
                    .setProductType(getModel().getPageData() == null ? "" : getModel().getPageData().getProductType())
                    .setProductId(getModel().getPageData() == null ? "" : getModel().getPageData().getProductId())
                    .setVendorItemPackageId(getModel().getPageData() == null ? "" : getModel().getPageData().getVendorItemPackageId())
                    .setImageViewDataList(getModel().getRoomList())
                    .setLogDataInfo(getModel().getLogDataInfo())), view);
        }
    }

    public void onResumePage() {
        sendPageView();
    }

    /**
     * Sets the bottom loading status to false before requesting the price for the chosen quantity.
     */
    public void onQuantityChanged(int position) {
        getView().updateBottomLoadingStatus(false);
        requestPriceForQuantity(position);
    }

    /**
     * Position is an index into the bottom overlay's quantity filter values; no request is made
     * without an overlay source, page data, or a valid index.
     */
    public void requestPriceForQuantity(final int position) {
        if (getModel().getBottomOverlaySource() == null) {
            return;
        }

        ItemDetailPageData pageData = getModel().getPageData();
        if (pageData == null) {
            return;
        }

        final List<FilterValueVO> numberOfValue = getModel().getBottomOverlaySource().getNumberOfValue();
        if (CollectionUtil.isInvalidIndex(numberOfValue, position)) {
            return;
        }

        // Writes the chosen quantity into the shared page data before the request, so it is kept
        // even if the price request fails; a value that is not a decimal integer string makes
        // Integer.parseInt throw here.
        pageData.setNumberOfValue(Integer.parseInt(numberOfValue.get(position).getValue()));

        // Only a response with rdata and an rCode of RET0000 is applied; anything else goes
        // through onLoadError.
        itemDetailPageInteractor.requestPrice(pageData, new NetworkModuleCallback<JsonTravelItemDetailPagePriceResponse>() {
            @Override
            public void onDataLoad(final JsonTravelItemDetailPagePriceResponse response) {
                if (response == null || response.getRdata() == null) {
                    onLoadError();
                    return;
                }
                if (!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }
                // Checked again because this runs after the request, when the model may no longer
                // hold an overlay source.
                if (getModel().getBottomOverlaySource() == null) {
                    return;
                }

                // The selected position, sale state and prices are changed only on success, so a
                // failed request keeps the previous selection.
                getModel().getBottomOverlaySource().setSelectedPosition(position);
                getModel().setReady(response.getRdata().isOnSale());

                getModel().getBottomOverlaySource().setSalePrice(response.getRdata().getSalePrice());
                getModel().getBottomOverlaySource().setDiscountPrice(response.getRdata().getDiscountPrice());

                getView().updateBottomOverlayLayout(getModel().getBottomOverlaySource(), getModel().isReady(),
                        getModel().getBottomOverlaySource().getSelectedPosition());
            }

            @Override
            public void onLoadError() {
                if (getModel().getBottomOverlaySource() == null) {
                    return;
                }
                // On error the overlay is redrawn with the old selection and prices, which puts
                // the quantity control back to its last confirmed position.
                getView().updateBottomOverlayLayout(getModel().getBottomOverlaySource(), getModel().isReady(),
                        getModel().getBottomOverlaySource().getSelectedPosition());
            }
        });
    }

    //region buy travel item
    public void onReserveClicked() {
        // A logged-out user, or one whose member id is empty or zero, is sent to login and no
        // reservation request is made.
        if (!memberChecker.isLoggedIn() || memberChecker.isEmptyOrZeroMemberSrl()) {
            getView().startLogin();
            return;
        }

        itemReservationInteractor.requestReservation(buildReservationData(), new NetworkModuleCallback<JsonTravelItemDetailPageReservationResponse>() {
            @Override
            public void onDataLoad(final JsonTravelItemDetailPageReservationResponse response) {
                if (response == null || response.getRdata() == null) {
                    onLoadError();
                    return;
                }
                if (!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }

                final ReserveVO rdata = response.getRdata();

                // A result type other than SUCCESS shows the server's notice message and stops;
                // when reservation details are null this check is skipped.
                if (rdata.getReservationDetails() != null && !"SUCCESS".equals(rdata.getReservationDetails().getResultType())) {
                    getView().showRequestReservationAlertDialog(rdata.getReservationDetails().getNotiMessage());
                    return;
                }

                sendReservationEvent(rdata.getReservationDetails());
                // A non-empty checkout landing parameter opens checkout with the URL and
                // parameter; otherwise the checkout URL is loaded in the purchase web view.
                if (rdata.getCheckoutLandingParameter() != null && !rdata.getCheckoutLandingParameter().isEmpty()) {
                    getView().toCheckout(rdata.getCheckoutUrl(), rdata.getCheckoutLandingParameter());
                } else {
                    getView().startPurchaseWebView(rdata.getCheckoutUrl());
                }
            }

            @Override
            public void onLoadError() {
                // A failed reservation only writes a debug log; the user gets no dialog from this
                // path.
                L.d(TravelItemDetailPagePresenter.class.getSimpleName(), "requestReservation() fail");
            }
        });
    }

    /**
     * Sends two events for one click: the direct purchase event with the vendor item and item ids,
     * then the bottom click event.
     */
    public void onDirectPurchaseClicked() {
        sendDirectPurchaseEvent(buildEventSender(Area.BOTTOM, Feature.DIRECT_PURCHASE)
                .setTravelVendorItemId(getVendorItemId())
                .setItemId(getItemId()));
        sendBottomClickEvent(Feature.DIRECT_PURCHASE);
    }

    /**
     * Returns RESULT_OK with a TravelDetailUpdateCondition that carries the model's current sale
     * state, the last value set by applyPageVo or a successful price response.
     */
    public void setUpdateResult(final Activity activity) {
        if (activity == null) {
            return;
        }

        TravelDetailUpdateCondition condition = new TravelDetailUpdateCondition();
        condition.setOnSale(getModel().isReady());
        // The caller has to read the condition back under the same "UPDATE_CONDITION" key.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("UPDATE_CONDITION", condition));
    }

    /**
     * Without page data the request body is sent empty, with no fields set.
     */
    private ItemDetailReservationData buildReservationData() {
        ItemDetailReservationData itemDetailReservationData = new ItemDetailReservationData();

        final ItemDetailPageData pageData = getModel().getPageData();
        if (pageData == null) {
            return itemDetailReservationData;
        }

        // Creates a blank current value on the shared page data, so the lodging fields below can
        // be read without null checks; the blank value stays on the page data afterwards.
        if (pageData.getCurrentValue() == null) {
            pageData.setCurrentValue(new TravelCurrentValueVO());
        }

        itemDetailReservationData.setProductId(pageData.getProductId());
        itemDetailReservationData.setVendorItemId(pageData.getVendorItemId());
        itemDetailReservationData.setReservationType(pageData.getReservationType());
        itemDetailReservationData.setRateCategoryId(pageData.getRateCategoryId());
        // Price fields are filled only when the overlay source exists, taken from the first text
        // entry of each price list.
        if (getModel().getBottomOverlaySource() != null) {
            itemDetailReservationData.setTotalSalesPrice(formatPriceText(getModel().getBottomOverlaySource().getDiscountPrice()));
            itemDetailReservationData.setTotalDiscountedPrice(formatPriceText(getModel().getBottomOverlaySource().getSalePrice()));
        }
        // The quantity is whatever requestPriceForQuantity or the opening parameters last left in
        // the page data.
        itemDetailReservationData.setQuantity(pageData.getNumberOfValue());

        LodgingReservationConditionDto lodgingReservationDto = new LodgingReservationConditionDto();
        lodgingReservationDto.setCheckIn(pageData.getCurrentValue().getStartDate());
        lodgingReservationDto.setCheckOut(pageData.getCurrentValue().getEndDate());
        lodgingReservationDto.setNumberOfAdults(pageData.getCurrentValue().getNumberOfAdults());
        lodgingReservationDto.setChildrenAges(pageData.getCurrentValue().getChildrenAges());
        itemDetailReservationData.setLodgingReservationConditionDto(lodgingReservationDto);
        itemDetailReservationData.setReservationUrl(pageData.getReservationUrl());

        return itemDetailReservationData;
    }

    /**
     * Only the first text attribute is used; an empty list or a null first entry gives "".
     */
    private String formatPriceText(List<TravelTextAttributeVO> textList) {
        if (CollectionUtil.isEmpty(textList) || textList.get(0) == null) {
            return "";
        }
        return NumberUtil.toNumberString(textList.get(0).getText());
    }
    //endregion

    private void sendReservationEvent(final ReservationVO reservationVO) {
        sendReservationClickEvent(buildEventSender(Area.BOTTOM, Feature.TRAVEL_RESERVATION)
                .setTravelReservationId(reservationVO.getReservationIdStr())
                .setCheckoutId(reservationVO.getCheckOutIdStr()));
    }

    /**
     * Sends the constructor's page data, which is the same object the model holds.
     */
    public void requestData() {
        itemDetailPageInteractor.requestData(itemDetailPageData, new NetworkModuleCallback<JsonTravelItemDetailPageResponse>() {
            @Override
            public void onDataLoad(final JsonTravelItemDetailPageResponse response) {
                if (response == null || response.getRdata() == null) {
                    onLoadError();
                    return;
                }
                if (!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }

                // The view is told the load succeeded before the model is filled and the layouts
                // are drawn.
                getView().dataResult(true);

                // Order matters: the model must be filled before updateView reads it, and
                // applyQuantity needs the overlay source that applyPageVo creates.
                applyPageVo(response.getRdata().getEntity());
                updateView();
                applyQuantity(itemDetailPageData.getNumberOfValue());
            }

            @Override
            public void onLoadError() {
                // Any failed or rejected load reports false to the view and leaves the model
                // untouched.
                getView().dataResult(false);
            }
        });
    }

    /**
     * A response missing common, atf or the entity list changes nothing, and updateView then draws
     * whatever the model already held.
     */
    private void applyPageVo(TravelItemDetailPageVO pageVO) {
        if (pageVO == null || pageVO.getCommon() == null || pageVO.getAtf() == null
                || CollectionUtil.isEmpty(pageVO.getEntityList())) {
            return;
        }

        getModel().setDisplayText(pageVO.getCommon().getProductName());
        // The converted image list is stored as the room list, which drives both the slide view
        // and the list or detail choice in onImageClicked.
        getModel().setRoomList(ImageViewData.Converter.fromImages(pageVO.getAtf().getImages())).prepareImageDetails();
        getModel().setAboveTheFoldSource(TravelDetailAboveTheFoldSource.create()
                .setProductId(getModel().getPageData().getProductId())
                .setVendorItemPackageId(getModel().getPageData().getVendorItemPackageId())
                .setTitle(pageVO.getAtf().getProductName())
                .setGuaranteeMessages(pageVO.getAtf().getGuaranteeMessages())
                .setProductDescriptions(pageVO.getAtf().getProductDescriptions())
                .setDisplayPriceData(DisplayPriceData.Converter.fromPrice(pageVO.getAtf().getRepresentativePrice()))
                .setLogDataInfo(getModel().getLogDataInfo()));
        // The sale flag from common is the initial ready state; later price responses can replace
        // it.
        getModel().setReady(pageVO.getCommon().isOnSale());
        getModel().setFilterList(pageVO.getEntityList());

        // A fresh overlay source replaces the old one on each load, so an earlier quantity
        // selection is not carried over.
        final TravelItemDetailBottomOverlaySource source = new TravelItemDetailBottomOverlaySource();
        source.setSalePrice(pageVO.getCommon().getSalePrice());
        source.setDiscountPrice(pageVO.getCommon().getDiscountPrice());
        // Without a search filter the source gets no quantity values, and the initial selected
        // position is not set here.
        if (pageVO.getCommon().getSearchFilter() != null) {
            source.setNumberOfValue(pageVO.getCommon().getSearchFilter().getFilterValues())
                    .setSelectedPosition(0);
        }

        getModel().setBottomOverlaySource(source);
    }

    /**
     * Tags the incoming log data with the "idp" label before the model shares it, so every event
     * built later carries that label.
     */
    @Override
    protected TravelItemDetailContentsModel createModel() {
        TravelItemDetailContentsModel model = new TravelItemDetailContentsModel();
        model.setPageData(itemDetailPageData);

        TravelLogDataInfo logDataInfo = itemDetailPageData.getLogDataInfo();
        if (logDataInfo != null) {
            logDataInfo.setLogLabel("idp");
        }
        model.setLogDataInfo(logDataInfo);

        return model;
    }

    /**
     * Looks up where the page's quantity sits in the overlay's quantity values; the lookup result
     * is used as a position in that list.
     */
    private void applyQuantity(final int quantity) {
        if (getModel().getBottomOverlaySource() == null) {
            return;
        }

        final int temp = TravelSearchFilterUtil.findValuePosition(
                getModel().getBottomOverlaySource().getNumberOfValue(),
                quantity);

        // Only positions above 0 are applied, because updateView has already drawn position 0; the
        // overlay is redrawn at the new position right away, before the price request answers.
        if (temp > 0) {
            requestPriceForQuantity(temp);
            getView().updateBottomOverlayLayout(getModel().getBottomOverlaySource(),
                    getModel().isReady(),
                    temp);
        }
    }

    /**
     * Cancels both interactors before the base unbind, so their callbacks do not reach the view
     * after it is detached.
     */
    @Override
    public void unbindView() {
        if (itemDetailPageInteractor != null) {
            itemDetailPageInteractor.cancel();
        }
        if (itemReservationInteractor != null) {
            itemReservationInteractor.cancel();
        }

        super.unbindView();
    }

    /**
     * Draws every section from the model; the overlay starts at position 0, matching the selection
     * applyPageVo sets.
     */
    protected void updateView() {
        getView().updateTitle(getModel().getDisplayText());
        getView().updateImageSlideView(
                ImageViewData.Converter.toImageUrls(getModel().getRoomList()),
                ImageViewData.Converter.toImageDescriptions(getModel().getRoomList()));
        getView().updateAboveTheFoldLayout(getModel().getAboveTheFoldSource(), getModel().isReady());
        getView().updateList(getModel().getFilterList());
        getView().updateBottomOverlayLayout(getModel().getBottomOverlaySource(), getModel().isReady(), 0);
    }
}
