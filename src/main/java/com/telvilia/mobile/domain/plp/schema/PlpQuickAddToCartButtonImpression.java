/*
 * Builds the impression record for the quick add-to-cart button on the category list, schema 2938,
 * version 1. The Builder collects four optional strings: search id, promotion id, category id and
 * link code. build() passes the Builder to the private constructor, which copies them.
 * getMandatory() adds six constants, including domainType PLP, and returns everything in one
 * reused map.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 2938, schemaVersion: 1
public final class PlpQuickAddToCartButtonImpression implements SchemaModel {
    /**
     * 검색어ID
     */
    @Nullable
    private String searchId;
    /**
     * 프로모션ID
     */
    @Nullable
    private String promotionId;
    /**
     * 카테고리 아이디
     */
    @Nullable
    private String categoryId;
    /**
     * 링크코드
     */
    @Nullable
    private String linkCode;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2938";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    /**
     * Shared across calls. Each getMandatory() call overwrites the same ten keys in this map and
     * returns it.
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
        mandatoryParams.put("domain", "list");
        // The domain value list matches the ranking impression record rather than the plp value of
        // the other list records. The event name spells tocart as one word.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "categories");
        mandatoryParams.put("eventName", "impression_plp_quick_add_tocart");
        mandatoryParams.put("domainType", "PLP");

        // 검색어ID
        mandatoryParams.put("searchId", searchId);
        // 프로모션ID
        mandatoryParams.put("promotionId", promotionId);
        // 카테고리 아이디
        mandatoryParams.put("categoryId", categoryId);
        // 링크코드
        mandatoryParams.put("linkCode", linkCode);
        // Ten keys are written, and any field left unset appears with a null value.
        return mandatoryParams;
    }

    private PlpQuickAddToCartButtonImpression(Builder builder) {
        searchId = builder.searchId;
        promotionId = builder.promotionId;
        categoryId = builder.categoryId;
        linkCode = builder.linkCode;
        // Copies the Builder's extra entries at build time. Later changes to the Builder stay out
        // of this record.
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters can be called in any order and chained. build() reads the fields as they stand when
     * it is called.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String searchId;
        private String promotionId;
        private String categoryId;
        private String linkCode;

        public PlpQuickAddToCartButtonImpression build() {
            return new PlpQuickAddToCartButtonImpression(this);
        }

        /**
         * 카테고리 아이디
         */
        public Builder setCategoryId(@Nullable final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * 링크코드
         */
        public Builder setLinkCode(@Nullable final String linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        /**
         * 프로모션ID
         */
        public Builder setPromotionId(@Nullable final String promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        /**
         * 검색어ID
         */
        public Builder setSearchId(@Nullable final String searchId) {
            this.searchId = searchId;
            return this;
        }

    }
}
