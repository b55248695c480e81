/*
 * Describes the login-button click on the login page for the logger. Extras gathered with
 * Builder.putExtra() are copied into the instance by build(). getMandatory() fills five fixed
 * values, including the constant event name, into a map kept on the object.
 */
package com.telvilia.mobile.domain.member.login.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberLoginClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new MemberLoginClick.Builder();
    }

    @Override
    public String getId() {
        return "1645";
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
        mandatoryParams.put("domain", "member");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "login");
        mandatoryParams.put("eventName", "click_login");
        return mandatoryParams;
    }

    private MemberLoginClick(Builder builder) {
        // putAll copies the entries, so changing the builder after build() leaves this instance
        // untouched, and one builder can yield several independent events.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public MemberLoginClick build() {
            return new MemberLoginClick(this);
        }

        /**
         * A later call with the same key replaces the earlier value; returns this for chaining.
         */
        public Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
