/*
 * Shows and hides a notification view with loaded in and out animations, then hides it
 * automatically after displayDurationMillis. If the view is already visible and keepVisible is
 * off, update only restarts the hide timer; otherwise it shows the view, with or without
 * animation. Both show paths report onShow and post hideRunnable on the target. Both hide paths
 * set the view GONE, disable it and report onHide.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.im

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.telvilia.mobile.domain.livestream.R

/**
 * 노티메시지 뷰의
 * show/hide 애니메이션을 전담하는 클래스
 *
 */
class NotificationViewAnim(context: Context, val target: View, private val callback: NotificationViewCallback?) {
    /**
     * Loaded once per instance; the listeners are attached in init.
     */
    private val showAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.player_mask_product_notification_view_in)
    private val hideAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.player_mask_product_notification_view_out)

    /**
     * true이면 타겟 뷰가 이미 보이는 상태여도
     * update 시 show를 다시 실행한다.
     */
    var keepVisible: Boolean = false
    // 타겟 뷰가 화면에 보여지는 기본 시간(ms). 이 값은 상황에 따라 변경 가능하다.
    var displayDurationMillis: Long = 5000
    /**
     * Posted on target, so target.removeCallbacks cancels it.
     */
    private val hideRunnable = Runnable { hide() }

    interface NotificationViewCallback {
        fun onHide()
        fun onShow()
    }

    init {

        // onShow and the hide timer fire when the in animation starts, so display time counts from
        // its start rather than its end.
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                target.isEnabled = true
                callback?.onShow()
                this@NotificationViewAnim.scheduleHide()
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // The view becomes GONE only after the out animation finishes, so it stays visible
            // while the animation plays.
            override fun onAnimationEnd(animation: Animation) {
                target.visibility = View.GONE
                target.isEnabled = false
                callback?.onHide()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    fun cancelShow() {
        showAnimation.cancel()
    }

    fun hide(animated: Boolean = true) {
        // A hidden view returns early without the callback, so onHide is not reported twice.
        if (target.visibility == View.GONE) return
        if (animated) {
            // A hide animation already in progress is not restarted.
            if (hideAnimation.hasStarted() && !hideAnimation.hasEnded()) return
            target.startAnimation(hideAnimation)
        } else {
            target.visibility = View.GONE
            target.isEnabled = false
            callback?.onHide()
        }
    }

    val isAnimating: Boolean
        get() {
            return showAnimation.hasStarted() && !showAnimation.hasEnded()
                    || hideAnimation.hasStarted() && !hideAnimation.hasEnded()
        }

    /**
     * Removing first keeps a single pending hide, so each call pushes the hide to
     * displayDurationMillis from now.
     */
    fun scheduleHide() {
        target.removeCallbacks(hideRunnable)
        target.postDelayed(hideRunnable, displayDurationMillis)
    }

    fun update(animate: Boolean = true) {
        // Example: with keepVisible false and the view visible, update(true) only resets the timer
        // and update(false) does nothing. With keepVisible true, the show is replayed even while
        // visible, and the running-animation check is skipped.
        if (!keepVisible && target.visibility == View.VISIBLE) {
            if (animate) this.scheduleHide()
            return
        }
        if (animate) startShowAnimation(!keepVisible)
        else showImmediately()
    }

    private fun startShowAnimation(checkRunning: Boolean) {
        // With checkRunning, a show animation that is still running is not restarted.
        if (checkRunning && showAnimation.hasStarted() && !showAnimation.hasEnded()) return
        target.visibility = View.VISIBLE
        target.startAnimation(showAnimation)
    }

    private fun showImmediately() {
        target.visibility = View.VISIBLE
        callback?.onShow()
        this.scheduleHide()
    }
}
