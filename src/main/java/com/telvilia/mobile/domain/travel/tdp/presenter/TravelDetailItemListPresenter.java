/*
 * Loads and shows a travel product's item list. The list is fetched from the item-list link stored
 * in the model, the response is written into the model, and header, list, price, cash-back and
 * closed-sale or no-results states are pushed to the view. The model built in createModel is the
 * state every handler reads and writes through getModel(). Calendar selections, login completion,
 * login-state changes and reloadItemList all call loadItemList again, so each refresh runs through
 * applyItemListVo and updateViews. Rental-car rows change quantity through one interactor and
 * reserve through another, and a pending row is kept across login.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.TravelDetailUpdateCondition;
import com.telvilia.mobile.domain.travel.TravelOspLinkType;
import com.telvilia.mobile.domain.travel.TravelTdpStickyBarType;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarTime;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.TravelMemberChecker;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpGroupListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpTravelItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerBarListItem;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.data.TravelItemListPageRequestData;
import com.telvilia.mobile.domain.travel.tdp.idp.presenter.TravelItemDetailPageAccommodationPresenter;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailItemListModel;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.ItemListRentalCarQuantityInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.TravelItemListPageInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListSource;
import com.telvilia.mobile.domain.travel.tdp.option.vo.JsonTravelOptionHandlerReservationResponse;
import com.telvilia.mobile.domain.travel.tdp.reserve.data.TravelReservationData;
import com.telvilia.mobile.domain.travel.tdp.reserve.data.TravelReservationRequestDto;
import com.telvilia.mobile.domain.travel.tdp.reserve.interactor.TravelReservationInteractor;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailItemListView;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelItemListPageResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.RentalCarQuantityChangeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ReservationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ReserveVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelCalendarDateVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailMessageLinkVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelItemListPageCommonVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;
import com.telvilia.mobile.domain.travel.util.TravelAdultChildTimeOptionUtil;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.List;

/**
 * The model is built by createModel from the injected source. The fields below are assigned once
 * in the constructor and never reassigned.
 */
public class TravelDetailItemListPresenter extends MvpBasePresenterModel<TravelDetailItemListView, TravelDetailItemListModel> {
    /**
     * Screen input. It is read in createModel and in updateViews through isShowCalendar, and
     * createCalendarSelectSource reads its search filters for the time options.
     */
    private final TravelDetailItemListSource source;
    /**
     * Decides in onRentalCarItemClick whether a rental-car reservation must go through login
     * first.
     */
    private final TravelMemberChecker memberChecker;
    /**
     * Each of the three interactors below owns one kind of network call, and unbindView cancels
     * all three.
     */
    private final TravelItemListPageInteractor itemListPageInteractor;
    private final TravelReservationInteractor reservationInteractor;
    private final ItemListRentalCarQuantityInteractor rentalCarQuantityInteractor;
    /**
     * Used only when createModel fails; other caught exceptions are logged through a new
     * InternalLogImpl instead.
     */
    private final InternalLog internalLog;
    /**
     * Resolves the event id string that every click-logging method passes to travelLogger.
     */
    private final ResourceWrapper resourceWrapper;
    private final TravelLogger travelLogger;
    /**
     * Its login flag is copied into the model's available flag in createModel and compared against
     * it in onLoginStateChanged.
     */
    private final DeviceUser deviceUser;

    /**
     * Only stores the collaborators; no request or view call happens until bindView.
     */
    public TravelDetailItemListPresenter(final TravelDetailItemListSource source, final TravelMemberChecker memberChecker,
                                         final TravelItemListPageInteractor itemListPageInteractor, final TravelReservationInteractor reservationInteractor,
                                         final ItemListRentalCarQuantityInteractor rentalCarQuantityInteractor,
                                         final InternalLog internalLog, final ResourceWrapper resourceWrapper, final TravelLogger travelLogger,
                                         final DeviceUser deviceUser) {
        this.source = source;
        this.memberChecker = memberChecker;
        this.itemListPageInteractor = itemListPageInteractor;
        this.reservationInteractor = reservationInteractor;
        this.rentalCarQuantityInteractor = rentalCarQuantityInteractor;
        this.internalLog = internalLog;
        this.resourceWrapper = resourceWrapper;
        this.travelLogger = travelLogger;
        this.deviceUser = deviceUser;
    }

    @Override
    public void bindView(final TravelDetailItemListView view) {
        // The view is attached first because every following step reaches it through getView().
        super.bindView(view);

        // The list is initialised before loadItemList so that startLoading and the later list
        // updates act on a prepared list.
        getView().initList();
        loadItemList();
    }

