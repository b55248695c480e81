/*
 * Runs the floating player's overlay. onViewCreated binds the cover, buffering, close and product
 * image views. It wires clicks to reopen the live room or close the float, and loads the cover and
 * product images from the data repository. start2 registers this processor with the dispatcher for
 * info, error and lifecycle callbacks. onInfo then toggles the cover and buffering views and
 * forwards each event to the float manager's listener. The companion helpers take the processor as
 * an explicit argument.
 */
package com.telvilia.mobile.domain.livestream.player.processor.float_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.floatview.CoupangLivePlayerFloatManager
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class FloatPlayerViewProcessor: AbsBusinessProcessor(), IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener, ILiveCycleMonitor {
    companion object {
        const val tag = "FloatPlayerViewProcessor"

        /**
         * The clicked view is not used. The room restarts from the dispatcher's context, and
         * nothing happens when the dispatcher or context is null.
         */
        private fun openLiveRoom(processor: FloatPlayerViewProcessor, v: View) {
            processor.dispatcher?.context?.let {
                LiveRoomLauncher.restartShortVideo(it)
            }
        }

        /**
         * Sends the end event with this processor's playerKey, then clears the dismiss callback
         * before hiding the float. Last, it finishes the activity that hosts the dispatcher's
         * context, if one is found.
         */
        private fun closeFloatPlayer(processor: FloatPlayerViewProcessor, v: View) {
            StreamTracker.sendPipPlayEnd(processor.playerKey)
            CoupangLivePlayerFloatManager.instance?.clearDismissCallback()
            CoupangLivePlayerFloatManager.instance?.hideFloat(true)

            processor.dispatcher?.context?.let {
                it.findActivity()?.let { activity ->
                    activity.finish()
                }
            }
        }

        /**
         * Invoked by productObserver for each product value the live data emits.
         */
        private fun loadProductImage(processor: FloatPlayerViewProcessor, product: Product) {
            ImageLoader.newRequester().load(product.imageUrl).into(processor.productImage)
        }
    }

    /**
     * Stays null until onViewCreated binds it, so the null-safe calls in earlier callbacks do
     * nothing.
     */
    private var coverView: ImageView? = null
    private var bufferingView: CoupangProgressBar? = null
    private var closeButton: ImageView? = null
    private var productImage: RoundedImageView? = null
    
    // Observer for product state changes
    private val productObserver = Observer<Product> { product: Product ->
        loadProductImage(this, product)
    }

    /**
     * Hides the cover and spinner only when the player is Started or Paused. Any other state shows
     * both, including a null state when the dispatcher or its media context is missing.
     */
    private fun updateCoverVisibility() {
        val playState = dispatcher?.mediaPlayerContext?.playState
        if (playState == IMediaPlayer.PlayState.Started || playState == IMediaPlayer.PlayState.Paused) {
            // Show stream
            coverView?.setVisible(false)
            bufferingView?.setVisible(false)
        } else {
            coverView?.setVisible(true)
            bufferingView?.setVisible(true)
        }
    }

    /**
     * onInfo, onError and the lifecycle callbacks run only after this registration.
     */
    override fun start2() {
        dispatcher?.addOnInfoListener(this)
        dispatcher?.addOnErrorListener(this)
        dispatcher?.addLiveCycleMonitor(this)
    }

    override fun release() {
        
    }

    /**
     * Code 1 hides the cover and spinner, and code 2 shows the spinner only. Every code, handled
     * or not, is forwarded to the float manager's listener, and false is always returned.
     */
    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, data: Bundle?): Boolean {
        when (what) {
            1 -> {
                coverView?.setVisible(false)
                bufferingView?.setVisible(false)
            }
            2 -> {
                bufferingView?.setVisible(true)
            }
        }
        CoupangLivePlayerFloatManager.instance?.let {
            it.onInfoListener?.onInfo(mp, what, extra, data)
        }
        return false
    }

    /**
     * Errors are not handled here, and false is returned.
     */
    override fun onError(mp: IMediaPlayer, what: Int, extra: Int, data: Bundle?): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        
    }

    /**
     * Clicking anywhere on the root view reopens the live room. The close button gets its own
     * listener below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ClickHookDispatcher.setOnClickListener(view) {
            openLiveRoom(this, it)
        }
        // False when there is no media source context.
        val isTypeTwo = dispatcher?.mediaSourceContext?.let { it.priority.isTypeTwo() } ?: false
        coverView = view.findViewById(R.id.superplayer_float_cover)
        bufferingView = view.findViewById(R.id.player_buffering_view)
        closeButton = view.findViewById(R.id.float_close_button)
        productImage = view.findViewById(R.id.player_mask_iv_product)
        
        // The logo and product image are shown only for type-two sources.
        view.findViewById<View>(R.id.live_logo)?.setVisible(isTypeTwo)
        productImage?.setVisible(isTypeTwo)
        
        closeButton?.also {
            ClickHookDispatcher.setOnClickListener(it) {
                closeFloatPlayer(this, it)
            }
        }

        // Sets the starting visibility from the current play state, since onInfo only changes it
        // on later events.
        updateCoverVisibility()

        // The cover URL comes from the detail loader's current value. The image loading needs both
        // a repository and a context.
        dataRepository?.also {
            dispatcher?.context?.let { context ->
                ImageLoader.requesterFromContext(context).load(it.detailLoader.liveData.value?.coverImage).into(coverView)

                // Setup product observer only for type-two sources
                if (isTypeTwo) {
                    // Observe product state changes
                    it.productState.liveData.observeForever(productObserver)

                    // No product yet: load the fallback image
                    if (it.productState.liveData.value == null) {
                        // A blank or null fallback URL loads nothing, so the product image keeps
                        // its prior content.
                        if (!it.productState.imageUrl.isNullOrBlank()) {
                            ImageLoader.newRequester().load(it.productState.imageUrl).into(productImage)
                        }
                    }
                }
            }
        }
    }
}
