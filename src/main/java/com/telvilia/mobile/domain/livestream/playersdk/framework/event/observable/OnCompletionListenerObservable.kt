/*
 * Registers itself as the player context's completion listener and relays each completion to every
 * added listener, in the order they were added. release() removes it from the context again
 * through detachOwner.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable

import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.framework.EventObservable

class OnCompletionListenerObservable(mediaPlayerContext: IMediaPlayerContext) : EventObservable<IMediaPlayerContext, IMediaPlayer.OnCompletionListener>(mediaPlayerContext), IMediaPlayer.OnCompletionListener{
    /**
     * Attaching in init means completions are relayed from construction on, with no separate
     * attach call.
     */
    init {
        attachOwner(mediaPlayerContext)
    }

    override fun detachOwner(owner: IMediaPlayerContext) {
        owner.removeOnCompletionListener(this)
    }

    fun attachOwner(eventOwner: IMediaPlayerContext) {
        eventOwner.setOnCompletionListener(this)
    }

    override fun onCompletion(mp: IMediaPlayer) {
        notifyAllObservers { onCompletionListener ->
            onCompletionListener.onCompletion(mp)
        }
    }
}
