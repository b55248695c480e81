/*
 * Describes one click event on the login page as a SchemaModel for the logger. Callers chain
 * newBuilder(), setEventName() and build(). The private constructor copies the builder's event
 * name and extra entries. getMandatory() later merges fixed domain, category, type and page values
 * with that name into a map held by the instance.
 */
package com.telvilia.mobile.domain.member.login.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberAccountInfoFindClick implements SchemaModel {

    @NonNull
    private String eventName;

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "3703";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Rewrites the same keys on every call, so repeated calls return one map instance with the
        // same fixed content. A null eventName is stored as a null value, which HashMap allows.
        mandatoryParams.put("domain", "member");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "login");
        mandatoryParams.put("eventName", eventName);
        return mandatoryParams;
    }

    private MemberAccountInfoFindClick(Builder builder) {
        this.eventName = builder.eventName;
        // putAll copies the entries, so later changes to the builder do not reach this instance.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String eventName;

        public MemberAccountInfoFindClick build() {
            return new MemberAccountInfoFindClick(this);
        }

        public Builder setEventName(@NonNull String eventName) {
            this.eventName = eventName;
            return this;
        }
    }
}
