/*
 * Reads values out of a loosely typed string-keyed map and turns them into typed display objects:
 * flex boxes, tags, images, links, margins, text attribute lists and logging data. Most getters
 * look up a key in the map given to the constructor and hand the raw value to
 * DisplayItemExtractUtil or DisplayItemToCDMAdapter for conversion. getLogging builds a LoggingVO
 * by passing nested sub-maps through the private helpers, which turn them into logging items,
 * contributions and event models.
 */
package com.telvilia.mobile.domain.cart.presentation.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Map<String, Object> 를 CDM으로 Convert
 */
public class CartFbiMapConverter {

    /**
     * The source map that every key-based getter reads; only getLinkUrl can be pointed at another
     * map.
     */
    private final Map<String, Object>       data;
    @SuppressWarnings({"FieldCanBeLocal", "UnusedDeclaration"})
    private final Gson                      gson = new Gson();

    public CartFbiMapConverter(@Nullable Map<String, Object> data) {
        this.data = data;
    }

    @Nullable
    public FlexBoxVO getFlexBox(String key) {
        return DisplayItemToCDMAdapter.getFlexBoxVO(data.get(key));
    }

    @SuppressWarnings("unused")
    @Nullable
    public TagVO getFreeDeliveryTip() {
        return DisplayItemToCDMAdapter.getTagVO(data.get("freeDeliveryTip"));
    }

    @Nullable
    public ImageVO getImage(String key) {
        // Takes the sub-map under key and converts that into an image, rather than converting the
        // raw value.
        final Map<String, Object> value = DisplayItemExtractUtil.getMap(data, key);
        return DisplayItemExtractUtil.toImage(value);
    }

