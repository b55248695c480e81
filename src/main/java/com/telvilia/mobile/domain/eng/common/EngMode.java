/*
 * Catalogue of engineering-mode entries, each wrapping an EngModeInfo that supplies its
 * description, number, namespace and kind. getDesc chooses between a literal label and a string
 * resource. The kind drives the two click predicates. getBitValue and getNamespace expose the pair
 * that EngModeOnOffChecker.isOn accepts as a bit and a namespace.
 */
package com.telvilia.mobile.domain.eng.common;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.eng.common.internal.EngModeInfo;
import com.telvilia.mobile.foundation.util.StringUtil;

public enum EngMode {
    IMAGE_SEARCH_CAMERA(EngModeInfo.textMenu(15, "Launch Image Search Camera")),
    /**
     * Entries built from string resources use power-of-two numbers, such as 1, 2, 4 and up to
     * 268435456, so each sets a single bit.
     */
    ON(EngModeInfo.resourceToggle(1, R.string.engmode_turnon)),
    PREF_INFO(EngModeInfo.resourceMenu(128, R.string.engmode_show_preference)),
    CHANGE_HEADER_APP_VERSION(EngModeInfo.resourceSetting(4096, R.string.engmode_chnage_header_app_version)),
    SHOW_ABTEST_LOG(EngModeInfo.resourceToggle(2, R.string.engmode_abtest_show_from_device)),
    PDP_DESC_LOAD_URL(EngModeInfo.resourceToggle(4, R.string.engmode_show_pdp_bottom_by_calling_url)),
    PLP_VIEW_DIFFERENTIATION(EngModeInfo.resourceToggle(8, R.string.engmode_show_plpview_id)),
    PREVIEW_OPERATION_DATA(EngModeInfo.resourceSetting(16, R.string.engmode_preview_operation)),
    TEST_CATEGORY(EngModeInfo.resourceToggle(32, R.string.engmode_test_category)),
    PLP_VIEW_EVENT(EngModeInfo.resourceToggle(512, R.string.engmode_show_plpview_event)),
    ROCKETPAY_WEB_VIEW_HINT_FILTER(EngModeInfo.resourceToggle(32768, R.string.engmode_rocketpay_web_view_hint_filter)),
    TRAVEL_LUMBERJACK_TEST(EngModeInfo.resourceToggle(16777216, R.string.engmode_travel_lumberjack_test)),
    TRAVEL_INTERNAL_EXCEPTION_DEBUG(EngModeInfo.resourceToggle(33554432, R.string.engmode_travel_internal_exception_debug)),
    WEB_VIEW_ALLOWS_OTHER_WEB_URL(EngModeInfo.resourceToggle(67108864, R.string.engmode_allow_other_web_page)),
    ABTEST_ALL_A(EngModeInfo.resourceToggle(134217728, R.string.engmode_abtest_all_a)),
    CHECKOUT_DELEGATE_DIFFERENTIATION(EngModeInfo.resourceToggle(268435456, R.string.engmode_show_checkout_delegate)),
    /**
     * Entries built from literal labels use small sequential numbers instead of single bits.
     */
    PDP_LOAD_SRL(EngModeInfo.textMenu(1, "Open PDP by srl")),
    JUMP_PROMOTION(EngModeInfo.textMenu(2, "Open Promotion Page")),
    PDP_LOAD_PRODUCT(EngModeInfo.textMenu(3, "Open PDP by pid")),
    BRAND_SHOP_BY_BRAND_NAME(EngModeInfo.textMenu(4, "Open Brand Shop by name")),
    CRASH_MONITORING_TEST(EngModeInfo.textMenu(5, "Throw runtime exception to test crash-monitoring")),
    TRAVEL_TTI_LOG(EngModeInfo.textToggle(6, "Travel TTI Log Test")),
    SELLER_TEST_SETTING_ON(EngModeInfo.textToggle(8, "Seller Test Setting On")),
    SELLER_STORE_WEBVIEW_DOMAIN(EngModeInfo.textMenu(9, "Seller Store Webview Domain Url")),
    OPEN_BY_SCHEME(EngModeInfo.textMenu(10, "Open by coupang:// scheme")),
    TOGGLE_UI_TOOL(EngModeInfo.textMenu(11, "Show/Dismiss UI Tool.")),
    PREFERENCES_MANAGE(EngModeInfo.textMenu(12, "Search and remove preferences.")),
    LeakCanary_ON_OFF(EngModeInfo.textToggle(13, "Leak Canary on and off")),
    CLEAR_EXPOSURE_STRATEGY(EngModeInfo.textMenu(14, "Clear All Exposure Strategy saved in SharePref")),
    WEB_CACHE_MANAGER(EngModeInfo.textMenu(15, "Web Cache (Offline bundle) Manager")),
    GLIDE_DISK_CACHE_MANAGER(EngModeInfo.textMenu(16, "Glide Disk Cache Manager")),
    DIALOG_INTERCEPTOR_TEST(EngModeInfo.textMenu(17, "Dialog Interceptor Test - Test all dialog types")),
    ADS_WIDGET_INFO(EngModeInfo.resourceToggle(16384, R.string.engmode_ads_widget_info)),
    FORCED_MARKET_SELECTOR(EngModeInfo.resourceMenu(2048, R.string.engmode_region_setting));
    
    /**
     * Holds all per-entry data; the enum adds only accessors over it.
     */
    private final EngModeInfo engModeInfo;

    private EngMode(EngModeInfo engModeInfo) {
        this.engModeInfo = engModeInfo;
    }

    /**
     * When text is null or empty, the label is looked up through the resource wrapper using the id
     * held in extra.
     */
    @NonNull
    public final String getDesc(@NonNull ResourceWrapper resource) {
        // A literal description takes precedence over the string resource
        if (StringUtil.isNotEmpty(this.engModeInfo.text)) {
            return this.engModeInfo.text;
        }
        return resource.getString(this.engModeInfo.extra);
    }

    /**
     * The bit value comes straight from EngModeInfo.value; for resource-based entries it is a
     * single bit, such as 512 for PLP_VIEW_EVENT.
     */
    public final int getBitValue() {
        return this.engModeInfo.value;
    }

    public final String getNamespace() {
        return this.engModeInfo.namespace;
    }

    /**
     * Kind 0 marks an auto toggle and kind 2 a custom click; any other kind makes both predicates
     * false.
     */
    public final boolean isAutoToggle() {
        return this.engModeInfo.kind == 0;
    }

    public final boolean isCustomClick() {
        return this.engModeInfo.kind == 2;
    }
}
