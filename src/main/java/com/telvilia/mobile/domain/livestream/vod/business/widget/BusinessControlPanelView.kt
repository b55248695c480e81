/*
 * Adds or clears gesture level 4 on this control panel from the Float in the repository's
 * speedLiveData: exactly 0 clears it, and any other value adds it. Like the alpha layout, it
 * subscribes only once both the repository and an attached media view with a lifecycle owner
 * exist, trying from the setter and from onAttachMediaView.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.media.framework.widget.ControlPanelView

/**
 *  Control panel whose gesture level follows the repository's alpha value.
 */
class BusinessControlPanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ControlPanelView(context, attrs) {

    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            field = value
            observeRepository()
        }

    private val visibilityObserver = Observer<Float> {
        applyVisibility(this@BusinessControlPanelView, it)
    }

    private fun applyVisibility(widget: BusinessControlPanelView, alpha: Float) {
        // For example, 0.5 adds level 4 and a later 0 clears it.
        when (alpha) {
            0f -> {
                widget.clearGestureLevel(4)
            }
            else -> {
                widget.addGestureLevel(4)
            }
        }
    }

    private fun observeRepository() {
        val owner = mediaView?.model?.envInfo?.lifecycleOwner ?: return
        val repo = playerBusinessRepo ?: return
        // The observer is tied to the media view's lifecycle owner, and the same observer makes
        // repeat calls harmless.
        repo.speedLiveData.observe(owner, visibilityObserver)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        observeRepository()
    }
}
