/*
 * A live-room player that leaves the player config untouched and fills the base player's processor
 * list. One network object, taken from the application-level Hilt entry point, is passed to every
 * processor constructor that takes it. Processors are appended in a fixed order. Two of them are
 * added only when runtime flags allow, so the list's contents depend on the state at the moment
 * setupProcessors runs.
 */
package com.telvilia.mobile.domain.livestream.player.view.normal

import android.content.Context
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.livestream.liveroom.im.ImService
import com.telvilia.mobile.domain.livestream.player.processor.CouponMissionProcessor
import com.telvilia.mobile.domain.livestream.player.processor.IMProcessor
import com.telvilia.mobile.domain.livestream.player.processor.LiveCouponProcessor
import com.telvilia.mobile.domain.livestream.player.processor.LiveDetailProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerBootstrapProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerControllerProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerMaskProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerRecoveryProcessor
import com.telvilia.mobile.domain.livestream.player.processor.PlayerReportProcessor
import com.telvilia.mobile.domain.livestream.player.processor.ViewPagerPlayerProcessor
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager
import dagger.hilt.android.EntryPointAccessors

class LiveNormalPlayer(
    context: Context,
    mediaSourceContext: MediaSourceContext,
    private val affiliateManager: ShareAffiliateManager,
) : AbsPlayer(context, mediaSourceContext) {

    /**
     * Deliberately empty: playerConfig is passed on with no changes made here.
     */
    override fun configurePlayer(playerConfig: PlayerConfig, context: Context) {
    }

    override fun setupProcessors(processorsList: MutableList<AbsBusinessProcessor>) {
        // The player is not injected itself, so the network dependency is pulled from the
        // application-scoped entry point through the player's context.
        val network = EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        ).network
        // The order of these calls is the order of the list the base player receives, so moving a
        // line changes that processor's position.
        processorsList.add(PlayerBootstrapProcessor(network))
        processorsList.add(PlayerRecoveryProcessor())
        processorsList.add(PlayerMaskProcessor(network, affiliateManager))
        processorsList.add(PlayerControllerProcessor())
        processorsList.add(LiveDetailProcessor(network))
        processorsList.add(PlayerReportProcessor())
        // IMProcessor is added only when isNotRecovery is false and ImService reports enabled. For
        // example, with isNotRecovery true it is skipped even if IM is enabled.
        if (!args.isNotRecovery && ImService.isEnabled()) {
            processorsList.add(IMProcessor())
        }
        processorsList.add(LiveCouponProcessor(network))
        processorsList.add(CouponMissionProcessor(network))
        // chatEnabled is read once, at setup time. Changing it later does not add or remove this
        // processor from a list already built.
        if (MemLiveStore.chatEnabled) {
            processorsList.add(ViewPagerPlayerProcessor())
        }
    }
}