    /**
     * A null condition, or one still on sale, changes nothing. Unlike onClosedSale, this leaves
     * the model's expanded flag and header as they are.
     */
    public void onUpdateCondition(TravelDetailUpdateCondition condition) {
        if ((condition != null) && (!condition.isOnSale())) {
            getView().sendChangeToCloseSaleEvent();
            getView().dataClosedSale();
        }
    }

    @Override
    public void unbindView() {
        // Each request callback calls getView(), so pending requests are cancelled before
        // super.unbindView releases the view.
        if (rentalCarQuantityInteractor != null) {
            rentalCarQuantityInteractor.cancel();
        }
        if (reservationInteractor != null) {
            reservationInteractor.cancel();
        }

        if (itemListPageInteractor != null) {
            itemListPageInteractor.cancel();
        }

        super.unbindView();
    }

    /**
     * Expanded is the flag that updateViews and showSingleDateCalendar treat as on sale. Clearing
     * it before updateHeader draws the header in its closed state.
     */
    public void onClosedSale() {
        getModel().setExpanded(false);
        getView().updateHeader(getModel().getItemListHeader(), getModel().isExpanded());
        getView().dataClosedSale();
    }

    private void loadItemList() {
        // The footer holds the item-list link set in createModel. Without it nothing is requested
        // and no loading indicator is shown.
        if (StringUtil.isEmpty(getModel().getFooter())) {
            return;
        }

        // The request status is taken from the model's current value. For tickets and tours the
        // adult count becomes "" and the child ages become an empty list, so guests are not sent
        // for those product types.
        final AvailabilityStatusData statusData = AvailabilityStatusData.from(getModel().getCurrentValue());
        final TravelLogDataInfo logDataInfo = getModel().getLogData();

        getView().startLoading();

        final TravelItemListPageRequestData requestData = new TravelItemListPageRequestData();
        // The model's title holds the product id, and its footer holds the URL.
        requestData.setProductId(getModel().getTitle());
        requestData.setUrl(getModel().getFooter());
        if (getModel().getProductType().isTicketOrTour()) {
            statusData.setAdultCount("");
            statusData.setChildAges(ListUtil.newArrayList());
        }
        requestData.setStatusData(statusData);
        requestData.setLogDataInfo(logDataInfo);
        requestData.setReservationId(getModel().getSubtitle());
        // Traced by case: a rental car with the enabled flag cleared sends the representative
        // vendor item id that applyItemListVo stored in message. A non-rental product with the
        // flag set and a sort key sends that key as the vendor item id. A rental car with the flag
        // set, or a non-rental product with it cleared, sends neither.
        if (getModel().getProductType().isRentalCar() && !getModel().isEnabled()) {
            requestData.setRentalCarRepresentativeVendorItemId(getModel().getMessage());
        } else if ((getModel().getSortKey() != null) && (!getModel().getProductType().isRentalCar()) && getModel().isEnabled()) {
            requestData.setVendorItemId(getModel().getSortKey());
        }

        itemListPageInteractor.requestData(requestData, new NetworkModuleCallback<JsonTravelItemListPageResponse>() {
            @Override
            public void onDataLoad(final JsonTravelItemListPageResponse response) {
                // These calls reach this callback's own onLoadError, so a missing body ends in
                // dataFailed just like a network error.
                if ((response == null) || response.getRdata() == null) {
                    onLoadError();
                    return;
                }

                // Only the code "RET0000" counts as success; any other code, including null, is
                // treated as a failure.
                if (!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }

                // The loading state ends before the body is applied, so it ends even when
                // handleItemListResponse returns early on a null body.
                getView().dataCompleted();
                handleItemListResponse(response.getRdata());
            }

            @Override
            public void onLoadError() {
                getView().dataFailed();
            }
        });
    }

    /**
     * Its precondition is a non-null common block, which applyItemListVo checks before calling it.
     * With no current value the header is returned empty, without even a sticky bar type.
     */
    private TravelDetailItemListHeaderSource createHeaderSource(final TravelDetailItemListVO vo) {
        TravelDetailItemListHeaderSource header = TravelDetailItemListHeaderSource.create();

        TravelCurrentValueVO currentValueVO = vo.getCommon().getCurrentValue();

        if (currentValueVO != null) {
            header.setStickyBarType(vo.getCommon().getStickyBarType())
                    .setCheckInDate(currentValueVO.getStartDate())
                    .setCheckInTime(currentValueVO.getStartTime())
                    .setCheckOutDate(currentValueVO.getEndDate())
                    .setCheckOutTime(currentValueVO.getEndTime())
                    .setNumberOfAdults(currentValueVO.getNumberOfAdults())
                    .setNumberOfChildren(currentValueVO.getNumberOfChildren())
                    .setChildrenAges(currentValueVO.getChildrenAges());
        }

        return header;
    }

