/*
 * Implements IVideoView by keeping one ExoVideoView inside an AspectRatioFrameLayout and moving
 * that wrapper between host ViewGroups. attach builds the pair lazily from the host's context,
 * removes the wrapper from any previous parent, then inserts it at index 0 so it sits beneath the
 * host's other children. detach removes it only from its current parent. getBaseVideoView hands
 * out the inner TextureView, and setAspectRatio has no effect until attach has built the views.
 */
package com.telvilia.mobile.domain.livestream.playercore.videoview.exoImpl

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.telvilia.mobile.domain.livestream.playercore.videoview.IVideoView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class ExoVideoViewProxy : IVideoView {

    companion object {
        const val tag = "ExoVideoViewProxy"
    }

    private var exoVideoView: ExoVideoView? = null
    private var aspectRatioLayout: AspectRatioFrameLayout? = null

    private fun initViews(context: Context) {
        if (aspectRatioLayout == null) {
            aspectRatioLayout = AspectRatioFrameLayout(context)
        }
        if (exoVideoView == null) {
            exoVideoView = ExoVideoView(context)
        }
        exoVideoView!!.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        aspectRatioLayout!!.addView(exoVideoView, 0)
        // Zoom mode scales the content to fill the frame, cropping whichever axis overflows the
        // set aspect ratio.
        aspectRatioLayout!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    override fun attach(group: ViewGroup?) {
        if (group == null) {
            return
        }
        if (exoVideoView == null || aspectRatioLayout == null) {
            initViews(group.context)
        }
        // When the wrapper is already a child of this group, nothing is done, so repeated attach
        // calls change nothing.
        if (group != aspectRatioLayout!!.parent) {
            if (aspectRatioLayout!!.parent is ViewGroup) {
                (aspectRatioLayout!!.parent as ViewGroup).let { detach(it) }
            }
            aspectRatioLayout!!.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            // The insert is skipped if index 0 already holds any AspectRatioFrameLayout, even a
            // different instance.
            if (group.getChildAt(0) !is AspectRatioFrameLayout) {
                group.addView(aspectRatioLayout, 0)
            }
        }
    }

    fun setAspectRatio(w: Float) {
        aspectRatioLayout?.setAspectRatio(w)
    }

    override fun detach(group: ViewGroup?) {
        if (group == null){
            return
        }
        if (aspectRatioLayout?.parent == group){
            group.removeView(aspectRatioLayout)
        }
    }

    override fun getBaseVideoView(): View? {
        return exoVideoView
    }


}
