/*
 * Describes one logging event as a SchemaModel. Fixed mandatory fields mark it as a member-domain
 * impression on the member login page, and extra holds whatever the builder's params map carries.
 * getId and getVersion report constant schema values. Instances come from builder().build(), which
 * copies the builder's params into extra once, at construction.
 */
package com.telvilia.mobile.platform.member.schema.core;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public class TwoFactorPincodeLimitRetryImpression implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private TwoFactorPincodeLimitRetryImpression(Builder builder){
        extra.putAll(builder.params);
    }

    @Override
    public Map getMandatory() {
        // The keys are rewritten on every call instead of once in the constructor, so repeated
        // calls overwrite the same entries and return identical contents.
        mandatory.put("domain", "member");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "member_login");
        mandatory.put("eventName", "tfa_pincode_limit_retry_impression");
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2410";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Map params = new HashMap();

        public TwoFactorPincodeLimitRetryImpression build() {
            return new TwoFactorPincodeLimitRetryImpression(this);
        }
    }
}
