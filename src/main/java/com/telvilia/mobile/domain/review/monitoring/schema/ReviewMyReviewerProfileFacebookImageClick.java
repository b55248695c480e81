/*
 * Describes one click log record for the profile image on the reviewer page. getMandatory writes
 * five fixed entries (domain, log category, log type, page name, event name) into a map and
 * returns it, while getExtra returns a separate map, and getId and getVersion return fixed
 * strings.
 */
package com.telvilia.mobile.domain.review.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class ReviewMyReviewerProfileFacebookImageClick implements SchemaModel {
    private Map mandatoryParams;
    private Map extraParams;

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "932";
    }

    @Override
    public Map getMandatory() {
        // Because put replaces existing keys, repeated calls leave exactly these five entries.
        this.mandatoryParams.put("domain", "review");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "my_reviewer_page");
        this.mandatoryParams.put("eventName", "click_reviewer_profile_facebook_image");
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
