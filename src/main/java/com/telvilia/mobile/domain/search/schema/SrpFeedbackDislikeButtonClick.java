/*
 * Records a tap on the search-results feedback dislike button as a log event. A caller fills a
 * Builder with the query, search id, type, item index, filter type, channel and any extra pairs,
 * then calls build() to get an event holding those values. A consumer of SchemaModel identifies
 * the schema through getId and getVersion. It reads the payload from getMandatory, which joins
 * five fixed literals with the six builder fields, and from getExtra.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpFeedbackDislikeButtonClick implements SchemaModel {
    /**
     * This one map serves every getMandatory call. Each call rewrites the same eleven keys and
     * returns this instance, so every caller shares it and any change a caller makes stays in the
     * event.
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
        mandatoryParams.put("eventName","click_feedback_dislike_button");
        mandatoryParams.put("q",query);
        mandatoryParams.put("searchId",searchId);
        mandatoryParams.put("type",type);
        // itemIndex is the only numeric entry here, so it lands in the map as a Long while the
        // other five fields are Strings or null.
        mandatoryParams.put("itemIndex",itemIndex);
        mandatoryParams.put("filterType",filterType);
        mandatoryParams.put("channel",channel);
        return mandatoryParams;
    }

    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable private String query;
    @Nullable private String searchId;
    @Nullable private String type;
    @Nullable private Long itemIndex;
    @Nullable private String filterType;
    @Nullable private String channel;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "139";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the builder's extras as they are at build time. A putExtra call on the same
     * builder after build() does not reach this event, and the builder can be reused for further
     * events.
     */
    private SrpFeedbackDislikeButtonClick(Builder builder) {
        query = builder.query;
        searchId = builder.searchId;
        type = builder.type;
        itemIndex = builder.itemIndex;
        filterType = builder.filterType;
        channel = builder.channel;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @Nullable private String query;
        @Nullable private String searchId;
        @Nullable private String type;
        @Nullable private Long itemIndex;
        @Nullable private String filterType;
        @Nullable private String channel;
        /**
         * The map is assigned once here and never replaced, so putExtra can write to it directly.
         * Putting the same key twice keeps only the last value.
         */
        @Nullable private Map<String, Object> extras = new HashMap<>();

        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpFeedbackDislikeButtonClick build() {
            return new SrpFeedbackDislikeButtonClick(this);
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
        public Builder setItemIndex(@Nullable Long itemIndex) {
            this.itemIndex = itemIndex;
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
