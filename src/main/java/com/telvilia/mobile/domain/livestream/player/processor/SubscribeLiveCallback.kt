/*
 * Handles the result of the follow-subscribe push dialog for one live room. Only when the
 * afternoon flag is set does it store the bitrate and subscribe a manual push for liveId, passing
 * night, the processor and the repository's current object id.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import com.telvilia.mobile.domain.livestream.push.FollowSubscribePushDialog

internal class SubscribeLiveCallback(
    private val processor: PlayerMaskProcessor,
    private val bitrate: Int,
    private val liveId: String
) : FollowSubscribePushDialog.SubscribePushCallback {

    override fun onReceivePushInNight(
        morning: Boolean,
        night: Boolean,
        afternoon: Boolean,
        noon: Boolean,
        muteInvisible: Boolean,
        hideInvisiblePush: Boolean
    ) {
        if (afternoon) {
            processor.repository?.setBitrate(bitrate)
            processor.peekManualPushInteractor().subscribeManualPush(
                night, "liveRoom", liveId, processor, 0, processor.repository?.getCurrentObjectId()
            )

        }
    }
    /**
     * Clearing all subscriptions has no effect here.
     */
    override fun onClearAll(morning: Boolean, night: Boolean) {
    }
}
