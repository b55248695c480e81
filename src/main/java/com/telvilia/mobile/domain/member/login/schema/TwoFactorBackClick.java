/*
 * Describes a back click on the two-factor PIN code page for the logger. build() copies the
 * builder's extras into a new instance. getMandatory() writes five fixed values into a map the
 * instance keeps and returns that map.
 */
package com.telvilia.mobile.domain.member.login.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public class TwoFactorBackClick implements SchemaModel {

    /**
     * Both maps live as long as the instance, and callers get these same objects back from
     * getMandatory() and getExtra().
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static TwoFactorBackClick.Builder newBuilder() {
        return new TwoFactorBackClick.Builder();
    }

    @Override
    public String getId() {
        return "2401";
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
        mandatoryParams.put("pageName", "tfa_pincode");
        mandatoryParams.put("eventName", "back_click");
        return mandatoryParams;
    }

    private TwoFactorBackClick(TwoFactorBackClick.Builder builder) {
        // Copies entries, so later builder changes do not reach this event.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public TwoFactorBackClick build() {
            // Each call yields a separate instance holding its own copy of the extras.
            return new TwoFactorBackClick(this);
        }

    }
}
