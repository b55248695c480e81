/*
 * Builds a click log record whose pageName is fixed to "top" and whose event name is
 * top_back_click_element. The caller's page name goes under a separate currentPageName key,
 * alongside a link code, product type and product id. build() copies the Builder values and extras
 * into a new instance, and getMandatory writes them next to the fixed keys.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelTopBackClickElement implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    /**
     * Kept apart from pageName, which getMandatory always sets to "top", so the two keys can hold
     * different values.
     */
    private String currentPageName;
    private String linkCode;
    private String productType;
    private String productId;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2246";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "top");
        mandatory.put("eventName", "top_back_click_element");
        mandatory.put("currentPageName", currentPageName);
        mandatory.put("linkCode", linkCode);
        mandatory.put("productType", productType);
        // Product type and id are both Strings here and are logged as given, null included.
        mandatory.put("productId", productId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String currentPageName;
        private String linkCode;
        private String productType;
        private String productId;
        private Map extra = new HashMap();

        public Builder setCurrentPageName(String currentPageName) {
            this.currentPageName = currentPageName;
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

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 기본 포맷을 지원하지 않은 데이터에 대해서 자유 형식을 적용해야 하는 경우 사용
         */
        public Builder putExtra(String key, Object value) {
            // A repeated key overwrites the earlier value; the map is copied into the record at
            // build time, not shared with it.
            this.extra.put(key, value);
            return this;
        }

        public TravelTopBackClickElement build() {
            return new TravelTopBackClickElement(this);
        }
    }

    /**
     * Any of the four values left unset on the Builder arrives here as null and is logged as a
     * null entry.
     */
    private TravelTopBackClickElement(Builder builder) {
        this.currentPageName = builder.currentPageName;
        this.linkCode = builder.linkCode;
        this.productType = builder.productType;
        this.productId = builder.productId;
        extra.putAll(builder.extra);
    }
}
