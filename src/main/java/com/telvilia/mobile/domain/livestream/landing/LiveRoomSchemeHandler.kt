/*
 * Turns a live-room deep link into a live room launch. handleUri copies query parameters into
 * fields, then handleContext initializes the app and player SDK and passes those fields to the
 * room builder before starting it. accepts admits only links with a non-empty batchId.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveRoomRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import javax.inject.Provider

class LiveRoomSchemeHandler(
    private val liveRoomRemoteIntentBuilderProvider: Provider<LiveRoomRemoteIntentBuilder>,
) : SchemeAction() {

    private var batchId: String? = null
    private var liveType: Int? = null
    private var playUrl: String? = null
    private var seekPosition: Long = 0
    private var productId: String? = null
    private var productVendorItemId: String? = null
    /**
     * Starts true; any value other than "true" in any case turns it off, and an absent parameter
     * keeps the current value.
     */
    private var openProductList: Boolean = true

    override fun handleUri(uri: Uri?) {
        val uriStr = uri.toString()
        batchId = SchemeUtil.getQueryParameter2(uriStr, "batchId")
        liveType = SchemeUtil.getQueryParameter2(uriStr, "liveType")?.toIntOrNull()
        playUrl = SchemeUtil.getQueryParameter2(uriStr, "httpPullUrl")
        productId = SchemeUtil.getQueryParameter2(uriStr, "productId")
        productVendorItemId = SchemeUtil.getQueryParameter2(uriStr, "vendorItemId")
        // A missing or non-numeric seekPosition falls back to 0.
        seekPosition = SchemeUtil.getQueryParameter2(uriStr, "seekPosition")?.toLongOrNull() ?: 0
        openProductList =
            SchemeUtil.getQueryParameter2(uriStr, "openProductList")?.toBoolean() ?: openProductList
    }

    override fun handleContext(context: Context?) {
        // Without a context nothing is initialized or started.
        context ?: return
        LiveInitializer.ensureAppInit(context)
        LiveInitializer.ensurePlayerSdkInit(context, false)

        // Optional ids reach the builder only when present, leaving its defaults otherwise; seek
        // position and the product-list flag are always set.
        liveRoomRemoteIntentBuilderProvider.get().apply {
            batchId?.let { batchId(it) }
            liveType?.let { liveType(it) }
            playUrl?.let { playUrl(it) }
            productId?.let { productId(it) }
            productVendorItemId?.let { productVId(it) }
            seekPosition(seekPosition)
            openProductList(openProductList)
        }.start(context)
    }

    override fun accepts(uri: Uri?): Boolean {
        return !uri?.getQueryParameter("batchId").isNullOrEmpty()
    }
}
