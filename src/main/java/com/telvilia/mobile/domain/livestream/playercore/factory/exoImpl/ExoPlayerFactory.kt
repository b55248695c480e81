/*
 * An IPlayerFactory that returns a new ExoPlayerProxy on each call and passes the context, the
 * nullable config and the flag through unchanged. The factory keeps no reference to the proxies it
 * creates.
 */
package com.telvilia.mobile.domain.livestream.playercore.factory.exoImpl

import android.content.Context
import com.telvilia.mobile.domain.livestream.playercore.factory.IPlayerFactory
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.playercore.player.exoImpl.ExoPlayerProxy

class ExoPlayerFactory: IPlayerFactory {
	companion object {
		const val tag = "ExoPlayerFactory"
	}
	
	override fun createPlayer(
		context: Context,
		config: PlayerConfig?,
		flag: Int
	): IMediaPlayer {
		return ExoPlayerProxy(context, config, flag)
	}
}
