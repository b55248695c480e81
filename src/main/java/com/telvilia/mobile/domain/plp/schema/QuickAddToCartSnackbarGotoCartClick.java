/*
 * Builds the click record for the go-to-cart action in the quick add-to-cart snackbar, schema
 * 4087, version 1. The Builder collects a domain and page name, both marked @NonNull, and an
 * optional message type and category id. build() passes the Builder to the private constructor,
 * which copies these values. getMandatory() writes them with three constants into one reused map.
 * The impression record for the same snackbar is built in the same way.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 4087, schemaVersion: 1
public final class QuickAddToCartSnackbarGotoCartClick implements SchemaModel {
    /**
     * domain
     */
    @NonNull
    private String domain;
    /**
     * pageName
     */
    @NonNull
    private String pageName;
    /**
     * 스낵바 메시지 타입
     */
    @Nullable
    private String messageType;
    /**
     * 카테고리 아이디
     */
    @Nullable
    private String categoryId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4087";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    /**
     * Refilled by each getMandatory() call and returned as the same object each time.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // 필수 파라미터
        mandatoryParams.put("domain", domain);
        // domain and pageName are read from fields set through the Builder, so one record type can
        // carry different domain and page values. logCategory, logType and eventName stay
        // constant.
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_quick_atc_snackbar_goto_cart");

        // 스낵바 메시지 타입
        mandatoryParams.put("messageType", messageType);
        // 카테고리 아이디
        mandatoryParams.put("categoryId", categoryId);
        // Seven keys in total. A field left unset is stored with a null value.
        return mandatoryParams;
    }

    private QuickAddToCartSnackbarGotoCartClick(Builder builder) {
        domain = builder.domain;
        pageName = builder.pageName;
        messageType = builder.messageType;
        categoryId = builder.categoryId;
        // Copies the Builder's extra entries present when build() runs.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String domain;
        private String pageName;
        private String messageType;
        private String categoryId;

        public QuickAddToCartSnackbarGotoCartClick build() {
            return new QuickAddToCartSnackbarGotoCartClick(this);
        }

        /**
         * 카테고리 아이디
         */
        public Builder setCategoryId(@Nullable final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * domain
         */
        public Builder setDomain(@NonNull final String domain) {
            // Nothing enforces @NonNull at build time. If this setter is not called, the domain
            // key holds null.
            this.domain = domain;
            return this;
        }

        /**
         * 스낵바 메시지 타입
         */
        public Builder setMessageType(@Nullable final String messageType) {
            this.messageType = messageType;
            return this;
        }

        /**
         * pageName
         */
        public Builder setPageName(@NonNull final String pageName) {
            this.pageName = pageName;
            return this;
        }

    }
}
