/*
 * Log schema for the campaign_push landing event, with id "358" and version "1". The mandatory map
 * holds fixed values for domain, category, type and event name. The extra map is copied from the
 * builder when build() runs.
 */
package com.telvilia.mobile.business.ecommerce.landing.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingPushLanding implements SchemaModel {

    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "358";
    }

    @Override
    public Map getMandatory() {
        // Writes the same four keys on every call, so repeated calls return the same map with the
        // same entries.
        mandatoryParams.put( "domain", "marketing" );
        mandatoryParams.put( "logCategory", "campaign");
        mandatoryParams.put( "logType", "landing");
        mandatoryParams.put( "eventName", "campaign_push");
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }


    private MarketingPushLanding(Builder builder) {
        // putAll copies the entries, so later changes to the builder's map do not reach an
        // instance that is already built.
        this.extraParams.putAll( Builder.getParams( builder ) );
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Map params = new HashMap();

        static Map getParams( Builder builder) {
            return builder.params;
        }

        public MarketingPushLanding build() {
            return new MarketingPushLanding(this);
        }
    }
}
