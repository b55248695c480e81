/*
 * Builds the log record for a click event whose mandatory fields are all fixed, so callers can
 * only add free-form extras. A caller gets a Builder from newBuilder, adds entries with putExtra
 * and calls build. The logger then reads the result through getId, getVersion, getMandatory and
 * getExtra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewHomeReviewerRankItemClick implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1044";
    }

    @Override
    public Map getMandatory() {
        // Puts run on every call into the same map, so repeated calls overwrite identical keys and
        // hand back one shared mutable instance.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_home_page");
        mandatoryParams.put("eventName", "click_review_home_reviewer_rank_item");
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ReviewReviewHomeReviewerRankItemClick(Builder builder) {
        // putAll copies the entries, so putExtra calls made on the Builder after build() do not
        // reach this instance.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        public ReviewReviewHomeReviewerRankItemClick build() {
            return new ReviewReviewHomeReviewerRankItemClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }
}
