/*
 * Builds parameters for a page-view tracking log. The constructor seeds the map with the view name
 * and an optional body, fluent setters add search, date and product keys, and the result is handed
 * to a LumberjackSender. toLumberjackRecorded also records the view name in the referrer store
 * before the handoff, while toLumberjack does not. Setters must run before the handoff, because
 * the LumberjackSender copies the map when it is created.
 */
package com.telvilia.mobile.domain.travel.util.logger.sender;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class ViewSender extends Sender {

    /**
     * An empty view name marks the sender disabled, which here only affects referrer recording.
     * Body keys must be TrackingKey values because params is an EnumMap, and a body entry under
     * VIEW replaces the name.
     */
    private ViewSender(String view, Map viewBody) {
        super(StringUtil.isEmpty(view));

        if (StringUtil.isNotEmpty(view)) {
            params.put(TrackingKey.VIEW, view);
        }
        if (CollectionUtil.isNotEmpty(viewBody)) {
            params.putAll(viewBody);
        }
    }

    public static ViewSender create(String view, Map viewBody) {
        return new ViewSender(view, viewBody);
    }

    /**
     * Counts arrive as strings, so "0" is kept while "" or null is skipped by addParam.
     */
    public ViewSender setAdult(String value) {
        addParam(TrackingKey.ADULT, value);
        return this;
    }

    public ViewSender setCheckIn(String value) {
        addParam(TrackingKey.CHECK_IN, value);
        return this;
    }

    public ViewSender setCheckOut(String value) {
        addParam(TrackingKey.CHECK_OUT, value);
        return this;
    }

    public ViewSender setChild(String value) {
        addParam(TrackingKey.CHILD, value);
        return this;
    }

    public ViewSender setCoupangSrl(String coupangSrl) {
        addParam(TrackingKey.COUPANGSRL, coupangSrl);
        return this;
    }

    public ViewSender setTravelDateSearchType(String dateSearchType) {
        addParam(TrackingKey.TRAVEL_DATE_SEARCH_TYPE, dateSearchType);
        return this;
    }

    public ViewSender setEndDate(String endDate) {
        addParam(TrackingKey.END_DATE, endDate);
        return this;
    }

    public ViewSender setEndTime(String endTime) {
        addParam(TrackingKey.END_TIME, endTime);
        return this;
    }

    public ViewSender setFilterKey(String filterKey) {
        addParam(TrackingKey.FILTER_KEY, filterKey);
        return this;
    }

    public ViewSender setItemId(String itemId) {
        addParam(TrackingKey.ITEM_ID, itemId);
        return this;
    }

    public ViewSender setLinkCode(String linkCode) {
        addParam(TrackingKey.LINK_CODE, linkCode);
        return this;
    }

    /**
     * logDataInfo writes straight into params, outside addParam's empty-value filter; a null
     * logDataInfo is ignored.
     */
    public ViewSender putLogDataInfo(TravelLogDataInfo logDataInfo){
        if(logDataInfo!=null){
            logDataInfo.putLogDataInfoIn(params);
        }
        return this;
    }

    public LumberjackSender toLumberjackRecorded() {
        // The recorded value is whatever VIEW holds now, which may come from the body map rather
        // than the constructor's view argument. A disabled sender records nothing but still
        // returns a LumberjackSender.
        if (!disabled) {
            ((ReferrerStore) ModuleManager.requireModule(CommonModule.REFERRER_STORE)).recordTracking((String) params.get(TrackingKey.VIEW));
        }
        return LumberjackSender.create(params);
    }

    /**
     * This is the same copy handoff, without touching the referrer store.
     */
    public LumberjackSender toLumberjack() {
        return LumberjackSender.create(params);
    }

    public ViewSender setTravelProductCount(String travelProductCount) {
        addParam(TrackingKey.TRAVEL_PRODUCT_COUNT, travelProductCount);
        return this;
    }

    public ViewSender setTravelProductId(String travelProductId) {
        addParam(TrackingKey.TRAVEL_PRODUCT_ID, travelProductId);
        return this;
    }

    /**
     * This setter takes an already joined string, unlike FacebookSender, which joins a List
     * itself.
     */
    public ViewSender setProductIdList(String productIdList) {
        addParam(TrackingKey.PRODUCT_ID_LIST, productIdList);
        return this;
    }

    public ViewSender setProductType(String productType) {
        addParam(TrackingKey.PRODUCT_TYPE, productType);
        return this;
    }

    public ViewSender setStartDate(String startDate) {
        addParam(TrackingKey.START_DATE, startDate);
        return this;
    }

    public ViewSender setStartTime(String startTime) {
        addParam(TrackingKey.START_TIME, startTime);
        return this;
    }

    public ViewSender setTravelSearchType(String searchType) {
        addParam(TrackingKey.TRAVEL_SEARCH_TYPE, searchType);
        return this;
    }

    /**
     * As with the other string setters, a null or empty url leaves any earlier URL value in place.
     */
    public ViewSender setUrl(String url) {
        addParam(TrackingKey.URL, url);
        return this;
    }

    public ViewSender setTravelVendorItemId(String vendorItemId) {
        addParam(TrackingKey.TRAVEL_VENDOR_ITEM_ID, vendorItemId);
        return this;
    }

    public ViewSender setTravelVendorItemPackageId(String vendorItemPackageId) {
        addParam(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, vendorItemPackageId);
        return this;
    }
}
