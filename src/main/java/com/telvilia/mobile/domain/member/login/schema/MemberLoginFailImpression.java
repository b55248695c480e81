/*
 * Describes the impression shown when a login attempt fails. The builder carries a blocked value
 * and extras into the instance through the private constructor. getMandatory() adds the fixed
 * member, impression and login values, the login_fail event name, and the password-showing and
 * blocked fields to a map held by the object, so each call rewrites the same keys.
 */
package com.telvilia.mobile.domain.member.login.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberLoginFailImpression implements SchemaModel {

    @Nullable
    private String passwordShowing;

    /**
     * Stays 0 when setBlocked() is not called, since an int field defaults to 0. getMandatory()
     * puts it into the map as an autoboxed Integer.
     */
    private int isBlocked;

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1643";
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
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "login");
        mandatoryParams.put("eventName", "login_fail");
        mandatoryParams.put("passwordShowing", passwordShowing);
        mandatoryParams.put("isBlocked", isBlocked);
        return mandatoryParams;
    }

    private MemberLoginFailImpression(Builder builder) {
        this.passwordShowing = builder.passwordShowing;
        this.isBlocked = builder.isBlocked;
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String passwordShowing;

        private int isBlocked;

        public MemberLoginFailImpression build() {
            return new MemberLoginFailImpression(this);
        }

        /**
         * Any int is accepted as is, with no range check, and this returns the builder for
         * chaining.
         */
        public Builder setBlocked(int blocked) {
            isBlocked = blocked;
            return this;
        }
    }
}
