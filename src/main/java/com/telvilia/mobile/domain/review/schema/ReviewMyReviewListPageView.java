/*
 * Models the page view of the my-review list as a log event whose mandatory values are all
 * constants. The Builder has no method that adds extras, so the extra map copied in the
 * constructor starts empty.
 */
package com.telvilia.mobile.domain.review.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewMyReviewListPageView implements SchemaModel {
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
        // Writes the same four constants into the one shared map on each call, so the map holds
        // the same entries after every call unless a caller changed the returned map.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "my_review_list_page");
        return this.mandatoryParams;
    }

    private ReviewMyReviewListPageView(Builder builder) {
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "947";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        public ReviewMyReviewListPageView build() {
            return new ReviewMyReviewListPageView(this);
        }

    }

}
