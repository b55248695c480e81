/*
 * Shows a horizontal carousel of live widget items under a "check more" link, reports item
 * exposures and link clicks to StreamTracker, and exposes its on-screen bounds and visibility as a
 * ViewBoundsOwner. bind() fills carouselAdapter and, after the next layout pass, notifies the
 * scroller detector and syncs item heights. Scroll callbacks from autoHeightAdjuster reach
 * onScrollEnd, which resumes exposureHelper. Attaching to the window registers this view with
 * detectorDelegate and adds the scroll listener, and detaching undoes both and pauses exposure.
 * Nearly every ViewBoundsOwner method forwards to boundsOwnerDelegate.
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
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCarouselWidgetBinding
import com.telvilia.mobile.domain.livestream.dto.CarouselWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.livehome.adapter.CarouselWidgetAdapter
import com.telvilia.mobile.domain.livestream.log.StreamTracker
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
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class CarouselWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ViewBoundsOwner {

    /**
     * Holds the listener collections, enable flags and last known bounds that the ViewBoundsOwner
     * overrides below return or change.
     */
    private val boundsOwnerDelegate = ViewBoundsOwnerDelegate()
    /**
     * Public so hosts can reach the adapter; it is first created by setupRecyclerView during init.
     */
    val carouselAdapter by lazy { CarouselWidgetAdapter() }
    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveCarouselWidgetBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also {
            // the host view receives the inflated binding when it accepts one
            val host: ViewGroup = this@CarouselWidgetView
            if (host is Function1<*, *>) {
                @Suppress("UNCHECKED_CAST")
                (host as? (ViewLiveCarouselWidgetBinding) -> Unit)?.invoke(it)
            }
        }
    }
    private val binding by bindingProperty
    private val detectorDelegate by lazy { ViewBoundsDetectorDelegate(null, false) }
    private val autoHeightAdjuster by lazy {
        // The 18 dp value is handed to the adjuster as pixels, and the lambda it calls routes to
        // onScrollEnd so that exposure tracking resumes.
        AutoItemHeightForRecycler(Dp.toPixels(18, context)) { onScrollEnd() }
    }
    /**
     * bind() passes the current value to the adapter, so this must be set before bind; the
     * check-more click reads it again when the click happens.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null
    private var exposureHelper: RecycleViewExposureHelper? = null

    /**
     * setupRecyclerView must run before the exposure helper is built, because the helper is given
     * the RecyclerView's adapter as it stands at that moment.
     */
    init {
        orientation = VERTICAL
        setupRecyclerView()
        binding.checkMore.setCompoundDrawables(
                null,
                null,
                context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)?.apply {
                    // setCompoundDrawables draws a drawable only if its bounds are set, so the
                    // arrow gets a 12 dp square; as the third argument it sits right of the text.
                    setBounds(0, 0, Dp.toPixels(12, context), Dp.toPixels(12, context))
                }, null)
        exposureHelper = RecycleViewExposureHelper(
                binding.rvWidgetItems,
                binding.rvWidgetItems.adapter,
                ownerLifeCycle = binding.rvWidgetItems.findViewTreeLifecycleOwner(),
                exposureChanged = { position, _ ->
                    val widget = carouselAdapter.getItem(position) as LiveWidgetEntity?
                    if (widget != null) {
                        // Positions whose item is null send nothing; otherwise that item's
                        // exposure schemas are sent.
                        StreamTracker.sendEventList(widget.bypass?.exposureSchemas, true)
                    }
                })
    }

    private fun setupRecyclerView() {
        binding.rvWidgetItems?.let { recyclerView ->
            carouselAdapter.attachRecyclerView(recyclerView)
            recyclerView.addItemDecoration(CouponItemDecoration(context))
        }
    }

    /**
     * Adds 16 dp of left space before the first item and 8 dp of right space after the last; other
     * items get no offset. With 5 items, position 4 gives 4 + 1 == 5, so it gets the right space.
     * A lone item matches only the first branch, so it gets the left space and no right space.
     */
    class CouponItemDecoration(private val context: Context): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildPosition(view) == 0) {
                outRect.left = Dp.toPixels(16, context)
            } else if ((parent.adapter?.itemCount ?: 0) == parent.getChildPosition(view) + 1) {
                outRect.right = Dp.toPixels(8, context)
            }
        }
    }

    fun bind(data: CarouselWidgetEntity?) {
        // Null data or an empty list hides the whole view and leaves the adapter, listeners and
        // click handler as they were.
        if (data?.liveEntities.isNullOrEmpty()) {
            setVisible(false)
            return
        }
        setVisible(true)
        carouselAdapter.setItems(data?.liveEntities?.toList())
        // Puts a rebound carousel back at its first item.
        binding.rvWidgetItems.scrollToPosition(0)
        carouselAdapter.setLazyLiveStreamProxy(lazyLiveStreamProxy)

        // Runs once, after the new items are laid out, because the listener removes itself.
        // isAlive is checked first because a ViewTreeObserver that is no longer alive throws when
        // its methods are called.
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (viewTreeObserver?.isAlive == true) {
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    ScrollerOwnerDetectorFactory.findDetector(binding.rvWidgetItems)?.notifyDataSetChanged()
                    autoHeightAdjuster.syncTallestItemHeight(binding.rvWidgetItems)
                }
            }

        })
        // Replaces any earlier listener on each bind, so a click logs the header of the most
        // recently bound data.
        ClickHookDispatcher.setOnClickListener(binding.checkMore) {
            StreamTracker.sendEventList(data?.header?.moreLink?.loggingVO?.clickSchemas, true)
            // Reading value creates the proxy if it was not created yet; with no Lazy set, the
            // click only logs.
            lazyLiveStreamProxy?.value?.clickExclusiveMore()
        }
    }

    fun onScrollEnd() {
        exposureHelper?.onResume()
    }

    /**
     * Attaching registers this owner for bounds detection and adds the height adjuster as a scroll
     * listener; onDetachedFromWindow reverses both steps.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)
        binding.rvWidgetItems.addOnScrollListener(autoHeightAdjuster)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detectorDelegate.onViewOwnerDetached(this)
        // false keeps the registered bounds listeners so they still work after the view is
        // attached again.
        detachView(false)
        binding.rvWidgetItems.removeOnScrollListener(autoHeightAdjuster)
        // Exposure tracking restarts only when onScrollEnd calls onResume.
        exposureHelper?.onPause()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    /**
     * The direct parent counts as the scroll ancestor, whatever its type.
     */
    override fun getAncestorScrollView(): ViewGroup? = parent as? ViewGroup

    override fun attachView(view: View) {
        boundsOwnerDelegate.attachView(view)
    }

    override fun clearAllBoundsListener() {
        boundsOwnerDelegate.clearAllBoundsListener()
    }

    override fun clearAllVisibleListener() {
        boundsOwnerDelegate.clearAllVisibleListener()
    }

    override fun detachView(clearBounds: Boolean) {
        boundsOwnerDelegate.detachView(clearBounds)
    }

    override fun dispatchViewBoundsChanged(boundsOnScreen: Rect): Boolean {
        return boundsOwnerDelegate.dispatchViewBoundsChanged(boundsOnScreen)
    }

    override fun dispatchViewHintVisibleChanged(newVisible: Boolean, dispatchCore: () -> Unit): Boolean {
        return boundsOwnerDelegate.dispatchViewHintVisibleChanged(newVisible, dispatchCore)
    }

    override fun getEnableCalculateBounds(): Boolean = boundsOwnerDelegate.getEnableCalculateBounds()

    override fun getEnableCalculateBoundsOnScrolling(): Boolean = boundsOwnerDelegate.getEnableCalculateBoundsOnScrolling()

    override fun getEnableCalculateVisible(): Boolean = boundsOwnerDelegate.getEnableCalculateVisible()

    /**
     * The RecyclerView is reported as the tracked view, not this layout.
     */
    override fun getAttachedView(): View? = binding.rvWidgetItems

    override fun getBoundsListeners(): Collection<ViewBoundsListener> = boundsOwnerDelegate.getBoundsListeners()

    override fun getViewBoundsOnScreen(): Rect = boundsOwnerDelegate.getViewBoundsOnScreen()

    override fun getViewVisibleFraction(): Float = boundsOwnerDelegate.getViewVisibleFraction()

    override fun getVisibleListeners(): Collection<ViewVisibleListener> = boundsOwnerDelegate.getVisibleListeners()

    override fun isAttached(): Boolean = boundsOwnerDelegate.isAttached()

    override fun isVisibleToUser(): Boolean = boundsOwnerDelegate.isVisibleToUser()

    override fun onViewBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, oldBoundsOnScreen: Rect) {
        boundsOwnerDelegate.onViewBoundsChanged(viewOwner, boundsOnScreen, oldBoundsOnScreen)
    }

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, isVisible: Boolean) {
        boundsOwnerDelegate.onViewVisibleChanged(viewOwner, isVisible)
    }

    override fun registerViewBoundsListener(listener: ViewBoundsListener) {
        boundsOwnerDelegate.registerViewBoundsListener(listener)
    }

    override fun registerViewVisibleListener(listener: ViewVisibleListener) {
        boundsOwnerDelegate.registerViewVisibleListener(listener)
    }

    override fun setEnableCalculateBounds(enableCalculateBounds: Boolean) {
        boundsOwnerDelegate.setEnableCalculateBounds(enableCalculateBounds)
    }

    override fun setEnableCalculateBoundsOnScrolling(enableCalculateBoundsOnScrolling: Boolean) {
        boundsOwnerDelegate.setEnableCalculateBoundsOnScrolling(enableCalculateBoundsOnScrolling)
    }

    override fun setEnableCalculateVisible(enableCalculateVisible: Boolean) {
        boundsOwnerDelegate.setEnableCalculateVisible(enableCalculateVisible)
    }

    override fun unregisterViewBoundsListener(listener: ViewBoundsListener) {
        boundsOwnerDelegate.unregisterViewBoundsListener(listener)
    }

    override fun unregisterViewVisibleListener(listener: ViewVisibleListener) {
        boundsOwnerDelegate.unregisterViewVisibleListener(listener)
    }

    // only the first item with a matching batch id is updated
    fun updateLiveStartPushSwitch(liveRoomBatchId: String, switchOpen: Boolean) {
        // Scans in adapter order. Null entries and entries with a different batch id are skipped,
        // and if nothing matches, nothing changes.
        for (i in 0 until carouselAdapter.getItemCount()) {
            (carouselAdapter.getItem(i) as LiveWidgetEntity?)?.takeIf { liveRoomBatchId == it.liveRoomBatchId }?.let {
                it.liveStartPushSwitchOpen = switchOpen
                // Rebinds only the changed row instead of the whole list.
                carouselAdapter.notifyItemChanged(i)
                return
            }
        }
    }
}
