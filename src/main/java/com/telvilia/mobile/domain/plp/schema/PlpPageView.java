/*
 * Models the category page view log record, schema 54, version 6. The Builder gathers values
 * through chained setters and addExtra(). build() hands the Builder to the private constructor,
 * which takes a snapshot of its ten string fields and extra pairs at that moment. getMandatory()
 * combines four constant keys with those ten fields in one reused map. Unlike the click and
 * impression records, eventName here is read from a field rather than written as a constant.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 54, schemaVersion: 6
public final class PlpPageView implements SchemaModel {
    /**
     * 유입경로
     */
    @Nullable
    private String sourceType;

    /**
     * tr id
     */
    @Nullable
    private String trAid;

    /**
     * 타이틀
     */
    @Nullable
    private String title;

    /**
     * campaignId
     */
    @Nullable
    private String campaignId;

    /**
     * 진입 채널
     */
    @Nullable
    private String channel;

    /**
     * 진입 섹션
     */
    @Nullable
    private String sectionName;

    /**
     * 링크코드
     */
    @Nullable
    private String linkCode;

    /**
     * 카테고리아이디 (cateID)
     */
    @Nullable
    private String cateId;

    /**
     * 카테고리아이디
     */
    @Nullable
    private String categoryId;

    /**
     * 이벤트명
     */
    @Nullable
    private String eventName;

    /**
     * Kept for the life of the instance. Every getMandatory() call puts the same fourteen keys
     * into this one map again and returns it, so callers share the object.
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
        mandatoryParams.put("domain", "plp");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        // The ten field-backed keys follow. The two category values go out under separate keys:
        // cateID (capital ID, filled from the cateId field) and categoryId. Both therefore appear
        // side by side in the map.
        mandatoryParams.put("pageName", "categories");

        // 이벤트명
        mandatoryParams.put("eventName", eventName);
        // 유입경로
        mandatoryParams.put("sourceType", sourceType);
        // tr id
        mandatoryParams.put("trAid", trAid);
        // 타이틀
        mandatoryParams.put("title", title);
        // campaignId
        mandatoryParams.put("campaignId", campaignId);
        // 진입 채널
        mandatoryParams.put("channel", channel);
        // 진입 섹션
        mandatoryParams.put("sectionName", sectionName);
        // 링크코드
        mandatoryParams.put("linkCode", linkCode);
        // 카테고리아이디 (cateID)
        mandatoryParams.put("cateID", cateId);
        // 카테고리아이디
        mandatoryParams.put("categoryId", categoryId);
        // Fields left unset by the Builder are stored as null values, not omitted, because HashMap
        // allows null. All fourteen keys are present on every call.
        return mandatoryParams;
    }

    /**
     * Copies each Builder field once. None of these fields is reassigned afterwards, so later
     * changes to the Builder do not alter a record that is already built.
     */
    private PlpPageView(Builder builder) {
        eventName = builder.eventName;
        sourceType = builder.sourceType;
        trAid = builder.trAid;
        title = builder.title;
        campaignId = builder.campaignId;
        channel = builder.channel;
        sectionName = builder.sectionName;
        linkCode = builder.linkCode;
        cateId = builder.cateId;
        categoryId = builder.categoryId;
        // Copies the entries, not the map, so pairs added to the Builder after build() stay out of
        // this record.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "54";
    }

    @Override
    public String getVersion() {
        return "6";
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A Builder can be reused. Each build() creates a new record from the Builder's current
     * values, so two builds with no setter calls in between give equal contents.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String eventName;
        private String sourceType;
        private String trAid;
        private String title;
        private String campaignId;
        private String channel;
        private String sectionName;
        private String linkCode;
        private String cateId;
        private String categoryId;

        public PlpPageView build() {
            return new PlpPageView(this);
        }

        /**
         * A later put with the same key replaces the earlier value. These pairs are returned by
         * getExtra(), kept apart from the mandatory keys.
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
         * cateID
         */
        public Builder setCateId(@Nullable final String cateId) {
            // Feeds the cateID key, which is separate from the categoryId key filled by
            // setCategoryId.
            this.cateId = cateId;
            return this;
        }

        /**
         * 카테고리ID
         */
        public Builder setCategoryId(@Nullable final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * 채널
         */
        public Builder setChannel(@Nullable final String channel) {
            this.channel = channel;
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
         * 섹션이름
         */
        public Builder setSectionName(@Nullable final String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

    }
}
