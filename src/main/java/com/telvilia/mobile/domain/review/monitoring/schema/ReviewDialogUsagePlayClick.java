/*
 * Records the play choice in the data usage dialog of the review video player as a SchemaModel.
 * The mandatory entries are all constants, so callers supply only optional extras through the
 * Builder before build.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDialogUsagePlayClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private ReviewDialogUsagePlayClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();

        // The private constructor is reached only through Builder.build, and it copies the extras
        // so the built record keeps its own map.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "977";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_video_player");
        // Each call returns the same map with these five entries.
        mandatory.put("eventName", "click_review_data_usage_dialog_play");
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Map extra = new HashMap();

        public ReviewDialogUsagePlayClick build() {
            return new ReviewDialogUsagePlayClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
