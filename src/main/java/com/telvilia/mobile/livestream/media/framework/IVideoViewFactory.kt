/*
 * A named factory that reports which feature strings it supports and builds video views from a
 * context and an optional config.
 */
package com.telvilia.mobile.livestream.media.framework

import android.content.Context
import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView

internal interface IVideoViewFactory {
    val name: String

    fun isSupportFeature(feature: String): Boolean

    fun createVideoView(context: Context, config: DataStore?): IVideoView
}
