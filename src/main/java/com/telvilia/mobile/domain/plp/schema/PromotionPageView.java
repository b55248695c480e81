/*
 * Models a promotion page view record, schema 108, version 6. The Builder gathers a promotion id,
 * search id, trAid, entry path, campaign id and optional extra pairs. build() passes the Builder
 * to the private constructor, which copies these values. getMandatory() then joins the five
 * strings with four constant keys in one map that the instance keeps and refills on each call.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 108, schemaVersion: 6
public final class PromotionPageView implements SchemaModel {
    /**
     * 프로모션ID
     */
    @Nullable
    private String promotionId;
    /**
     * 검색어아이디
     */
    @Nullable
    private String searchId;
    /**
     * tr_aid
     */
    @Nullable
    private String trAid;
    /**
     * 유입경로
     */
    @Nullable
    private String referPath;
    /**
     * campaignId
     */
    @Nullable
    private String campaignId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "108";
    }

    @Override
    public String getVersion() {
        return "6";
    }


    /**
     * The same map object is returned by every getMandatory() call, with its nine keys overwritten
     * in place.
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
        mandatoryParams.put("domain", "promotion");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        // No eventName key is written here. The record is marked only by logCategory view, logType
        // page and the promotion page name.
        mandatoryParams.put("pageName", "promotion");

        // 프로모션ID
        mandatoryParams.put("promotionId", promotionId);
        // 검색어아이디
        mandatoryParams.put("searchId", searchId);
        // tr_aid
        mandatoryParams.put("trAid", trAid);
        // 유입경로
        mandatoryParams.put("referPath", referPath);
        // campaignId
        mandatoryParams.put("campaignId", campaignId);
        // Nine keys are written, four constant and five from fields. Any field left unset is
        // present with a null value.
        return mandatoryParams;
    }

    private PromotionPageView(Builder builder) {
        promotionId = builder.promotionId;
        searchId = builder.searchId;
        trAid = builder.trAid;
        referPath = builder.referPath;
        campaignId = builder.campaignId;
        // Takes a copy of the Builder's extra entries as they are at build time.
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Each build() creates an independent record from the Builder's current values, so the Builder
     * can be changed and built again.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String promotionId;
        private String searchId;
        private String trAid;
        private String referPath;
        private String campaignId;

        public PromotionPageView build() {
            return new PromotionPageView(this);
        }

        /**
         * Adding the same key twice keeps only the later value. These pairs come back through
         * getExtra().
         */
        public Builder addExtra(final String key, final Object value) {
            extraParams.put(key, value);
            return this;
        }

        /**
         * 캠페인ID
         */
        public Builder setCampaignId(@Nullable final String campaignId) {
            this.campaignId = campaignId;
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
         * 유입경로
         */
        public Builder setReferPath(@Nullable final String referPath) {
            // The entry path is written under the referPath key, not under the sourceType key used
            // by the list records.
            this.referPath = referPath;
            return this;
        }

        /**
         * tr_aid
         */
        public Builder setTrAid(@Nullable final String trAid) {
            this.trAid = trAid;
            return this;
        }

    }
}
