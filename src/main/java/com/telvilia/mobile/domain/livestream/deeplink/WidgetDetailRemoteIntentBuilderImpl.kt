/*
 * Builds the Intent for the widget detail deep link, which carries one integer extra under
 * "widget_type" set through a chainable setter.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.WidgetDetailRemoteIntentBuilder

internal class WidgetDetailRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<WidgetDetailRemoteIntentBuilder>(
    LivestreamIntentLinkInfo.WIDGET_DETAIL.deepLink
), WidgetDetailRemoteIntentBuilder {

    /**
     * Stays -1 if widgetType is never called, and configureIntent still writes that -1 as the
     * extra.
     */
    private var widgetType: Int = -1

    override fun widgetType(widgetType: Int): WidgetDetailRemoteIntentBuilderImpl {
        this.widgetType = widgetType
        return this
    }

    override fun configureIntent(intent: Intent) {
        intent.putExtra("widget_type", widgetType)
    }
}
