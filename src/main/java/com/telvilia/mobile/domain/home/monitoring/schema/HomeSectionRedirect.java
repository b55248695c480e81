/*
 * Models a platform-level record for a home section redirect, sent through the SchemaModel logger.
 * The Builder holds sectionId, build() copies it into a new instance, and getMandatory returns
 * fixed keys plus sectionId in one reused map.
 */
package com.telvilia.mobile.domain.home.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class HomeSectionRedirect implements SchemaModel {

    private final Map mandatoryFields;
    private final Map extraFields;

    private String sectionId;

    /**
     * Each instance gets its own new maps. The builder's extras are copied with putAll, so the
     * instance and the builder never share a map object.
     */
    private HomeSectionRedirect(final Builder builder) {
        super();
        mandatoryFields = new HashMap();
        extraFields = new HashMap();
        sectionId = builder.sectionId;
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "3907";
    }

    /**
     * Unlike the other home records here, this one writes no pageName key. The map therefore holds
     * exactly five entries: domain, logCategory, logType, eventName and sectionId.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "home");
        // The category "system" and the type "platform" mark this as a non-user event, in contrast
        // to the "event"/"click" and "impression" values used elsewhere.
        mandatoryFields.put("logCategory", "system");
        mandatoryFields.put("logType", "platform");
        mandatoryFields.put("eventName", "home_section_redirect");
        mandatoryFields.put("sectionId", sectionId);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String sectionId;

        private Map extraFields;

        public Builder() {
            super();
            extraFields = new HashMap();
        }

        public HomeSectionRedirect build() {
            return new HomeSectionRedirect(Builder.this);
        }

        /**
         * A null or repeated call simply overwrites the value. Whatever is set last before build()
         * is the value that gets copied.
         */
        public Builder setSectionId(final String val) {
            sectionId = val;
            return Builder.this;
        }
    }
}
