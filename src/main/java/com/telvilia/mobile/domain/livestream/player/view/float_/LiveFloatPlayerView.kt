/*
 * Custom view that shows a LiveFloatPlayer inside the view_player_float_view layout.
 * setPlayerContext keeps a supplied player context only when reuse is requested. getPlayer then
 * builds a player that reuses that context when one is stored, or a fresh one when it is not. For
 * reuse to take effect, setPlayerContext has to be called before getPlayer. getPlayerContainer
 * finds the player_view_container in the inflated layout.
 */
package com.telvilia.mobile.domain.livestream.player.view.float_

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.playersdk.view.AbsPlayerView

class LiveFloatPlayerView : AbsPlayerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Stays null unless setPlayerContext is called with reuse set to true.
     */
    private var playerContext: IMediaPlayerContext? = null

    fun setPlayerContext(reuseProvidedContext: Boolean, playerContext: IMediaPlayerContext?) {
        // When reuse is false, a context stored earlier is left in place and not cleared.
        if (reuseProvidedContext) {
            this.playerContext = playerContext
        }
    }

    override val layout: Int
        get() = R.layout.view_player_float_view

    override fun getPlayer(): AbsPlayer? {
        // The reuse branch is chosen because the field is non-null, and it always passes true for
        // reuse.
        return if (playerContext != null) {
            LiveFloatPlayer(
                context = context,
                mediaSourceContext = (mMediaSourceContext ?: MediaSourceContext.createEmpty()),
                reuseProvidedContext = true,
                providedContext = playerContext
            )
        } else {
            // A null mMediaSourceContext falls back to an empty context here as well.
            LiveFloatPlayer(context, (mMediaSourceContext ?: MediaSourceContext.createEmpty()))
        }
    }

    override fun getPlayerContainer(): ViewGroup? {
        // Returns null if the layout does not contain the id.
        return findViewById<ViewGroup>(R.id.player_view_container)
    }
}
