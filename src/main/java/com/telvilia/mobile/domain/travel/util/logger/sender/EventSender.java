/*
 * Builds the parameter map for an event tracking log. The constructor seeds the map with the event
 * name and an optional body map, and fluent setters add keys. toLumberjack, asLumberjack or
 * finishLumberjack then hand the map to a LumberjackSender, which checks it against a schema
 * target and sends it. Call the setters before the handoff, because the LumberjackSender copies
 * the entries when it is created. The disabled flag here marks an empty event name, but the
 * LumberjackSender sets its own flag from whether the map is empty.
 */
package com.telvilia.mobile.domain.travel.util.logger.sender;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelDestinationEnum;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class EventSender extends Sender {

    /**
     * An empty or null event disables the sender, but the body is still copied in. Keys in
     * eventBody must be TrackingKey values, because params is an EnumMap and rejects other key
     * types with ClassCastException.
     */
    private EventSender(String event, Map eventBody) {
        super(StringUtil.isEmpty(event));

        if (StringUtil.isNotEmpty(event)) {
            addParam(TrackingKey.EVENT, event);
        }
        if (CollectionUtil.isNotEmpty(eventBody)) {
            params.putAll(eventBody);
        }
    }

    /**
     * These private markers are used by setSoldOutFlag and setStatus, and each writes a fixed
     * string under its key.
     */
    private EventSender mark_SOLDOUT() {
        addParam(TrackingKey.SOLDOUT, "true");
        return this;
    }

    private EventSender mark_STATUS_OFF() {
        addParam(TrackingKey.STATUS, "off");
        return this;
    }

    private EventSender mark_STATUS_ON() {
        addParam(TrackingKey.STATUS, "on");
        return this;
    }

    public static EventSender create(String event, Map eventBody) {
        return new EventSender(event, eventBody);
    }

    /**
     * The new LumberjackSender copies the current entries, so setters called on this EventSender
     * afterwards do not reach it. An empty map yields a disabled LumberjackSender.
     */
    public LumberjackSender toLumberjack() {
        return LumberjackSender.create(params);
    }

    /**
     * As with most setters here, addParam skips a null or empty id and keeps any earlier value for
     * the key; for example, setTravelProductId("7") followed by setTravelProductId("") keeps "7".
     */
    public EventSender setTravelProductId(String id) {
        addParam(TrackingKey.TRAVEL_PRODUCT_ID, id);
        return this;
    }

    public EventSender setProductType(String type) {
        addParam(TrackingKey.PRODUCT_TYPE, type);
        return this;
    }

    /**
     * Numbers are always written, since their decimal text is never empty: quantity 0 is stored as
     * "0" and -1 as "-1".
     */
    public EventSender setQuantity(int quantity) {
        addParam(TrackingKey.QUANTITY, Integer.toString(quantity));
        return this;
    }

    public EventSender setRank(String rank) {
        addParam(TrackingKey.RANK, rank);
        return this;
    }

    public EventSender setTravelReservationId(String id) {
        addParam(TrackingKey.TRAVEL_RESERVATION_ID, id);
        return this;
    }

    public EventSender setReviewId(String id) {
        if (StringUtil.isNotEmpty(id)) {
            addParam(TrackingKey.REVIEW_ID, id);
        }
        return this;
    }

    public EventSender setScheme(String scheme) {
        addParam(TrackingKey.SCHEME, scheme);
        return this;
    }

    public EventSender setSearchId(String id) {
        addParam(TrackingKey.SEARCH_ID, id);
        return this;
    }

    /**
     * This stores the enum constant's name under the same key as setTravelDateSearchType(String),
     * so whichever of the two runs last wins. A null argument throws NullPointerException from
     * name().
     */
    public EventSender setTravelDateSearchTypeEnum(TravelDestinationEnum dateSearchType) {
        addParam(TrackingKey.TRAVEL_DATE_SEARCH_TYPE, dateSearchType.name());
        return this;
    }

    public EventSender setCount(int count) {
        addParam(TrackingKey.COUNT, String.valueOf(count));
        return this;
    }

    /**
     * Only true writes the key; false leaves the map untouched instead of writing "false", so an
     * earlier true stays.
     */
    public EventSender setSoldOutFlag(boolean isSoldOut) {
        if (isSoldOut) {
            return mark_SOLDOUT();
        }
        return this;
    }

    public EventSender setStartDate(String startDate) {
        addParam(TrackingKey.START_DATE, startDate);
        return this;
    }

    public EventSender setStartTime(String startTime) {
        addParam(TrackingKey.START_TIME, startTime);
        return this;
    }

    /**
     * Unlike setSoldOutFlag, both branches write STATUS, so after this call the value is always
     * "on" or "off".
     */
    public EventSender setStatus(boolean isOn) {
        if (isOn) {
            return mark_STATUS_ON();
        }
        return mark_STATUS_OFF();
    }

    /**
     * This is the same handoff as toLumberjack: a LumberjackSender built from a copy of the
     * current params.
     */
    public LumberjackSender asLumberjack() {
        return LumberjackSender.create(params);
    }

    public EventSender setTravelTargetLinkCode(String code) {
        if (StringUtil.isNotEmpty(code)) {
            addParam(TrackingKey.TRAVEL_TARGET_LINK_CODE, code);
        }
        return this;
    }

    public EventSender setTravelSearchType(String type) {
        addParam(TrackingKey.TRAVEL_SEARCH_TYPE, type);
        return this;
    }

    public EventSender setTravelVendorItemId(String id) {
        addParam(TrackingKey.TRAVEL_VENDOR_ITEM_ID, id);
        return this;
    }

    public EventSender setTravelVendorItemPackageId(String id) {
        addParam(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, id);
        return this;
    }

    /**
     * Null and Area.NONE are skipped, so NONE means no area key at all rather than an empty one.
     * Otherwise the enum's getValue text is stored, still subject to addParam's empty check.
     */
    public EventSender setArea(Area area) {
        if (area != null && area != Area.NONE) {
            addParam(TrackingKey.AREA, area.getValue());
        }
        return this;
    }

    public EventSender setTravelBannerLink(String link) {
        if (StringUtil.isNotEmpty(link)) {
            addParam(TrackingKey.TRAVEL_BANNER_LINK, link);
        }
        return this;
    }

    public EventSender setTravelBannerType(String type) {
        if (StringUtil.isNotEmpty(type)) {
            addParam(TrackingKey.TRAVEL_BANNER_TYPE, type);
        }
        return this;
    }

    public EventSender setCheckIn(String checkIn) {
        addParam(TrackingKey.CHECK_IN, checkIn);
        return this;
    }

    public EventSender setCheckOut(String checkOut) {
        addParam(TrackingKey.CHECK_OUT, checkOut);
        return this;
    }

    public EventSender setCheckoutId(String checkoutId) {
        addParam(TrackingKey.CHECKOUT_ID, checkoutId);
        return this;
    }

    public LumberjackSender finishLumberjack() {
        return LumberjackSender.create(params);
    }

    public EventSender setCoupangSrl(String coupangSrl) {
        addParam(TrackingKey.COUPANGSRL, coupangSrl);
        return this;
    }

    public EventSender setTravelCurrentPageName(String travelCurrentPageName) {
        if (StringUtil.isNotEmpty(travelCurrentPageName)) {
            addParam(TrackingKey.TRAVEL_CURRENT_PAGE_NAME, travelCurrentPageName);
        }
        return this;
    }

    public EventSender setTravelDateSearchType(String type) {
        addParam(TrackingKey.TRAVEL_DATE_SEARCH_TYPE, type);
        return this;
    }

    public EventSender setTravelDisplayCategoryCode(String travelDisplayCategoryCode) {
        addParam(TrackingKey.TRAVEL_DISPLAY_CATEGORY_CODE, travelDisplayCategoryCode);
        return this;
    }

    public EventSender setEndDate(String endDate) {
        addParam(TrackingKey.END_DATE, endDate);
        return this;
    }

    public EventSender setEndTime(String endTime) {
        addParam(TrackingKey.END_TIME, endTime);
        return this;
    }

    /**
     * setFeatureEnum and setFeatureValue share the FEATURE key, and the last call with a usable
     * value wins. Feature.NONE or null leaves the key as it was.
     */
    public EventSender setFeatureEnum(Feature feature) {
        if (feature != null && feature != Feature.NONE) {
            addParam(TrackingKey.FEATURE, feature.getValue());
        }
        return this;
    }

    public EventSender setFeatureValue(String value) {
        if (StringUtil.isNotEmpty(value)) {
            addParam(TrackingKey.FEATURE, value);
        }
        return this;
    }

    public EventSender setFilterKey(String filterKey) {
        addParam(TrackingKey.FILTER_KEY, filterKey);
        return this;
    }

    /**
     * Only null is tested here; an empty string still reaches addParam, which skips it.
     */
    public EventSender setFilterText(String filterText) {
        if (filterText != null) {
            addParam(TrackingKey.FILTER_TEXT, filterText);
        }
        return this;
    }

    /**
     * Indices are stored as given, so -1 is written as "-1" rather than skipped.
     */
    public EventSender setSectionIndex(int index) {
        addParam(TrackingKey.SECTION_INDEX, String.valueOf(index));
        return this;
    }

    public EventSender setItemId(String itemId) {
        addParam(TrackingKey.ITEM_ID, itemId);
        return this;
    }

    public EventSender setItemIndex(int itemIndex) {
        addParam(TrackingKey.ITEM_INDEX, String.valueOf(itemIndex));
        return this;
    }

    public EventSender setTravelKeyword(String travelKeyword) {
        if (StringUtil.isNotEmpty(travelKeyword)) {
            addParam(TrackingKey.TRAVEL_KEYWORD, travelKeyword);
        }
        return this;
    }

    public EventSender setLinkCode(String linkCode) {
        addParam(TrackingKey.LINK_CODE, linkCode);
        return this;
    }

    /**
     * The shared map is handed to logDataInfo to fill, bypassing addParam. Its entries are
     * therefore not filtered for empty values here and may overwrite keys already set. A null
     * logDataInfo is ignored.
     */
    public EventSender putLogDataInfo(TravelLogDataInfo logDataInfo){
        if(logDataInfo!=null){
            logDataInfo.putLogDataInfoIn(params);
        }
        return this;
    }

    public EventSender setName(String name) {
        addParam(TrackingKey.NAME, name);
        return this;
    }
}
