/*
 * Collects tracking values into an EnumMap keyed by TrackingKey and passes that map to sender
 * factories. A logger starts empty through empty(), or filled by Builder.build from its non-empty
 * id strings and any TravelLogDataInfo. addParams merges more entries into the same map and
 * returns this. Each create method hands the current map, and an optional page name, to a sender's
 * static create. The Facebook sender is the exception and takes only a FacebookLogger.
 */
package com.telvilia.mobile.domain.travel.util.logger;

import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.FacebookSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.ImpressionSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.LumberjackSender;
import com.telvilia.mobile.domain.travel.util.logger.sender.ViewSender;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.EnumMap;
import java.util.Map;

public class TravelLogger {
    /**
     * EnumMap iterates in TrackingKey declaration order and rejects null keys. Because the type is
     * raw, a non-TrackingKey key is caught only at put time, with a ClassCastException.
     */
    Map trackingParams = new EnumMap<>(TrackingKey.class);

    public static class Builder {
        private String productId;
        private String vendorItemPackageId;
        private String vendorItemId;
        private String rateCategoryId;
        private String viewType;
        private TravelLogDataInfo dataInfo;

        /**
         * Adds each id only when it is non-empty, so blank fields leave no entry. For example,
         * setProductId("123") alone yields two entries: the product id key and the second product
         * key set below.
         */
        public TravelLogger build() {

            Map pObj = new EnumMap(TrackingKey.class);

            if (StringUtil.isNotEmpty(productId)) {
                pObj.put(TrackingKey.TRAVEL_PRODUCT_ID, productId);
            }
            if (StringUtil.isNotEmpty(vendorItemPackageId)) {
                pObj.put(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, vendorItemPackageId);
            }
            if(StringUtil.isNotEmpty(vendorItemId)) {
                pObj.put(TrackingKey.TRAVEL_VENDOR_ITEM_ID, vendorItemId);
            }
            if(StringUtil.isNotEmpty(rateCategoryId)) {
                pObj.put(TrackingKey.TRAVEL_RATE_CATEGORY_ID, rateCategoryId);
            }
            if(StringUtil.isNotEmpty(viewType)) {
                pObj.put(TrackingKey.VIEW_TYPE, viewType);
            }

            // productId is stored a second time under another key with the same value.
            if(StringUtil.isNotEmpty(productId)) {
                pObj.put(TrackingKey.COUPANGSRL, productId);
            }

            // Runs after the ids, so any key that dataInfo writes replaces the value set above.
            if (dataInfo != null) {
                dataInfo.putLogDataInfoIn(pObj);
            }

            // If no field was set, pObj is empty and the result matches empty().
            return new TravelLogger(pObj);
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRateCategoryId(String rateCategoryId) {
            this.rateCategoryId = rateCategoryId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

    /**
     * Creates a logger without any tracking parameters.
     */
    @SuppressWarnings("CheckReturnValue")
    public static TravelLogger empty() {
        // Passes null. The constructor's isNotEmpty guard skips it, leaving trackingParams an
        // empty, non-null map.
        return new TravelLogger(null);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Adds the given parameters to this logger's tracking parameters when the map is not empty.
     */
    public TravelLogger addParams(Map params){
        // Merges in place, so a key already present takes the incoming value. A null or empty map
        // leaves the logger unchanged.
        if (CollectionUtil.isNotEmpty(params)) {
            trackingParams.putAll(params);
        }
        return this;
    }

    public EventSender createEventSender(String pageName){
        return EventSender.create(pageName, trackingParams);
    }

    public EventSender createDefaultEventSender(){
        return EventSender.create(null, trackingParams);
    }

    /**
     * Ignores trackingParams; the sender is built from the FacebookLogger alone.
     */
    public FacebookSender createFacebookSender(FacebookLogger facebookLogger) {
        return FacebookSender.create(facebookLogger);
    }

    public ImpressionSender createImpressionSender(String pageName){
        return ImpressionSender.create(pageName, trackingParams);
    }

    public LumberjackSender createLumberjackSender(){
        return LumberjackSender.create(trackingParams);
    }

    public ViewSender createViewSender(String pageName){
        return ViewSender.create(pageName, trackingParams);
    }

    public ViewSender createDefaultViewSender(){
        return ViewSender.create(null, trackingParams);
    }

    /**
     * Private, so instances come only from empty() or Builder.build. putAll copies the entries
     * into this logger's own EnumMap instead of keeping params.
     */
    private TravelLogger(Map params) {
        if (CollectionUtil.isNotEmpty(params)) {
            this.trackingParams.putAll(params);
        }
    }
}
