/*
 * Answers cart experiment questions by reading feature flag values. Most methods fetch a string
 * variant from FeatureFlagClient and compare it with fixed variant names, returning false for a
 * missing or different value. Two methods read the same JSON flag: one extracts a delay and one
 * re-serializes its parsed map with Gson. One boolean check goes through FeatureFlagMap with a
 * typed key instead of the client. No result is stored in this object, so each call queries again.
 */
package com.telvilia.mobile.domain.cart.abtest

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.featureflagmap.BooleanFeatureFlagMapKey
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.IntFeatureFlagMapKey
import com.telvilia.mobile.common.network.data.extractor.gson.GsonSerializer
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle

object CartFeatureFlag {
    fun isUnifyCartButtonStylesEnabled(): Boolean {
        val value = FeatureFlagClient.getInstance().getValue(
            "gap_closing_unify_cart_button_styles",
            String::class.java, FeatureFlagLifecycle.APPLICATION
        )
        // Only variant "B" enables this; null or any other variant compares false.
        return value == "B"
    }

    fun getTtiNegativeDelayTime(): Long {
        val bridgeData = FeatureFlagClient.getInstance().getJson(
            "FF-TTI-Negative-Experiment-Cart"
        )
        // Falls back to -1 when getJson returns null; -1 is also passed as the default for a
        // missing delayTime, so both cases look the same to callers.
        return bridgeData?.getLong("delayTime", -1L) ?: -1L
    }

    fun getTtiNegativeExperimentJson(): String {
        val dataBindingServerSerializer = GsonSerializer();
        val bridgeData = FeatureFlagClient.getInstance().getJson(
            "FF-TTI-Negative-Experiment-Cart"
        )
        // When the flag is absent, null is handed to the serializer, so the result then depends on
        // how GsonSerializer treats null.
        return dataBindingServerSerializer.serialize(bridgeData?.parsedMap)
    }

    fun isCartApiValidationEnabled(): Boolean {
        return FeatureFlagClient.getInstance()
            .getBooleanValue("android_cart_api_validation", false)
    }

    fun isFixedFbiTabInCartEnabled(): Boolean {
        val value = FeatureFlagClient.getInstance().getValue(
            "aos_fixed_fbi_tab_in_cart",
            String::class.java, FeatureFlagLifecycle.NON_APPLICATION
        )
        // Unlike the button-style check, this reads with the NON_APPLICATION lifecycle, and only
        // variant "C" counts.
        return value == "C"
    }

    fun isQuantityPickerRdsEnabled(): Boolean {
        val variant = FeatureFlagClient.getInstance().getValue(
            "update_cart_quantity_picker_to_rds",
            String::class.java, FeatureFlagLifecycle.APPLICATION
        )
        // Both B and C enable the picker. isQuantityPickerRdsVariantB narrows this to B, so a user
        // in C gets true here but false there.
        return variant == "B" || variant == "C"
    }

    fun isQuantityPickerRdsVariantB(): Boolean {
        val variant = FeatureFlagClient.getInstance().getValue(
            "update_cart_quantity_picker_to_rds",
            String::class.java, FeatureFlagLifecycle.APPLICATION
        )
        return variant == "B"
    }

    /**
     * Built once when the object initializes, using the default snapshot; isOomFlagEnabled reads
     * it through FeatureFlagMap rather than FeatureFlagClient.
     */
    private val cartOomFlagKey = BooleanFeatureFlagMapKey(
        "FF-CART-OOM",
        MutableSnapshot.getDefault()
    )

    fun isOomFlagEnabled(): Boolean {
        return FeatureFlagMap.getValue(cartOomFlagKey)
    }

    fun isEmptyPageStyleV2(): Boolean {
        val variant = FeatureFlagClient.getInstance().getValue(
            "FF-Cart-Empty-Page",
            String::class.java, FeatureFlagLifecycle.NON_APPLICATION
        )
        // The comparison is exact string equality, so any other variant name, including a
        // different letter case, returns false.
        return variant == "Empty_Style_V2"
    }

    fun isErrorPageStyleV2(): Boolean {
        val variant = FeatureFlagClient.getInstance().getValue(
            "FF-Cart-Error-Page",
            String::class.java, FeatureFlagLifecycle.NON_APPLICATION
        )
        return variant == "Error_Style_V2"
    }

    /**
     * Public, so other code can refer to the same key string that isOosAlternativeWidgetEnabled
     * reads.
     */
    const val CART_FF_OOS_ALTERNATIVE_WIDGET = "FF-CART-OOSAlternativeWidget"

    fun isOosAlternativeWidgetEnabled(): Boolean {
        val variant = FeatureFlagClient.getInstance().getValue(
            CART_FF_OOS_ALTERNATIVE_WIDGET,
            String::class.java, FeatureFlagLifecycle.APPLICATION
        )
        return variant == "B" || variant == "C"
    }


    private val textButtonRowHeightFlagKey = IntFeatureFlagMapKey("FF-cartTextButtonRowHeight")
}
