/*
 * Describes one analytics click event from the system sharing screen, carrying the chosen service
 * name, the shared link, and an optional link option, landing type and share source. Values go in
 * through the Builder and build copies them into the event. getMandatory merges them with fixed
 * domain, page and event labels under a fixed id and version.
 */
package com.telvilia.mobile.commonui.share.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MobileSystemSharingClick implements SchemaModel {
    /**
     * Refilled and returned by each getMandatory call, so the same map object is shared between
     * calls.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    private String serviceName;
    private String sharedLink;
    private String linkOption;
    private String landingType;
    private String shareSource;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "3665";
    }

    @Override
    public Map getMandatory() {
        // All ten keys are put on every call, and a builder field that was never set is stored as
        // a null value, so consumers see the key with null rather than a missing key.
        // AbstractSharer.logShare sets the last three only when its bundle has them.
        this.mandatoryParams.put("domain", "sharing");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "system_sharing");
        this.mandatoryParams.put("eventName", "application_click");
        this.mandatoryParams.put("serviceName", this.serviceName);
        this.mandatoryParams.put("sharedLink", this.sharedLink);
        this.mandatoryParams.put("linkOption", this.linkOption);
        this.mandatoryParams.put("landingType", this.landingType);
        this.mandatoryParams.put("shareSource", this.shareSource);

        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * Copies each builder field and the builder's extras at build time, so the event holds the
     * values as they were when build ran.
     */
    private MobileSystemSharingClick(Builder builder) {
        this.serviceName = builder.serviceName;
        this.sharedLink = builder.sharedLink;
        this.linkOption = builder.linkOption;
        this.landingType = builder.landingType;
        this.shareSource = builder.shareSource;
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters may be called in any order and return this builder for chaining; unset fields stay
     * null.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private String linkOption;
        private String landingType;
        private String sharedLink;
        private String shareSource;
        private String serviceName;

        public Builder landingType(String landingType) {
            this.landingType = landingType;
            return this;
        }

        public Builder linkOption(String linkOption) {
            this.linkOption = linkOption;
            return this;
        }

        public Builder serviceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder shareSource(String shareSource) {
            this.shareSource = shareSource;
            return this;
        }

        public Builder sharedLink(String sharedLink) {
            this.sharedLink = sharedLink;
            return this;
        }

        public MobileSystemSharingClick build() {
            return new MobileSystemSharingClick(this);
        }
    }
}
