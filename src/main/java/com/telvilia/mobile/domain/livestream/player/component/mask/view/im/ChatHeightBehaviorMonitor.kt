/*
 * Toggles the maximum height of a chat list view between a default and an expanded size when the
 * user taps it. It also forces the view down to a collapsed size while a repository LiveData flag
 * is true. bind attaches to one LimitSizeView, applies the default height, starts observing the
 * repository flag and installs a tap hook; release removes the observer and drops both references.
 * Every height change goes through setHeight, which keeps currentHeight as the applied value and
 * targetHeight as the last non-forced choice, so ending a forced collapse can restore
 * targetHeight.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.im

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.view.LimitSizeView
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.nullsafety.NullableSimpleOnGestureListener
import com.telvilia.mobile.foundation.util.view.dpToPixels
import java.lang.ref.WeakReference

class ChatHeightBehaviorMonitor {
    /**
     * Last height in dp set by a non-forced call; applyExpanded(false) restores it after a forced
     * collapse.
     */
    private var targetHeight = 0
    private var currentHeight = 0

    private var repositoryRef: WeakReference<DataRepository?>? = null

    /**
     * Built lazily on the first touch, so it reads limitSizeView only after bind has set it; the
     * cast assumes the bound LimitSizeView is a View.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector((limitSizeView as View).context, object : NullableSimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                toggleHeight()
                return true
            }
        })
    }

    private var limitSizeView: LimitSizeView? = null

    private val observer: Observer<Boolean> = Observer { isLarge ->
        applyExpanded(isLarge ?: false)
    }

    /**
     * Returns true only when the height actually changed. Example: at 152 a non-forced 264 sets
     * both currentHeight and targetHeight to 264; a forced 124 then sets only currentHeight, and
     * while at 124 every non-forced call is ignored until a forced call restores 264. Heights are
     * dp, converted to pixels with the application context.
     */
    private fun setHeight(height: Int, force: Boolean): Boolean {
        // 접힌 높이에서는 강제 요청이 아니면 높이를 바꾸지 않는다.
        if (height != currentHeight && (force || currentHeight != COLLAPSED_HEIGHT_DP)) {
            currentHeight = height
            if (!force) targetHeight = height
            limitSizeView?.setMaximumHeight(height.dpToPixels(ModuleManager.requireModule<Context>(CommonModule.APPLICATION_CONTEXT)))
            return true
        }
        return false
    }

    fun bind(limitSizeView: LimitSizeView, repo: DataRepository) {
        // Binding the same view again does nothing, so the observer and the touch hook are not
        // registered twice.
        if (this.limitSizeView != limitSizeView) {
            this.limitSizeView = limitSizeView
            this.repositoryRef = WeakReference(repo)

            setHeight(HEIGHT_DEFAULT_DP, false)
            repo.shareLiveData.observeWithOwner(observer)

            // RecyclerView is checked first because it handles touches for scrolling; the gesture
            // detector reacts to single taps without replacing that handling.
            when (limitSizeView) {
                is RecyclerView -> {
                    TouchHookDispatcher.setViewOnTouchListener(limitSizeView) { _, motionEvent ->
                        gestureDetector.onTouchEvent(motionEvent)
                    }
                }
                is View -> {
                    ClickHookDispatcher.setOnClickListener(limitSizeView) {
                        this.toggleHeight()
                    }
                }
            }
        }
    }

    private fun toggleHeight() {
        // Decides by targetHeight, not currentHeight, so a tap while collapsed still computes the
        // next size, which setHeight then ignores.
        val next = if (targetHeight == HEIGHT_MAX_EXPANDED_DP) HEIGHT_DEFAULT_DP else HEIGHT_MAX_EXPANDED_DP
        setHeight(next, false)
    }

    /**
     * A true flag forces the collapsed height; false forces the height back to the last user
     * choice.
     */
    fun applyExpanded(isExpanded: Boolean) {
        setHeight(if (isExpanded) COLLAPSED_HEIGHT_DP else targetHeight, true)
    }

    /**
     * The observer is removed only if the weakly held repository is still reachable.
     */
    fun release() {
        this.limitSizeView = null

        repositoryRef?.let { ref ->
            ref.get()?.shareLiveData?.removeObserver(observer)
            ref.clear()
        }
        repositoryRef = null
    }

    companion object {
        private const val HEIGHT_MAX_EXPANDED_DP = 264
        private const val HEIGHT_DEFAULT_DP = 152
        private const val COLLAPSED_HEIGHT_DP = 124

    }
}
