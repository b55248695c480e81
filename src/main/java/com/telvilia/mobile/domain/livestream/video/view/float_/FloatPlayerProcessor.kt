/*
 * Drives one float player through setup, start, pause, resume and teardown. start2 must run first:
 * it registers this object with the dispatcher as a listener, lifecycle monitor and service. After
 * that, runStartPlayTask sets the stream URL and prepares the player. onPrepared then either
 * starts playback or only reveals the container, and onInfo also reveals it. Pause and resume
 * share the pausedByUser flag, so a lifecycle resume cannot undo a user pause. onViewCreated
 * attaches the hidden video view and begins observing mute, and release stops observing and
 * releases the player.
 */
package com.telvilia.mobile.domain.livestream.video.view.float_

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.service.IPlayerBootStrapService
import com.telvilia.mobile.domain.livestream.player.service.IPlayerControllerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayStreamingStateChange
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayerStarted
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.video.entity.InteractionType
import com.telvilia.mobile.domain.livestream.video.player.PlayerViewModel
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * 浮动播放器业务处理器
 *
 * 绑定框架方法:
 * - start2()           : 注册生命周期/播放器事件
 * - runStartPlayTask() : 启动播放流程
 */
internal class FloatPlayerProcessor :
    AbsBusinessProcessor(),
    IPlayerBootStrapService,
    ILiveCycleMonitor,
    IPlayerControllerService,
    IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnErrorListener {

    /**
     * Services are registered under these literal string keys, so any lookup must use exactly the
     * same strings.
     */
    override fun start2() {
        dispatcher?.apply {
            addOnPreparedListener(this@FloatPlayerProcessor)
            addLiveCycleMonitor(this@FloatPlayerProcessor)
            addOnInfoListener(this@FloatPlayerProcessor)
            addOnErrorListener(this@FloatPlayerProcessor)
            addService("IPlayerBootStrapService", this@FloatPlayerProcessor)
            addService("IPlayControllerService", this@FloatPlayerProcessor)
        }
    }

    /**
     * The lazy value is resolved once, on first access. If the dispatcher is null, or its view
     * model is not a PlayerViewModel at that moment, null is cached and never retried.
     */
    private val viewModel: PlayerViewModel? by lazy { dispatcher?.viewModel as? PlayerViewModel }

    /** 用户主动暂停状态标记，防止 USER 暂停后被 LIFECYCLE 恢复覆盖 */
    private var pausedByUser = false

    // ========== 生命周期 ==========

    override fun onActivityStart() {
        dispatcher?.apply {
            val currentState = mediaPlayerContext?.getPlayState()
            // The state is compared by PlayState order. Only states that come before Preparing
            // restart the start task, and a null state does nothing.
            if (currentState != null && currentState < IMediaPlayer.PlayState.Preparing) {
                runStartPlayTask()
            }
        }
    }

    override fun onActivityResume() {
        super.onActivityResume()
        // Passing byUser = false means that a resume triggered by the lifecycle is skipped while
        // pausedByUser is set.
        resumePlayer(byUser = false)
    }

    override fun onActivityPause() {
        super.onActivityPause()
        pausePlayer(byUser = false)
    }

    // ========== 播放器回调 ==========

    /** 准备完成：用户起播或直播时 start，否则仅显示画面 */
    override fun onPrepared(mp: IMediaPlayer) {
        dispatcher?.let {
            val sourceContext = it.mediaSourceContext

            // The flag is read only once: the extra is overwritten right away, so a later prepare
            // does not start on its own. Only the text "true", in any letter case, counts as true.
            val startByUser = sourceContext.getExtra("startByUser").toBoolean()
            sourceContext.putExtra("startByUser", "")

            // A start position of 0 leaves the player at its default start. A position of 1 or
            // more is passed to the player context.
            if ((sourceContext.startPosition) >= 1L) {
                it.mediaPlayerContext.setStartPosition(sourceContext.startPosition)
            }

            // A source that is not live and was not started by the user is not started here. It
            // stays Prepared, showing its container, until resumePlayer(byUser = true) starts it.
            if (startByUser || sourceContext.isLive()) {
                // 记录起播交互类型：用户起播为 USER，否则为 AUTOPLAY
                viewModel?.setInteraction(
                    isPlay = true,
                    interactionType = if (startByUser) InteractionType.USER
                    else InteractionType.AUTOPLAY
                )
                it.mediaPlayerContext.start()
                it.sendEvent(EventPlayerStarted)
            } else {
                // This reveals the container that onViewCreated hid by setting alpha to 0.
                it.primaryContainer?.apply {
                    alpha = 1.0f
                    setVisible(true)
                }
            }
        }
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra1: Int, extra2: Bundle?): Boolean {
        when (what) {
            // Any of these three codes marks the view model as playing and reveals the container.
            // All other codes are ignored.
            1,
            65537,
            65538 -> {
                viewModel?.playing = true
                dispatcher?.primaryContainer?.apply {
                    alpha = 1.0f
                    setVisible(true)
                }
            }
        }

        return false
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra1: Int, extra2: Bundle?): Boolean {
        // Posting the stop to the main handler runs it on the main thread after this callback
        // returns. The player is only stopped here, not released.
        dispatcher?.mainHandler?.post {
            stopPlayer(false)
        }

        return false
    }

    // ========== 框架方法（被 dispatcher 调用） ==========

    /** 启动播放流程：发送直播状态事件 → 设置数据源 → prepareAsync */
    override fun runStartPlayTask() {
        dispatcher?.apply {
            val context = mediaSourceContext
            var streamUrl: String? = context.getStreamUrl()

            // The event is sent before the URL is checked, so it goes out even when there is no
            // URL. It carries true only when getLiveStatus() returns exactly 1.
            sendEvent(
                EventPlayStreamingStateChange.create(
                    context.getLiveStatus() == 1
                )
            )

            // With a null or empty URL, nothing is prepared. The state then stays before
            // Preparing, so the next onActivityStart retries.
            if (streamUrl != null && streamUrl.isNotEmpty()) {
                mediaPlayerContext.apply {
                    setDataSource(streamUrl)
                    prepareAsync()
                }
            }
        }
    }

    override fun startPlayer() {
        dispatcher?.mediaPlayerContext?.start()
    }

    /**
     * @param byUser true=用户行为, false=生命周期行为
     */
    override fun pausePlayer(byUser: Boolean) {
        dispatcher?.apply {
            val currentState = mediaPlayerContext.getPlayState()
            // Only a Started player is paused, and pausedByUser records who paused it. If the
            // player is already Paused, only a user pause changes the flag. Every other state is
            // ignored.
            if (currentState == IMediaPlayer.PlayState.Started) {
                pausedByUser = byUser
                viewModel?.setInteraction(
                    isPlay = false,
                    interactionType = if (byUser) InteractionType.USER else InteractionType.LIFECYCLE
                )
                mediaPlayerContext.pause()
            } else if (currentState == IMediaPlayer.PlayState.Paused && byUser) {
                // 已经 LIFECYCLE 暂停了，用户主动暂停需覆盖标记
                pausedByUser = true
            }
        }
    }

    /**
     * @param byUser true=用户行为, false=生命周期行为
     */
    override fun resumePlayer(byUser: Boolean) {
        dispatcher?.apply {
            val currentState = mediaPlayerContext.getPlayState()
            // 1. 常规恢复：暂停态 + (用户操作 或 非用户暂停)
            if (currentState == IMediaPlayer.PlayState.Paused && (byUser || !pausedByUser)) {
                viewModel?.setInteraction(
                    isPlay = true,
                    interactionType = if (byUser) InteractionType.USER else InteractionType.LIFECYCLE
                )
                mediaPlayerContext.resume()
                // 用户恢复后清掉"用户暂停"标记，生命周期恢复不再被抑制
                if (byUser) pausedByUser = false

                // 2. 已准备但未开始：用户操作时直接 start
            } else if (currentState == IMediaPlayer.PlayState.Prepared && byUser) {
                viewModel?.setInteraction(isPlay = true, interactionType = InteractionType.USER)
                mediaPlayerContext.start()
                sendEvent(EventPlayerStarted)
            }
        }
    }

    override fun release() {
        // The observer was added with observeForever in onViewCreated. Unless it is removed here,
        // it keeps this processor referenced.
        viewModel?.muted?.removeObserver(muteObserver)

        // Passing true both stops and releases the player. An error only stops it.
        stopPlayer(true)
    }

    /**
     * 停止播放
     * @param releasePlayer 是否释放底层播放器，release 时传 true，出错时传 false 仅停止
     */
    private fun stopPlayer(releasePlayer: Boolean) {
        dispatcher?.mediaPlayerContext?.let {
            it.stop()
            if (releasePlayer) {
                it.release()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dispatcher?.apply {
            val sourceContext = mediaSourceContext
            val playerContext = mediaPlayerContext

            // Only the exact string "true" switches the render mode. A missing value or any other
            // text keeps the default.
            val renderModeStr = sourceContext.getExtra("renderCenterInside")
            val renderCenterInside = renderModeStr == "true"

            // The source's mute setting is stored before the observer is added. The observer then
            // applies the current value to the player.
            viewModel?.setMute(sourceContext.isMute())
            // The container starts fully transparent and hidden. Only onPrepared or onInfo make it
            // visible.
            primaryContainer?.apply {
                alpha = 0f
                setVisible(false)
                playerContext.attachVideoView(this)
            }

            viewModel?.muted?.observeForever(muteObserver)

            if (renderCenterInside) {
                playerContext.setRenderMode(1)
                this@FloatPlayerProcessor.dispatcher?.primaryContainer?.apply {
                    this.setBackgroundColor(
                        WidgetUtil.getColorCompat(
                            context.resources,
                            R.color.rds_bluegray_900
                        )
                    )
                }
            }
        }
    }

    private val muteObserver = Observer<Boolean?> {
        // muted must not emit null while it is observed, because the non-null assertion throws in
        // that case.
        applyMute(this@FloatPlayerProcessor, it!!)
    }

    private companion object {
        /**
         * The dispatcher is read at call time, so this does nothing when the dispatcher or the
         * player context is null.
         */
        private fun applyMute(processor: FloatPlayerProcessor, mute: Boolean) {
            processor.dispatcher?.mediaPlayerContext?.setMute(mute)
        }
    }
}
