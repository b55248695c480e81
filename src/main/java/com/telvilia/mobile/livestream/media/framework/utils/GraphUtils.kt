/*
 * Computes the size a video frame is drawn at inside a view, keeping the frame's aspect ratio in
 * the crop and inside modes and stretching it to the view in full mode.
 */
package com.telvilia.mobile.livestream.media.framework.utils

import com.telvilia.mobile.livestream.media.framework.videoview.IVideoView

object GraphUtils {
    /**
     * 计算播放的宽高参数
     */
    fun computeScaledSize(scaleType : Int,
                          frameWidth : Int,
                          frameHeight : Int,
                          visualWidth : Int,
                          visualHeight : Int
    ): Pair<Int, Int>? {
        when (scaleType) {
            IVideoView.SCALE_CENTER_CROP -> {
                // Compares aspect ratios by cross-multiplying in Long to avoid Int overflow; e.g.
                // frame 1920x1080 in view 1080x1920 gives 3686400 > 1166400, so crop returns
                // 3413x1920 and inside returns 1080x607.
                if (frameWidth.toLong() * visualHeight < visualWidth.toLong() * frameHeight) {
                    return Pair(visualWidth,   (visualWidth.toLong() * frameHeight / frameWidth).toInt())
                } else if (frameWidth.toLong() * visualHeight > visualWidth.toLong() * frameHeight) {
                    return Pair((visualHeight.toLong() * frameWidth / frameHeight).toInt(), visualHeight)
                } else {
                    return Pair(visualWidth,   visualHeight)
                }
            }
            IVideoView.SCALE_CENTER_INSIDE -> {
                if (frameWidth.toLong() * visualHeight < visualWidth.toLong() * frameHeight) {
                    return Pair((visualHeight.toLong() * frameWidth / frameHeight).toInt(), visualHeight)
                } else if (frameWidth.toLong() * visualHeight > visualWidth.toLong() * frameHeight) {
                    return Pair(visualWidth,   (visualWidth.toLong() * frameHeight / frameWidth).toInt())
                } else {
                    return Pair(visualWidth,   visualHeight)
                }
            }
            IVideoView.SCALE_TYPE_FULL -> {
                return Pair(visualWidth, visualHeight)
            }
        }
        // Any other scale type yields null; frame dimensions are divisors above, so they must be
        // nonzero.
        return null
    }
}
