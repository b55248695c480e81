/*
 * Describes a page view record for the sns_category page, whose only variable field is a Long
 * category id. getMandatory merges that id with four constant keys, and getId and getVersion
 * return fixed strings.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SnsCategoryPageView implements SchemaModel {

    private Long categoryId;

    private Map mandatory;
    private Map extra;

    @SuppressWarnings("unchecked")
    public static final class Builder {

    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "sns");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "sns_category");

        // The boxed Long is put as a number rather than a string.
        mandatory.put("categoryId", categoryId);

        return mandatory;
    }


    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "463";
    }

    @Override
    public String getVersion() {
        return "1";
    }

}
