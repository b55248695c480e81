/*
 * Describes one page-view log record for the review domain's own-review list page. getMandatory
 * writes four fixed entries (domain, log category, log type, page name) into a map and returns it,
 * getExtra returns a second map, and getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewMyReviewListPageView implements SchemaModel {
    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "947";
    }

    @Override
    public Map getMandatory() {
        // Map.put replaces the value for an existing key, so calling getMandatory several times
        // leaves the same four entries rather than adding duplicates.
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "view");
        this.mandatoryParams.put("logType", "page");
        this.mandatoryParams.put("pageName", "my_review_list_page");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
