/*
 * Registers as the player context's info listener and forwards each info report, with what, extra
 * and bundle unchanged, to every added info listener. The result is the OR of the listeners'
 * results.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable

import android.os.Bundle
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.framework.EventObservable

class OnInfoListenerObservable(mediaPlayerContext: IMediaPlayerContext) : EventObservable<IMediaPlayerContext, IMediaPlayer.OnInfoListener>(mediaPlayerContext), IMediaPlayer.OnInfoListener {
    init {
        attachOwner(mediaPlayerContext)
    }

    override fun detachOwner(owner: IMediaPlayerContext) {
        owner.removeOnInfoListener(this)
    }

    fun attachOwner(eventOwner: IMediaPlayerContext) {
        eventOwner.setOnInfoListener(this)
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, bundle: Bundle?): Boolean {
        var isHandledInfo = false
        // No listener can stop the others. For example, results true, false give true with both
        // called, and an empty list gives false.
        notifyAllObservers {
            val isInfo = it.onInfo(mp, what, extra, bundle)
            if (isInfo){
                isHandledInfo = true
            }
        }
        return isHandledInfo
    }
}
