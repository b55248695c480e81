/*
 * Supplies VIDEO_PLAYER views for DCO items behind a feature flag. When the flag is on, inflation
 * and the binding of the "property.video" value both go to the video installer from the
 * application's LiveStreamEntryPoint. When it is off, an empty View is returned and decoration
 * goes to the default DcoViewProvider behavior.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.domain.advertising.abtest.AdFeatureFlagImpl
import com.telvilia.mobile.domain.livestream.common.LiveStreamEntryPoint
import com.google.gson.JsonObject
import dagger.hilt.android.EntryPointAccessors

class VideoPlayerProvider : DcoViewProvider {
    override fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        view: View?,
        dcoItem: DcoItem
    ): View? {
        // The flag is read on each call, so it can change between inflations.
        return if (AdFeatureFlagImpl.isDcoVideoPlayerEnabled()) {
            val liveStreamEntryPoint = EntryPointAccessors.fromApplication(ctx, LiveStreamEntryPoint::class.java)
            liveStreamEntryPoint.dcoVideoInstaller.inflateDcoView(ctx, view, dcoItem)
        } else View(ctx)
    }

    override fun getType(): String = "VIDEO_PLAYER"

    override fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        value: Any?
    ): Boolean {
        return if (AdFeatureFlagImpl.isDcoVideoPlayerEnabled()) {
            // Only a JsonObject at "property.video" with a non-null view is bound here. True is
            // returned only after binding, and every other property gives false.
            if (referencePath == "property.video" && value is JsonObject && view != null) {
                val liveStreamEntryPoint = EntryPointAccessors.fromApplication(view.context, LiveStreamEntryPoint::class.java)
                liveStreamEntryPoint.dcoVideoInstaller.bindData(view, value, dcoItem)
                true
            } else false
        } else super.decorating(dcoInflaterContext, view, dcoItem, property, referencePath, value)
    }
}
