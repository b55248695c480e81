/*
 * Builds the system error log record for a failed cart API call, carrying the API name, error code
 * and optional message alongside fixed domain, category, type and event fields. A record is made
 * through builder(), the setters and build, and getMandatory writes the values into a reused map
 * on each call.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/*장바구니 api 에러 로그*/
public final class CartApiError implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    /*요청 API*/
    @NonNull private String api;
    /*에러코드*/
    @NonNull private Long errorCode;
    /*에러 메세지*/
    @Nullable private String errorMessage;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "cart");
        mandatoryFields.put("logCategory", "system");
        mandatoryFields.put("logType", "error");
        mandatoryFields.put("eventName", "cart_api_error");
        mandatoryFields.put("api", api);
        // errorCode is a boxed Long, so an int code must be widened to long before setErrorCode,
        // because Java does not box an int straight to Long.
        mandatoryFields.put("errorCode", errorCode);
        mandatoryFields.put("errorMessage", errorMessage);
        return mandatoryFields;
    }

    /**
     * build does not check that the setters were called, so any unset field arrives here as null.
     */
    private CartApiError(Builder builder) {
        this.api = builder.api;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
        this.extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "1167";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Builder fields start null, and each setter returns the builder so calls chain before build.
     */
    public static final class Builder {
        private String api;
        private Long errorCode;
        private String errorMessage;

        private Map<String, Object> extraFields = new HashMap<>();

        public CartApiError build() {
            return new CartApiError(this);
        }

        /*요청 API*/
        public Builder setApi(@NonNull String api) {
            this.api = api;
            return this;
        }
        /*에러코드*/
        public Builder setErrorCode(@NonNull Long errorCode) {
            this.errorCode = errorCode;
            return this;
        }
        /*에러 메세지*/
        public Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }
    }
}
