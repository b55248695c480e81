/*
 * Shows a list of live entries from a BestVodWidgetEntity in a RecyclerView inflated into this
 * vertical LinearLayout, and hides the whole widget when that list is null or empty. Exposure
 * tracking runs through RecycleViewExposureHelper: it reports item indexes, which are mapped back
 * to adapter items whose exposure schemas go to StreamTracker. The helper is paused on detach and
 * resumed through onScrollEnd, the callback handed to the auto-height scroll listener. Most
 * ViewBoundsOwner members forward to one ViewBoundsOwnerDelegate, while the window, size and
 * visibility hooks feed a separate ViewBoundsDetectorDelegate. After each non-empty bind, a
 * one-shot layout listener refreshes the scroll detector and syncs item heights.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveBestVodWidgetBinding
import com.telvilia.mobile.domain.livestream.dto.BestVodWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.livehome.adapter.BestVodWidgetAdapter
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.exposure.ExposureStateChangeListener
import com.telvilia.mobile.domain.livestream.log.exposure.RecycleViewExposureHelper
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.widget.adapter.AutoItemHeightForRecycler
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetectorDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsListener
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwnerDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleListener
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import kotlin.Lazy

class BestVODWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ViewBoundsOwner {
    /**
     * Holds all listener registrations and enable flags for this owner; every setter and getter in
     * the ViewBoundsOwner section below reads or writes this one instance.
     */
    private val boundsOwnerDelegate = ViewBoundsOwnerDelegate()

    /**
     * Created on first use, which is setupRecyclerView during init, so the same adapter instance
     * lives for the whole view.
     */
    val bestVodAdapter: BestVodWidgetAdapter by lazy { createBestVodAdapter() }

    /**
     * Copied into the adapter only inside a non-empty bindEntity, so a value set after binding
     * reaches the adapter at the next bind.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy?>? = null

    private val binding: ViewLiveBestVodWidgetBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        val inflated = ViewLiveBestVodWidgetBinding.inflate(inflater, viewGroup)
        // A host view that is itself a Function1 gets the freshly inflated binding
        @Suppress("UNCHECKED_CAST")
        ((this as ViewGroup) as? Function1<ViewLiveBestVodWidgetBinding, Unit>)?.invoke(inflated)
        inflated
    }

    /**
     * Lazy, so it is first built by whichever lifecycle hook fires first; attach, detach, size and
     * aggregated-visibility events all go to this one instance.
     */
    private val detectorDelegate: ViewBoundsDetectorDelegate by lazy { createDetectorDelegate() }

    /**
     * Turns 18 dp into pixels with this view's context and takes onScrollEnd as its callback; it
     * is registered as a scroll listener only between attach and detach.
     */
    private val autoHeightAdjuster by lazy { createAutoHeightAdjuster(context, this) }

    private var exposureHelper: RecycleViewExposureHelper? = null

    init {
        orientation = VERTICAL


        // Must run before the exposure helper is built, because the helper reads
        // rvWidgetItems.adapter, which bindToRecyclerView is expected to have set.
        setupRecyclerView()
        exposureHelper = RecycleViewExposureHelper(
            binding.rvWidgetItems,
            binding.rvWidgetItems.adapter,
            listener = ExposureStateChangeListener { index, _ -> trackItemExposure(index) },
            lifecycleOwner = binding.rvWidgetItems.findViewTreeLifecycleOwner()
        )
    }

    /**
     * The index from the exposure helper is looked up in the adapter; when the adapter gives back
     * no item, nothing is sent.
     */
    private fun trackItemExposure(index: Int) {
        val item = bestVodAdapter.getItem(index) as LiveWidgetEntity?
        if (item != null) {
            StreamTracker.sendEventList(item.bypass?.exposureSchemas, true)
        }
    }

    private fun createDetectorDelegate() = ViewBoundsDetectorDelegate(null, false)

    private fun createAutoHeightAdjuster(context: Context, view: BestVODWidgetView) =
        AutoItemHeightForRecycler(Dp.toPx(18, context), view::onScrollEnd)

    private fun createBestVodAdapter() = BestVodWidgetAdapter()

    private fun setupRecyclerView() {
        binding.rvWidgetItems.apply {
            bestVodAdapter.bindToRecyclerView(this)
            // Gives the first item a 16 dp left inset and the last item an 8 dp right inset.
            addItemDecoration(CouponItemDecoration(this@BestVODWidgetView.context))
        }
    }

    /**
     * Bounds and visibility are measured for the RecyclerView rather than for this whole layout.
     */
    override fun getAttachedView(): View? = binding.rvWidgetItems

    /**
     * Uses the direct parent as the scroll ancestor, or null when the parent is not a ViewGroup.
     */
    override fun getAncestorScrollView(): ViewGroup? = parent as? ViewGroup

    /**
     * A null entity or an empty list only hides the view; the adapter keeps whatever items it had
     * before, so a later hidden-then-shown cycle needs a fresh bind.
     */
    fun bindEntity(entity: BestVodWidgetEntity?) {
        val liveEntities = entity?.liveEntities
        if (liveEntities.isNullOrEmpty()) {
            setVisible(false)
        } else {
            setVisible(true)
            // Passes a new mutable copy, so later changes in the adapter do not touch the entity's
            // own list.
            bestVodAdapter.setItems(entity?.liveEntities?.toMutableList())
            // Resets the horizontal position so a rebind always starts from the first entry.
            binding.rvWidgetItems.scrollToPosition(0)
            bestVodAdapter.lazyLiveStreamProxy = lazyLiveStreamProxy

            // Deferred to the next layout pass so the new items are measured before detector
            // refresh and height sync use them.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so each bind triggers this work once; every bind adds its own
                    // listener.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The observer fetched again here can differ from the one the listener was
                    // added to; a dead observer means the view tree is gone, so the rest is
                    // skipped.
                    if (!viewTreeObserver.isAlive) {
                        return
                    }

                    // When no detector is found for the RecyclerView, only the height sync runs.
                    ScrollerOwnerDetectorFactory.findDetector(binding.rvWidgetItems)?.notifyDataSetChanged()
                    autoHeightAdjuster.syncTallestItemHeight(binding.rvWidgetItems)
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaches this owner to its delegate before the detector learns of it; detach runs the
        // same two steps in reverse order.
        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)
        binding.rvWidgetItems.addOnScrollListener(autoHeightAdjuster)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detectorDelegate.onViewOwnerDetached(this)
        detachView(false)
        binding.rvWidgetItems.removeOnScrollListener(autoHeightAdjuster)
        // Tracking is paused here and is not resumed on re-attach; only onScrollEnd calls
        // onResume.
        exposureHelper?.onPause()
    }

    /**
     * 钩子
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Lets the detector recompute bounds whenever this view's size changes.
        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    /**
     * 钩子
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Forwards combined visibility, for example when an ancestor is hidden, so the detector
        // can update visibility state.
        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    override fun attachView(view: View) {
        boundsOwnerDelegate.attachView(view)
    }

    override fun clearAllBoundsListener() {
        boundsOwnerDelegate.clearAllBoundsListener()
    }

    override fun clearAllVisibleListener() {
        boundsOwnerDelegate.clearAllVisibleListener()
    }

    override fun detachView(immediately: Boolean) {
        boundsOwnerDelegate.detachView(immediately)
    }

    override fun dispatchViewBoundsChanged(boundsOnScreen: Rect) =
        boundsOwnerDelegate.dispatchViewBoundsChanged(boundsOnScreen)

    /**
     * Called through the auto-height adjuster's callback; resumes exposure tracking after a pause
     * from detach.
     */
    fun onScrollEnd() {
        exposureHelper?.onResume()
    }

    override fun dispatchViewHintVisibleChanged(visible: Boolean, upload: (() -> Unit)?) =
        boundsOwnerDelegate.dispatchViewHintVisibleChanged(visible, upload)

    override fun getBoundsListeners(): Collection<ViewBoundsListener> = boundsOwnerDelegate.boundsListeners

    override fun getEnableCalculateBounds() = boundsOwnerDelegate.enableCalculateBounds

    override fun getEnableCalculateBoundsOnScrolling() = boundsOwnerDelegate.enableCalculateBoundsOnScrolling

    override fun getEnableCalculateVisible() = boundsOwnerDelegate.enableCalculateVisible

    override fun getViewBoundsOnScreen(): Rect = boundsOwnerDelegate.viewBoundsOnScreen

    override fun getViewVisibleFraction(): Float = boundsOwnerDelegate.viewVisibleFraction

    override fun getVisibleListeners(): Collection<ViewVisibleListener> = boundsOwnerDelegate.visibleListeners

    override fun isAttached(): Boolean = boundsOwnerDelegate.isAttached

    override fun isVisibleToUser() = boundsOwnerDelegate.isVisibleToUser

    override fun onViewBoundsChanged(
        viewOwner: ViewBoundsOwner,
        boundsOnScreen: Rect,
        before: Rect,
    ) = boundsOwnerDelegate.onViewBoundsChanged(viewOwner, boundsOnScreen, before)

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, visible: Boolean) =
        boundsOwnerDelegate.onViewVisibleChanged(viewOwner, visible)

    override fun registerViewBoundsListener(listener: ViewBoundsListener?) {
        boundsOwnerDelegate.registerViewBoundsListener(listener)
    }

    override fun registerViewVisibleListener(listener: ViewVisibleListener?) {
        boundsOwnerDelegate.registerViewVisibleListener(listener)
    }

    override fun setEnableCalculateBounds(enable: Boolean) {
        boundsOwnerDelegate.enableCalculateBounds = enable
    }

    override fun setEnableCalculateBoundsOnScrolling(enable: Boolean) {
        boundsOwnerDelegate.enableCalculateBoundsOnScrolling = enable
    }

    override fun setEnableCalculateVisible(enable: Boolean) {
        boundsOwnerDelegate.enableCalculateVisible = enable
    }

    override fun unregisterViewBoundsListener(listener: ViewBoundsListener?) {
        boundsOwnerDelegate.unregisterViewBoundsListener(listener)
    }

    override fun unregisterViewVisibleListener(listener: ViewVisibleListener?) {
        boundsOwnerDelegate.unregisterViewVisibleListener(listener)
    }

    /**
     * Adds horizontal insets only at the two ends of the list; middle items get no offset.
     */
    class CouponItemDecoration(private var context: Context) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Example with 5 items: position 0 gets 16 dp on the left, position 4 gets 8 dp on the
            // right, positions 1 to 3 get nothing. With a single item only the left inset applies,
            // because position 0 matches the first branch.
            when (parent.getChildPosition(view)) {
                0 -> {
                    outRect.left = Dp.toPx(16, context)
                }

                else -> {
                    // A missing adapter counts as zero items, so for a real child position no
                    // right inset is added.
                    if ((parent.adapter?.itemCount ?: 0) == parent.getChildPosition(view) + 1) {
                        outRect.right = Dp.toPx(8, context)
                    }
                }
            }
        }
    }
}
