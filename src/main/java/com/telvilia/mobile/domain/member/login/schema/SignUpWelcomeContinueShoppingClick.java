/*
 * Describes the continue-shopping click on the sign-up complete page. build() copies the builder's
 * extras into a new instance. getMandatory() fills the instance's own map with five fixed values
 * and returns it, so each call rewrites the same keys.
 */
package com.telvilia.mobile.domain.member.login.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SignUpWelcomeContinueShoppingClick implements SchemaModel {

    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "1824";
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
        // The page name matches the sign-up complete view event, while the event name identifies
        // this particular click.
        mandatoryParams.put("pageName", "sign_up_complete");
        mandatoryParams.put("eventName", "click_sign_up_welcome_continue_shopping");
        return mandatoryParams;
    }

    private SignUpWelcomeContinueShoppingClick(Builder builder) {
        // Copies entries, so later builder changes do not reach this event.
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {

        private Map<String, Object> extraParams = new HashMap<>();

        public SignUpWelcomeContinueShoppingClick build() {
            return new SignUpWelcomeContinueShoppingClick(this);
        }

    }
}
