/*
 * Builds and describes one click log record for the back key in the review domain. Unlike the
 * fixed-page records, the page name comes from the caller through Builder.setPageName, so the same
 * event can be logged for any page. build copies the page name and the extras into a new instance,
 * and getMandatory merges the page name with four fixed entries.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewPressBackKeyClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Copied from the builder at construction time and never changed afterwards in this class.
     */
    private String pageName;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "1168";
    }

    /**
     * The pageName entry holds whatever the builder had. If setPageName was never called, the key
     * is present with a null value. For example, setPageName("sdp") yields pageName "sdp" next to
     * the fixed eventName.
     */
    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", this.pageName);
        this.mandatoryParams.put("eventName", "click_review_press_back_key");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Both values are taken at build time, so setting a new page name on the builder later affects
     * only records built afterwards.
     */
    private ReviewPressBackKeyClick(Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private String pageName;
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getPageName(Builder builder) {
            return builder.pageName;
        }

        public ReviewPressBackKeyClick build() {
            return new ReviewPressBackKeyClick(this);
        }

        public Builder putExtraParam(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        /**
         * No check is made here, so null or empty strings pass through unchanged to getMandatory.
         */
        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }
    }
}
