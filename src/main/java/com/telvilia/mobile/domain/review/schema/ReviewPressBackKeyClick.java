/*
 * Builds the log event for a back-key press in the review area. Unlike the fixed-page events
 * beside it, the page name comes from the caller through the Builder, so one schema id covers back
 * presses on any page. The rest of the mandatory map is four constants.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewPressBackKeyClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String pageName;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        // The caller's page name goes under the same key the other events fill with a constant.
        // For example, setPageName("my_reviewer_page") yields a mandatory map that differs from
        // ReviewMyReviewerSettingClick's only in its eventName.
        mandatoryParams.put("pageName", this.pageName);
        mandatoryParams.put("eventName", "click_review_press_back_key");
        return this.mandatoryParams;
    }

    private ReviewPressBackKeyClick(Builder builder) {
        this.pageName = builder.pageName;
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1168";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String pageName;
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewPressBackKeyClick build() {
            return new ReviewPressBackKeyClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public Builder setPageName(@NonNull String val) {
            this.pageName = val;
            return this;
        }

    }

}
