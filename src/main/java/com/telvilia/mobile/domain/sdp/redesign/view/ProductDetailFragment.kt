/*
 * Hosts the product detail body. It inflates the view binding, links a NestedScrollView with a
 * WebView so they scroll as one, and turns touch and scroll on that scroll view into LiveDataBus
 * posts. Each post uses a key built from a BodyEvent method name and the instance id for this
 * fragment's context hash. A pull-down past the top is measured by ThumbnailViewScrollController,
 * and the same mutable model it holds is posted each time. Scrolling of benefit item and thumbnail
 * views drives the floating coupon animation and the navigation bar gradient, and the coupon and
 * nudge bar stubs are inflated only on first demand.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus.BusMutableLiveData
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.animation.SpringInterpolator
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBodyBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.FloatingCouponInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerReviewPopupInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractorImpl
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailModel
import com.telvilia.mobile.domain.sdp.redesign.model.ThumbnailScrollDetailModel
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailPresenter
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.widget.additionalbundle.InsuranceDialog
import com.telvilia.mobile.domain.sdp.redesign.widget.benefit.NormalBenefitItemView
import com.telvilia.mobile.domain.sdp.redesign.widget.multinudgebar.PDMultiNudgeBarView
import com.telvilia.mobile.domain.sdp.redesign.widget.scrolling.ProductDetailFrameLayout
import com.telvilia.mobile.domain.sdp.redesign.widget.sellerinfo.SellerReviewPopup
import com.telvilia.mobile.domain.sdp.redesign.widget.thumbnail.ProductDetailThumbnailView
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.TooltipLayer
import com.telvilia.mobile.domain.sdp.util.SdpDialogHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getCompatColor
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight

import kotlin.math.max
import kotlin.reflect.KCallable

/**
 * Every override below reads binding, so none of them may run before createContentView has
 * assigned it.
 */
