/*
 * Forwards a media player context's "prepared" callback to this observable's observers. On
 * construction the object installs itself as the context's OnPreparedListener. Each onPrepared
 * call is then replayed to the observers through notifyAllObserver.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable

import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.framework.EventObservable

class OnPreparedListenerObservable constructor(mediaPlayerContext: IMediaPlayerContext) :
    EventObservable<IMediaPlayerContext, IMediaPlayer.OnPreparedListener>(mediaPlayerContext),
    IMediaPlayer.OnPreparedListener {

    /**
     * Registering during construction means callers never call attachTo themselves. unbindFrom
     * removes the listener again.
     */
    init {
        attachTo(mediaPlayerContext)
    }

    override fun unbindFrom(eventOwner: IMediaPlayerContext) {
        eventOwner.removeOnPreparedListener(this)
    }

    override fun attachTo(eventOwner: IMediaPlayerContext) {
        eventOwner.setOnPreparedListener(this)
    }

    override fun onPrepared(mp: IMediaPlayer) {
        notifyAllObserver{ onPrepared(mp) }
    }
}
