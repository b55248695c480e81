/*
 * Describes a click on the hide-password control of the login page. Builder.putExtra() gathers
 * extra entries, and build() hands them to the private constructor. getMandatory() writes five
 * fixed values into a map owned by the instance and returns that same map.
 */
package com.telvilia.mobile.domain.member.login.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberLoginHidepasswordClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1642";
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
        // The returned map is live: entries a caller adds stay on this instance and reappear on
        // later calls, while the five fixed keys are reset each time.
        mandatoryParams.put("domain", "member");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "login");
        mandatoryParams.put("eventName", "click_login_hidepassword");
        return mandatoryParams;
    }

    private MemberLoginHidepasswordClick(Builder builder) {
        // Copies the builder's entries rather than sharing its map.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public MemberLoginHidepasswordClick build() {
            return new MemberLoginHidepasswordClick(this);
        }

        /**
         * Same key replaces the earlier value; returns the builder so calls can chain.
         */
        public MemberLoginHidepasswordClick.Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
