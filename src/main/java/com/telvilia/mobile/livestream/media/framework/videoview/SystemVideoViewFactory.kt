/*
 * Factory that builds a SystemVideoView and applies any given DataStore config to it.
 */
package com.telvilia.mobile.livestream.media.framework.videoview

import android.content.Context

import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.IVideoViewFactory

object SystemVideoViewFactory : IVideoViewFactory {
    override val name: String = "SYSTEM"


    override fun createVideoView(context: Context, config: DataStore?): IVideoView {
        val view = SystemVideoView(context)
        config?.let {
            view.applyConfig(it)
        }
        return view
    }

    /**
     * Every feature name is reported as supported.
     */
    override fun isSupportFeature(feature: String): Boolean {
        return true
    }
}
