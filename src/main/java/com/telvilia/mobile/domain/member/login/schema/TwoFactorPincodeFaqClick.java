/*
 * Describes a click event with the fixed event name daily_limit_FAQ on the member_login page.
 * build() copies the builder's extras into a new instance. getMandatory() writes five fixed values
 * into a map owned by the instance, returning the same map on each call.
 */
package com.telvilia.mobile.domain.member.login.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public class TwoFactorPincodeFaqClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static TwoFactorPincodeFaqClick.Builder newBuilder() {
        return new TwoFactorPincodeFaqClick.Builder();
    }

    @Override
    public String getId() {
        return "2403";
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
        // This page name differs from the tfa_pincode value used by the two-factor back-click
        // schema.
        mandatoryParams.put("pageName", "member_login");
        mandatoryParams.put("eventName", "daily_limit_FAQ");
        return mandatoryParams;
    }

    private TwoFactorPincodeFaqClick(TwoFactorPincodeFaqClick.Builder builder) {
        // Copies entries out of the builder's map, so the builder can be reused safely for another
        // event.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public TwoFactorPincodeFaqClick build() {
            // Each call yields a separate instance.
            return new TwoFactorPincodeFaqClick(this);
        }

    }
}
