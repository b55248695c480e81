/*
 * Records a ranking-section impression on the category list, schema 320, version 3. The caller
 * sets up to seven optional strings through the Builder's chained setters, in any order, then
 * calls build(). The private constructor copies the strings into the instance. getMandatory()
 * writes them, together with six constants, into the map it returns. Setters called after build()
 * do not affect a record that already exists.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 320, schemaVersion: 3
public final class PlpProductRankingImpression implements SchemaModel {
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
     * 카테고리아이디
     */
    @Nullable
    private String categoryId;
    /**
     * 링크코드
     */
    @Nullable
    private String linkCode;
    /**
     * campaignId
     */
    @Nullable
    private String campaignId;
    /**
     * PLP 진입경로
     */
    @Nullable
    private String sourceType;
    /**
     * 랭킹 탭 타이틀
     */
    @Nullable
    private String title;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "320";
    }

    @Override
    public String getVersion() {
        return "3";
    }


    /**
     * Reused across calls. getMandatory() puts the same thirteen keys into this map each time and
     * returns the same object.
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
        // The domain here is list, unlike the plp value used by the new-arrival, page view,
        // new-season and unit item records. The list context also travels in the domainType key.
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "categories");
        mandatoryParams.put("eventName", "impression_plp_ranking");
        mandatoryParams.put("domainType", "PLP");

        // 검색어ID
        mandatoryParams.put("searchId", searchId);
        // 프로모션ID
        mandatoryParams.put("promotionId", promotionId);
        // 카테고리아이디
        mandatoryParams.put("categoryId", categoryId);
        // 링크코드
        mandatoryParams.put("linkCode", linkCode);
        // campaignId
        mandatoryParams.put("campaignId", campaignId);
        // PLP 진입경로
        mandatoryParams.put("sourceType", sourceType);
        // 랭킹 탭 타이틀
        mandatoryParams.put("title", title);
        // Thirteen keys in total, six constant and seven from fields. Because HashMap accepts
        // null, unset fields are present with null values rather than missing.
        return mandatoryParams;
    }

    private PlpProductRankingImpression(Builder builder) {
        searchId = builder.searchId;
        promotionId = builder.promotionId;
        categoryId = builder.categoryId;
        linkCode = builder.linkCode;
        campaignId = builder.campaignId;
        sourceType = builder.sourceType;
        title = builder.title;
        // Copies the entries present at build time. The Builder's map and this one are separate
        // objects afterwards.
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Each build() reads the Builder's current fields. Calling build() twice without changes gives
     * two records with equal contents.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String searchId;
        private String promotionId;
        private String categoryId;
        private String linkCode;
        private String campaignId;
        private String sourceType;
        private String title;

        public PlpProductRankingImpression build() {
            return new PlpProductRankingImpression(this);
        }

        /**
         * 캠페인ID
         */
        public Builder setCampaignId(@Nullable final String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        /**
         * 카테고리아이디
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

        /**
         * PLP 진입경로
         */
        public Builder setSourceType(@Nullable final String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * 랭킹탭 타이틀
         */
        public Builder setTitle(@Nullable final String title) {
            // Title of the ranking tab, written under the title key. Null and empty strings pass
            // through as given.
            this.title = title;
            return this;
        }

    }
}
