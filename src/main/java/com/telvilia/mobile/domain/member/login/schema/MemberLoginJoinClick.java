/*
 * Describes the join click on the login page, tagged with the referrer it came from.
 * Builder.setEventReferrer() and putExtra() fill the builder, and build() copies both into a new
 * instance. getMandatory() combines five fixed values with the referrer in a map owned by the
 * object.
 */
package com.telvilia.mobile.domain.member.login.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberLoginJoinClick implements SchemaModel {

    @NonNull
    private String eventReferrer;

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1646";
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
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "login");
        mandatoryParams.put("eventName", "click_login_click_join");
        // HashMap accepts a null value, so a missing referrer is stored under this key rather than
        // causing an exception.
        mandatoryParams.put("eventReferrer", eventReferrer);
        return mandatoryParams;
    }

    private MemberLoginJoinClick(Builder builder) {
        this.eventReferrer = builder.eventReferrer;
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String eventReferrer;

        public MemberLoginJoinClick build() {
            return new MemberLoginJoinClick(this);
        }

        public Builder setEventReferrer(@NonNull String eventReferrer) {
            this.eventReferrer = eventReferrer;
            return this;
        }

        /**
         * A later call with the same key replaces the earlier value.
         */
        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
