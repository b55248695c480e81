/*
 * Describes a back click on the scsrp page. It carries no page-specific values, so getMandatory()
 * writes only the fixed fields. A Builder exists just to pass the extra parameters, which build()
 * copies into the new event.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ScsrpBackClick implements SchemaModel {
    private static final String ID = "3702";
    private static final String VERSION = "1";
    private final Map<String, String> extraParams = new HashMap<>();
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    /**
     * Copies the builder's extras into this event's own map, so later changes to the builder's map
     * do not reach the event.
     */
    private ScsrpBackClick(Builder builder) {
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
     * Five constant entries are rewritten on every call, and the same internal map is returned
     * each time.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "scsrp");
        mandatoryParams.put("eventName", "scsrp_back_click");
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * The builder offers no setters, only build() and the package-private extras accessor.
     */
    public static final class Builder {
        private Map<String, String> extraParams = new HashMap<>();

        public ScsrpBackClick build() {
            return new ScsrpBackClick(this);
        }

        static Map extraOf(Builder instance) {
            return instance.extraParams;
        }
    }
}
