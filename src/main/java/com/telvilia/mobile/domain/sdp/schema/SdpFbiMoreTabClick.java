/*
 * Defines one fixed click event record for the SchemaModel logger, with no event-specific fields.
 * Every instance reports the same five mandatory keys, schema id and schema version. Instances
 * come from newBuilder().build(), and the private constructor copies the builder's extras map. The
 * builder has no method to fill that map, so getExtra returns an empty map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpFbiMoreTabClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Puts the constant keys back into the same instance map on every call and returns that map
     * itself. Keys a caller adds to the returned map therefore stay in it on later calls.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "event"); // 기능 명칭 - event
        mandatoryParams.put("logType", "click"); // 이벤트 타입 - click
        mandatoryParams.put("pageName", "home"); // 페이지 명칭
        mandatoryParams.put("eventName", "fbi_more_tab"); // 이벤트 명칭
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "438";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Reached only through Builder.build(), so each call to build() creates a separate instance
     * with its own copy of the builder's extras.
     */
    private SdpFbiMoreTabClick(Builder builder) {
        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpFbiMoreTabClick build() {
            return new SdpFbiMoreTabClick(this);
        }
    }
}