class ProductDetailFragment : ProductDetailBaseFragment<ProductDetailModel, ProductDetailView, ProductDetailPresenter>()
    , ProductDetailView, TooltipLayer, ContextEventHelper {

    /**
     * Assigned in createContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailFragmentBodyBinding

    /**
     * Stays null until showFloatingCoupon inflates the stub. Its visibility is the shown or hidden
     * state that animateFloatingCoupon checks before starting an animation.
     */
    private var floatingCouponLayout: ConstraintLayout?= null
    private var multiNudgeBarView: PDMultiNudgeBarView? = null

    /**
     * Both animators are kept so that starting one can end the other first. Ending jumps it to its
     * final translationY, so the two never drive the property at once.
     */
    private var showAnimator: ObjectAnimator? = null
    private var hideAnimator: ObjectAnimator? = null

    /**
     * Created in bindViews before the touch listener that uses it is attached.
     */
    private lateinit var thumbnailViewScrollController: ThumbnailViewScrollController

    /**
     * Elapsed realtime taken just before inflation; hideHeader subtracts it to report layout
     * creation time in milliseconds.
     */
    private var layoutStartTime: Long = 0

    /**
     * Follows one vertical drag from the first point that startDrag records. It reports half the
     * finger travel as the over-scroll distance through a single ThumbnailScrollDetailModel that
     * it mutates in place.
     */
    class ThumbnailViewScrollController(
            context: Context
    ) {
        /**
         * The platform touch slop in pixels; a distance must exceed it before it counts as
         * scrolling.
         */
        private var touchSlop: Int = 0
        /**
         * Halves the finger travel, so the posted distance is half of what the finger moved.
         */
        private val scaleFactor = 0.5f
        private var isDragging: Boolean = false
        private var startY: Float = 0f

        /**
         * One instance for the controller's lifetime. getScrollDetailModel hands out this same
         * object, so holders see every later change to it.
         */
        private var scrollDetailModel: ThumbnailScrollDetailModel = ThumbnailScrollDetailModel(0, false)

        init {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        }

        fun getScrollDetailModel(): ThumbnailScrollDetailModel {
            return scrollDetailModel
        }

        /**
         * Example: startY 100 and rawY 180 give (80 * 0.5).toInt() = 40; with a slop of 16 this
         * sets scrolling true and returns 40. A move upward gives a negative distance, scrolling
         * false and a result of 0.
         */
        fun calculateOverScroll(
                rawY: Float
        ) : Int {
            scrollDetailModel.distance = ((rawY - startY) * scaleFactor).toInt()
            scrollDetailModel.scrolling = scrollDetailModel.distance > touchSlop
            return if (scrollDetailModel.distance > touchSlop) scrollDetailModel.distance else 0
        }

        /**
         * Only the first call of a drag records startY; later calls do nothing while isDragging is
         * true. Only reset clears that flag.
         */
        fun startDrag(
                rawY: Float
        ) {
            if (!isDragging) {
                startY = rawY
                isDragging = true
                scrollDetailModel.scrolling = false
                scrollDetailModel.distance = 0
            }
        }

        /**
         * Zeroes the shared model too, so a model posted right after this carries distance 0 and
         * scrolling false.
         */
        fun reset() {
            startY = 0f
            isDragging = false
            scrollDetailModel.scrolling = false
            scrollDetailModel.distance = 0
        }
    }

    /**
     * Web content is paused before the base class handles the stop.
     */
    override fun onStop() {
        binding.detailWebView.pauseContent()
        super.onStop()
    }

    /**
     * Builds the interactor from a dialog helper, two progress handlers and an action handler.
     * requireActivity throws if the fragment is not attached.
     */
    public override fun createPresenter(): ProductDetailPresenter {
        return ProductDetailPresenter(
            getContextHash(),
            ProductDetailInteractorImpl(SdpDialogHelper(requireActivity())
                , NetworkProgressHandler(activity, null, true, true)
                , NetworkProgressHandler(activity, com.telvilia.mobile.commonui.R.string.str_loading, false)
                , CommonActionHandler(activity))
            , getPageType()
            , getSharedViewModel())
    }

    public override fun getContentLayout(): ViewGroup {
        return binding.contentLayout
    }

    /**
     * The view is inflated unattached (attachToParent false), and its root is returned for the
     * caller to place.
     */
    public override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutStartTime = SystemClock.elapsedRealtime()
        binding = ProductDetailFragmentBodyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Margins use the bar heights at call time, so unmeasured bars give 0. Example: with a 56dp
     * bottom bar the bottom margin is 48dp, so the content runs 8dp under the bar.
     */
    public override fun createContentLayoutParams(): ViewGroup.LayoutParams {
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            topMargin = binding.navigationBar.height
            bottomMargin = binding.bottomBar.height - 8.dpToPx(context)
        }
    }

    /**
     * Turns off nested scrolling on the recycler view so the outer scroll layout does the
     * scrolling. It also creates the scroll controller before attaching the listeners that use it.
     */
    public override fun bindViews(view: View) {
        getRecyclerView()?.isNestedScrollingEnabled = false
        binding.detailWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Called for each progress step, so every step above 60 sets the same two colors
                // again.
                if (newProgress > 60) {
                    binding.webViewBackground.setBackgroundColor(getCompatColor(context, R.color.rds_gray_200))
                    binding.webViewDivider.setBackgroundColor(getCompatColor(context, R.color.rds_gray_300))
                }
            }
        }

        val vItemContainerScrollLayout = binding.scrollLayout
        thumbnailViewScrollController = ThumbnailViewScrollController(view.context)
        bindOnVerticalScrollChangeListener(vItemContainerScrollLayout)
        bindOnTouchListener(vItemContainerScrollLayout)

        // These three calls link the scroll layout and the web view in both directions, so scroll
        // can pass between them.
        binding.scrollLayout.setConnectedScrollChild(binding.detailWebView)
        binding.scrollLayout.addScrollListener(binding.detailWebView)
        binding.detailWebView.setConnectedScrollParent(binding.scrollLayout)
    }

    /**
     * Scroll changes are forwarded only while getRecyclerView returns a view.
     */
    private fun bindOnVerticalScrollChangeListener(scrollLayout: NestedScrollView) {
        scrollLayout.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (getRecyclerView() != null) {
                postScrollChanged(this,
                        scrollLayout, scrollView, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        })
    }

    /**
     * The listener always returns false, so the NestedScrollView still gets and handles every
     * event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindOnTouchListener(scrollLayout: NestedScrollView) {
        scrollLayout.setOnTouchListener(View.OnTouchListener { view, event ->
            when (event.action) {
                // A thumbnail event is posted only when the finger has moved down past the slop
                // while the scroll layout sits at the very top, that is, a pull-down at the top.
                MotionEvent.ACTION_MOVE -> {
                    thumbnailViewScrollController.startDrag(event.rawY)
                    val overScrollTop = thumbnailViewScrollController.calculateOverScroll(event.rawY)
                    L.debug("scrollLayout.scrollY = " + scrollLayout.scrollY + ", overScrollTop = " + overScrollTop)
                    if (overScrollTop > 0 && scrollLayout.scrollY == 0) {
                        postThumbnailEvent(this, thumbnailViewScrollController.getScrollDetailModel())
                    }
                }
                // On release it measures again at the up position. If the content is still pulled,
                // it resets first and then posts the zeroed model, so subscribers see the release
                // as distance 0.
                MotionEvent.ACTION_UP -> {
                    if (thumbnailViewScrollController.calculateOverScroll(event.rawY) > 0) {
                        thumbnailViewScrollController.reset()
                        postThumbnailEvent(this, thumbnailViewScrollController.getScrollDetailModel())
                    }
                }
            }
            false
        })
    }

    /**
     * The same model instance is posted every time, so an observer reads whatever it holds when
     * postValue delivers it. Nothing is posted when the context hash is 0 or when the channel is
     * not a BusMutableLiveData.
     */
    private fun postThumbnailEvent(fragment: ProductDetailFragment, model: ThumbnailScrollDetailModel) {
        val callable: KCallable<*> = BodyEvent::onThumbnailsScrollScale

        // The bus key is built from the event class, the event name and the product detail instance
        val event: BusMutableLiveData<Any>? = if (fragment.getContextHash() == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            // Key example: the canonical name of BodyEvent, then "/onThumbnailsScrollScale/", then
            // the instance id. A "/" and the context info are added when the BodyEvent
            // annotation's scope is SCOPE_FRAGMENT.
            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" +
                    ProductDetailInstanceManager.getInstanceId(fragment.getContextHash())
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + fragment.getContextInfo()
            }

            L.info("EventHelper", fragment.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]")
            val liveData = LiveDataBus.getInstance().getChannel(key)
            // The unchecked cast lets any value be posted to the channel.
            if (liveData is BusMutableLiveData<*>) liveData as BusMutableLiveData<Any> else null
        }
        event?.postValue(model)
    }

    /**
     * Returns the scroll layout to the top and unlocks it. Any running coupon animation is ended
     * before the coupon is hidden, so it cannot make the coupon visible again.
     */
    public override fun clearOverlay() {
        binding.scrollLayout.scrollTo(0,0)
        binding.scrollLayout.isScrollLocked = false
        floatingCouponLayout?.let {
            showAnimator?.end()
            hideAnimator?.end()
            it.visibility = View.GONE
        }
    }

    /**
     * Each call adds a new scroll-changed listener, so calling twice for the same view makes its
     * handling run twice per scroll.
     */
    public override fun showOverlay(view: View) {
        if (view is NormalBenefitItemView) {
            view.viewTreeObserver.addOnScrollChangedListener { postBenefitLayout(view, this) }
        }

        if (view is ProductDetailThumbnailView) {
            bindThumbnailScrollListener(view)
        }
    }

    private fun bindThumbnailScrollListener(view: ProductDetailThumbnailView) {
        view.viewTreeObserver.addOnScrollChangedListener { updateGradientOnScroll(view, this) }
    }

    /**
     * Example: thumbnail 1000px high and navigation bar 200px give a range of 800. At scrollY 400
     * the fraction is 0.5 and the shadow alpha is 0.5. At scrollY 100 the fraction is 0.875, and
     * the alpha of 0.125 drops to 0 because it is under 0.2. At scrollY 800 the bar reaches the
     * thumbnail bottom, so the video is paused and the fraction is 0.
     */
    private fun updateGradientOnScroll(view: ProductDetailThumbnailView, fragment: ProductDetailFragment) {
        val range = view.measuredHeight - fragment.binding.navigationBar.measuredHeight
        if (range > 0) {
            val y = max(0, fragment.binding.scrollLayout.scrollY)

            // The video pauses once the bottom edge of the navigation bar, in scroll terms,
            // reaches the bottom of the thumbnail.
            if (fragment.binding.navigationBar.measuredHeight + y >= view.measuredHeight) {
                view.pauseCurrentVideo()
            }

            val fraction = max(0.toFloat(), 1 - y / range.toFloat())
            L.debug("fraction = " + fraction + ", y = " + y + ", range = " + range)
            if (0.0 <= fraction && fraction <= 1.0) {
                fragment.binding.navigationBar.setGradientFraction(fraction)
                fragment.binding.titleBarShadow.alpha = (1 - fraction).let { if (it < 0.2f) 0f else it }
            }
        }
    }

    public override fun setBtfReachedTop(isReached: Boolean) {
        binding.btfLayout.setBtfReachedTop(isReached)
    }

    public override fun showNavigation(navigationInfo: NavigationItemDTO) {
        binding.navigationBar.setData(navigationInfo)
    }

    public override fun updateCartCount(cartCount: Long) {
        binding.navigationBar.updateCartCount(cartCount)
    }

    public override fun hideNavigation() {
        binding.navigationBar.hideNavigation()
    }

    /**
     * The margin change is posted so it runs after layout, when navigationBar.bottom holds its
     * measured value.
     */
    public override fun showFloatingButton() {
        binding.navigationBar.showFixedNavigation()
        binding.titleBarShadow.alpha = 0f
        binding.scrollLayout.post { adjustScrollTopMargin(this) }
        binding.bodyContainer.requestLayout()
    }

    public override fun hideFloatingButton() {
        binding.detailWebView.visibility = View.VISIBLE
    }

    /**
     * The scroll layout starts just under the fixed navigation bar, and the fixed title bar height
     * is set to 0 to match.
     */
    private fun adjustScrollTopMargin(fragment: ProductDetailFragment) {
        val params = fragment.binding.scrollLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = fragment.binding.navigationBar.bottom
        fragment.binding.scrollLayout.setFixedTitleBarHeight(0)
    }

    public override fun setBottomVisibility(visibility: Int) {
        binding.bottomContainer.visibility = visibility
    }

    public override fun showInsurancePopup(popupInfo: InsurancePopupInfo) {
        context?.let {
            val dialog = InsuranceDialog(it)
            dialog.setPopupInfo(popupInfo)
            dialog.show()
        }
    }

    public override fun showSellerReviewPopup(popupInfo: SellerReviewPopupInfo) {
        context?.let { SellerReviewPopup.show(it, popupInfo) }
    }

    /**
     * A null height counts as 0. The tooltip layer is found by its "ToolTipManager" tag and gets
     * the same top margin; if it is missing or has no margin params, that step is skipped.
     */
    override fun setTitlebarHeight(height : Int?) {
        binding.scrollLayout.updateTitleBarHeight(height ?: 0)
        val toolTipManagerLayout = getContentLayout().findViewWithTag<ProductDetailFrameLayout>("ToolTipManager")
        (toolTipManagerLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = height ?: 0
    }

    /**
     * Despite the name, this sets bottom margins: both the scroll layout and the tooltip layer get
     * the given height, with null counting as 0.
     */
    override fun showHeaderHeight(height: Int?) {
        val layoutParams = binding.scrollLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = height ?: 0

        val toolTipManagerLayout = getContentLayout().findViewWithTag<ProductDetailFrameLayout>("ToolTipManager")
        (toolTipManagerLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = height ?: 0
    }

    /**
     * Finishes the host activity and returns true, so the back press counts as handled.
     */
    override fun handleBackPress(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Ends the trace for this context hash and records times in milliseconds. Layout time is
     * measured from layoutStartTime. Preload time is added only when the shared view model holds a
     * preload end time.
     */
    override fun hideHeader() {
        val endCreate = SystemClock.elapsedRealtime()
        val summary = ProductDetailInstanceManager.trackerFor(getContextHash())
        summary.endTrace()
        summary.getTraceLog().putAttribute("fragmentLayoutCreateTime", (endCreate - layoutStartTime).toString())
        getSharedViewModel().getPreloadEndTime().value?.let {
            summary.getTraceLog().putAttribute("preloadViewsTime", (endCreate - it).toString())
        }
    }

    /**
     * Posts scrollLayout.scrollY under the onScrolled key, built the same way as the thumbnail
     * key. The other scroll values passed in are not used.
     */
    private fun postScrollChanged(fragment: ProductDetailFragment, scrollLayout: NestedScrollView,
                                  scrollView: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val callable: KCallable<*> = BodyEvent::onScrolled
        val value = scrollLayout.scrollY

        val listener: BusMutableLiveData<Any>? = if (fragment.getContextHash() == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" +
                    ProductDetailInstanceManager.getInstanceId(fragment.getContextHash())
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + fragment.getContextInfo()
            }

            L.info("EventHelper", fragment.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]")
            val lambdaEvent = LiveDataBus.getInstance().getChannel(key)
            if (lambdaEvent is BusMutableLiveData<*>) lambdaEvent as BusMutableLiveData<Any> else null
        }
        listener?.postValue(value)
    }

    /**
     * Compares screen positions. The navigation bar height plus the status bar height marks where
     * the bar ends. Example: 56px plus 24px gives 80, so a benefit item whose bottom is at 70 has
     * scrolled under the bar, and the coupon is shown.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun animateFloatingCoupon(view: NormalBenefitItemView) {
        val floatingView:LinearLayout = binding.navigationBar
        val benefitItemView = view
        val floatViewLocation = IntArray(2)
        benefitItemView.getLocationOnScreen(floatViewLocation)
        val floatingViewStart = floatingView.measuredHeight + getStatusBarHeight(context)
        val benefitItemViewEnd = floatViewLocation[1] + benefitItemView.measuredHeight
        val show = floatingViewStart > benefitItemViewEnd


        // Showing animates only from GONE: the coupon rises from 73dp down to 0 over 800ms with a
        // spring. Hiding animates only from VISIBLE: it moves from 0 to 133dp over 150ms.
        if (show) {
            if (floatingCouponLayout != null && floatingCouponLayout!!.visibility == View.GONE) {
                hideAnimator?.end()

                showAnimator = ObjectAnimator.ofFloat(floatingCouponLayout, "translationY",
                        73.dpToPx(context).toFloat(), 0.toFloat()).apply {
                    duration = 800
                    interpolator = SpringInterpolator(0.55f)
                    start()
                }
            }
        } else {
            if (floatingCouponLayout != null && floatingCouponLayout!!.visibility == View.VISIBLE) {
                showAnimator?.end()

                hideAnimator = ObjectAnimator.ofFloat(floatingCouponLayout, "translationY", 0.toFloat(),
                        133.dpToPx(context).toFloat()).apply {
                    duration = 150
                    interpolator = DecelerateInterpolator()
                    start()
                }
            }
        }

        // This visibility is the guard read on the next call, so each animation starts only on a
        // change between shown and hidden.
        floatingCouponLayout?.visibility = if (show) { View.VISIBLE } else { View.GONE }
    }


    /**
     * The stub is inflated only while the layout is null, because a ViewStub can be inflated once.
     * Text is set only for the parts of the info that are present.
     */
    override fun showFloatingCoupon(floatingCouponInfo: FloatingCouponInfo) {
        if (floatingCouponLayout == null) {
            floatingCouponLayout = (binding.floatingCouponStub.inflate() as? ConstraintLayout)?.also {
                floatingCouponLayout = it
            }
        }
        floatingCouponLayout?.also {
            val description = it.findViewById<TextView>(R.id.description)
            val rightDescription = it.findViewById<TextView>(R.id.right_description)

            // Ellipsize is applied only when the description info gives one, so the TextView
            // otherwise keeps its layout setting.
            floatingCouponInfo.description?.let {
                it.ellipsize?.run { description.ellipsize = this }
                SdpTextUtil.setTextAttributes(description, it.description)
            }

            floatingCouponInfo.rightButton?.let {
                SdpTextUtil.setTextAttributes(rightDescription, it.description)
            }

            // Each call sets a new click listener, so a click routes the action from the most
            // recent info.
            it.setOnClickListener { view ->
                onFloatingCouponClick(it, floatingCouponInfo, view)
            }
        }
    }

    private fun onFloatingCouponClick(it: ConstraintLayout, floatingCouponInfo: FloatingCouponInfo, view: View?) {
        EventRouter.route(it.context, floatingCouponInfo.action)
    }

    /**
     * True inflates the nudge bar stub the first time and does nothing once it exists. False hides
     * it only if it was ever inflated.
     */
    override fun setFloatingVisible(isVisible: Boolean) {
        if (isVisible) {
            if (multiNudgeBarView == null) {
                multiNudgeBarView = (binding.multiNudgeBarStub.inflate() as? PDMultiNudgeBarView)?.also {
                    multiNudgeBarView = it
                }
            }
        } else {
            multiNudgeBarView?.hide()
        }

    }

    /**
     * Posting delays animateFloatingCoupon until the view's queue runs, so it reads the screen
     * position after the scroll.
     */
    private fun postBenefitLayout(view: View, fragment: ProductDetailFragment) {
        view.post(NormalBenefitItemListener(view, fragment))
    }

    /**
     * The cast holds only because showOverlay posts this runnable just for NormalBenefitItemView
     * instances.
     */
    internal class NormalBenefitItemListener(private val view: View, private val fragment: ProductDetailFragment) : Runnable {
        override fun run() {
            fragment.animateFloatingCoupon(view as NormalBenefitItemView)
        }
    }

    /**
     * This constant page type is passed into the presenter in createPresenter.
     */
    fun getPageType(): String {
        return "PAGE_ATF"
    }

}
