/*
 * Shows the rental-car search results and keeps them in step with a status header and a list
 * footer through fragment events. The reservation's dates and the current car-type filter build
 * the request URL. Each response refreshes the sort/filter state, writes the filter back into the
 * reservation and pushes the state to the footer, while any notice text goes to the header.
 * Data-updated events from the header (new search) or the footer (new sort/filter) clear the list,
 * request it again and log a page view. Tapping a result opens the deal detail when the entry
 * passes the bookability checks, otherwise the bridge screen.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.os.Bundle;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.TravelBookingSortFilterExtraVO;
import com.telvilia.mobile.common.dto.product.TravelBookingType;
import com.telvilia.mobile.common.dto.product.TravelRentalCarListEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.list.DealListFragment;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelPickDateType;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.SortFilterData;
import com.telvilia.mobile.domain.travel.legacy.base.TravelDealListBaseUrlBuilder;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelDealListFragment;
import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelRentalCarBridgeActivity;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.RequestPolicy;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public class TravelRentalCarListFragment extends TravelDealListFragment {
    /**
     * Looked up lazily from the common module; trackPageView sets the current view path on it.
     */
    private ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    /**
     * The current search: set by newInstance, restoreState or a header data-updated event.
     * applySortFilter overwrites its filters from each response, and openBridge writes the chosen
     * item id into this same object.
     */
    private RentalCarReservationData reservationData;
    /**
     * Sort/filter state parsed from the latest response or received from the footer. It is null
     * before the first response and after a header update, and then the URL carries no car types
     * and tracking leaves out sort and filter.
     */
    private SortFilterData sortFilterData;


    public static TravelRentalCarListFragment newInstance(RentalCarReservationData reservationData) {
        TravelRentalCarListFragment fragment = new TravelRentalCarListFragment();
        fragment.setReservationData(reservationData);
        // Turns off the base list's load-on-start flag; within this class, requests are issued by
        // reloadList.
        fragment.setLoadOnStart(false);
        return fragment;
    }


    public void setReservationData(RentalCarReservationData reservationData) {
        this.reservationData = reservationData;
    }

    public RentalCarReservationData getReservationData() {
        return reservationData;
    }

    @Override
    protected void saveState(Bundle outState) {
        super.saveState(outState);
        TravelBundleWrapper.with(outState)
                .setCategoryId(renewed)
                .setSerializable(reservationData);
    }


    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // A fresh start has no bundle, so the fields set by newInstance are kept.
        if (savedInstanceState == null) {
            return;
        }
        TravelBundleWrapper bundle = TravelBundleWrapper.with(savedInstanceState);
        // Each getter takes the current value as its fallback, so a missing key leaves that field
        // unchanged.
        renewed = bundle.getCategoryId(renewed);
        reservationData = bundle.getSerializable(RentalCarReservationData.class, reservationData);
    }

    @Override
    protected TravelDealListBaseUrlBuilder buildBaseUrlBuilder() {
        // Uses the current filter only when there is a non-empty one, otherwise an empty list. For
        // example, right after a header update sortFilterData is null, so the URL is built with no
        // car types.
        List<String> carTypes = (sortFilterData != null && CollectionUtil.isNotEmpty(sortFilterData.getCurrentFilter()))
                ? sortFilterData.getCurrentFilter()
                : new ArrayList<String>();

        // Pick-up and drop-off days are read from the reservation through the static helper, as
        // check-in and check-out days.
        return TravelDealListBaseUrlBuilder.create(
                RentalCarReservationData.getPickDays(TravelPickDateType.CHECKIN_DAYS, reservationData),
                RentalCarReservationData.getPickDays(TravelPickDateType.CHECKOUT_DAYS, reservationData),
                carTypes);
    }

    @Override
    protected RequestFactory createRequestFactory(HttpRequestVO httpRequestVO, String requestUrl, boolean needToMakeHeader) {
        // Keeps everything the base factory sets up and replaces only its request policy.
        final RequestFactory requestFactory = super.createRequestFactory(httpRequestVO, requestUrl, needToMakeHeader);
        requestFactory.setRequestPolicy(new RequestPolicy(20000, 0, 1f));
        return requestFactory;
    }

    @Override
    protected void trackPageView() {
        EnumMap<TrackingKey, Object> params = new EnumMap<>(TrackingKey.class);
        // The same path as getPageKey and as the referrer's current view below.
        params.put(TrackingKey.VIEW, "/rental_car_search_list");
        params.put(TrackingKey.CATEGORY, TravelBookingType.RENTAL_CAR.name());

        // Date and time fields are added only when a reservation exists.
        if (reservationData != null) {
            params.put(TrackingKey.PICK_UP_DATE, reservationData.getPickUpDate());
            params.put(TrackingKey.DROP_OFF_DATE, reservationData.getDropOffDate());
            params.put(TrackingKey.PICK_UP_TIME, reservationData.getPickUpTime());
            params.put(TrackingKey.DROP_OFF_TIME, reservationData.getDropOffTime());
        }
        // Sort and filter are added only once a response or the footer has supplied them. Filters
        // are joined with commas, and any pipe characters become underscores.
        if (sortFilterData != null) {
            params.put(TrackingKey.SORT_KEY, sortFilterData.getCurrentSort());
            params.put(TrackingKey.FILTER_KEY, replacePipes(DelimiterUtil.join(sortFilterData.getCurrentFilter(), ",")));
        }

        // Records this screen as the referrer's current view before the log is sent.
        referrerStore.get().setCurrentView("/rental_car_search_list");

        if (sortFilterData != null) {
            params.put(TrackingKey.FILTER_KEY, DelimiterUtil.join(sortFilterData.getCurrentFilter(), ","));
        }
        // Adds the common, referrer and session parameters to the map and sends it under the
        // rental-car page-view schema.
        TravelLogger.newInstance().params(params).addCommonParams().addReferrerParams().addSessionParams()
                .send(SchemaModelTarget.TRAVEL_RENTALCAR_PAGE_VIEW);
    }

    /**
     * Returns the input unchanged when it is empty or has no pipe. Otherwise every pipe becomes an
     * underscore, e.g. "SUV|VAN,SEDAN" becomes "SUV_VAN,SEDAN".
     */
    private static String replacePipes(String filterString) {
        if (StringUtil.isNotEmpty(filterString) && filterString.contains("|")) {
            filterString = filterString.replace("|", "_");
        }
        return filterString;
    }

    /**
     * Sets the base list's load-more threshold to eight items before the end of the loaded rows;
     * with 20 items it becomes 12. It is called after the first load and after each further page,
     * since both change itemList's size. It is skipped while itemList is null.
     */
    private void updatePagingOffset() {
        if (itemList == null) {
            return;
        }
        loadMoreThreshold = itemList.size() - 8;
    }

    @Override
    public void onItemsLoaded(Object data) {
        // The cast may give null; applySortFilter and the notice check below both handle that.
        DealListVO dealListVO = (DealListVO) data;

        // Runs before the base class handles the items, so sortFilterData and the reservation's
        // filters already match this response.
        applySortFilter(dealListVO);

        super.onItemsLoaded(data);
        updatePagingOffset();

        // Notice text is sent to the header only when it is non-empty; an empty notice leaves the
        // header's previous text in place.
        if (dealListVO != null && StringUtil.isNotEmpty(dealListVO.getNoticeText())) {
            sendFragmentEvent(TravelBundleWrapper.from(getClass())
                    .to(TravelRentalCarStatusHeaderFragment.class)
                    .setOperation(TravelBundleWrapper.Operation.NOTICE_TEXT_UPDATED)
                    .setNoticeText(dealListVO.getNoticeText()));
        }
    }

    @Override
    protected void onPageLoaded(Object data) {
        super.onPageLoaded(data);
        updatePagingOffset();
    }

    private void applySortFilter(DealListVO dealListVO) {
        // A response without extras or without sort/filter info leaves the previous sortFilterData
        // as it was.
        if (dealListVO != null && dealListVO.getExtras() != null) {
            TravelBookingSortFilterExtraVO sortFilterExtraVO = dealListVO.getExtras().getTravelBookingSortFilterInfo();
            if (sortFilterExtraVO != null) {
                sortFilterData = SortFilterData.of(sortFilterExtraVO);
                // Copies the response's current filter into the reservation, so later state saves
                // and the bridge screen carry it.
                reservationData.setFilters(sortFilterData.getCurrentFilter());

                // The footer receives the full new sort/filter state as a contents-refreshed
                // event.
                sendFragmentEvent(TravelBundleWrapper.from(getClass())
                        .to(TravelRentalCarListFooterFragment.class)
                        .setOperation(TravelBundleWrapper.Operation.CONTENTS_REFRESHED)
                        .setSerializable(sortFilterData));
            }
        }
    }

    @Override
    protected void onFragmentEvent(TravelFragmentEvent fragmentEvent) {
        super.onFragmentEvent(fragmentEvent);
        // Ignores events raised in another activity, then any event not addressed to this class.
        if (fragmentEvent.isFromOtherActivity(getActivity())) {
            return;
        }

        TravelBundleWrapper wrapper = TravelBundleWrapper.with(fragmentEvent.getBundle());
        if (!wrapper.isTo(getClass())) {
            return;
        }

        TravelBundleWrapper.Operation operation = wrapper.getOperation();
        // A data-updated event from the header replaces the search and clears sortFilterData, so
        // the next request carries no car-type filter. From the footer it keeps the reservation
        // and replaces only the sort/filter. Both paths reload the list.
        if (operation.isDataUpdated()) {
            if (wrapper.isFrom(TravelRentalCarStatusHeaderFragment.class)) {
                reservationData = wrapper.getSerializable(RentalCarReservationData.class, reservationData);
                sortFilterData = null;

                reloadList();

            } else if (wrapper.isFrom(TravelRentalCarListFooterFragment.class)) {
                sortFilterData = wrapper.getSerializable(SortFilterData.class, sortFilterData);

                reloadList();
            }

        } else if (operation.isItemSelected()) {
            // Item-selected opens the bridge for the entity in the bundle; openBridge returns
            // early on a null entity.
            openBridge(wrapper.getSerializable(TravelRentalCarListEntity.class));
        }
    }

    @Override
    protected void handleItemClick(View view, Object entryData) {
        // Only rows of the rental-car default sub-view type that are TravelRentalCarListEntity
        // instances are handled here; any other row gets only the base behaviour.
        super.handleItemClick(view, entryData);
        if (entryData == null) {
            return;
        }

        if (SubViewType.findSubViewType((ListItemEntity) entryData) == SubViewType.RENTAL_CAR_DEFAULT) {
            if (entryData instanceof TravelRentalCarListEntity) {
                onEntryClicked((TravelRentalCarListEntity) entryData);
            }
        }
    }

    @Override
    protected String getPageKey() {
        return "/rental_car_search_list";
    }


    // private

    private boolean isBookable(TravelRentalCarListEntity entry) {
        // An entry is bookable when it is available, has a positive deal id, has at least one
        // option id, and its first price text does not contain the literal marker text. Any
        // exception counts as not bookable, e.g. a null entry or a first price element that is not
        // a TextAttributeVO.
        try {
            if (entry.isAvailable() && entry.getDealId() > 0
                    && CollectionUtil.isNotEmpty(entry.getOptionIds())
                    && CollectionUtil.isNotEmpty(entry.getPriceTextExpression())
                    && !((TextAttributeVO) entry.getPriceTextExpression().get(0)).getText().contains("매진")
                    ) {
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Sends the reservation, with the entry's item id set, to the bridge activity, using the entry
     * name as the title. The item id is written into the list's own reservation object, so it
     * stays there afterwards.
     */
    private void openBridge(TravelRentalCarListEntity entry) {
        if (entry == null) {
            return;
        }

        RentalCarReservationData reservationData = getReservationData();
        if (reservationData == null) {
            return;
        }
        reservationData.setItemId(entry.getItemId());

        TravelRentalCarBridgeActivity.intentBuilder()
                .reservationData(reservationData)
                .title(entry.getName())
                .startActivity(getContext());
    }

    /**
     * Opens the deal detail for the entry's deal id. The days option is built from the
     * reservation's pick-up and drop-off dates and times plus the entry's option ids. Any
     * exception while building or starting is swallowed, so a failed launch does nothing.
     */
    private void openDetail(TravelRentalCarListEntity entry) {
        if (entry == null) {
            return;
        }

        RentalCarReservationData reservationData = getReservationData();
        if (reservationData == null) {
            return;
        }

        try {
            DaysOptionHolder optionHolder = new DaysOptionHolder();
            final DateTimeHolder dateTimeHolder = new DateTimeHolder(
                    reservationData.getPickUpDate(),
                    reservationData.getDropOffDate(),
                    reservationData.getPickUpTime(),
                    reservationData.getDropOffTime()
            );
            optionHolder.setDateTimeHolder(dateTimeHolder);
            optionHolder.setOptionIds(entry.getOptionIds());

            CoupangDetailRemoteIntentBuilder.create().dealId(String.valueOf(entry.getDealId())).daysOption(optionHolder)
                    .startActivity(getActivity());
        } catch (Exception ignore) {
        }
    }

    /**
     * Bookable entries go straight to the detail. Every other entry goes to the bridge, including
     * one whose checks threw.
     */
    private void onEntryClicked(TravelRentalCarListEntity entry) {
        if (isBookable(entry)) {
            openDetail(entry);
        } else {
            openBridge(entry);
        }
    }

    private void reloadList() {
        // Shows the loading empty state and drops the old rows so none stay visible. It then
        // requests the list afresh and logs a page view with the new search and filter.
        setEmptyMode(DealListFragment.EmptyMode.LOADING);

        if (CollectionUtil.isNotEmpty(itemList)) {
            itemList.clear();
            listAdapter.notifyDataSetChanged();
        }
        requestList(true, false);

        trackPageView();
    }
}
