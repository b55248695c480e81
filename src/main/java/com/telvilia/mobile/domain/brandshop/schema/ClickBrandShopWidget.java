/*
 * A click-event log model for a brand shop widget, built through its Builder and read by the
 * logger through the SchemaModel methods. The builder collects the event fields, and build copies
 * them into a new instance. getMandatory merges fixed values for domain, log category, log type,
 * page name and event name with those fields. getExtra returns the copied extras map.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ClickBrandShopWidget implements SchemaModel {

    private String control;
    private String brandName;
    private String grp;
    private String subgrp;
    private String productId;
    private String searchId;

    /**
     * This map is reused across calls. getMandatory overwrites the same keys each time and returns
     * the map itself, so every caller shares and can modify one instance.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    private ClickBrandShopWidget(Builder builder) {
        this.control = builder.control;
        this.brandName = builder.brandName;
        this.grp = builder.grp;
        this.subgrp = builder.subgrp;
        this.productId = builder.productId;
        this.searchId = builder.searchId;

        // The extras are copied, so later changes to the builder's map do not reach this instance.
        this.extraParams.putAll(builder.extras);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        // These constant entries describe the event and are written again on every call.
        mandatoryParams.put("domain", "brand_shop");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "brand_shop");
        mandatoryParams.put("eventName", "/click_brand_shop_widget");

        // Fields left unset on the builder go in as null values, which HashMap accepts.
        mandatoryParams.put("control", control);
        mandatoryParams.put("brandName", brandName);
        mandatoryParams.put("grp", grp);
        mandatoryParams.put("subgrp", subgrp);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("searchId", searchId);

        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        // The schema id and version are fixed strings, the same for every instance.
        return "1463";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Each setter returns the builder, so calls can be chained. build can be called more than
     * once, and each call creates a new instance from the current values.
     */
    public static final class Builder {
        private String control;
        private String brandName;
        private String grp;
        private String subgrp;
        private String productId;
        private String searchId;

        private Map<String, Object> extras = new HashMap<>();

        public Builder setControl(String control) {
            this.control = control;
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setGrp(String grp) {
            this.grp = grp;
            return this;
        }

        public Builder setSubgrp(String subgrp) {
            this.subgrp = subgrp;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public ClickBrandShopWidget build() {
            return new ClickBrandShopWidget(this);
        }
    }
}
