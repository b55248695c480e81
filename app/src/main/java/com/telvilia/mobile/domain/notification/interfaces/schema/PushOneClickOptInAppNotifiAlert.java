/*
 * Log event model carrying a domain, page name, push token and result, built through the nested
 * Builder and exposed through the SchemaModel methods. The Builder collects values with chained
 * setters, and build passes the builder to the private constructor, which copies each field and
 * the builder's extra map. getMandatory puts the copied values beside fixed category, log type and
 * event name entries, while getId and getVersion return constant strings.
 */
package com.telvilia.mobile.domain.notification.interfaces.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PushOneClickOptInAppNotifiAlert implements SchemaModel {
    /**
     * Reused across getMandatory calls: each call overwrites the same seven keys and returns this
     * very map, so a caller holding an earlier result sees later writes.
     */
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();

    private String domain;
    private String pageName;
    private String pushToken;
    private String result;

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "3243";
    }

    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", domain);
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", pageName);
        mandatoryFields.put("eventName", "push_one_click_opt_in_click");
        mandatoryFields.put("pushToken", pushToken);
        mandatoryFields.put("result", result);
        return mandatoryFields;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the builder's values once, so setters called on the builder after build leave this
     * instance unchanged.
     */
    private PushOneClickOptInAppNotifiAlert(Builder builder) {
        domain = builder.getDomain(builder);
        pageName = builder.getPageName(builder);
        pushToken = builder.getPushToken(builder);
        result = builder.getResult(builder);
        extraFields.putAll(builder.getExtraFields(builder));
    }

    public static final class Builder {

        private String domain;
        private String pageName;
        private String pushToken;
        private String result;
        private Map extraFields = new HashMap();

        /**
         * These accessors are static and take the builder explicitly; the constructor calls them
         * through the instance, passing that same builder.
         */
        static Map getExtraFields(Builder builder) {
            return builder.extraFields;
        }

        static String getDomain(Builder builder) {
            return builder.domain;
        }

        static String getPageName(Builder builder) {
            return builder.pageName;
        }

        static String getPushToken(Builder builder) {
            return builder.pushToken;
        }

        static String getResult(Builder builder) {
            return builder.result;
        }

        public PushOneClickOptInAppNotifiAlert build() {
            return new PushOneClickOptInAppNotifiAlert(this);
        }

        public PushOneClickOptInAppNotifiAlert.Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public PushOneClickOptInAppNotifiAlert.Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public PushOneClickOptInAppNotifiAlert.Builder setPushToken(String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public PushOneClickOptInAppNotifiAlert.Builder setResult(String result) {
            this.result = result;
            return this;
        }
    }
}
