/*
 * Turns loosely typed maps into typed display items for address, section, phrase and product rows.
 * Each public converter returns null for a null map and otherwise reads every key through
 * DisplayItemExtractUtil with an explicit default. Badges go through a chain: parseBadges walks
 * the "badges" list, parseBadge reads each entry as a map, and parseBadgeText fills its nested
 * title. getDisplayItem supplies a map of the kind these converters read, taken from an
 * EatsSimplyEntity.
 */
package com.telvilia.mobile.domain.eats.utils;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.eats.dto.EatsAddressDisplayItem;
import com.telvilia.mobile.domain.eats.dto.EatsBadge;
import com.telvilia.mobile.domain.eats.dto.EatsBadgeText;
import com.telvilia.mobile.domain.eats.dto.EatsPhraseDisplayItem;
import com.telvilia.mobile.domain.eats.dto.EatsProductDisplayItem;
import com.telvilia.mobile.domain.eats.dto.EatsSectionDisplayItem;
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EatsDisplayItemExtractUtil {

    /**
     * Address defaults to "", while backgroundColor defaults to null, so an absent colour stays
     * distinct from a given one. Badges come back null, not empty, when the source has none.
     */
    public static EatsAddressDisplayItem toAddressDisplayItem(Map source) {
        if (source == null) {
            return null;
        }

        String address = DisplayItemExtractUtil.getStringValue(source, "address", "");
        List<EatsBadge> badges = parseBadges(source);
        // Here subTitle is a single text attribute, whereas the phrase item reads title and
        // subTitle as lists.
        TextAttributeVO subTitle = DisplayItemExtractUtil.toTextAttribute(DisplayItemExtractUtil.getValue(source, "subTitle"));
        String backgroundColor = DisplayItemExtractUtil.getStringValue(source, "backgroundColor", null);

        return new EatsAddressDisplayItem(address, subTitle, badges, backgroundColor);
    }

    /**
     * Unlike the address item, subTitle here is a plain string defaulting to "", and only title is
     * a text attribute.
     */
    public static EatsSectionDisplayItem toSectionDisplayItem(Map source) {
        if (source == null) {
            return null;
        }

        String url = DisplayItemExtractUtil.getStringValue(source, "url", "");
        // Alpha defaults to 1 when the key is absent.
        double alpha = DisplayItemExtractUtil.getDouble(source, "alpha", 1d);
        TextAttributeVO title = DisplayItemExtractUtil.toTextAttribute(DisplayItemExtractUtil.getValue(source, "title"));
        String subTitle = DisplayItemExtractUtil.getStringValue(source, "subTitle", "");

        return new EatsSectionDisplayItem(title, subTitle, url, alpha);
    }

    public static EatsPhraseDisplayItem toPhraseDisplayItem(Map source) {
        if (source == null) {
            return null;
        }

        List<TextAttributeVO> title = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getValue(source, "title"));
        List<TextAttributeVO> subTitle = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getValue(source, "subTitle"));

        // Both paddings default to 0f and stay boxed Float to match the constructor.
        // backgroundColor again defaults to null.
        Float paddingTop = DisplayItemExtractUtil.getFloat(source, "paddingTop", 0f);
        Float paddingBottom = DisplayItemExtractUtil.getFloat(source, "paddingBottom", 0f);
        String backgroundColor = DisplayItemExtractUtil.getStringValue(source, "backgroundColor", null);

        ImageVO bottomImage = DisplayItemExtractUtil.toImage(DisplayItemExtractUtil.getValue(source, "bottomImage"));

        return new EatsPhraseDisplayItem(title, subTitle, paddingTop, paddingBottom, backgroundColor, bottomImage);
    }

    public static EatsProductDisplayItem toProductDisplayItem(Map source) {
        if (source == null) {
            return null;
        }

        String id = DisplayItemExtractUtil.getStringValue(source, "id", "");
        String itemId = DisplayItemExtractUtil.getStringValue(source, "itemId", "");
        String title = DisplayItemExtractUtil.getStringValue(source, "title", "");
        String desc = DisplayItemExtractUtil.getStringValue(source, "description", "");
        // The image is built field by field from the nested panorama map rather than through
        // toImage. The product item therefore always receives a new ImageVO, with "" or 0 for any
        // field the map does not supply.
        Map thumbPano = DisplayItemExtractUtil.getMap(source, "thumbnailPanoramaImage");

        ImageVO image = new ImageVO();
        image.setId(DisplayItemExtractUtil.getStringValue(thumbPano, "id", ""));
        image.setWidth(DisplayItemExtractUtil.getInteger(thumbPano, "width", 0));
        image.setHeight(DisplayItemExtractUtil.getInteger(thumbPano, "height", 0));
        image.setUrl(DisplayItemExtractUtil.getStringValue(thumbPano, "url", ""));
        image.setType(DisplayItemExtractUtil.getStringValue(thumbPano, "type", ""));

        return new EatsProductDisplayItem(id, itemId, title, desc, image);
    }

    /**
     * Returns null, not an empty list, both for a null source and for an empty badges list, so
     * callers must null-check. Entries keep their order: a three-entry list yields three EatsBadge
     * objects in the same sequence.
     */
    private static List parseBadges(Map source) {
        if (source == null) {
            return null;
        }

        List badges = DisplayItemExtractUtil.getList(source, "badges");

        if (badges.size() > 0) {
            List list = new ArrayList();
            for (Object b : badges) {
                EatsBadge badge = parseBadge(b);
                list.add(badge);
            }

            return list;
        }

        return null;
    }

    /**
     * The entry is cast to Map without a check, so every element of "badges" must be a map. Type
     * defaults to "", and the title is null when no title value is present.
     */
    private static EatsBadge parseBadge(Object source) {
        Map map = (Map) source;
        EatsBadge badge = new EatsBadge();

        badge.setType(DisplayItemExtractUtil.getStringValue(map, "type", ""));
        badge.setTitle(parseBadgeText(DisplayItemExtractUtil.getValue(map, "title")));
        return badge;
    }

    /**
     * Returns null when the title value is absent. Otherwise every style field gets a default: ""
     * for the text and colours, and 0 for the size and border values.
     */
    private static EatsBadgeText parseBadgeText(Object source) {
        if (source == null) {
            return null;
        }

        EatsBadgeText text = new EatsBadgeText();
        Map map = (Map) source;

        text.setText(DisplayItemExtractUtil.getStringValue(map, "text", ""));
        text.setColor(DisplayItemExtractUtil.getStringValue(map, "color", ""));
        text.setSize(DisplayItemExtractUtil.getInteger(map, "size", 0));
        text.setBorderRadius(DisplayItemExtractUtil.getInteger(map, "borderRadius", 0));
        text.setBorderWidth(DisplayItemExtractUtil.getInteger(map, "borderWidth", 0));
        text.setBorderColor(DisplayItemExtractUtil.getStringValue(map, "borderColor", ""));

        return text;
    }

    /**
     * Returns entity.getDisplayItem() directly; a null entity throws NullPointerException.
     */
    public static Map getDisplayItem(EatsSimplyEntity entity) {
        return entity.getDisplayItem();
    }
}
