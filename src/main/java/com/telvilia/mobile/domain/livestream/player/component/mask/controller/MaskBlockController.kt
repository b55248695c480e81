/*
 * Mask for errors and for the end of playback, with a reload button, a back button and a tip text.
 * bindView must run first: it stores the lateinit container and wires the buttons. After that, the
 * player hooks and the page-state observer toggle the container and set texts for the end, error
 * and blocked cases. Reload retries through the PlayerMaskCallback only when the network is
 * connected. Back sends a tracking event and then either swipes to the next item through the
 * activity's view model or finishes the activity.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.controller

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.util.getFragmentActivity
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class MaskBlockController(context: Context, repository: DataRepository?): BaseMaskController(context, repository) {

    /**
     * Resolved on first use by onBackClick. Kotlin's lazy caches the result, including null when
     * the activity is not a ShortVideoActivity.
     */
    private val viewModelLazy = lazy { resolveViewModel(context) }
    /**
     * Assigned only in bindView. Any hook that touches it throws
     * UninitializedPropertyAccessException if called before bindView.
     */
    private lateinit var container: View
    private var reloadButton: TextView? = null
    private var backButton: TextView? = null
    private var tipText: TextView? = null
    /**
     * Starts at 2 and becomes 3 after onPlayerEnd. Its current value is sent with the back-click
     * tracking event.
     */
    private var trackingState = 2

    private val blockObserver = Observer<Boolean> { isPlayError ->
        updateBlockViews(context, isPlayError)
    }

    init {
        // Subscribed at construction; each Boolean from pageLiveData goes to updateBlockViews.
        repository?.pageState?.pageLiveData?.observeWithOwner(blockObserver)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_player_mask_common_error
    }

    override fun bindView(container: View) {
        this.container = container
        reloadButton = container.findViewById(R.id.player_mask_common_error_button_reload)
        reloadButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button, View.OnClickListener {
                onReloadClick(container, it)
            })
        }
        backButton = container.findViewById(R.id.player_mask_common_error_button_back)
        backButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button, View.OnClickListener {
                onBackClick(it)
            })
        }
        tipText = container.findViewById(R.id.player_mask_common_error_tip)
    }

    private fun onReloadClick(container: View, clickedView: View) {
        // Without a connection the click does nothing and the mask stays visible. With one, the
        // mask is hidden before reTry() is requested.
        if (isNetworkAvailable()) {
            container.visibility = View.GONE
            getPlayerMaskCallback()?.reTry()
        }
    }

    private fun onBackClick(clickedView: View) {
        StreamTracker.sendEndClickBasic(trackingState)
        val swipeController = getViewModel()?.swipeController
        // Back first tries to move to the next item. The hosting activity is finished only when
        // there is no view model, no swipe controller, or swipeToNext() returns false.
        if (swipeController?.swipeToNext() == true) {
            return
        }

        ActivityUtil.findActivity(getContext())?.finish()
    }

    private fun getViewModel(): ShortVideoActivityViewModel? {
        return viewModelLazy.value
    }

    override fun onPlayStart(playMode: Int) {
        // playMode 0 hides the mask. A negative value shows the end state with only the back
        // button. A positive value leaves the views as they are.
        if (playMode == 0) {
            container.visibility = View.GONE
        } else if (playMode < 0) {
            container.visibility = View.VISIBLE
            reloadButton?.visibility = View.GONE
            backButton?.visibility = View.VISIBLE
            backButton?.text = container.resources.getString(R.string.player_mask_block_back)
            tipText?.text = getContext().getString(R.string.player_mask_block_tip_end)
        }
    }

    override fun onPlayerBegin() {
        container.visibility = View.GONE
    }

    override fun onPlayerEnd() {
        container.visibility = View.VISIBLE
        reloadButton?.visibility = View.GONE
        backButton?.visibility = View.VISIBLE
        backButton?.text = container.resources.getString(R.string.player_mask_block_back)
        tipText?.text = getContext().getString(R.string.player_mask_block_tip_end)
        trackingState = 3
    }

    override fun onPlayerEndWithError(errorCode: Int) {
        container.visibility = View.VISIBLE
        reloadButton?.visibility = View.VISIBLE
        reloadButton?.text = container.resources.getString(R.string.player_mask_block_reload)
        backButton?.visibility = View.VISIBLE
        backButton?.text = container.resources.getString(R.string.player_mask_block_back)
        // Both buttons are shown on error. errorCode 1 picks the break-off tip, and any other code
        // picks the offline tip.
        if (errorCode == 1) {
            tipText?.text = getContext().getString(R.string.player_mask_block_tip_break_off)
        } else {
            tipText?.text = getContext().getString(R.string.player_mask_block_tip_offline)
        }
    }

    /**
     * Uses the activity's own accessor rather than ViewModelProvider. Yields null for any other
     * activity type or for a context without a FragmentActivity.
     */
    private fun resolveViewModel(context: Context): ShortVideoActivityViewModel? {
        val activity = context.getFragmentActivity()
        return if (activity is ShortVideoActivity) {
            activity.getShortVideoViewModel()
        } else null
    }

    private fun isNetworkAvailable(): Boolean {
        return NetworkInfoUtil.isNetworkConnected(getContext())
    }

    private fun updateBlockViews(context: Context, isBlocked: Boolean) {
        // Only true changes the views, to the same end state as onPlayerEnd but without changing
        // trackingState. False leaves whatever is currently shown.
        if (isBlocked) {
            container.visibility = View.VISIBLE
            reloadButton?.visibility = View.GONE
            backButton?.visibility = View.VISIBLE
            backButton?.text = container.resources.getString(R.string.player_mask_block_back)
            tipText?.text = context.getString(R.string.player_mask_block_tip_end)
        }
    }
}
