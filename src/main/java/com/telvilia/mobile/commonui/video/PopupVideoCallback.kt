/*
 * A Parcelable video player callback that logs play, pause and complete events together with
 * product, item, vendor item and search ids. All other player events are ignored.
 */
package com.telvilia.mobile.commonui.video

import android.os.Parcelable

import com.telvilia.mobile.commonui.video.interactor.PopupVideoLog

import kotlinx.android.parcel.Parcelize

@Parcelize
class PopupVideoCallback(
    private var productId: Long,
    private var itemId: Long,
    private var vendorItemId: Long,
    private var searchId: String
) : VideoPlayerCallback, Parcelable {

    /**
     * The three logging events pass the same ids and differ only in the state string from
     * ExtraAttributes; here it is complete.
     */
    override fun onComplete() {
        PopupVideoLog.logGoToSdp(productId, itemId, vendorItemId, searchId, ExtraAttributes.COMPLETE.state)
    }

    override fun onPause() {
        PopupVideoLog.logGoToSdp(productId, itemId, vendorItemId, searchId, ExtraAttributes.PAUSE.state)
    }

    override fun onPlay() {
        PopupVideoLog.logGoToSdp(productId, itemId, vendorItemId, searchId, ExtraAttributes.PLAY.state)
    }

    override fun onProgress(progress: Int, max: Int, duration: Long) {
        // do nothing
    }

    override fun onStart() {
        // do nothing
    }

    override fun onBuffering(progress: Int, max: Int, duration: Long) {
        // do nothing
    }

    override fun onError() {
        // do nothing
    }

    override fun onStop() {
        // do nothing
    }

    override fun onRelease() {
        // do nothing
    }

    override fun onReady() {
        // do nothing
    }

    /**
     * The state string is the value sent to PopupVideoLog for each logged event.
     */
    enum class ExtraAttributes(val state: String){
        PLAY("play"),
        PAUSE("pause"),
        COMPLETE("complete")
    }
}
