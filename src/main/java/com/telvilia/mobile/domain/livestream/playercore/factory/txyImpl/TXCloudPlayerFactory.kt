/*
 * Builds a new TXCouldPlayerProxy on each call and hands it the caller's context, optional config
 * and player type unchanged. The factory holds no state between calls.
 */
package com.telvilia.mobile.domain.livestream.playercore.factory.txyImpl

import android.content.Context
import com.telvilia.mobile.domain.livestream.playercore.factory.IPlayerFactory
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playercore.player.txyImpl.TXCouldPlayerProxy

class TXCloudPlayerFactory : IPlayerFactory {
    companion object {
        const val tag = "TXCloudPlayerFactory"
    }

    override fun createPlayer(context: Context, config: PlayerConfig?, playerType: Int): IMediaPlayer {
        return TXCouldPlayerProxy(context, config, playerType)
    }
}
