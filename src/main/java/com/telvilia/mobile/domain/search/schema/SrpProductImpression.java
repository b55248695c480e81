/*
 * Builds the impression record sent with event "impression_srp" on the search results page. The
 * Builder takes the query, total count, rank and search id. build() copies these into the private
 * constructor, and getMandatory() writes them into one reused map together with fixed tags that
 * include "domainType" set to "SRP". Unset values appear as keys mapped to null.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpProductImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable
    private String query;
    @Nullable
    private Long totalCount;
    /**
     * Nullable Long, logged unchanged; nothing checks it against totalCount.
     */
    @Nullable
    private Long rank;
    @Nullable
    private String searchId;

    public static SrpProductImpression.Builder builder() {
        return new SrpProductImpression.Builder();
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
        mandatoryParams.put("eventName", "impression_srp");
        mandatoryParams.put("q", query);
        // This fixed tag is upper-case "SRP", while "domain" and "pageName" use lower-case "srp";
        // both strings are sent exactly as written.
        mandatoryParams.put("domainType", "SRP");
        mandatoryParams.put("totalCount", totalCount);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("searchId", searchId);

        // The same map instance is returned on every call, with its ten keys refreshed each time.
        return mandatoryParams;
    }

    private SrpProductImpression(Builder builder) {
        this.query = builder.query;
        this.totalCount = builder.totalCount;
        this.rank = builder.rank;
        this.searchId = builder.searchId;

        // The extras are copied at build time, giving the record its own map separate from the
        // builder's.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "153";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The setters return this for chaining; the builder's values are copied, so it can be reused
     * after build().
     */
    public static final class Builder {
        private String query;
        private Long totalCount;
        private Long rank;
        private String searchId;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpProductImpression build() {
            return new SrpProductImpression(this);
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        public Builder setRank(@Nullable Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setTotalCount(@Nullable Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }
    }

}
