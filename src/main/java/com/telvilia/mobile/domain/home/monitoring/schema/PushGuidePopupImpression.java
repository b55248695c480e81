/*
 * Models an impression of the push-notification guide popup for the SchemaModel logger. The
 * Builder collects location, purpose and isInstall, build() copies them into a new instance, and
 * getMandatory returns them in one reused map along with fixed marketing identifiers.
 */
package com.telvilia.mobile.domain.home.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class PushGuidePopupImpression implements SchemaModel {

    private final Map mandatoryFields;
    private final Map extraFields;

    private String location;
    private String purpose;
    /**
     * isInstall is a String rather than a Boolean, so the map holds whatever text the caller set,
     * or null if it was never set.
     */
    private String isInstall;

    /**
     * Every instance gets new maps. The three values and the builder's extras are copied at this
     * point, so later changes to the builder do not reach this object.
     */
    private PushGuidePopupImpression(final Builder builder) {
        super();
        mandatoryFields = new HashMap();
        extraFields = new HashMap();
        location = builder.location;
        purpose = builder.purpose;
        isInstall = builder.isInstall;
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
        return "1936";
    }

    /**
     * Eight keys are written on every call into the same map, and that live instance is returned.
     * Three of the values come from the builder and may be null.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "marketing");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "push_guide");
        mandatoryFields.put("eventName", "impression_push_guide_popup");
        mandatoryFields.put("location", location);
        mandatoryFields.put("purpose", purpose);
        mandatoryFields.put("isInstall", isInstall);
        return mandatoryFields;
    }

    /**
     * This record reports version "3", while every other record here reports "1". Changing the set
     * of mandatory keys should be coordinated with this value.
     */
    @Override
    public String getVersion() {
        return "3";
    }

    public static final class Builder {
        private String location;
        private String purpose;
        private String isInstall;
        private Map extraFields;

        public Builder() {
            super();
            extraFields = new HashMap();
        }

        public PushGuidePopupImpression build() {
            return new PushGuidePopupImpression(Builder.this);
        }

        /**
         * The value is stored as given, with no check on its text. The last call made before
         * build() is the one that wins.
         */
        public Builder setIsInstall(final String val) {
            isInstall = val;
            return Builder.this;
        }

        public Builder setLocation(final String val) {
            location = val;
            return Builder.this;
        }

        public Builder setPurpose(final String val) {
            purpose = val;
            return Builder.this;
        }
    }
}
