/*
 * Describes the impression shown after a successful login. build() passes the builder's
 * password-showing value and extras to the private constructor. getMandatory() adds five fixed
 * values plus that password-showing entry to a map owned by the instance, returning the same map
 * on every call.
 */
package com.telvilia.mobile.domain.member.login.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberLoginSuccessImpression implements SchemaModel {

    /**
     * Marked nullable; getMandatory() stores whatever value this field holds, null included, under
     * the passwordShowing key.
     */
    @Nullable
    private String passwordShowing;

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1644";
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
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "login");
        mandatoryParams.put("eventName", "login_success");
        mandatoryParams.put("passwordShowing", passwordShowing);
        return mandatoryParams;
    }

    private MemberLoginSuccessImpression(Builder builder) {
        this.passwordShowing = builder.passwordShowing;
        // Entries are copied, so the instance keeps its own extras independent of the builder.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        private String passwordShowing;

        public MemberLoginSuccessImpression build() {
            // Each call creates a separate instance with its own copy of the extras.
            return new MemberLoginSuccessImpression(this);
        }
    }
}
