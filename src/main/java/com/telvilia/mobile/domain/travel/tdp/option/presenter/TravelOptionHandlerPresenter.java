/*
 * Drives an option-selection screen for a travel product. Binding a view starts an option load;
 * the response is copied into the model, matched against the calendar selection and shown as a
 * dropdown tree. Picking a leaf or changing a quantity runs a price load that updates the view's
 * selected list. The adapter behind that list is handed in by the view and supplies the totals,
 * quantities and vendor item ids used for logging and for the reservation request. Direct purchase
 * checks login, posts the reservation and opens checkout on success. Unbinding cancels all three
 * interactors.
 */
package com.telvilia.mobile.domain.travel.tdp.option.presenter;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.data.TravelMemberChecker;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.idp.presenter.TravelItemDetailPageAccommodationPresenter;
import com.telvilia.mobile.domain.travel.tdp.option.OptionCalendarType;
import com.telvilia.mobile.domain.travel.tdp.option.SelectOptionSource;
import com.telvilia.mobile.domain.travel.tdp.option.TravelOptionNodeUtil;
import com.telvilia.mobile.domain.travel.tdp.option.interactor.TravelOptionHandlerLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.option.interactor.TravelOptionHandlerPriceLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.option.model.TravelSelectOptionsModel;
import com.telvilia.mobile.domain.travel.tdp.option.view.TravelOptionHandlerMvpView;
import com.telvilia.mobile.domain.travel.tdp.option.vo.JsonTravelOptionHandlerReservationResponse;
import com.telvilia.mobile.domain.travel.tdp.reserve.data.TravelReservationData;
import com.telvilia.mobile.domain.travel.tdp.reserve.data.TravelReservationRequestDto;
import com.telvilia.mobile.domain.travel.tdp.reserve.interactor.TravelReservationInteractor;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ReservationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ReserveVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionHandlerVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.domain.travel.widget.optionhandler.TravelOptionHandlerSelectedListAdapter;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Presenter for the travel option handler screen: loads the options and prices, keeps the
 * calendar and the selected options in sync with the view and requests the reservation.
 */
