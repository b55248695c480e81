/*
 * Describes a click on the play choice of the data usage dialog on the review video player page.
 * It holds no per-event values, so getMandatory() always returns the same five constant entries.
 * Only extras passed through the Builder vary, and they are copied once when build() runs.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** Log building target of the log name. */
@SuppressWarnings({"WeakerAccess"})
public final class ReviewDialogUsagePlayClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    // Copies the extras once, so additions to the builder afterwards do not change the built
    // object, and one builder can yield several independent instances.
    private ReviewDialogUsagePlayClick(Builder builder) {

        extraParams.putAll(builder.extraParams);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Log schema id
     *
     * @return String
     */
    @Override
    public String getId() {
        return "977";
    }

    /**
     * Log schema version
     *
     * @return String
     */
    @Override
    public String getVersion() {
        return "1";
    }

    /** required Params */
    @Override
    public Map<String, Object> getMandatory() {
        // The field map is reused, so repeated calls return one map object with identical
        // contents.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "view_review_video_player");
        mandatoryParams.put("eventName", "click_review_data_usage_dialog_play");

        return mandatoryParams;
    }

    /** optional Extra Params */
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {}

        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ReviewDialogUsagePlayClick build() {
            return new ReviewDialogUsagePlayClick(this);
        }
    }
}
