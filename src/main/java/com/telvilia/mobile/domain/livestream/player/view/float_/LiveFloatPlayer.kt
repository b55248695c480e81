/*
 * Floating-window variant of AbsPlayer. It can hand an existing IMediaPlayerContext to the base
 * constructor together with a reuse flag. It installs four processors: bootstrap, given the
 * network dependency from the Hilt entry point, then recovery, then the float controller and the
 * float view processor, in that order. configurePlayer is empty, so PlayerConfig is not changed
 * here, unlike in the card player.
 */
package com.telvilia.mobile.domain.livestream.player.view.float_

import android.content.Context

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.player.processor.PlayerBootstrapProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerRecoveryProcessor
import com.telvilia.mobile.domain.livestream.player.processor.float_.FloatPlayerControllerProcessor
import com.telvilia.mobile.domain.livestream.player.processor.float_.FloatPlayerViewProcessor
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer

import dagger.hilt.android.EntryPointAccessors

/**
 * The defaults, false and null, give the two-argument form that LiveFloatPlayerView uses when it
 * holds no player context.
 */
class LiveFloatPlayer(
    context: Context,
    mediaSourceContext: MediaSourceContext,
    reuseProvidedContext: Boolean = false,
    providedContext: IMediaPlayerContext? = null,
) : AbsPlayer(
    context,
    mediaSourceContext,
    reuseProvidedContext,
    providedContext
) {

    override fun setupProcessors(processorsList: MutableList<AbsBusinessProcessor>) {
        // Resolved from the application component, the same way as the card player does it.
        val moduleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        processorsList.add(PlayerBootstrapProcessor(moduleEntryPoint.network))
        processorsList.add(PlayerRecoveryProcessor())
        processorsList.add(FloatPlayerControllerProcessor())
        processorsList.add(FloatPlayerViewProcessor())
    }

    override fun configurePlayer(playerConfig: PlayerConfig, context: Context) {
    }
}
