/*
 * Builds and wires a live player. init picks or creates a media player context and fills a
 * PlayerConfig from the media source. It lets the subclass adjust that config, then creates a
 * BusinessDispatcher and attaches the subclass's processors to it. Host lifecycle calls go to one
 * LiveCycleMonitorOwner, which the dispatcher also receives. Container setters and
 * getBusinessService use safe calls, so before init they do nothing or return null.
 */
package com.telvilia.mobile.domain.livestream.playersdk.player

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.player.base.PlayerRemoteConfigImpl
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playercore.playercontext.MediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.framework.BusinessDispatcher
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.owner.LiveCycleMonitorOwner
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService
import com.telvilia.mobile.domain.livestream.playersdk.handler.HandlerWrapper
import java.util.ArrayList
import java.util.Collections

abstract class AbsPlayer(
    val mContext: Context,
    val mMediaSourceContext: MediaSourceContext,
    private val reuseProvidedContext: Boolean = false,
    private val providedContext: IMediaPlayerContext? = null,
    private val viewModel: ViewModel? = null
) : IPlayer, ILiveCycleMonitor {

    companion object {
        const val tag = "AbsPlayer"
    }

    private val liveCycleMonitorOwner = LiveCycleMonitorOwner()
    private val handlerWrapper = HandlerWrapper()

    private var businessDispatcher: BusinessDispatcher? = null
    private var playerContext: IMediaPlayerContext? = null
    /**
     * Filled by setupProcessors during init and emptied by release.
     */
    private var mBusinessProcessors: MutableList<AbsBusinessProcessor> = Collections.synchronizedList(ArrayList())

    // 构建可被继承的业务流程
    abstract fun setupProcessors(processors: MutableList<AbsBusinessProcessor>)

    abstract fun configurePlayer(config: PlayerConfig, context: Context)

    /**
     * Processors are handled in list order, and each one is attached and started before the next.
     * With no dispatcher, the processors are collected but neither attached nor started.
     */
    private fun attachProcessors() {
        setupProcessors(mBusinessProcessors)
        businessDispatcher?.let { dispatcher ->
            mBusinessProcessors.forEach {
                it.attach(dispatcher)
                it.start2()
            }
        }
    }

    fun getBusinessService(serviceName: String, clazz: Class<*>): IBusinessService? {
        return businessDispatcher?.getService(serviceName, clazz)
    }

    // 初始化，触发一次构建和业务流绑定
    override fun init() {
        // The provided context is reused only when the flag is set and it is non-null. Otherwise a
        // new context is built from the source's loop and start-by-user flags.
        playerContext = if (reuseProvidedContext && providedContext != null) {
            providedContext
        } else {
            MediaPlayerContext(
                mMediaSourceContext.isLoop,
                mMediaSourceContext.isStartByUser
            )
        }

        val config = PlayerConfig(PlayerRemoteConfigImpl())
        config.playbackSpeed = 1.5f
        config.isLowLatency = mMediaSourceContext.isLowLatency

        // Low latency forces the cache off. configurePlayer runs after these defaults, so a
        // subclass can still change any of them.
        if (config.isLowLatency)
            config.cacheEnabled = false

        config.hardwareDecode = mMediaSourceContext.getExtra("loop").toBoolean()

        configurePlayer(config, mContext)

        // The config is stored on the source context after the subclass has adjusted it, so the
        // source carries the final config when the player context is initialised with it below.
        mMediaSourceContext.setPlayerConfig(config)

        playerContext?.apply {
            init(mContext, mMediaSourceContext)
            // The dispatcher is created only after the context is initialised, and processors
            // attach only once it exists.
            businessDispatcher =
                BusinessDispatcher(
                    viewModel,
                    this,
                    liveCycleMonitorOwner,
                    handlerWrapper,
                    mMediaSourceContext,
                    mContext,
                    null,
                    null
                )
            attachProcessors()
        }
    }

    /**
     * This and the lifecycle overrides below only forward to liveCycleMonitorOwner; AbsPlayer
     * keeps no lifecycle state itself.
     */
    override fun onActivityCreate() {
        liveCycleMonitorOwner.onActivityCreate()
    }

    override fun onActivityPause() {
        liveCycleMonitorOwner.onActivityPause()
    }

    override fun onActivityResume() {
        liveCycleMonitorOwner.onActivityResume()
    }

    override fun onActivityStart() {
        liveCycleMonitorOwner.onActivityStart()
    }

    override fun onActivityStop() {
        liveCycleMonitorOwner.onActivityStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        liveCycleMonitorOwner.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFragmentDestroy() {
        liveCycleMonitorOwner.onFragmentDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        liveCycleMonitorOwner.onViewCreated(view, savedInstanceState)
    }

    /**
     * The dispatcher is released before the processors. The references are kept, so a later init
     * replaces them and runs setupProcessors again on the emptied list.
     */
    override fun release() {
        businessDispatcher?.release()
        mBusinessProcessors.forEach {
            it.release()
        }
        mBusinessProcessors.clear()
    }

    override fun setAnimationContainer(container: ViewGroup?) {
        businessDispatcher?.setSecondaryContainer(container)
    }

    /**
     * The primary container reaches both the dispatcher and the player context for the video view,
     * while the animation container above reaches only the dispatcher.
     */
    override fun setPlayerContainer(container: ViewGroup?) {
        businessDispatcher?.setPrimaryContainer(container)
        playerContext?.attachVideoView(container)
    }
}
