/*
 * Produces a processing-type event for the sdp page that carries a single count. A Builder takes
 * invalidCount, the private constructor copies it with any extras, and getMandatory() writes it
 * next to fixed domain, category, type, page and event-name entries. getId() and getVersion()
 * return constant strings.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBtfBlank implements SchemaModel {

    /**
     * A Long wrapper, so an unset count is logged as null rather than zero.
     */
    @NonNull
    private Long invalidCount;

    private final Map<String, Object> mandatoryMap = new HashMap<>();
    private final Map<String, Object> extraMap = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraMap;
    }

    /**
     * Writes six entries: five fixed values, with logType processing rather than click or
     * impression, plus invalidCount.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "event");
        mandatoryMap.put("logType", "processing");
        mandatoryMap.put("pageName", "sdp");
        mandatoryMap.put("eventName", "sdp_btf_blank");

         mandatoryMap.put("invalidCount", invalidCount);

        return mandatoryMap;
    }
    private SdpBtfBlank(Builder builder) {
        this.invalidCount = builder.invalidCount;
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "1738";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long invalidCount;

        private Map<String, Object> extras = new HashMap<>();

        public SdpBtfBlank build() {
            return new SdpBtfBlank(this);
        }

        /**
         * Stores the value unchecked. Negative or zero counts pass through to the map unchanged.
         */
        public Builder setInvalidCount(@NonNull Long invalidCount) {
            this.invalidCount = invalidCount;
            return this;
        }

    }

}
