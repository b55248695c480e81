/*
 * A singleton IVideoViewFactory that creates a new ExoSurfaceVideoView on each call and applies
 * the DataStore config only when one is supplied.
 */
package com.telvilia.mobile.domain.livestream.playercore.factory

import android.content.Context
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.IVideoViewFactory
import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView

object ExoSurfaceVideoViewFactory : IVideoViewFactory {
	/**
	 * Read once, when the object is first initialized, and then returned by getName.
	 */
	private val factoryName: String =
		com.telvilia.mobile.livestream.videoviewimpl.ExoSurfaceVideoViewFactory.getName()

	override fun createVideoView(context: Context, configData: DataStore?): IVideoView {
		val view = ExoSurfaceVideoView(context)
		configData?.let { view.applyConfig(it) }
		return view
	}
	
	override fun getName(): String {
		return factoryName
	}
	
	/**
	 * Reports support for every feature string without checking it.
	 */
	override fun isSupportFeature(feature: String): Boolean {
		return true
	}
}
