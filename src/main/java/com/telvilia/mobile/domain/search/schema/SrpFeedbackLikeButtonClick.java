/*
 * Records a tap on the search-results feedback like button as a log event. It has the same flow as
 * the dislike event in this package but carries no item index. Builder setters collect query,
 * search id, type, filter type and channel, and build() passes the builder to the private
 * constructor. getMandatory then merges those values with five literals, and getExtra exposes the
 * extra pairs.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpFeedbackLikeButtonClick implements SchemaModel {
    /**
     * A single map reused by every getMandatory call. The ten keys are overwritten in place on
     * each call, and the same instance is returned to all callers.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","srp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","srp");
        mandatoryParams.put("eventName","click_feedback_like_button");
        mandatoryParams.put("q",query);
        mandatoryParams.put("searchId",searchId);
        mandatoryParams.put("type",type);
        mandatoryParams.put("filterType",filterType);
        mandatoryParams.put("channel",channel);
        return mandatoryParams;
    }

    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable private String query;
    @Nullable private String searchId;
    @Nullable private String type;
    @Nullable private String filterType;
    @Nullable private String channel;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "138";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The extras are copied, not shared, with the builder. Extras added to the builder after this
     * point only appear in events built later.
     */
    private SrpFeedbackLikeButtonClick(Builder builder) {
        query = builder.query;
        searchId = builder.searchId;
        type = builder.type;
        filterType = builder.filterType;
        channel = builder.channel;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @Nullable private String query;
        @Nullable private String searchId;
        @Nullable private String type;
        @Nullable private String filterType;
        @Nullable private String channel;
        @Nullable private Map<String, Object> extras = new HashMap<>();

        /**
         * A key passed again replaces its earlier value, because the extras live in a HashMap.
         */
        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpFeedbackLikeButtonClick build() {
            return new SrpFeedbackLikeButtonClick(this);
        }

        @NonNull
        public Builder setChannel(@Nullable String channel) {
            this.channel = channel;
            return this;
        }

        @NonNull
        public Builder setFilterType(@Nullable String filterType) {
            this.filterType = filterType;
            return this;
        }

        @NonNull
        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        @NonNull
        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        @NonNull
        public Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }
    }
}
