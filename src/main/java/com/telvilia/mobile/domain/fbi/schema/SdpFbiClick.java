/*
 * Builds one click-event log record: callers chain Builder setters, build() copies the builder's
 * values into a new instance, and the logger reads it back through the SchemaModel methods. The
 * built object has no setters, so its fifteen typed fields stay as they were at build().
 * getMandatory merges three constant routing entries with those fields into one map. getExtra
 * exposes the free-form entries copied at build time, and getId and getVersion report fixed
 * strings.
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// Schema ID : 427
public final class SdpFbiClick implements SchemaModel {
    private String pageName;
    private String eventName;
    private Long boughtCount;
    private Long dateRange;
    private Boolean rocket;
    private Boolean hasStock;
    private Boolean global;
    private String sourceType;
    private String trAid;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private Boolean isRocketFreshItem;
    private Boolean isRocketDeliveryItem;
    private Long totalCount;
    /**
     * Empty until getMandatory first runs, since it is filled there and not in the constructor;
     * the same instance is reused and returned on every call.
     */
    private final Map mandatoryFields = new HashMap();
    /**
     * Holds a copy of the builder's extras taken in the constructor; getExtra returns this map
     * itself, so changes a caller makes to it show up in later reads.
     */
    private final Map extraFields = new HashMap();


    @Override
    public Map getMandatory() {
        // Each call rewrites every key, so repeated calls leave one entry per key. HashMap accepts
        // null values, so an unset field still appears as a key mapped to null: with only pageName
        // set, the map holds 18 entries, 14 of them null.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", this.pageName);
        mandatoryFields.put("eventName", this.eventName);
        mandatoryFields.put("boughtCount", this.boughtCount);
        mandatoryFields.put("dateRange", this.dateRange);
        mandatoryFields.put("rocket", this.rocket);
        mandatoryFields.put("hasStock", this.hasStock);
        mandatoryFields.put("global", this.global);
        mandatoryFields.put("sourceType", this.sourceType);
        mandatoryFields.put("trAid", this.trAid);
        mandatoryFields.put("productId", this.productId);
        mandatoryFields.put("itemId", this.itemId);
        mandatoryFields.put("vendorItemId", this.vendorItemId);
        mandatoryFields.put("isRocketFreshItem", this.isRocketFreshItem);
        mandatoryFields.put("isRocketDeliveryItem", this.isRocketDeliveryItem);
        mandatoryFields.put("totalCount", this.totalCount);
        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        // Every instance reports the same id and version whatever its field values are.
        return "427";
    }

    @Override
    public String getVersion() {
        return "4";
    }

    /**
     * The constructor is private, so this is the way in; each call returns a fresh builder with
     * every field null and no extras.
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * Reads the builder through its static accessors. putAll copies the extra entries, so putExtra
     * calls made on the builder after build() do not reach this instance.
     */
    private SdpFbiClick(Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.eventName = Builder.getEventName(builder);
        this.boughtCount = Builder.getBoughtCount(builder);
        this.dateRange = Builder.getDateRange(builder);
        this.rocket = Builder.getRocket(builder);
        this.hasStock = Builder.getHasStock(builder);
        this.global = Builder.getGlobal(builder);
        this.sourceType = Builder.getSourceType(builder);
        this.trAid = Builder.getTrAid(builder);
        this.productId = Builder.getProductId(builder);
        this.itemId = Builder.getItemId(builder);
        this.vendorItemId = Builder.getVendorItemId(builder);
        this.isRocketFreshItem = Builder.getIsRocketFreshItem(builder);
        this.isRocketDeliveryItem = Builder.getIsRocketDeliveryItem(builder);
        this.totalCount = Builder.getTotalCount(builder);
        this.extraFields.putAll(Builder.getExtra66(builder));
    }

    /**
     * Unsynchronized accumulator whose setters store values as given, null included, and return
     * this for chaining. build() can be called more than once, and each call yields a separate
     * instance with its own copy of the extras.
     */
    public static final class Builder {
        private String pageName;
        private String eventName;
        private Long boughtCount;
        private Long dateRange;
        private Boolean rocket;
        private Boolean hasStock;
        private Boolean global;
        private String sourceType;
        private String trAid;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private Boolean isRocketFreshItem;
        private Boolean isRocketDeliveryItem;
        private Long totalCount;
        private Map extraFields = new HashMap();

        /**
         * Static accessors let the outer constructor read the private state; each returns the raw
         * value, or null when it was never set.
         */
        static String getPageName(Builder builder) {
            return builder.pageName;
        }

        static String getEventName(Builder builder) {
            return builder.eventName;
        }

        static Long getBoughtCount(Builder builder) {
            return builder.boughtCount;
        }

        static Long getDateRange(Builder builder) {
            return builder.dateRange;
        }

        static Boolean getRocket(Builder builder) {
            return builder.rocket;
        }

        static Boolean getHasStock(Builder builder) {
            return builder.hasStock;
        }

        static Boolean getGlobal(Builder builder) {
            return builder.global;
        }

        static String getSourceType(Builder builder) {
            return builder.sourceType;
        }

        static String getTrAid(Builder builder) {
            return builder.trAid;
        }

        static Long getProductId(Builder builder) {
            return builder.productId;
        }

        static Long getItemId(Builder builder) {
            return builder.itemId;
        }

        static Long getVendorItemId(Builder builder) {
            return builder.vendorItemId;
        }

        static Boolean getIsRocketFreshItem(Builder builder) {
            return builder.isRocketFreshItem;
        }

        static Boolean getIsRocketDeliveryItem(Builder builder) {
            return builder.isRocketDeliveryItem;
        }

        static Long getTotalCount(Builder builder) {
            return builder.totalCount;
        }

        public Builder setPageName(String value) {
            this.pageName = value;
            return this;
        }

        public Builder setEventName(String value) {
            this.eventName = value;
            return this;
        }

        public Builder setBoughtCount(Long value) {
            this.boughtCount = value;
            return this;
        }

        public Builder setDateRange(Long value) {
            this.dateRange = value;
            return this;
        }

        public Builder setRocket(Boolean value) {
            this.rocket = value;
            return this;
        }

        public Builder setHasStock(Boolean value) {
            this.hasStock = value;
            return this;
        }

        public Builder setGlobal(Boolean value) {
            this.global = value;
            return this;
        }

        public Builder setSourceType(String value) {
            this.sourceType = value;
            return this;
        }

        public Builder setTrAid(String value) {
            this.trAid = value;
            return this;
        }

        public Builder setProductId(Long value) {
            this.productId = value;
            return this;
        }

        public Builder setItemId(Long value) {
            this.itemId = value;
            return this;
        }

        public Builder setVendorItemId(Long value) {
            this.vendorItemId = value;
            return this;
        }

        public Builder setIsRocketFreshItem(Boolean value) {
            this.isRocketFreshItem = value;
            return this;
        }

        public Builder setIsRocketDeliveryItem(Boolean value) {
            this.isRocketDeliveryItem = value;
            return this;
        }

        public Builder setTotalCount(Long value) {
            this.totalCount = value;
            return this;
        }

        /**
         * Returns the builder's live map, not a copy; the copying happens in the constructor.
         */
        static Map getExtra66(Builder builder) {
            return builder.extraFields;
        }

        /**
         * A repeated key replaces the earlier value. Extras sit in a separate map from the
         * mandatory entries, so a key such as domain added here leaves getMandatory's output
         * unchanged.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }

        public SdpFbiClick build() {
            return new SdpFbiClick(this);
        }
    }
}
