/*
 * Builds the player used by the float view. It registers a playback processor and then a reporting
 * processor, and it configures the player before playback: looping, a cache path, a stored buffer
 * count, and playbackEnabled set to false. For sources that are not live and have a positive start
 * position, it also turns on accurate seeking.
 */
package com.telvilia.mobile.domain.livestream.video.view.float_

import android.content.Context
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

/**
 * 浮窗播放器，注册浮窗播放处理器与上报处理器。
 */
internal class FloatPlayer(
    context: Context,
    media: MediaSourceContext,
    vm: ViewModel
) : AbsPlayer(context, media, false, null, vm) {

    override fun setupProcessors(processorsList: MutableList<AbsBusinessProcessor>) {
        processorsList.add(FloatPlayerProcessor())
        processorsList.add(FloatReportProcessor())
    }

    override fun configurePlayer(config: PlayerConfig, context: Context) {
        config.looping = true
        // When there is no external cache directory, an empty string is used here instead of a
        // path.
        config.sourceTag = context.externalCacheDir?.absolutePath ?: ""
        config.bufferSize = SpLiveStore.getVodAutoPlayCacheCount2().toInt()
        config.playbackEnabled = false
        // 非直播且带有起始播放位置时开启 forceAccurateSeek
        if (!mediaSourceContext.isLive()) {
            // Only a positive start position turns on accurate seeking. For example, a start
            // position of 5000 sets it, while 0 leaves the default.
            val startPos = mediaSourceContext.startPosition
            if (startPos > 0) config.forceAccurateSeek = true
        }
    }
}
