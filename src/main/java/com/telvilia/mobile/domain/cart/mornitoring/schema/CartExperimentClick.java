/*
 * Carries one source string for a cart experiment click. Builder collects it, build() copies it
 * and the builder's extra entries into a new model, and getMandatory combines it with fixed
 * domain, category, type, page and event values.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartExperimentClick implements SchemaModel {
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    /**
     * Null unless setSource received a value; it is still written under the source key.
     */
    private String source;

    private CartExperimentClick(final Builder builder) {
        this.source = Builder.getSource(builder);

        extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Map getExtra() {
        return this.extra;
    }

    @NonNull
    @Override
    public String getId() {
        return "2393";
    }

    /**
     * Writes six keys into the one map this model reuses, replacing the previous values on each
     * call.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "experiment_view");

        this.mandatory.put("source", this.source);

        return this.mandatory;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        @NonNull
        private Map extra;
        private String source;

        public Builder() {
            this.extra = new HashMap();
        }

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getSource(final Builder builder) {
            return builder.source;
        }

        public Builder setSource(final String source) {
            this.source = source;
            return this;
        }

        /**
         * Returns a new model on each call. CartLogKey builds one per log event from the SOURCE
         * extra.
         */
        public CartExperimentClick build() {
            return new CartExperimentClick(this);
        }
    }
}
