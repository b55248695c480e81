/*
 * Horizontal section view for live-stream widgets: it inflates its own layout, logs exposure
 * events for the items on screen, and reports its bounds to an autoplay detector. The attach,
 * detach, size and aggregated-visibility callbacks are forwarded to a lazily created
 * ViewBoundsDetectorDelegate tied to AutoPlayManager. The scroll listener is registered only while
 * the view is attached. Exposure logging runs after the first global layout, when scrolling
 * settles to idle, and on refreshVisibleRange; each of these paths stores the visible range in
 * visibleRange and then calls trackExposures. bindHeader must run before bindFooterButton, because
 * the footer style reads the header image visibility that bindHeader leaves behind.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewPlayerGroupBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.buildSpannable
import com.telvilia.mobile.domain.livestream.util.getVisiblePositions
import com.telvilia.mobile.domain.livestream.util.setImageVOAutoVisible
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetectorDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwnerDelegate
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.makeVisible
import com.telvilia.mobile.rds.parts.util.setGone

class LiveWidgetHorizontalListView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attributeSet, defStyleAttr), ViewBoundsOwner by ViewBoundsOwnerDelegate() {
    /**
     * Inflates ViewPlayerGroupBinding into the ViewGroup passed in, with attachToParent set to
     * true, so the inflated layout becomes a child of that group.
     */
    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewPlayerGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
    }
    private val binding by bindingProperty
    /**
     * Built on first access from a lifecycle callback below, so constructing the view does not
     * touch AutoPlayManager.
     */
    private val detectorDelegateLazy = lazy {
        ViewBoundsDetectorDelegate(
            AutoPlayManager.getInstance(), false
        )
    }
    private val detectorDelegate by detectorDelegateLazy
    /**
     * Guards the one-time exposure pass in the global layout listener.
     */
    private var pendingInitialLayout = true
    /**
     * Reading binding here forces inflation during construction. These fields must stay declared
     * above init, because init calls recyclerView, which returns listRecyclerView, and Kotlin runs
     * initializers in declaration order.
     */
    private val containerGroup: ViewGroup = binding.rootContainer
    private val headerGroup: ViewGroup = binding.liveHeader
    private val listRecyclerView: RecyclerView = binding.liveRecyclerView
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The last known inclusive (first, last) range of visible adapter positions;
     * refreshVisibleRange falls back to it when the current range can't be read.
     */
    private var visibleRange: Pair<Int, Int>? = null

    init {
        enableCalculateBounds = false
        enableCalculateVisible = false
        applyRippleForeground(binding.cbFooterBtn)

        setupRecyclerView()

        recyclerView.setHasFixedSize(false)

        // Logs exposures only once scrolling stops, so items that pass by during a fling are not
        // logged. When getVisiblePositions returns null, visibleRange keeps its previous value.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.getVisiblePositions(false)
                    if (layoutManager != null) {
                        visibleRange = layoutManager
                        trackExposures(layoutManager)
                    }
                }
            }
        }

        // Tracks the items visible after the first layout, then stops listening.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (pendingInitialLayout) {
                    pendingInitialLayout = false
                    recyclerView.getVisiblePositions(false)?.let {
                        visibleRange = it
                        trackExposures(it)
                    }
                }
                // The listener removes itself on its first callback whether or not a range was
                // found, so the initial pass runs at most once.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun getContainerView(): ViewGroup = containerGroup

    override fun getHeaderContainer(): ViewGroup? = headerGroup

    override fun getFooterTextView(): TextView? {
        return null
    }

    override fun getBackgroundImage(): ImageView? {
        return null
    }

    override val attachedView: View
        get() = recyclerView

    override fun getRecyclerView(): RecyclerView = listRecyclerView

    /**
     * Null while the view is detached or when its parent is not a ViewGroup.
     */
    override val ancestorScrollView: ViewGroup?
        get() = parent as? ViewGroup

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)
        // Added here and removed in onDetachedFromWindow, so re-attaching the view does not
        // register the listener twice.
        scrollListener?.let { recyclerView.addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detectorDelegate.onViewOwnerDetached(this)
        detachView(false)
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    // Sends the exposure events of every live widget item in the given position range.
    private fun trackExposures(range: Pair<Int, Int>) {
        // Returns without logging if the adapter is missing or is not a CommonListAdapter. For
        // example, the range (2, 4) visits positions 2, 3 and 4. Entities that are not
        // LiveWidgetEntity are skipped, and an entity without logging data logs nothing.
        val adapter = recyclerView.adapter as? CommonListAdapter ?: return
        for (pos in range.first..range.second) {
            val entity = adapter.getEntity<CommonListEntity>(pos) as? LiveWidgetEntity ?: continue
            entity.logging?.loggingBypass?.exposureSchemas?.forEach { schema ->
                StreamTracker.logEvent(schema!!)
            }
        }
    }

    /**
     * Logs exposures for the range currently on screen, or re-logs the stored range when the
     * current one is unavailable. Calling it twice logs the same items twice.
     */
    fun refreshVisibleRange() {
        val range = recyclerView.getVisiblePositions(false)
        if (range != null) {
            visibleRange = range
            trackExposures(range)
        } else {
            visibleRange?.let { trackExposures(it) }
        }
    }

    fun setSpaceVisible(visible: Boolean) {
        binding.space.setVisible(visible)
    }

    /**
     * Does nothing when no detector is registered for this RecyclerView.
     */
    fun notifyDetectorDataChanged() {
        ScrollerOwnerDetectorFactory.findDetector(recyclerView)?.notifyDataSetChanged()
    }

    /**
     * After setImageVOAutoVisible runs, the visibility of the image decides the header mode. The
     * click callback is installed only for the first item when its image is visible.
     */
    fun bindHeader(vo: HeaderVO?, isFirstItem: Boolean, callback: (() -> Unit)?) {
        binding.ivHeaderImage.setImageVOAutoVisible(vo?.bgImage) {
            placeholder(R.drawable.list_loadingimage_hc)
            centerCrop()
        }
        if (isFirstItem && binding.ivHeaderImage?.visibility == View.VISIBLE) {
            ClickHookDispatcher.setOnClickListener(binding.ivHeaderImage) {
                callback?.invoke()
            }
        }
        val showHeaderBackground = binding.ivHeaderImage.visibility == View.VISIBLE

        binding.ivHeaderMore.setVisible(showHeaderBackground && vo?.moreLink != null)
        binding.vHeaderAnchor.setVisible(showHeaderBackground)
        // With a background image, the text header stays in place but becomes fully transparent,
        // so its more_link view still exists for the ivHeaderMore click to forward to.
        binding.liveHeader.alpha = if (showHeaderBackground) 0.0f else 1.0f

        if (showHeaderBackground) {
            WidgetUtil.setThrottledClickListener(binding.ivHeaderMore) {
                binding.liveHeader
                    .findViewById<View>(R.id.more_link)
                    ?.performClick()
            }
        }
    }

    /**
     * Reads the ivHeaderImage visibility, so call it after bindHeader for the same item. The
     * button shows only for the last item with non-empty text: XLARGE over a header image, LARGE
     * otherwise. In every other case it is gone.
     */
    fun bindFooterButton(vo: HeaderVO?, isLastItem: Boolean, callback: (() -> Unit)?) {
        val footerText = vo?.nameAttr?.buildSpannable(context)
        if (isLastItem && footerText != null && footerText.isNotEmpty()) {
            if (binding.ivHeaderImage?.visibility == View.VISIBLE) {
                binding.cbFooterBtn.setStyle(ContainerButton.Style.FILL_BLUE_XLARGE)
            } else {
                binding.cbFooterBtn.setStyle(ContainerButton.Style.FILL_BLUE_LARGE)
            }
            binding.cbFooterBtn.text = footerText
            binding.cbFooterBtn.makeVisible()
            WidgetUtil.setThrottledClickListener(binding.cbFooterBtn) {
                callback?.invoke()
            }
        } else {
            binding.cbFooterBtn.setGone()
        }
    }
}
