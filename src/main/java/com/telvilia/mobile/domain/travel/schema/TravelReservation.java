/*
 * Builds the log record for a completed travel reservation. It is logged as a click event under
 * the fixed event name travel_reservation_complete, with schema version 5. It carries sixteen
 * caller-supplied values, from search and checkout ids through product and source types to a rank.
 * Each one is set on the Builder, copied by the private constructor and written by getMandatory
 * under a key equal to its field name. Any value left unset shows up in the mandatory map as a
 * null entry.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelReservation implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String searchId;
    private String searchGroupId;
    private String checkoutId;
    private String reservationId;
    private String productId;
    /**
     * Typed as a String here, while the rental car deal-click record in this package holds
     * vendorItemPackageId as a Long, so the logged value type differs between the two records.
     */
    private String vendorItemPackageId;
    private String vendorItemId;
    private String channel;
    private String productType;
    private String sourceType;
    private String subSourceType;
    private String trAid;
    private String trCid;
    private String omsPageId;
    /**
     * The only non-String field; a rank that was never set is logged as null, not 0.
     */
    private Long rank;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "3299";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", pageName);
        // The event name is fixed while pageName comes from the caller, so this same event can be
        // logged with different page names.
        mandatory.put("eventName", "travel_reservation_complete");
        mandatory.put("searchId", searchId);
        mandatory.put("searchGroupId", searchGroupId);
        mandatory.put("checkoutId", checkoutId);
        mandatory.put("reservationId", reservationId);
        mandatory.put("productId", productId);
        mandatory.put("vendorItemPackageId", vendorItemPackageId);
        mandatory.put("vendorItemId", vendorItemId);
        mandatory.put("channel", channel);
        mandatory.put("productType", productType);
        mandatory.put("sourceType", sourceType);
        mandatory.put("subSourceType", subSourceType);
        mandatory.put("trAid", trAid);
        mandatory.put("trCid", trCid);
        mandatory.put("omsPageId", omsPageId);
        mandatory.put("rank", rank);
        return mandatory;
    }

    @Override
    public String getVersion() {
        // Most records in this package return version 1; this one returns 5 for every reservation
        // record.
        return "5";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String pageName;
        private String searchId;
        private String searchGroupId;
        private String checkoutId;
        private String reservationId;
        private String productId;
        private String vendorItemPackageId;
        private String vendorItemId;
        private String channel;
        private String productType;
        private String sourceType;
        private String subSourceType;
        private String trAid;
        private String trCid;
        private String omsPageId;
        private Long rank;
        private Map extra = new HashMap();

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSearchGroupId(String searchGroupId) {
            this.searchGroupId = searchGroupId;
            return this;
        }

        public Builder setCheckoutId(String checkoutId) {
            this.checkoutId = checkoutId;
            return this;
        }

        public Builder setReservationId(String reservationId) {
            this.reservationId = reservationId;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public Builder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setSubSourceType(String subSourceType) {
            this.subSourceType = subSourceType;
            return this;
        }

        public Builder setTrAid(String trAid) {
            this.trAid = trAid;
            return this;
        }

        public Builder setTrCid(String trCid) {
            this.trCid = trCid;
            return this;
        }

        public Builder setOmsPageId(String omsPageId) {
            this.omsPageId = omsPageId;
            return this;
        }

        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }

        /**
         * 기본 포맷을 지원하지 않은 데이터에 대해서 자유 형식을 적용해야 하는 경우 사용
         */
        public Builder putExtra(String key, Object value) {
            // Extras go into the Builder's own map and reach the record only when build() runs; a
            // key set twice keeps the later value.
            this.extra.put(key, value);
            return this;
        }

        /**
         * build() does not check that any field was set, so an empty Builder yields a record whose
         * sixteen data keys are all null.
         */
        public TravelReservation build() {
            return new TravelReservation(this);
        }
    }

    /**
     * Copies each field one to one. A new field needs a Builder field, a setter, a line here and a
     * put in getMandatory; if any step is skipped, the value never reaches the log.
     */
    private TravelReservation(Builder builder) {
        this.pageName = builder.pageName;
        this.searchId = builder.searchId;
        this.searchGroupId = builder.searchGroupId;
        this.checkoutId = builder.checkoutId;
        this.reservationId = builder.reservationId;
        this.productId = builder.productId;
        this.vendorItemPackageId = builder.vendorItemPackageId;
        this.vendorItemId = builder.vendorItemId;
        this.channel = builder.channel;
        this.productType = builder.productType;
        this.sourceType = builder.sourceType;
        this.subSourceType = builder.subSourceType;
        this.trAid = builder.trAid;
        this.trCid = builder.trCid;
        this.omsPageId = builder.omsPageId;
        this.rank = builder.rank;
        extra.putAll(builder.extra);
    }
}
