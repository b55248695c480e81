/*
 * Produces the click-log payload for a book author element on the sdp page. It carries the ids, an
 * optional visit key, a translator flag, a display area and a click area. The builder's fields are
 * copied by the private constructor, and getMandatory() writes them after fixed click routing
 * entries under the event name book_author. It shares that event name with the book author
 * impression, from which it differs in category, type, id and one key spelling.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBookAuthorClick implements SchemaModel {

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

    /**
     * A Boolean wrapper copied from the builder and logged as is, including null.
     */
    @NonNull
    private Boolean hasTranslator;

    @NonNull
    private String displayArea;

    @NonNull
    private String clickArea;

    private final Map<String, Object> mandatoryMap = new HashMap<>();
    private final Map<String, Object> extraMap = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraMap;
    }

    /**
     * Writes twelve entries: five fixed routing values and seven field values, all into the reused
     * map, which is returned live.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "event");
        mandatoryMap.put("logType", "click");
        mandatoryMap.put("pageName", "sdp");
        mandatoryMap.put("eventName", "book_author");

         mandatoryMap.put("productId", productId);

         mandatoryMap.put("itemId", itemId);

         mandatoryMap.put("vendorItemId", vendorItemId);

         mandatoryMap.put("sdpVisitKey", sdpVisitKey);

         mandatoryMap.put("hasTranslator", hasTranslator);

         // The key is spelled diaplayArea, unlike the displayArea key written by
         // SdpBookAuthorImpression. Readers of this map see this exact spelling.
         mandatoryMap.put("diaplayArea", displayArea);

         mandatoryMap.put("clickArea", clickArea);

        return mandatoryMap;
    }
    private SdpBookAuthorClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.hasTranslator = builder.hasTranslator;
        this.displayArea = builder.displayArea;
        this.clickArea = builder.clickArea;
        // The builder's extras are copied entry by entry, so the two maps stay independent
        // afterwards.
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "442";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private Boolean hasTranslator;

        private String displayArea;

        private String clickArea;

        private Map<String, Object> extras = new HashMap<>();

        /**
         * A new instance is built per call, so one builder can produce repeated clicks.
         */
        public SdpBookAuthorClick build() {
            return new SdpBookAuthorClick(this);
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        /**
         * Returns the builder for chaining. A null passed here is stored despite the annotation.
         */
        public Builder setDisplayArea(@NonNull String displayArea) {
            this.displayArea = displayArea;
            return this;
        }

    }

}
