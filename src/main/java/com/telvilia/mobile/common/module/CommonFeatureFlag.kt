/*
 * Gathers app-wide feature flags and exposes each one as a typed getter. Each flag comes from one
 * of two sources. Typed keys are looked up in FeatureFlagMap, while string keys from the
 * FeatureFlag enum are read through the FeatureFlagClient singleton with an explicit fallback.
 * Some public keys are read outside this object, as CachedABTestSharedPrefImpl does with the
 * startup-time key, and StartupTimeExperiment is the shape that key's JSON value is parsed into.
 */
package com.telvilia.mobile.common.module

import androidx.annotation.VisibleForTesting
import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.featureflagmap.BooleanFeatureFlagMapKey
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.StringFeatureFlagMapKey
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle

object CommonFeatureFlag {

    /**
     * Several map keys are built with MutableSnapshot.create(), while the rest use the key
     * constructor's default for that argument.
     */
    val AUTH_BACKUP_DB_KEY = BooleanFeatureFlagMapKey("FF-Android-Auth-Backup-DB-TC", MutableSnapshot.create())
    private val AUTH_BYPASS_AB_TRACKING_KEY = BooleanFeatureFlagMapKey("FF-Android-Auth-Bypass-AB-Tracking-In-AD-TC", MutableSnapshot.create())

    val FirebaseLoggingKey = BooleanFeatureFlagMapKey("FF-enable-firebase-logging")
    val addToCartButtonPositionKey = StringFeatureFlagMapKey("FF-Mobile-SRP-AddToCartButton-Position")
    val qatcViewShowQuantityKey = BooleanFeatureFlagMapKey("FF_QATCView_showQuantity")
    val itemQuantityCxStage1Key =  BooleanFeatureFlagMapKey("improve_item_quantity_cx_stage_1")

    private val branchMarketingLoggerKey = BooleanFeatureFlagMapKey("FF-Android-Branch-Marketing-Logger")

    private val collectHomeFramesKey = BooleanFeatureFlagMapKey("FF-Android-Collect-Home-Frames", MutableSnapshot.create())
    private val internationalPhoneNumberKey = StringFeatureFlagMapKey("INTERNATIONAL_PHONE_NUMBER", MutableSnapshot.create())

    /**
     * CachedABTestSharedPrefImpl.updateStartupTimeExperiment caches this key's raw value, which is
     * later parsed as JSON into StartupTimeExperiment.
     */
    val startupTimeNegativeExperimentKey = StringFeatureFlagMapKey("FF-App-Startup-Time-Negative-Experiment")

    val marketingVendorConfigsKey = StringFeatureFlagMapKey(key = "FF-MarketingVendor-Configs")

    val disableSignatureVerificationKey = BooleanFeatureFlagMapKey("disable-signature-verification")

    /**
     * FeatureFlagMap getters return the key's typed value directly, with no fallback argument at
     * this call site.
     */
    @JvmStatic
    fun isAuthBackupDbEnabled(): Boolean =
            FeatureFlagMap.getValue(AUTH_BACKUP_DB_KEY)

    @JvmStatic
    fun isAuthBypassAbTrackingEnabled(): Boolean =
            FeatureFlagMap.getValue(AUTH_BYPASS_AB_TRACKING_KEY)

    /**
     * Uses -1 as the fallback and reads with the APPLICATION lifecycle, unlike most client getters
     * here.
     */
    @JvmStatic
    fun getUpdate14741RecordCondition(): Int =
            FeatureFlagClient.getInstance().getInt(FeatureFlag.UPDATE_14741_RECORD_CONDITION.key, -1, FeatureFlagLifecycle.APPLICATION)