    /**
     * Uses the given map or, when it is null, the constructor's map, and returns null when that
     * map is null or empty. A key that is absent leaves its field null, while a present key is
     * converted, with strings given an empty-string default; for example a map holding only type
     * yields a LinkUrlVO with just the link type set.
     */
    @Nullable
    public LinkUrlVO getLinkUrl(@Nullable Map<String, Object> data) {
        final Map<String, Object> map = (data != null) ? data : this.data;
        if (CollectionUtil.isMapNotEmpty(map)) {
            String type = null;
            String url = null;
            String title = null;
            List<TextAttributeVO> attributedTitle = null;
            StyleVO style = null;
            LoggingVO logging = null;

            if (map.containsKey("type")) {
                type = DisplayItemExtractUtil.getStringValue(map, "type", "");
            }
            if (map.containsKey("url")) {
                url = DisplayItemExtractUtil.getStringValue(map, "url", "");
            }
            if (map.containsKey("title")) {
                title = DisplayItemExtractUtil.getStringValue(map, "title", "");
            }
            if (map.containsKey("attributedTitle")) {
                final Object object = map.get("attributedTitle");
                attributedTitle = DisplayItemExtractUtil.toTextAttributeList(object);
            }
            if (map.containsKey("style")) {
                style = DisplayItemExtractUtil.toStyle(DisplayItemExtractUtil.getValue(map, "style"));
            }
            if (map.containsKey("logging")) {
                final Map<String, Object> object = DisplayItemExtractUtil.getMap(map, "logging");
                logging = DisplayItemExtractUtil.toLogging(object);
            }

            final LinkUrlVO linkUrlVO = new LinkUrlVO();
            linkUrlVO.setLinkType(type);
            linkUrlVO.setUrl(url);
            linkUrlVO.setTitle(title);
            linkUrlVO.setAttributedTitle(attributedTitle);
            linkUrlVO.setStyle(style);
            linkUrlVO.setLogging(logging);

            return linkUrlVO;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LoggingVO getLogging(String key) {
        final LoggingVO loggingVO = new LoggingVO();
        final Map<String, Object> map = getMap(key);
        loggingVO.setBypass(toLoggingItem(map.get("bypass")));
        loggingVO.setAddition(toLoggingItem(map.get("addition")));
        loggingVO.setContribution(toContribution(map.get("contribution")));
        loggingVO.setAdzerkLog(toLoggingItem(map.get("adzerkLog")));
        loggingVO.setAdLog(toLoggingItem(map.get("adLog")));
        loggingVO.setDeliveryValueType(DisplayItemExtractUtil.getStringValue(map, "deliveryValueType", ""));
        loggingVO.setSourceType(DisplayItemExtractUtil.getStringValue(map, "sourceType", ""));
        return loggingVO;
    }

    public Long getLongValue(String key) {
        // Passes 0 as the default to the util, so callers get 0 rather than null for a missing
        // value.
        return DisplayItemExtractUtil.getLong(data, key, 0L);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getMap(String key) {
        return DisplayItemExtractUtil.getMap(data, key);
    }

    @Nullable
    public MarginVO getNameMargin() {
        return DisplayItemExtractUtil.toMargin(data.get("nameMargin"));
    }

    @SuppressWarnings("unused")
    @Nullable
    public List getPurchaseHistory() {
        return DisplayItemToCDMAdapter.getRichTextItemVOList(data.get("purchaseHistory"));
    }

    @Nullable
    public String getString(@Nullable String key) {
        // Passes null as the default, unlike the empty-string default used by the other string
        // reads here.
        return DisplayItemExtractUtil.getStringValue(data, key, null);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public List<TextAttributeVO> getTextAttributes(@Nullable String key) {
        final List<Object> objectList = DisplayItemExtractUtil.getList(data, key);
        final List<TextAttributeVO> textAttributeList = new ArrayList<>();
        for (final Object object : objectList) {
            final TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(object);
            if (textAttributeVO == null) {
                continue;
            }
            textAttributeList.add(textAttributeVO);
        }
        return textAttributeList;
    }

    @Nullable
    private ContributionVO toContribution(@Nullable Object data) {
        ContributionVO contributionVO = null;
        if (data instanceof Map) {
            final Map<String, Object> map = (Map<String, Object>) data;
            contributionVO = new ContributionVO();
            contributionVO.setPath(DisplayItemExtractUtil.getStringValue(map, "path", ""));
            contributionVO.setOverridable(DisplayItemExtractUtil.getBoolean(map, "overridable", false));
            return contributionVO;
        }
        return contributionVO;
    }

    @Nullable
    private EventModel toEventModel(@Nullable Object data) {
        EventModel eventModel = null;
        if (data instanceof Map) {
            final Map<String, Object> map = (Map<String, Object>) data;
            eventModel = new EventModel();
            eventModel.setId(DisplayItemExtractUtil.getStringValue(map, "id", ""));
            eventModel.setVersion(DisplayItemExtractUtil.getStringValue(map, "version", ""));
            eventModel.setMandatory(DisplayItemExtractUtil.getMap(map, "mandatory"));
            eventModel.setExtra(DisplayItemExtractUtil.getMap(map, "extra"));
            return eventModel;
        }
        return eventModel;
    }

    @Nullable
    private List<EventModel> toEventModels(@Nullable List<Object> items) {
        List<EventModel> eventModels = null;

        if (CollectionUtil.isEmpty(items)) {
            return eventModels;
        }

        eventModels = new ArrayList<>();

        for (final Object item : items) {
            if (item instanceof Map) {
                final Map<String, Object> map = (Map<String, Object>) item;
                final EventModel eventModel = new EventModel();
                eventModel.setId(DisplayItemExtractUtil.getStringValue(map, "id", ""));
                eventModel.setVersion(DisplayItemExtractUtil.getStringValue(map, "version", ""));
                eventModel.setMandatory(DisplayItemExtractUtil.getMap(map, "mandatory"));
                eventModel.setExtra(DisplayItemExtractUtil.getMap(map, "extra"));
                eventModels.add(eventModel);
            }
        }
        return eventModels;
    }
    @Nullable
    private LoggingItemVO toLoggingItem(@Nullable Object data) {
        LoggingItemVO loggingItemVO = null;

        if (data instanceof Map) {
            final Map<String, Object> map = (Map<String, Object>) data;
            loggingItemVO = new LoggingItemVO();
            loggingItemVO.setClicks(DisplayItemExtractUtil.getList(map, "clicks"));
            loggingItemVO.setClickReferrer(DisplayItemExtractUtil.getStringValue(map, "clickReferrer", ""));
            loggingItemVO.setExposure(DisplayItemExtractUtil.getStringValue(map, "exposure", ""));
            loggingItemVO.setExposure(DisplayItemExtractUtil.getStringValue(map, "load", ""));
            loggingItemVO.setClickSchemas(toEventModels(DisplayItemExtractUtil.getList(map, "clickSchemas")));
            loggingItemVO.setExposureSchema(toEventModel(DisplayItemExtractUtil.getValue(map, "exposureSchema")));
            loggingItemVO.setEventId(DisplayItemExtractUtil.getStringValue(map, "eventId", ""));
            loggingItemVO.setClickLogUri(DisplayItemExtractUtil.getStringValue(map, "clickLogUri", ""));
            loggingItemVO.setImpressionLogUri(DisplayItemExtractUtil.getStringValue(map, "impressionLogUri", ""));
            loggingItemVO.setViewImpression(DisplayItemExtractUtil.getStringValue(map, "viewImpression", ""));

            return loggingItemVO;
        }
        return loggingItemVO;
    }
}
