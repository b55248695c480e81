/*
 * Mirrors a Float from the repository's speedLiveData onto this layout's alpha, setting it
 * INVISIBLE when the value is exactly 0 and visible otherwise. Observation needs both a repository
 * and an attached media view whose model supplies a lifecycle owner, so the setter and
 * onAttachMediaView both try to start it, and whichever runs second succeeds.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

/**
 *  Layout that follows the repository's alpha value and hides itself when fully transparent.
 */
class AlphaShowHideLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IMediaWidget {

    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            field = value
            // Also called before attachment; it then returns early and onAttachMediaView retries.
            observeRepository()
        }

    private val alphaObserver = Observer<Float> {
        applyAlpha(this@AlphaShowHideLinearLayout, it)
    }

    private fun applyAlpha(widget: AlphaShowHideLinearLayout, alpha: Float) {
        widget.alpha = alpha

        // Only exactly 0 hides the view; 0.01 keeps it visible and nearly transparent.
        if (widget.alpha == 0f) {
            widget.visibility = View.INVISIBLE
        } else {
            widget.setVisible(true)
        }
    }

    private fun observeRepository() {
        val owner = mediaView?.model?.envInfo?.lifecycleOwner ?: return
        val repo = playerBusinessRepo ?: return
        // LiveData ignores a repeat observe with the same observer and owner, so calls from both
        // entry points add one subscription.
        repo.speedLiveData.observe(owner, alphaObserver)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        observeRepository()
    }
}
