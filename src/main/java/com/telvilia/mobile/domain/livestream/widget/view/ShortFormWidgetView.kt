/*
 * Shows a horizontal live-stream section: a header (title, image, optional "more" link) above a
 * RecyclerView of live widget items. A RecycleViewExposureHelper built in init reports item
 * positions, and its listener looks up each LiveWidgetEntity and sends that item's exposure
 * schemas. Window attach and detach, size changes and aggregated visibility are passed to a
 * ViewBoundsDetectorDelegate. The ViewBoundsOwner overrides all forward to a
 * ViewBoundsOwnerDelegate, which holds the listeners, flags and bounds. bindHeader fills the
 * header and, after the next layout, tells the RecyclerView's scroller detector to refresh.
 * Detaching pauses exposure logging, and resetExposure resumes it.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveShortFormWidgetBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.exposure.ExposureStateChangeListener
import com.telvilia.mobile.domain.livestream.log.exposure.RecycleViewExposureHelper
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.bindImageVo
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetectorDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsListener
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwnerDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleListener
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.EntryPointAccessors

class ShortFormWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), ViewBoundsOwner {

    /**
     * Assigned once in init; later calls use ?. so they do nothing if it is null.
     */
    private var exposureHelper: RecycleViewExposureHelper? = null

    /**
     * Holds the listener collections, the enable flags and the on-screen bounds. Every
     * ViewBoundsOwner override below reads or changes state only through this object.
     */
    private val boundsDelegate = ViewBoundsOwnerDelegate()

    /**
     * The first access inflates the layout with attachToParent = true, so the container and
     * RecyclerView returned by the getters below are children of this view.
     */
    private val binding: ViewLiveShortFormWidgetBinding by LazyViewBindingProperty<ViewGroup, ViewLiveShortFormWidgetBinding> { viewGroup ->
        ViewLiveShortFormWidgetBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
    }

    /**
     * Resolved through the application-level Hilt entry point the first time a "more" link is
     * clicked.
     */
    private val schemeHandler: SchemeHandler by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
    }

    /**
     * Created lazily by the first lifecycle callback that uses it: attach, size change or
     * visibility change.
     */
    private val detectorDelegate: ViewBoundsDetectorDelegate by lazy { createDetectorDelegate() }

    /**
     * The background, header container and footer are null for the base class. Header content is
     * bound into this view's own binding by bindHeader instead.
     */
    override fun getBackgroundImage(): ImageView? = null
    override fun getContainerView(): ViewGroup = binding.container
    override fun getHeaderContainer(): ViewGroup? = null
    override fun getRecyclerView(): RecyclerView = binding.widgetItems
    override fun getFooterTextView(): TextView? = null


    /**
     * initViews() runs first, so the helper is handed the RecyclerView and adapter as they are
     * after the base-class setup.
     */
    init {
        initViews()
        exposureHelper = RecycleViewExposureHelper(
            recyclerView = recyclerView,
            adapter = recyclerView.adapter,
            // Sends the exposure logs of the live widget item at the reported position
            listener = ExposureStateChangeListener { position, _ ->
                val adapter = this@ShortFormWidgetView.recyclerView.adapter as CommonListAdapter
                // The adapter cast is unchecked, but the entity cast is safe: a position holding
                // any other entity type sends nothing.
                val entity = adapter.getEntity(position) as? LiveWidgetEntity
                if (entity != null) {
                    // Picks the source of the schemas. With loggingVO null and bypass present,
                    // bypass's schemas are used. Otherwise loggingVO's bypass schemas are used. If
                    // both are null, the list passed is null.
                    if (entity.loggingVO == null && entity.bypass != null) {
                        StreamTracker.sendEventList(entity.bypass.exposureSchemas, true)
                    } else {
                        StreamTracker.sendEventList(entity.loggingVO?.loggingBypass?.exposureSchemas, true)
                    }
                }
            },
            lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this view with the bounds delegate before the detector is told the owner is
        // attached.
        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Teardown runs in this order: the detector drops the owner, then the bounds delegate
        // detaches (not as a temporary detach), then exposure tracking pauses until resetExposure.
        detectorDelegate.onViewOwnerDetached(this)
        detachView(false)
        exposureHelper?.onPause()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size changes the on-screen bounds, so the detector recomputes them.
        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Passes the aggregated flag, which is false when this view or an ancestor is hidden.
        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    /**
     * A null vo still reaches each binder, so the title, image and "more" views are all rebound
     * rather than left as they were.
     */
    fun bindHeader(vo: HeaderVO?) {
        binding.tvTitle.bindAttributedText(vo?.nameAttr)

        binding.imgSpecial.bindImageVo(vo?.image, R.drawable.list_loadingimage_hc)

        val moreText = binding.shortFormWidgetMoreText
        moreText.setTextOrHide(vo?.moreLink?.title)
        // The arrow icon shows only when setTextOrHide left the "more" text visible.
        binding.shortFormWidgetMoreIcon.setVisible(moreText.isVisible)

        // The lambda reads vo when clicked. It sends click schemas and component click logs, then
        // opens the link URL. Calling bindHeader again replaces this listener.
        ClickHookDispatcher.setOnClickListener(binding.shortFormWidgetMoreText) {
            val loggingVO = vo?.moreLink?.loggingVO
            StreamTracker.sendClickEventList(loggingVO?.clickSchemas)
            ComponentLogFacade.sendClickLogs(vo?.moreLink?.loggingVO)
            schemeHandler.handleUrl(context, vo?.moreLink?.url)
        }
        // This listener fires once: it removes itself on the first layout callback. Each
        // bindHeader call adds a new one.
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The removal is guarded because removing a listener from a dead ViewTreeObserver
                // throws.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Once the header is laid out, the detector for the RecyclerView refreshes its
                    // item bounds. If no detector is found, nothing happens.
                    ScrollerOwnerDetectorFactory.findDetector(binding.widgetItems)?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Only the direct parent counts as the scroll ancestor. It is null when the parent is not a
     * ViewGroup.
     */
    override fun getAncestorScrollView(): ViewGroup? {
        return parent as? ViewGroup
    }

    /**
     * Reports the RecyclerView, not this view, as the attached view.
     */
    override fun getAttachedView(): View? = binding.widgetItems

    /**
     * Undoes the onPause issued in onDetachedFromWindow.
     */
    fun resetExposure() {
        exposureHelper?.onResume()
    }

    private fun createDetectorDelegate(): ViewBoundsDetectorDelegate {
        // Lazy via detectorDelegate, so it is built at most once for each view.
        return ViewBoundsDetectorDelegate(null, false)
    }

    /**
     * From here on, each override returns the delegate's result unchanged.
     */
    override fun getBoundsListeners(): Collection<ViewBoundsListener> {
        return boundsDelegate.getBoundsListeners()
    }

    override fun getEnableCalculateBounds(): Boolean {
        return boundsDelegate.getEnableCalculateBounds()
    }

    override fun setEnableCalculateBounds(value: Boolean) {
        boundsDelegate.setEnableCalculateBounds(value)
    }

    override fun getEnableCalculateBoundsOnScrolling(): Boolean {
        return boundsDelegate.getEnableCalculateBoundsOnScrolling()
    }

    override fun setEnableCalculateBoundsOnScrolling(value: Boolean) {
        boundsDelegate.setEnableCalculateBoundsOnScrolling(value)
    }

    override fun getEnableCalculateVisible(): Boolean {
        return boundsDelegate.getEnableCalculateVisible()
    }

    override fun setEnableCalculateVisible(value: Boolean) {
        boundsDelegate.setEnableCalculateVisible(value)
    }

    override fun getViewBoundsOnScreen(): Rect {
        return boundsDelegate.getViewBoundsOnScreen()
    }

    override fun getViewVisibleFraction(): Float {
        return boundsDelegate.getViewVisibleFraction()
    }

    override fun getVisibleListeners(): Collection<ViewVisibleListener> {
        return boundsDelegate.getVisibleListeners()
    }

    override fun isAttached(): Boolean {
        return boundsDelegate.isAttached()
    }

    override fun isVisibleToUser(): Boolean {
        return boundsDelegate.isVisibleToUser()
    }

    /**
     * Called with this from onAttachedToWindow.
     */
    override fun attachView(attachedView: View) {
        return boundsDelegate.attachView(attachedView)
    }

    override fun clearAllBoundsListener() {
        return boundsDelegate.clearAllBoundsListener()
    }

    override fun clearAllVisibleListener() {
        return boundsDelegate.clearAllVisibleListener()
    }

    /**
     * Called with false from onDetachedFromWindow.
     */
    override fun detachView(fromTempDetaching: Boolean) {
        return boundsDelegate.detachView(fromTempDetaching)
    }

    /**
     * The delegate decides whether the new bounds are dispatched and returns that result.
     */
    override fun dispatchViewBoundsChanged(viewBoundsOnScreen: Rect): Boolean {
        return boundsDelegate.dispatchViewBoundsChanged(viewBoundsOnScreen)
    }

    override fun dispatchViewHintVisibleChanged(
        isVisible: Boolean,
        extraCondition: (() -> Boolean)?
    ): Boolean {
        // The extra condition, when given, goes to the delegate along with the visibility flag.
        return boundsDelegate.dispatchViewHintVisibleChanged(isVisible, extraCondition)
    }

    override fun onViewBoundsChanged(
        viewOwner: ViewBoundsOwner,
        boundsInScreen: Rect,
        lastBoundsInScreen: Rect
    ) {
        // Handles bounds reports from another owner; the delegate compares the current and
        // previous rectangles.
        return boundsDelegate.onViewBoundsChanged(viewOwner, boundsInScreen, lastBoundsInScreen)
    }

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, isVisible: Boolean) {
        return boundsDelegate.onViewVisibleChanged(viewOwner, isVisible)
    }

    /**
     * Listeners are stored in boundsDelegate and are cleared by clearAllBoundsListener.
     */
    override fun registerViewBoundsListener(listener: ViewBoundsListener) {
        return boundsDelegate.registerViewBoundsListener(listener)
    }

    override fun registerViewVisibleListener(listener: ViewVisibleListener) {
        return boundsDelegate.registerViewVisibleListener(listener)
    }

    override fun unregisterViewBoundsListener(listener: ViewBoundsListener) {
        return boundsDelegate.unregisterViewBoundsListener(listener)
    }

    /**
     * This is the counterpart of registerViewVisibleListener, and it also acts only on the
     * delegate's collection.
     */
    override fun unregisterViewVisibleListener(listener: ViewVisibleListener) {
        return boundsDelegate.unregisterViewVisibleListener(listener)
    }

}
