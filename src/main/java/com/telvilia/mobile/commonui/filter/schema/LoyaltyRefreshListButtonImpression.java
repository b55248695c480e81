/*
 * Builds an impression log record for a loyalty refresh button. Callers set a page name through
 * the nested builder and call build. The record then reports the fixed id "1796" and version "1",
 * plus a mandatory map that pairs constant domain, category, type and event values with that page
 * name. At construction the extra map is filled from the builder's own map.
 */
package com.telvilia.mobile.commonui.filter.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class LoyaltyRefreshListButtonImpression implements SchemaModel {
    private String pageName;
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    public Map getExtra() {
        return extra;
    }

    public String getId() {
        return "1796";
    }

    /**
     * Refills the same map on every call, so repeated calls overwrite the same five keys instead
     * of adding entries. The page name is whatever the builder held, which may be null.
     */
    public Map getMandatory() {
        mandatory.put("domain", "loyalty");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "impression_refresh_button");
        return mandatory;
    }

    public String getVersion() {
        return "1";
    }

    private LoyaltyRefreshListButtonImpression(Builder builder){
        pageName = builder.pageName;
        extra.putAll(builder.extra);
    }

    public static Builder builder(){
        return new Builder();
    }

    public static final class Builder {
        private String pageName;
        private Map extra = new HashMap();

        public Builder setPageName(final String pageName) {
            this.pageName = pageName;
            return this;
        }

        public LoyaltyRefreshListButtonImpression build() {
            return new LoyaltyRefreshListButtonImpression(this);
        }

    }
}