    /**
     * Client getters pass false as the fallback, so a flag the client cannot supply reads as off.
     * The overloads without a lifecycle argument use the client's default lifecycle.
     */
    @JvmStatic
    fun isRdsPageWidgetImpressionEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.RDS_PAGE_WIDGET_IMPRESSION.key, false)

    @JvmStatic
    fun isCartUseSubscriptionEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.CART_USE_SUBSCRIPTION.key, false, FeatureFlagLifecycle.APPLICATION)

    @JvmStatic
    fun isNetworkErrorMonitoringEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.ENABLE_NETWORK_ERROR_MONITORING.key, false)

    @JvmStatic
    fun isParityExposedFilterChangesEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.FF_PARITY_EXPOSED_FILTER_Changes.key, false)

    @JvmStatic
    fun isRdsGwMigrationStep1Enabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.RDS_GW_MIGRATION_STEP1.key, false)

    @JvmStatic
    fun isSearchHomeBannerDisabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.SEARCH_HOME_BANNER_DISABLED.key, false)

    @JvmStatic
    fun isSearchFilterRedesignEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.SEARCH_FILTER_REDESIGN.key, false)

    @JvmStatic
    fun isSendUsedViewTypeLoggingEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.SEND_USED_VIEW_TYPE_LOGGING.key, false)

    @JvmStatic
    fun isFindingVehicleChangeApiGetToPostEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.FINDING_VEHICLE_CHANGE_API_GET_TO_POST.key, false, FeatureFlagLifecycle.APPLICATION)

    @JvmStatic
    fun isCollectHomeFramesEnabled(): Boolean =
            FeatureFlagMap.getValue( collectHomeFramesKey )

    @JvmStatic
    fun isSdpePupMigrateClientLogsParamsEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.SDPE_PUP_MIGRATE_CLIENT_LOGS_PARAMS.key, false)

    @JvmStatic
    fun isSdpeSupportReplacePuActionEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.SDPE_SUPPORT_REPLACE_PU_ACTION.key, false)

    @JvmStatic
    fun isIndependentHandleBarForMultiViProductEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.USE_INDEPENDENT_HANDLE_BAR_FOR_MULTI_VI_PRODUCT.key, false)

    fun isSdpLoginPromptParityEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.Sdp_Login_Prompt_Parity.key, false)

    /**
     * Only each constant's key string reaches FeatureFlagClient. Renaming a constant therefore
     * stays local, while editing a string changes which remote flag is read.
     */
    @VisibleForTesting
    internal enum class FeatureFlag(val key : String) {
        USE_INDEPENDENT_HANDLE_BAR_FOR_MULTI_VI_PRODUCT("FF-AOS-COMMON-UseIndependentHandleBarForMultiVIProduct-Temp"),
        SEARCH_FILTER_REDESIGN("SDPE-Search-Filter-Redesign-V7"),
        RDS_GW_MIGRATION_STEP1("FF-RDS-Android-GW-Step1"),
        FINDING_VEHICLE_CHANGE_API_GET_TO_POST("SDPE-Search-New-Filter-API"),
        ENABLE_NETWORK_ERROR_MONITORING("enable_network_error_mornitoring"),
        CART_USE_SUBSCRIPTION("FF-Cart-Use-Subscription"),
        SEND_USED_VIEW_TYPE_LOGGING("FF-Send-Used-Viewtype-Logging"),
        SEARCH_HOME_BANNER_DISABLED("SDPE-Search-Android-Disable-Ad-Banner"),
        RDS_PAGE_WIDGET_IMPRESSION("FF-RDS-Android-PageWidgetImpression"),
        SDPE_SUPPORT_REPLACE_PU_ACTION("SDPE_AOS_SUPPORT_REPLACE_PU_ACTION_TEMP"),
        SDPE_PUP_MIGRATE_CLIENT_LOGS_PARAMS("SDPE-PUP-DisplayItem-Removal-Client-Logs"),
        FF_PARITY_EXPOSED_FILTER_Changes("FF_Parity_Exposed_Filter_Changes"),
        Sdp_Login_Prompt_Parity("FF_SDP_Login_Prompt_Parity"),
        UPDATE_14741_RECORD_CONDITION("sdpe_update_14741_record_condition")
    }

    /**
     * Every parameter has a default, so the class has a no-argument constructor, and delayTime is
     * 0L when not supplied.
     */
    data class StartupTimeExperiment(val delayTime: Long = 0L) : VO {

        /**
         * Builds a string map from the listed property references, so delayTime 300 gives
         * "delayTime" to "300". A new property appears in the map only if it is added to this
         * list.
         */
        fun toMap(): Map<String, String> =
                listOf(StartupTimeExperiment::delayTime).associate {
                    it.name to it.get(this).toString()
                }
    }
}
