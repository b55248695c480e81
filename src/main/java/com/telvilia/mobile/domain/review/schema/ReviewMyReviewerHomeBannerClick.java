/*
 * Builds the log event for tapping the home banner on the my-reviewer page. It carries no ids of
 * its own, only five constant mandatory keys and whatever extras were put on the Builder before
 * build().
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewerHomeBannerClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Puts the same five entries on every call into the field map, which is returned as is, so
        // anything a caller adds to that map stays on this object.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "my_reviewer_page");
        mandatoryParams.put("eventName", "click_reviewer_page_home_banner");
        return this.mandatoryParams;
    }

    private ReviewMyReviewerHomeBannerClick(Builder builder) {
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "925";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewMyReviewerHomeBannerClick build() {
            return new ReviewMyReviewerHomeBannerClick(this);
        }

        /**
         * Later calls with the same key replace earlier values, and the Builder is returned so
         * calls can be chained.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

    }

}
