/*
 * Describes a click on an autocomplete keyword on the search results page, as a SchemaModel with
 * id "118" and version "9". The Builder gathers twenty typed values (strings, boxed Long numbers
 * and Boolean flags) plus free-form extra pairs. build() hands the builder to the private
 * constructor, which copies every value and the extra entries into the instance. getMandatory then
 * writes five fixed keys and the twenty values into one reused map, with the query under "q".
 * Nothing is validated or defaulted, so any value left unset is sent as null.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpAutocompleteClick implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    /**
     * Boxed types let a value be absent. An unset rank, brandId or flag is null, not 0 or false,
     * and goes into the mandatory map as null.
     */
    private String query;
    private String prefix;
    private Long rank;
    private String requestId;
    private Boolean isCavenue;
    private String filterKeys;
    private String autoCompleteType;
    private String autoCompleteSubType;
    private Boolean isFbi;
    private String officialBrand;
    private Boolean isRlux;
    private Boolean isBrandShop;
    private Boolean isOfficialBrand;
    private Boolean isFashionBrand;
    private String selectedTheme;
    private Boolean isPremiumBrand;
    private Boolean isFarfetch;
    private String tier;
    private String officialBrandShopExposureCase;
    private Long brandId;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "118";
    }

    @Override
    public Map getMandatory() {
        // Each call writes the same 25 keys (5 fixed, 20 from fields) into the reused map and
        // returns it, so getMandatory().size() is at least 25 whatever was set. A repeated call
        // also resets the fixed keys to these values if a caller changed them in the returned map.
        mandatory.put("domain", "srp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "click_search_autocomplete_keyword");
        mandatory.put("q", query);
        mandatory.put("prefix", prefix);
        // rank goes in as a Long object, not a string. The map therefore mixes String, Long and
        // Boolean values, and a consumer must handle each type.
        mandatory.put("rank", rank);
        mandatory.put("requestId", requestId);
        mandatory.put("isCavenue", isCavenue);
        mandatory.put("filterKeys", filterKeys);
        mandatory.put("autoCompleteType", autoCompleteType);
        mandatory.put("autoCompleteSubType", autoCompleteSubType);
        mandatory.put("isFbi", isFbi);
        mandatory.put("officialBrand", officialBrand);
        mandatory.put("isRlux", isRlux);
        mandatory.put("isBrandShop", isBrandShop);
        mandatory.put("isOfficialBrand", isOfficialBrand);
        mandatory.put("isFashionBrand", isFashionBrand);
        mandatory.put("selectedTheme", selectedTheme);
        mandatory.put("isPremiumBrand", isPremiumBrand);
        mandatory.put("isFarfetch", isFarfetch);
        mandatory.put("tier", tier);
        mandatory.put("officialBrandShopExposureCase", officialBrandShopExposureCase);
        mandatory.put("brandId", brandId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "9";
    }

    /**
     * Copies the twenty values in field order. A new field needs a Builder field, a static reader,
     * a setter, a line here and a put in getMandatory. If a step is left out, the key is missing
     * or always null.
     */
    private SrpAutocompleteClick(Builder builder) {
        query = builder.getQuery(builder);
        prefix = builder.getPrefix(builder);
        rank = builder.getRank(builder);
        requestId = builder.getRequestId(builder);
        isCavenue = builder.getIsCavenue(builder);
        filterKeys = builder.getFilterKeys(builder);
        autoCompleteType = builder.getAutoCompleteType(builder);
        autoCompleteSubType = builder.getAutoCompleteSubType(builder);
        isFbi = builder.getIsFbi(builder);
        officialBrand = builder.getOfficialBrand(builder);
        isRlux = builder.getIsRlux(builder);
        isBrandShop = builder.getIsBrandShop(builder);
        isOfficialBrand = builder.getIsOfficialBrand(builder);
        isFashionBrand = builder.getIsFashionBrand(builder);
        selectedTheme = builder.getSelectedTheme(builder);
        isPremiumBrand = builder.getIsPremiumBrand(builder);
        isFarfetch = builder.getIsFarfetch(builder);
        tier = builder.getTier(builder);
        officialBrandShopExposureCase = builder.getOfficialBrandShopExposureCase(builder);
        brandId = builder.getBrandId(builder);
        // putAll takes a snapshot. For example, putExtra("src", "a"), then build(), then
        // putExtra("src", "b") leaves this instance's src as "a".
        extra.putAll(Builder.getExtra(builder));
    }


    /**
     * Setters and putExtra return this for chaining, and build() can run more than once. Each
     * built instance copies the state at that moment, so one builder can emit a series of events
     * that differ only in what changed between calls.
     */
    public static final class Builder {
        private String query;
        private String prefix;
        private Long rank;
        private String requestId;
        private Boolean isCavenue;
        private String filterKeys;
        private String autoCompleteType;
        private String autoCompleteSubType;
        private Boolean isFbi;
        private String officialBrand;
        private Boolean isRlux;
        private Boolean isBrandShop;
        private Boolean isOfficialBrand;
        private Boolean isFashionBrand;
        private String selectedTheme;
        private Boolean isPremiumBrand;
        private Boolean isFarfetch;
        private String tier;
        private String officialBrandShopExposureCase;
        private Long brandId;
        /**
         * Filled by putExtra and never cleared, so pairs added for one event carry over to the
         * next build from the same builder.
         */
        private Map extra = new HashMap();


        /**
         * Static readers that take the builder as an argument. The outer constructor calls them
         * through its builder reference, which Java resolves statically.
         */
        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getAutoCompleteSubType(Builder builder) {
            return builder.autoCompleteSubType;
        }

        static String getAutoCompleteType(Builder builder) {
            return builder.autoCompleteType;
        }

        static Long getBrandId(Builder builder) {
            return builder.brandId;
        }

        static String getFilterKeys(Builder builder) {
            return builder.filterKeys;
        }

        static Boolean getIsBrandShop(Builder builder) {
            return builder.isBrandShop;
        }

        static Boolean getIsCavenue(Builder builder) {
            return builder.isCavenue;
        }

        static Boolean getIsFarfetch(Builder builder) {
            return builder.isFarfetch;
        }

        static Boolean getIsFashionBrand(Builder builder) {
            return builder.isFashionBrand;
        }

        static Boolean getIsFbi(Builder builder) {
            return builder.isFbi;
        }

        static Boolean getIsOfficialBrand(Builder builder) {
            return builder.isOfficialBrand;
        }

        static Boolean getIsPremiumBrand(Builder builder) {
            return builder.isPremiumBrand;
        }

        static Boolean getIsRlux(Builder builder) {
            return builder.isRlux;
        }

        static String getOfficialBrand(Builder builder) {
            return builder.officialBrand;
        }

        static String getOfficialBrandShopExposureCase(Builder builder) {
            return builder.officialBrandShopExposureCase;
        }

        static String getPrefix(Builder builder) {
            return builder.prefix;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        static Long getRank(Builder builder) {
            return builder.rank;
        }

        static String getRequestId(Builder builder) {
            return builder.requestId;
        }

        static String getSelectedTheme(Builder builder) {
            return builder.selectedTheme;
        }

        static String getTier(Builder builder) {
            return builder.tier;
        }

        public Builder setFilterKeys(String filterKeys) {
            this.filterKeys = filterKeys;
            return this;
        }

        public Builder setIsBrandShop(Boolean isBrandShop) {
            this.isBrandShop = isBrandShop;
            return this;
        }

        public Builder setIsFarfetch(Boolean isFarfetch) {
            this.isFarfetch = isFarfetch;
            return this;
        }

        public Builder setIsFashionBrand(Boolean isFashionBrand) {
            this.isFashionBrand = isFashionBrand;
            return this;
        }

        public Builder setIsOfficialBrand(Boolean isOfficialBrand) {
            this.isOfficialBrand = isOfficialBrand;
            return this;
        }

        public Builder setIsPremiumBrand(Boolean isPremiumBrand) {
            this.isPremiumBrand = isPremiumBrand;
            return this;
        }

        public Builder setIsRlux(Boolean isRlux) {
            this.isRlux = isRlux;
            return this;
        }

        public Builder setOfficialBrand(String officialBrand) {
            this.officialBrand = officialBrand;
            return this;
        }

        public Builder setOfficialBrandShopExposureCase(String officialBrandShopExposureCase) {
            this.officialBrandShopExposureCase = officialBrandShopExposureCase;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * Takes a Long, so setRank(3) does not compile: an int argument is boxed to Integer, not
         * Long. Pass setRank(3L) or Long.valueOf(3), or null to leave it unset.
         */
        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setSelectedTheme(String selectedTheme) {
            this.selectedTheme = selectedTheme;
            return this;
        }

        public Builder setTier(String tier) {
            this.tier = tier;
            return this;
        }

        public SrpAutocompleteClick build() {
            return new SrpAutocompleteClick(this);
        }

        /**
         * The same key given twice keeps the last value. These pairs go into extra, a separate map
         * from the mandatory one, so they never overwrite the fixed keys there.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setAutoCompleteSubType(String autoCompleteSubType) {
            this.autoCompleteSubType = autoCompleteSubType;
            return this;
        }

        public Builder setAutoCompleteType(String autoCompleteType) {
            this.autoCompleteType = autoCompleteType;
            return this;
        }

        /**
         * Like rank, brandId is a Long, stored in the mandatory map as a Long under "brandId".
         */
        public Builder setBrandId(Long brandId) {
            this.brandId = brandId;
            return this;
        }
    }

}
