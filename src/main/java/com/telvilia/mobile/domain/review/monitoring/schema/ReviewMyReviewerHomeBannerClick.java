/*
 * Builds and describes one click log record for the home banner on the reviewer page. It carries
 * no ids of its own: getMandatory returns five fixed entries, and the only caller-supplied data
 * are the extra entries gathered through the Builder and copied in at build time.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewerHomeBannerClick implements SchemaModel {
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
        return "925";
    }

    /**
     * No field value enters this map, so every instance returns the same five entries.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "my_reviewer_page");
        this.mandatoryParams.put("eventName", "click_reviewer_page_home_banner");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the builder's extras into this instance's own map, so later putExtraParam calls on
     * the builder do not change records already built.
     */
    private ReviewMyReviewerHomeBannerClick(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        /**
         * Each call returns a new instance with a snapshot of the extras added so far.
         */
        public ReviewMyReviewerHomeBannerClick build() {
            return new ReviewMyReviewerHomeBannerClick(this);
        }

        /**
         * A repeated key overwrites the earlier value, and returning this allows chaining.
         */
        public Builder putExtraParam(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
