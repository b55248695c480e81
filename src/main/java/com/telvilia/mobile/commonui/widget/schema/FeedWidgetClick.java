/*
 * Describes one feed-widget click event as a SchemaModel for the logger. getMandatory copies the
 * event's fields into a parameter map under fixed key names, next to the constant pair logCategory
 * "event" and logType "click". getExtra hands back a separate map of further parameters as is.
 * getId and getVersion return constants naming the schema this payload follows.
 */
package com.telvilia.mobile.commonui.widget.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class FeedWidgetClick implements SchemaModel {

    public static final class Builder {

        private Map<String, Object> params = new HashMap<>();

    }

    /**
     * Written and returned by getMandatory; the same instance is reused, so repeated calls
     * overwrite the same keys instead of building a new map.
     */
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private String domain;
    @NonNull
    private String pageName;
    @NonNull
    private String eventName;
    @Nullable
    private String feedId;
    @Nullable
    private String tracking;
    @Nullable
    private String targetItem;
    @Nullable
    private Long rank;
    @Nullable
    private Boolean isSeeMore;
    @Nullable
    private String trAid;
    @Nullable
    private String sourceType;
    @Nullable
    private String abtests;
    @Nullable
    private String campaignId;
    @Nullable
    private String componentId;
    @Nullable
    private String widgetType;
    @Nullable
    private String segmentId;
    @Nullable
    private String promotionId;
    @Nullable
    private String categoryList;
    @Nullable
    private String originalItems;
    @Nullable
    private Long categoryId;
    @Nullable
    private String cateId;

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", eventName);
        // Nullable fields from here on are put without a null check, so their keys are written
        // even when the value is null.
        mandatoryParams.put("feedId", feedId);
        mandatoryParams.put("tracking", tracking);
        mandatoryParams.put("targetItem", targetItem);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("isSeeMore", isSeeMore);
        mandatoryParams.put("trAid", trAid);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("abtests", abtests);
        mandatoryParams.put("campaignId", campaignId);
        mandatoryParams.put("componentId", componentId);
        mandatoryParams.put("widgetType", widgetType);
        mandatoryParams.put("segmentId", segmentId);
        mandatoryParams.put("promotionId", promotionId);
        mandatoryParams.put("categoryList", categoryList);
        mandatoryParams.put("originalItems", originalItems);
        mandatoryParams.put("categoryId", categoryId);
        // The key is spelled "cateID" while the field is cateId; keep the key spelling when
        // renaming the field, since the key is what the payload carries.
        mandatoryParams.put("cateID", cateId);

        return mandatoryParams;
    }

    @Override
    public String getId() {
        // Id and version are returned as strings and together identify which schema these keys
        // must match.
        return "1435";
    }

    @Override
    public String getVersion() {
        return "6";
    }
}
