/*
 * Defines a player variant that registers view, player and report processors in that order. Its
 * configuration turns on looping, takes the buffer size from stored settings and starts with
 * playback disabled.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.content.Context
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

class BpvaPlayer(context: Context, media: MediaSourceContext) : AbsPlayer(context, media) {
    override fun setupProcessors(processorsList: MutableList<AbsBusinessProcessor>) {
        processorsList.add(BpvaViewProcessor())
        processorsList.add(BpvaPlayerProcessor())
        processorsList.add(BpvaReportProcessor())
    }

    override fun configurePlayer(config: PlayerConfig, context: Context) {
        config.setLooping(true)
        // Uses the external cache directory path as the source tag, or an empty string when that
        // directory is unavailable.
        config.setSourceTag(context.externalCacheDir?.absolutePath?:"")
        config.setBufferSize(SpLiveStore.vodAutoPlayCacheCount2.toInt())
        config.setPlaybackEnabled(false)
        // 非恢复播放 && 有进度
        if (!mediaSourceContext.notRecovery && mediaSourceContext.startPosition > 0) {
            // Accurate seeking is requested only for a fresh play that has a saved start position.
            config.setForceAccurateSeek(true)
        }
    }


}
