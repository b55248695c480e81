/*
 * Log schema model that reports five fixed keys plus its type, value and status fields in its
 * mandatory map, with a fixed id and version and an extra map that starts empty.
 */
package com.telvilia.mobile.payment.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RocketPayAppFeatureTraceInfo implements SchemaModel {
    private Map mandatory = new HashMap();
    private Map extra = new HashMap();
    private String type;
    private String value;
    private String status;

    @Override
    public String getId() {
        return "2360";
    }

    @Override
    public Map getMandatory() {
        // Writes into the same map on every call, so keys are overwritten rather than added and
        // the caller receives the object's own map; fields with no value go in as null, which
        // HashMap accepts.
        mandatory.put("domain","fintech");
        mandatory.put("logCategory","impression");
        mandatory.put("logType","impression");
        mandatory.put("pageName","rocketpay");
        mandatory.put("eventName","feature_info");

        mandatory.put("type",type);
        mandatory.put("value",value);
        mandatory.put("status",status);
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
    }
}
