/*
 * Describes the login page view event for the logger. A builder carries the source and extras, and
 * build() copies them with the event name into a new instance. getMandatory() writes fixed view
 * and page values, plus the event name and source, into a map held by the object.
 */
package com.telvilia.mobile.domain.member.login.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberLoginView implements SchemaModel {

    @Nullable
    private String eventName;

    @Nullable
    private String source;

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1640";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "member");
        // Unlike the click schemas, the category here is view and the type is page.
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "login");
        mandatoryParams.put("eventName", eventName);
        // Both entries may hold null, which HashMap stores as a value, so the keys are present
        // either way.
        mandatoryParams.put("source", source);
        return mandatoryParams;
    }

    private MemberLoginView(Builder builder) {
        this.eventName = builder.eventName;
        this.source = builder.source;
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String eventName;

        private String source;

        public MemberLoginView build() {
            return new MemberLoginView(this);
        }

        /**
         * Accepts null, matching the nullable field it ends up in, and returns the builder for
         * chaining.
         */
        public Builder setSource(@Nullable String source) {
            this.source = source;
            return this;
        }
    }
}
