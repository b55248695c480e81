/*
 * Produces a click event log record for the event named /click_brand_shop_widget_all, carrying
 * control, brand name, grp, subgrp and search id values. The Builder collects the five strings,
 * and build() copies them into a new instance. getMandatory merges them with fixed domain,
 * category, type, page and event entries, and the record reports version 2.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ClickBrandShopWidgetAll implements SchemaModel {
    private String control;
    private String brandName;
    private String grp;
    private String subgrp;
    private String searchId;

    /**
     * Both maps start empty. This one is populated by getMandatory and returned as the field map
     * itself.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "1465";
    }

    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "brand_shop");
        // The event name begins with a slash, and the version reported below is 2, so a consumer
        // matching on either value must use it exactly.
        this.mandatory.put("eventName", "/click_brand_shop_widget_all");
        this.mandatory.put("control", this.control);
        this.mandatory.put("brandName", this.brandName);
        this.mandatory.put("grp", this.grp);
        this.mandatory.put("subgrp", this.subgrp);
        this.mandatory.put("searchId", this.searchId);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    private ClickBrandShopWidgetAll(Builder builder) {
        this.control = builder.control;
        this.brandName = builder.brandName;
        this.grp = builder.grp;
        this.subgrp = builder.subgrp;
        this.searchId = builder.searchId;
        // Copies whatever extras the builder's map holds at build time into this record's own map.
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private String control;
        private String brandName;
        private String grp;
        private String subgrp;
        private String searchId;

        private Map extra = new HashMap();

        /**
         * Each call builds a separate record from the builder's current values.
         */
        public ClickBrandShopWidgetAll build() {
            return new ClickBrandShopWidgetAll(this);
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setControl(String control) {
            this.control = control;
            return this;
        }

        public Builder setGrp(String grp) {
            this.grp = grp;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSubgrp(String subgrp) {
            this.subgrp = subgrp;
            return this;
        }
    }
}
