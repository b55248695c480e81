/*
 * Builds one travel click log record for a keyword-input element. A Builder collects seven string
 * fields plus free-form extras, and build() passes the Builder to the private constructor, which
 * copies them. getMandatory then merges the fields with fixed tags (travel domain, event, click
 * and the event name) into a single map. Extras are kept in a separate map, and no field changes
 * after construction.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpKeywordInputClickElement implements SchemaModel {

    /**
     * Empty until getMandatory first runs. The same instance is refilled and returned on every
     * call.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String channel;
    private String linkCode;
    private String area;
    private String feature;
    private String productType;
    private String keyword;

    private TgpKeywordInputClickElement(final Builder builder) {
        pageName = builder.pageName;
        channel = builder.channel;
        linkCode = builder.linkCode;
        area = builder.area;
        feature = builder.feature;
        productType = builder.productType;
        keyword = builder.keyword;
        // putAll copies the builder's entries, so putExtra calls made on the builder after build()
        // do not reach this object. The values themselves are shared, not cloned.
        extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        // Returns the internal map rather than a copy, so entries a caller adds or removes here
        // change this object's extras.
        return extra;
    }

    @Override
    public String getId() {
        return "2244";
    }

    @Override
    public Map getMandatory() {
        // Each call rewrites all eleven keys. If a caller alters a returned entry, such as
        // pageName, the next call restores it, while keys the caller added stay. Unset builder
        // fields appear as present keys with null values, since HashMap accepts nulls.
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "tgp_keyword_input_click_element");
        mandatory.put("channel", channel);
        mandatory.put("linkCode", linkCode);
        mandatory.put("area", area);
        mandatory.put("feature", feature);
        mandatory.put("productType", productType);
        mandatory.put("keyword", keyword);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String pageName;
        private String channel;
        private String linkCode;
        private String area;
        private String feature;
        private String productType;
        private String keyword;
        private Map extra = new HashMap();

        public TgpKeywordInputClickElement build() {
            return new TgpKeywordInputClickElement(this);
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

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder setLinkCode(String linkCode) {
            this.linkCode = linkCode;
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
    }

}
