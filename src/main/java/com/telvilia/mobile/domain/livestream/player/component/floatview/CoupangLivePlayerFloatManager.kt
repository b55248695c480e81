/*
 * Shows one shared live player as an app-wide float through CoupangFloat and tracks which media
 * provider feeds it. attachProvider() and detachProvider() set the current provider and remember
 * the previous one. show4() builds the float from the current provider, and hideFloat() dismisses
 * it by tag, calls reStore() on a provider and clears state. restorePending blocks a soft hide
 * right after a provider swap.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.view.float_.LiveFloatPlayerView
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class CoupangLivePlayerFloatManager {

    private var onDismiss: (() -> Unit)? = null

    companion object {
        private var instance: CoupangLivePlayerFloatManager? = null

        /**
         * Creates the instance on first call and returns that same one afterwards.
         */
        fun getInstance(): CoupangLivePlayerFloatManager? {
            if (instance == null)
                instance = CoupangLivePlayerFloatManager()

            return instance
        }

        const val tag = "CoupangLivePlayerFloatManager"
        const val CLOSE_MOD_NONE = 0
    }

    /**
     * True only after the player view was added to the float's wrapper; hideFloat() resets it.
     */
    private var floatAdded: Boolean = false
    private var floatView: View? = null
    private var mediaProvider: ShareMediaProvider? = null
    /**
     * Set by detachProvider(); hideFloat() restores it in preference to the current provider.
     */
    private var previousProvider: ShareMediaProvider? = null
    /**
     * Set when attachProvider() replaces an attached provider; while set, hideFloat(closeAll =
     * false) does nothing.
     */
    private var restorePending: Boolean = false

    fun isFloatAdded() = floatAdded

    /**
     * PIP 모드의 DismissCallback을 호출한 뒤 비운다.
     */
    fun clearDismissCallback() {
        // Runs the callback at most once, then drops it.
        if (onDismiss != null) onDismiss!!()
        onDismiss = null
    }

    /**
     * PIP를 위한 OnInfoListener를 반환한다. NULL일 수 있으므로 UI작업이 필요할 시
     * 호출자가 NULL처리를 해야 한다.
     */
    fun getOnInfoListener(): IMediaPlayer.OnInfoListener? {
        return mediaProvider?.onInfoListener
    }

    /**
     * Returns true unconditionally, so the checks on it in the entry points never stop them.
     */
    private fun canShowFloat(): Boolean {
        return true
    }

    /**
     * The context argument is not used; the provider's own contexts are, and without either the
     * call returns without showing anything.
     */
    private fun showFloat(context: Context) {
        val playerContext = mediaProvider?.mediaPlayerContext ?: return
        val curContext = mediaProvider?.context ?: return
        // The tag set below is the literal hideFloat() dismisses by; the max size is 54 by 88 dp
        // in pixels.
        CoupangFloat.with(curContext)
            .setOffset(curContext.resources.getDimensionPixelSize(R.dimen.player_float_window_horizontal_offset))
            .setMaxSize(dpToPixels(54, curContext), dpToPixels(88, curContext))
            .setTag("com.telvilia.mobile.domain.livestream.player")
            .setGravity(
                gravity = Gravity.END or Gravity.BOTTOM
            )
            .setAnimator(null)
            .setLayout(R.layout.view_player_float_view_container) { container ->
                floatView = container
                // findViewById may return null; the is-check below doubles as the null check, so
                // floatAdded stays false without the wrapper.
                val playerWrapper = container.findViewById<FrameLayout>(R.id.float_player_container)

                container.findViewById<View>(R.id.float_container)?.setVisible(true)

                val playerView = LiveFloatPlayerView(curContext).apply {
                    setPlayerContext(isSharing = true, mediaPlayerContext = playerContext)
                    ImageLoader.newRequester()
                        .load(R.drawable.gif_pip_live_logo)
                        .size(Dp.toPixels(37, curContext), Dp.toPixels(8, curContext))
                        .centerCrop()
                        .doAnimate()
                        .into(findViewById<ImageView>(R.id.live_logo))
                    // The player is set up only when the provider carries a media context.
                    mediaProvider?.mediaContext?.let { mediaContext -> setupPlayer(mediaContext) }
                    layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                }
                if (playerWrapper is ViewGroup) {
                    playerWrapper.addView(playerView, 0)
                    floatAdded = true
                }
            }
            .setShowConfig(
                showConfigs = ShowConfigs.ALL_TIME
            )
            .setSideConfig(
                sideConfigs = SideConfigs.RESULT_HORIZONTAL
            )
            .show()
    }

    fun show4(
        context: Context,
        onDismiss: (() -> Unit)? = null
    ): Boolean {
        // Returns false with no provider; otherwise stores onDismiss and returns true even if
        // showFloat() returned early.
        return if (!canShowFloat() || mediaProvider == null) {
            false
        } else {
            this.onDismiss = onDismiss
            showFloat(context)
            true
        }
    }

    fun attachProvider(provider: ShareMediaProvider?) {
        // Re-attaching the same provider does nothing.
        if (!canShowFloat() || mediaProvider == provider) return

        // Replacing a provider detaches it, hides the float (restoring it and clearing all
        // references), then sets restorePending after hideFloat(), since detachProvider() clears
        // it.
        mediaProvider?.let {
            detachProvider(it)
            hideFloat(closeAll = true)
            restorePending = true
        } ?: run {
            restorePending = false
        }
        mediaProvider = provider
    }

    fun detachProvider(provider: ShareMediaProvider? = null) {
        // With null, any provider is detached; a provider that is not the current one is ignored.
        if (!canShowFloat() || (provider != null && provider != mediaProvider)) {
            return
        }
        restorePending = false
        previousProvider = mediaProvider
        mediaProvider = null
    }

    fun hideFloat(
        closeAll: Boolean,
        removeAll: Boolean = true
    ) {
        // A soft hide is skipped while a swap is pending; closeAll = true always proceeds.
        if (!closeAll && restorePending) return

        if (canShowFloat()) {
            floatAdded = false
            CoupangFloat.dismissAppFloat("com.telvilia.mobile.domain.livestream.player")

            (previousProvider ?: mediaProvider)?.reStore()
        }
        // removeAll = false keeps the providers and onDismiss; when true, onDismiss is dropped
        // without being called.
        if (removeAll) {
            onDismiss = null
            mediaProvider = null
            previousProvider = null
        }
        // floatView is cleared in both cases.
        floatView = null
    }
}
