/*
 * Builds an impression log record under schema id 3915, version 1, in the same shape as the click
 * record. The builder carries an optional cutoff time, the constructor copies it along with the
 * builder's extras, and getMandatory adds fixed home impression fields.
 */
package com.telvilia.mobile.domain.home.main.goldbox;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/*
[3915] 골드박스 플로팅 버튼 노출 로그
 */
public final class GoldboxFloatingButtonImpression implements SchemaModel {
    @Nullable
    private String cutoffTime;

    private GoldboxFloatingButtonImpression(Builder builder) {
        cutoffTime = builder.cutoffTime;
        // Extras are copied into this instance's own map, so later changes to the builder's map do
        // not reach it.
        extraParams.putAll(builder.extras);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "3915";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Here logCategory and logType are both impression, unlike the click record; puts
        // overwrite earlier values, so repeated calls yield the same contents.
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "imp_goldbox_floating_button");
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

        public GoldboxFloatingButtonImpression build() {
            return new GoldboxFloatingButtonImpression(this);
        }
    }
}
