/*
 * Renders the body of a product detail page and relays its scroll and touch activity to other
 * components as events. createContentView must run first, because it records the inflation start
 * time and sets the binding. Every other member reads that binding, and bindViews also creates the
 * thumbnail scroll controller that the touch listener uses. Vertical scrolling and thumbnail
 * pull-down gestures are posted to LiveDataBus channels. Each channel key is built from the
 * BodyEvent class, the event name and the instance id of contextHash. Benefit and thumbnail views
 * handed to showOverlay drive the floating coupon slide animations and the title bar gradient.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.animation.SpringInterpolator
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBodyFinalBinding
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
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight

import kotlin.reflect.KCallable

/**
 * Also serves as the ProductDetailView that createPresenter's presenter drives, so the presenter's
 * calls arrive at the overrides below.
 */
class ProductDetailFragmentFinal : ProductDetailBaseFragment<ProductDetailModel, ProductDetailView, ProductDetailPresenter>(), ProductDetailView, TooltipLayer, ContextEventHelper {

    /**
     * Assigned in createContentView; any member that reads it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailFragmentBodyFinalBinding

    /**
     * Stays null until showFloatingCoupon inflates its stub, so every use is null-guarded.
     */
    private var floatingCouponLayout: ConstraintLayout? = null
    private var nudgeBarView: PDMultiNudgeBarView? = null
    /**
     * The most recently started slide animators are kept so that one can be ended before the
     * opposite slide starts, and so that clearOverlay can end both.
     */
    private var showAnimator: ObjectAnimator? = null
    private var hideAnimator: ObjectAnimator? = null

    /**
     * Set at the start of createContentView; onContentLayoutCreated subtracts it to log layout
     * creation time.
     */
    private var inflateStartTime: Long = 0L

    /**
     * Created in bindViews before the touch listener is attached, so it is initialized by the time
     * touches arrive.
     */
    private lateinit var thumbnailViewScrollController: ThumbnailViewScrollController

    override val pageType: String
        get() = "PAGE_ATF"

    override val contentLayout: ViewGroup
        get() = binding.contentLayout

    /**
     * Both heights are 0 before the first layout, so the top margin can be 0. The bottom margin
     * then falls back to the dimension resource minus 8dp. For example, a 112 px dimension at
     * density 2 gives 112 - 16 = 96 px.
     */
    override fun createContentLayoutParams(): ViewGroup.LayoutParams {
        return (FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).apply {
            topMargin = binding.titleBar.height
            bottomMargin = if (binding.bottomButton.height != 0)
                binding.bottomButton.height
            else
                resources.getDimension(R.dimen.product_detail_bottom_button_height).toInt() - dpToPx(8, context)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Taken before inflation, so the logged fragmentLayoutCreateTime includes the inflate
        // itself.
        inflateStartTime = SystemClock.elapsedRealtime()
        return ProductDetailFragmentBodyFinalBinding.inflate(inflater, container, false).let {
            binding = it
            binding.root
        }
    }

    override fun bindViews(view: View) {
        // Stops the list from dispatching nested scroll events to its parent; the scroller
        // layout's own listeners below handle vertical scroll.
        recyclerView?.isNestedScrollingEnabled = false

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Runs on every progress callback, so after 60 the divider colors are set again on
                // each later update.
                if (newProgress > 60) {
                    binding.webDividerBottom.setBackgroundColor(getColorCompat(context, R.color.rds_gray_200))
                    binding.webDividerTop.setBackgroundColor(getColorCompat(context, R.color.rds_gray_300))
                }
            }
        }

        thumbnailViewScrollController = ThumbnailViewScrollController(view.context)
        val scrollerLayout = binding.scrollerLayout

        // The scroll listener posts the onScrolled event and the touch listener posts thumbnail
        // overscroll; both read the controller created just above.
        bindOnVerticalScrollChangeListener(scrollerLayout)
        bindOnTouchListener(scrollerLayout)