    /**
     * The order matters. updateViews runs while the enabled flag still has its earlier value,
     * which selects the calendar-first branch and skips scrollToListTop, and only afterwards is
     * the flag cleared for later reloads.
     */
    private void handleItemListResponse(final TravelDetailItemListVO vo) {
        if (vo == null) {
            return;
        }

        applyItemListVo(vo);

        updateViews();

        getModel().setEnabled(false);
    }

    private void applyItemListVo(final TravelDetailItemListVO vo) {
        if (vo == null) {
            return;
        }


        TravelDetailItemListModel model = getModel();

        // The items are set before the common null check, so a response without a common block
        // still replaces the list but leaves every other model field unchanged.
        model.setItems(vo.getEntityList());

        final TravelItemListPageCommonVO commonVO = vo.getCommon();

        if (commonVO == null) {
            return;
        }

        model.setStickyBarType(commonVO.getStickyBarType());
        model.setCalendarDate(commonVO.getCalendarDate());
        // The option depth is kept as the count, which is passed on to moveToOptionHandlerPage.
        model.setCount(commonVO.getOptionDepth());
        model.setCurrentValue(commonVO.getCurrentValue());
        // This reads the current value stored on the previous line, so the calendar selection
        // always reflects this response's dates and times.
        model.setCalendarSelect(createCalendarSelectSource(model.getCurrentValue(), model.getCalendarDate()));
        model.setItemListHeader(createHeaderSource(vo));

        model.setPrice(commonVO.getRepresentativePrice());
        model.setSecondaryItems(commonVO.getUnitPriceDescriptions());
        model.setCashBackSummary(commonVO.getCashBackSummary());
        // This replaces the vendor item id that createModel put in message. The value later feeds
        // rental-car reload requests and moveToOtherSellerPage.
        model.setMessage(commonVO.getRepresentativeVendorItemId());
        // The on-sale state drives the expanded flag, which updateViews uses to choose between
        // closed-sale and normal rendering.
        model.setExpanded(commonVO.isOnSale());

        // The closed-sale link is opened by onMessageLinkClick. The no-results link is opened by
        // onDateBarOrLinkClick and also gates the no-results check in updateViews.
        model.setMessageLink(commonVO.getClosedSaleLink());
        model.setSecondaryMessageLink(commonVO.getNoResultsFounds());

        model.setAvailabilityStatus(AvailabilityStatusData.from(commonVO.getCurrentValue()));

        markCurrentProduct(vo.getEntityList(), commonVO.getRepresentativeVendorItemId());
    }

    /**
     * Sets the current-product flag on every rental-car row: true where its vendor item id equals
     * the representative id, false elsewhere. Other row types are untouched. For example, with id
     * "A" and rows A and B, A is marked and B is not. An empty list or id returns before any flag
     * is set.
     */
    private void markCurrentProduct(final List<TravelListItemWrapper> entityList, final String representativeVendorItemId) {
        if (CollectionUtil.isEmpty(entityList) || StringUtil.isEmpty(representativeVendorItemId)) {
            return;
        }

        for (final TravelListItemWrapper entity : entityList) {
            if (entity instanceof TravelIlpRentalCarVendorItemListItem) {
                final TravelIlpRentalCarVendorItemListItem item = (TravelIlpRentalCarVendorItemListItem) entity;
                item.setCurrentProduct(representativeVendorItemId.equals(item.getVendorItemId()));
            }
        }
    }

    private void updateViews() {
        // The calendar opens first only while the enabled flag is set, the source asks for a
        // calendar, a sticky bar type is known and the sale is expanded. On success the method
        // returns without drawing the list. If it throws, the exception is logged and the normal
        // rendering below runs instead.
        if (getModel().isEnabled() && source.isShowCalendar() && (getModel().getStickyBarType() != null) && getModel().isExpanded()) {
            try {
                showSingleDateCalendar();
                return;
            } catch (Exception exception) {
                new InternalLogImpl().log(getClass(), exception);
            }
        }

        getView().updateList(getModel().getItems());
        getView().updateHeader(getModel().getItemListHeader(), getModel().isExpanded());
        getView().updateClosedSaleAndNoResultsFounds(getModel().getMessageLink(), getModel().getSecondaryMessageLink());
        getView().updateRepresentativePrice(getModel().getPrice());
        getView().updateUnitPriceDescriptions(getModel().getSecondaryItems());
        getView().updateWowCashBackSummary(getModel().getCashBackSummary(), getModel().isExpanded());

        // This scrolls only when the enabled flag is already cleared, that is, on renders after an
        // earlier response has been handled.
        if (!getModel().isEnabled()) {
            getView().scrollToListTop();
        }

        // No-results states are shown only when a no-results link exists. An empty list or a lone
        // empty group gives dataNoResultsFounds(false), and a lone other-seller bar gives true.
        // Any other list gets neither call.
        if (!getModel().isExpanded()) {
            getView().dataClosedSale();
        } else {
            if (getModel().getSecondaryMessageLink() != null) {
                if (CollectionUtil.isEmpty(getModel().getItems()) || (isSingleEmptyGroup(getModel().getItems()))) {
                    getView().dataNoResultsFounds(false);
                } else if (isSingleOtherSellerBar(getModel().getItems())) {
                    getView().dataNoResultsFounds(true);
                }
            }
        }

    }

