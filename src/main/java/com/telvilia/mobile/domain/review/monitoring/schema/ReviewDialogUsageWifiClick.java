/*
 * Records the Wi-Fi choice in the data usage dialog of the review video player as a SchemaModel.
 * Apart from extras set on the Builder, every value it reports is a constant.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewDialogUsageWifiClick implements SchemaModel {

    private final Map mandatory;

    private final Map extra;

    private ReviewDialogUsageWifiClick(Builder builder) {
        this.mandatory = new HashMap();
        this.extra = new HashMap();

        // Snapshot of the builder's extras. Only the map is new; the values themselves are shared
        // references.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "976";
    }

    /**
     * Mutating the returned map changes this instance, since the field itself is returned. The
     * five keys are written again on each call.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "review");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "view_review_video_player");
        mandatory.put("eventName", "click_review_data_usage_dialog_wifi");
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

        public ReviewDialogUsageWifiClick build() {
            return new ReviewDialogUsageWifiClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }
    }
}
