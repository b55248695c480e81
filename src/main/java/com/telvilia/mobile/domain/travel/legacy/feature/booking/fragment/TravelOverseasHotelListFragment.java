/*
 * Shows the overseas hotel list for one region, built from the reservation data (region, check-in,
 * check-out, persons) and the current sort and filter. Each page that arrives is bound or
 * appended. Its available hotels with no price expression are then sent in a second, asynchronous
 * sale-info request, and the reply patches the matching entities in itemList in place. The first
 * page's extras go by fragment event to the status header and the list footer. Change events
 * coming back from those two fragments replace the reservation or the sort/filter and reload the
 * list. Tapping a default-type hotel row opens its detail screen.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.TravelBookingSortFilterExtraVO;
import com.telvilia.mobile.common.dto.product.TravelOverseasHotelBasicExtraVO;
import com.telvilia.mobile.common.dto.product.TravelOverseasHotelEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelItem;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.list.DealListFragment;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.ListRegionNameData;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.SortFilterData;
import com.telvilia.mobile.domain.travel.legacy.base.TravelDealListBaseUrlBuilder;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelDealListFragment;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.HotelListSaleInfoVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.HotelListSaleResultVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.JsonHotelListSaleResult;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelDetailActivity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelListFragment extends TravelDealListFragment {

    /**
     * Supplies region, dates and persons to both the list URL and the sale URL, so it must be set
     * before createUrlBuilder or requestSaleInfo runs; it is replaced by header events and kept
     * across state saves.
     */
    @Nullable private HotelReservationData reservationData;
    /**
     * Null until a first-page response carries sort/filter extras, and reset to null when the
     * header changes the reservation; while null the list is requested with an empty sort and no
     * filters.
     */
    @Nullable private SortFilterData sortFilterData;
    @NonNull private ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    @NonNull
    public static TravelOverseasHotelListFragment newInstance(@NonNull final HotelReservationData reservationData) {
        final TravelOverseasHotelListFragment fragment = new TravelOverseasHotelListFragment();
        fragment.setReservationData(reservationData);
        // The base class then does not request the list on start; in this class the request is
        // issued by reload(), which runs when the header or footer reports a change.
        fragment.setLoadOnStart(false);

        return fragment;
    }

    public void setReservationData(@NonNull final HotelReservationData reservationData) {
        this.reservationData = reservationData;
    }

    @Nullable
    public HotelReservationData getReservationData() {
        return reservationData;
    }

    @Override
    protected void saveState(@Nullable final Bundle outState) {
        super.saveState(outState);

        // Only categoryId and reservationData are written; sortFilterData is not, so after a
        // restore the list uses default sort and filters until the next first-page extras arrive.
        TravelBundleWrapper.with(outState)
                .setCategoryId(categoryId)
                .setSerializable(reservationData);
    }

    @Override
    protected void restoreState(@Nullable final Bundle savedState) {
        super.restoreState(savedState);

        if (savedState != null) {
            final TravelBundleWrapper wrapper = TravelBundleWrapper.with(savedState);
            // Each getter takes the current value as its fallback, so a bundle missing a key
            // leaves the field unchanged.
            categoryId = wrapper.getCategoryId(categoryId);
            reservationData = wrapper.getSerializable(HotelReservationData.class, reservationData);
        }
    }

    @NonNull
    @Override
    protected TravelDealListBaseUrlBuilder createUrlBuilder() {
        // Example: with sortFilterData null, orderByType is "" and filterList is empty; with a
        // current sort "price" and filters ["a","b"], both values pass through unchanged.
        final String orderByType = sortFilterData != null && StringUtil.isNotEmpty(sortFilterData.getCurrentSort())
                ? sortFilterData.getCurrentSort() : "";

        final List<String> filterList = sortFilterData != null && CollectionUtil.isNotEmpty(sortFilterData.getCurrentFilter())
                ? sortFilterData.getCurrentFilter() : new ArrayList<>();

        return TravelDealListBaseUrlBuilder.forRegionHotelList(
                reservationData.getRegionId(),
                reservationData.getCheckIn(),
                reservationData.getCheckOut(),
                reservationData.getPersons(),
                orderByType,
                filterList);
    }

    @Override
    protected View createEmptyView(final LayoutInflater inflater) {
        final View ret = super.createEmptyView(inflater);
        // The base empty view is kept, and the categories are reloaded with the "no city or hotel"
        // message as their text.
        reloadCategories(getString(R.string.travel_booking_no_list_city_or_hotel));
        return ret;
    }

    @Override
    protected void updateReferrer() {
        referrerStore.get().setCurrentView("/travel_booking_hotel_list");
    }

    @Override
    public void bindData(final Object data) {
        // First page: extras are applied first so header and footer get this response's data, then
        // the asynchronous sale request starts, impressions are logged, and finally the base class
        // binds the items.
        final DealListVO response = (DealListVO) data;
        applyExtras(response);
        loadSaleInfo(response);
        reportListingImpressions(response);
        super.bindData(data);
    }

    @Override
    protected void appendData(final Object data) {
        // Later pages only need sale info; extras and impression logging are handled by bindData
        // for the first page alone.
        final DealListVO response = (DealListVO) data;
        loadSaleInfo(response);
        super.appendData(data);
    }

    private void applyExtras(@Nullable final DealListVO listResponseVO) {
        if (listResponseVO == null || listResponseVO.getExtras() == null) {
            return;
        }

        // Either extra may be missing; each one that is present is forwarded on its own.
        final TravelOverseasHotelBasicExtraVO basicExtraVO = listResponseVO.getExtras().getTravelBookingBasicInfo();
        final TravelBookingSortFilterExtraVO sortFilterExtraVO = listResponseVO.getExtras().getTravelBookingSortFilterInfo();

        if (basicExtraVO != null) {
            sendFragmentEvent(TravelBundleWrapper.from(getClass())
                    .to(TravelOverseasHotelStatusHeaderFragment.class)
                    .setOperation(TravelBundleWrapper.Operation.CONTENTS_REFRESHED)
                    .setSerializable(ListRegionNameData.of(basicExtraVO)));
        }

        if (sortFilterExtraVO != null) {
            // The server's current sort/filter becomes the local state, so the next
            // createUrlBuilder call repeats it unless the footer changes it.
            sortFilterData = SortFilterData.of(sortFilterExtraVO);

            sendFragmentEvent(TravelBundleWrapper.from(getClass())
                    .to(TravelOverseasHotelListFooterFragment.class)
                    .setOperation(TravelBundleWrapper.Operation.CONTENTS_REFRESHED)
                    .setSerializable(sortFilterData));
        }
    }

    private void loadSaleInfo(@Nullable final DealListVO response) {
        if (response != null) {
            // Only ids from this response are collected, so appending a page never re-requests
            // prices for earlier pages.
            final List<String> productIdList = collectAvailableProductIds(response.getEntityList());

            if (CollectionUtil.isNotEmpty(productIdList)) {
                requestSaleInfo(productIdList);
            }
        }
    }

    // Available hotels whose price is not shown yet need their sale info requested separately.
    @NonNull
    private List<String> collectAvailableProductIds(@Nullable final List<ListItemEntity> entityList) {
        final List<String> productIdList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(entityList)) {
            for (final ListItemEntity listItemEntity : entityList) {
                if (listItemEntity instanceof TravelOverseasHotelEntity) {
                    final TravelOverseasHotelEntity entity = (TravelOverseasHotelEntity) listItemEntity;

                    // Example: hotels A (available, no price expression), B (unavailable) and C
                    // (available, price expression present) yield only [A]; items that are not
                    // hotel entities are skipped.
                    if (StringUtil.isNotEmpty(entity.getProductId()) && entity.isAvailable() && CollectionUtil.isEmpty(entity.getPriceTextExpression())) {
                        productIdList.add(entity.getProductId());
                    }
                }
            }
        }

        return productIdList;
    }

    private void requestSaleInfo(@NonNull final List<String> productIdList) {
        // The sale URL reuses the list's check-in, check-out and persons, so prices match the
        // dates and party shown in the list.
        final String url = TravelDealListBaseUrlBuilder.forHotelSale(productIdList,
                reservationData.getCheckIn(),
                reservationData.getCheckOut(),
                reservationData.getPersons()).toUrlString();

        // A single attempt with a 20000 timeout and no retries; every outcome ends in either
        // applySaleResult or markListUnavailable.
        ModuleManager.get(CommonModule.NETWORK)
                .createRequest(url, JsonHotelListSaleResult.class)
                .setTimeout(20000)
                .setRetryCount(0)
                .build()
                .execute(new HttpResponseCallback<JsonHotelListSaleResult>() {
                    @Override
                    public void onSuccess(@NonNull final JsonHotelListSaleResult jsonObject) {
                        // A missing body, missing rdata or any rCode other than "RET0000" marks
                        // every requested id unavailable instead of leaving it without a price.
                        if (jsonObject == null || jsonObject.getRdata() == null || !"RET0000".equals(jsonObject.getrCode())) {
                            markListUnavailable(productIdList);
                        } else {
                            applySaleResult(productIdList, jsonObject.getRdata());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull final HttpNetworkError error) {
                        markListUnavailable(productIdList);
                    }
                });
    }

    /**
     * Each returned sale entry patches its matching hotel and the adapter is refreshed once at the
     * end. A requested id absent from a non-empty result is left untouched, while an empty result
     * marks all requested ids unavailable.
     */
    private void applySaleResult(@NonNull final List<String> productIdList, @NonNull final HotelListSaleResultVO hotelListSaleResultVO) {
        final List<HotelListSaleInfoVO> saleInfoList = hotelListSaleResultVO.getEntities();

        if (CollectionUtil.isNotEmpty(saleInfoList)) {
            for (final HotelListSaleInfoVO saleInfoVO : saleInfoList) {
                updateEntity(saleInfoVO);
            }

            listAdapter.notifyDataSetChanged();
        } else {
            markListUnavailable(productIdList);
        }
    }

    private void markListUnavailable(@NonNull final List<String> productIdList) {
        // An empty id list changes nothing and skips the adapter refresh.
        if (CollectionUtil.isNotEmpty(productIdList)) {
            for (final String productId : productIdList) {
                markUnavailable(productId);
            }

            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan of itemList for the first hotel whose product id equals the sale entry's. The
     * break means that if two rows share an id, only the first is updated. The caller refreshes
     * the adapter.
     */
    private void updateEntity(@Nullable final HotelListSaleInfoVO saleInfoVO) {
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }

        for (final ListItemEntity listItemEntity : itemList) {
            if (!(listItemEntity instanceof TravelOverseasHotelEntity)) {
                continue;
            }

            final TravelOverseasHotelEntity entity = (TravelOverseasHotelEntity) listItemEntity;

            if (!StringUtil.isEqual(entity.getProductId(), saleInfoVO.getProductId())) {
                continue;
            }

            // Availability, price and description fields are all taken from the sale entry,
            // replacing whatever the list response had.
            entity.setAvailable(saleInfoVO.getAvailable());
            entity.setPriceText(saleInfoVO.getPriceText());
            entity.setPriceTextExpression(saleInfoVO.getPriceTextExpression());
            entity.setDescriptionText(saleInfoVO.getDescriptionText());
            entity.setDescriptionTextExpression(saleInfoVO.getDescriptionTextExpression());
            break;
        }
    }

    /**
     * Same first-match scan as updateEntity; only the availability flag is cleared, and the price
     * and description fields are left as they were.
     */
    private void markUnavailable(@NonNull final String productId) {
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }

        for (final ListItemEntity listItemEntity : itemList) {
            if (!(listItemEntity instanceof TravelOverseasHotelEntity)) {
                continue;
            }

            final TravelOverseasHotelEntity entity = (TravelOverseasHotelEntity) listItemEntity;

            if (!StringUtil.isEqual(entity.getProductId(), productId)) {
                continue;
            }

            entity.setAvailable(false);
            break;
        }
    }

    @Override
    protected void onFragmentEvent(final TravelFragmentEvent event) {
        // The base handling runs first. The checks below then drop events from another activity,
        // events addressed to a different class, and any operation that is not a contents change.
        super.onFragmentEvent(event);

        if (event.isFromOtherActivity(getActivity())) {
            return;
        }

        final TravelBundleWrapper wrapper = TravelBundleWrapper.with(event.getBundle());

        if (!wrapper.isTo(getClass())) {
            return;
        }

        if (wrapper.getOperation().isContentsChanged()) {
            if (wrapper.isFrom(TravelOverseasHotelStatusHeaderFragment.class)) {
                // A new reservation from the header clears sortFilterData, so the reloaded list
                // uses default sort and filters until the new response supplies its own.
                reservationData = wrapper.getSerializable(HotelReservationData.class, reservationData);
                sortFilterData = null;
                reload();
            } else if (wrapper.isFrom(TravelOverseasHotelListFooterFragment.class)) {
                // The footer's sort/filter replaces the current one, the reservation is kept, and
                // the list is reloaded with the new query.
                sortFilterData = wrapper.getSerializable(SortFilterData.class, sortFilterData);
                reload();
            }
        }
    }

    @Override
    protected void handleItemClick(final View v, final Object listItem) {
        super.handleItemClick(v, listItem);

        if (listItem == null) {
            return;
        }

        // Only hotel entities with the default booking sub-view type open the detail screen; other
        // rows get only the base click handling.
        if (SubViewType.findSubViewType((ListItemEntity) listItem) == SubViewType.TRAVEL_BOOKING_DEFAULT &&
                listItem instanceof TravelOverseasHotelEntity) {
            openDetail(listItem);
        }
    }

    private void openDetail(Object obj) {
        TravelOverseasHotelEntity entity = (TravelOverseasHotelEntity) obj;
        // The detail reservation is created from this list's reservation data, and its hotel type
        // is set to the tapped row's product id.
        HotelReservationData hotelReservationData = HotelReservationData.createWithData(getReservationData());
        hotelReservationData.setHotelType(entity.getProductId());
        TravelOverseasHotelDetailActivity.intentBuilder()
                .setReservationData(hotelReservationData)
                .start(getContext());
    }

    private void reload() {
        // The loading empty state and the cleared item list keep rows from the previous query off
        // the screen until the new response binds.
        setEmptyMode(DealListFragment.EmptyMode.LOADING);

        if (CollectionUtil.isNotEmpty(itemList)) {
            itemList.clear();
            listAdapter.notifyDataSetChanged();
        }

        requestList(true, false);
        // The referrer view is set again so the reloaded list is recorded as the current view.
        updateReferrer();
    }

    private void reportListingImpressions(final DealListVO response) {
        // One "ViewListing" funnel event per first page, sent only when the response has entities
        // and at least one of them is a hotel.
        if (response != null && !CollectionUtil.isEmpty(response.getEntityList())) {
            final List<FunnelItem> itemList = buildFunnelItems(response.getEntityList());
            final FunnelModel model = new FunnelModel();
            model.setEventName("ViewListing");
            model.setItems(itemList);

            if (CollectionUtil.isNotEmpty(itemList)) {
                FluentLogger.getInstance().funnel().log(model);
            }
        }
    }

    private List<FunnelItem> buildFunnelItems(List<ListItemEntity> entityList) {
        final List<FunnelItem> itemList = new ArrayList<>();
        for (ListItemEntity listItemEntity : entityList) {
            // Caps the event at six items. Example: a banner followed by eight hotels yields the
            // first six hotel ids.
            if (itemList.size() >= 6) {
                break;
            }
            if (!(listItemEntity instanceof TravelOverseasHotelEntity)) {
                continue;
            }

            final String itemId = ((TravelOverseasHotelEntity) listItemEntity).getProductId();
            itemList.add(new FunnelItem(itemId));
        }
        return itemList;
    }

    @Override
    protected String getPageName() {
        // Matches the path set in updateReferrer.
        return "/travel_booking_hotel_list";
    }
}
