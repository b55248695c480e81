/*
 * Registers as the player context's error listener and relays each error, with its codes and
 * bundle, to every added error listener. The error counts as handled when at least one listener
 * reports it handled.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable

import android.os.Bundle
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.framework.EventObservable

class OnErrorListenerObservable(mediaPlayerContext: IMediaPlayerContext) : EventObservable<IMediaPlayerContext, IMediaPlayer.OnErrorListener>(mediaPlayerContext), IMediaPlayer.OnErrorListener {
    init {
        attachOwner(mediaPlayerContext)
    }

    override fun detachOwner(owner: IMediaPlayerContext) {
        owner.removeOnErrorListener(this)
    }

    fun attachOwner(eventOwner: IMediaPlayerContext) {
        eventOwner.setOnErrorListener(this)
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        var isHandledErr = false
        // Every listener runs even after one returns true. For example, listeners returning false,
        // true, false are all called and the result is true. With no listeners the result is
        // false.
        notifyAllObservers {
            val isError = it.onError(mp, what, extra, bundle)
            if (isError){
                isHandledErr = true
            }
        }
        return isHandledErr
    }
}
