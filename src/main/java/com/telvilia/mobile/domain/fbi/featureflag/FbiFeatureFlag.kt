/*
 * Reads three FBI feature flags from the shared FeatureFlagClient and keeps their keys in a
 * private enum. The two string flags count as on only when their value is exactly "B"; any other
 * or missing value is off. The shortcut UI flag is a boolean that defaults to false.
 */
package com.telvilia.mobile.domain.fbi.featureflag

import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.featureflag.Utils.LogType

object FbiFeatureFlag {
    @JvmStatic
    fun isDeleteItemNotWorkVariantB() = "B" == FeatureFlagClient.getInstance().getString(FeatureFlag.FBI_DELETE_ITEM_NOT_WORK.key, FeatureFlagLifecycle.APPLICATION)

    @JvmStatic
    fun isBuyAgainNameEnabled() = "B" == FeatureFlagClient.getInstance().getString(FeatureFlag.CHANGE_NAME_OF_FBI_TO_BUY_AGAIN.key, FeatureFlagLifecycle.NON_APPLICATION, LogType.MANUAL)

    @JvmStatic
    fun isParityShortcutUiEnabled() = FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.PARITY_SHORTCUT_UI.key, false)

    private enum class FeatureFlag(val key: String) {
        PARITY_SHORTCUT_UI("FF-AOS-Fbi-ShortcutGlobalUI-Temp"),
        FBI_DELETE_ITEM_NOT_WORK("FF-FS-Delete_item_on_FBI_landingpage_does_not_work"),
        CHANGE_NAME_OF_FBI_TO_BUY_AGAIN("change_name_of_fbi_to_buy_again")
    }
}
