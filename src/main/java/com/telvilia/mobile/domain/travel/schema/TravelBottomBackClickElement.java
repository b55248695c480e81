/*
 * Builds the "bottom_back_click_element" click record on the "bottom" page, with schema id "2247"
 * and version "1". Builder gathers four String values plus extras, and build() copies them into an
 * immutable instance. getMandatory reports these values under five constant keys.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelBottomBackClickElement implements SchemaModel {
    /**
     * Reused by each getMandatory call, which rewrites the same nine keys. Unset values appear as
     * null.
     */
    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private String currentPageName;

    /**
     * A String here, while the other travel records shown type linkCode as Long.
     */
    private String linkCode;

    private String productType;

    private String productId;


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2247";
    }

    /**
     * The returned map is the internal instance. A caller's extra keys persist, while the nine
     * fixed keys are refreshed from the fields.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "bottom");
        mandatoryParams.put("eventName", "bottom_back_click_element");
        mandatoryParams.put("currentPageName", currentPageName);
        mandatoryParams.put("linkCode", linkCode);
        mandatoryParams.put("productType", productType);
        mandatoryParams.put("productId", productId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies each field and the extras map's entries. Builder changes after build() stay out of
     * this instance.
     */
    private TravelBottomBackClickElement(Builder builder) {
        currentPageName = builder.currentPageName;
        linkCode = builder.linkCode;
        productType = builder.productType;
        productId = builder.productId;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Chainable builder with no validation. Setters take null and keep only the last value.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private String currentPageName;
        private String linkCode;
        private String productType;
        private String productId;

        public TravelBottomBackClickElement build() {
            return new TravelBottomBackClickElement(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setCurrentPageName(String currentPageName) {
            this.currentPageName = currentPageName;
            return this;
        }

        public Builder setLinkCode(String linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }
    }
}
