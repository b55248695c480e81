/*
 * Describes a click on the show-password control of the login page for the logger. The builder
 * collects optional extras, and build() passes them to the private constructor. getMandatory()
 * writes the fixed domain, category, type, page and event name into the instance's own map before
 * returning it.
 */
package com.telvilia.mobile.domain.member.login.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberLoginShowpasswordClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1641";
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
        // These puts run on each call, so the fixed keys overwrite any caller change to them,
        // while other keys added to the returned map persist.
        mandatoryParams.put("domain", "member");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "login");
        mandatoryParams.put("eventName", "click_login_showpassword");
        return mandatoryParams;
    }

    private MemberLoginShowpasswordClick(Builder builder) {
        // Entries are copied, so the instance keeps its extras even if the builder changes later.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public MemberLoginShowpasswordClick build() {
            return new MemberLoginShowpasswordClick(this);
        }

        /**
         * Returns the same builder so calls can be chained before build().
         */
        public MemberLoginShowpasswordClick.Builder putExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }
    }
}
