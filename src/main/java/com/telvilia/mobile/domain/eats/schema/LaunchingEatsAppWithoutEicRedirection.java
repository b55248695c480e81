/*
 * Records an impression log event: the Builder gathers a launching scheme and a Boolean flag, the
 * private constructor copies every builder field, and getMandatory() writes them, with the domain
 * and page-name fields and fixed category, type and event-name strings, into one map reused across
 * calls.
 */
package com.telvilia.mobile.domain.eats.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* Log setter method sample usage:
*
* <pre>{@code
* LaunchingEatsAppWithoutEicRedirection.Builder builder = LaunchingEatsAppWithoutEicRedirection.newBuilder();
* builder.setLaunchingScheme("launchingScheme");
* builder.setTriggeredEatsApp(true);
* LaunchingEatsAppWithoutEicRedirection launchingEatsAppWithoutEicRedirection = builder.build();
* }</pre>
*/
public final class LaunchingEatsAppWithoutEicRedirection implements SchemaModel {

    public static final class Builder {

        private String domain;

        private String pageName;

        private String launchingScheme;

        /**
         * A boxed Boolean, so it has three states: true, false, or null when setTriggeredEatsApp
         * is never called.
         */
        private Boolean triggeredEatsApp;

        private Map extraParams = new HashMap();

        /**
         * Launching scheme
         */
        public Builder setLaunchingScheme(String launchingScheme) {
            this.launchingScheme = launchingScheme;
            return this;
        }

        /**
         * Whether triggered EatsApp or not
         */
        public Builder setTriggeredEatsApp(Boolean triggeredEatsApp) {
            this.triggeredEatsApp = triggeredEatsApp;
            return this;
        }

        /**
         * Reads the builder's current state; values set afterwards only affect later build()
         * calls.
         */
        public LaunchingEatsAppWithoutEicRedirection build() {
            return new LaunchingEatsAppWithoutEicRedirection(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final Map mandatoryParams;

    private final Map extraParams;

    /**
     * Page domain
     */
    @NonNull
    private String domain;

    /**
     * Page name
     */
    @NonNull
    private String pageName;

    /**
     * Launching scheme
     */
    @NonNull
    private String launchingScheme;

    /**
     * Whether triggered EatsApp or not
     */
    @NonNull
    private Boolean triggeredEatsApp;

    /**
     * Copies each of the four builder fields and the extras, so the model keeps its values even if
     * the builder is changed later.
     */
    private LaunchingEatsAppWithoutEicRedirection(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.domain = builder.domain;
        this.pageName = builder.pageName;
        this.launchingScheme = builder.launchingScheme;
        this.triggeredEatsApp = builder.triggeredEatsApp;
        this.extraParams.putAll(builder.extraParams);
    }

    @NonNull
    @Override
    public Map getMandatory() {
        // Domain and page name come from instance fields, not literals, so their values are
        // whatever the builder held for them at build time.
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "launching_eats_app_without_eic_redirection");
        mandatoryParams.put("launchingScheme", launchingScheme);
        // The Boolean object is stored as is, so the map value is Boolean true, false or null, not
        // a string.
        mandatoryParams.put("triggeredEatsApp", triggeredEatsApp);
        return mandatoryParams;
    }

    @NonNull
    @Override
    public Map getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        return "13508";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }
}
