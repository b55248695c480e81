/*
 * Hosts an AbsPlayer inside a FrameLayout and stands in for a fragment. The subclass layout is
 * inflated at construction, and setupPlayer creates and initialises the player. After that, the
 * view's own window attach and detach events drive the player's lifecycle.
 */
package com.telvilia.mobile.domain.livestream.playersdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer

abstract class AbsPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var player: AbsPlayer? = null
    protected var mMediaSourceContext: MediaSourceContext? = null

    /**
     * getLayout is called from the constructor, before subclass property initialisers have run.
     */
    init {
        inflateLayout(context)
    }

    abstract fun getLayout(): Int

    abstract fun getPlayerContainer(): ViewGroup?

    abstract fun getPlayer(): AbsPlayer?

    fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(getLayout(), this, true)
        // Attach maps to start, view created and resume; detach maps to pause, stop, destroy and
        // release. While player is still null before setupPlayer, both do nothing.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                player?.onActivityStart()
                // 我们不得不自己扮演fragment的生命周期的角色
                player?.onViewCreated(v, null)
                player?.onActivityResume()
            }
            override fun onViewDetachedFromWindow(v: View) {
                player?.onActivityPause()
                player?.onActivityStop()
                player?.onFragmentDestroy()
                player?.release()
            }
        })
    }

    fun setupPlayer(mediaSourceContext: MediaSourceContext) {
        // Set before getPlayer so the subclass can build its player from it.
        this.mMediaSourceContext = mediaSourceContext
        this.player = getPlayer()
        player?.init()
        player?.setPlayerContainer(getPlayerContainer())
    }
}
