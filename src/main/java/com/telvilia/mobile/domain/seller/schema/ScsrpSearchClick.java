/*
 * Describes a search click on the scsrp page, carrying the searched keyword. A Builder takes the
 * keyword and extra parameters, and build() copies both into the event. getMandatory() then
 * combines the fixed click fields with the keyword.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ScsrpSearchClick implements SchemaModel {
    private static final String ID = "3700";
    private static final String VERSION = "1";
    private final Map<String, String> extraParams = new HashMap<>();
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private String keyword;

    /**
     * The keyword is read through the builder accessor before the extras are copied; both are set
     * once and not changed afterwards.
     */
    private ScsrpSearchClick(Builder builder) {
        this.keyword = Builder.keywordOf(builder);
        this.extraParams.putAll(Builder.extraOf(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Rewrites six entries on each call and returns the live map. An unset keyword appears as a
     * null value, and an empty string is passed through unchanged.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "scsrp");
        mandatoryParams.put("eventName", "scsrp_search_click");
        mandatoryParams.put("keyword", keyword);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * setKeyword returns the builder, so newBuilder().setKeyword(k).build() yields an event whose
     * keyword entry is k.
     */
    public static final class Builder {
        private String keyword;
        private Map<String, String> extraParams = new HashMap<>();

        public ScsrpSearchClick build() {
            return new ScsrpSearchClick(this);
        }

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        static Map extraOf(Builder instance) {
            return instance.extraParams;
        }

        static String keywordOf(Builder instance) {
            return instance.keyword;
        }
    }
}
