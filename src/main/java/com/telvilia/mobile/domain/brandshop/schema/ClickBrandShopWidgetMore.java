/*
 * Produces a click event log record for the event named /click_brand_shop_widget_more, with
 * control, brand name, grp, subgrp and search id taken from the Builder. build() hands the builder
 * to the private constructor, which copies the five strings and the extras. getMandatory later
 * combines them with fixed entries, and the record reports version 2.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ClickBrandShopWidgetMore implements SchemaModel {
    private String control;
    private String brandName;
    private String grp;
    private String subgrp;
    private String searchId;

    private final Map mandatory = new HashMap();
    /**
     * Receives the builder's extras in the constructor and is returned directly by getExtra.
     */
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
        return "1464";
    }

    @Override
    public Map getMandatory() {
        // Ten keys are written on each call. The five builder values appear as null when their
        // setters were not called, so these keys are present after every call.
        this.mandatory.put("domain", "brand_shop");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "brand_shop");
        this.mandatory.put("eventName", "/click_brand_shop_widget_more");
        this.mandatory.put("control", this.control);
        this.mandatory.put("brandName", this.brandName);
        this.mandatory.put("grp", this.grp);
        this.mandatory.put("subgrp", this.subgrp);
        this.mandatory.put("searchId", this.searchId);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        // Returned as a string, like the id, rather than as a number.
        return "2";
    }

    /**
     * All five fields are string copies, so the builder can be changed or reused afterwards
     * without affecting this record.
     */
    private ClickBrandShopWidgetMore(Builder builder) {
        this.control = builder.control;
        this.brandName = builder.brandName;
        this.grp = builder.grp;
        this.subgrp = builder.subgrp;
        this.searchId = builder.searchId;
        this.extra.putAll(builder.extra);
    }

    public static final class Builder {
        private String control;
        private String brandName;
        private String grp;
        private String subgrp;
        private String searchId;

        private Map extra = new HashMap();

        public ClickBrandShopWidgetMore build() {
            return new ClickBrandShopWidgetMore(this);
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
