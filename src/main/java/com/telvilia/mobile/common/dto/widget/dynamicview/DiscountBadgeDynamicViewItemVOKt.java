/*
 * Builds discount rate and discount badge view items from loosely typed maps. Each public parser
 * reads "type", "id" and "data" from the top map and hands "data" down:
 * parseDiscountRateDynamicViewItem goes to parseDiscountRateVO, and parseDiscountBadgeItem goes to
 * parseDiscountBadgeV2, which in turn calls parsePricingDiscountInfo. Every method returns null
 * for a null or empty map. Values of an unexpected type are passed on as null instead of being
 * cast, so bad input yields missing parts rather than a ClassCastException.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.DiscountRateVO;
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
* <pre>
* 디스카운트 배지 VO 파싱
* </pre>
*/

public final class DiscountBadgeDynamicViewItemVOKt {
    @Nullable
    private static final DiscountRateVO parseDiscountRateVO(@Nullable Map map) {
        // An empty map is treated like null, so a present but empty "data" entry yields a null
        // rate.
        if (map == null || map.isEmpty()) {
            return null;
        }
        Object component = map.get("component");
        Object text = map.get("text");
        Object textExpression = map.get("textExpression");
        Object logging = map.get("logging");
        // The final constructor argument is always null here, and the nested component, text
        // expression and logging values are each checked for type before use.
        return new DiscountRateVO(
                DisplayItemToCDMAdapter.getComponentVO(component instanceof Map ? (Map) component : null),
                text instanceof String ? (String) text : null,
                DisplayItemToCDMAdapter.getRichTextItemVOList(textExpression instanceof List ? (List) textExpression : null),
                logging instanceof Map ? (Map) logging : null,
                null);
    }

    @Nullable
    public static final DiscountRateDynamicViewItemVO parseDiscountRateDynamicViewItem(@Nullable Map map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Object type = map.get("type");
        Object data = map.get("data");
        Object id = map.get("id");
        Object style = map.get("style");
        // Style goes through DisplayItemToCDMAdapter only when it is a Map; the last two
        // constructor arguments are always null.
        return new DiscountRateDynamicViewItemVO(
                type instanceof String ? (String) type : null,
                parseDiscountRateVO(data instanceof Map ? (Map) data : null),
                id instanceof String ? (String) id : null,
                DisplayItemToCDMAdapter.getDynamicViewItemStyleVO(style instanceof Map ? (Map) style : null),
                null,
                null);
    }

    @Nullable
    private static final PricingDiscountInfoVO parsePricingDiscountInfo(@Nullable Map map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The "discountPrice" list is fetched by key through DisplayItemExtractUtil.getList and
        // then converted to text attributes.
        List discountPrice = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(map, "discountPrice"));
        Object discountIcon = map.get("discountIcon");
        return new PricingDiscountInfoVO(discountPrice,
                DisplayItemExtractUtil.toImage(discountIcon instanceof Map ? (Map) discountIcon : null));
    }

    @Nullable
    private static final DiscountBadgeV2 parseDiscountBadgeV2(@Nullable Map map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Object discount = map.get("discount");
        PricingDiscountInfoVO discountInfo = parsePricingDiscountInfo(discount instanceof Map ? (Map) discount : null);
        List discountDesc = DisplayItemExtractUtil.toTextAttributeList(DisplayItemExtractUtil.getList(map, "discountDesc"));
        Object alphaValue = map.get("alpha");
        // alpha 값이 없으면 불투명(1.0)으로 처리
        Float alpha = alphaValue instanceof Float ? (Float) alphaValue : null;
        // Only a value stored as a Float is kept, so an "alpha" held as a Double or Integer also
        // lands here and becomes 1.0F.
        if (alpha == null) {
            alpha = 1.0F;
        }
        Object logging = map.get("logging");
        Map loggingMap = logging instanceof Map ? (Map) logging : null;
        Object action = map.get("action");
        ActionVO actionVO = DisplayItemToCDMAdapter.getActionVO(action instanceof Map ? (Map) action : null);
        Object textExpression = map.get("textExpression");
        // Here textExpression is passed on only when it is a Map, whereas parseDiscountRateVO
        // passes it on only when it is a List.
        List richTextItemVOList = DisplayItemToCDMAdapter.getRichTextItemVOList(
                textExpression instanceof Map ? (Map) textExpression : null);
        return new DiscountBadgeV2(discountInfo, discountDesc, alpha, loggingMap, actionVO, richTextItemVOList);
    }

    @Nullable
    public static final DiscountBadgeDynamicViewItemVO parseDiscountBadgeItem(@Nullable Map map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Object type = map.get("type");
        Object id = map.get("id");
        Object data = map.get("data");
        // Unlike the discount rate parser, this reads no "style" entry; only type, data and id
        // reach the item.
        return new DiscountBadgeDynamicViewItemVO(
                type instanceof String ? (String) type : null,
                parseDiscountBadgeV2(data instanceof Map ? (Map) data : null),
                id instanceof String ? (String) id : null);
    }
}
