/*
 * Turns the player into a minimal full-screen viewer by adding a close bar, a loading spinner and
 * an end panel to the dispatcher's primary container, then driving them from player callbacks.
 * start2 registers the processor as info, completion, lifecycle and error listener, and
 * onViewCreated builds the views. Every callback reaches the bindings through safe calls, so
 * events that arrive before onViewCreated change nothing on screen. Completion starts playback
 * again, info code 2 shows the spinner and code 1 hides it, and error -257 swaps the spinner for
 * the end panel. Both the close button and the finish button end the hosting activity with result
 * code 2.
 */
package com.telvilia.mobile.domain.livestream.player.processor.simpleplayer

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.databinding.LayoutSimplePlayerFinishLayoutBinding
import com.telvilia.mobile.domain.livestream.databinding.LayoutSimplePlayerLoadingBinding
import com.telvilia.mobile.domain.livestream.databinding.LayoutSimplePlayerTopBarBinding
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.foundation.util.view.setVisible

class SimplePlayerProcessor : AbsBusinessProcessor(), IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    companion object {
        const val tag = "SimplePlayerProcessor"
    }

    // 顶部关闭按钮
    private var topBarBinding: LayoutSimplePlayerTopBarBinding? = null

    // 加载loading
    private var loadingBinding: LayoutSimplePlayerLoadingBinding? = null

    // 结束提示布局
    private var finishLayoutBinding: LayoutSimplePlayerFinishLayoutBinding? = null

    override fun start2() {
        dispatcher?.addOnInfoListener(this)
        dispatcher?.addOnCompletionListener(this)
        dispatcher?.addLiveCycleMonitor(this)
        dispatcher?.addOnErrorListener(this)
    }

    /**
     * Playback restarts through the dispatcher's media player context rather than through the
     * passed mp, so each finished playback starts again.
     */
    override fun onCompletion(mp: IMediaPlayer) {
        dispatcher?.getMediaPlayerContext()?.start()
    }

    /**
     * Only what == -257 changes the UI: the end panel becomes visible and the spinner is hidden.
     * Every other code, and extra and extra2, are ignored.
     */
    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, extra2: Bundle?): Boolean {
        when (what) {
            -257 -> {
                finishLayoutBinding?.root?.setVisible(true)
                loadingBinding?.progressBar?.setVisible(false)
            }
        }
        return false
    }

    /**
     * The spinner follows the info code: 2 shows it, 1 hides it, and any other code leaves it as
     * it is.
     */
    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, extra2: Bundle?): Boolean {
        when(what) {
            2 -> {
                loadingBinding?.progressBar?.setVisible(true)
            }
            1 -> {
                loadingBinding?.progressBar?.setVisible(false)
            }
        }
        return false
    }

    override fun onViewCreated(view: View, saved: Bundle?) {
        super.onViewCreated(view, saved)
        // When the dispatcher has no primary container, nothing is built and all three bindings
        // stay null.
        dispatcher?.getPrimaryContainer()?.let {
            // topBar
            topBarBinding = LayoutSimplePlayerTopBarBinding.inflate(LayoutInflater.from(it.context), it, false)
            topBarBinding?.closeView?.let { closeView ->
                ClickHookDispatcher.setOnClickListener(closeView, View.OnClickListener {
                    // The activity is looked up from the dispatcher's context at click time, so
                    // the click does nothing if that context no longer leads to an activity.
                    val activity: Activity? = dispatcher?.getContext()?.findActivity()
                    activity?.run {
                        setResult(2)
                        finish()
                    }
                })
            }
            it.addView(topBarBinding?.root)

            // loading
            loadingBinding = LayoutSimplePlayerLoadingBinding.inflate(LayoutInflater.from(it.context), it)

            // 结束提示
            finishLayoutBinding = LayoutSimplePlayerFinishLayoutBinding.inflate(LayoutInflater.from(it.context), it, false)
            // This is the same exit as the close button: set result code 2, then finish.
            finishLayoutBinding?.finishButton?.let { finishButton ->
                ClickHookDispatcher.setOnClickListener(finishButton, View.OnClickListener {
                    val activity: Activity? = dispatcher?.getContext()?.findActivity()
                    activity?.run {
                        setResult(2)
                        finish()
                    }
                })
            }
            // It is added after the top bar and the loading views, so it comes last in the
            // container's child order.
            it.addView(finishLayoutBinding?.root)
        }
    }

    override fun release() {

    }
}
