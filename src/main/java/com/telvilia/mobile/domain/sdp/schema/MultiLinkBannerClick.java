/*
 * Describes a click on a multi-link banner and produces its log maps. Unlike the page-specific
 * records, domain and pageName come from the caller, so the same type can be logged from different
 * pages. A Builder collects values, build() copies all fifteen fields into a new instance, and
 * getMandatory() writes them beside three fixed keys. The Builder has setters for only six fields,
 * so the other nine are null in every built instance.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MultiLinkBannerClick implements SchemaModel {
    /**
     * Supplied by the caller through setDomain rather than being fixed, and written under "domain"
     * unchanged.
     */
    @NonNull
    private String domain;

    @NonNull
    private String pageName;

    @NonNull
    private String bannerId;

    @NonNull
    private String trAid;

    /**
     * No Builder setter assigns componentId or any of the other fields up to targetUrl, nor
     * targetPromotionId, so every built instance holds null for them.
     */
    @Nullable
    private String componentId;

    @Nullable
    private String campaignId;

    @Nullable
    private String promotionId;

    @Nullable
    private String segmentId;

    @Nullable
    private String searchId;

    @Nullable
    private String creativeId;

    @Nullable
    private String imageId;

    @Nullable
    private String targetUrl;

    /**
     * Required alongside trAid; both are passed through as strings without format checks.
     */
    @NonNull
    private String trCid;

    @Nullable
    private String targetPromotionId;

    @Nullable
    private String sourceType;

    /**
     * Holds eighteen keys after getMandatory(), overwritten in place each call; null-valued keys
     * are still present.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Written from the field rather than a literal; if setDomain was never called, the
        // "domain" key is present with a null value.
        mandatoryParams.put("domain", this.domain);
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", this.pageName);
        // Only logCategory, logType and eventName are literals; every other key depends on what
        // the caller supplied.
        mandatoryParams.put("eventName", "click_multi_link_banner");
        mandatoryParams.put("bannerId", this.bannerId);
        mandatoryParams.put("trAid", this.trAid);
        mandatoryParams.put("componentId", this.componentId);
        mandatoryParams.put("campaignId", this.campaignId);
        mandatoryParams.put("promotionId", this.promotionId);
        mandatoryParams.put("segmentId", this.segmentId);
        mandatoryParams.put("searchId", this.searchId);
        mandatoryParams.put("creativeId", this.creativeId);
        mandatoryParams.put("imageId", this.imageId);
        mandatoryParams.put("targetUrl", this.targetUrl);
        mandatoryParams.put("trCid", this.trCid);
        mandatoryParams.put("targetPromotionId", this.targetPromotionId);
        mandatoryParams.put("sourceType", this.sourceType);
        return mandatoryParams;
    }

    private MultiLinkBannerClick(Builder builder) {
        this.domain = builder.domain;
        this.pageName = builder.pageName;
        this.bannerId = builder.bannerId;
        this.trAid = builder.trAid;
        this.componentId = builder.componentId;
        this.campaignId = builder.campaignId;
        this.promotionId = builder.promotionId;
        this.segmentId = builder.segmentId;
        this.searchId = builder.searchId;
        this.creativeId = builder.creativeId;
        this.imageId = builder.imageId;
        this.targetUrl = builder.targetUrl;
        this.trCid = builder.trCid;
        this.targetPromotionId = builder.targetPromotionId;
        this.sourceType = builder.sourceType;
        // Copies the builder's extras so the built instance owns its own map; getExtra() then
        // exposes that map directly.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Constant id string; it does not vary with domain or pageName, so every page logs this
        // click under the same id.
        return "2544";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Setters exist only for domain, pageName, bannerId, trAid, trCid and sourceType; each returns
     * this, so calls chain in any order before build().
     */
    public static final class Builder {
        private String domain;

        private String pageName;

        private String bannerId;

        private String trAid;

        private String componentId;

        private String campaignId;

        private String promotionId;

        private String segmentId;

        private String searchId;

        private String creativeId;

        private String imageId;

        private String targetUrl;

        private String trCid;

        private String targetPromotionId;

        private String sourceType;

        private Map<String, Object> extraParams = new HashMap<>();

        public MultiLinkBannerClick build() {
            return new MultiLinkBannerClick(this);
        }

        public Builder setDomain(@NonNull String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setPageName(@NonNull String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setBannerId(@NonNull String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public Builder setTrAid(@NonNull String trAid) {
            this.trAid = trAid;
            return this;
        }

        public Builder setTrCid(@NonNull String trCid) {
            this.trCid = trCid;
            return this;
        }

        public Builder setSourceType(@Nullable String sourceType) {
            this.sourceType = sourceType;
            return this;
        }
    }

}
