/*
 * Drives the other-seller list screen by requesting the list, storing the result in the model and
 * pushing it to the view. bindView and reload request with no insurance filter, and
 * onFilterChanged requests with the chosen codes. Each request runs through the interactor, and
 * the callback checks the response before it calls applyData. applyData runs bindModel first,
 * which fills the model and flags the current product, and then updateView, which redraws the list
 * and, on unfiltered requests, the header. The model gets its source, title and log data from
 * sellerSource in createModel. The same source feeds the click and view log events, and unbindView
 * cancels the interactor.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.presenter;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerVendorItemListItem;
import com.telvilia.mobile.domain.travel.tdp.data.TravelOtherSellerItemListPageRequestData;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailOtherSellerListModel;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.TravelOtherSellerItemListPageInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailOtherSellerSource;
import com.telvilia.mobile.domain.travel.tdp.otherseller.view.TravelDetailOtherSellerView;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelOtherSellerListPageResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailOtherSellerItemListVO;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelDetailOtherSellerPresenter extends MvpBasePresenterModel<TravelDetailOtherSellerView, TravelDetailOtherSellerListModel> {
    /**
     * Set once in the constructor. createModel reads it without a null check, while both log
     * senders return early when it is null.
     */
    private TravelDetailOtherSellerSource sellerSource;
    private TravelOtherSellerItemListPageInteractor interactor;
    private ResourceWrapper resourceWrapper;
    private TravelLogger logger;

    public TravelDetailOtherSellerPresenter(TravelDetailOtherSellerSource sellerSource, TravelOtherSellerItemListPageInteractor interactor, ResourceWrapper resourceWrapper, TravelLogger logger) {
        this.sellerSource = sellerSource;
        this.interactor = interactor;
        this.resourceWrapper = resourceWrapper;
        this.logger = logger;
    }

    /**
     * Sets the current-product flag on every vendor item, true only where the item's vendor item
     * id equals vendorItemId. Entries of other wrapper types are skipped. For example, items "A"
     * and "B" with vendorItemId "B" end up A=false and B=true. An empty list or an empty id
     * returns at once, so flags already on the items stay as they were.
     */
    private void markCurrentProduct(List<TravelListItemWrapper> items, String vendorItemId) {
        if(CollectionUtil.isEmpty(items) || StringUtil.isEmpty(vendorItemId)) {
            return;
        }

        for(TravelListItemWrapper item : items) {
            if(!(item instanceof TravelOtherSellerVendorItemListItem)) {
                continue;
            }

            TravelOtherSellerVendorItemListItem vendorItem = (TravelOtherSellerVendorItemListItem) item;
            // equals is called on vendorItemId, which is known to be non-empty here, so an item
            // with a null id is simply marked false.
            vendorItem.setCurrentProduct(vendorItemId.equals(vendorItem.getVendorItemId()));
        }
    }

    private void requestList(final List<String> insuranceCodes) {
        // The title holds the request URL set in createModel. When it is empty, neither
        // startLoading nor dataFailed is called, so the view keeps whatever state it had.
        if(StringUtil.isEmpty(getModel().getTitle())) {
            // 빈 값이면 처리 중단
            return;
        }

        final TravelLogDataInfo info = getModel().getLogData();
        // Calls valueString() on the calendar start, end, start time and end time with no null
        // checks. The calendar source and all four values must therefore be set before any
        // request.
        AvailabilityStatusData statusData = AvailabilityStatusData.create(sellerSource.getCalendarSelectSource().getStart().valueString(),
                sellerSource.getCalendarSelectSource().getEnd().valueString(), sellerSource.getCalendarSelectSource().getStartTime().valueString(),
                sellerSource.getCalendarSelectSource().getEndTime().valueString(), "", ListUtil.newArrayList(), false, false, TravelDateSearchType.NONE);
        // The status carries only dates and times, so the adult count is blank and the child ages
        // are empty.
        statusData.setAdultCount("");
        statusData.setChildAges(ListUtil.newArrayList());


        // Loading starts before dispatch and ends in the callback with either dataCompleted or
        // dataFailed.
        getView().startLoading();
        TravelOtherSellerItemListPageRequestData requestData = new TravelOtherSellerItemListPageRequestData();
        requestData.setProductId(getModel().getSource().getProductId());
        requestData.setSelectedInsuranceCodes(insuranceCodes);
        // The URL sent is the model title, which is the source's request URL.
        requestData.setUrl(getModel().getTitle());
        requestData.setDisplayCategoryCode(getModel().getSource().getDisplayCategoryCode());
        requestData.setStatusData(statusData);
        requestData.setLogDataInfo(info);

        // The response arrives through the callback. unbindView cancels this interactor when the
        // view goes away.
        interactor.requestData(requestData, new NetworkModuleCallback<JsonTravelOtherSellerListPageResponse>() {
            @Override
            public void onDataLoad(JsonTravelOtherSellerListPageResponse response) {
                // A missing body is handled like a network error, so the view gets dataFailed and
                // the model is not touched.
                if(response == null || response.getRdata() == null) {
                    onLoadError();
                    return;
                }

                // Any result code other than RET0000 counts as a failure. Comparing from the
                // constant side makes a null code fail too, with no exception.
                if(!"RET0000".equals(response.getrCode())) {
                    onLoadError();
                    return;
                }

                // isFirstRequest is true when insuranceCodes is null or empty. The bindView and
                // reload calls (null) therefore redraw the header, and so does a filter change
                // that clears every code.
                getView().dataCompleted();
                applyData(response.getRdata(), CollectionUtil.isEmpty(insuranceCodes));
            }

            @Override
            public void onLoadError() {
                getView().dataFailed();
            }
        });
    }

    /**
     * Sends a click event whose id is read through resourceWrapper from Target.OTHER_SELLER.
     * Product ids and the calendar dates and times come from sellerSource, and each date or time
     * falls back to "" when it is absent. The event is then routed to the TDP_CLICK_ELEMENT
     * target.
     */
    private void sendClickLog(Area area, Feature feature) {
        if(sellerSource == null) {
            return;
        }

        logger.createEventSender(resourceWrapper.getString(Target.OTHER_SELLER.getEventId()))
                .setArea(area)
                .setFeatureEnum(feature)
                .setProductType(sellerSource.getProductType())
                .setTravelProductId(sellerSource.getProductId())
                .setTravelVendorItemPackageId(sellerSource.getVendorItemPackageId())
                .setTravelVendorItemId(sellerSource.getVendorItemId())
                .setCoupangSrl(sellerSource.getProductId())
                .setStartDate(sellerSource.getCalendarSelectSource().getStart() != null ? sellerSource.getCalendarSelectSource().getStart().valueString() : "")
                .setEndDate(sellerSource.getCalendarSelectSource() != null && sellerSource.getCalendarSelectSource().getEnd() != null ? sellerSource.getCalendarSelectSource().getEnd().valueString() : "")
                .setStartTime(sellerSource != null && sellerSource.getCalendarSelectSource().getStartTime() != null ? sellerSource.getCalendarSelectSource().getStartTime().valueString() : "")
                .setEndTime(sellerSource != null && sellerSource.getCalendarSelectSource().getEndTime() != null ? sellerSource.getCalendarSelectSource().getEndTime().valueString() : "")
                .putLogDataInfo(getModel().getLogData())
                .toLumberjack()
                .setTarget(SchemaModelTarget.TDP_CLICK_ELEMENT);
    }

    /**
     * The list is always replaced with the secondary items. The header (subtitle, description
     * items and search-filter footer) is redrawn only on unfiltered requests, so changing a filter
     * leaves the header as it was.
     */
    private void updateView(boolean isFirstRequest) {
        getView().updateList(getModel().getSecondaryItems());
        if(isFirstRequest) {
            getView().updateHeader(getModel().getSubtitle(), getModel().getItems(), getModel().getFooterItems());
        }
    }

    /**
     * When the response has no common section, the earlier subtitle, items and footer stay in the
     * model. The secondary items are always overwritten, even with a null entity list.
     */
    private void bindModel(TravelDetailOtherSellerItemListVO vo) {
        if(vo == null) {
            return;
        }

        if(vo.getCommon() != null) {
            getModel().setSubtitle(vo.getCommon().getProductName());
            getModel().setItems(vo.getCommon().getDescriptions());
            getModel().setFooterItems(vo.getCommon().getSearchFilters());
        }

        getModel().setSecondaryItems(vo.getEntityList());
        // Runs after setSecondaryItems on the same list objects, so the flags are set on the items
        // the view will draw.
        markCurrentProduct(vo.getEntityList(), getModel().getSource().getVendorItemId());
    }

    /**
     * The callback has already rejected a null rdata, so this null check only matters for other
     * callers.
     */
    private void applyData(TravelDetailOtherSellerItemListVO vo, boolean isFirstRequest) {
        if(vo == null) {
            return;
        }

        bindModel(vo);
        updateView(isFirstRequest);
    }

    @Override
    public void bindView(TravelDetailOtherSellerView view) {
        // super.bindView must run first because getView() depends on it. initList comes before
        // requestList so the list exists before startLoading and updateList reach it.
        super.bindView(view);
        getView().initList();
        requestList(null);
    }

    @Override
    protected TravelDetailOtherSellerListModel createModel() {
        return new TravelDetailOtherSellerListModel()
                .setSource(sellerSource)
                .setTitle(sellerSource.getRequestUrl())
                .setLogData(sellerSource.getLogDataInfo());
    }

    /**
     * Passing null clears any insurance filter and counts as a first request, so the header is
     * redrawn as well.
     */
    public void reload() {
        requestList(null);
    }

    public void onBackPressed() {
        sendClickLog(Area.OTHER_SELLER, Feature.BACK);
    }

    /**
     * Items without a scheme are ignored entirely, with no log and no navigation.
     */
    public void onItemClicked(TravelOtherSellerVendorItemListItem item) {
        if(item == null || StringUtil.isEmpty(item.getScheme())) {
            return;
        }

        // Logs the click before handing the scheme to the view for navigation.
        sendClickLog(Area.OTHER_SELLER, Feature.ITEM);
        getView().moveToSchemeHandler(item.getScheme());
    }

    public void onFilterChanged(List<String> insuranceCodes) {
        // Every filter change is logged and then triggers a new request. An empty code list
        // behaves like reload.
        sendClickLog(Area.OTHER_SELLER, Feature.FILTER);
        requestList(insuranceCodes);
    }

    /**
     * Works like sendClickLog but uses the view id from Target.OTHER_SELLER, toLumberjackRecorded
     * and the TDP_OTHER_SELLER_PAGE_VIEW target, and it sets no area or feature.
     */
    public void sendViewLog() {
        if(sellerSource == null) {
            return;
        }

        logger.createViewSender(resourceWrapper.getString(Target.OTHER_SELLER.getViewId()))
                .setProductType(sellerSource.getProductType())
                .setTravelProductId(sellerSource.getProductId())
                .setTravelVendorItemPackageId(sellerSource.getVendorItemPackageId())
                .setTravelVendorItemId(sellerSource.getVendorItemId())
                .setCoupangSrl(sellerSource.getProductId())
                .putLogDataInfo(getModel().getLogData())
                .setStartDate(sellerSource.getCalendarSelectSource().getStart() != null ? sellerSource.getCalendarSelectSource().getStart().valueString() : "")
                .setEndDate(sellerSource.getCalendarSelectSource() != null && sellerSource.getCalendarSelectSource().getEnd() != null ? sellerSource.getCalendarSelectSource().getEnd().valueString() : "")
                .setStartTime(sellerSource != null && sellerSource.getCalendarSelectSource().getStartTime() != null ? sellerSource.getCalendarSelectSource().getStartTime().valueString() : "")
                .setEndTime(sellerSource != null && sellerSource.getCalendarSelectSource().getEndTime() != null ? sellerSource.getCalendarSelectSource().getEndTime().valueString() : "")
                .toLumberjackRecorded()
                .setTarget(SchemaModelTarget.TDP_OTHER_SELLER_PAGE_VIEW);
    }

    @Override
    public void unbindView() {
        // Cancels through the interactor while the view is still bound, before super.unbindView
        // releases it.
        if(interactor != null) {
            interactor.cancel();
        }
        super.unbindView();
    }
}
