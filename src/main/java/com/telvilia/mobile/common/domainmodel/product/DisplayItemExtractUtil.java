/*
 * Converts loosely typed Map and List trees, such as parsed JSON, into display-item value objects
 * for product units: text, images, badges, logging, timers, option tables, color chips and
 * flexboxes. Each public toX method checks the input's shape, reads keys through the typed getters
 * near the end (getStringValue, getInt, getInteger, getBoolean and the others), and hands nested
 * maps or lists to other toX methods, so one call can walk a whole subtree. The getters never
 * throw on a missing key or a wrong type; they return the caller's default. getMap and getList
 * return empty containers instead of null, so any toX method that accepts an empty map builds a
 * default-filled object. Some branches go to DisplayItemToCDMAdapter, and toStyle also depends on
 * the CommonABTestMap flag.
 */
package com.telvilia.mobile.common.domainmodel.product;

import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableHeaderInfoVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableOptionItemVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO;
import com.telvilia.mobile.common.dto.logging.ABTrackingVO;
import com.telvilia.mobile.common.dto.logging.FlushOnPageExit;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BorderTextVO;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.product.CountDownColorRule;
import com.telvilia.mobile.common.dto.product.NewSeasonInfoVO;
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO;
import com.telvilia.mobile.common.dto.product.PromotionTimerStyleVO;
import com.telvilia.mobile.common.dto.product.PromotionTimerVO;
import com.telvilia.mobile.common.dto.product.TagWithMarginVO;
import com.telvilia.mobile.common.dto.product.TextAttributeWithImagesVO;
import com.telvilia.mobile.common.dto.product.ThumbnailWidgetVO;
import com.telvilia.mobile.common.dto.product.attribute.Offset;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO;
import com.telvilia.mobile.common.dto.product.displayitem.FlexboxBelowImageGroupVO;
import com.telvilia.mobile.common.dto.rds.DeliveryInfoVO;
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO;
import com.telvilia.mobile.common.dto.rds.OtherOptionInfoVO;
import com.telvilia.mobile.common.dto.rds.OtherOptionMeta;
import com.telvilia.mobile.common.dto.rds.ProductKeyAttributesVO;
import com.telvilia.mobile.common.dto.rds.productunit.PddFlexBoxWithConditionVO;
import com.telvilia.mobile.common.dto.rds.productunit.PricingFlexBoxWithConditionVO;
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.BorderVO;
import com.telvilia.mobile.common.dto.widget.ColdStartBadgeVO;
import com.telvilia.mobile.common.dto.widget.CornerRadius;
import com.telvilia.mobile.common.dto.widget.DividerType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkResource;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.NumberRankBadgeDto;
import com.telvilia.mobile.common.dto.widget.PbiVO;
import com.telvilia.mobile.common.dto.widget.RdsComponentVO;
import com.telvilia.mobile.common.dto.widget.ReviewRatingSummaryVO;
import com.telvilia.mobile.common.dto.widget.SellThrough;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.WishVO;
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitContentVO;
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitVO;
import com.telvilia.mobile.common.dto.wish.RluxAvailabilityVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map 형태의 데이터에서 값을 꺼내 각 VO 로 변환하는 유틸리티.
 * 키가 없거나 타입이 맞지 않는 경우 기본값 또는 null 을 돌려준다.
 */
public class DisplayItemExtractUtil {

    /**
     * Returns null only when the input is not a Map. Any map, including an empty one, gives a
     * TextAttributeVO whose strings default to "", whose flags default to false and whose paddings
     * default to 0. For example, {"text":"Sale","size":14.9} gives text "Sale", size 14 (intValue
     * truncates) and color "".
     */
    public static TextAttributeVO toTextAttribute(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }
        Map data = (Map) object;

        TextAttributeVO textAttributeVO = new TextAttributeVO();
        textAttributeVO.setText(getStringValue(data, "text", ""));
        textAttributeVO.setColor(getStringValue(data, "color", ""));
        textAttributeVO.setBold(getBoolean(data, "bold", false));
        textAttributeVO.setItalic(getBoolean(data, "italic", false));
        // size uses the nullable Integer getter with a null default, so a missing size stays null
        // and is not set to 0.
        textAttributeVO.setSize(getInteger(data, "size", null));
        textAttributeVO.setDip(getBoolean(data, "dip", false));
        textAttributeVO.setHelpUrl(getStringValue(data, "helpUrl", ""));
        textAttributeVO.setAttributeClickable(getBoolean(data, "attributeClickable", false));
        textAttributeVO.setStrikethrough(getBoolean(data, "strikethrough", false));
        textAttributeVO.setBackgroundColor(getStringValue(data, "backgroundColor", ""));
        textAttributeVO.setAlign(getStringValue(data, "align", ""));
        textAttributeVO.setShadowColor(getStringValue(data, "shadowColor", ""));
        textAttributeVO.setExpectedLineBreak(getBoolean(data, "expectedLineBreak", false));
        // Only String keys with Number values are kept, so the result is never null.
        textAttributeVO.setSizeByViewType(toSizeByViewType(data));
        textAttributeVO.setPaddingLeft(getInt(data, "paddingLeft", 0));
        textAttributeVO.setPaddingTop(getInt(data, "paddingTop", 0));
        textAttributeVO.setPaddingRight(getInt(data, "paddingRight", 0));
        textAttributeVO.setPaddingBottom(getInt(data, "paddingBottom", 0));
        // The whole attribute map is passed and the nested "leftImage" is read inside, so
        // leftImage is non-null even when the key is absent.
        textAttributeVO.setLeftImage(toLeftImage(data));
        // borderStyle stays null unless the value is a Map.
        textAttributeVO.setBorderStyle(toBorderStyle(getValue(data, "borderStyle")));

