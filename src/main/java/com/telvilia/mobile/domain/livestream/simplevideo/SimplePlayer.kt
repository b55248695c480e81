/*
 * Builds an AbsPlayer for simple video that loops and keeps playback disabled in its config. It
 * registers a playback processor and a reporting processor, and the reporting one gets the
 * VideoContext supplied at construction. It also sets the source tag to the external cache path
 * and the buffer size to a stored count.
 */
package com.telvilia.mobile.domain.livestream.simplevideo

import android.content.Context
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

internal class SimplePlayer(
    context: Context,
    media: MediaSourceContext,
    private val videoContext: VideoContext
) : AbsPlayer(context, media) {

    override fun setupProcessors(processorsList: MutableList<AbsBusinessProcessor<*>>) {
        // The processors are added in this order, playback first, then reporting.
        processorsList.add(SimplePlayerProcessor())
        processorsList.add(SimpleReportProcessor(videoContext))
    }

    override fun configurePlayer(config: PlayerConfig, context: Context) {
        config.isLooping = true
        // externalCacheDir is null when shared storage is unavailable, and the tag then falls back
        // to an empty string.
        config.sourceTag = context.externalCacheDir?.absolutePath ?: ""
        // The stored count is narrowed with toInt().
        config.bufferSize = SpLiveStore.getVodAutoPlayCacheCount2().toInt()
        config.playbackEnabled = false
    }
}