public class TravelOptionHandlerPresenter
        extends MvpBasePresenterModel<TravelOptionHandlerMvpView, TravelSelectOptionsModel>
        implements TravelOptionHandlerLoadInteractor.Callback {

    /**
     * Launch input. It seeds the model in createModel and supplies the default vendor item id, the
     * reservation type and an optional override link. createModel and buildOptionUrl accept null
     * here, but buildReservationData and selectDefaultOption read it directly, so those paths need
     * it set.
     */
    private final SelectOptionSource selectOptionSource;
    private final ResourceWrapper resourceWrapper;
    private final TravelLogger travelLogger;
    private final TravelOptionHandlerLoadInteractor loadInteractor;
    private final TravelOptionHandlerPriceLoadInteractor priceLoadInteractor;
    private final TravelReservationInteractor reservationInteractor;
    private final TravelMemberChecker memberChecker;
    /**
     * Not final because the view hands it in after construction. Every quantity, total and id
     * helper below reads it, so it must be set before purchase logging or a reservation request.
     */
    private TravelOptionHandlerSelectedListAdapter selectedListAdapter;

    public TravelOptionHandlerPresenter(final SelectOptionSource selectOptionSource,
                                        final ResourceWrapper resourceWrapper,
                                        final TravelLogger travelLogger,
                                        final TravelOptionHandlerLoadInteractor loadInteractor,
                                        final TravelOptionHandlerPriceLoadInteractor priceLoadInteractor,
                                        final TravelReservationInteractor reservationInteractor,
                                        final TravelMemberChecker memberChecker) {
        this.selectOptionSource = selectOptionSource;
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        this.loadInteractor = loadInteractor;
        this.priceLoadInteractor = priceLoadInteractor;
        this.reservationInteractor = reservationInteractor;
        this.memberChecker = memberChecker;
    }

    /**
     * super.bindView must run first because loadOptions immediately calls
     * getView().startLoading().
     */
    @Override
    public void bindView(final TravelOptionHandlerMvpView view) {
        super.bindView(view);
        loadOptions();
    }

    /**
     * Pending loads are cancelled while the view is still attached, so no price, option or
     * reservation callback arrives after detachment.
     */
    @Override
    public void unbindView() {
        if (loadInteractor != null) {
            loadInteractor.cancel();
        }
        if (priceLoadInteractor != null) {
            priceLoadInteractor.cancel();
        }
        if (reservationInteractor != null) {
            reservationInteractor.cancel();
        }
        super.unbindView();
    }

    /**
     * Model fields carry their own meanings: title holds the product id, caption the vendor item
     * package id and subtitle the product type. Options start visible until the load response says
     * otherwise, and selectedCount takes the expected option depth.
     */
    @Override
    protected TravelSelectOptionsModel createModel() {
        if (selectOptionSource == null) {
            return TravelSelectOptionsModel.create();
        } else {
            return TravelSelectOptionsModel.create()
                    .setTitle(selectOptionSource.getProductId())
                    .setCaption(selectOptionSource.getVendorItemPackageId())
                    .setSubtitle(selectOptionSource.getProductType())
                    .setCalendarSelectSource(selectOptionSource.getCalendarSelectSource())
                    .setOptionsVisible(true)
                    .setLogDataInfo(selectOptionSource.getLogDataInfo())
                    .setSelectedCount(selectOptionSource.getExpectedOptionDepth())
                    ;
        }
    }

    /**
     * Runs the same load as bindView, for example after the failure state shown by onLoadError.
     */
    public void reload() {
        loadOptions();
    }

    /**
     * Only the action-bar back button finishes the activity here. For other back sources the
     * caller closes the screen itself after the logging and the closed-sale event.
     */
    public void onBackPressed(final boolean isActionBackButton) {
        logAreaFeatureClick(Area.ATF, Feature.BACK);
        showClosedSaleEventIfNeeded();

        if (isActionBackButton) {
            getView().finishActivity();
        }
    }

    /**
     * Re-renders the price and bottom areas from what the view already holds, with no network
     * call.
     */
    public void onPriceRefreshRequested(int quantity) {
        getView().updatePriceArea();
        getView().updateBottomArea(getModel().getOptions2());
    }

    /**
     * A plain node click is priced as quantity 1 through the same price load that quantity changes
     * use.
     */
    public void onOptionNodeClick(final TravelOptionNodeVO item) {
        loadPriceForOption(item, 1);
    }

    /**
     * Sold-out items are ignored, while null passes through. The item and its ancestors are marked
     * selected. A leaf is then added to the selected list and the tree selection is reset so the
     * dropdown starts over. A non-leaf keeps its path so the dropdown can show the next depth. The
     * dropdown is redrawn either way.
     */
    public void onDropdownOptionSelected(final TravelOptionNodeVO item) {
        if (item != null && item.isSoldOut()) {
            return;
        }

        applyOptionNode(getModel().getOptions(), item);

        final TravelOptionNodeVO finalItem = (item != null && item.isLeaf()) ? item : null;
        if (finalItem != null) {
            getView().insertSelectedOption(finalItem);
            getView().updatePriceArea();
            getView().updateBottomArea(getModel().getOptions2());
            TravelOptionNodeUtil.resetSelection(getModel().getOptions());
        }

        getView().showOptionDropdownList(getModel().getCalendarSelectSource(),
                getModel().getOptions(),
                getModel().getOptions2());
    }

    /**
     * The removal is logged, then the view drops the row and the totals are redrawn.
     */
    public void onSelectedOptionRemoved(final TravelOptionNodeVO item) {
        logAreaFeatureClick(Area.SELECTED_VI, Feature.REMOVE_VI);
        getView().removeSelectedOption(item);
        getView().updatePriceArea();
        getView().updateBottomArea(getModel().getOptions2());
    }

    /**
     * Reprices the row for the new quantity. For example, going from 1 to 3 sends quantity 3, and
     * updateSelectedOption applies it only when the price load succeeds.
     */
    public void onOptionQuantityChanged(final TravelOptionNodeVO targetItem, long quantity) {
        loadPriceForOption(targetItem, quantity);
    }

    /**
     * Opens the calendar with the caller's source rather than the model's, unlike
     * onChangeDateRequested.
     */
    public void onCalendarOpenRequested(final CalendarSelectSource calendarSelectSource,
                                        final boolean forceOpen) {
        logAreaFeatureClick(Area.SELECT_VI, Feature.OPEN_CALENDAR);
        getView().showCalendarOption(getModel().getFooter(),
                calendarSelectSource,
                getModel().getOptions2(),
                forceOpen);
    }

    /**
     * Nothing reloads unless the dates actually differ; see onCalendarSourceChanged.
     */
    public void onCalendarSourceSelected(final CalendarSelectSource calendarSelectSource) {
        onCalendarSourceChanged(calendarSelectSource);
    }

    /**
     * The logged position is one less than selectedPosition, so a selectedPosition of 1 is logged
     * as 0.
     */
    public void onViListOpened(int selectedPosition, final List<TravelOptionNodeVO> viItemList) {
        logElementClick(createEventSender(Area.SELECT_VI, Feature.OPEN_VI_LIST).setPosition(selectedPosition - 1));
        getView().showSelectProductDialog(getModel().getFooter(), selectedPosition, viItemList);
    }

    /**
     * Does nothing, not even logging, unless the closed-sale link exists and has a non-empty
     * button scheme.
     */
    public void onGoOtherProduct() {
        if (getModel().getTopMessageLink() == null || StringUtil.isEmpty(getModel().getTopMessageLink().getButtonScheme())) {
            return;
        }

        logAreaFeatureClick(Area.SELECTED_VI, Feature.GO_OTHER_PRODUCT);
        getView().moveToSchemeHandler(getModel().getTopMessageLink().getButtonScheme());
    }

    /**
     * Reopens the calendar with the dates currently held in the model.
     */
    public void onChangeDateRequested(boolean forceOpen) {
        logAreaFeatureClick(Area.SELECTED_VI, Feature.CHANGE_DATE);
        getView().showCalendarOption(getModel().getFooter(),
                getModel().getCalendarSelectSource(),
                getModel().getOptions2(),
                forceOpen);
    }

    /**
     * Unlike onBackPressed, this always finishes the activity after logging and the closed-sale
     * event.
     */
    public void onCancelPurchase() {
        logAreaFeatureClick(Area.BOTTOM, Feature.CANCEL_PURCHASE);
        showClosedSaleEventIfNeeded();
        getView().finishActivity();
    }

    /**
     * The click is logged before the login check, so it is recorded even when login is still
     * needed. A reservation is requested only for a logged-in member whose member serial is
     * neither empty nor zero; otherwise login starts.
     */
    public void onDirectPurchaseClicked() {
        logDirectPurchaseClick(createEventSender(Area.BOTTOM, Feature.DIRECT_PURCHASE)
                .setQuantity(getTotalSelectedQuantity().intValue())
                .setTravelVendorItemId(getSelectedVendorItemIds())
                .setItemId(getFirstSelectedItemId()));
        logAreaFeatureClick(Area.BOTTOM, Feature.DIRECT_PURCHASE);

        if (memberChecker.isLoggedIn() && !memberChecker.isEmptyOrZeroMemberSrl()) {
            requestReservation2();
        } else {
            getView().startLogin();
        }
    }

    /**
     * The pending flag lives in the model's multiSelect field. Passing true makes the success path
     * finish the activity after opening checkout. The flag is cleared as soon as the request is
     * sent, not when the response arrives, so one setPendingReservation(true) yields at most one
     * retry.
     */
    public void retryPendingReservation() {
        if (getModel().isMultiSelect()) {
            requestReservationAndNavigate(true);
            getModel().setMultiSelect(false);
        }
    }

    /**
     * Marks a reservation to be replayed by retryPendingReservation, for instance after login
     * returns.
     */
    public void setPendingReservation(final boolean pending) {
        getModel().setMultiSelect(pending);
    }

    public void setSelectedListAdapter(final TravelOptionHandlerSelectedListAdapter selectedListAdapter) {
        this.selectedListAdapter = selectedListAdapter;
    }

    /**
     * Non-pending path: the screen stays open behind checkout.
     */
    public void requestReservation2() {
        requestReservationAndNavigate(false);
    }

    /**
     * The model's button label holds the reserve link taken from the option response, and it is
     * sent with the reservation data built from the selected list.
     */
    public void requestReservationAndNavigate(final boolean isMultiSelect) {
        reservationInteractor.requestReservation(getModel().getButtonLabel(), buildReservationData(), new NetworkModuleCallback<JsonTravelOptionHandlerReservationResponse>() {
            @Override
            public void onDataLoad(final JsonTravelOptionHandlerReservationResponse vo) {
                // A missing body or missing rdata goes to onLoadError, which only writes a debug
                // log and shows nothing to the user.
                if (vo == null || vo.getRdata() == null) {
                    onLoadError();
                    return;
                }

                // Any rCode other than this exact literal counts as a failure.
                if (!"RET0000".equals(vo.getrCode())) {
                    onLoadError();
                    return;
                }

                final ReserveVO reserveVO = vo.getRdata();
                // When details are absent the code goes straight to checkout. A result type other
                // than SUCCESS shows the notice message and stops before checkout. SUCCESS logs
                // the reservation ids first.
                if (reserveVO.getReservationDetails() != null) {
                    if ("SUCCESS".equals(reserveVO.getReservationDetails().getResultType())) {
                        handleReservationResult(TravelOptionHandlerPresenter.this, reserveVO.getReservationDetails());
                    } else {
                        getView().showRequestReservationAlertDialog(reserveVO.getReservationDetails().getNotiMessage());
                        return;
                    }
                }

                // A null or empty landing parameter opens the checkout URL in a web view;
                // otherwise both the URL and the parameters go to toCheckout.
                if (reserveVO.getCheckoutLandingParameter() == null || reserveVO.getCheckoutLandingParameter().isEmpty()) {
                    getView().startPurchaseWebView(reserveVO.getCheckoutUrl());
                } else {
                    getView().toCheckout(reserveVO.getCheckoutUrl(), reserveVO.getCheckoutLandingParameter());
                }

                // Only the pending-retry path closes this screen after checkout starts.
                if (isMultiSelect) {
                    getView().finishActivity();
                }
            }

            @Override
            public void onLoadError() {
                L.d(TravelItemDetailPageAccommodationPresenter.class.getSimpleName(), "requestReservation() fail");
            }
        });
    }

    /**
     * The start and end dates fall back to empty strings when there is no calendar source or
     * either end is unset, so page views without a calendar still send.
     */
    public void logPageView() {
        travelLogger.createViewSender(resourceWrapper.getString(Target.OSP.getViewId()))
                .setSectionIndex(getModel().getSubtitle())
                .setTravelKeyword(getModel().getTitle())
                .setItemId(getModel().getCaption())
                .setTravelDateSearchType(getModel().getTitle())
                .setTravelCurrentPageName(getModel().getLogDataInfo())
                .setTravelDateSearchTypeEnum(getModel().getCalendarSelectSource() != null && getModel().getCalendarSelectSource().getStart() != null
                        ? getModel().getCalendarSelectSource().getStart().valueString() : "")
                .setEndDate(getModel().getCalendarSelectSource() != null && getModel().getCalendarSelectSource().getEnd() != null
                        ? getModel().getCalendarSelectSource().getEnd().valueString() : "")
                .toLumberjack()
                .send(SchemaModelTarget.OSP_PAGE_VIEW);
    }

    /**
     * Only logs the button press; the quantity change itself arrives through
     * onOptionQuantityChanged.
     */
    public void onQuantityButtonClicked(final boolean isIncrease) {
        logAreaFeatureClick(Area.SELECTED_VI, isIncrease ? Feature.ADD_QUANTITY : Feature.SUBTRACT_QUANTITY);
    }

    /**
     * Static entry that takes the presenter explicitly and logs the reservation click for a
     * successful result.
     */
    static void handleReservationResult(final TravelOptionHandlerPresenter presenter, final ReservationVO reservationVO) {
        presenter.logReservationClick(reservationVO);
    }

    /**
     * Acts only when the model already has a calendar source with different start or end dates.
     * Selections priced for the old dates are cleared, and the new source is stored before
     * loadOptions because the load sends it. When the model holds no source, the new one is not
     * stored at all.
     */
    private void onCalendarSourceChanged(final CalendarSelectSource calendarSelectSource) {
        if (getModel().getCalendarSelectSource() != null && !getModel().getCalendarSelectSource().isSameStartEnd(calendarSelectSource)) {
            getView().removeAllSelectedOption();
            getView().updatePriceArea();
            getView().updateBottomArea(getModel().getOptions2());
            getModel().setCalendarSelectSource(calendarSelectSource);
            loadOptions();
        }
    }

    /**
     * A false getOptions2 is treated as a closed sale here and in refreshOptionView.
     */
    private void showClosedSaleEventIfNeeded() {
        if (!getModel().getOptions2()) {
            getView().sendOnClosedSaleEvent();
        }
    }

    /**
     * A null area or feature skips logging instead of building a partial event.
     */
    private void logAreaFeatureClick(final Area area, final Feature feature) {
        if (area == null || feature == null) {
            return;
        }
        logElementClick(createEventSender(area, feature));
    }

    /**
     * Plain element clicks go to the click schema without common params.
     */
    private void logElementClick(final EventSender sender) {
        if (sender == null) {
            return;
        }
        sender.finishLumberjack().send(SchemaModelTarget.TDP_CLICK_ELEMENT);
    }

    /**
     * Direct purchase adds log data info again plus common params, and goes to its own schema.
     */
    private void logDirectPurchaseClick(final EventSender sender) {
        if (sender == null) {
            return;
        }
        sender.putLogDataInfo(getModel().getLogDataInfo()).finishLumberjack().withCommonParams().send(SchemaModelTarget.TRAVEL_CLICK_DIRECT_PURCHASE);
    }

    /**
     * Reservation clicks add common params and use the reservation schema.
     */
    private void logReservationElementClick(final EventSender sender) {
        if (sender == null) {
            return;
        }
        sender.finishLumberjack().withCommonParams().send(SchemaModelTarget.TRAVEL_RESERVATION_CLICK_ELEMENT);
    }

    /**
     * With a null reservation, empty ids are logged, while quantity and vendor ids still come from
     * the selected list.
     */
    private void logReservationClick(final ReservationVO reservationVO) {
        logReservationElementClick(createEventSender(Area.BOTTOM, Feature.TRAVEL_RESERVATION)
                .setTravelReservationId(reservationVO != null ? reservationVO.getReservationIdStr() : "")
                .setCheckoutId(reservationVO != null ? reservationVO.getCheckOutIdStr() : "")
                .setQuantity(getTotalSelectedQuantity().intValue())
                .setTravelVendorItemId(getSelectedVendorItemIds()));
    }

    /**
     * The discounted total is the adapter's sale total, and the sales total adds the discount
     * back. For example, a sale total of 90000 and a discount total of 10000 give "90000" and
     * "100000".
     */
    private TravelReservationData buildReservationData() {
        final TravelReservationData reservationData = new TravelReservationData();
        reservationData.setVendorItemPackageId(getModel().getCaption());
        reservationData.setProductId(getModel().getTitle());
        reservationData.setProductType(getModel().getSubtitle());
        reservationData.setReservationType(selectOptionSource.getReservationType());
        reservationData.setTotalDiscountedPrice(String.valueOf(selectedListAdapter.getSalePriceTotal()));
        reservationData.setTotalSalesPrice(String.valueOf(selectedListAdapter.getSalePriceTotal() + selectedListAdapter.getDiscountPriceTotal()));
        reservationData.setReservationPropertyAppRequests(buildReservationPropertyRequests());
        return reservationData;
    }

    /**
     * One request per selected entry, in the set's iteration order, with quantity narrowed to int.
     * No selection yields an empty list rather than null.
     */
    private List<TravelReservationRequestDto> buildReservationPropertyRequests() {
        final List<TravelReservationRequestDto> reservationRequest = ListUtil.newArrayList();
        final Set<Map.Entry<TravelOptionNodeVO, TravelOptionHandlerSelectedListAdapter.DataHolder>> selectedEntries = selectedListAdapter.getSelectedEntries();
        if (CollectionUtil.isEmpty(selectedEntries)) {
            return reservationRequest;
        }
        for (Map.Entry<TravelOptionNodeVO, TravelOptionHandlerSelectedListAdapter.DataHolder> entry : selectedEntries) {
            final TravelOptionNodeVO option = entry.getKey();
            final TravelOptionHandlerSelectedListAdapter.DataHolder dataHolder = entry.getValue();
            reservationRequest.add(TravelReservationRequestDto.create(option.getVendorItemId(), option.getPeriodId(), (int) dataHolder.getQuantity(), option.getUseStartedAt(), option.getUseEndedAt()));
        }
        return reservationRequest;
    }

    /**
     * Marks the item and its ancestors selected inside the model's option tree.
     */
    private void applyOptionNode(final List<TravelOptionNodeVO> options, final TravelOptionNodeVO item) {
        TravelOptionNodeUtil.selectWithAncestors(options, item);
    }

    /**
     * The price URL is the price link from the last option response when present, otherwise the
     * default URL built with the product id. Both outcomes end loading. On error the row keeps its
     * previous quantity and price, and a toast is shown.
     */
    private void loadPriceForOption(final TravelOptionNodeVO targetItem, final long quantity) {
        getView().startLoading();
        priceLoadInteractor.loadData(buildPriceUrl(getModel().getMessage(), getModel().getTitle()), targetItem, quantity, new TravelOptionHandlerPriceLoadInteractor.Callback() {
            @Override
            public void onDataLoad(final PriceVO vo) {
                getView().dataCompleted();
                getView().updateSelectedOption(targetItem, quantity, vo);
                getView().updatePriceArea();
                getView().updateBottomArea(getModel().getOptions2());
            }

            @Override
            public void onLoadError() {
                getView().dataCompleted();
                getView().showToast(com.telvilia.mobile.commonui.R.string.msg_option_02);
            }
        }, null);
    }

    /**
     * The current calendar source is sent with the request so the returned options match the
     * chosen dates.
     */
    public void loadOptions() {
        getView().startLoading();
        loadInteractor.loadData(buildOptionUrl(getModel().getTitle()), getModel().getCalendarSelectSource(), this, null);
    }

    /**
     * A null response takes the same path as a network failure.
     */
    @Override
    public void onDataLoad(final TravelOptionHandlerVO responseVO) {
        if (responseVO == null) {
            onLoadError();
            return;
        }

        applyOptionData(responseVO);
        refreshOptionView();
    }

    /**
     * The bottom area is redrawn before the failure state so the purchase area matches the current
     * visibility flag.
     */
    @Override
    public void onLoadError() {
        getView().updateBottomArea(getModel().getOptions2());
        getView().dataFailed();
    }

    /**
     * The response overwrites the model fields in place. An invalid calendar type clears the
     * calendar source, so no dates are sent on the next load. With a valid type and an existing
     * source, the selectable range, sold-out dates and off dates are copied when calendar data
     * exists, and the single-type flag is always set. A valid type with no source stays without
     * one.
     */
    private void applyOptionData(final TravelOptionHandlerVO responseVO) {
        getModel().setSubtitle(responseVO.getProductType());
        getModel().setTitle(responseVO.getProductId());
        getModel().setFooter(responseVO.getProductName());
        getModel().setCaption(responseVO.getVendorItemPackageId());
        getModel().setCalendarType(responseVO.getCalendarType());
        getModel().setCalendarDate(responseVO.getCalendarDate());
        getModel().setMessage(responseVO.getPriceLink());
        getModel().setButtonLabel(responseVO.getReserveLink());
        getModel().setOptionsVisible(responseVO.isOnSale());
        getModel().setBottomMessageLink(responseVO.getNoResultsFounds());
        getModel().setTopMessageLink(responseVO.getClosedSaleLink());
        getModel().setOptions(responseVO.getOptionNodes());

        if (!OptionCalendarType.isValidType(getModel().getCalendarType())) {
            getModel().setCalendarSelectSource(null);
        } else if (getModel().getCalendarSelectSource() != null) {
            if (getModel().getCalendarDate() != null) {
                getModel().getCalendarSelectSource().setStartSelectableDate(CalendarDate.create(getModel().getCalendarDate().getStartDate()));
                getModel().getCalendarSelectSource().setEndSelectableDate(CalendarDate.create(getModel().getCalendarDate().getEndDate()));
                getModel().getCalendarSelectSource().setSoldOutDates(CalendarDate.convertSoldOutDates(getModel().getCalendarDate().getSoldOutDates()));
                getModel().getCalendarSelectSource().setOffDates(CalendarDate.convertOffDates(getModel().getCalendarDate().getOffDates()));
            }
            getModel().getCalendarSelectSource().setSingleType(OptionCalendarType.isSingleType(responseVO.getCalendarType()));
        }
    }

    /**
     * There are three outcomes: closed sale, no results when a bottom message exists and the
     * option list is empty, and the normal dropdown. A bottom message with non-empty options still
     * takes the normal path. isEnabled works as a first-render flag, so the default option is
     * inserted only once and not again after a date change reload. The title and bottom area are
     * updated in every case.
     */
    private void refreshOptionView() {
        getView().updateClosedSaleAndNoResultsFounds(getModel().getTopMessageLink(), getModel().getBottomMessageLink());

        if (!getModel().getOptions2()) {
            getView().dataClosedSale();
        } else {
            if (getModel().getBottomMessageLink() != null && CollectionUtil.isEmpty(getModel().getOptions())) {
                getView().dataNoResultsFounds(false);
                getView().setItemClickListener(getModel().getCalendarSelectSource());
                getView().refreshViewByNoResultsFounds(getModel().getCalendarSelectSource(), getModel().getSelectedCount());
            } else {
                getView().dataCompleted();
                getView().setItemClickListener(getModel().getCalendarSelectSource());
                getView().showOptionDropdownList(getModel().getCalendarSelectSource(),
                        getModel().getOptions(),
                        getModel().getOptions2());

                if (!getModel().isEnabled()) {
                    selectDefaultOption();
                }
                getModel().setEnabled(true);
            }
        }

        getView().updateTitle(getModel().getFooter());
        getView().updateBottomArea(getModel().getOptions2());
    }

    /**
     * The default comes from the launch source's vendor item id. It is inserted only when the
     * lookup finds a leaf, and it is not priced through the price load; only the price area is
     * redrawn.
     */
    private void selectDefaultOption() {
        final String targetId = selectOptionSource.getVendorItemId();
        if (StringUtil.isEmpty(targetId)) {
            return;
        }

        final List<TravelOptionNodeVO> options = getModel().getOptions();
        if (CollectionUtil.isEmpty(options)) {
            return;
        }

        TravelOptionNodeVO target = TravelOptionNodeUtil.findNodeByVendorItemId(options, targetId);
        if (target != null && target.isLeaf()) {
            getView().insertSelectedOption(target);
            getView().updatePriceArea();
        }
    }

    /**
     * A non-empty link from the launch source wins; otherwise the option URL template is formatted
     * with the product id.
     */
    private String buildOptionUrl(final String productId) {
        boolean isLinkExist = selectOptionSource != null && StringUtil.isNotEmpty(selectOptionSource.getLink());
        return isLinkExist ? selectOptionSource.getLink() : RequestUrisVO.formatUri(TravelUrlType.findUrl(TravelUrlType.OPTION_HANDLER_V2), productId);
    }

    /**
     * The same precedence as buildOptionUrl, using the price link from the last option response.
     */
    private String buildPriceUrl(final String link, final String productId) {
        return StringUtil.isNotEmpty(link) ? link : RequestUrisVO.formatUri(TravelUrlType.findUrl(TravelUrlType.OPTION_HANDLER_PRICE_V2), productId);
    }

    /**
     * Returns the item id of the first entry, in set iteration order, that has a non-empty item id
     * and a quantity above zero. Returns an empty string when there is no such entry.
     */
    private String getFirstSelectedItemId() {
        final Set<Map.Entry<TravelOptionNodeVO, TravelOptionHandlerSelectedListAdapter.DataHolder>> selectedEntries = selectedListAdapter.getSelectedEntries();
        if (CollectionUtil.isEmpty(selectedEntries)) {
            return "";
        }
        for (Map.Entry<TravelOptionNodeVO, TravelOptionHandlerSelectedListAdapter.DataHolder> entry : selectedEntries) {
            final TravelOptionNodeVO option = entry.getKey();
            final String itemId = option.getItemId();
            final long quantity = entry.getValue().getQuantity();
            if (StringUtil.isNotEmpty(itemId) && quantity > 0) {
                return itemId;
            }
        }
        return "";
    }

    /**
     * Builds the base event with area, feature, product type, product id, package id and log data.
     * Callers chain any extra fields onto it.
     */
    private EventSender createEventSender(final Area area, final Feature feature) {
        return travelLogger.createEventSender(resourceWrapper.getString(Target.OSP.getEventId()))
                .setAreaEnum(area)
                .setFeatureEnum(feature)
                .setProductType(getModel().getSubtitle())
                .setTravelProductId(getModel().getTitle())
                .setTravelVendorItemPackageId(getModel().getCaption())
                .setCoupangSrl(getModel().getTitle())
                .putLogDataInfo(getModel().getLogDataInfo());
    }

    /**
     * Zero-quantity entries add nothing, so quantities 2, 0 and 3 give 5. An empty or absent
     * selection gives 0.
     */
    private Long getTotalSelectedQuantity() {
        final Set<Map.Entry<TravelOptionNodeVO, TravelOptionHandlerSelectedListAdapter.DataHolder>> selectedEntries = this.selectedListAdapter
                                                                                                                          .getSelectedEntries();
        if (CollectionUtil.isEmpty(selectedEntries)) {
            return (long) 0;
        }
        long totalQuantity = 0;
        for (Map.Entry<TravelOptionNodeVO, TravelOptionHandlerSelectedListAdapter.DataHolder> entry : selectedEntries) {
            totalQuantity += entry.getValue().getQuantity();
        }
        return totalQuantity;
    }

    /**
     * Entries with an empty vendor id or zero quantity are skipped. For example, entries A with
     * quantity 1 and B with quantity 2 give "A,B".
     */
    private String getSelectedVendorItemIds() {
        final Set<Map.Entry<TravelOptionNodeVO, TravelOptionHandlerSelectedListAdapter.DataHolder>> selectedEntries = selectedListAdapter.getSelectedEntries();
        if (CollectionUtil.isEmpty(selectedEntries)) {
            return "";
        }
        final List<String> vendorItemIds = ListUtil.newArrayList();
        for (Map.Entry<TravelOptionNodeVO, TravelOptionHandlerSelectedListAdapter.DataHolder> entry : selectedEntries) {
            final TravelOptionNodeVO option = entry.getKey();
            final String vendorItemId = option.getVendorItemId();
            final long quantity = entry.getValue().getQuantity();
            if (StringUtil.isNotEmpty(vendorItemId) && quantity > 0) {
                vendorItemIds.add(vendorItemId);
            }
        }

        return DelimiterUtil.joinCollectionWith(vendorItemIds, ",");
    }
}
