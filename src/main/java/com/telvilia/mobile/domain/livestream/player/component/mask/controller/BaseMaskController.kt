/*
 * Base for player mask controllers that can show and hide a mask either at once or through a 300
 * ms fade. show() and hide() either start one of two ValueAnimators or call onShow()/onHide()
 * directly when animation is off or not requested. The animators' listeners call onFadeStart,
 * onFadeProgress and onFadeEnd and toggle repository.playerState.paused. The shown flag is set by
 * onVisibilityChanged, which is driven by playStateLiveData once onFinishInitView has registered
 * the observer. Subclasses reach the context, the repository and both callbacks through getters,
 * and override only the empty player hooks they need.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.getLiveDetail
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.util.getFragmentActivity

abstract class BaseMaskController(private val context: Context, private val repository: DataRepository?): IMaskController  {

    private var playerMaskCallback: PlayerMaskCallback? = null
    private var maskEventCallback: MaskEventCallback? = null
    /**
     * Set only by onVisibilityChanged, after it has called show() or hide(). The animated paths
     * read it to skip a fade-in when the mask is already shown and a fade-out when it is not
     * shown.
     */
    private var shown = false
    /**
     * Fade-in animates from 0 to 1 and fade-out from 1 to 0. onFadeProgress therefore receives a
     * value that rises toward 1 on show and falls toward 0 on hide, for example 0.5 partway
     * through either.
     */
    private val showAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val hideAnimator = ValueAnimator.ofFloat(1f, 0f)

    /**
     * Kept as a field so that onFinishInitView registers this same Observer instance.
     */
    private val visibilityObserver = Observer<Boolean> { onVisibilityChanged(it) }

    init {
        showAnimator.duration = 300
        showAnimator.addUpdateListener {
            updateShowProgress(it)
        }
        showAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // While either fade runs, paused is false. On end or cancel it is set back to
                // true.
                repository?.playerState?.paused = false
                onFadeStart(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                repository?.playerState?.paused = true
                onFadeEnd(true)
            }

            // Cancel only restores paused and does not call onFadeEnd, so a subclass can see
            // onFadeStart without a matching onFadeEnd.
            override fun onAnimationCancel(animation: Animator) {
                repository?.playerState?.paused = true
            }
        })

        // Mirrors the show animator; in these callbacks the isFadeIn argument is false.
        hideAnimator.duration = 300
        hideAnimator.addUpdateListener {
            updateHideProgress(it)
        }
        hideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                repository?.playerState?.paused = false
                onFadeStart(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                repository?.playerState?.paused = true
                onFadeEnd(false)
            }

            override fun onAnimationCancel(animation: Animator) {
                repository?.playerState?.paused = true
            }
        })
    }

    /**
     * Defaults to false. Unless a subclass overrides this, show() and hide() always take the
     * immediate onShow()/onHide() branch, even when animation is true.
     */
    open fun isAnimationEnabled (): Boolean {
        return false
    }

    override fun setPlayerMaskCallback(callback: PlayerMaskCallback?) {
        this.playerMaskCallback = callback
    }

    override fun setMaskEventCallback(callback: MaskEventCallback?) {
        this.maskEventCallback = callback
    }

    override fun onFragmentDestroy() {
    }

    fun getMaskEventCallback(): MaskEventCallback? {
        return maskEventCallback
    }

    fun getContext(): Context {
        return context
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    fun getPlayerMaskCallback(): PlayerMaskCallback? {
        return playerMaskCallback
    }

    fun getRepository(): DataRepository? {
        return repository
    }

    override fun bindView(container: View) {

    }

    /**
     * Example: show(true) with animation enabled, no animator running and shown false starts the
     * fade-in. The same call while either animator is running or shown is true does nothing.
     * show(false) calls onShow() regardless of shown or of running animators.
     */
    open fun show(animation: Boolean = true) {
        if (animation && isAnimationEnabled()) {
            if (isAnimating() || shown) {
                return
            }

            showAnimator.start()
        } else {
            onShow()
        }
    }

    override fun onShow() {

    }

    /**
     * Mirror of show(): the fade-out starts only when nothing is animating and shown is true. The
     * non-animated branch calls onHide() unconditionally.
     */
    open fun hide(animation: Boolean = true) {
        if (animation && isAnimationEnabled()) {
            if (isAnimating() || !shown) {
                return
            }

            hideAnimator.start()
        } else {
            onHide()
        }
    }

    override fun onHide() {

    }

    override fun showBufferingView() {

    }

    override fun hideBufferingView() {

    }

    override fun onPlayerEnd() {

    }

    override fun onPlayerBegin() {

    }

    override fun onPlayerEndWithError(errorCode: Int) {

    }

    override fun onPlayerProgressUpdate(position: Long, duration: Long) {

    }

    override fun onPlayStart(playMode: Int) {

    }

    override fun onPlayStateChange(preState: IMediaPlayer.PlayState, nowState: IMediaPlayer.PlayState) {

    }

    override fun release() {

    }

    /**
     * Returns null when the context has no FragmentActivity. Otherwise a ViewModelProvider scoped
     * to that activity returns the activity-wide ShortVideoActivityViewModel, creating it on first
     * request.
     */
    protected fun getActivityViewModel(): ShortVideoActivityViewModel? {
        val activity = context.getFragmentActivity()
        var viewModel: ShortVideoActivityViewModel? = null
        activity?.let {
            viewModel = ViewModelProvider(it).get(ShortVideoActivityViewModel::class.java)
        }
        return viewModel
    }

    /**
     * Both update listeners forward animatedValue unchanged; the fade direction comes only from
     * each animator's range.
     */
    private fun updateShowProgress(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        onFadeProgress(value)
    }

    private fun updateHideProgress(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        onFadeProgress(value)
    }

    open fun onFadeStart(isFadeIn: Boolean) {

    }

    open fun onFadeEnd(isFadeIn: Boolean) {

    }

    open fun onFadeProgress(progress: Float) {

    }

    /**
     * True while either fade runs. show() and hide() use it so that a new fade never starts over a
     * running one.
     */
    private fun isAnimating(): Boolean {
        return showAnimator.isRunning  || hideAnimator.isRunning
    }

    /**
     * While the repository is null or has no live detail, the call is ignored entirely, including
     * the shown update. Otherwise show() or hide() is called with its default animation=true, and
     * only afterwards is shown set to the new value.
     */
    private fun onVisibilityChanged(show: Boolean) {
        val detail = repository?.getLiveDetail()

        if (detail == null) {
            return
        }

        if (show) {
            show()
        } else {
            hide()
        }

        shown = show
    }

    protected fun isShown():Boolean {
        return shown
    }

    /**
     * Registers visibilityObserver on playStateLiveData through observeWithOwner. It then calls
     * onHide() directly, so the mask starts hidden without a fade and shown stays false.
     */
    override fun onFinishInitView() {
        repository?.playerState?.playStateLiveData?.observeWithOwner(visibilityObserver)
        onHide()
    }
}
