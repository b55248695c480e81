/*
 * Binds an AbsPlayer to a host lifecycle. Construction initializes the player and registers this
 * object as an observer. After that, each lifecycle event is mapped to the matching player
 * callback. release() tears everything down, whether it is reached through ON_DESTROY or called
 * directly by the owner of the host.
 */
package com.telvilia.mobile.domain.livestream.video.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.findActivity
import com.telvilia.mobile.domain.livestream.internal.isAtLeast
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer

/**
 * 使用 [LifecycleEventObserver] 将 [lifecycleOwner] 的生命周期事件转发给 [player].
 *
 * @property lifecycleOwner 生命周期归属者宿主对象.
 * @property playerContainer 播放器挂载容器.
 * @property player 持有目标播放器或播放内核实例，负责处理音视频播放.
 */
internal class PlayerContextHostImpl(
    private val lifecycleOwner: LifecycleOwner,
    private val playerContainer: ViewGroup,
    private val player: AbsPlayer,
) : LifecycleEventObserver {
    /**
     * Guards release() so the teardown sequence runs at most once, even when ON_DESTROY and an
     * external caller both reach it.
     */
    private var released = false

    init {
        // init() must come before addObserver, because adding an observer to a lifecycle that has
        // already started replays ON_CREATE and any later events synchronously, and those
        // callbacks expect an initialized player.
        player.init()
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun release() {
        if (released) {
            return
        }
        released = true

        // The observer is removed and the player stopped only when isAtLeast reports the owner at
        // INITIALIZED or beyond; the destroy and release steps below run in every case.
        if (lifecycleOwner.isAtLeast(Lifecycle.State.INITIALIZED)) {
            lifecycleOwner.lifecycle.removeObserver(this)
            player.onActivityStop()
        }
        // The player is destroyed, then released, then the container is emptied, so views the
        // player put into playerContainer do not stay behind it.
        player.onFragmentDestroy()
        player.release()
        playerContainer.removeAllViews()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // onCreateView runs only when an Activity can be found from the owner;
                // setPlayerContainer, onViewCreated and onActivityCreate run either way.
                lifecycleOwner.findActivity()?.let { activity ->
                    val inflater = LayoutInflater.from(activity)
                    if (inflater != null) {
                        player.onCreateView(inflater, playerContainer, Bundle.EMPTY)
                    }
                }
                player.setPlayerContainer(playerContainer)
                player.onViewCreated(playerContainer, Bundle.EMPTY)
                player.onActivityCreate()
            }
            Lifecycle.Event.ON_START -> player.onActivityStart()
            Lifecycle.Event.ON_RESUME -> player.onActivityResume()
            Lifecycle.Event.ON_PAUSE -> player.onActivityPause()
            Lifecycle.Event.ON_STOP -> player.onActivityStop()
            // ON_DESTROY goes through release(), so the owner's destruction also removes this
            // observer and clears the container.
            Lifecycle.Event.ON_DESTROY -> release()
            else -> Unit
        }
    }
}
