/*
 * Implements IVideoView for the Tencent player by lazily creating one TXCloudVideoView from the
 * host's context and moving it between host ViewGroups. attach removes it from any previous parent
 * and inserts it at index 0 with match-parent size; detach removes it only when the given group is
 * its parent.
 */
package com.telvilia.mobile.domain.livestream.playercore.videoview.txyImpl

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.domain.livestream.playercore.videoview.IVideoView
import com.tencent.rtmp.ui.TXCloudVideoView

class TXCloudVideoViewProxy : IVideoView {

    companion object {
        const val tag = "TXCloudVideoViewProxy"
    }

    private var cloudVideoView: TXCloudVideoView? = null

    private fun initView(context: Context) {
        if (cloudVideoView == null) {
            cloudVideoView = TXCloudVideoView(context)
        }
    }

    override fun attach(group: ViewGroup?) {
        if (group == null) {
            return
        }
        if (cloudVideoView == null) {
            initView(group.context)
        }
        // When the view is already a child of this group, nothing is done.
        if (group != cloudVideoView!!.parent) {
            if (cloudVideoView!!.parent is ViewGroup) {
                (cloudVideoView!!.parent as ViewGroup).let { detach(it) }
            }
            cloudVideoView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // Adding is skipped when index 0 already holds any TXCloudVideoView, including a
            // different instance.
            if (group.getChildAt(0) !is TXCloudVideoView) {
                group.addView(cloudVideoView, 0)
            }
        }
    }

    override fun detach(group: ViewGroup?) {
        if (group == null) {
            return
        }
        if (cloudVideoView?.parent == group) {
            group.removeView(cloudVideoView)
        }
    }

    override fun getBaseVideoView(): View? {
        return cloudVideoView
    }
}
