/*
 * Describes the logging schema for an impression of the search icon on the product list page.
 * getId and getVersion return fixed identifiers. getMandatory writes the fixed domain, category,
 * type, page and event name into the mandatory map before returning it, and getExtra returns the
 * extra map as held.
 */
package com.telvilia.mobile.domain.plp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ImpressionPlpSearchIcon implements SchemaModel {
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;

    public static final class Builder {
        private Map<String, Object> params = new HashMap<>();

    }

    @Override
    public String getId() {
        return "2680";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "plp");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "plp");
        mandatory.put("eventName", "impression_search_icon");
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }
}
