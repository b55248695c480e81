/*
 * Produces the impression-log payload for a book author element on the sdp page. A Builder gathers
 * the ids, an optional visit key and a display area, and the private constructor copies them along
 * with the translator flag. getMandatory() writes them after fixed impression routing entries
 * under the event name book_author. It shares that event name with the click payload, and the two
 * are told apart by logCategory, logType and getId().
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBookAuthorImpression implements SchemaModel {

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

    @Nullable
    private Boolean hasTranslator;

    @NonNull
    private String displayArea;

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
     * Writes eleven entries, five fixed and six from fields, into the shared map. Repeated calls
     * replace values by key and add nothing new.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "impression");
        mandatoryMap.put("logType", "impression");
        mandatoryMap.put("pageName", "sdp");
        mandatoryMap.put("eventName", "book_author");

         mandatoryMap.put("productId", productId);

         mandatoryMap.put("itemId", itemId);

         mandatoryMap.put("vendorItemId", vendorItemId);

         mandatoryMap.put("sdpVisitKey", sdpVisitKey);

         mandatoryMap.put("hasTranslator", hasTranslator);

         // Written under the key displayArea, while the click payload spells this key diaplayArea.
         mandatoryMap.put("displayArea", displayArea);

        return mandatoryMap;
    }
    private SdpBookAuthorImpression(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.hasTranslator = builder.hasTranslator;
        this.displayArea = builder.displayArea;
        // Copies the extras present at build time. Later builder changes are not seen.
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "441";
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

        private Map<String, Object> extras = new HashMap<>();

        public SdpBookAuthorImpression build() {
            return new SdpBookAuthorImpression(this);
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
         * Required by annotation only. If never called, the entry is displayArea -> null.
         */
        public Builder setDisplayArea(@NonNull String displayArea) {
            this.displayArea = displayArea;
            return this;
        }

    }

}
