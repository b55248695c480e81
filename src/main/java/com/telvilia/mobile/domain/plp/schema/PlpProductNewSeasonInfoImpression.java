/*
 * Builds the impression record for new-season badges on a product list, schema 3647, version 1.
 * The Builder collects a search id, category id, link code, source type and the vendor item ids of
 * the badges shown. build() passes the Builder to the private constructor, which copies those
 * values into the new instance. getMandatory() merges them with six constant keys into one map
 * that is kept for the life of the instance.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 3647, schemaVersion: 1
public final class PlpProductNewSeasonInfoImpression implements SchemaModel {
    /**
     * 검색어 아이디
     */
    @NonNull
    private String searchId;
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
     * 소스 타입
     */
    @Nullable
    private String sourceType;
    /**
     * 노출된 new_season 뱃지 vendorItemId
     */
    @NonNull
    private String newSeasonVIds;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "3647";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    /**
     * One map per instance. getMandatory() overwrites the same keys in it on each call instead of
     * building a new map.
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
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "categories");
        mandatoryParams.put("eventName", "impression_plp_new_season_info");
        // domainType is sent in upper case next to the lower-case domain value. Both are constants
        // under separate keys.
        mandatoryParams.put("domainType", "PLP");

        // 검색어 아이디
        mandatoryParams.put("searchId", searchId);
        // 카테고리아이디
        mandatoryParams.put("categoryId", categoryId);
        // 링크코드
        mandatoryParams.put("linkCode", linkCode);
        // 소스 타입
        mandatoryParams.put("sourceType", sourceType);
        // 노출된 new_season 뱃지 vendorItemId
        mandatoryParams.put("newSeasonVIds", newSeasonVIds);
        // The map ends up with eleven keys, six constant and five from fields. Any field that was
        // never set is present with a null value.
        return mandatoryParams;
    }

    private PlpProductNewSeasonInfoImpression(Builder builder) {
        searchId = builder.searchId;
        categoryId = builder.categoryId;
        linkCode = builder.linkCode;
        sourceType = builder.sourceType;
        newSeasonVIds = builder.newSeasonVIds;
        // Snapshot of the Builder's extra pairs at build time. Changes made to the Builder
        // afterwards are not seen here.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

        private String searchId;
        private String categoryId;
        private String linkCode;
        private String sourceType;
        private String newSeasonVIds;

        public PlpProductNewSeasonInfoImpression build() {
            return new PlpProductNewSeasonInfoImpression(this);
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
         * 노출된 new_season 뱃지 vendorItemId
         */
        public Builder setNewSeasonVIds(@NonNull final String newSeasonVIds) {
            // One string holds the vendor item ids, so any joining of several ids happens before
            // this call. The value is stored unchanged.
            this.newSeasonVIds = newSeasonVIds;
            return this;
        }

        /**
         * 검색어아이디
         */
        public Builder setSearchId(@NonNull final String searchId) {
            // build() does not check @NonNull fields. If this setter is skipped, searchId reaches
            // the map as null.
            this.searchId = searchId;
            return this;
        }

        /**
         * 소스타입
         */
        public Builder setSourceType(@Nullable final String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

    }
}
