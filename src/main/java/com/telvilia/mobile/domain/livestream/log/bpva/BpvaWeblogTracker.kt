/*
 * Sends the ad-video click, view and impression events, adding ad identifiers from the current
 * context when it is a BpvaVideoContext. Each track method hands trackEvent an event name and a
 * lambda. The lambda fills a schema builder with the page name, the event name and, when
 * available, the four ad fields, then builds the model. When the context is some other kind, those
 * fields are left unset or passed as null.
 */
package com.telvilia.mobile.domain.livestream.log.bpva

import com.telvilia.mobile.domain.livestream.log.video.PlayRecorder
import com.telvilia.mobile.domain.livestream.log.video.VideoAdsClickPlay
import com.telvilia.mobile.domain.livestream.log.video.VideoWeblogTracker
import com.telvilia.mobile.logger.SchemaModel

class BpvaWeblogTracker(recorder: PlayRecorder) : VideoWeblogTracker(recorder) {

    /**
     * Runs the parent's extras first, then adds the ad fields; for a non-ad context it stops after
     * the parent's extras.
     */
    override fun appendExtras(model: SchemaModel) {
        super.appendExtras(model)
        model.extra.let {
            val bpva = context as? BpvaVideoContext ?: return
            it["adsId"] = bpva.adsId
            it["adsEventId"] = bpva.adsEventId
            it["viewType"] = bpva.viewType
            it["landingType"] = bpva.landingType
        }
    }

    fun trackAdViewed() {
        trackEvent("ad_viewed") {
            VideoAdsViewableImpression.Builder().apply {
                setEventName("video_ads_viewable_impression")
                setPageName(context.pageName)

                context.let {
                    // For a plain context the label leaves only the let block, so the builder is
                    // still built with just the event and page name.
                    val bpva = it as? BpvaVideoContext ?: return@let
                    setAdsId(bpva.adsId)
                    setViewType(bpva.viewType)
                    setLandingType(bpva.landingType)
                    setAdsEventId(bpva.adsEventId)
                }
            }.run {
                build()
            }
        }
    }

    /**
     * The event name is "ad_" followed by the trigger type's string form; the optional callback
     * runs after the constructor values are set, so it can add to them or override them.
     */
    fun trackAdImpression(type: VideoAdsImpression.TriggerType, builder: ((b: VideoAdsImpression.Builder) -> Unit)? = null) {
        val eventName = "ad_$type"
        trackEvent(eventName) {
            VideoAdsImpression.Builder(context.pageName,
                "video_ads_impression",
                (context as? BpvaVideoContext)?.adsId,
                (context as? BpvaVideoContext)?.adsEventId,
                (context as? BpvaVideoContext)?.viewType,
                (context as? BpvaVideoContext)?.landingType,
                type).apply {
                builder?.invoke(this)
            }.run {
                build()
            }
        }
    }

    fun trackAdClicked(type: String?, landingUrl: String?, vendorItemIdString: String?) {
        trackEvent("ad_clicked") {
            VideoAdsClickProduct.Builder().apply {
                setEventName("video_ads_click_product")
                setPageName(context.pageName)
                context.let {
                    val bpva = it as? BpvaVideoContext ?: return@let
                    setAdsId(bpva.adsId)
                    setViewType(bpva.viewType)
                    setLandingType(bpva.landingType)
                    setAdsEventId(bpva.adsEventId)
                }
                // A null creative type is logged as an empty string, while the landing URL and
                // vendor item id may stay null.
                setCreativeType(type ?: "")
                setVendorItemIdString(vendorItemIdString)
                setLandingUrl(landingUrl)
            }.run {
                build()
            }
        }
    }

    fun trackPlayClicked(type: String?, landingUrl: String?, vendorItemIdString: String?) {
        trackEvent("play_clicked") {
            // Works like trackAdClicked but for play clicks, using this schema's with-prefixed
            // builder methods.
            VideoAdsClickPlay.Builder().apply {
                withEventName("video_ads_click_play")
                withPageName(context.pageName)
                context.let {
                    val bpva = it as? BpvaVideoContext ?: return@let
                    withAdsId(bpva.adsId)
                    withViewType(bpva.viewType)
                    withLandingType(bpva.landingType)
                    withAdsEventId(bpva.adsEventId)
                }
                withCreativeType(type ?: "")
                withVendorItemIdString(vendorItemIdString)
                withLandingUrl(landingUrl)
            }.run {
                build()
            }
        }
    }
}
