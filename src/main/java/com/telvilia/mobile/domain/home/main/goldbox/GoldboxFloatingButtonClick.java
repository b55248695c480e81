/*
 * Builds a click log record under schema id 3916, version 1. A builder captures an optional cutoff
 * time, the constructor copies it along with the builder's extras, and getMandatory fills fixed
 * home click fields plus that cutoff time on each call.
 */
package com.telvilia.mobile.domain.home.main.goldbox;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/*
[3916] 골드박스 플로팅 버튼 클릭 로그
 */
public final class GoldboxFloatingButtonClick implements SchemaModel {
    /**
     * May be null; it is still put into the mandatory map under cutoffTime, so that key is present
     * either way.
     */
    @Nullable
    private String cutoffTime;

    private GoldboxFloatingButtonClick(Builder builder) {
        cutoffTime = builder.cutoffTime;
        extraParams.putAll(builder.extras);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "3916";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Rewrites the same keys into one map on every call, so repeated calls return the same map
        // instance with unchanged contents.
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_goldbox_floating_button");
        mandatoryParams.put("cutoffTime", cutoffTime);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {
        private String cutoffTime;
        private Map<String, Object> extras = new HashMap<>();

        public Builder setCutoffTime(@Nullable String cutoffTime) {
            this.cutoffTime = cutoffTime;
            return this;
        }

        public GoldboxFloatingButtonClick build() {
            return new GoldboxFloatingButtonClick(this);
        }
    }
}