    /**
     * True only for a list of exactly one element that is an other-seller bar. For example, [bar]
     * gives true, while [bar, item] or an empty list gives false.
     */
    private boolean isSingleOtherSellerBar(List<TravelListItemWrapper> items) {
        if (CollectionUtil.size(items) != 1) {
            return false;
        }

        Object head = items.get(0);

        return head instanceof TravelOtherSellerBarListItem;
    }

    /**
     * True only for a list of exactly one group whose own entity list is empty. A single group
     * holding rows gives false, and so does a single non-group row.
     */
    private boolean isSingleEmptyGroup(List<TravelListItemWrapper> items) {
        if (CollectionUtil.size(items) != 1) {
            return false;
        }

        Object head = items.get(0);

        if (!(head instanceof TravelIlpGroupListItem)) {
            return false;
        }

        TravelIlpGroupListItem group = (TravelIlpGroupListItem)head;

        return CollectionUtil.isEmpty(group.getEntityList());
    }

    /**
     * A missing current value is replaced by a new empty one, so the reads below and later date
     * writes have an object to use.
     */
    private void showSingleDateCalendar() {
        if (getModel().getCurrentValue() == null) {
            getModel().setCurrentValue(new TravelCurrentValueVO());
        }

        String startDate = getModel().getCurrentValue().getStartDate();
        String endDate = getModel().getCurrentValue().getEndDate();
        String adultCount = getModel().getCurrentValue().getNumberOfAdults();
        List<String> childAges = getModel().getCurrentValue().getChildrenAges();
        // The child count is derived from the size of the ages list; for example, ages ["3", "7"]
        // give "2".
        String childCount = String.valueOf(CollectionUtil.size(childAges));

        // The calendar selection is rebuilt from the current value so the dialog opens with this
        // product's limits and dates.
        getModel().setCalendarSelect(createCalendarSelectSource(getModel().getCurrentValue(), getModel().getCalendarDate()));

        // The stored header keeps the check-in and check-out dates, but the header sent to the
        // view below carries only the bar type and guest counts. Together with
        // updateNoStartEndDate, this shows the bar without dates until the user picks them.
        getModel().setItemListHeader(TravelDetailItemListHeaderSource.create()
                .setStickyBarType(TravelTdpStickyBarType.CALENDAR_SINGLE_DATE_BAR)
                .setCheckInDate(startDate).setCheckOutDate(endDate)
                .setNumberOfAdults(adultCount)
                .setNumberOfChildren(childCount)
                .setChildrenAges(childAges)
        );

        getModel().setAvailabilityStatus(AvailabilityStatusData.from(getModel().getCurrentValue()));

        if (getModel().isExpanded()) {
            getView().updateHeader(TravelDetailItemListHeaderSource.create()
                    .setStickyBarType(TravelTdpStickyBarType.CALENDAR_SINGLE_DATE_BAR)
                    .setNumberOfAdults(adultCount)
                    .setNumberOfChildren(childCount), getModel().isExpanded());
            getView().updateNoStartEndDate();
            // The calendar dialog is requested with a delay of 1000, leaving the timing to the
            // view.
            getView().showDelayedCalendarDialog(getModel().getCalendarSelect(), 1000);
        } else {
            getView().sendChangeToCloseSaleEvent();
        }
    }

