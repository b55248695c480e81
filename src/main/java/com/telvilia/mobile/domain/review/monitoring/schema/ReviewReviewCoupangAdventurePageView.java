/*
 * Builds and describes one page-view log record for the review adventure page. getMandatory
 * returns four fixed entries and no event name. The Builder from newBuilder only offers build,
 * which copies its extras into the new instance's own map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewCoupangAdventurePageView implements SchemaModel {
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
        return "1106";
    }

    /**
     * Every instance reports the same four entries, because nothing in this map comes from a
     * field.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "view");
        this.mandatoryParams.put("logType", "page");
        this.mandatoryParams.put("pageName", "review_coupang_adventure_page");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * No method here fills the builder's map, so this putAll leaves the extras empty and getExtra
     * returns an empty map.
     */
    private ReviewReviewCoupangAdventurePageView(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        /**
         * Each call creates a separate record with its own maps, even when the same builder is
         * used again.
         */
        public ReviewReviewCoupangAdventurePageView build() {
            return new ReviewReviewCoupangAdventurePageView(this);
        }
    }
}
