/*
 * Builds one analytics log record for the scsrp page with a single keyword value. Callers get a
 * Builder from builder(), set the keyword and call build(). build() passes the builder to the
 * private constructor, which copies its state into the record. The logger then reads the record
 * through the SchemaModel getters.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ScsrpSearchEmptyImpression implements SchemaModel {
    private String keyword;

    /**
     * The same map is refilled on every getMandatory() call, so the six keys written there are
     * overwritten in place. Repeated calls never add duplicate entries.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "3701";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "scsrp");
        mandatoryParams.put("eventName", "scsrp_search_empty_impression");
        // A null keyword is still stored, since HashMap accepts null values, so the keyword key is
        // present either way.
        mandatoryParams.put("keyword", keyword);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ScsrpSearchEmptyImpression(Builder builder) {
        keyword = builder.keyword;
        // putAll copies the builder's entries into this record's own map, so later changes to the
        // builder's map do not reach a record already built.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String keyword;
        private Map extraParams = new HashMap();

        public ScsrpSearchEmptyImpression build() {
            return new ScsrpSearchEmptyImpression(this);
        }

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }
    }
}
