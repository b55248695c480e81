/*
 * Collects quick-view launch options in a builder and writes them onto an Intent. The base class
 * is constructed with the QUICK_VIEW deep link, and each setter stores one value and returns the
 * builder for chaining. configureIntent then copies every stored value under a fixed KEY_ name
 * onto the Intent it receives.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.QuickViewRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpIntentLinkInfo

/**
 * Implements the QuickViewRemoteIntentBuilder interface and reuses the base class for the deep
 * link target.
 */
class QuickViewRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<QuickViewRemoteIntentBuilder>(SdpIntentLinkInfo.QUICK_VIEW.deepLink),
    QuickViewRemoteIntentBuilder {

    /**
     * All string options start null; configureIntent writes them as extras even when unset.
     */
    private var url: String? = null
    private var bottomButtonType: String? = null
    private var sourceType: String? = null
    private var itemId: String? = null
    private var vendorItemId: String? = null
    private var layoutScenario: String? = null
    /**
     * Unlike the other options, this flag starts false, so an untouched builder sends false rather
     * than null.
     */
    private var hideBtfToolBar: Boolean? = false

    /**
     * Every extra is written on each call, so any value never set arrives as its default.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("KEY_URL", url)
        intent.putExtra("KEY_BOTTOM_BUTTON_TYPE", bottomButtonType)
        intent.putExtra("KEY_SOURCE_TYPE", sourceType)
        intent.putExtra("KEY_ITEM_ID", itemId)
        intent.putExtra("KEY_VENDOR_ITEM_ID", vendorItemId)
        intent.putExtra("KEY_LAYOUT_SCENARIO", layoutScenario)
        intent.putExtra("KEY_HIDE_BTF_TOOL_BAR", hideBtfToolBar)
    }

    /**
     * Each setter overwrites its stored value, so only the last call before configureIntent
     * counts.
     */
    override fun bottomButtonType(bottomButtonType: String?): QuickViewRemoteIntentBuilder {
        this.bottomButtonType = bottomButtonType
        return this
    }

    override fun hideBtfToolBar(hideBtfToolBar: Boolean?): QuickViewRemoteIntentBuilder {
        this.hideBtfToolBar = hideBtfToolBar
        return this
    }


    override fun itemId(itemId: String?): QuickViewRemoteIntentBuilder {
        this.itemId = itemId
        return this
    }

    override fun layoutScenario(layoutScenario: String?): QuickViewRemoteIntentBuilder {
        this.layoutScenario = layoutScenario
        return this
    }

    override fun sourceType(sourceType: String?): QuickViewRemoteIntentBuilder {
        this.sourceType = sourceType
        return this
    }

    override fun url(url: String?): QuickViewRemoteIntentBuilder {
        this.url = url
        return this
    }

    override fun vendorItemId(vendorItemId: String?): QuickViewRemoteIntentBuilder {
        this.vendorItemId = vendorItemId
        return this
    }
}
