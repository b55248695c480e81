/*
 * Describes a banner click on a home page that carries no per-event values. The Builder holds only
 * extras, and build() copies them into the new instance. getMandatory() always yields the same
 * five constant entries, rewritten into one reused map.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeAdventurerBannerClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_home_page");
        mandatoryParams.put("eventName", "click_review_home_adventurer_banner");
        return mandatoryParams;
    }

    private ReviewReviewHomeAdventurerBannerClick(Builder builder) {
        // putAll copies the extras, so adding more to the builder later leaves this instance
        // unchanged.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1043";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewReviewHomeAdventurerBannerClick build() {
            return new ReviewReviewHomeAdventurerBannerClick(this);
        }

        /**
         * A repeated key replaces the earlier value in the builder's map.
         */
        public Builder addExtra(String key, Object value) {
            extraParams.put(key, value);

            return this;
        }
    }
}
