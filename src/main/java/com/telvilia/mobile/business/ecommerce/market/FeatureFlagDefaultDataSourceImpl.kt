/*
 * Supplies region-specific fallback feature-flag values. Each lookup asks the region data source
 * for the current region, picks that region's table and returns the entry for the key's name. Two
 * tables exist, KR and TW, with the same fifteen flag names and different values. Every value is a
 * string, including booleans, numbers and JSON-like text. The region is read again on every call,
 * so a region change applies to the next lookup without rebuilding this object.
 */
package com.telvilia.mobile.business.ecommerce.market

import com.telvilia.mobile.common.multisourcemap.common.Key
import com.telvilia.mobile.common.multisourcemap.datasource.FeatureFlagDefaultDataSource
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.i18n.region.RegionDataSource

@Suppress("MaxLineLength")
class FeatureFlagDefaultDataSourceImpl(
    private val regionDataSource: RegionDataSource
) : FeatureFlagDefaultDataSource {

    /**
     * KR values. Triple-quoted values are raw strings, so callers receive their leading newline
     * and indentation unchanged; the marketing vendor entry also starts with one extra space.
     */
    private val krFlags = mapOf(
        "FF-Cart-Use-Subscription" to "true",
        "FF-enable-firebase-logging" to "false",
        "FF-cartTextButtonRowHeight" to "-2",
        "FF-Parity-MyCoupang-Wish-List-Pager" to "false",
        "FF-Android-SDP-Enbale-Abnormal-Api-Check" to "true",
        "mlp_module_support_global_app_tc" to "true",
        "FF-Android-SDP-Enable-Cart-TTI-Improvement" to "true",
        "FF-Parity-GW-Permission-Popup" to "true",
        "FF-Mobile-Share-Feature" to """
            {
                "rewardCashAvailable": true,
                "shareLinks": [
                    {
                        page: "ProductDetail",
                        link: "https://link.shop.example/re/SHARESDPNUL"
                    }
                ]
            }
        """,

        "FF-Mobile-Auth-Redesign-TTI-Improvement" to """
            {
                "strategy": "E",
                "authEndpoint": "https://login.shop.example/login/login.pang",
                "fallbackThresholdCount": 3,
                "fallbackExpireTimeSeconds": 3600
            }
        """,
        "FF-Android-Branch-Marketing-Logger" to "false",
        "FF-Android-Auth-Backup-DB-TC" to "false",
        "FF-Android-Auth-Bypass-AB-Tracking-In-AD-TC" to "false",
        "FF-Mobile-Common-PromotionHeader-APICall" to "true",
        "FF-MarketingVendor-Configs" to " " + """
            {
              "logModules": [
                {
                  "name": "AppsFlyer",
                  "enabled": false
                }
              ]
            }
        """
    )

    /**
     * TW values, under the same names as the KR table; for example "FF-cartTextButtonRowHeight" is
     * "32" here but "-2" there.
     */
    private val twFlags = mapOf(
        "FF-Cart-Use-Subscription" to "false",
        "FF-enable-firebase-logging" to "true",
        "FF-cartTextButtonRowHeight" to "32",
        "FF-Parity-MyCoupang-Wish-List-Pager" to "true",
        "FF-Android-SDP-Enbale-Abnormal-Api-Check" to "false",
        "mlp_module_support_global_app_tc" to "false",
        "FF-Android-SDP-Enable-Cart-TTI-Improvement" to "false",
        "FF-Parity-GW-Permission-Popup" to "false",
        "FF-Mobile-Share-Feature" to """
            {
                "rewardCashAvailable": false,
                "shareLinks": [
                    {
                        page: "ProductDetail",
                        link: "https://link.tw.shop.example/nt/SHARESDP"
                    }
              ]
            }
        """,
        "FF-Mobile-Auth-Redesign-TTI-Improvement" to """
            {
                "strategy": "E",
                "authEndpoint": "https://member.tw.shop.example/login/login.pang",
                "fallbackThresholdCount": 3,
                "fallbackExpireTimeSeconds": 3600
            }
        """,
        "FF-Android-Branch-Marketing-Logger" to "true",
        "FF-Android-Auth-Backup-DB-TC" to "false",
        "FF-Android-Auth-Bypass-AB-Tracking-In-AD-TC" to "false",
        "FF-Mobile-Common-PromotionHeader-APICall" to "false",
        "FF-MarketingVendor-Configs" to " " + """
            {
              "logModules": [
                {
                  "name": "AppsFlyer",
                  "enabled": true,
                  "encryptionKey": "<APPSFLYER_ENCRYPTION_KEY>",
                  "encryptionKeyVersion": "v1"
                }
              ]
            }
        """
    )

    /**
     * A region missing from this map has no table, so every lookup made while it is current
     * returns null.
     */
    private val flagsByRegion = mapOf(
        RegionCode.KR to krFlags,
        RegionCode.TW to twFlags
    )

    /**
     * A computed getter with no backing field, so each access calls getRegionCode() again rather
     * than caching the region.
     */
    private val currentRegionCode: RegionCode
        get() = regionDataSource.getRegionCode()

    /**
     * Returns null when the region has no table or its table lacks the name. Names match key.key
     * exactly. Example: region TW with "FF-enable-firebase-logging" gives "true", and KR gives
     * "false".
     */
    override fun getString(key: Key): String? {
        val regionCode = currentRegionCode
        return flagsByRegion[regionCode]?.get(key.key)
    }
}
