/*
 * Builds the card-style live player by filling the two hooks that AbsPlayer exposes.
 * setupProcessors takes the network dependency from the Hilt application-level entry point and
 * appends six business processors in a fixed order. configurePlayer turns on looping and turns off
 * the playback flag, points the source tag at the external cache directory and sizes the buffer
 * from a value kept in SpLiveStore.
 */
package com.telvilia.mobile.domain.livestream.player.view.card

import android.content.Context

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.player.processor.LiveCardDetailProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerBootstrapProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerControllerProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerRecoveryProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerReportProcessor
import com.telvilia.mobile.domain.livestream.player.processor.cardplay.CardPlayerErrorProcessor
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

import dagger.hilt.android.EntryPointAccessors

class LiveCardPlayer(
    context: Context,
    mediaSourceContext: MediaSourceContext,
) : AbsPlayer(
    context,
    mediaSourceContext
) {

    override fun setupProcessors(processorsList: MutableList<AbsBusinessProcessor>) {
        // The entry point is resolved from the application component, so it works whatever kind of
        // Context this player was built with.
        val moduleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        // The processors go into the caller's list in this exact order: bootstrap, recovery,
        // controller, card detail, report and then the card error processor.
        processorsList.add(PlayerBootstrapProcessor(moduleEntryPoint.network))
        processorsList.add(PlayerRecoveryProcessor())
        processorsList.add(PlayerControllerProcessor())
        processorsList.add(LiveCardDetailProcessor())
        processorsList.add(PlayerReportProcessor())
        processorsList.add(CardPlayerErrorProcessor())
    }

    override fun configurePlayer(playerConfig: PlayerConfig, context: Context) {
        playerConfig.looping = true
        // externalCacheDir is null when external storage is not available, and then the tag
        // becomes an empty string instead of throwing.
        playerConfig.sourceTag = context.externalCacheDir?.absolutePath ?: ""
        // The stored cache count is converted with toInt() because the config field is an Int.
        playerConfig.bufferSize = SpLiveStore.vodAutoPlayCacheCount2.toInt()
        playerConfig.playbackEnabled = false
    }
}
