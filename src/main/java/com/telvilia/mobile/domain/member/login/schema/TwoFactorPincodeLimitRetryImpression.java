/*
 * Describes an impression event on the member_login page with the fixed event name
 * tfa_pincode_limit_retry_impression. build() copies the builder's extras into a new instance.
 * getMandatory() writes five fixed values into a map the instance keeps, returning that same map
 * each time.
 */
package com.telvilia.mobile.domain.member.login.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public class TwoFactorPincodeLimitRetryImpression implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2410";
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
        // Category and type are both impression, as in the login success and fail schemas.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "member_login");
        mandatoryParams.put("eventName", "tfa_pincode_limit_retry_impression");
        return mandatoryParams;
    }

    private TwoFactorPincodeLimitRetryImpression(TwoFactorPincodeLimitRetryImpression.Builder builder) {
        // Entries are copied, so the builder can be reused without affecting this instance.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public TwoFactorPincodeLimitRetryImpression build() {
            // Each call yields a separate instance with its own extras map.
            return new TwoFactorPincodeLimitRetryImpression(this);
        }

    }
}
