/*
 * Shows an error overlay for the attached media view, with reload and back buttons and automatic
 * reconnect handling. The media view's resolve state shows or hides the overlay. An ErrorInfo
 * observer on the prepared LiveData calls retryConnection for one error code. The reload button's
 * click listener is replaced depending on which path last showed the overlay.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.vod.utils.incrementValue
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.ErrorInfo
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.ResolveState
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import kotlin.jvm.JvmOverloads

class ErrorLayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), IMediaWidget {

    private var reloadButton: TextView?
    private var backButton: TextView?
    private var errorTipView: TextView?

    private val backClickListener = OnClickListener {

        // Stops playback and reopens it under this layer's TAG, then hides the overlay.
        getMediaView()?.stop()
        getMediaView()?.openVideo(TAG)
        setVisible(false)
    }
    private val reloadClickListener = OnClickListener {
        // Hides the overlay first so a successful restart isn't covered. A new ERROR resolve state
        // shows it again.
        setVisible(false)

        getMediaView()?.restart()
    }

    // -257 is the error code that triggers a reconnect attempt
    private val errorInfoObserver = Observer<ErrorInfo> {
        if (it != null) {
            if (it.code == -257) {
                retryConnection()
            }
        }
        when (it?.code) {
            -257 -> {
                retryConnection()
            }
        }
    }

    /**
     * Counts reconnect attempts. It is compared with MAX_RECONNECT_COUNT (2) before being
     * incremented, so the value tested is the one before this call.
     */
    private var reconnectCount = 0
    private fun retryConnection() {
        if (reconnectCount++ > MAX_RECONNECT_COUNT) {

            getMediaView()?.stop()
            getMediaView()?.openVideo(TAG)
        } else {
            // This path shows the overlay, points reload at the stop-and-reopen listener, and sets
            // the counter back to zero.
            setVisible(true)
            reloadButton?.let { button -> ClickHookDispatcher.setOnClickListener(button, backClickListener) }
            reconnectCount = 0
        }
    }

    init {
        // With a non-null root, inflate attaches the layout to this view, so the findViewById
        // calls below find its buttons.
        LayoutInflater.from(context).inflate(R.layout.view_player_mask_common_error, this)

        reloadButton = findViewById(R.id.player_mask_common_error_button_reload)
        backButton = findViewById(R.id.player_mask_common_error_button_back)
        backButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                // Does nothing when no media view is attached or it has no keepScreenOn value.
                val keepScreenOn = getMediaView()?.model?.envInfo?.keepScreenOn
                if (keepScreenOn != null) {
                    incrementValue(keepScreenOn)
                }
            }
        }

        errorTipView = findViewById(R.id.player_mask_common_error_tip)
        // Initial reload action. onAttachMediaView and retryConnection later register other
        // listeners on this same button.
        reloadButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { getMediaView()?.restart() }
        }

        reloadButton?.text = resources.getString(R.string.player_mask_block_reload)
        backButton?.text = resources.getString(R.string.player_mask_block_back)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consumes every touch without calling super, so nothing under the overlay receives it.
        return true
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        with(widgetMediaView.model) {
            widgetMediaView.observeWhenAttached(playInfo.prepared, errorInfoObserver)
            widgetMediaView.observeWhenAttached(viewInfo.resolveState, Observer {
                // An ERROR state shows the overlay and points reload at hide-then-restart. Any
                // other state hides it.
                if (it == ResolveState.ERROR) {
                    setVisible(true)
                    reloadButton?.let { button -> ClickHookDispatcher.setOnClickListener(button, reloadClickListener) }
                } else {
                    setVisible(false)
                }
            })
        }
    }

    companion object {
        const val TAG = "ErrorLayer"
        const val MAX_RECONNECT_COUNT = 2
    }
}