        return textAttributeVO;
    }

    /**
     * Returns null for a non-List input. Elements that are not maps are dropped without a
     * placeholder, so ["x", {...}] gives a one-element list and an empty list gives an empty list.
     */
    public static List<TextAttributeVO> toTextAttributeList(Object object) {
        if (!(object instanceof List)) {
            return null;
        }

        List<TextAttributeVO> textAttributeList = new ArrayList<>();

        for (final Object data : (List) object) {
            TextAttributeVO textAttributeVO = toTextAttribute(data);
            if (textAttributeVO != null) {
                textAttributeList.add(textAttributeVO);
            }
        }
        return textAttributeList;
    }

    /**
     * Returns null both for non-maps and for empty maps. Each part (image, title list, style) may
     * still be null on its own when its key is missing or has the wrong type.
     */
    public static ImageBackgroundTitleVO toImageBackgroundTitle(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;

        if (data.isEmpty()) {
            return null;
        }

        ImageVO imageVO = toImage(data.get("image"));
        List<TextAttributeVO> atrriAttributeVOList = toTextAttributeList(data.get("title"));
        StyleVO styleVO = toStyle(data.get("style"));

        return new ImageBackgroundTitleVO(imageVO, atrriAttributeVOList, styleVO);
    }

    /**
     * The resource is always created because getMap never returns null. Its image is therefore a
     * default ImageVO, not null, when "image" is missing, because toImage accepts the empty map.
     * In the same way, nameAttr and subNameAttr become empty lists rather than null, because
     * getList supplies an empty list.
     */
    public static LinkVO toLink(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map root = (Map) object;
        Map nodeResource = getMap(root, "resource");
        LinkResource resource = new LinkResource();

        resource.setIconUrl(getStringValue(nodeResource, "iconUrl", ""));
        resource.setImage(toImage(getMap(nodeResource, "image")));

        LinkVO linkVO = new LinkVO();
        linkVO.setName(getStringValue(root, "name", ""));
        linkVO.setNameAttr(toTextAttributeList(getList(root, "nameAttr")));
        linkVO.setSubName(getStringValue(root, "subName", ""));
        linkVO.setSubNameAttr(toTextAttributeList(getList(root, "subNameAttr")));
        linkVO.setRequestUri(getStringValue(root, "requestUri", ""));
        linkVO.setResource(resource);
        // The link's own root map is read for the logging keys (bypass, addition and the rest),
        // not a nested "logging" map.
        linkVO.setLogging(toLogging(root));

        return linkVO;
    }

    /**
     * Returns the stored map itself when the value is a Map, so changes to the result change the
     * source tree. Otherwise it returns a new empty HashMap, which does not write back. A null
     * data map also takes the empty branch through getValue.
     */
    public static Map getMap(final Map data, String key) {
        Object value = getValue(data, key);
        if (value instanceof Map) {
            return (Map) value;
        } else {
            return new HashMap();
        }
    }

    /**
     * Same lookup as getMap, but a missing or non-map value gives null, so callers can tell
     * absence apart from an empty map.
     */
    public static Map getMapOrNull(final Map data, String key) {
        Object value = getValue(data, key);
        if (value instanceof Map) {
            return (Map) value;
        } else {
            return null;
        }
    }

    /**
     * Returns the stored list itself, or a fresh empty ArrayList when the value is missing, null
     * or not a List.
     */
    public static List getList(final Map data, String key) {
        Object value = getValue(data, key);
        if (value instanceof List) {
            return (List) value;
        } else {
            return new ArrayList();
        }
    }

    /**
     * All four sides default to 0, so a partial map such as {"top":8} gives top 8 and left, right
     * and bottom 0. A non-map input gives null rather than a zero margin.
     */
    public static MarginVO toMargin(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map marginData = (Map) object;
        MarginVO marginVO = new MarginVO();
        marginVO.setTop(getInteger(marginData, "top", 0));
        marginVO.setLeft(getInteger(marginData, "left", 0));
        marginVO.setRight(getInteger(marginData, "right", 0));
        marginVO.setBottom(getInteger(marginData, "bottom", 0));
        return marginVO;
    }

    /**
     * @param object 리스트 객체
     * @param index 인덱스
     * @return 인덱스에 해당하는 데이터 요소, 범위를 벗어나면 null
     */
    public static Object getListItem(List object, int index) {
        // A null list is treated like an index out of range.
        if (object == null) {
            return null;
        }
        // size < index + 1 means index >= size. For a list of size 2, index 1 returns the second
        // element and index 2 returns null.
        if (object.size() < index + 1) {
            return null;
        }

        return object.get(index);
    }

    /**
     * @param list         리스트 객체
     * @param index        인덱스
     * @param defaultValue 요소가 없거나 String 이 아닌 경우 리턴할 값
     * @return 인덱스에 해당하는 String 값
     */
    public static String getStringFromList(List list, int index, String defaultValue) {
        // A present element that is not a String, such as 5, also falls back to defaultValue.
        Object value = getListItem(list, index);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * The defaults are mixed: type, url and background fall back to "", tintColor falls back to
     * null, alpha falls back to 1.0f (fully opaque) and width/height fall back to 0. imageMargin
     * stays null unless its value is a Map.
     */
    public static ImageVO toImage(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;

        ImageVO imageVO = new ImageVO();
        imageVO.setType(getStringValue(data, "type", ""));
        imageVO.setWidth(getInt(data, "width", 0));
        imageVO.setHeight(getInt(data, "height", 0));
        imageVO.setUrl(getStringValue(data, "url", ""));
        imageVO.setAlpha(getFloat(data, "alpha", 1.0f));
        imageVO.setImageMargin(toMargin(data.get("imageMargin")));
        imageVO.setTintColor(getStringValue(data, "tintColor", null));
        imageVO.setBackground(getStringValue(data, "background", ""));
        return imageVO;
    }

    /**
     * @param data jsonAsMap 데이터
     * @return nullable
     */
    public static DeliveryInfoVO toDeliveryInfo(Map data) {
        // Null and empty maps both give null. Otherwise each of the three parts is converted on
        // its own and may be null.
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new DeliveryInfoVO(toImage(data.get("deliveryIcon")),
                toTextAttributeList(data.get("shippingFee")),
                toTextAttributeList(data.get("shippingFeeAdditionalInfo")));
    }

    /**
     * data must be non-null because data.get is called directly; the callers in this class pass
     * getMap results or maps they have already checked. Unlike toLoggingFromObject, this also
     * reads alwaysSentLiveLog.
     */
    public static LoggingVO toLogging(Map data) {
        LoggingVO loggingVO = new LoggingVO();
        loggingVO.setBypass(toLoggingItem(data.get("bypass")));
        loggingVO.setFlushOnPageExit(toFlushOnPageExit(data.get("flushOnPageExit")));
        loggingVO.setAddition(toLoggingItem(data.get("addition")));
        loggingVO.setContribution(toContribution(data.get("contribution")));
        loggingVO.setAdzerkLog(toLoggingItem(data.get("adzerkLog")));
        loggingVO.setDeliveryValueType(getStringValue(data, "deliveryValueType", ""));
        loggingVO.setSourceType(getStringValue(data, "sourceType", ""));
        loggingVO.setAlwaysSentLiveLog(getBoolean(data, "alwaysSentLiveLog", false));
        return loggingVO;
    }

    /**
     * Builds one logging item from a Map and returns null for anything else. clicks is the stored
     * list itself, or an empty list. The schema lists come from toEventModelList, so a missing or
     * empty list gives null, not an empty list.
     */
    private static LoggingItemVO toLoggingItem(Object loggingObject) {
        if (!(loggingObject instanceof Map)) {
            return null;
        }

        Map loggingData = (Map) loggingObject;
        LoggingItemVO loggingItemVO = new LoggingItemVO();
        loggingItemVO.setClicks(getList(loggingData, "clicks"));
        loggingItemVO.setClickReferrer(getStringValue(loggingData, "clickReferrer", ""));
        loggingItemVO.setExposure(getStringValue(loggingData, "exposure", ""));
        // Both this line and the previous one call setExposure, so the value set here replaces the
        // one from "exposure".
        loggingItemVO.setExposure(getStringValue(loggingData, "load", ""));
        loggingItemVO.setClickSchemas(toEventModelList(getList(loggingData, "clickSchemas")));
        loggingItemVO.setExposureSchema(toEventModel(getValue(loggingData, "exposureSchema")));
        loggingItemVO.setExposureSchemas(toEventModelList(getList(loggingData, "exposureSchemas")));
        loggingItemVO.setClickLogUri(getStringValue(loggingData, "clickLogUri", ""));
        loggingItemVO.setImpressionLogUri(getStringValue(loggingData, "impressionLogUri", ""));
        loggingItemVO.setViewImpression(getStringValue(loggingData, "viewImpression", ""));
        loggingItemVO.setAbTrackings(toABTrackingList(getList(loggingData, "abTrackings")));

        return loggingItemVO;
    }

    /**
     * Wraps the optional single and recurring items. The holder is created whenever the value is a
     * Map, even when both items are null.
     */
    private static FlushOnPageExit toFlushOnPageExit(Object flushOnPageExitObject) {
        if (!(flushOnPageExitObject instanceof Map)) {
            return null;
        }

        Map flushOnPageExitData = (Map) flushOnPageExitObject;
        LoggingItemVO single = toLoggingItem(flushOnPageExitData.get("single"));
        LoggingItemVO recurring = toLoggingItem(flushOnPageExitData.get("recurring"));

        return new FlushOnPageExit(single, recurring);
    }

    /**
     * Missing keys give path "" and overridable false.
     */
    private static ContributionVO toContribution(Object contributionObject) {
        if (!(contributionObject instanceof Map)) {
            return null;
        }

        Map contributionData = (Map) contributionObject;
        ContributionVO contributionVO = new ContributionVO();
        contributionVO.setPath(getStringValue(contributionData, "path", ""));
        contributionVO.setOverridable(getBoolean(contributionData, "overridable", false));
        return contributionVO;
    }

    /**
     * A list that CollectionUtil reports as empty gives null, which is also what a missing key
     * gives after getList. Non-map elements are skipped, and a map without "key" gives an
     * ABTrackingVO holding "".
     */
    public static List<ABTrackingVO> toABTrackingList(List abTrackingList) {
        if (CollectionUtil.isEmpty(abTrackingList)) {
            return null;
        }

        List<ABTrackingVO> abTrackingVOList = new ArrayList<>();

        for (final Object abTrackingElement : abTrackingList) {
            if (!(abTrackingElement instanceof Map)) {
                continue;
            }

            Map abTrackingData = (Map) abTrackingElement;
            abTrackingVOList.add(new ABTrackingVO(getStringValue(abTrackingData, "key", "")));
        }

        return abTrackingVOList;
    }

    /**
     * mandatory and extra are never null. Each is either the nested map itself, shared rather than
     * copied, or a new empty map.
     */
    private static EventModel toEventModel(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;
        EventModel eventModel = new EventModel();
        eventModel.setId(getStringValue(data, "id", ""));
        eventModel.setVersion(getStringValue(data, "version", ""));
        eventModel.setMandatory(getMap(data, "mandatory"));
        eventModel.setExtra(getMap(data, "extra"));

        return eventModel;
    }

    /**
     * Fills each element the same way toEventModel does but does the work inline. It returns null
     * for an empty input and skips elements that are not maps, so the result can be shorter than
     * the input.
     */
    private static List<EventModel> toEventModelList(List eventModelListObject) {
        if (CollectionUtil.isEmpty(eventModelListObject)) {
            return null;
        }

        List<EventModel> eventModelList = new ArrayList<>();

        for (final Object eventModelElement : eventModelListObject) {
            if (!(eventModelElement instanceof Map)) {
                continue;
            }

            Map eventModelData = (Map) eventModelElement;
            EventModel eventModel = new EventModel();
            eventModel.setId(getStringValue(eventModelData, "id", ""));
            eventModel.setVersion(getStringValue(eventModelData, "version", ""));
            eventModel.setMandatory(getMap(eventModelData, "mandatory"));
            eventModel.setExtra(getMap(eventModelData, "extra"));

            eventModelList.add(eventModel);
        }

        return eventModelList;
    }

    /**
     * Numeric fields default to 0, except ratio, which defaults to 1.0f. type and foreground
     * default to null, while background and align default to "".
     */
    public static StyleVO toStyle(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;
        StyleVO styleVO = new StyleVO();
        styleVO.setWidth(getInt(data, "width", 0));
        styleVO.setHeight(getInt(data, "height", 0));
        styleVO.setBackground(getStringValue(data, "background", ""));
        styleVO.setTopSpace(getInt(data, "topSpace", 0));
        styleVO.setBottomSpace(getInt(data, "bottomSpace", 0));
        styleVO.setLeftSpace(getInt(data, "leftSpace", 0));
        styleVO.setRightSpace(getInt(data, "rightSpace", 0));
        styleVO.setTopOffset(getInt(data, "topOffset", 0));
        styleVO.setBottomOffset(getInt(data, "bottomOffset", 0));
        styleVO.setAlign(getStringValue(data, "align", ""));
        styleVO.setMaxCount(getInt(data, "maxCount", 0));
        styleVO.setType(getStringValue(data, "type", null));
        styleVO.setRatio(getFloat(data, "ratio", 1.0f));
        styleVO.setForeground(getStringValue(data, "foreground", null));
        styleVO.setRadius(getInt(data, "radius", 0));
        // padding is null unless its value is a Map. border is null when the key is missing or the
        // map is empty, because toBorder checks both.
        styleVO.setPadding(toMargin(data.get("padding")));
        styleVO.setBorder(toBorder((Map) data.get("border")));
        // dividerAboveMe is read only while CommonABTestMap.isAboveDividerTC() is true and the key
        // holds a map. Otherwise it is left unset, and the stored value is ignored.
        if (CommonABTestMap.isAboveDividerTC()) {
            Map aboveDividerMap = (Map) data.get("dividerAboveMe");
            if (aboveDividerMap != null) {
                styleVO.setDividerAboveMe(toDivider(aboveDividerMap));
            }
        }
        return styleVO;
    }

    /**
     * dataMap must be non-null because the margin is read with dataMap.get. Each side is parsed on
     * its own, so {"top":"SOLID"} would give a top of SOLID if DividerType has that constant, and
     * NONE on the other three sides.
     */
    public static DividerVO toDivider(Map dataMap) {
        return new DividerVO(toDividerType(dataMap, "top"),
                toDividerType(dataMap, "bottom"),
                toDividerType(dataMap, "left"),
                toDividerType(dataMap, "right"),
                toMargin(dataMap.get("margin")));
    }

    /**
     * A missing key gives "", and valueOf("") throws IllegalArgumentException, which maps to NONE.
     * Any name that is not a constant also maps to NONE, so this never returns null.
     */
    private static DividerType toDividerType(Map data, String key) {
        try {
            return DividerType.valueOf(getStringValue(data, key, ""));
        } catch (IllegalArgumentException e) {
            return DividerType.NONE;
        }
    }

    /**
     * Returns null for null or empty input. strokeWidth defaults to 1, while width, radius and the
     * color strings default to 0 or "".
     */
    private static BorderVO toBorder(Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new BorderVO(getFloat(data, "width", 0f),
                getInt(data, "radius", 0),
                toCornerRadius(getValue(data, "cornerRadius")),
                getStringValue(data, "color", ""),
                getStringValue(data, "strokeColor", ""),
                getInt(data, "strokeWidth", 1));
    }

    /**
     * Corners missing from the map default to 0, so {"topLeft":8} rounds only the top-left corner.
     */
    public static CornerRadius toCornerRadius(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;
        return new CornerRadius(getInt(data, "topLeft", 0),
                getInt(data, "topRight", 0),
                getInt(data, "bottomLeft", 0),
                getInt(data, "bottomRight", 0));
    }

    /**
     * Builds a new map instead of returning the nested one. For example,
     * {"LIST":14.5,"GRID":"12",5:10} becomes {"LIST":14}, because non-String keys and non-Number
     * values are dropped and numbers are truncated with intValue.
     */
    private static Map toSizeByViewType(Map data) {
        Map tempMap = getMap(data, "sizeByViewType");
        if (tempMap.isEmpty()) {
            return new HashMap();
        }

        Map map = new HashMap();
        for (final Object o : tempMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key instanceof String && value instanceof Number) {
                map.put(entry.getKey(), ((Number) value).intValue());
            }
        }

        return map;
    }

    /**
     * type defaults to "TAG" when absent. loggingVO is null unless "logging" holds a non-empty
     * map, so an empty logging map does not produce an empty LoggingVO. The style, icons and
     * rdsComponent stay null when their values are not maps.
     */
    public static BadgeVO toBadge(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map badgeData = (Map) object;
        RdsComponentVO rdsComponentVO = toRdsComponent(badgeData.get("rdsComponent"));
        ImageVO leftIcon = toImage(badgeData.get("leftIcon"));
        ImageVO rightIcon = toImage(badgeData.get("rightIcon"));
        List<TextAttributeVO> textAttributeList = toTextAttributeList(badgeData.get("text"));
        String url = getStringValue(badgeData, "link", "");
        String borderColor = getStringValue(badgeData, "borderColor", "");
        String backgroundColor = getStringValue(badgeData, "backgroundColor", "");
        String position = getStringValue(badgeData, "position", "");
        String type = getStringValue(badgeData, "type", "TAG");
        StyleVO style = toStyle(getValue(badgeData, "style"));
        boolean isFontScale = getBoolean(badgeData, "isFontScale", false);
        Map logging = getMap(badgeData, "logging");
        LoggingVO loggingVO = !logging.isEmpty() ? toLogging(logging) : null;

        return new BadgeVO(rdsComponentVO, leftIcon, rightIcon, textAttributeList, url, borderColor,
                backgroundColor, type, loggingVO, style, position, isFontScale);
    }

    /**
     * Empty or non-map input gives null. Past that check, name, value and separator are always
     * non-null, because getMap supplies empty maps that toTextAttribute accepts. valueTagStyle is
     * always an RdsComponentVO, with "" fields when the key is absent.
     */
    public static KeyAttributeVO toKeyAttribute(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;

        if (data.isEmpty()) {
            return null;
        }

        TextAttributeVO name = toTextAttribute(getMap(data, "name"));
        TextAttributeVO value = toTextAttribute(getMap(data, "value"));
        TextAttributeVO separator = toTextAttribute(getMap(data, "separator"));
        boolean linebreak = getBoolean(data, "linebreak", false);
        RdsComponentVO valueTagStyle = toStyledRdsComponent(getMap(data, "valueTagStyle"));

        return new KeyAttributeVO(name, value, separator, linebreak, valueTagStyle);
    }

    /**
     * Elements that are not maps, or that are empty maps, are dropped, because toKeyAttribute
     * returns null for them.
     */
    public static List<KeyAttributeVO> toKeyAttributeList(Object object) {
        if (!(object instanceof List)) {
            return null;
        }

        List<KeyAttributeVO> keyAttributeList = new ArrayList<>();

        for (final Object data : (List) object) {
            KeyAttributeVO keyAttributeVO = toKeyAttribute(data);
            if (keyAttributeVO != null) {
                keyAttributeList.add(keyAttributeVO);
            }
        }
        return keyAttributeList;
    }

    /**
     * attributes and previewAttributes are null when their keys are missing or are not lists, and
     * empty lists when the lists hold no usable maps. numAttributesPerPage defaults to 0.
     */
    public static ProductKeyAttributesVO toProductKeyAttributes(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        List<TextAttributeVO> title = toTextAttributeList(data.get("title"));
        StyleVO style = toStyle(data.get("style"));
        boolean expandInLine = getBoolean(data, "expandInLine", false);
        int numAttributesPerPage = getInt(data, "numAttributesPerPage", 0);
        List<KeyAttributeVO> attributes = toKeyAttributeList(data.get("attributes"));
        List<KeyAttributeVO> previewAttributes = toKeyAttributeList(data.get("previewAttributes"));

        return new ProductKeyAttributesVO(title, style, expandInLine, numAttributesPerPage, attributes,
                previewAttributes);
    }

    /**
     * Keeps only the Map elements, converted with toImage. The input order is kept.
     */
    public static List<ImageVO> toImageList(Object object) {
        if (!(object instanceof List)) {
            return null;
        }

        List imageList = new ArrayList<>();

        for (final Object data : (List) object) {
            ImageVO imageVO = toImage(data);
            if (imageVO != null) {
                imageList.add(imageVO);
            }
        }
        return imageList;
    }

    /**
     * Keeps only String elements, so ["a", 1, null, "b"] gives ["a","b"].
     */
    public static List<String> toStringList(Object object) {
        if (!(object instanceof List)) {
            return null;
        }

        List stringList = new ArrayList<>();

        for (final Object data : (List) object) {
            if (data instanceof String) {
                stringList.add((String) data);
            }
        }
        return stringList;
    }

    /**
     * Receives the parent attribute map. Whenever that is a Map, this returns a non-null ImageVO,
     * even with no "leftImage" key, in which case width and height are 0 and url is "". Unlike
     * toImage, type defaults to null here, and alpha, margin, tint and background are not set.
     */
    public static ImageVO toLeftImage(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        ImageVO imageVO = new ImageVO();
        Map data = (Map) object;
        Map leftImage = getMap(data, "leftImage");
        imageVO.setWidth(getInt(leftImage, "width", 0));
        imageVO.setHeight(getInt(leftImage, "height", 0));
        imageVO.setUrl(getStringValue(leftImage, "url", ""));
        imageVO.setType(getStringValue(leftImage, "type", null));
        return imageVO;
    }

    /**
     * productInfo and optionMeta come from getMap, so a missing key reaches their converters as an
     * empty map, and those return null. position is resolved by the enum's valueOrNullOf from the
     * string, or from "" when the key is absent.
     */
    public static OtherOptionInfoVO toOtherOptionInfo(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        RdsTextViewVO optionInfo = DisplayItemToCDMAdapter.getRdsTextViewVO(getMap(data, "optionInfo"));
        OtherOptionInfoVO.Position position =
                OtherOptionInfoVO.Position.valueOrNullOf(getStringValue(data, "position", ""));
        OtherOptionMeta optionMeta = toOtherOptionMeta(getMap(data, "optionMeta"));
        OptionTableProductInfoVO productInfo = toOptionTableProductInfo(getMap(data, "productInfo"));

        return new OtherOptionInfoVO(optionInfo, productInfo, position, optionMeta);
    }

    /**
     * attributeCount stays null when missing. The string fields fall back to "" and
     * isOTLinkEligible to false.
     */
    public static OtherOptionMeta toOtherOptionMeta(Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new OtherOptionMeta(getInteger(data, "attributeCount", null),
                getStringValue(data, "attributeOriginalName", ""),
                getStringValue(data, "attributeTransferName", ""),
                getStringValue(data, "otLinkLabelText", ""),
                getStringValue(data, "otLinkButtonStyle", ""),
                getBoolean(data, "isOTLinkEligible", false));
    }

    /**
     * Package-private. The three images are built from maps that getMap supplies, so each is a
     * default ImageVO rather than null when its key is absent. The second constructor argument is
     * always false, and the fourth and fifth are always null.
     */
    static BrandShopInfoVO toBrandShopInfo(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;

        String helpUrl = getStringValue(data, "helpUrl", null);

        Map titleInfo = getMap(data, "titleInfo");
        Map preImage = getMap(titleInfo, "preImage");
        List textAttr = getList(titleInfo, "textAttr");
        Map postImage = getMap(titleInfo, "postImage");

        // loggingData is never null, so toLogging can read it directly, and a missing key still
        // produces a LoggingVO with empty fields.
        Map loggingData = getMap(data, "logging");
        LoggingVO logging = toLogging(loggingData);

        List brandNameAttr = getList(data, "brandName");
        Map brandLogo = getMap(data, "brandLogo");
        Map shopLinkImage = getMap(data, "linkImage");
        return new BrandShopInfoVO(
                helpUrl,
                false,
                new TextAttributeWithImagesVO(
                        toImage(preImage),
                        toTextAttributeList(textAttr),
                        toImage(postImage)
                ),
                null,
                null,
                loggingData instanceof LoggingVO ? (LoggingVO) loggingData : logging,
                toTextAttributeList(brandNameAttr),
                toImage(brandLogo),
                toImage(shopLinkImage));
    }

    /**
     * Same mapping as toLogging, but it takes any Object, returns null for non-maps and does not
     * set alwaysSentLiveLog.
     */
    public static LoggingVO toLoggingFromObject(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;
        LoggingVO loggingVO = new LoggingVO();
        loggingVO.setBypass(toLoggingItem(data.get("bypass")));
        loggingVO.setFlushOnPageExit(toFlushOnPageExit(data.get("flushOnPageExit")));
        loggingVO.setAddition(toLoggingItem(data.get("addition")));
        loggingVO.setContribution(toContribution(data.get("contribution")));
        loggingVO.setAdzerkLog(toLoggingItem(data.get("adzerkLog")));
        loggingVO.setDeliveryValueType(getStringValue(data, "deliveryValueType", ""));
        loggingVO.setSourceType(getStringValue(data, "sourceType", ""));

        return loggingVO;
    }

    /**
     * Returns null only when the container is not a Map. A missing key still reaches the adapter,
     * as an empty map.
     */
    public static StarRatingVO toStarRating(Object object, String key) {
        if (!(object instanceof Map)) {
            return null;
        }
        return DisplayItemToCDMAdapter.getStarRatingVO(getMap((Map) object, key));
    }

    private static RdsComponentVO toRdsComponent(Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        Map data = (Map) object;

        return new RdsComponentVO(
                getStringValue(data, "name", null),
                getStringValue(data, "type", null),
                getStringValue(data, "color", null),
                getStringValue(data, "size", null)
        );
    }

    /**
     * Null or empty input gives null. Otherwise the adapter gets the nested "productRankView" map,
     * or an empty map when it is absent.
     */
    public static RdsTextViewVO toProductRankView(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        return DisplayItemToCDMAdapter.getRdsTextViewVO(getMap(data, "productRankView"));
    }

    /**
     * Same pattern as toProductRankView, applied to the "titleTextView" key.
     */
    public static RdsTextViewVO toTitleTextView(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        return DisplayItemToCDMAdapter.getRdsTextViewVO(getMap(data, "titleTextView"));
    }

    /**
     * The method name says view, but the key read is "firstPurchaseDiscount".
     */
    public static RdsTextViewVO toFirstPurchaseDiscountView(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        return DisplayItemToCDMAdapter.getRdsTextViewVO(getMap(data, "firstPurchaseDiscount"));
    }

    /**
     * Same shape as toStarRating: only a non-map container gives null here, and any result for an
     * empty nested map is left to the adapter.
     */
    public static FlexBoxVO toFlexBox(Object object, String key) {
        if (!(object instanceof Map)) {
            return null;
        }

        return DisplayItemToCDMAdapter.getFlexBoxVO(getMap((Map) object, key));
    }

    /**
     * All nested maps come from getMap, so both tag wrappers are always created. Their margins are
     * null unless "margin" is a map, while thumbnailMargin is a zero margin when absent.
     * productUnitStyle is read from the outer data map, not from thumbnailWidget.
     */
    public static ThumbnailWidgetVO toThumbnailWidget(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        Map thumbnailWidget = getMap(data, "thumbnailWidget");
        Map quantityTagVOMap = getMap(thumbnailWidget, "quantityTag");
        Map quantityTagVOForGridMap = getMap(thumbnailWidget, "quantityTagForGrid");
        Map thumbnailMarginMap = getMap(thumbnailWidget, "thumbnailMargin");
        int thumbnailWidth = getInt(thumbnailWidget, "thumbnailWidth", 0);
        int thumbnailHeight = getInt(thumbnailWidget, "thumbnailHeight", 0);

        TagWithMarginVO quantityTagVO = new TagWithMarginVO(
                toTagVO(quantityTagVOMap, "tag"),
                toMargin(quantityTagVOMap.get("margin")));

        TagWithMarginVO quantityTagForGridVO = new TagWithMarginVO(
                toTagVO(quantityTagVOForGridMap, "tag"),
                toMargin(quantityTagVOForGridMap.get("margin")));


        return new ThumbnailWidgetVO(quantityTagVO,
                quantityTagForGridVO,
                toMargin(thumbnailMarginMap),
                getStringValue(data, "productUnitStyle", null),
                thumbnailWidth, thumbnailHeight);
    }

    /**
     * Passes the raw value, which may be null or of any type, to the adapter. A null data map
     * reaches it as null.
     */
    public static TagVO toTagVO(final Map data, String key) {
        return DisplayItemToCDMAdapter.getTagVO(getValue(data, key));
    }

    /**
     * @param data 맵객체
     * @param key  맵에 찾으려는 key
     * @return 키가 없거나 타입이 맞지 않는 경우 defaultValue 리턴
     */
    public static String getStringValue(final Map data, String key, String defaultValue) {
        // A present but non-String value, such as a number, gives defaultValue, and so does a null
        // map.
        Object value = getValue(data, key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * @param data 맵객체
     * @param key  맵에 찾으려는 key
     * @return Long 값, 타입이 맞지 않는경우 defaultValue
     */
    public static Long getLong(final Map data, String key, Long defaultValue) {
        // Any Number subtype is accepted and widened or narrowed with longValue, so 12.9 gives 12.
        // A numeric string such as "12" gives the default.
        final Object value = getValue(data, key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    /**
     * @param data 맵객체
     * @param key  맵에 찾으려는 key
     * @return Float 값, 타입이 맞지 않는경우 defaultValue
     */
    public static Float getFloat(final Map data, String key, Float defaultValue) {
        // Any Number is converted with floatValue, so a Long or a Double key is accepted. Strings
        // give the default.
        final Object value = getValue(data, key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    /**
     * @param data 맵객체
     * @param key  맵에 찾으려는 key
     * @return Double 값, 타입이 맞지 않는경우 defaultValue
     */
    public static Double getDouble(final Map data, String key, Double defaultValue) {
        // Any Number is converted with doubleValue. A non-Number value, including a numeric
        // string, gives defaultValue.
        final Object value = getValue(data, key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    /**
     * @param data 맵객체
     * @param key  맵에 찾으려는 key
     * @return int 값, 타입이 맞지 않는경우 defaultValue
     */
    public static int getInt(final Map data, String key, int defaultValue) {
        // intValue truncates toward zero, so 3.9 gives 3 and -3.9 gives -3. A Long outside the int
        // range keeps only its low 32 bits.
        final Object value = getValue(data, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /**
     * @param data 맵객체
     * @param key  맵에 찾으려는 key
     * @return Integer 값, 타입이 맞지 않는경우 defaultValue
     */
    public static Integer getInteger(final Map data, String key, final Integer defaultValue) {
        // Same conversion as getInt, but it returns a boxed Integer, so callers can pass null as
        // the default to tell "missing" apart from 0.
        final Object value = getValue(data, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /**
     * @param data 맵객체
     * @param key  맵에 찾으려는 key
     * @return boolean 값, 타입이 맞지 않는경우 defaultValue
     */
    public static boolean getBoolean(final Map data, String key, boolean defaultValue) {
        // Only a real Boolean counts. The string "true" or the number 1 gives defaultValue.
        final Object value = getValue(data, key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * @param data 맵객체
     * @param key  맵에 찾으려는 key
     * @return Boolean 값, 타입이 맞지 않는경우 null 값
     */
    public static Boolean getBooleanOrNull(final Map data, String key) {
        // A null return covers both a missing key and a non-Boolean value.
        final Object value = getValue(data, key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /**
     * @param cls  Enum 인 변수의 클래스
     * @param data 타겟 맵
     * @param key  키
     * @param def  실패시 기본값
     * @return 해당 Enum 값
     */
    public static Enum getEnum(final Class cls, final Map data, String key, Enum def) {
        // A missing or non-String value makes getStringValue return null, and Enum.valueOf then
        // throws NullPointerException. An unknown name throws IllegalArgumentException. Both are
        // caught, so either case returns def. The match is exact and case-sensitive, so "gold"
        // does not match GOLD.
        try {
            return Enum.valueOf(cls, getStringValue(data, key, null));
        } catch (IllegalArgumentException | NullPointerException e) {
            return def;
        }
    }

    /**
     * @param map 맵객체
     * @param key 맵에 찾으려는 key
     * @return 타켓 값
     */
    public static Object getValue(final Map map, String key) {
        // Every typed getter goes through this null check, which is why they all accept a null
        // map.
        if (map == null) {
            return null;
        }

        return map.get(key);
    }

    /**
     * text is null when absent or not a String, but a NewSeasonInfoVO is still returned for any
     * Map.
     */
    public static NewSeasonInfoVO toNewSeasonInfo(final Object object){
        if (!(object instanceof Map)) {
            return null;
        }

        final Map newSeasonInfoData = (Map) object;

        return new NewSeasonInfoVO(getStringValue(newSeasonInfoData, "text", null));
    }

    /**
     * Unlike most converters, an empty map is not rejected: it gives a NumberRankBadgeDto whose
     * type and number are both null. type is null for any name that is not a constant, because
     * getEnum returns the null default.
     */
    public static NumberRankBadgeDto toNumberRankBadge(final Map data) {
        if (data == null) {
            return null;
        }

        return new NumberRankBadgeDto((NumberRankBadgeDto.Type) getEnum(NumberRankBadgeDto.Type.class, data, "type", null),
                getInteger(data, "number", null));
    }

    /**
     * lineBreakForGrid defaults to true, unlike the other flags in this class. The content entries
     * are read in order, and each type string selects a subclass.
     */
    public static WowMemberBenefitVO toWowMemberBenefit(final Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        final Map data = (Map) object;

        if (data.isEmpty()) {
            return null;
        }

        final boolean lineBreakForGrid = getBoolean(data, "lineBreakForGrid", true);

        List<TextAttributeVO> title = toTextAttributeList(getValue(data, "title"));

        ImageVO titleIcon = toImage(getValue(data, "titleIcon"));

        List<WowMemberBenefitContentVO> contents = new ArrayList<>();
        // getList gives an empty list when "contents" is missing, so the loop just runs zero
        // times.
        for (final Object contentObject : getList(data, "contents")) {
            if (!(contentObject instanceof Map)) {
                continue;
            }

            final Map contentData = (Map) contentObject;
            WowMemberBenefitContentVO contentVO = null;

            // The case labels are exact strings. An unknown or missing type leaves contentVO null,
            // so the entry is skipped and not added.
            switch (getStringValue(contentData, "type", "")) {
                case "IMAGE":
                    contentVO = new WowMemberBenefitContentVO.WowMemberBenefitContentImageVO(
                            toImage(getMap(contentData, "entity"))
                    );
                    // padding comes from a getMap result, so it is always a StyleVO, with all-zero
                    // spacing when absent.
                    contentVO.setPadding(toStyle(getMap(contentData, "padding")));
                    break;
                case "TEXT":
                    contentVO = new WowMemberBenefitContentVO.WowMemberBenefitContentTextVO(
                            toTextAttribute(getMap(contentData, "entity"))
                    );
                    contentVO.setPadding(toStyle(getMap(contentData, "padding")));
                    break;
                case "TEXT_BADGE":
                    // TEXT_BADGE and MULTI_TEXT_BADGE parse the same badge entity and differ only
                    // in the subclass they create.
                    contentVO = new WowMemberBenefitContentVO.WowMemberBenefitContentTextBadgeVO(
                            toBadge(getMap(contentData, "entity"))
                    );
                    contentVO.setPadding(toStyle(getMap(contentData, "padding")));
                    break;
                case "MULTI_TEXT_BADGE":
                    contentVO = new WowMemberBenefitContentVO.WowMemberBenefitContentMultiTextBadgeVO(
                            toBadge(getMap(contentData, "entity"))
                    );
                    contentVO.setPadding(toStyle(getMap(contentData, "padding")));
                    break;

            }

            if (contentVO != null) {
                contents.add(contentVO);
            }

        }
        FlexBoxVO flexBoxVO = DisplayItemToCDMAdapter.getFlexBoxVO(getMap(data,"flexBox"));
        String wowBenefitList = getStringValue(data, "wowBenefitList", null);

        // The last constructor argument is always null here.
        WowMemberBenefitVO result = new WowMemberBenefitVO(lineBreakForGrid, title, titleIcon, contents,flexBoxVO, wowBenefitList,null);
        return result;
    }

    /**
     * Only the outer map is checked. Each flexbox gets its nested map, or an empty one, and the
     * adapter decides the result.
     */
    public static PddFlexBoxWithConditionVO toPddFlexBoxWithCondition(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new PddFlexBoxWithConditionVO(
                DisplayItemToCDMAdapter.getFlexBoxVO(getMap(data, "listViewPddFlexBox")),
                DisplayItemToCDMAdapter.getFlexBoxVO(getMap(data, "gridViewPddFlexBox")));
    }

    /**
     * Null or empty input gives null. Otherwise the adapter receives the nested
     * "addToCartContainerButton" map, which is empty when the key is missing.
     */
    public static ContainerButtonVO toContainerButton(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return DisplayItemToCDMAdapter.getContainerButtonVO(getMap(data, "addToCartContainerButton"));
    }

    /**
     * Mirrors toPddFlexBoxWithCondition, but reads the price flexbox keys.
     */
    public static PricingFlexBoxWithConditionVO toPricingFlexBoxWithCondition(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new PricingFlexBoxWithConditionVO(
                DisplayItemToCDMAdapter.getFlexBoxVO(getMap(data, "listViewPriceFlexBox")),
                DisplayItemToCDMAdapter.getFlexBoxVO(getMap(data, "gridViewPriceFlexBox")));
    }

    /**
     * key names the nested map to read. When that key is missing, a VO is still built from an
     * empty map, with "" for buttonType and iconUrl, null ids and color, and a LoggingVO with
     * empty fields.
     */
    public static AddToCartInfoVO toAddToCartInfo(final Map data, String key) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        Map addToCartInfoMap = getMap(data, key);
        return new AddToCartInfoVO(
                getStringValue(addToCartInfoMap, "buttonType", ""),
                getStringValue(addToCartInfoMap, "iconUrl", ""),
                DisplayItemToCDMAdapter.getActionVO(getMap(addToCartInfoMap, "action")),
                toLogging(getMap(addToCartInfoMap, "logging")),
                getStringValue(addToCartInfoMap, "itemId", null),
                getStringValue(addToCartInfoMap, "productId", null),
                getStringValue(addToCartInfoMap, "vendorItemId", null),
                getStringValue(addToCartInfoMap, "color", null));
    }

    /**
     * Unlike toRdsComponent, the name is always null, the other fields default to "", and an empty
     * map is accepted.
     */
    public static RdsComponentVO toStyledRdsComponent(final Map map) {
        if (map == null) {
            return null;
        }

        return new RdsComponentVO(
                null,
                getStringValue(map, "type", ""),
                getStringValue(map, "color", ""),
                getStringValue(map, "size", "")
        );
    }



    /**
     * The title list comes from getList and reaches the adapter as an empty list when absent. The
     * image and deliveryIcon are null unless they are maps.
     */
    public static OptionTableProductInfoVO toOptionTableProductInfo(final Map data){
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new OptionTableProductInfoVO(DisplayItemToCDMAdapter.getRichTextItemVOList(getList(data, "title")),
                toImage(data.get("image")),
                toImage(data.get("deliveryIcon")));
    }

    /**
     * The last two constructor arguments are always null. The two text views receive empty maps
     * when their keys are absent.
     */
    public static OptionTableOptionItemVO toOptionTableOptionItem(final Map data){
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new OptionTableOptionItemVO(getStringValue(data, "backgroundColor", null),
                DisplayItemToCDMAdapter.getRdsTextViewVO(getMap(data, "optionTitle")),
                DisplayItemToCDMAdapter.getRdsTextViewVO(getMap(data, "optionPrice")),
                DisplayItemToCDMAdapter.getRichTextItemVOList(getList(data, "selectedOptionText")),
                null,
                null);
    }

    /**
     * Unlike most of the class, the image and the two buttons pass the raw values to the adapter
     * without a type check.
     */
    public static OptionTableHeaderInfoVO toOptionTableHeader(final Map data){
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new OptionTableHeaderInfoVO(DisplayItemToCDMAdapter.getImageVO(data.get("image")),
                DisplayItemToCDMAdapter.getRichTextItemVOList(getList(data, "titleExpression")),
                DisplayItemToCDMAdapter.getDynamicComponentItemVO(data.get("moveCart")),
                DisplayItemToCDMAdapter.getDynamicComponentItemVO(data.get("endButton")));
    }

    /**
     * header and selectedOption pass through getMap and then through converters that return null
     * for empty maps, so a missing key gives null. The second constructor argument is always null.
     */
    public static OptionTableBottomSheetVO toOptionTableBottomSheet(final Map data){
        if (data == null || data.isEmpty()) {
            return null;
        }

        OptionTableBottomSheetVO optionTableBottomSheetVO =  new OptionTableBottomSheetVO(toOptionTableHeader(getMap(data, "header")),
                null,
                DisplayItemToCDMAdapter.getRichTextItemVOList(getList(data, "title")),
                toOptionTableOptionItem(getMap(data, "selectedOption")),
                DisplayItemToCDMAdapter.getContentVO(data.get("content")),
                DisplayItemToCDMAdapter.getDefaultBottomSheetContainerVO(data.get("container")));

        return optionTableBottomSheetVO;
    }

    /**
     * answer and rating are null when their keys are not maps. The flexbox lookup uses the same
     * data map, so the adapter gets an empty map when "flexbox" is absent.
     */
    public static ReviewRatingSummaryVO toReviewRatingSummary(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new ReviewRatingSummaryVO(toTextAttribute(data.get("answer")),
                toImage(data.get("icon")),
                toTextAttribute(data.get("rating")),
                toFlexBox(data, "flexbox"));
    }

    /**
     * A null map gives null, but an empty map gives a badge with size 12.0, bold false and null
     * strings.
     */
    public static ColdStartBadgeVO toColdStartBadge(final Map map) {
        if (map == null) {
            return null;
        }

        return new ColdStartBadgeVO(
                getStringValue(map, "text", null),
                getFloat(map, "size", 12.f),
                getBoolean(map, "bold", false),
                getStringValue(map, "prefix", null),
                getStringValue(map, "postfix", null),
                getStringValue(map, "color", null),
                getStringValue(map, "backgroundColor", null)
        );
    }

    /**
     * An entry is kept only when its badgeText list has at least one map element, so entries with
     * empty text or text that is not a list are dropped. The border style may be null while the
     * text is kept.
     */
    public static List<BorderTextVO> toBorderTextList(final List list) {
        if (list == null) {
            return null;
        }

        List<BorderTextVO> result = new ArrayList<>();

        for (final Object object : list) {
            if (!(object instanceof Map)) {
                continue;
            }

            final Map map = (Map) object;
            List<TextAttributeVO> textAttributeList = toTextAttributeList(getList(map, "badgeText"));
            TextAttributeVO.BorderStyleVO borderStyle = toBorderStyle(getValue(map, "badgeBorderStyle"));

            if (CollectionUtil.isNotEmpty(textAttributeList)) {
                result.add(new BorderTextVO(textAttributeList, borderStyle));
            }
        }

        return result;
    }

    /**
     * The two offsets are never null; toOffset returns zeros when their maps are absent.
     */
    public static TextAttributeVO.BorderStyleVO toBorderStyle(final Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        final Map map = (Map) object;
        TextAttributeVO.BorderStyleVO borderStyleVO = new TextAttributeVO.BorderStyleVO();
        borderStyleVO.setColor(getStringValue(map, "color", ""));
        borderStyleVO.setPaddingHorizontal(getInt(map, "paddingHorizontal", 0));
        borderStyleVO.setPaddingVertical(getInt(map, "paddingVertical", 0));
        borderStyleVO.setWidth(getInt(map, "width", 0));
        borderStyleVO.setRadius(getInt(map, "radius", 0));
        borderStyleVO.setFill(getBoolean(map, "fill", false));
        borderStyleVO.setMarginOffset(toOffset(map, "marginOffset"));
        borderStyleVO.setPaddingOffset(toOffset(map, "paddingOffset"));

        return borderStyleVO;
    }

    /**
     * Starts with all four sides at 0 and returns that when the nested map is missing or empty.
     * For example, {"left":4} sets left to 4 and keeps right, top and bottom at 0.
     */
    private static Offset toOffset(final Map data, final String key) {
        Map offsetMap = getMap(data, key);
        final int defaultValue = 0;

        Offset offset = new Offset(defaultValue, defaultValue, defaultValue, defaultValue);

        if (CollectionUtil.isMapEmpty(offsetMap)) {
            return offset;
        }

        offset.setLeft(getInteger(offsetMap, "left", defaultValue));
        offset.setRight(getInteger(offsetMap, "right", defaultValue));
        offset.setTop(getInteger(offsetMap, "top", defaultValue));
        offset.setBottom(getInteger(offsetMap, "bottom", defaultValue));
        return offset;
    }

    /**
     * Null input gives null, while an empty list gives an empty list. colorBoundaryMillis and
     * color are each null when missing, and entries that are not maps are skipped.
     */
    private static List<CountDownColorRule> toCountDownColorRules(final List list) {
        if (list == null) {
            return null;
        }

        List<CountDownColorRule> result = new ArrayList<>();

        for (final Object object : list) {
            if (!(object instanceof Map)) {
                continue;
            }

            final Map map = (Map) object;
            result.add(new CountDownColorRule(getLong(map, "colorBoundaryMillis", null),
                    getStringValue(map, "color", null)));
        }

        return result;
    }

    /**
     * The timer text list is built the same way as toTextAttributeList, but from getList, so it is
     * empty rather than null when the key is missing. countDownMillis is null when absent, and
     * expired defaults to false.
     */
    public static PromotionTimerVO toPromotionTimer(final Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        final Map data = (Map) object;

        List timerText = getList(data, "timerText");
        List<TextAttributeVO> timerAttributeLis = new ArrayList<>();
        for (Object obj : timerText) {
            final TextAttributeVO textAttribute = toTextAttribute(obj);

            if (textAttribute == null) {
                continue;
            }

            timerAttributeLis.add(textAttribute);
        }

        return new PromotionTimerVO(getLong(data, "countDownMillis", null),
                timerAttributeLis,
                getBoolean(data, "expired", false),
                toCountDownColorRules(getList(data, "countDownColorRule")));

    }

    /**
     * The key is "countdownMillis" with a lower-case d, unlike the "countDownMillis" read by
     * toPromotionTimer. createTime defaults to 0L, while the other long fields default to null.
     * timerStyle is null when its map is missing or empty.
     */
    public static PromotionTimerInfoVO toPromotionTimerInfo(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new PromotionTimerInfoVO(getLong(data, "countdownMillis", null),
                getLong(data, "cutoffTime", null),
                DisplayItemToCDMAdapter.getRichTextItemVOList(getList(data, "prefixTitle")),
                DisplayItemToCDMAdapter.getRichTextItemVOList(getList(data, "suffixTitle")),
                toPromotionTimerStyle(getMap(data, "timerStyle")),
                getStringValue(data, "benefitType", null),
                getStringValue(data, "limitedTimeUrgencyType", null),
                toLogging(getMap(data, "logging")),
                getLong(data, "createTime", Long.valueOf(0)),
                getStringValue(data, "splitTextColor", null));
    }

    /**
     * width and height default to 0. border is null when its nested map is absent, because
     * toBorder rejects the empty map that getMap supplies.
     */
    private static PromotionTimerStyleVO toPromotionTimerStyle(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new PromotionTimerStyleVO(getStringValue(data, "background", ""),
                toBorder(getMap(data, "border")),
                getInteger(data, "width", 0),
                getInteger(data, "height", 0));
    }

    /**
     * percentage defaults to 0f, and both colors default to "#FFFFFF". percentageExpression is
     * null unless it is a list.
     */
    public static SellThrough toSellThrough(final Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        final Map map = (Map) object;
        return new SellThrough(getFloat(map, "percentage", 0f),
                toTextAttributeList(map.get("percentageExpression")),
                getStringValue(map, "filledColor", "#FFFFFF"),
                getStringValue(map, "emptyColor", "#FFFFFF"));
    }

    /**
     * available defaults to false. The notice text reaches the adapter as an empty list when
     * absent.
     */
    public static RluxAvailabilityVO toRluxAvailability(final Map data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        return new RluxAvailabilityVO(getBoolean(data, "available", false),
                DisplayItemToCDMAdapter.getRichTextItemVOList(getList(data, "noticeTextExpression")));
    }

    /**
     * Returns null only when the map is null or lacks the "optionList" key. A present but non-list
     * value gives an empty list. Non-map elements are skipped, but an empty map element adds a
     * null entry, because toColorOption returns null for it.
     */
    public static List<ColorOptionListVO.ColorOptionVO> toColorOptions(final Map map) {
        if (map == null || !map.containsKey("optionList")) {
            return null;
        }

        final List list = getList(map, "optionList");
        List<ColorOptionListVO.ColorOptionVO> result = new ArrayList<>();

        for (final Object colorOptionData : list) {
            if (!(colorOptionData instanceof Map)) {
                continue;
            }
            result.add(toColorOption((Map) colorOptionData));
        }

        return result;
    }

    /**
     * The logging uses toLoggingFromObject on a getMap result, so it is never null. isSelected
     * defaults to false, and color to null.
     */
    public static ColorOptionListVO.ColorOptionVO toColorOption(final Map colorData) {
        if (colorData == null || colorData.isEmpty()) {
            return null;
        }

        return new ColorOptionListVO.ColorOptionVO(getStringValue(colorData, "color", null),
                DisplayItemToCDMAdapter.getActionVO(getMap(colorData, "action")),
                toLoggingFromObject(getMap(colorData, "logging")),
                getBoolean(colorData, "isSelected", false));
    }

    /**
     * status defaults to false, and both URLs default to "". The LoggingVO is always present, with
     * empty fields when "logging" is missing.
     */
    public static WishVO toWish(final Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        final Map map = (Map) object;

        return new WishVO(
                getBoolean(map, "status", false),
                getStringValue(map, "url", ""),
                toLogging(getMap(map, "logging")),
                getStringValue(map, "urlPostAddToWish", "")
        );
    }

    /**
     * The check is for the key only. If "colorOptionChipList" holds a non-map value, getMap gives
     * an empty map, so colorOptions becomes null (no "optionList" key) and the remaining fields
     * take their defaults.
     */
    public static ColorOptionListVO toColorOptionList(final Map map) {
        if (map == null || !map.containsKey("colorOptionChipList")) {
            return null;
        }

        final Map chipList = getMap(map, "colorOptionChipList");
        final List<ColorOptionListVO.ColorOptionVO> colorOptions = toColorOptions(chipList);
        return new ColorOptionListVO(
                colorOptions,
                getStringValue(chipList, "selectedOutLineColor", null),
                getStringValue(chipList, "unselectedOutLineColor", null),
                DisplayItemToCDMAdapter.getComponentStyleVO(getMap(chipList, "style")),
                toRemainCountText(getMap(chipList, "remainCountText")),
                getInteger(chipList, "marginBetweenOption", null),
                getInteger(chipList, "chipSize", null)
        );
    }

    /**
     * extraRemainCount defaults to 0. remainCountFormat is null when absent, and logging is always
     * a LoggingVO.
     */
    public static ColorOptionListVO.RemainCountTextVO toRemainCountText(final Map map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        return new ColorOptionListVO.RemainCountTextVO(
                getStringValue(map, "remainCountFormat", null),
                getInt(map, "extraRemainCount", 0),
                DisplayItemToCDMAdapter.getActionVO(getMap(map, "action")),
                toLoggingFromObject(getMap(map, "logging"))
        );
    }

    /**
     * The last constructor argument is always true. pbiCount is read as a String, so a numeric
     * pbiCount gives null.
     */
    public static PbiVO toPbi(final Object object) {
        if (!(object instanceof Map)) {
            return null;
        }

        final Map data = (Map) object;
        return new PbiVO(
                getStringValue(data, "pbiInfoIconUrl", null),
                toTextAttributeList(data.get("pbiText")),
                toTextAttributeList(data.get("badgeText")),
                getStringValue(data, "position", null),
                getStringValue(data, "pbiCount", null),
                true
        );
    }

    /**
     * Returns null when the group key is missing, or when the flexbox lookup yields null. A
     * present but non-map group value is seen as an empty map, and the adapter's result for that
     * decides the outcome.
     */
    public static FlexboxBelowImageGroupVO toFlexboxBelowImageGroup(final Map data) {
        if (data == null || !data.containsKey("flexboxBelowImageGroup")) {
            return null;
        }

        final Map flexboxBelowImageGroup = getMap(data, "flexboxBelowImageGroup");
        FlexBoxVO flexBox = toFlexBox(flexboxBelowImageGroup, "flexbox");
        if (flexBox == null) {
            return null;
        }

        return new FlexboxBelowImageGroupVO(flexBox,
                getStringValue(flexboxBelowImageGroup, "unitImpressionTagKey", null),
                getStringValue(flexboxBelowImageGroup, "unitImpressionTagValue", null));
    }
}
