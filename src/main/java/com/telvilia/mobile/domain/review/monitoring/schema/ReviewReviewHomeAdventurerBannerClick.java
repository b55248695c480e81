/*
 * Models a click on the adventurer banner of the review home page as a SchemaModel with no
 * per-event fields. The Builder collects only extras, build() copies them into the event, and
 * getMandatory returns five constant entries.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeAdventurerBannerClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1043";
    }

    /**
     * Nothing here varies between instances, yet the map is refilled on each call and returned as
     * the same instance, so entries a caller adds to it persist.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "review_home_page");
        this.mandatoryParams.put("eventName", "click_review_home_adventurer_banner");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll takes a snapshot of the builder's extras, so the builder can go on being used.
     */
    private ReviewReviewHomeAdventurerBannerClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        public ReviewReviewHomeAdventurerBannerClick build() {
            return new ReviewReviewHomeAdventurerBannerClick(this);
        }

        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
