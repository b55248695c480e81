/*
 * Describes the scsrp page view. It writes only the fixed domain, category, type and page name,
 * with no eventName key and no page-specific values. A Builder passes the extra parameters, which
 * build() copies into the new instance.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ScsrpPageView implements SchemaModel {
    private static final String ID = "3696";
    private static final String VERSION = "1";
    private final Map<String, String> extraParams = new HashMap<>();
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private ScsrpPageView(Builder builder) {
        this.extraParams.putAll(Builder.extraOf(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Four constant keys are written; their value for pageName is the literal shown, not the scsrp
     * value used by the other scsrp events.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "sccrp_page_view");
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * Only extras flow through this builder; build() takes no other input.
     */
    public static final class Builder {
        private Map<String, String> extraParams = new HashMap<>();

        public ScsrpPageView build() {
            return new ScsrpPageView(this);
        }

        static Map extraOf(Builder instance) {
            return instance.extraParams;
        }
    }
}
