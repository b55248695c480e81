/*
 * Models a swipe-up on the home splash nudge as a click record for the SchemaModel logger. A
 * Builder carries displayType into a private constructor, and getMandatory returns fixed click
 * identifiers plus displayType in one map that is reused on every call.
 */
package com.telvilia.mobile.domain.home.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class HomeSplashNudgeSwipeUp implements SchemaModel {

    private final Map mandatoryFields;
    private final Map extraFields;
    /**
     * This is final, so it keeps the value captured at construction even if the builder is changed
     * afterwards.
     */
    private final String displayType;

    /**
     * The class is not final, but this constructor is private, so only
     * newBuilder()/Builder.build() inside this class can create instances.
     */
    private HomeSplashNudgeSwipeUp(final Builder builder) {
        super();
        mandatoryFields = new HashMap();
        extraFields = new HashMap();
        extraFields.putAll(builder.extraFields);
        displayType = builder.displayType;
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
        return "2595";
    }

    /**
     * Like the other click records, this uses logCategory "event" and logType "click", and it adds
     * displayType as the only variable entry. A null displayType is stored as a null value.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "home");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "home");
        mandatoryFields.put("eventName", "swipe_up_splash_nudge");
        mandatoryFields.put("displayType", displayType);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String displayType;
        private Map extraFields;

        public Builder() {
            super();
            extraFields = new HashMap();
        }

        public HomeSplashNudgeSwipeUp build() {
            return new HomeSplashNudgeSwipeUp(Builder.this);
        }

        /**
         * Returns the same builder so calls can be chained, for example
         * newBuilder().setDisplayType(x).build().
         */
        public Builder setDisplayType(final String val) {
            displayType = val;
            return Builder.this;
        }
    }
}
