/*
 * Defines a looping player on top of AbsPlayer by overriding two of its hooks. configurePlayer
 * fills the PlayerConfig, and setupProcessors appends four processors to the list it is given.
 * AbsPlayer decides when each hook runs.
 */
package com.telvilia.mobile.domain.livestream.player.view.simpleplayer

import android.content.Context
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.player.processor.PlayerBootstrapProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerControllerProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerRecoveryProcessor
import com.telvilia.mobile.domain.livestream.player.processor.simpleplayer.SimplePlayerProcessor
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.playersdk.processor.PlayerProcessor
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import dagger.hilt.android.EntryPointAccessors

class LiveSimplePlayer(context: Context, mediaSourceContext: MediaSourceContext) : AbsPlayer(context, mediaSourceContext) {
    override fun configurePlayer(playerConfig: PlayerConfig, context: Context) {
        playerConfig.isLooping = true
        // When external storage is unavailable, externalCacheDir is null, so sourceTag falls back
        // to an empty string instead of throwing.
        playerConfig.sourceTag = context.externalCacheDir?.absolutePath.orEmpty()
        playerConfig.bufferSize = SpLiveStore.getVodAutoPlayCacheCount2().toInt()
        playerConfig.playbackEnabled = false
    }

    override fun setupProcessors(processorsList: MutableList<PlayerProcessor>) {
        // The entry point is read from the application component because this class is built with
        // its constructor, as LiveSimplePlayerFragment does, not injected, so it must fetch the
        // network dependency for PlayerBootstrapProcessor itself.
        val commonModuleEntryPoint: CommonModuleEntryPoint =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        // Processors are appended in this fixed order, from bootstrap first to
        // SimplePlayerProcessor last, so reordering these lines changes their positions in the
        // list.
        processorsList.add(PlayerBootstrapProcessor(commonModuleEntryPoint.getNetwork()))
        processorsList.add(PlayerRecoveryProcessor())
        processorsList.add(PlayerControllerProcessor())
        processorsList.add(SimplePlayerProcessor())
    }

}
