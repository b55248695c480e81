/*
 * Describes the sign-up complete page view for the logger. The builder holds only an extras map,
 * which build() copies into a new instance. getMandatory() writes four fixed values, with no event
 * name entry, into a map owned by the object and returns it.
 */
package com.telvilia.mobile.domain.member.login.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MemberSignUpCompleteView implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1648";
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
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "sign_up_complete");
        // The same map is returned each time, so caller additions persist on this instance.
        return mandatoryParams;
    }

    private MemberSignUpCompleteView(Builder builder) {
        // Entries are copied out of the builder's map, not shared with it.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public MemberSignUpCompleteView build() {
            return new MemberSignUpCompleteView(this);
        }
    }
}
