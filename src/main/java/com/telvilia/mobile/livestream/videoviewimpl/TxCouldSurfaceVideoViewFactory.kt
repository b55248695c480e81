/*
 * A singleton factory named "TXC" that builds a TXCouldSurfaceVideoView, applies an optional
 * configuration and reports every feature as supported.
 */
package com.telvilia.mobile.livestream.videoviewimpl

import android.content.Context
import com.telvilia.mobile.livestream.media.framework.DataStore
import com.telvilia.mobile.livestream.media.framework.IVideoViewFactory
import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView

/**
 * TXCouldSurfaceVideoView를 생성하는 팩토리 객체.
 */
object TxCouldSurfaceVideoViewFactory : IVideoViewFactory {

    private var factoryName : String = "TXC"
    override fun getName(): String {
        return factoryName
    }

    /**
     * The config is applied only when it is non-null; otherwise the view keeps its defaults.
     */
    override fun createVideoView(context: Context, config: DataStore?): IVideoView {
        return TXCouldSurfaceVideoView(context).apply {
            if (config != null) {
                applyConfig(config)
            }
        }
    }

    /**
     * Returns true for any feature string.
     */
    override fun isSupportFeature(feature: String): Boolean {
        return true
    }

}
