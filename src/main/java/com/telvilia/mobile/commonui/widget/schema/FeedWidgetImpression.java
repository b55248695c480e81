/*
 * Describes one feed-widget impression as a SchemaModel for the logger. getMandatory writes every
 * field into a reused parameter map under fixed key names, with logCategory and logType both set
 * to "impression"; getExtra returns a separate map untouched. Compared with the click schema it
 * adds display figures such as items, visible and scrolled-to counts, render style, coupon status
 * and previous and next click counts. It also marks feedId and renderStyle as non-null. getId and
 * getVersion return constants that identify the schema.
 */
package com.telvilia.mobile.commonui.widget.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class FeedWidgetImpression implements SchemaModel {

    public static final class Builder {

        private Map<String, Object> params = new HashMap<>();

    }

    /**
     * Written and returned by getMandatory; the same instance is reused, so each call overwrites
     * the keys it set before.
     */
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private String domain;
    @NonNull
    private String pageName;
    @NonNull
    private String eventName;
    @NonNull
    private String feedId;
    @Nullable
    private String items;
    @Nullable
    private String tracking;
    /**
     * These counts are held as Double, unlike rank, couponStatus and categoryId, which are Long;
     * the map value keeps that boxed type.
     */
    @Nullable
    private Double numVisibleItems;
    @Nullable
    private Double numScrolledToItems;
    @NonNull
    private String renderStyle;
    @Nullable
    private Boolean isSeeMore;
    @Nullable
    private String trAid;
    @Nullable
    private String abtests;
    @Nullable
    private Long rank;
    @Nullable
    private String campaignId;
    @Nullable
    private String componentId;
    @Nullable
    private String originalItems;
    @Nullable
    private String widgetType;
    @Nullable
    private Long couponStatus;
    @Nullable
    private String segmentId;
    @Nullable
    private String promotionId;
    @Nullable
    private String categoryList;
    @Nullable
    private String prevClickCount;
    @Nullable
    private String nextClickCount;
    @Nullable
    private Long categoryId;
    @Nullable
    private String cateId;
    @Nullable
    private String sourceType;

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", domain);
        // Both constants are "impression", unlike the click schema, which pairs "event" with
        // "click".
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("feedId", feedId);
        mandatoryParams.put("items", items);
        mandatoryParams.put("tracking", tracking);
        mandatoryParams.put("numVisibleItems", numVisibleItems);
        mandatoryParams.put("numScrolledToItems", numScrolledToItems);
        mandatoryParams.put("renderStyle", renderStyle);
        mandatoryParams.put("isSeeMore", isSeeMore);
        mandatoryParams.put("trAid", trAid);
        mandatoryParams.put("abtests", abtests);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("campaignId", campaignId);
        mandatoryParams.put("componentId", componentId);
        mandatoryParams.put("originalItems", originalItems);
        mandatoryParams.put("widgetType", widgetType);
        mandatoryParams.put("couponStatus", couponStatus);
        mandatoryParams.put("segmentId", segmentId);
        mandatoryParams.put("promotionId", promotionId);
        mandatoryParams.put("categoryList", categoryList);
        mandatoryParams.put("prevClickCount", prevClickCount);
        mandatoryParams.put("nextClickCount", nextClickCount);
        mandatoryParams.put("categoryId", categoryId);
        // The key keeps the "cateID" spelling even though the field is cateId.
        mandatoryParams.put("cateID", cateId);
        mandatoryParams.put("sourceType", sourceType);

        return mandatoryParams;
    }

    @Override
    public String getId() {
        // The id differs from the click schema's while the version matches; both are sent as
        // strings.
        return "1431";
    }

    @Override
    public String getVersion() {
        return "6";
    }
}
