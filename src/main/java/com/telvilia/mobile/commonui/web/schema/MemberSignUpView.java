/*
 * Describes a sign-up page view logging event as a SchemaModel, with fixed mandatory fields, an
 * extra map copied from the builder, and a fixed id and version.
 */
package com.telvilia.mobile.commonui.web.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberSignUpView implements SchemaModel {
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    private MemberSignUpView(Builder builder) {
        extra.putAll(builder.extra);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Writes the four fixed keys into the same map on each call, so repeated calls give equal
     * contents; unlike the event schemas it carries pageName instead of eventName.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "member");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "sign_up");
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1647";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();

        public MemberSignUpView build() {
            return new MemberSignUpView(this);
        }
    }
}
