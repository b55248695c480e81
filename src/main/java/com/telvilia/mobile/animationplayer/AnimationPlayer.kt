/*
 * Plays a Lottie animation inside a given ViewGroup and reports its start and end to one optional
 * listener. play fetches a LottieAnimationView from the parent, reusing the first such child or
 * building and adding a full-size one, and then hands it the asset name. The
 * AnimatorListenerAdapter given to g on a newly built view forwards start with the view's
 * duration, and on end it reports completion and hides the view. That adapter reads the listener
 * field only when the events fire, so setListener takes effect even after play.
 */
package com.telvilia.mobile.animationplayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView

class AnimationPlayer {

    /**
     * AnimationPlayer로 전송되는 이벤트를 처리하기 위한 Listener.
     */
    private var listener: AnimationListener? = null

    private fun getLottieAnimationView(
        assetFold: String,
        parentView: ViewGroup,
        backgroundColor: Int,
    ): LottieAnimationView {
        // Only direct children are searched; when one is found, the assetFold and backgroundColor
        // passed in are ignored and the view keeps the values it was built with.
        val findLottie =
            parentView.children
                .firstOrNull {
                    it is LottieAnimationView
                } as? LottieAnimationView
        return findLottie
            ?: LottieAnimationView(parentView.context).apply {
                setBackgroundColor(backgroundColor)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                imageAssetsFolder = assetFold
                parentView.addView(this)
                g(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // With no listener set, the end event still hides the view but reports
                        // nothing.
                        listener?.onAnimationComplete()
                        // Hiding here is undone by startLottie, which makes the view visible again
                        // on the next play.
                        this@apply.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animator) {
                        listener?.onAnimationStart(this@apply.duration)
                    }
                })
            }
    }

    fun play(
        assetName: String,
        assetFold: String = "/",
        parentView: ViewGroup,
        backgroundColor: Int = Color.parseColor("#4d000000"),
    ) {
        val animationView = getLottieAnimationView(assetFold, parentView, backgroundColor)
        animationView.playLottie(assetName)
    }

    /**
     * AnimationEnd 전송 등 사용자가 이벤트를 구독하고 처리할 수 있도록 Listener 설정
     */
    fun setListener(listener: AnimationListener) {
        this.listener = listener
    }

    interface AnimationListener {
        /**
         * 애니메이션 종료 Callback
         */
        fun onAnimationComplete()

        /**
         * 애니메이션 시작을 감지하는 용도
         */
        fun onAnimationStart(animationDuration: Long)
    }
}
