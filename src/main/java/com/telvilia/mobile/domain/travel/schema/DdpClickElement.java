/*
 * Holds one element click on the ddp page as a SchemaModel log record. Callers fill a nested
 * Builder with setters and putExtra, then call build(). The private constructor copies the three
 * captured strings and the extras into the new instance. getMandatory combines those strings with
 * fixed tags each time it is called.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class DdpClickElement implements SchemaModel {

    private final String id = "1411";
    private final String version = "1";

    /**
     * Empty until getMandatory runs; every call refills and returns this same map instance.
     */
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();

    private String feature;
    private String area;
    private String coupangSrl;

    /**
     * Values are copied at build time, so later builder changes do not reach this instance. putAll
     * gives it its own extras map, though the values inside are shared references with the
     * builder's.
     */
    private DdpClickElement(Builder builder) {
        feature = Builder.getFeature(builder);
        area = Builder.getArea(builder);
        coupangSrl = Builder.getCoupangSrl(builder);
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * Always ends with eight keys: five constants and three captured values, with unset ones
     * present as null entries. Because put overwrites, repeated calls add nothing new.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "travel");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "ddp");
        mandatoryFields.put("eventName", "ddp_click_element");
        mandatoryFields.put("feature", feature);
        mandatoryFields.put("area", area);
        mandatoryFields.put("coupangSrl", coupangSrl);
        return mandatoryFields;
    }

    /**
     * The stored map itself is returned, so edits by the caller persist.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    public static final class Builder {

        private String feature;
        private String area;
        private String coupangSrl;
        private Map extraFields = new HashMap();

        static String getFeature(Builder builder) {
            return builder.feature;
        }

        static String getArea(Builder builder) {
            return builder.area;
        }

        static String getCoupangSrl(Builder builder) {
            return builder.coupangSrl;
        }

        /**
         * The outer constructor reads this map; the builder keeps its own copy after build(), so
         * it can go on collecting extras for a later build.
         */
        static Map getExtraFields(Builder builder) {
            return builder.extraFields;
        }

        public Builder setFeature(String feature) {
            this.feature = feature;
            return this;
        }

        public Builder setArea(String area) {
            this.area = area;
            return this;
        }

        public Builder setCoupangSrl(String coupangSrl) {
            this.coupangSrl = coupangSrl;
            return this;
        }

        public DdpClickElement build() {
            return new DdpClickElement(this);
        }

        /**
         * A repeated key replaces the earlier value.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }
    }
}
