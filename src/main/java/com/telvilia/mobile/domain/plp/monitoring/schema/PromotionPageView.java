/*
 * Describes the page view record for a promotion page. The Builder collects promotion, tracking
 * and campaign values, plus any key/value pairs passed through putExtra. build() copies all of
 * them into a new record. getMandatory merges the values with four constant keys; it emits no
 * eventName or domainType entry, unlike the list-page impression records.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PromotionPageView implements SchemaModel {

    private String promotionId;
    private String searchId;
    private String trAid;
    private String referPath;
    private String campaignId;

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private String promotionId;
        private String searchId;
        private String trAid;
        private String referPath;
        private String campaignId;
        /**
         * Raw map that holds putExtra entries; keys are Strings, but values may be any object, and
         * HashMap also accepts null.
         */
        private Map extras = new HashMap<Object, Object>();

        public Builder() {
        }

        public Builder setPromotionId(final String promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        public Builder setTrAid(final String trAid) {
            this.trAid = trAid;
            return this;
        }

        public Builder setReferPath(final String referPath) {
            this.referPath = referPath;
            return this;
        }

        public Builder setCampaignId(final String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        /**
         * A repeated key replaces the earlier value, so putExtra("a", 1).putExtra("a", 2) leaves a
         * mapped to 2 in the built record's getExtra map.
         */
        public Builder putExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public PromotionPageView build() {
            return new PromotionPageView(this);
        }
    }

    /**
     * Refills and returns the same instance map each time, so the returned map reflects this
     * record's state and any change made to it persists.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "promotion");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "promotion");

        // Fields never set stay null and are emitted as keys mapped to null.
        mandatory.put("promotionId", promotionId);
        mandatory.put("searchId", searchId);
        mandatory.put("trAid", trAid);
        mandatory.put("referPath", referPath);
        mandatory.put("campaignId", campaignId);

        return mandatory;
    }


    /**
     * Returns the live map, which holds the builder's extras copied at construction.
     */
    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "108";
    }

    @Override
    public String getVersion() {
        return "6";
    }

    /**
     * putAll copies the builder's extras, so puts made on the builder after build() do not reach
     * this record.
     */
    private PromotionPageView(final Builder builder) {
        this.promotionId = builder.promotionId;
        this.searchId = builder.searchId;
        this.trAid = builder.trAid;
        this.referPath = builder.referPath;
        this.campaignId = builder.campaignId;
        this.extra.putAll(builder.extras);
    }
}
