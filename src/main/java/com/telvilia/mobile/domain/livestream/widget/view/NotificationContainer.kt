/*
 * Queues notification views and shows them one at a time through NotificationViewAnim, which
 * auto-hides each one after 3000 ms. When the animation hides a view, its onHide callback shows
 * the next view in first-in, first-out order. setContentShown hides or reveals the container
 * through alpha. release, which also runs on detach, cancels the animation, drops the queue and
 * stops any further chaining.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.domain.livestream.player.component.mask.view.im.NotificationViewAnim

class NotificationContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pendingViews: MutableList<View> = mutableListOf()
    private val animation: NotificationViewAnim
    private val callback = object : NotificationViewAnim.NotificationViewCallback {
        override fun onShow() {
        }

        override fun onHide() {
            // After release, a late hide callback must not pull in more views.
            if ((isDestroyed)) {
                return
            }
            showNext()
        }
    }

    private var isDestroyed = false

    init {
        animation = NotificationViewAnim(context, this, callback)
        animation.setAutoHide(true)
        animation.setShowDuration(3000)
    }

    private fun showNext() {
        if (pendingViews.isEmpty()) {
            return
        }
        val view = pendingViews.removeAt(0)
        // Only one child is kept at a time, and it replaces the previous notification.
        removeAllViews()
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        animation.show()
    }

    fun setContentShown(shown: Boolean) {
        if (shown) {
            alpha = 1f
            showNext()
        } else {
            // Cancels the running animation but keeps the queue, so showing the container again
            // resumes with the next view.
            animation.cancel()
            alpha = 0f
        }
    }

    fun enqueueView(view: View) {
        pendingViews.add(view)

        // Starts at once only when nothing is animating and the container is GONE; otherwise the
        // view waits for onHide.
        if (!animation.isShowing() && visibility == GONE) {
            showNext()
        }
    }

    fun release() {
        animation.cancel()
        pendingViews.clear()
        removeAllViews()
        isDestroyed = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