        // pass scrolling between the scroll layout and the web view
        binding.scrollerLayout.setConnectedScrollChild(binding.webView)
        // The link is made in both directions so either view can hand remaining scroll to the
        // other.
        binding.scrollerLayout.registerNestedChild(binding.webView)
        binding.webView.setConnectedScrollParent(binding.scrollerLayout)
    }

    /**
     * The two NetworkProgressHandlers differ only in message and flags: the first has no message,
     * the second shows the loading string.
     */
    override fun createPresenter(): ProductDetailPresenter {
        return ProductDetailPresenter(
            contextHash,
            ProductDetailInteractorImpl(
                SdpDialogHelper(requireActivity()),
                NetworkProgressHandler(activity, null, true, true),
                NetworkProgressHandler(activity, com.telvilia.mobile.commonui.R.string.str_loading, false)
            ),
            pageType,
            sharedViewModel
        )
    }

    override fun setBtfReachedTop(btfReachedTop: Boolean) {
        binding.btfToolBar.setBtfReachedTop(btfReachedTop)
    }

    override fun hideFloatingButton() {
        binding.webView.visibility = View.VISIBLE
    }

    /**
     * The title bar height animation runs only while the dummy spacer height differs from the
     * title bar's measured height. Once the spacer has grown to match, repeated calls skip the
     * animation and only relayout the list.
     */
    override fun showFloatingButton() {
        binding.titleBar.showSolidStyle()
        binding.delimiterLine.alpha = 0f
        if (binding.topDummyView.measuredHeight != binding.titleBar.measuredHeight) {
            animateTitleBarHeight(binding.titleBar.measuredHeight)
        }
        binding.recyclerView.requestLayout()
    }

    /**
     * Logs two durations in milliseconds as strings. Example: inflation started at 1000 and this
     * runs at 1240, so "240" is stored. The preload time is logged only when the shared view model
     * holds a start time.
     */
    override fun onContentLayoutCreated() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val latencyInteractor: LatencyInteractor = ProductDetailInstanceManager.getLatencyInteractor(contextHash)
        latencyInteractor.markLayoutCreated()
        latencyInteractor.getLatencyLog().putValue("fragmentLayoutCreateTime", (elapsedRealtime - inflateStartTime).toString())
        sharedViewModel.preloadStartTime.value?.let { preloadStartTime ->
            latencyInteractor.getLatencyLog().putValue("preloadViewsTime", (elapsedRealtime - preloadStartTime).toString())
        }
    }

    /**
     * A null height counts as 0. The tooltip layer is looked up by the "ToolTipManager" tag, and
     * it is left alone when it is absent or its params are not margin params.
     */
    override fun setTitlebarHeight(titlebarHeight: Int?) {
        binding.scrollerLayout.updateTitleBarHeight(titlebarHeight ?: 0)
        val toolTipLayer = contentLayout.findViewWithTag<ProductDetailFrameLayout>("ToolTipManager")
        (toolTipLayer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = titlebarHeight ?: 0
    }

    /**
     * The unchecked cast requires the scroller's params to be MarginLayoutParams, otherwise it
     * throws. The tooltip layer uses a safe cast instead.
     */
    override fun showHeaderHeight(headerHeight: Int?) {
        (binding.scrollerLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = headerHeight ?: 0
        val toolTipLayer = contentLayout.findViewWithTag<ProductDetailFrameLayout>("ToolTipManager")
        (toolTipLayer?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = headerHeight ?: 0
    }

    /**
     * Only MOVE and UP are handled. The listener returns false, so the scroll view still processes
     * every event and keeps scrolling normally.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindOnTouchListener(scrollLayout: NestedScrollView) {
        scrollLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // This is a no-op while a gesture is being tracked, so only the first MOVE of
                    // a gesture fixes the start position.
                    thumbnailViewScrollController.startTracking(event.rawY)
                    val overScrollTop = thumbnailViewScrollController.calculateOverscroll(event.rawY)
                    L.log("scrollLayout.scrollY = ${scrollLayout.scrollY}, overScrollTop = $overScrollTop")
                    // Posts only for a downward pull past the touch slop while the scroller sits
                    // at the very top. Pulls while scrolled down are ignored.
                    if (overScrollTop > 0 && (scrollLayout.scrollY == 0)) {
                        val callable: KCallable<*> = BodyEvent::onThumbnailsScrollScale
                        // The same mutable model instance is posted every time. LiveData's
                        // postValue delivers later on the main thread, so observers see the
                        // model's state at delivery time.
                        val scrollModel = thumbnailViewScrollController.getScrollModel()
                        // event key: <event class>/<event name>/<instance id>[/<context info>]
                        val liveData = if (contextHash == 0) {
                            L.warn("EventHelper", "Invalid context hash")
                            null
                        } else {
                            // When contextHash is 0 the key is never built and nothing is posted.
                            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" +
                                ProductDetailInstanceManager.getInstanceId(contextHash)
                            // The scope is read by reflection at runtime. Without the annotation,
                            // getAnnotation returns null and no context suffix is added.
                            if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                                key = "$key/$contextInfo"
                            }
                            L.debug("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]")
                            // A channel of another type fails the safe cast, leaving liveData
                            // null, so the post is skipped.
                            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
                        }
                        liveData?.postValue(scrollModel)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // This posts only when the finger is released past the slop below its start.
                    // If the release falls short, tracking is not stopped here.
                    if (thumbnailViewScrollController.calculateOverscroll(event.rawY) > 0) {
                        // Tracking stops before the model is read, so the posted model carries
                        // distance 0 and scrolling false to signal the release.
                        thumbnailViewScrollController.stopTracking()
                        val callable: KCallable<*> = BodyEvent::onThumbnailsScrollScale
                        val scrollModel = thumbnailViewScrollController.getScrollModel()
                        // event key: <event class>/<event name>/<instance id>[/<context info>]
                        val liveData = if (contextHash == 0) {
                            L.warn("EventHelper", "Invalid context hash")
                            null
                        } else {
                            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" +
                                ProductDetailInstanceManager.getInstanceId(contextHash)
                            if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                                key = "$key/$contextInfo"
                            }
                            L.debug("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]")
                            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
                        }
                        liveData?.postValue(scrollModel)
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Ending the animators first jumps them to their final values, so no running animation moves
     * the coupon after it is hidden.
     */
    override fun clearOverlay() {
        binding.scrollerLayout.scrollTo(0, 0)
        binding.scrollerLayout.setScrollLocked(false)
        floatingCouponLayout?.let { floatCoupon ->
            showAnimator?.end()
            hideAnimator?.end()
            floatCoupon.visibility = View.GONE
        }
    }

    /**
     * Shows nothing when the fragment has no context, for example once it is detached.
     */
    override fun showInsurancePopup(popupInfo: InsurancePopupInfo) {
        context?.let { ctx ->
            val insuranceDialog = InsuranceDialog(ctx)
            insuranceDialog.bind(popupInfo)
            insuranceDialog.show()
        }
    }

    override fun updateCartCount(cartCount: Long) {
        binding.titleBar.updateCartCount(cartCount)
    }

    override fun showNavigation(navigationInfo: NavigationItemDTO) {
        binding.titleBar.setData(navigationInfo)
    }

    override fun hideNavigation() {
        binding.titleBar.hideNavigation()
    }

    /**
     * The nudge bar stub is inflated once and kept. Later calls with true change nothing, and
     * false only hides an already inflated bar.
     */
    override fun setFloatingVisible(isShown: Boolean) {
        if (isShown) {
            if (nudgeBarView == null) {
                binding.btfMultiNudgeBarViewStub.inflate()?.let { view ->
                    (view as? PDMultiNudgeBarView)?.let { multiNudgeBarView ->
                        nudgeBarView = multiNudgeBarView
                    }
                }
            }
        } else {
            nudgeBarView?.hide()
        }
    }

    /**
     * Always finishes the hosting activity and reports the back press as consumed.
     */
    override fun handleBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Inflates the coupon stub on first use. Inside each run block, ellipsize and description
     * resolve on the nested description object, so missing parts leave their text views untouched.
     * Visibility is not set here; updateFloatingCouponPosition handles it.
     */
    override fun showFloatingCoupon(floatingCouponInfo: FloatingCouponInfo) {
        if (floatingCouponLayout == null) {
            binding.floatingCouponButtonStub.inflate()?.let { view ->
                (view as? ConstraintLayout)?.let { layout ->
                    floatingCouponLayout = layout
                }
            }
        }
        floatingCouponLayout?.let { floatCoupon ->
            val descriptionView = floatCoupon.findViewById<TextView>(R.id.description)
            val rightDescriptionView = floatCoupon.findViewById<TextView>(R.id.right_description)
            floatingCouponInfo.description?.run {
                ellipsize?.let {
                    descriptionView.ellipsize = it
                }
                SdpTextUtil.setTextAttributes(descriptionView, description)
            }
            floatingCouponInfo.rightButton?.run {
                SdpTextUtil.setTextAttributes(rightDescriptionView, description)
            }
            // The listener captures this call's info, so a later call replaces it with the newer
            // action.
            floatCoupon.setOnClickListener { v ->
                EventRouter.route(floatCoupon.context, floatingCouponInfo.action)
            }
        }
    }

    override fun showSellerReviewPopup(popupInfo: SellerReviewPopupInfo) {
        context?.let { ctx ->
            SellerReviewPopup.show(ctx, popupInfo)
        }
    }

    /**
     * Views of any other type are ignored. Benefit items reposition the coupon on each scroll
     * change, posted so the position is read after layout.
     */
    override fun showOverlay(view: View) {
        when (view) {
            is NormalBenefitItemView -> {
                view.viewTreeObserver.addOnScrollChangedListener {
                    view.post { updateFloatingCouponPosition(view) }
                }
            }

            is ProductDetailThumbnailView -> {
                bindThumbnailScrollListener(view)
            }
        }
    }

    override fun setBottomVisibility(visibility: Int) {
        binding.btfToolbarPusher.visibility = visibility
    }

    /**
     * Measures on screen. With a 60 px status bar and a 140 px title bar, titleBarBottom is 200.
     * An item at y 50 with height 120 ends at 170, which is less than 200, so inView is true and
     * the coupon shows.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun updateFloatingCouponPosition(service: NormalBenefitItemView) {
        val location = intArrayOf(0, 0)
        service.getLocationOnScreen(location)

        val statusHeight = getStatusBarHeight(context)
        val titleBarBottom = binding.titleBar.measuredHeight + statusHeight
        val couponButton = location[1] + service.measuredHeight
        val inView = (titleBarBottom > couponButton)

        if (inView) {
            floatingCouponLayout?.let { floatCoupon ->
                if (floatCoupon.visibility == View.GONE) {
                    hideAnimator?.end()
                    // Slides in from 73dp below its resting position over 800 ms with the spring
                    // interpolator.
                    showAnimator = ObjectAnimator.ofFloat(floatingCouponLayout, "translationY", dpToPx(73, context).toFloat(), 0f)?.apply {
                        duration = 800
                        interpolator = SpringInterpolator(0.55f)
                        start()
                    }
                }
            }
        } else {
            floatingCouponLayout?.let { floatCoupon ->
                if (floatCoupon.visibility == View.VISIBLE) {
                    showAnimator?.end()
                    // Slides down to 133dp over 150 ms with deceleration.
                    hideAnimator = ObjectAnimator.ofFloat(floatingCouponLayout, "translationY", 0f, dpToPx(133, context).toFloat())?.apply {
                        duration = 150
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                }
            }
        }

        floatingCouponLayout?.visibility = if (inView) View.VISIBLE else View.GONE
    }

    /**
     * Ignores the callback's scroll arguments and reads scrollY directly. Nothing is posted while
     * the list is null.
     */
    private fun bindOnVerticalScrollChangeListener(scrollLayout: NestedScrollView) {
        scrollLayout.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            val recyclerView = recyclerView
            if (recyclerView != null) {
                val callable: KCallable<*> = BodyEvent::onScrolled
                val scrollY = scrollLayout.scrollY
                // event key: <event class>/<event name>/<instance id>[/<context info>]
                val liveData = if (contextHash == 0) {
                    L.warn("EventHelper", "Invalid context hash")
                    null
                } else {
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" +
                        ProductDetailInstanceManager.getInstanceId(contextHash)
                    if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.debug("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]")
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
                }
                liveData?.postValue(scrollY)
            }
        }
    }

    /**
     * Turns a vertical drag into a halved overscroll distance and keeps it in one mutable model
     * that the touch listener posts.
     */
    class ThumbnailViewScrollController(context: Context) {

        /**
         * The platform touch slop in pixels; distances at or below it count as no overscroll.
         */
        private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private val scaleFactor: Float = 0.5f
        private var touchStartY = 0f
        private var isTracking = false
        /**
         * This single instance is reset and reused across gestures rather than replaced.
         */
        private var scrollModel = ThumbnailScrollDetailModel(0, false)

        fun getScrollModel(): ThumbnailScrollDetailModel {
            return scrollModel
        }

        /**
         * With a start y of 500 and a slop of 16, y 600 gives (500 - 600) * -0.5 = 50, so 50 is
         * returned. Moving up to y 400 gives -50, so 0 is returned. The model always keeps the raw
         * distance.
         */
        fun calculateOverscroll(y: Float) : Int {
            val distance = (touchStartY - y) * -scaleFactor
            scrollModel.distance = distance.toInt()
            scrollModel.scrolling = scrollModel.distance > touchSlop
            return if (scrollModel.distance > touchSlop) scrollModel.distance else 0
        }

        /**
         * Only the first call after stopTracking records a start point and clears the model.
         */
        fun startTracking(y: Float) {
            if (isTracking.not()) {
                touchStartY = y
                isTracking = true
                scrollModel.scrolling = false
                scrollModel.distance = 0
            }
        }

        /**
         * Resetting here lets the next startTracking record a fresh start point.
         */
        fun stopTracking() {
            touchStartY = 0f
            isTracking = false
            scrollModel.scrolling = false
            scrollModel.distance = 0
        }
    }

    /**
     * With a 600 px thumbnail and a 150 px title bar, the range is 450. At y 225 the fraction is
     * 0.5 and the delimiter alpha is 0.5. At y 45 the fraction is 0.9, 1 - 0.9 is below 0.2, so
     * alpha is 0. At y 450 or more, onScrolledOut fires and the fraction clamps to 0.
     */
    private fun bindThumbnailScrollListener(view: ProductDetailThumbnailView) {
        view.viewTreeObserver.addOnScrollChangedListener {
            val scrollRange = view.measuredHeight - binding.titleBar.measuredHeight
            if (scrollRange > 0) {
                // A negative scroll, for example from overscroll, is treated as 0, so the fraction
                // never exceeds 1.
                val y = binding.scrollerLayout.scrollY.coerceAtLeast(0)
                if (y + binding.titleBar.measuredHeight >= view.measuredHeight) {
                    view.onScrolledOut()
                }

                val fraction = (1f - y.toFloat() / scrollRange).coerceAtLeast(0f)
                L.log("fraction = $fraction, y = $y, range = $scrollRange")

                if (fraction in 0.0..1.0) {
                    binding.titleBar.setGradientFraction(fraction)
                    binding.delimiterLine.alpha = (if ((1f - fraction) < 0.2f) 0f else (1f - fraction))
                }
            }
        }
    }

    /**
     * Grows the spacer from 0 to the target over 250 ms. The layout params are reassigned on each
     * frame so the new height triggers a relayout.
     */
    private fun animateTitleBarHeight(targetHeight: Int) {
        ValueAnimator.ofInt(0, targetHeight).apply {
            addUpdateListener { animation ->
                val layoutParams = binding.topDummyView.layoutParams
                layoutParams.height = animation.animatedValue as Int
                binding.topDummyView.layoutParams = layoutParams
            }
            duration = 250
            start()
        }
    }

    override fun onStop() {
        // The web view is notified before the fragment's own stop handling runs.
        binding.webView.onHostStop()
        super.onStop()
    }
}
