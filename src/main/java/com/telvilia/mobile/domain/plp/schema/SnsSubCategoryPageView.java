/*
 * Declares the SNS sub-category page view record, schema 464, version 1. Its getMandatory() writes
 * four constant keys plus a title string and a numeric display category id. The id is a boxed
 * Long, so it goes into the map as a number rather than text.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 464, schemaVersion: 1
public final class SnsSubCategoryPageView implements SchemaModel {
    /**
     * 제목
     */
    @NonNull
    private String title;
    /**
     * 전시카테고리ID
     */
    @NonNull
    private Long categoryId;

    @Override
    public String getId() {
        return "464";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // 필수 파라미터
        mandatoryParams.put("domain", "sns");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "sns_sub_category");

        // 제목
        mandatoryParams.put("title", title);
        // 전시카테고리ID
        mandatoryParams.put("categoryId", categoryId);
        // The result is the mandatoryParams field itself, holding six keys. Each call writes them
        // again into the same object.
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
