/*
 * Holds the settings for loading one remote image, each either optional or given a default, and
 * defines value equality for them by hand. toImageOption turns an instance into a loader request.
 * Both remote image classes keep an instance as a data-class property, so their own equality and
 * hash follow the field-by-field rules here. A null field means the matching builder step is
 * skipped; it does not mean a null value is passed to the loader.
 */
package com.telvilia.mobile.commonui.rds.openplatform.image

import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy

/**
 * All twenty properties are read-only, so an instance never changes after construction and its
 * hash stays stable while it is used as a map key or set member.
 */
class CoupangImageOption(
    val thumbnailUrl: String? = null,
    val isHighQuality: Boolean? = null,
    val key: String? = null,
    val trackingLatency: Boolean? = null,
    val width: Int? = null,
    val height: Int? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val allowOriginalSize: Boolean? = null,
    val doAnimate: Boolean = false,
    val animateRes: Int = 0,
    val format: Int? = null,
    val asBitmap: Boolean = false,
    val asIs: Boolean = false,
    val centerCrop: Boolean? = null,
    val fitCenter: Boolean? = null,
    val from: String? = null,
    val lazyInjectedImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>? = null,
    val collectImageLoadingData: Boolean = false,
    val refillImageMetrics: Boolean = false,
) {
    /**
     * Two options are equal only when all twenty properties match. A null and a set value differ,
     * so an option with isHighQuality = null is not equal to one with false, and toImageOption
     * also calls a different load overload for each.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoupangImageOption) return false

        if (thumbnailUrl != other.thumbnailUrl) return false
        if (isHighQuality != other.isHighQuality) return false
        if (key != other.key) return false
        if (trackingLatency != other.trackingLatency) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (thumbnailWidth != other.thumbnailWidth) return false
        if (thumbnailHeight != other.thumbnailHeight) return false
        if (allowOriginalSize != other.allowOriginalSize) return false
        if (doAnimate != other.doAnimate) return false
        if (animateRes != other.animateRes) return false
        if (format != other.format) return false
        if (asBitmap != other.asBitmap) return false
        if (asIs != other.asIs) return false
        if (centerCrop != other.centerCrop) return false
        if (fitCenter != other.fitCenter) return false
        if (from != other.from) return false
        // Compares the Lazy holders themselves rather than the requester proxies they would
        // produce, so options built with separate Lazy instances differ unless the Lazy type
        // defines its own equality.
        if (lazyInjectedImageLoadRequesterProxy != other.lazyInjectedImageLoadRequesterProxy) return false
        if (collectImageLoadingData != other.collectImageLoadingData) return false
        if (refillImageMetrics != other.refillImageMetrics) return false

        return true
    }

    /**
     * Folds the same twenty properties that equals checks, in the same order, using result = 31 *
     * result + h. A null property adds 0 through Kotlin's nullable hashCode, and a false Boolean
     * adds 1237, as Java's Boolean does.
     */
    override fun hashCode(): Int {
        // For an option built with no arguments, the first nine steps leave result at 0. doAnimate
        // = false then makes it 1237, and animateRes = 0 makes it 31 * 1237 = 38347.
        var result = thumbnailUrl.hashCode()
        result = 31 * result + isHighQuality.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + trackingLatency.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + thumbnailWidth.hashCode()
        result = 31 * result + thumbnailHeight.hashCode()
        result = 31 * result + allowOriginalSize.hashCode()
        result = 31 * result + doAnimate.hashCode()
        result = 31 * result + animateRes.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + asBitmap.hashCode()
        result = 31 * result + asIs.hashCode()
        result = 31 * result + centerCrop.hashCode()
        result = 31 * result + fitCenter.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + lazyInjectedImageLoadRequesterProxy.hashCode()
        result = 31 * result + collectImageLoadingData.hashCode()
        result = 31 * result + refillImageMetrics.hashCode()
        return result
    }

    /**
     * Lists every property by name in declaration order, and the lazy proxy is shown through the
     * Lazy's own toString.
     */
    override fun toString(): String {
        return "CoupangImageOption(" +
                "thumbnailUrl=$thumbnailUrl, " +
                "isHighQuality=$isHighQuality, " +
                "key=$key, " +
                "trackingLatency=$trackingLatency, " +
                "width=$width, " +
                "height=$height, " +
                "thumbnailWidth=$thumbnailWidth, " +
                "thumbnailHeight=$thumbnailHeight, " +
                "allowOriginalSize=$allowOriginalSize, " +
                "doAnimate=$doAnimate, " +
                "animateRes=$animateRes, " +
                "format=$format, " +
                "asBitmap=$asBitmap, " +
                "asIs=$asIs, " +
                "centerCrop=$centerCrop, " +
                "fitCenter=$fitCenter, " +
                "from=$from, " +
                "lazyInjectedImageLoadRequesterProxy=$lazyInjectedImageLoadRequesterProxy, " +
                "collectImageLoadingData=$collectImageLoadingData, " +
                "refillImageMetrics=$refillImageMetrics" +
                ")"
    }
}
