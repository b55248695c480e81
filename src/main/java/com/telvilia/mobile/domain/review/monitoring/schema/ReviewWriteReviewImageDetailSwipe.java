/*
 * Logging schema record for swiping the image-detail pager on the write_review page, holding
 * nothing beyond fixed constants and caller extras. Builder.putExtra collects extras, build()
 * copies them into the record, and the logger reads the id, version and both maps.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewImageDetailSwipe implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        return "1024";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies the builder's extras so the record keeps its own map, separate from the builder's.
     */
    private ReviewWriteReviewImageDetailSwipe(final Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        public ReviewWriteReviewImageDetailSwipe build() {
            return new ReviewWriteReviewImageDetailSwipe(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }
    }


    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        // Logged with logType click even though the eventName names a swipe, so queries that
        // filter on logType group it with clicks.
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "write_review_page");
        mandatoryParams.put("eventName", "swipe_review_image_detail_pager");

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
