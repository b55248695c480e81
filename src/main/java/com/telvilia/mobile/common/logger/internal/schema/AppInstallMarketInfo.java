/*
 * Describes a system log record carrying install market information as a single marketInfo string.
 * The Builder takes the string, build copies it in, and getMandatory returns it alongside fixed
 * domain and event labels.
 */
package com.telvilia.mobile.common.logger.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AppInstallMarketInfo implements SchemaModel {

    private String marketInfo;

    private final Map mandatoryFields = new HashMap();

    private final Map extraFields = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map getExtra() {
      return extraFields;
    }

    /**
     * getId and getVersion together identify the schema this record follows, and both are fixed
     * for the class.
     */
    public String getId() {
        return "5186";
    }

    public Map getMandatory() {
        mandatoryFields.put("domain","market");
        mandatoryFields.put("logCategory","system");
        mandatoryFields.put("logType","platform");
        mandatoryFields.put("eventName","app_install_market_info");

        // Stored as a null value when setMarketInfo was never called.
        mandatoryFields.put("marketInfo", marketInfo);
        return mandatoryFields;
    }

    public String getVersion() {
        return "1";
    }

    private AppInstallMarketInfo(Builder builder) {
        marketInfo = builder.marketInfo;
        extraFields.putAll(builder.extraFields);
    }

    public static final class Builder {
        private String marketInfo;

        private Map extraFields = new HashMap();

        public AppInstallMarketInfo build() {
            return new AppInstallMarketInfo(this);
        }

        public Builder setMarketInfo(String marketInfo) {
            this.marketInfo = marketInfo;
            return this;
        }
    }
}
