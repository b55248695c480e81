/*
 * Builds and describes one page-view log record for the review alarm list page. getMandatory
 * returns four fixed entries (domain, log category, log type and page name) with no event name.
 * The Builder offers only build, which copies its extras map into the new instance.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewAlarmPageView implements SchemaModel {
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
        return "1057";
    }

    /**
     * View records here carry no eventName key, unlike the click records, and no field feeds this
     * map.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "view");
        this.mandatoryParams.put("logType", "page");
        this.mandatoryParams.put("pageName", "review_alarm_list_page");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * With no method here that puts into the builder's map, this putAll copies an empty map, so
     * getExtra returns an empty map.
     */
    private ReviewReviewAlarmPageView(Builder builder) {
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        /**
         * Each call returns a separate instance, so two built records never share an extras map.
         */
        public ReviewReviewAlarmPageView build() {
            return new ReviewReviewAlarmPageView(this);
        }
    }
}
