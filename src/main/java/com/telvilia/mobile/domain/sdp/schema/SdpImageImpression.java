/*
 * Describes one image page-view record for the SchemaModel logger, with no fields of its own.
 * getMandatory yields four constant keys (domain, view category, page log type and page name) and
 * no eventName key. Instances are created with newBuilder().build(), and the builder has no
 * setters, so getExtra returns an empty map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpImageImpression implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * The same four constants go into the shared instance map on each call, and that map itself is
     * returned.
     */
    @Override
    public Map<String, Object> getMandatory() {
        // Only Mandatory fields
        mandatoryParams.put("domain", "sdp"); // 도메인 명칭
        mandatoryParams.put("logCategory", "view"); // 기능 명칭 - view
        mandatoryParams.put("logType", "page"); // 이벤트 타입 - page
        mandatoryParams.put("pageName", "sdp"); // 페이지 명칭
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1757";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the builder's extras, which are always empty because the builder offers no way to add
     * any.
     */
    private SdpImageImpression(Builder builder) {
        // Put all extra parameters you declared
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public SdpImageImpression build() {
            return new SdpImageImpression(this);
        }
    }
}