    /**
     * The local variable named source shadows the field, so the field is reached as this.source
     * further down. A null current value leaves the dates, times and periods unset, and a null
     * calendar date leaves the selectable range, sold-out dates and off dates unset.
     */
    private CalendarSelectSource createCalendarSelectSource(final TravelCurrentValueVO currentValue, TravelCalendarDateVO calendarDate) {
        final CalendarSelectSource source = CalendarSelectSource.create();
        if (currentValue != null) {
            if (currentValue.getStartDate() != null) {
                source.setStart(CalendarDate.create(CalendarUtil.parseCalendar(currentValue.getStartDate())));
            }
            if (currentValue.getEndDate() != null) {
                source.setEnd(CalendarDate.create(CalendarUtil.parseCalendar(currentValue.getEndDate())));
            }
            if (currentValue.getStartTime() != null) {
                source.setStartTime(new CalendarTime(currentValue.getStartTime()));
            }
            if (currentValue.getEndTime() != null) {
                source.setEndTime(new CalendarTime(currentValue.getEndTime()));
            }
            source.setSelectableDays(currentValue.getSearchablePeriod());
            source.setPeriodOfMonth(currentValue.getCalendarPeriod());
        }

        source.setProductType(getModel().getProductType());
        // Whether the calendar picks a single date depends on the model's sticky bar type, not on
        // the one passed in with the data.
        source.setSingleType(TravelTdpStickyBarType.isSingleType(getModel().getStickyBarType()));
        // Rental cars open the calendar on the pick-up step; all other product types use NONE.
        if (getModel().getProductType().isRentalCar()) {
            source.setRentalCarCalendarType(RentalCarCalendarType.PICK_UP);
        } else {
            source.setRentalCarCalendarType(RentalCarCalendarType.NONE);
        }

        if(calendarDate != null) {
            source.setStartSelectableDate(CalendarDate.create(calendarDate.getStartDate()));
            source.setEndSelectableDate(CalendarDate.create(calendarDate.getEndDate()));
            source.setSoldOutDates(CalendarDate.convertSoldOutDates(calendarDate.getSoldOutDates()));
            source.setOffDates(CalendarDate.convertOffDates(calendarDate.getOffDates()));
        }

        // The pick-up and return time options come from the screen's search filters, not from the
        // response.
        source.setTimeOption(TravelAdultChildTimeOptionUtil.getPickupReturnTimeOptions(this.source.getSearchFilters()));

        return source;
    }

    /**
     * Opens the closed-sale link; nothing happens when it is missing or has no button scheme.
     */
    public void onMessageLinkClick() {
        handleOtherProductLink(getModel().getMessageLink());
    }

