/*
 * Describes an impression of a multi-link banner and turns it into log maps. It carries the same
 * fifteen fields as the click record, with the event name "impression_multi_link_banner" and
 * category and type both "impression". Domain and pageName are caller-supplied, so one type serves
 * several pages. The Builder exposes six setters; every other field stays null through build() and
 * is written as a null value by getMandatory().
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MultiLinkBannerImpression implements SchemaModel {
    @NonNull
    private String domain;

    @NonNull
    private String pageName;

    /**
     * Required by annotation only; build() copies it as is, so an unset banner id becomes a null
     * "bannerId" entry.
     */
    @NonNull
    private String bannerId;

    /**
     * No setter assigns this field or the five after it, nor targetPromotionId or imageId, so
     * these keys always map to null.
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

    @NonNull
    private String trAid;

    @NonNull
    private String trCid;

    @Nullable
    private String targetPromotionId;

    @Nullable
    private String sourceType;

    @Nullable
    private String imageId;

    /**
     * Reused on every getMandatory() call; HashMap keeps no insertion order, so the order of the
     * puts below does not affect iteration.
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
        mandatoryParams.put("domain", this.domain);
        // Impression records use "impression" for both logCategory and logType, whereas the
        // matching click uses "event" and "click".
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", this.pageName);
        mandatoryParams.put("eventName", "impression_multi_link_banner");
        mandatoryParams.put("bannerId", this.bannerId);
        mandatoryParams.put("componentId", this.componentId);
        mandatoryParams.put("campaignId", this.campaignId);
        mandatoryParams.put("promotionId", this.promotionId);
        mandatoryParams.put("segmentId", this.segmentId);
        mandatoryParams.put("searchId", this.searchId);
        mandatoryParams.put("creativeId", this.creativeId);
        mandatoryParams.put("trAid", this.trAid);
        // trAid and trCid are both annotated non-null and are the only tracking values the Builder
        // can set besides bannerId.
        mandatoryParams.put("trCid", this.trCid);
        mandatoryParams.put("targetPromotionId", this.targetPromotionId);
        mandatoryParams.put("sourceType", this.sourceType);
        mandatoryParams.put("imageId", this.imageId);
        return mandatoryParams;
    }

    private MultiLinkBannerImpression(Builder builder) {
        this.domain = builder.domain;
        this.pageName = builder.pageName;
        this.bannerId = builder.bannerId;
        this.componentId = builder.componentId;
        this.campaignId = builder.campaignId;
        this.promotionId = builder.promotionId;
        this.segmentId = builder.segmentId;
        this.searchId = builder.searchId;
        this.creativeId = builder.creativeId;
        this.trAid = builder.trAid;
        this.trCid = builder.trCid;
        this.targetPromotionId = builder.targetPromotionId;
        this.sourceType = builder.sourceType;
        this.imageId = builder.imageId;
        // Copying at construction keeps the built instance independent of later changes to the
        // builder's extras.
        this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "2543";
    }

    @Override
    public String getVersion() {
        // Version differs from the click record's, while the id is a separate constant; neither
        // depends on any field.
        return "2";
    }

    /**
     * Each setter overwrites one field and returns this; a builder reused for a second banner
     * keeps earlier values unless they are set again.
     */
    public static final class Builder {
        private String domain;

        private String pageName;

        private String bannerId;

        private String componentId;

        private String campaignId;

        private String promotionId;

        private String segmentId;

        private String searchId;

        private String creativeId;

        private String trAid;

        private String trCid;

        private String targetPromotionId;

        private String sourceType;

        private String imageId;

        private Map<String, Object> extraParams = new HashMap<>();

        public MultiLinkBannerImpression build() {
            return new MultiLinkBannerImpression(this);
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
