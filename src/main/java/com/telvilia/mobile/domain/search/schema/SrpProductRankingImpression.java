/*
 * Builds the impression record sent with event "impression_ranking" on the search results page. It
 * carries only the search id beside fixed tags, including "domainType" set to "SRP". The Builder
 * takes the search id, build() copies it into the private constructor, and getMandatory() writes
 * it into one reused map.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpProductRankingImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String searchId;

    public static SrpProductRankingImpression.Builder builder() {
        return new SrpProductRankingImpression.Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "impression_ranking");
        // The upper-case "SRP" here is a separate constant from the lower-case "srp" used for
        // domain and pageName.
        mandatoryParams.put("domainType", "SRP");
        mandatoryParams.put("searchId", searchId);

        return mandatoryParams;
    }

    private SrpProductRankingImpression(Builder builder) {
        this.searchId = builder.searchId;

        // Copied at build time, so the record owns its own extras map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "152";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String searchId;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpProductRankingImpression build() {
            return new SrpProductRankingImpression(this);
        }

        public Builder setSearchId(@NonNull String searchId) {
            this.searchId = searchId;
            return this;
        }
    }

}
