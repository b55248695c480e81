/*
 * Builds the log record for a deal click on a rental car page. The page name is supplied by the
 * caller, not fixed. Nine values set on the Builder are copied by the private constructor and
 * written into the mandatory map under keys of the same names: page name, pick-up and drop-off
 * date and hour, filter key, vendor item ids, and the two Long ids.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelRentalcarClickDeal implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String pickUpDate;
    private String pickUpHour;
    private String dropOffDate;
    private String dropOffHour;
    private String filterKey;
    /**
     * Held as a single String, so any set of vendor item ids reaches the log as whatever one
     * string the caller passes; nothing here joins or splits it.
     */
    private String vendorItemIds;
    private Long vendorItemPackageId;
    private Long itemId;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1447";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "click_deal");
        // Dates and hours are passed through as the strings that were set, with no format or order
        // check, so a drop-off earlier than the pick-up is logged unchanged.
        mandatory.put("pickUpDate", pickUpDate);
        mandatory.put("pickUpHour", pickUpHour);
        mandatory.put("dropOffDate", dropOffDate);
        mandatory.put("dropOffHour", dropOffHour);
        mandatory.put("filterKey", filterKey);
        mandatory.put("vendorItemIds", vendorItemIds);
        mandatory.put("vendorItemPackageId", vendorItemPackageId);
        mandatory.put("itemId", itemId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String pageName;
        private String pickUpDate;
        private String pickUpHour;
        private String dropOffDate;
        private String dropOffHour;
        private String filterKey;
        private String vendorItemIds;
        private Long vendorItemPackageId;
        private Long itemId;
        private Map extra = new HashMap();

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setPickUpDate(String pickUpDate) {
            this.pickUpDate = pickUpDate;
            return this;
        }

        public Builder setPickUpHour(String pickUpHour) {
            this.pickUpHour = pickUpHour;
            return this;
        }

        public Builder setDropOffDate(String dropOffDate) {
            this.dropOffDate = dropOffDate;
            return this;
        }

        public Builder setDropOffHour(String dropOffHour) {
            this.dropOffHour = dropOffHour;
            return this;
        }

        public Builder setFilterKey(String filterKey) {
            this.filterKey = filterKey;
            return this;
        }

        public Builder setVendorItemIds(String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }

        public Builder setVendorItemPackageId(Long vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * 기본 포맷을 지원하지 않은 데이터에 대해서 자유 형식을 적용해야 하는 경우 사용
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Each call makes a new instance from the Builder's current values, so one Builder can
         * yield several records that share the values set so far.
         */
        public TravelRentalcarClickDeal build() {
            return new TravelRentalcarClickDeal(this);
        }
    }

    private TravelRentalcarClickDeal(Builder builder) {
        this.pageName = builder.pageName;
        this.pickUpDate = builder.pickUpDate;
        this.pickUpHour = builder.pickUpHour;
        this.dropOffDate = builder.dropOffDate;
        this.dropOffHour = builder.dropOffHour;
        this.filterKey = builder.filterKey;
        this.vendorItemIds = builder.vendorItemIds;
        this.vendorItemPackageId = builder.vendorItemPackageId;
        this.itemId = builder.itemId;
        extra.putAll(builder.extra);
    }
}
