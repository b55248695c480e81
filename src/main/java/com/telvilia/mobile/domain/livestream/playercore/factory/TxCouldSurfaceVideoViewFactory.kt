/*
 * A singleton IVideoViewFactory that builds a fresh TXCouldSurfaceVideoView on each call and
 * passes it the optional DataStore config.
 */
package com.telvilia.mobile.domain.livestream.playercore.factory

import android.content.Context
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.IVideoViewFactory
import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView

object TxCouldSurfaceVideoViewFactory : IVideoViewFactory {
	/**
	 * Copied once at object initialization from the videoviewimpl factory of the same name.
	 */
	private val factoryName: String =
		com.telvilia.mobile.livestream.videoviewimpl.TxCouldSurfaceVideoViewFactory.getName()
	
	override fun createVideoView(
		context: Context,
		configStore: DataStore?
	): IVideoView {
		val videoView = TXCouldSurfaceVideoView(context)
		configStore?.let { videoView.applyConfig(it) }
		return videoView
	}
	
	/**
	 * Accepts any feature name, so callers cannot use this check to rule out TXC.
	 */
	override fun isSupportFeature(feature: String): Boolean {
		return true
	}
	override fun getName(): String {
		return factoryName
	}
}
