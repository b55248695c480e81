/*
 * Log record for a cart API failure, in the system/error category, with the event name fixed to
 * cart_api_error. The builder collects the API name, a numeric error code and a message. The
 * private constructor copies these values and the builder's extra entries. getMandatory() writes
 * the constants and the three values into one reused map and returns that map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartApiError implements SchemaModel {

    /**
     * The same map instance is filled and returned on every getMandatory() call, so callers all
     * see one shared, mutable map.
     */
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

            private final String api;    private final Long errorCode;    private final String errorMessage;
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        // Constant schema identifier, paired with the version returned by getVersion().
        return "1167";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "cart");
        // No pageName entry is written here, unlike the click schemas, so the map holds seven
        // keys.
        mandatory.put("logCategory", "system");
        mandatory.put("logType", "error");
        mandatory.put("eventName", "cart_api_error");
        
                mandatory.put("api", api);
        
                // errorCode is a boxed Long, so an unset code is stored as a null value rather
                // than as zero.
                mandatory.put("errorCode", errorCode);
        
                mandatory.put("errorMessage", errorMessage);
        
                return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private CartApiError(Builder builder) {
                api = Builder.getApi(builder);
                errorCode = Builder.getErrorCode(builder);
                errorMessage = Builder.getErrorMessage(builder);
                
        // Copies the builder's extra entries, so later changes to the builder's map do not change
        // this record.
        extra.putAll(Builder.getExtra(builder));
    }

    /**
     * Mutable builder. Each build() call snapshots the current values, and unset fields stay null.
     */
    public static final class Builder {

                private String api;        private Long errorCode;        private String errorMessage;
        private Map extra = new HashMap<>();
        public CartApiError build() {
            return new CartApiError(this);
        }

        public Builder setApi(String api) {
            this.api = api;
            return this;
        }
                public Builder setErrorCode(Long errorCode) {
            this.errorCode = errorCode;
            return this;
        }
                public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }
        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getApi(Builder builder) {
            return builder.api;
        }

        static Long getErrorCode(Builder builder) {
            return builder.errorCode;
        }

        static String getErrorMessage(Builder builder) {
            return builder.errorMessage;
        }
    }
}
