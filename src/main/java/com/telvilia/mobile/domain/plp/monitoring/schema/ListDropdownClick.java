/*
 * Click-event schema with id 106, version 1, for a dropdown on the list page, carrying a category
 * id and free-form extras. The builder collects both, the private constructor copies them, and
 * getMandatory fills the fixed keys plus categoryId each time it is called.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDropdownClick implements SchemaModel {

    private final String id = "106";
    private final String version = "1";
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();
    private String categoryId;

    public static final class Builder {

        private String categoryId;
        private Map extraFields = new HashMap();

        public ListDropdownClick build() {
            return new ListDropdownClick(this);
        }

        public Builder putExtra(String key, Object obj) {
            extraFields.put(key, obj);
            return this;
        }

        public Builder setCategoryId(String str) {
            categoryId = str;
            return this;
        }
    }

    private ListDropdownClick(Builder builder) {
        this.categoryId = builder.categoryId;
        // Extras are copied into the instance's map, so later putExtra calls on the same builder
        // do not reach an object already built.
        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map getExtra() {
        return extraFields;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the instance's own map, refilled on every call.
     */
    public Map getMandatory() {
        mandatoryFields.put("domain", "list");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "list");
        mandatoryFields.put("eventName", "click_dropdown");
        mandatoryFields.put("eventGroup", "category");
        mandatoryFields.put("categoryId", categoryId);
        return mandatoryFields;
    }

    public String getVersion() {
        return version;
    }
}
