/*
 * Builds the log record for an impression of the brand shop widget ranking. A Builder collects
 * five string values, and its build method hands the builder to the private constructor, which
 * copies those values and the builder's extra map into the record. The logging side then reads the
 * record through the SchemaModel methods. getMandatory writes the fixed domain, category, type,
 * page and event values and the five builder values into one map, and returns that same map on
 * every call. The schema id and version are constant strings.
 */
package com.telvilia.mobile.domain.brandshop.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ImpressionBrandShopWidget implements SchemaModel {
    /**
     * Each getMandatory call refills this map instead of making a new one, so a caller that keeps
     * the returned map will see later writes to it.
     */
    private final Map mandatoryFields = new HashMap();
    /**
     * Filled once, in the constructor, from the builder's extras. getExtra returns this map
     * itself, not a copy.
     */
    private final Map extraFields = new HashMap();

    private String control;
    private String grp;
    private String brandName;
    private String searchId;
    private String subgrp;

    @Override
    public Map getExtra() {
        return this.extraFields;
    }

    @Override
    public String getId() {
        return "1462";
    }

    @Override
    public Map getMandatory() {
        // The keys are put again on every call, so new values overwrite old ones. A field left
        // unset on the builder is stored as a null value, which HashMap accepts.
        this.mandatoryFields.put("domain", "brand_shop");
        this.mandatoryFields.put("logCategory", "impression");
        this.mandatoryFields.put("logType", "impression");
        this.mandatoryFields.put("pageName", "brand_shop");
        this.mandatoryFields.put("eventName", "/impression_brand_shop_widget_ranking");
        this.mandatoryFields.put("control", this.control);
        this.mandatoryFields.put("grp", this.grp);
        this.mandatoryFields.put("brandName", this.brandName);
        this.mandatoryFields.put("searchId", this.searchId);
        this.mandatoryFields.put("subgrp", this.subgrp);
        return this.mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Reads the builder through its static accessors. The extras are copied with putAll, so later
     * changes to the builder's map do not reach this record.
     */
    private ImpressionBrandShopWidget(Builder builder) {
        this.control = Builder.getControl(builder);
        this.grp = Builder.getGrp(builder);
        this.brandName = Builder.getBrandName(builder);
        this.searchId = Builder.getSearchId(builder);
        this.subgrp = Builder.getSubgrp(builder);
        this.extraFields.putAll(Builder.getExtraFields(builder));
    }

    /**
     * Each setter returns the builder, so calls can be chained. A field that is never set stays
     * null. build can be called more than once, and each call makes a new record from the
     * builder's current values.
     */
    public static final class Builder
    {
        private String control;
        private String grp;
        private String brandName;
        private String searchId;
        private String subgrp;
        /**
         * The constructor of the enclosing record copies this map into the record's extras when
         * build is called.
         */
        private Map extraFields = new HashMap();

        /**
         * These static accessors take the builder as an argument and have package access, so the
         * enclosing class's constructor reads every private field the same way.
         */
        static Map getExtraFields(Builder builder)
        {
            return builder.extraFields;
        }

        static String getBrandName(Builder builder)
        {
            return builder.brandName;
        }

        static String getControl(Builder builder)
        {
            return builder.control;
        }

        static String getGrp(Builder builder)
        {
            return builder.grp;
        }

        static String getSearchId(Builder builder)
        {
            return builder.searchId;
        }

        static String getSubgrp(Builder builder)
        {
            return builder.subgrp;
        }

        public ImpressionBrandShopWidget build()
        {
            return new ImpressionBrandShopWidget(this);
        }

        public Builder setBrandName(String brandName)
        {
            this.brandName = brandName;
            return this;
        }

        public Builder setControl(String control)
        {
            this.control = control;
            return this;
        }

        public Builder setGrp(String grp)
        {
            this.grp = grp;
            return this;
        }

        public Builder setSearchId(String searchId)
        {
            this.searchId = searchId;
            return this;
        }

        public Builder setSubgrp(String subgrp)
        {
            this.subgrp = subgrp;
            return this;
        }
    }
}
