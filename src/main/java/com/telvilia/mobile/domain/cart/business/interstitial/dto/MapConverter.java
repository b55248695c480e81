/*
 * Reads typed values out of a raw key-value map and turns them into view objects. Most getters
 * delegate to DisplayItemExtractUtil with a fixed default for a missing key. getObject and
 * getObjectByType instead round-trip a sub-map or sub-list through Gson to bind it to a class or a
 * generic type. The Gson instance comes from a static CommonGsonProvider and is read once in the
 * constructor, so setGsonProvider must be called before a converter is created to take effect. The
 * logging and link getters build nested objects by hand through private helpers.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.PromotionTimerVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapConverter {
    /**
     * Shared by all instances; it is null until setGsonProvider is called, and null again after
     * resetGsonProvider.
     */
    private static CommonGsonProvider gsonProvider;
    private final Gson gson;
    private final Map map;

    /**
     * The map is stored as given, and the Gson choice is fixed here: the provider's default Gson
     * when a provider is set, otherwise a plain new Gson().
     */
    MapConverter(Map map) {
        this.map = map;
        CommonGsonProvider commonGsonProvider = gsonProvider;
        this.gson = commonGsonProvider != null ? commonGsonProvider.getDefaultGson() : new Gson();
    }

    /**
     * Returns null for anything that is not a Map. Otherwise a missing path becomes an empty
     * string and a missing overridable becomes false.
     */
    private ContributionVO toContribution(Object obj) {
        if (!(obj instanceof Map)) {
            return null;
        }
        Map map = (Map) obj;
        ContributionVO contributionVO = new ContributionVO();
        contributionVO.setPath(DisplayItemExtractUtil.getStringValue(map, "path", ""));
        contributionVO.setOverridable(DisplayItemExtractUtil.getBoolean(map, "overridable", false));
        return contributionVO;
    }

    /**
     * Builds one EventModel from a Map; id and version default to an empty string, and mandatory
     * and extra are read as nested maps.
     */
    private EventModel toEventModel(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            EventModel eventModel = new EventModel();
            eventModel.setId(DisplayItemExtractUtil.getStringValue(map, "id", ""));
            eventModel.setVersion(DisplayItemExtractUtil.getStringValue(map, "version", ""));
            eventModel.setMandatory(DisplayItemExtractUtil.getMap(map, "mandatory"));
            eventModel.setExtra(DisplayItemExtractUtil.getMap(map, "extra"));
            return eventModel;
        }
        return null;
    }

    /**
     * Returns null, not an empty list, for an empty input. Elements that are not Maps are skipped,
     * so a list holding two maps and one string yields two models.
     */
    private List toEventModels(List list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (obj instanceof Map) {
                Map map = (Map) obj;
                EventModel eventModel = new EventModel();
                eventModel.setId(DisplayItemExtractUtil.getStringValue(map, "id", ""));
                eventModel.setVersion(DisplayItemExtractUtil.getStringValue(map, "version", ""));
                eventModel.setMandatory(DisplayItemExtractUtil.getMap(map, "mandatory"));
                eventModel.setExtra(DisplayItemExtractUtil.getMap(map, "extra"));
                arrayList.add(eventModel);
            }
        }
        return arrayList;
    }

    /**
     * String fields default to an empty string. Schema entries go through toEventModel and
     * toEventModels, so an empty schema list comes out as null rather than empty.
     */
    private LoggingItemVO toLoggingItem(Object obj) {
        if (!(obj instanceof Map)) {
            return null;
        }
        Map map = (Map) obj;
        LoggingItemVO loggingItemVO = new LoggingItemVO();
        loggingItemVO.setClicks(DisplayItemExtractUtil.getList(map, "clicks"));
        loggingItemVO.setClickReferrer(DisplayItemExtractUtil.getStringValue(map, "clickReferrer", ""));
        loggingItemVO.setExposure(DisplayItemExtractUtil.getStringValue(map, "exposure", ""));
        loggingItemVO.setExposure(DisplayItemExtractUtil.getStringValue(map, "load", ""));
        loggingItemVO.setClickSchemas(toEventModels(DisplayItemExtractUtil.getList(map, "clickSchemas")));
        loggingItemVO.setExposureSchema(toEventModel(DisplayItemExtractUtil.getValue(map, "exposureSchema")));
        loggingItemVO.setExposureSchemas(toEventModels(DisplayItemExtractUtil.getList(map, "exposureSchemas")));
        loggingItemVO.setEventId(DisplayItemExtractUtil.getStringValue(map, "eventId", ""));
        loggingItemVO.setClickLogUri(DisplayItemExtractUtil.getStringValue(map, "clickLogUri", ""));
        loggingItemVO.setImpressionLogUri(DisplayItemExtractUtil.getStringValue(map, "impressionLogUri", ""));
        loggingItemVO.setViewImpression(DisplayItemExtractUtil.getStringValue(map, "viewImpression", ""));
        return loggingItemVO;
    }

    /**
     * Affects only converters constructed afterwards, because each instance captures its Gson in
     * the constructor.
     */
    public static void setGsonProvider(CommonGsonProvider commonGsonProvider) {
        gsonProvider = commonGsonProvider;
    }

    /**
     * Converters created after this call fall back to a plain Gson.
     */
    public static void resetGsonProvider() {
        gsonProvider = null;
    }

    public BadgeVO getBadge(String str) {
        return DisplayItemExtractUtil.toBadge(this.map.get(str));
    }

    /**
     * A missing key gives false rather than null.
     */
    public Boolean getBoolean(String str) {
        return DisplayItemExtractUtil.getBoolean(this.map, str, false);
    }

    /**
     * A null map means the wrapped map is read, so getDouble(null, "price") looks up price in this
     * converter's own map; an absent key gives 0.0.
     */
    public Double getDouble(Map map, String str) {
        if (map == null) {
            map = this.map;
        }
        return DisplayItemExtractUtil.getDouble(map, str, 0.0);
    }

    public FlexBoxVO getFlexBox(String str) {
        return DisplayItemToCDMAdapter.getFlexBoxVO(this.map.get(str));
    }

    /**
     * Serializes the sub-map to JSON and parses it back as cls, so Gson binds fields by name and
     * drops keys that have no matching field.
     */
    public Object getObject(String str, Class cls) {
        Gson gson = this.gson;
        return gson.fromJson(gson.toJson(getMap(str)), cls);
    }

    /**
     * Does the same round trip for a list, but takes a Type so that a generic list type can be
     * bound.
     */
    public Object getObjectByType(String str, Type type) {
        Gson gson = this.gson;
        return gson.fromJson(gson.toJson(getList(str)), type);
    }

    public ImageVO getImage(String str) {
        return DisplayItemExtractUtil.toImage(DisplayItemExtractUtil.getMap(this.map, str));
    }

    /**
     * An absent key gives 0, so a stored 0 and a missing key look the same.
     */
    public Integer getInteger(String str) {
        return DisplayItemExtractUtil.getInt(this.map, str, 0);
    }

    /**
     * A null argument falls back to the wrapped map, and an empty map gives null. Each link field
     * is filled only when its key is present and stays null otherwise; present string keys read
     * with an empty-string default. For example, a map holding only url yields a link where only
     * url is set.
     */
    public LinkUrlVO getLinkUrl(Map map) {
        LoggingVO loggingVO;
        if (map == null) {
            map = this.map;
        }
        if (CollectionUtil.isMapNotEmpty(map)) {
            String stringValue = map.containsKey("type") ? DisplayItemExtractUtil.getStringValue(map, "type", "") : null;
            String stringValue2 = map.containsKey("url") ? DisplayItemExtractUtil.getStringValue(map, "url", "") : null;
            String stringValue3 = map.containsKey("title") ? DisplayItemExtractUtil.getStringValue(map, "title", "") : null;
            List textAttributeList = map.containsKey("attributedTitle") ? DisplayItemExtractUtil.toTextAttributeList(map.get("attributedTitle")) : null;
            StyleVO style = map.containsKey("style") ? DisplayItemExtractUtil.toStyle(DisplayItemExtractUtil.getValue(map, "style")) : null;
            if (map.containsKey("logging")) {
                loggingVO = DisplayItemExtractUtil.toLogging(DisplayItemExtractUtil.getMap(map, "logging"));
            } else {
                loggingVO = null;
            }
            LinkUrlVO linkUrlVO = new LinkUrlVO();
            linkUrlVO.setLinkType(stringValue);
            linkUrlVO.setUrl(stringValue2);
            linkUrlVO.setTitle(stringValue3);
            linkUrlVO.setAttributedTitle(textAttributeList);
            linkUrlVO.setStyle(style);
            linkUrlVO.setLogging(loggingVO);
            return linkUrlVO;
        }
        return null;
    }

    public List getList(String str) {
        return DisplayItemExtractUtil.getList(this.map, str);
    }

    /**
     * Reads the sub-map under str. bypass, addition, adzerkLog and adLog become logging items, and
     * contribution goes through toContribution; parts that are missing or are not maps come back
     * null. The two type strings default to empty.
     */
    public LoggingVO getLogging(String str) {
        LoggingVO loggingVO = new LoggingVO();
        Map map = getMap(str);
        loggingVO.setBypass(toLoggingItem(map.get("bypass")));
        loggingVO.setAddition(toLoggingItem(map.get("addition")));
        loggingVO.setContribution(toContribution(map.get("contribution")));
        loggingVO.setAdzerkLog(toLoggingItem(map.get("adzerkLog")));
        loggingVO.setAdLog(toLoggingItem(map.get("adLog")));
        loggingVO.setDeliveryValueType(DisplayItemExtractUtil.getStringValue(map, "deliveryValueType", ""));
        loggingVO.setSourceType(DisplayItemExtractUtil.getStringValue(map, "sourceType", ""));
        return loggingVO;
    }

    /**
     * An absent key gives 0L, the same as a stored zero.
     */
    public Long getLong(String str) {
        return DisplayItemExtractUtil.getLong(this.map, str, 0L);
    }

    /**
     * Shared lookup for nested maps, used by getObject and getLogging.
     */
    public Map getMap(String str) {
        return DisplayItemExtractUtil.getMap(this.map, str);
    }

    public PromotionTimerVO getPromotionTimer(String str) {
        return DisplayItemExtractUtil.toPromotionTimer(DisplayItemExtractUtil.getMap(this.map, str));
    }

    /**
     * Unlike getStringFrom, a missing key gives null here rather than an empty string.
     */
    public String getString(String str) {
        return DisplayItemExtractUtil.getStringValue(this.map, str, null);
    }

    /**
     * Reads only from the map passed in, never the wrapped one, and defaults to an empty string.
     */
    public String getStringFrom(Map map, String str) {
        return DisplayItemExtractUtil.getStringValue(map, str, "");
    }

    public StyleVO getStyle(String str) {
        return DisplayItemExtractUtil.toStyle(this.map.get(str));
    }

    /**
     * Converts each element and keeps only those that become a TextAttributeVO. The result is
     * always a new list, and it is empty rather than null when nothing converts.
     */
    public List getTextAttributes(String str) {
        List<Object> list = DisplayItemExtractUtil.getList(this.map, str);
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(obj);
            if (textAttributeVO != null) {
                arrayList.add(textAttributeVO);
            }
        }
        return arrayList;
    }
}
