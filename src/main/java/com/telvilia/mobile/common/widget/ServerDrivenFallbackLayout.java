/*
 * Maps SubViewType string values to bundled layout resource ids through 30 put calls.
 */
package com.telvilia.mobile.common.widget;

import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.R;

import java.util.HashMap;
import java.util.Map;

public class ServerDrivenFallbackLayout {
    /**
     * Builds a new HashMap on every call, so a caller can modify its copy without affecting other
     * callers, at the cost of repeating all the puts each time.
     */
    public static Map<String, Integer> getFallbackLayoutMap() {
        Map<String, Integer> fallbackLayoutMap = new HashMap<>();
        // Keys are the value() strings rather than the enum constants, so lookups must use the
        // same string. A type not listed here gets null from get, and unboxing that into an int
        // throws.
        fallbackLayoutMap.put(SubViewType.LIST_PANORAMA.value(), R.layout.item_serverdriven_panorama_v2);
        fallbackLayoutMap.put(SubViewType.LIST_DEFAULT.value(), R.layout.item_serverdriven_default_v2);
        // LIST_PANORAMA and PANORAMA_V2 share one layout, as do LIST_DEFAULT and DEFAULT_V2, so
        // editing either shared layout changes how both types render.
        fallbackLayoutMap.put(SubViewType.PANORAMA_V2.value(), R.layout.item_serverdriven_panorama_v2);
        fallbackLayoutMap.put(SubViewType.DEFAULT_V2.value(), R.layout.item_serverdriven_default_v2);
        fallbackLayoutMap.put(SubViewType.DEFAULT_V3.value(), R.layout.item_serverdriven_default_v3);
        fallbackLayoutMap.put(SubViewType.PRODUCT_GROUP_ROLLING_LARGE.value(), R.layout.item_serverdriven_rolling_large_default);
        fallbackLayoutMap.put(SubViewType.DEFAULT_REVIEW.value(), R.layout.item_serverdriven_default_product_review_focus);
        // These two grid types are separate keys mapped to different layouts, so changing one
        // leaves the other alone.
        fallbackLayoutMap.put(SubViewType.DOUBLE_GRID_ITEM_DEFAULT.value(), R.layout.item_serverdriven_grid_v2_layout_old);
        fallbackLayoutMap.put(SubViewType.DOUBLE_GRID_DEFAULT.value(), R.layout.item_serverdriven_grid_v2_layout_new);
        fallbackLayoutMap.put(SubViewType.DOUBLE_GRID_DEFAULT_V3.value(), R.layout.item_serverdriven_grid_v3_layout);
        fallbackLayoutMap.put(SubViewType.DOUBLE_GRID_WIDE.value(), R.layout.grid_wide_item_serverdriven);
        fallbackLayoutMap.put(SubViewType.HOT_TREND_GRID.value(), R.layout.item_serverdriven_double_grid_hot_trend_layout);
        fallbackLayoutMap.put(SubViewType.RENTAL_CAR_DEFAULT.value(), R.layout.item_serverdriven_rental_car_default_list);
        fallbackLayoutMap.put(SubViewType.TRAVEL_BOOKING_DEFAULT.value(), R.layout.item_serverdriven_travel_booking_default_list);
        fallbackLayoutMap.put(SubViewType.LIST_HORIZONTAL_ROLLING.value(), R.layout.item_rolling_horizontal_element_serverdriven);
        // PRODUCT_SUMMARY maps to a double-grid group element layout, not to a layout named after
        // product summary, so look up keys by type value rather than by layout name.
        fallbackLayoutMap.put(SubViewType.PRODUCT_SUMMARY.value(), R.layout.item_double_grid_group_element_serverdriven);
        fallbackLayoutMap.put(SubViewType.TOP_PRODUCT_GRID.value(), R.layout.item_serverdriven_grid_toprank_layout);
        fallbackLayoutMap.put(SubViewType.LIST_WISH.value(), R.layout.item_server_driven_wish);
        fallbackLayoutMap.put(SubViewType.BRAND_SHOP_NEW_PRODUCT.value(), R.layout.item_brand_shop_horizontal_item_view_serverdriven);
        fallbackLayoutMap.put(SubViewType.PLP_RELATED_PRODUCT.value(), R.layout.item_plp_horizontal_item_view_serverdriven);
        fallbackLayoutMap.put(SubViewType.CATEGORY_TOP_PRODUCT.value(), R.layout.item_category_toprank_product_serverdriven);
        fallbackLayoutMap.put(SubViewType.WISH_PRODUCT.value(), R.layout.item_serverdriven_wish_product);
        fallbackLayoutMap.put(SubViewType.WISH_TAG.value(), R.layout.item_serverdriven_wish_tag);
        fallbackLayoutMap.put(SubViewType.WISH_BRAND.value(), R.layout.item_serverdriven_wish_brand);
        fallbackLayoutMap.put(SubViewType.BRAND_SHOP_ROCKET_WIDE.value(), R.layout.item_brand_shop_horizontal_item_rocket_wide_serverdriven);
        fallbackLayoutMap.put(SubViewType.BRAND_SHOP_ROCKET_NORMAL.value(), R.layout.item_brand_shop_horizontal_item_rocket_normal_serverdriven);
        fallbackLayoutMap.put(SubViewType.FBI_WIDGET.value(), R.layout.item_serverdriven_fbi_widget);
        fallbackLayoutMap.put(SubViewType.FBI_LIST.value(), R.layout.item_serverdriven_fbi_list);
        fallbackLayoutMap.put(SubViewType.FEED_LIST_PRODUCT.value(), R.layout.item_serverdriven_feed_list_product);
        fallbackLayoutMap.put(SubViewType.EASY_REPURCHASE_LIST_PRODUCT.value(), R.layout.item_serverdriven_easy_repurchase_product);

        // HashMap.put replaces existing keys, so if two constants ever returned the same value()
        // string, the later line would silently win and the map would hold fewer than 30 entries.
        return fallbackLayoutMap;
    }
}
