/*
 * Log event model holding a domain, page name, push token and result, assembled with the nested
 * Builder and exposed through SchemaModel. Its layout matches PushOneClickOptInAppNotifiAlert and
 * differs in the id string getId returns. The builder's chained setters fill its fields, build
 * hands the builder to the private constructor, which copies them, and getMandatory later adds the
 * fixed category, log type and event name beside those values.
 */
package com.telvilia.mobile.domain.notification.interfaces.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PushOneClickOptInResult implements SchemaModel {
    /**
     * Shared between calls: getMandatory writes into and returns this same map, so the results of
     * separate calls are one object.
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
        return "3240";
    }

    /**
     * Unset builder fields arrive here as null and are stored as null values under their keys; for
     * example, skipping setResult leaves result mapped to null.
     */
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

    private PushOneClickOptInResult(Builder builder) {
        domain = builder.getDomain(builder);
        pageName = builder.getPageName(builder);
        pushToken = builder.getPushToken(builder);
        result = builder.getResult(builder);
        // putAll copies the entries, so this event keeps its own extras map, separate from the
        // builder's.
        extraFields.putAll(builder.getExtraFields(builder));
    }

    public static final class Builder {

        private String domain;
        private String pageName;
        private String pushToken;
        private String result;
        private Map extraFields = new HashMap();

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

        public PushOneClickOptInResult build() {
            return new PushOneClickOptInResult(this);
        }

        public PushOneClickOptInResult.Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public PushOneClickOptInResult.Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public PushOneClickOptInResult.Builder setPushToken(String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public PushOneClickOptInResult.Builder setResult(String result) {
            this.result = result;
            return this;
        }
    }
}
