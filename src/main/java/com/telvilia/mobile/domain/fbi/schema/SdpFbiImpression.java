/*
 * Impression log event in the SchemaModel shape, tagged with the "sdp" domain. It has a fixed id
 * and version, mandatory fields that mix constants with values set through the Builder, and an
 * extra map. Instances come only from builder(), whose fields the private constructor copies in.
 */
package com.telvilia.mobile.domain.fbi.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpFbiImpression implements SchemaModel {
    @NonNull private String pageName;
    @NonNull private String eventName;
    @NonNull private Long totalCount;
    @NonNull private String trAid;
    @NonNull private Long totalRocketCount;
    @NonNull private Long totalFreshCount;

    /**
     * mandatoryParams is refilled on every getMandatory call; extraParams is filled once, from the
     * builder, at construction.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return String.valueOf(426);
    }

    @Override
    public String getVersion() {
        return "4";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Returns the live map rather than a copy, so entries a caller adds stay on this instance
        // and show up in later calls.
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Repeated calls overwrite the same nine keys, so the map does not grow. A Builder field
        // that was never set is stored as a null value, which HashMap accepts.
        this.mandatoryParams.put("domain", "sdp");
        this.mandatoryParams.put("logCategory", "impression");
        this.mandatoryParams.put("logType", "impression");
        this.mandatoryParams.put("pageName", pageName);
        this.mandatoryParams.put("eventName", eventName);
        this.mandatoryParams.put("totalCount", totalCount);
        this.mandatoryParams.put("trAid", trAid);
        this.mandatoryParams.put("totalRocketCount", totalRocketCount);
        this.mandatoryParams.put("totalFreshCount", totalFreshCount);

        return mandatoryParams;
    }

    private SdpFbiImpression(Builder builder) {
        this.pageName = builder.pageName;
        this.eventName = builder.eventName;
        this.totalCount = builder.totalCount;
        this.trAid = builder.trAid;
        this.totalRocketCount = builder.totalRocketCount;
        this.totalFreshCount = builder.totalFreshCount;
        // putAll copies the entries, so later changes to the builder's map do not reach this
        // instance.
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters return the builder for chaining. build() checks nothing and can be called more than
     * once, each time making an independent instance.
     */
    public static final class Builder {
        private String pageName;
        private String eventName;
        private Long totalCount;
        private String trAid;
        private Long totalRocketCount;
        private Long totalFreshCount;

        /**
         * No method writes this map, so every built instance starts with an empty extra map.
         */
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpFbiImpression build() {
            return new SdpFbiImpression(this);
        }

        public Builder setEventName(@NonNull final String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setPageName(@NonNull final String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setTotalCount(@NonNull final Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder setTotalFreshCount(@NonNull final Long totalFreshCount) {
            this.totalFreshCount = totalFreshCount;
            return this;
        }

        public Builder setTotalRocketCount(@NonNull final Long totalRocketCount) {
            this.totalRocketCount = totalRocketCount;
            return this;
        }

        public Builder setTrAid(@NonNull final String trAid) {
            this.trAid = trAid;
            return this;
        }
    }
}
