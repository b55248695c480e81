/*
 * Builds a click-event payload whose only variable value is source. A Builder collects it, build
 * copies it into a final field, and getMandatory adds it to five constant descriptor keys each
 * time it is called.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartExperimentClick implements SchemaModel {
    @Nullable private final String source;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    /**
     * The constructor is private, so instances come only from a Builder obtained here.
     */
    public static Builder newBuilder() { return new Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Writes the same six keys on every call and returns the live internal map, so repeated calls
     * keep six entries, and a null source appears as a null value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "experiment_view");
        mandatory.put("source", this.source);
        return mandatory;
    }

    /**
     * Reads the builder once at construction. setSource called afterwards affects only later
     * builds.
     */
    private CartExperimentClick(final Builder builder){
        this.source = builder.source;
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "2393";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String source;
        private Map<String, Object> extra = new HashMap<>();

        @NonNull
        public CartExperimentClick build() {
            return new CartExperimentClick(this);
        }

        /**
         * Accepts null and returns the same builder so the call can be chained before build.
         */
        @NonNull
        public Builder setSource(@Nullable final String source) {
            this.source = source;
            return this;
        }
    }
}
