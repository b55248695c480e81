/*
 * Page-view record for the write-review tutorial page, reported as schema version 2. build()
 * passes the builder to the private constructor, which copies the builder's extras, and
 * getMandatory supplies the fixed page-view keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewWriteReviewTutorialPageView implements SchemaModel {
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public String getId() {
        return "980";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private ReviewWriteReviewTutorialPageView(final Builder builder) {
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map extraParams = new HashMap();

        public ReviewWriteReviewTutorialPageView build() {
            return new ReviewWriteReviewTutorialPageView(this);
        }
    }


    @Override
    public Map getMandatory() {
        // A page view uses logCategory view and logType page and, unlike the click records, writes
        // no eventName key, leaving four entries.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "write_review_tutorial_page");

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getVersion() {
        return "2";
    }
}
