/*
 * Describes one logging event, schema 3240 version 1, under SchemaModel. The Builder gathers
 * domain, pageName and the optional pushToken and result, and build() copies them into the
 * instance. getMandatory() combines those values with a fixed event category, a click type and the
 * event name in one reusable map. The extras map is copied from the Builder, which has no way to
 * add entries, so it is always empty.
 */
package com.telvilia.mobile.domain.notification.common.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   3240
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   push_one_click_opt_in_click
 */
public final class PushOneClickOptInResult implements SchemaModel {
    /**
     * getMandatory() refills and returns this same map on every call, so a caller that keeps the
     * map sees it change if the method is called again.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String domain;

    @NonNull
    private String pageName;

    /**
     * Optional parameter
     */
    @Nullable
    private String pushToken;

    /**
     * Optional parameter
     */
    @Nullable
    private String result;

    public static Builder builder() {
        return new Builder();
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
        // Null fields are still put as keys. Nothing enforces the @NonNull annotations on domain
        // and pageName at build time.
        mandatoryParams.put("domain", this.domain);
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", this.pageName);
        // This is the same event name as in PushOneClickOptInAppNotifiAlert; getId() below is the
        // only value that differs between the two classes.
        mandatoryParams.put("eventName", "push_one_click_opt_in_click");
        mandatoryParams.put("pushToken", this.pushToken);
        mandatoryParams.put("result", this.result);

        return mandatoryParams;
    }

    private PushOneClickOptInResult(final Builder builder) {
        this.domain = builder.domain;
        this.pageName = builder.pageName;
        this.pushToken = builder.pushToken;
        this.result = builder.result;
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "3240";
    }

    /**
     * The setters chain. Any setter that is left uncalled leaves its field null in the built
     * instance.
     */
    public static final class Builder {
        private String domain;
        private String pageName;
        private String pushToken;
        private String result;
        private Map<String,Object> extraParams = new HashMap<>();

        public PushOneClickOptInResult build() {
            return new PushOneClickOptInResult(this);
        }

        public Builder setDomain(@NonNull final String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setPageName(@NonNull final String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setPushToken(@Nullable final String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public Builder setResult(@Nullable final String result) {
            this.result = result;
            return this;
        }
    }
}
