/*
 * Describes one logging event, schema 3243 version 1, under the logger's SchemaModel contract. A
 * Builder collects domain, pageName, pushToken and result, and build() copies them into an
 * immutable-field instance. getMandatory() then writes those values, together with a fixed
 * category, log type and event name, into a map. Extras start empty because the Builder offers no
 * method to add any.
 */
package com.telvilia.mobile.domain.notification.common.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   3243
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   push_one_click_opt_in_click
 */
public final class PushOneClickOptInAppNotifiAlert implements SchemaModel {
    /**
     * Reused across calls: getMandatory() overwrites the same keys on each call and returns this
     * map itself rather than a copy.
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
        // Values are put even when null. HashMap accepts null values, so unset fields show up as
        // keys mapped to null. build() does not check the @NonNull fields.
        mandatoryParams.put("domain", this.domain);
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", this.pageName);
        // PushOneClickOptInResult sends the same event name and the same mandatory keys; only the
        // id returned by getId() differs between the two, 3243 here and 3240 there.
        mandatoryParams.put("eventName", "push_one_click_opt_in_click");
        mandatoryParams.put("pushToken", this.pushToken);
        mandatoryParams.put("result", this.result);

        return mandatoryParams;
    }

    private PushOneClickOptInAppNotifiAlert(final Builder builder) {
        this.domain = builder.domain;
        this.pageName = builder.pageName;
        this.pushToken = builder.pushToken;
        this.result = builder.result;
        // The Builder's extra map is never filled, so this copies an empty map.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "3243";
    }

    /**
     * Each setter returns the builder for chaining. build() may be called at any point, including
     * with domain or pageName still unset.
     */
    public static final class Builder {
        private String domain;
        private String pageName;
        private String pushToken;
        private String result;
        private Map<String,Object> extraParams = new HashMap<>();

        public PushOneClickOptInAppNotifiAlert build() {
            return new PushOneClickOptInAppNotifiAlert(this);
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
