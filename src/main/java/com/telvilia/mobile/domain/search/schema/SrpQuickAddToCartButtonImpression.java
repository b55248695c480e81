/*
 * Impression of the quick add-to-cart button on search results, as SchemaModel id "2937", version
 * "1". Both payload fields, searchId and query, are optional; build copies them from the builder,
 * and getMandatory emits them as "searchId" and "q". Alongside the lowercase domain "srp" it also
 * sends a constant uppercase domainType "SRP".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 2937
 * version: 1
 */
public final class SrpQuickAddToCartButtonImpression implements SchemaModel {
    /* PageName : srp */
    @Nullable
    private String searchId;

    /**
     * Sent under the short key "q", not "query".
     */
    @Nullable
    private String query;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "2937";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Eight keys in all, six constants and two fields, rewritten into the same map on each
        // call.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "impression_srp_quick_add_to_cart");
        // A key separate from "domain", with its value in upper case; both entries are sent.
        mandatoryParams.put("domainType", "SRP");
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("q", query);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * putAll copies the builder's extras into the model's own final map.
     */
    private SrpQuickAddToCartButtonImpression(Builder builder) {
        this.searchId = builder.searchId;
        this.query = builder.query;
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String searchId;
        private String query;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setQuery(@Nullable String value) {
            this.query = value;
            return this;
        }

        public Builder setSearchId(@Nullable String value) {
            this.searchId = value;
            return this;
        }

        /**
         * Setter order does not matter; build reads whatever values the builder holds at this
         * moment.
         */
        public SrpQuickAddToCartButtonImpression build() {
            return new SrpQuickAddToCartButtonImpression(this);
        }
    }
}
