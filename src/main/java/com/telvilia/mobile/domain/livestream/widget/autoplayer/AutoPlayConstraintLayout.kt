/*
 * Base layout for list items that host auto-played media. Subclasses bind data and turn it into a
 * media source context, while the AutoPlayTarget properties expose the player container and
 * playing state. bindData stores the item and drops the cached context, so the next read of
 * playerSourceContext resolves it again from the new data. Playing-state changes reach
 * onPlayingChanged only when the value actually flips. setOutlineWithRadius clips a child view to
 * rounded corners, and waits for layout when the view has no size yet.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.widget.vision.BoundsAwareConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.vision.ViewBoundsDetector
import com.telvilia.mobile.domain.livestream.widget.vision.ViewBoundsDetectorDelegate

abstract class AutoPlayConstraintLayout<DATA : Any> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BoundsAwareConstraintLayout(context, attrs, defStyleAttr), AutoPlayTarget {

    var originalData: DATA? = null
        private set

    override var isPlaying: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                onPlayingChanged(value)
            }
        }

    override var playingToken: String = ""

    override val attachedView: View? get() = playerContainer

    /**
     * The inflated hierarchy must contain a ViewGroup tagged auto_player_container, because a
     * missing one makes the cast throw on first access. The container gets a generated id when it
     * has none.
     */
    override val playerContainer: ViewGroup by lazy {
        (findViewWithTag("auto_player_container") as ViewGroup).also {
            if (it.id == View.NO_ID) {
                it.id = ViewCompat.generateViewId()
            }
        }
    }

    private var cachedSourceContext: MediaSourceContext? = null

    override val playerSourceContext: MediaSourceContext?
        get() {
            // A null result is not cached, so while no data is bound or resolveSourceContext
            // returns null, every read tries again.
            if (cachedSourceContext == null) {
                cachedSourceContext = originalData?.let {
                    resolveSourceContext(it)
                }
            }
            return cachedSourceContext
        }

    override fun createDetector(): ViewBoundsDetector {
        return ViewBoundsDetectorDelegate(AutoPlayManager.detectorConfig(), true)
    }

    fun setOutlineWithRadius(view: View, radius: Float) {
        // A zero or negative radius removes any rounding and clipping that was applied earlier.
        if (radius <= 0f) {
            view.outlineProvider = null
            view.clipToOutline = false
            return
        }
        if (view.measuredHeight > 0 && view.measuredWidth > 0) {
            applyOutline(view, radius)
        } else {
            // Wait until the view has been measured before clipping it
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself so the outline is applied once. The isAlive
                    // check avoids the exception a dead observer throws, but the outline is still
                    // applied.
                    if (view.viewTreeObserver.isAlive) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    applyOutline(view, radius)
                }
            })
        }
    }

    private fun applyOutline(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle uses the view's measured size at the moment the outline is
                // queried, not its size when the provider was installed.
                outline.setRoundRect(0, 0, view.measuredWidth, view.measuredHeight, radius)
            }
        }
        view.clipToOutline = true
    }

    fun bindData(data: DATA?, position: Int) {
        this.originalData = data
        // Clearing the cache ties playerSourceContext to this item. A null data clears the item
        // without calling bindItem.
        this.cachedSourceContext = null
        data?.let { bindItem(it, position) }
    }

    protected abstract fun bindItem(data: DATA, position: Int)

    protected abstract fun resolveSourceContext(data: DATA): MediaSourceContext?

    protected open fun onPlayingChanged(playing: Boolean) {}
}
