/*
 * Models the travel click log record for tlp_click_element. The Builder accepts page name,
 * feature, area, query, channel, view type, q2cId and product type plus extras, and build() copies
 * all of them into a new instance. getMandatory maps these beside fixed event and click tags into
 * one map reused on every call, with query written under the short key q.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TlpClickElement implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String feature;
    private String area;
    private String query;
    private String channel;
    private String viewType;
    private String q2cId;
    private String productType;

    private TlpClickElement(final Builder builder) {
        pageName = builder.pageName;
        feature = builder.feature;
        area = builder.area;
        query = builder.query;
        channel = builder.channel;
        viewType = builder.viewType;
        q2cId = builder.q2cId;
        productType = builder.productType;
        // Copies the builder's extras once, so the builder can keep collecting and build again
        // without touching this object.
        extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1244";
    }

    @Override
    public Map getMandatory() {
        // Every call puts all twelve keys again into the same map instance. The returned map
        // therefore shows the fields as built, even if a caller changed those entries in between.
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "tlp_click_element");
        mandatory.put("feature", feature);
        mandatory.put("area", area);
        // Written under the key q rather than the field name, so setQuery("beach") yields q=beach.
        // The logged key comes from this literal, not from the field.
        mandatory.put("q", query);
        mandatory.put("channel", channel);
        mandatory.put("viewType", viewType);
        mandatory.put("q2cId", q2cId);
        mandatory.put("productType", productType);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String pageName;
        private String feature;
        private String area;
        private String query;
        private String channel;
        private String viewType;
        private String q2cId;
        private String productType;
        private Map extra = new HashMap();

        public TlpClickElement build() {
            return new TlpClickElement(this);
        }

        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public Builder setArea(String area) {
            this.area = area;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setFeature(String feature) {
            this.feature = feature;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setQ2cId(String q2cId) {
            this.q2cId = q2cId;
            return this;
        }

        public Builder setViewType(String viewType) {
            this.viewType = viewType;
            return this;
        }
    }

}