    /**
     * A null sticky bar type makes the switch throw a NullPointerException, which the catch below
     * logs, so the click does nothing. Bar types other than the three listed are ignored.
     */
    public void onStickyBarClick() {
        try {
            switch (getModel().getStickyBarType()) {
                case CALENDAR_SINGLE_DATE_BAR:
                case CALENDAR_TIME_SEARCH_BAR:
                case CALENDAR_GUESTS_SEARCH_BAR:
                    showDateCalendar();
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
            new InternalLogImpl().log(getClass(), exception);
        }
    }

    /**
     * Only logs the click, and only when the row has folding info; the view handles the expansion
     * itself.
     */
    public void onContentsMoreClick(TravelIlpTravelItemListItem travelItemListItemData) {
        if (travelItemListItemData == null || travelItemListItemData.getFoldingInfo() == null) {
            return;
        }

        logClick(Area.ILP, Feature.CONTENTS_MORE);
    }

    /**
     * The action depends on the OSP link type: the item detail page gets the row and the calendar
     * selection, and the option-select page gets the vendor item id and option depth. Any other
     * type is ignored. The calendar selection goes to the option page only for a valid sticky bar
     * type.
     */
    public void onVendorItemClick(TravelIlpVendorItemListItem vendorItemListItemData) {
        if (vendorItemListItemData == null || vendorItemListItemData.getOspLink() == null) {
            return;
        }

        if (vendorItemListItemData.getOspLink().getType() == TravelOspLinkType.ITEM_DETAIL_PAGE) {
            getView().moveToItemDetailPage(vendorItemListItemData, getModel().getCalendarSelect());
        } else if (vendorItemListItemData.getOspLink().getType() == TravelOspLinkType.OPTION_SELECT_PAGE) {

            logClick(Area.ILP, Feature.SELECT_VI);

            getView().moveToOptionHandlerPage(vendorItemListItemData.getOspLink(), vendorItemListItemData.getVendorItemId(),
                    getModel().getCount(), TravelTdpStickyBarType.isValidType(getModel().getStickyBarType()) ? getModel().getCalendarSelect() : null);
        }
    }

    /**
     * Returns whether the link was opened, so the caller can stop instead of also showing the
     * calendar.
     */
    private boolean handleOtherProductLink(final TravelDetailMessageLinkVO messageLink) {
        if ((messageLink != null) && (!StringUtil.isEmpty(messageLink.getButtonScheme()))) {
            logClick(Area.ILP, Feature.GO_OTHER_PRODUCT);
            getView().moveToSchemeHandler(messageLink.getButtonScheme());

            return true;
        }

        return false;
    }

    /**
     * The no-results link takes priority; the calendar opens only when no link scheme is present
     * and the bar type is valid.
     */
    public void onDateBarOrLinkClick() {
        if (handleOtherProductLink(getModel().getSecondaryMessageLink())) {
            return;
        }

        if (TravelTdpStickyBarType.isValidType(getModel().getStickyBarType())) {
            showChangeDateCalendar();
        }
    }

    public void onCalendarButtonClick() {
        if (TravelTdpStickyBarType.isValidType(getModel().getStickyBarType())) {
            showChangeDateCalendar();
        }
    }

    /**
     * Rows without a request URL are ignored. The calendar selection and the representative vendor
     * item id kept in message are passed along with the row.
     */
    public void onOtherSellerClick(TravelOtherSellerBarListItem otherSellerItem) {
        if (otherSellerItem == null || otherSellerItem.getRequestUrl() == null) {
            return;
        }

        logClick(Area.ILP, Feature.OTHER_SELLER);

        getView().moveToOtherSellerPage(otherSellerItem, getModel().getCalendarSelect(), getModel().getMessage());
    }

    /**
     * Sold-out rows are ignored. When the member checker reports no login, or an empty or zero
     * member serial, the row goes to startLogin; otherwise it is reserved at once.
     */
    public void onRentalCarItemClick(final TravelIlpRentalCarVendorItemListItem item) {
        if (item == null || item.isSoldOut()) {
            return;
        }

        if (!memberChecker.isLoggedIn() || memberChecker.isEmptyOrZeroMemberSrl()) {
            getView().startLogin(item);
        } else {
            reserveItem(item);
        }
    }

    public void reloadItemList() {
        this.loadItemList();
    }

    /**
     * Unlike onVendorItemClick, this passes no vendor item id.
     */
    public void onOspLinkClick(final TravelOspLinkVO ospLink) {
        getView().moveToOptionHandlerPage(ospLink, null, getModel().getCount(),
                TravelTdpStickyBarType.isValidType(getModel().getStickyBarType()) ? getModel().getCalendarSelect() : null);
    }

    /**
     * The pending row is reserved once and then cleared, so a later login does not reserve it
     * again. The list reloads in either case.
     */
    public void onLoginCompleted() {
        if (getModel().getRentalCarVendor() != null) {
            reserveItem(getModel().getRentalCarVendor());
            getModel().setRentalCarVendor(null);
        }

        loadItemList();
    }

    /**
     * Both sold-out rows and rows without a request URL are rejected before anything is logged.
     */
    public void onQuantityChange(final TravelIlpRentalCarVendorItemListItem item) {
        if (item == null || item.isSoldOut()) {
            return;
        }

        if (StringUtil.isEmpty(item.getRequestUrl())) {
            return;
        }

        logClick(Area.ILP, Feature.QUANTITY);


        // On success the new price, unit-price descriptions and handle bar are written into the
        // same row object, which the view then redraws. A null result is treated as a failure.
        rentalCarQuantityInteractor.loadData(item, getModel().getAvailabilityStatus(), new ItemListRentalCarQuantityInteractor.Callback() {
            @Override
            public void onDataLoad(RentalCarQuantityChangeVO vo) {
                if (vo != null) {
                    item.setPrice(vo.getPrice());
                    item.setUnitPriceDescriptions(vo.getUnitPriceDescriptions());
                    item.setHandleBar(vo.getHandleBar());
                    getView().updateEntity(item);
                } else {
                    onLoadError();
                }
            }

            @Override
            public void onLoadError() {
                // After the error toast, the row's quantity is restored to its old quantity so the
                // displayed count matches the last accepted one.
                getView().showToast(com.telvilia.mobile.commonui.R.string.msg_option_02);

                item.setQuantity(item.getOldQuantity());
                getView().updateEntity(item);
            }
        });
    }

    /**
     * A null selection is ignored. The click is logged only when the injected source is non-null.
     */
    public void onCalendarSelected(CalendarSelectSource calendarSelect) {
        if (calendarSelect == null) {
            return;
        }

        if (source != null) {
            logClick(Area.SEARCH, Feature.CHANGE_DATE_IN_CALENDAR);
        }

        applyCalendarSelection(calendarSelect);
    }

    /**
     * The picked dates are written into the calendar selection, the current value and the header;
     * times are written only for rental cars. This assumes a non-null start, end and current
     * value. The header is redrawn before loadItemList so the new dates show while the list loads.
     */
    private void applyCalendarSelection(final CalendarSelectSource calendarSelect) {
        final String startDate = calendarSelect.getStart().valueString();
        final String endDate = calendarSelect.getEnd().valueString();

        getModel().setCalendarSelect(calendarSelect);
        getModel().getCurrentValue().setStartDate(startDate);
        getModel().getCurrentValue().setEndDate(endDate);
        getModel().getItemListHeader().setCheckInDate(startDate).setCheckOutDate(endDate);
        if (getModel().getProductType().isRentalCar()) {
            final String startTime = calendarSelect.getStartTime().valueString();
            final String endTime = calendarSelect.getEndTime().valueString();
            getModel().getCurrentValue().setStartTime(startTime);
            getModel().getCurrentValue().setEndTime(endTime);
            getModel().getItemListHeader().setCheckInTime(startTime).setCheckOutTime(endTime);
        }

        getView().updateHeader(getModel().getItemListHeader(), getModel().isExpanded());

        loadItemList();
    }

    /**
     * The row is held in the model until onLoginCompleted reserves it.
     */
    public void setPendingItem(final TravelIlpRentalCarVendorItemListItem item) {
        getModel().setRentalCarVendor(item);
    }

    /**
     * The vendor item id goes into both message and sortKey, the item-list link into footer, and
     * the product id into title. Any exception is logged and yields a blank model, which later
     * makes loadItemList return at its footer check.
     */
    @Override
    protected TravelDetailItemListModel createModel() {
        try {
            // The show-calendar flag from the source is copied into the initial availability
            // status.
            AvailabilityStatusData status = AvailabilityStatusData.from(source.getCurrentValue());
            status.setShowCalendar(source.isShowCalendar());

            return new TravelDetailItemListModel()
                    .setTitle(source.getProductId())
                    .setProductType(TravelProductType.findType(source.getProductType()))
                    .setCode(source.getVendorItemPackageId())
                    .setReservationId(source.getReservationId())
                    .setMessage(source.getVendorItemId())
                    .setFooter(source.getItemListLink())
                    .setCurrentValue(source.getCurrentValue())
                    .setAvailabilityStatus(status)
                    .setLogData(source.getLogDataInfo())
                    .setSortKey(source.getVendorItemId())
                    .setAvailable(deviceUser.isCoupangLogin());
        } catch (final Exception exception) {
            internalLog.log(getClass(), exception);

            return new TravelDetailItemListModel();
        }
    }

    /**
     * Identical to showDateCalendar except for the feature that is logged.
     */
    private void showChangeDateCalendar() {
        logClick(Area.ILP, Feature.CHANGE_DATE);
        getView().showCalendarDialog(getModel().getCalendarSelect());
    }

    public void showDateCalendar() {
        logClick(Area.ILP, Feature.DATE);
        getView().showCalendarDialog(getModel().getCalendarSelect());
    }

    /**
     * Title and product id both come from the model's title. The dates come from the calendar
     * selection and fall back to "" when it or its start or end is missing.
     */
    private void logClick(final Area area, final Feature feature) {
        travelLogger.createEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .area(area)
                .feature(feature)
                .productType(getModel().getProductType().name())
                .title(getModel().getTitle())
                .code(getModel().getCode())
                .productId(getModel().getTitle())
                .checkInDate((getModel().getCalendarSelect() != null && getModel().getCalendarSelect().getStart() != null) ? getModel().getCalendarSelect().getStart().valueString() : "")
                .checkOutDate((getModel().getCalendarSelect() != null && getModel().getCalendarSelect().getEnd() != null) ? getModel().getCalendarSelect().getEnd().valueString() : "")
                .logData(getModel().getLogData())
                .build()
                .prepare()
                .send(SchemaModelTarget.TDP_CLICK_ELEMENT);
    }

    /**
     * The label carries the item id only when that id is non-empty and the count is positive; for
     * example, a count of 0 logs "". A null reservation logs empty reservation and checkout ids.
     */
    private void logReservationClick(final String itemId, final int count, final ReservationVO reservationDetails) {
        travelLogger.createEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .area(Area.ILP)
                .feature(Feature.TRAVEL_RESERVATION)
                .reservationId(reservationDetails != null ? reservationDetails.getReservationIdStr() : "")
                .checkOutId(reservationDetails != null ? reservationDetails.getCheckOutIdStr() : "")
                .label(StringUtil.isNotEmpty(itemId) && count > 0 ? itemId : "")
                .title(getModel().getTitle())
                .code(getModel().getCode())
                .logData(getModel().getLogData())
                .build()
                .prepare().send(SchemaModelTarget.TRAVEL_RESERVATION_CLICK_ELEMENT);
    }

    /**
     * The row's item id is sent as the product name, and the quantity as the count.
     */
    private void logDirectPurchaseClick(final String itemId, final int count, final String label) {
        travelLogger.createEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .area(Area.ILP)
                .feature(Feature.DIRECT_PURCHASE)
                .title(getModel().getTitle())
                .code(getModel().getCode())
                .productId(getModel().getTitle())
                .label(StringUtil.isNotEmpty(itemId) && count > 0 ? itemId : "")
                .productName(label)
                .checkInDate((getModel().getCalendarSelect() != null && getModel().getCalendarSelect().getStart() != null) ? getModel().getCalendarSelect().getStart().valueString() : "")
                .checkOutDate((getModel().getCalendarSelect() != null && getModel().getCalendarSelect().getEnd() != null) ? getModel().getCalendarSelect().getEnd().valueString() : "")
                .count(count)
                .logData(getModel().getLogData())
                .build()
                .prepare().send(SchemaModelTarget.TRAVEL_CLICK_DIRECT_PURCHASE);
    }

    /**
     * This is public because it is reached both from a row click and after login; sold-out or null
     * rows are ignored.
     */
    public void reserveItem(final TravelIlpRentalCarVendorItemListItem item) {
        if (item == null || item.isSoldOut()) {
            return;
        }

        reservationInteractor.requestReservation(item.getReserveRequestUrl(), createReservationData(item), new NetworkModuleCallback<JsonTravelOptionHandlerReservationResponse>() {
            @Override
            public void onDataLoad(final JsonTravelOptionHandlerReservationResponse response) {
                if ((response == null) || (response.getRdata() == null)) {
                    onLoadError();
                    return;
                }

                if (!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }

                final ReserveVO reserve = response.getRdata();
                final ReservationVO reservation = reserve.getReservationDetails();

                // A reservation whose result type is not "SUCCESS" shows its notice in an alert
                // and stops before logging or checkout. A null reservation passes on to checkout.
                if (reservation != null && !"SUCCESS".equals(reservation.getResultType())) {
                    getView().showRequestReservationAlertDialog(reservation.getNotiMessage());
                    return;
                }

                // Three events are sent for one successful reservation: a general click, the
                // direct purchase and the reservation itself.
                logClick(Area.ILP, Feature.DIRECT_PURCHASE);
                logDirectPurchaseClick(item.getVendorItemId(), item.getQuantity(), item.getItemId());
                logReservationClick(item.getVendorItemId(), item.getQuantity(), reservation);

                // A null or empty landing parameter opens the checkout URL in the purchase web
                // view; otherwise the URL and the parameters go to toCheckout.
                if (reserve.getCheckoutLandingParameter() == null || reserve.getCheckoutLandingParameter().isEmpty()) {
                    getView().startPurchaseWebView(reserve.getCheckoutUrl());
                } else {
                    getView().toCheckout(reserve.getCheckoutUrl(), reserve.getCheckoutLandingParameter());
                }
            }

            @Override
            public void onLoadError() {
                // A failure only writes a debug line, tagged with the simple name of another
                // presenter class; the view gets no call.
                L.d(TravelItemDetailPageAccommodationPresenter.class.getSimpleName(), "requestReservation() fail");
            }
        });
    }

    /**
     * Product identity comes from the model, and prices and the request come from the row. A row
     * without a price leaves both totals unset.
     */
    private TravelReservationData createReservationData(TravelIlpRentalCarVendorItemListItem item) {
        TravelReservationData data = new TravelReservationData();
        data.setVendorItemPackageId(getModel().getCode());
        data.setProductId(getModel().getTitle());
        data.setProductType(getModel().getProductType().name());

        PriceVO price = item.getPrice();

        if (price != null) {
            // The discounted sale price is used if present, else the sale price, else 0. For
            // example, a discounted price of 90000 with a discount of 10000 gives a total
            // discounted price of "90000" and a total sales price of "100000".
            long discountedPriceValuePrice = price.getDiscountedSalePriceValue() != null ? price.getDiscountedSalePriceValue() : price.getSalePriceValue() != null ? price.getSalePriceValue() : 0L;
            long discountedSalePriceValue = price.getDiscountedSalePriceValue() != null ? price.getDiscountedSalePriceValue() : price.getSalePriceValue() != null ? price.getSalePriceValue() : 0L;
            long discountPriceValue = price.getDiscountPriceValue() != null ? price.getDiscountPriceValue() : 0L;

            data.setTotalDiscountedPrice(String.valueOf(discountedPriceValuePrice));
            data.setTotalSalesPrice(String.valueOf(discountedSalePriceValue + discountPriceValue));
        }

        data.setReservationPropertyAppRequests(createReservationRequestDtos(item));

        return data;
    }

    /**
     * The list always holds exactly one request built from the row's vendor item, periods,
     * quantity and use dates.
     */
    private List createReservationRequestDtos(TravelIlpRentalCarVendorItemListItem item) {
        List<TravelReservationRequestDto> dtos = ListUtil.newArrayList();

        dtos.add(TravelReservationRequestDto.create(item.getVendorItemId(), item.getPeriodIds(), item.getQuantity(), item.getUseStartedAt(), item.getUseEndedAt()));

        return dtos;
    }

    /**
     * The list reloads only when the device user's login flag differs from the one stored in the
     * model, so repeated notices with the same state do nothing.
     */
    public void onLoginStateChanged() {
        if (getModel().isAvailable() != deviceUser.isCoupangLogin()) {
            getModel().setAvailable(deviceUser.isCoupangLogin());
            loadItemList();
        }
    }
}
