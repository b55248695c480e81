/*
 * Builds the owner that tracks a common-UI view's on-screen bounds. When disabled it returns the
 * shared Dummy. Otherwise it returns an anonymous object that forwards the ViewBoundsOwner
 * contract to a ViewBoundsOwnerDelegate and reports size, visibility, attach and detach to a
 * ViewBoundsDetectorDelegate built on the AutoPlayManager instance. On each bounds change it reads
 * the ad log's impression entry and pushes the current visible fraction to the activity view
 * model's ad tracker.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ancestors
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.domain.livestream.player.view.bpva.BpvaActivityViewModel
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager

internal class ViewBoundsOwnerDelegateFactoryForCommonUi : ViewBoundsOwnerAtCommonUi.Factory {
    override fun create(
        view: View,
        enabled: Boolean,
        unscheduledReportEnabled: Boolean,
        adzerkLog: Map<String, Any?>
    ): ViewBoundsOwnerAtCommonUi {
        val vbo = view is ViewBoundsOwnerAtCommonUi.View
        // A disabled owner is the shared Dummy, so no delegate, detector or view model lookup is
        // created.
        if (!enabled) return ViewBoundsOwnerAtCommonUi.Dummy
        val delegate = ViewBoundsOwnerDelegate(enabled = true)
        return object : ViewBoundsOwnerAtCommonUi,
            ViewBoundsOwner by delegate {

            private val boundsDetector = ViewBoundsDetectorDelegate(AutoPlayManager.getInstance(), false)

            // Resolved from the view's context on the first reported bounds change, not at
            // creation.
            private val viewModel: BpvaActivityViewModel by lazy {
                view.context.let(BpvaActivityViewModel.Companion::from)
            }

            override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                boundsDetector.onViewOwnerSizeChanged(this)
            }

            override fun onVisibilityAggregated(isVisible: Boolean) {
                boundsDetector.onViewOwnerVisibilityAggregated(this, isVisible)
            }

            // A missing, non-string or empty impression value skips reporting entirely.
            override fun onViewBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect) {
                (adzerkLog[ADZERK_VIEW_IMPRESSION] as? String)?.takeIf {
                    enabled && it.isNotEmpty()
                }?.let {
                    // A null adTracker drops the update; the score is the delegate's current
                    // visible fraction.
                    viewModel.adTracker?.updateExposure(
                        trackingUrl = it,
                        score = viewVisibleFraction,
                        unscheduledReportImpressionEnabled = unscheduledReportEnabled
                    )
                }
            }

            // The nearest RecyclerView ancestor, or null when the view sits in none.
            override val ancestorScrollView: ViewGroup?
                get() = attachedView.ancestors.filterIsInstance<RecyclerView>().firstOrNull()

            // Always the view given to create, not the one passed to attachView.
            override val attachedView: View
                get() = view

            override fun attachView(v: View) {
                // The delegate takes the view before the detector is told, so the detector sees an
                // attached owner.
                delegate.attachView(v)
                boundsDetector.onViewOwnerAttached(this)
            }

            override fun detachView(clearAllListener: Boolean) {
                // The detector is notified while the delegate still holds the view, and only then
                // is it released.
                boundsDetector.onViewOwnerDetached(this)
                delegate.detachView(clearAllListener)
            }
        }
    }

    companion object {
        private const val ADZERK_VIEW_IMPRESSION = "viewImpression"
    }
}
