/*
 * Describes a travel click log record for a category link. The Builder sets category id, link code
 * and product type plus extras, and build() copies them into a new instance. getMandatory writes
 * the fixed domain, event and click tags, a constant page name and a constant event name alongside
 * the instance fields into one reused map.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TlpCategoryLinkClick implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String categoryId;
    private String linkCode;
    private String productType;
    private String eventCategory;
    private String eventLabel;

    private TlpCategoryLinkClick(final Builder builder) {
        categoryId = builder.categoryId;
        linkCode = builder.linkCode;
        productType = builder.productType;
        eventCategory = builder.eventCategory;
        eventLabel = builder.eventLabel;
        extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1979";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        // pageName is a literal here, so it is the same for every instance and has no builder
        // setter.
        mandatory.put("pageName", "tlp");
        mandatory.put("eventName", "click_category_link");
        mandatory.put("categoryId", categoryId);
        mandatory.put("linkCode", linkCode);
        mandatory.put("productType", productType);
        mandatory.put("eventCategory", eventCategory);
        mandatory.put("eventLabel", eventLabel);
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

        private String categoryId;
        private String linkCode;
        private String productType;
        private String eventCategory;
        private String eventLabel;
        /**
         * Shared by every build() call on this builder until it is copied; each built object takes
         * its own snapshot.
         */
        private Map extra = new HashMap();

        public TlpCategoryLinkClick build() {
            return new TlpCategoryLinkClick(this);
        }

        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        /**
         * Later calls replace earlier ones; the last value set before build() is the one copied
         * into the instance.
         */
        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setLinkCode(String linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }
    }

}
