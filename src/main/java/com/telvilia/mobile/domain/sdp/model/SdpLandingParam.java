/*
 * Collects the query parameters and product id for a product landing request through chained
 * setters that each return this. The private constructor, reached through create(), seeds the map
 * with page, banner, device-user and device-info defaults. Most setters store strings into one map
 * keyed by parameter name, overwriting any earlier value, while productId, vendorItemKey and mvp
 * live in fields. buildUrl uses only productId; getNonEmptyParams supplies the map entries whose
 * values are not empty.
 */
package com.telvilia.mobile.domain.sdp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdpLandingParam {
    @NonNull
    public String productId = "";
    @NonNull
    public String vendorItemKey = "";

    @NonNull
    private HashMap<String, String> params;

    /**
     * Stored only in this field and never placed in the params map; setSdpMvp is a different
     * setter that does write to the map.
     */
    private boolean mvp;

    private SdpLandingParam() {
        params = new HashMap<>();

        // 기본 파라미터
        ModuleLazy<DeviceUser> deviceUserModuleLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

        params.put("usePage", "true");
        params.put("showVipBanner", "false");
        // Both values are read from the device-user module when the object is created, so later
        // account changes are not reflected in this instance.
        params.put("sid", deviceUserModuleLazy.get().getSid());
        params.put("memberSrl", deviceUserModuleLazy.get().getMemberSrl());
        params.put("chromeVersion", DeviceInfoUtil.getChromeVersion(ModuleManager.get(CommonModule.APPLICATION_CONTEXT)));
    }

    @NonNull
    public static SdpLandingParam create() {
        return new SdpLandingParam();
    }

    @NonNull
    public List<Map.Entry<String, String>> getNonEmptyParams() {
        // Iteration follows HashMap order, not the order setters were called, and the returned
        // entries are the map's own entries.
        List<Map.Entry<String, String>> nonEmptyParams = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (StringUtil.isNotEmpty(entry.getValue())) {
                nonEmptyParams.add(entry);
            }
        }

        return nonEmptyParams;
    }

    @NonNull
    public String buildUrl() {
        // The built path holds only productId; for productId "123" it appends "/v3/products/123"
        // to the handler's builder. Any exception yields an empty string, which callers must treat
        // as no URL.
        try {
            return UrlParamsHandler.createUrlBuilder()
                    .append(String.format("/v3/products/%s", productId)).toString();
        } catch (Exception e) {
            return "";
        }
    }


    public boolean getMvp() {
        return mvp;
    }

    @NonNull
    public SdpLandingParam setCategoryId(@Nullable String categoryId) {
        params.put("categoryId", categoryId);

        return this;
    }

    @NonNull
    public SdpLandingParam setCdpEntryType(@Nullable String cdpEntryType) {
        params.put("cdpEntryType", cdpEntryType);

        return this;
    }

    @NonNull
    public SdpLandingParam setClickEventId(@Nullable String clickEventId) {
        params.put("clickEventId", clickEventId);

        return this;
    }

    @NonNull
    public SdpLandingParam setMvp(boolean value) {
        this.mvp = value;
        return this;
    }

    @NonNull
    public SdpLandingParam setEgiftPromotion(String egiftPromotion) {
        params.put("egiftPromotion", egiftPromotion);

        return this;
    }

    @NonNull
    public SdpLandingParam setItemId(@Nullable String itemId) {
        params.put("itemId", itemId);

        return this;
    }

    @NonNull
    public SdpLandingParam setKorePlacement(@Nullable String korePlacement) {
        params.put("korePlacement", korePlacement);

        return this;
    }

    @NonNull
    public SdpLandingParam setKoreSubPlacement(@Nullable String koreSubPlacement) {
        params.put("koreSubPlacement", koreSubPlacement);

        return this;
    }

    @NonNull
    public SdpLandingParam setOutboundShippingPlaceId(@Nullable String outboundShippingPlaceId) {
        params.put("outboundShippingPlaceId", outboundShippingPlaceId);

        return this;
    }

    @NonNull
    public SdpLandingParam setPickType(@Nullable String pickType) {
        params.put("pickType", pickType);

        return this;
    }

    @NonNull
    public SdpLandingParam setProductId(@NonNull String productId) {
        this.productId = productId;
        return this;
    }

    @NonNull
    public SdpLandingParam setPromotionId(@Nullable String promotionId) {
        params.put("promotionId", promotionId);

        return this;
    }

    @NonNull
    public SdpLandingParam setSdpMvp(int sdpMvp) {
        // The int is always turned into text, for example 0 becomes "0", so this value is never
        // empty and always survives getNonEmptyParams.
        params.put("sdpMvp", String.valueOf(sdpMvp));

        return this;
    }

    @NonNull
    public SdpLandingParam setSearchId(@Nullable String searchId) {
        params.put("searchId", searchId);

        return this;
    }

    @NonNull
    public SdpLandingParam setKeyword(@Nullable String keyword) {
        params.put("keyword", keyword);

        return this;
    }

    @NonNull
    public SdpLandingParam setSelectedFilters(@Nullable String selectedFilters) {
        params.put("selectedFilters", selectedFilters);

        return this;
    }

    @NonNull
    public SdpLandingParam setSourceType(@Nullable String sourceType) {
        params.put("sourceType", sourceType);

        return this;
    }

    @NonNull
    public SdpLandingParam setTemplateId(@Nullable String templateId) {
        params.put("templateId", templateId);

        return this;
    }

    @NonNull
    public SdpLandingParam setVendorId(@Nullable String vendorId) {
        params.put("vendorId", vendorId);

        return this;
    }

    @NonNull
    public SdpLandingParam setVendorItemId(@Nullable String vendorItemId) {
        // vendorItemKey gets the nullToEmpty form to keep the @NonNull field filled, while the map
        // keeps the raw argument, which getNonEmptyParams drops when null or empty.
        String itemKey = StringUtil.nullToEmpty(vendorItemId);
        vendorItemKey = itemKey;
        params.put("vendorItemId", vendorItemId);

        return this;
    }

    @NonNull
    public SdpLandingParam setVendorItemPackageId(@Nullable String vendorItemPackageId) {
        params.put("vendorItemPackageId", vendorItemPackageId);

        return this;
    }
}
