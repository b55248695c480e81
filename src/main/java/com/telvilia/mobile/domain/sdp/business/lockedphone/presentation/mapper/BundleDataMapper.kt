/*
 * Rebuilds the locked-phone bundle screen's product, billing and search inputs from the Android
 * Bundle and Intent it was started with. toBundleProductData reads the argument keys into
 * BundleProductData, which toBundleBillingData then reuses for vendorItemId and newUIStyle. Every
 * reader accepts a null source, giving nulls or fixed defaults instead of failing.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.mapper

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleBillingData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.IntentProductData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

fun toBundleBillingData(bundle: Bundle?, productData: BundleProductData) : BundleBillingData {
    // BUNDLE_INFO holds JSON; a missing key or malformed text yields a null billingInfo instead of
    // an exception.
    val billingInfo = bundle?.getString("BUNDLE_INFO")?.let {
        try { Gson().fromJson(it, BundleInfoPayload::class.java) } catch (e: JsonSyntaxException) { null }
    }
    // A null bundle gives a null quantity and false rebuildSdp; a present bundle lacking
    // ARGUMENT_QUANTITY gives 0, since getInt returns 0 for absent keys.
    return BundleBillingData(
        vendorItemId = productData.vendorItemId,
        billingUrl = bundle?.getString("ARGUMENT_BILLING_URL"),
        checkoutUrl = bundle?.getString("ARGUMENT_CHECKOUT_URL"),
        billingInfo = billingInfo,
        quantity = bundle?.getInt("ARGUMENT_QUANTITY"),
        rebuildSdp = bundle?.getBoolean("ARGUMENT_REBUILD_SDP") ?: false,
        newUIStyle = productData.newUIStyle
    )
}

/**
 * The ?: fallbacks apply only when the receiver is null; a present Bundle missing a key yields 0
 * or false from getLong, getInt and getBoolean, so quantity becomes 0, while productSerial still
 * gets "-1" from getString's default.
 */
fun Bundle?.toBundleProductData() : BundleProductData {
    return BundleProductData(
        productSerial = this?.getString("ARGUMENT_PRODUCT_SERIAL", "-1") ?: "-1",
        productId = this?.getLong("ARGUMENT_PRODUCT_ID") ?: 0,
        itemId = this?.getLong("ARGUMENT_ITEM_ID") ?: 0,
        vendorItemId = this?.getLong("ARGUMENT_VENDOR_ITEM_ID") ?: 0,
        isPreOrder = this?.getBoolean("ARGUMENT_IS_PRE_ORDER") ?: false,
        attributeUrl = this?.getString("ARGUMENT_ATTRIBUTE_URL"),
        checkoutUrl = this?.getString("ARGUMENT_CHECKOUT_URL"),
        logData = this?.getParcelable("ARGUMENT_LOG_DATA"),
        quantity = this?.getInt("ARGUMENT_QUANTITY") ?: 1,
        rebuildSdp = this?.getBoolean("ARGUMENT_REBUILD_SDP") ?: false,
        newUIStyle = this?.getBoolean("ARGUMENT_NEW_UI_STYLE") ?: false,
        isTelco = this?.getBoolean("ARGUMENT_IS_TELCO") ?: false
    )
}

fun Intent?.toIntentProductData() : IntentProductData {
    return IntentProductData(
        keyword = this?.getStringExtra("KEY_SEARCH_KEYWORD"),
        searchId = this?.getStringExtra("KEY_SEARCH_ID")
    )
}
