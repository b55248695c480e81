/*
 * Describes the analytics event for a click on the go-to-web button of the reload view. A builder
 * collects the target view and extras; the built object serves fixed mandatory fields plus those
 * extras.
 */
package com.telvilia.mobile.domain.intro.common.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReloadViewGoWebButtonClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    //@targetView@타겟 뷰
    private String targetView;


    public static Builder newBuilder() {
        return new Builder();
    }


    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The same map is refilled on every call, so repeated calls return the same contents. If
        // setTargetView was never called, targetView is stored as null.
        mandatoryParams.put("domain", "app");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "reload_view");
        mandatoryParams.put("eventName", "click_go_to_web_button");
        mandatoryParams.put("targetView", targetView);
        return mandatoryParams;
    }

    private ReloadViewGoWebButtonClick(Builder builder) {
        this.targetView = builder.targetView;
        // Extras are copied into this object's own map, so builder changes after build() do not
        // reach this event.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Fixed schema id, reported together with version "1" to identify this event layout.
        return "2649";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
        private String targetView;

        public ReloadViewGoWebButtonClick build() {
            return new ReloadViewGoWebButtonClick(this);
        }

        public Builder putExtra(String key, Object value) {
            // A repeated key overwrites the earlier value. getExtra later returns the live map,
            // not a copy.
            this.extraParams.put(key, value);
            return this;
        }

        public Builder setTargetView(@NonNull String targetView) {
            this.targetView = targetView;
            return this;
        }
    }
}
