/*
 * Declares the SNS category page view record, schema 463, version 1. Its getMandatory() writes
 * four constant keys and the display category id into mandatoryParams. The id is held as a boxed
 * Long, so it enters the map as a number, not a string.
 */
package com.telvilia.mobile.domain.plp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// schemaId: 463, schemaVersion: 1
public final class SnsCategoryPageView implements SchemaModel {
    /**
     * 전시카테고리ID
     */
    @NonNull
    private Long categoryId;

    @Override
    public String getId() {
        return "463";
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
        mandatoryParams.put("pageName", "sns_category");

        // 전시카테고리ID
        mandatoryParams.put("categoryId", categoryId);
        // Returns the mandatoryParams map itself, so repeated calls hand out the same object with
        // the five keys written again.
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
