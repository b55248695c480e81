/*
 * Builds the page-view log record for a rental car page. It carries the caller-supplied page name,
 * pick-up and drop-off date and hour, filter key and item id. Values flow from the Builder setters
 * through build() into the private constructor. getMandatory writes them under keys of the same
 * names, next to the fixed view and page category and type. Like the promotion-list page view, it
 * writes no eventName key.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelRentalcarPageView implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    /**
     * Same field set as the rental car deal-click record, minus the vendor item ids and vendor
     * item package id, which only the click record carries.
     */
    private String pageName;
    private String pickUpDate;
    private String pickUpHour;
    private String dropOffDate;
    private String dropOffHour;
    private String filterKey;
    private Long itemId;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1446";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", pageName);
        mandatory.put("pickUpDate", pickUpDate);
        mandatory.put("pickUpHour", pickUpHour);
        mandatory.put("dropOffDate", dropOffDate);
        mandatory.put("dropOffHour", dropOffHour);
        mandatory.put("filterKey", filterKey);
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

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * 기본 포맷을 지원하지 않은 데이터에 대해서 자유 형식을 적용해야 하는 경우 사용
         */
        public Builder putExtra(String key, Object value) {
            // A repeated key replaces the earlier value; HashMap also accepts a null key or a null
            // value here.
            this.extra.put(key, value);
            return this;
        }

        public TravelRentalcarPageView build() {
            return new TravelRentalcarPageView(this);
        }
    }

    /**
     * Strings and Longs are assigned directly. The extras are copied entry by entry, so putExtra
     * calls made on the Builder after build() do not reach this instance.
     */
    private TravelRentalcarPageView(Builder builder) {
        this.pageName = builder.pageName;
        this.pickUpDate = builder.pickUpDate;
        this.pickUpHour = builder.pickUpHour;
        this.dropOffDate = builder.dropOffDate;
        this.dropOffHour = builder.dropOffHour;
        this.filterKey = builder.filterKey;
        this.itemId = builder.itemId;
        extra.putAll(builder.extra);
    }
}
