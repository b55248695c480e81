/*
 * Hosts a promotion header above a screen's own content. On inflation, the first XML child is
 * moved into a wrapper frame, and the header binding is stacked on top of it. The presenter drives
 * the layout through PromotionHeaderAttachableView: it pushes data into setPromotionData and
 * toggles or animates the sections. One PromotionHeaderState object is shared by reference with
 * the binding, the animator, the interaction handler and the status bar controller. Touches go to
 * the interaction handler, whose listener starts OverScroller flings; computeScroll steps those
 * flings and hands any leftover velocity to the registered scroll views.
 */
package com.telvilia.mobile.commonui.promotionheader

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.OverScroller
import android.widget.RelativeLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewPromotionHeaderBinding
import com.telvilia.mobile.commonui.promotionheader.dto.AreaStatusBarContentVO
import com.telvilia.mobile.commonui.promotionheader.dto.CloseButtonVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExpandedAreaVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExpandedCouponAreaVO
import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataEntityVO
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaClickActionVO
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaClickType
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaVO
import com.telvilia.mobile.commonui.promotionheader.dto.StatusBarContentVO
import com.telvilia.mobile.commonui.promotionheader.interfaces.Domain
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderAttachableView
import com.telvilia.mobile.commonui.promotionheader.presenter.PromotionHeaderPresenter
import com.telvilia.mobile.commonui.promotionheader.widget.ExpandedCouponView
import com.telvilia.mobile.commonui.promotionheader.widget.FlingView
import com.telvilia.mobile.commonui.promotionheader.widget.PromotionBannerImageView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show
import dagger.hilt.android.EntryPointAccessors

/**
 * Acts as the view half of PromotionHeaderPresenter; createPresenter and initialize are its
 * overrides of the MVP base layout.
 */
class PromotionHeaderAttachableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MvpRelativeLayout<PromotionHeaderAttachableView, PromotionHeaderPresenter>(context, attrs, defStyle),
    PromotionHeaderAttachableView {

    /**
     * Outside observer of header size. Non-zero heights reach it through subtractNotchHeight;
     * hidePromotionSection sends 0 instead. The state callback also carries state.anchorOffset.
     */
    interface Listener {
        fun onPromotionHeightChanged(height: Int)
        fun onPromotionStateChanged(state: Int, height: Int)
    }

    /**
     * Targets for leftover fling velocity in flingChildViews; any target left null is skipped
     * there. Assigned together by setScrollViews.
     */
    private var nestedScrollView: NestedScrollView? = null
    private var webView: WebView? = null
    private var recyclerView: RecyclerView? = null
    private var flingView: FlingView? = null
    private var listener: Listener? = null

    /**
     * Runs the header flings that onFling starts and that computeScroll steps frame by frame.
     */
    private val scroller by lazy { OverScroller(context) }
    /**
     * Shared with every collaborator below. Several lazy factories write themselves into it as a
     * side effect (binding, anchorView, statusBarController), so those state fields are filled
     * only once the matching lazy has been touched.
     */
    private val state by lazy { PromotionHeaderState(context) }
    private val binding by lazy { createBinding() }
    private val originalContentWrapper by lazy { createPromotionLayout() }
    private val statusBarController by lazy { createStatusBarController() }
    private val animatorInstance by lazy { createAnimator() }
    /**
     * First access also forces binding, the wrapper frame, the animator and the interaction
     * listener, because the handler's factory reads all of them.
     */
    private val interactionHandler by lazy { createInteractionHandler() }
    private val interactionListener by lazy { createInteractionListener() }
    /**
     * Resolved on first use, so the module registry is not touched while the view is constructed.
     */
    private val schemeHandler by lazy {
        ModuleManager.getInterface(CommonModule.SCHEME_HANDLER) as SchemeHandler
    }
    private val globalDispatcher by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).globalDispatcher
    }
    private val lifeCycleObserver by lazy { createLifeCycleObserver() }

    init {
        id = R.id.layout_promotion_header_attachable
        // Reads three attributes. Missing values default to fling-only rendering off, closable on
        // and domain id 0.
        context.obtainStyledAttributes(attrs, R.styleable.PromotionHeaderAttachableLayout).apply {
            state.shouldRenderOnFling = getBoolean(
                R.styleable.PromotionHeaderAttachableLayout_showOnlyWhenFling,
                false
            )

            val defaultClosable = getBoolean(
                R.styleable.PromotionHeaderAttachableLayout_defaultClosable,
                true
            )

            // Any id that Domain.findById does not match falls back to Domain.HOME.
            val domainData = Domain.findById(
                getInt(R.styleable.PromotionHeaderAttachableLayout_domain, 0)
            ) ?: Domain.HOME

            // Every value is read before the typed array is recycled and before the presenter is
            // configured, because the array must not be read after recycle.
            recycle()

            presenter.setLaunchOnStartWithDefaultCloableConfig(defaultClosable)
            presenter.setDomain(domainData)
        }
    }

    /**
     * Replays the current height at once when the header is already shown, so a late listener
     * still gets a value. For example, expandedHeight 120 and collapsedHeight 20 give 100.
     */
    internal fun setListener(listener: Listener) {
        this.listener = listener
        if (state.shown) {
            listener.onPromotionHeightChanged(subtractNotchHeight(state.expandedHeight))
        }
    }

    fun removeListener() {
        listener = null
    }

    /**
     * Replaces all four targets in one call; any argument left out clears its previous target to
     * null.
     */
    fun setScrollViews(
        nestedScrollView: NestedScrollView? = null,
        webView: WebView? = null,
        recyclerView: RecyclerView? = null,
        flingView: FlingView? = null
    ) {
        this.nestedScrollView = nestedScrollView
        this.webView = webView
        this.recyclerView = recyclerView
        this.flingView = flingView
    }

    // region View Lifecycle
    override fun onFinishInflate() {
        // XML children exist only from this point, so the content move happens here. expandable is
        // set afterwards, which lets a later initialize call add the header view.
        super.onFinishInflate()
        setupInitialLayout()
        state.expandable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerLifecycleObserver(context)
    }

    override fun onDetachedFromWindow() {
        // Stops the presenter and removes the layout before unregistering the observer and calling
        // super.
        presenter.onStop()
        PromotionHeaderUtil.removeLayout(context)
        unregisterLifecycleObserver(context)
        super.onDetachedFromWindow()
    }

    override fun computeScroll() {
        super.computeScroll()
        // Exits unless the header is shown and the scroller still reports motion;
        // computeScrollOffset also advances currY as a side effect.
        if (!state.shown || !scroller.computeScrollOffset() || scroller.isFinished) return

        if (state.sticky) {
            // A sticky header never moves, so any running fling is cancelled on its first step.
            scroller.forceFinished(true)
            return
        }

        // Example: with minHeight 50 and a fling reaching currY 30, the value is clamped to 50.
        // The remaining velocity goes to the child scroll views and the header fling stops.
        var currentY = scroller.currY
        if (currentY < state.minHeight) {
            currentY = state.minHeight
            flingChildViews(scroller.currVelocity)
            scroller.forceFinished(true)
        }

        if (state.bottomBarVisible) {
            interactionHandler.updateNotchRadius(currentY)
        }

        // The redraw makes the framework call computeScroll again on the next frame, which keeps
        // the fling stepping until it finishes.
        invalidate()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (state.shown) {
            // The handler sees each event while the header is shown, but its result is ignored.
            // super.dispatchTouchEvent still runs, so children keep receiving the touch.
            interactionHandler.handleTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
    // endregion

    // region MVP Implementation
    override fun createPresenter(): PromotionHeaderPresenter {
        // Both dependencies come from application-level Hilt entry points.
        val repository = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .getPromotionHeaderRepository()
        val exposurePresenter = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .exposurePresenter
        return PromotionHeaderPresenter(
            promotionHeaderRepository = repository,
            exposurePresenter = exposurePresenter
        )
    }

    override fun initialize() {
        // Adds the header view only after inflation has finished. shown is set last, so the show,
        // hide and animation guards stay closed while setupLayout runs.
        if (state.expandable) addBindingView()
        setupLayout()
        state.shown = true
    }
    // endregion

    // region Promotion Interface Methods
    override fun setPromotionData(
        promotionEntityVO: PromotionDataEntityVO,
        defaultClosable: Boolean
    ) {
        // Runs first, so the notch margin and the state values it writes (expandedHeight,
        // anchorOffset, heightProvider) are in place before the areas are bound.
        applyPromotionDataLayout(promotionEntityVO)
        promotionEntityVO.shrunkArea?.let {
            applyShrunkArea(it)
            applyShrunkClickAction(
                it,
                promotionEntityVO.shrunkAreaClickAction,
                promotionEntityVO.promotionHeaderMeta?.exposureStrategy
            )
        }
        // Only the first expanded area is used; a null or empty list leaves the expanded image
        // unbound.
        promotionEntityVO.expandedArea?.firstOrNull()?.let {
            applyExpandedArea(it)
            setExpandedPromotionClickListener(it)
        }
        // Runs after the expanded area. When a coupon area exists, it replaces the image as the
        // state's header view.
        applyExpandedCoupon(promotionEntityVO.expandedCouponArea)
        // The click listener and the stored colors are set even when defaultClosable keeps the
        // close button hidden.
        promotionEntityVO.promotionHeaderMeta?.closeButton?.let {
            applyCloseButton(it, defaultClosable)
            setCloseClickListener(
                promotionEntity = promotionEntityVO,
                logging = it.logging
            )
            setCloseButtonData(it)
        }
        promotionEntityVO.promotionHeaderMeta?.statusBarContent?.let {
            setStatusBarData(it)
        }
        // The shrunk area's style background colors both the collapsed and the expanded
        // containers.
        promotionEntityVO.shrunkArea?.style?.background?.let {
            setPromotionHeaderBackground(it)
        }
    }

    override fun showPromotionSection() {
        if (!state.shown) return

        // Opens in the collapsed form: the expanded container and the close description are
        // hidden.
        binding.containerPromotion.show()
        binding.containerCollapsedPromotion.show()
        binding.containerExpandedPromotion.hide()
        binding.textCloseDescription.hide()

        // Pulls the content up under the notch, then reports the height minus collapsedHeight to
        // the listener twice, once as a size and once with the anchor offset.
        applyContentNotchMargin()
        statusBarController.applyLightStyle()
        listener?.onPromotionHeightChanged(subtractNotchHeight(state.expandedHeight))
        listener?.onPromotionStateChanged(state.anchorOffset, subtractNotchHeight(state.expandedHeight))
    }

    override fun hidePromotionSection() {
        if (!state.shown) return

        // Restores a zero content margin and the saved status bar, then reports height 0.
        binding.containerPromotion.hide()
        resetContentMargin()
        statusBarController.resetStatusBar()

        listener?.onPromotionHeightChanged(0)
        listener?.onPromotionStateChanged(state.anchorOffset, 0)
    }

    override fun blockInteraction() {
        // Only sets the flag in shared state; the collaborators that read it decide what is
        // blocked.
        state.locked = true
    }

    override fun unblockInteraction() {
        state.locked = false
    }

    override fun collapsePromotionWithAnimation() {
        if (!state.shown) return
        animatorInstance.onCollapsed()
    }

    override fun expandPromotionWithAnimation() {
        if (!state.shown) return
        binding.imageExpanded.reloadImage()

        animatorInstance.animateExpand()
    }

    override fun hidePromotionWithAnimation() {
        if (!state.shown) return
        animatorInstance.animateHideOnScroll()
    }

    override fun handleCoupangSchemeUrl(url: String) {
        schemeHandler.handleUrl(context, url)
    }

    override fun moveToEventPage(url: String) {
        globalDispatcher.moveToEventPage(context, url, "0")
    }
    // endregion

    // region Private Configuration
    private fun createBinding(): CommonViewPromotionHeaderBinding {


        // ✅ binding 생성
        val newBinding = CommonViewPromotionHeaderBinding.inflate(LayoutInflater.from(context))

        // ✅ 레이아웃 파라미터 설정
        newBinding.root.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // Written into shared state on first access, so collaborators reading state.binding get
        // the same instance the layout inflated.
        state.binding = newBinding
        return newBinding
    }

    private fun createPromotionLayout(): ViewGroup {


        // The frame sits below container_promotion and stretches to the parent bottom (-1 is
        // RelativeLayout.TRUE). The negative top margin from applyContentNotchMargin then slides
        // it up beneath the notch.
        val layout = FrameLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.BELOW, R.id.container_promotion)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            }
        }

        // The content wrapper doubles as the state's anchor view.
        state.anchorView = layout
        return layout
    }

    private fun createStatusBarController(): PromotionHeaderStatusBarController {
        val controller = PromotionHeaderStatusBarController(context)
        state.statusBarController = controller
        return controller
    }

    /**
     * The coordinator layout is found through a lambda at each use, not captured when the animator
     * is created.
     */
    private fun createAnimator(): PromotionHeaderAnimator = PromotionHeaderAnimator(
        binding = binding,
        state = state,
        statusBarController = statusBarController,
        listener = interactionListener,
        coordinatorLayoutProvider = { findCoordinatorLayout() }
    )

    private fun createInteractionHandler(): PromotionHeaderInteractionHandler =
        PromotionHeaderInteractionHandler(
            context = context,
            binding = binding,
            containerPromotionLayout = originalContentWrapper,
            state = state,
            animator = animatorInstance,
            listener = interactionListener
        )

    private fun createInteractionListener(): PromotionHeaderInteractionListener =
        object : PromotionHeaderInteractionListener {
            override fun onFling(speed: Float) {
                // Ignored while fling scrolling is disabled or the header is sticky. Only a
                // negative speed starts a fling, from state.currentScrollY with an unbounded
                // vertical range; the lower stop comes from the minHeight clamp in computeScroll.
                // For example, speed -3000 starts a fling, while speed 500 does nothing.
                if (!state.flingScrollEnabled || state.sticky) return
                if (speed < 0f) {
                    scroller.forceFinished(true)
                    scroller.fling(
                        0, state.currentScrollY, 0, speed.toInt(), 0, 0,
                        Int.MIN_VALUE, Int.MAX_VALUE
                    )
                    invalidate()
                }
            }

            override fun onPromotionHeightChanged(height: Int) {
                // Heights from the handler or animator are forwarded with collapsedHeight
                // subtracted, matching the other listener calls.
                listener?.onPromotionHeightChanged(subtractNotchHeight(height))
            }

            override fun onScrollReachedAtHiddenArea() {
                // Reaching the hidden or shown scroll range toggles the whole section, including
                // margins, status bar and listener updates.
                hidePromotionSection()
            }

            override fun onScrollReachedAtShowArea() {
                showPromotionSection()
            }
        }

    private fun setupInitialLayout() {
        // Moves the first XML child into the wrapper and adds the wrapper back, so the content
        // gets the wrapper's RelativeLayout rules. The header view is added here only if
        // state.shown is already set.
        var view = getChildAt(0)
        removeView(view)
        originalContentWrapper.addView(view)
        addView(originalContentWrapper)
        if (state.shown) {
            addBindingView()
        }
    }

    private fun addBindingView() {
        // Added after the wrapper, so the header draws above the content where the two overlap.
        addView(binding.root)
    }

    private fun createLifeCycleObserver(): LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            presenter.onStart()
            // The status bar check is posted to run after the current message, once the start-time
            // work has finished.
            post { applyStatusBarState() }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            presenter.onStop()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // The status bar is reset only when the header was shown; the layout is removed in
            // either case.
            if (state.shown) {
                statusBarController.resetStatusBar()
            }
            PromotionHeaderUtil.removeLayout(context)
        }
    }

    private fun registerLifecycleObserver(context: Context) {
        val activity = ActivityUtil.getActivity(context)
        // Observes only an activity that is a LifecycleOwner. With any other context, the
        // presenter gets no start or stop from this class except the stop in onDetachedFromWindow.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(lifeCycleObserver)
        }
    }

    private fun unregisterLifecycleObserver(context: Context) {
        val activity = ActivityUtil.getActivity(context)
        if (activity is LifecycleOwner) {
            activity.lifecycle.removeObserver(lifeCycleObserver)
        }
    }

    private fun setupLayout() {


        // The status bar is set to its light style before the height measurement is scheduled.
        prepareStatusBar()
        scheduleHeightUpdate()


    }

    private fun prepareStatusBar() {
        statusBarController.initStatusBar()
        statusBarController.applyLightStyle()
    }

    private fun applyStatusBarState() {
        // Operator precedence groups this as (overExpanded and dark color not applied) or (light
        // color not applied), inside the shown and bottomBarVisible checks. When it holds, the
        // current color is saved before the appearance is reapplied.
        if (state.shown && state.bottomBarVisible &&
            (state.overExpanded && !statusBarController.darkColorApplied ||
                    !statusBarController.lightColorApplied)) {
            statusBarController.saveStatusBarColor()
            updateStatusBarAppearance()
        }
    }

    private fun scheduleHeightUpdate() {
        // Runs once, just before the next draw, when measuredHeight holds the laid-out value; that
        // value is kept as state.fixedHeight.
        OneShotPreDrawListener.add(this) {
            state.fixedHeight = measuredHeight
        }
    }

    private fun applyPromotionDataLayout(promotionEntity: PromotionDataEntityVO) {
        promotionEntity.promotionHeaderMeta?.entityBorder?.let { border ->
            state.entityBorderRadius = border.radius.px
        }

        // Auto-resize mode applies when headerMinHeight is positive after conversion. Example:
        // headerMinHeight 40, style height 0 and headerMaxHeight 80 give anchorOffset 80.px and
        // expandedHeight 40.px, and heightProvider then reads the shrunk view live.
        val headerMinHeight = promotionEntity.shrunkArea?.headerMinHeight ?: 0
        if (headerMinHeight.px > 0) {
            val height = promotionEntity.shrunkArea?.style?.height ?: 0
            val maxHeight = promotionEntity.shrunkArea?.headerMaxHeight ?: 0

            val max = maxHeight.px
            binding.shrunk.setAutoResizeHeader(true)

            state.anchorOffset = max
            state.heightProvider = { getCurMaxHeightOf() }

            if (height > 0) {
                state.expandedHeight = height.px
            } else {
                promotionEntity.shrunkArea?.headerMinHeight?.takeIf { it > 0 }?.let {
                    state.expandedHeight = it.px
                }
            }
        } else {
            // Fixed mode: style height 60 sets expandedHeight to 60.px, while a missing or zero
            // height leaves expandedHeight unchanged.
            binding.shrunk.setAutoResizeHeader(false)
            promotionEntity.shrunkArea?.style?.height?.takeIf { it > 0 }?.let {
                state.expandedHeight = it.px
            }
        }

        // After the heights are set, the notch, content margin and padding are refreshed. The
        // container height is reset to WRAP_CONTENT so it follows its children.
        updateNotchLayout()
        applyContentNotchMargin()
        applyPromotionPadding()
        binding.containerPromotion.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun updateNotchLayout() {
        binding.root.let {
            // Notch height and corner radius both take collapsedHeight.
            it.setNotchHeight(state.collapsedHeight)
            it.setNotchRadius(state.collapsedHeight)
        }
    }

    private fun applyContentNotchMargin() {
        // A collapsedHeight of 20 px, for instance, pulls the content 20 px up under the header.
        originalContentWrapper.setTopMargin(-state.collapsedHeight)
    }

    private fun applyPromotionPadding() {
        // Each container is padded below the status bar. The collapsed and close containers also
        // keep headerHeight at the bottom; the expanded one keeps no bottom padding.
        binding.containerCollapsedPromotion.setPaddingRelative(
            0, state.statusBarPadding, 0, state.headerHeight
        )
        binding.containerExpandedPromotion.setPaddingRelative(
            0, state.statusBarPadding, 0, 0
        )
        binding.containerClose.setPaddingRelative(
            0, state.statusBarPadding, 0, state.headerHeight
        )
    }

    private fun applyShrunkArea(shrunkArea: ShrunkAreaVO) {
        val rollingAnimation = shrunkArea.rollingAnimation

        // rollingAnimation selects one of two shrunk views, and the other view is set to GONE.
        if (rollingAnimation == null) {
            binding.shrunk.visibility = View.VISIBLE
            binding.autoScrollShrunk.visibility = View.GONE

            // A positive headerMinHeight gives the static view min and max bounds and lets it wrap
            // its content. Otherwise the bounds are zeroed and the view uses the fixed
            // shrunkAreaHeight.
            if ((shrunkArea.headerMinHeight ?: 0) > 0) {
                binding.shrunk.setShrunkViewMaxHeight(
                    (shrunkArea.headerMinHeight ?: 0).px,
                    (shrunkArea.headerMaxHeight ?: 0).px
                )
                binding.shrunk.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.shrunk.setShrunkData(shrunkArea, true)
            } else {
                binding.shrunk.setShrunkViewMaxHeight(0, 0)
                binding.shrunk.setViewHeight(state.shrunkAreaHeight)
                binding.shrunk.setShrunkData(shrunkArea)
            }

            // Both variants handle the timer end the same way: hide with animation first, then
            // lock interaction.
            binding.shrunk.setPromotionTimerListener {
                hidePromotionWithAnimation()
                blockInteraction()
            }
        } else {
            binding.shrunk.visibility = View.GONE
            binding.autoScrollShrunk.visibility = View.VISIBLE
            binding.autoScrollShrunk.setViewHeight(state.shrunkAreaHeight)
            binding.autoScrollShrunk.setData(shrunkArea) {
                hidePromotionWithAnimation()
                blockInteraction()
            }
        }
    }

    private fun setCloseButtonData(data: CloseButtonVO) {
        // Colors are stored even when the close button is hidden.
        state.shrunkForegroundColor = data.shrunkForegroundColor
        state.expandedForegroundColor = data.expandedForegroundColor
    }

    private fun applyCloseButton(close: CloseButtonVO, defaultClosable: Boolean) {
        if (defaultClosable) {
            showCloseButton()
            // The close content takes the shrunk area height, so it lines up with the collapsed
            // header row.
            binding.contentsClose.setViewHeight(state.shrunkAreaHeight)
            applyCloseButtonIcon(close)
            close.expressions?.let { setCloseDescription(it) }
        } else {
            hideCloseButton()
        }
    }

    private fun setCloseClickListener(
        promotionEntity: PromotionDataEntityVO,
        logging: LoggingVO?
    ) {
        ClickHookDispatcher.setOnClickListener(binding.buttonClose) {
            presenter.onCloseButtonClicked(logging, promotionEntity)
        }
    }

    private fun applyShrunkClickAction(
        shrunkArea: ShrunkAreaVO,
        shrunkAreaClickAction: ShrunkAreaClickActionVO?,
        exposureStrategy: ExposureStrategyVO?
    ) {
        // A missing action defaults to EXPAND. The target is whichever shrunk variant
        // applyShrunkArea made visible.
        val clickType = shrunkAreaClickAction?.type ?: ShrunkAreaClickType.EXPAND
        val targetView: View = if (shrunkArea.rollingAnimation == null) binding.shrunk else binding.autoScrollShrunk

        if (clickType == ShrunkAreaClickType.NO_ACTION) {
            // NO_ACTION removes the listener and turns clickability off, so the view no longer
            // handles clicks.
            ClickHookDispatcher.setOnClickListener(targetView, null)
            targetView.isClickable = false
        } else {
            WidgetUtil.setOnViewClickListener(targetView) {
                presenter.onShrunkAreaClicked(shrunkArea, shrunkAreaClickAction, exposureStrategy)
            }
        }
    }

    private fun applyExpandedCoupon(area: ExpandedCouponAreaVO?) {
        // A coupon area becomes the header view, and its close button collapses the header; a null
        // area hides the coupon view.
        area?.let {
            state.setHeaderView(binding.couponExpanded)
            binding.couponExpanded.show()
            binding.couponExpanded.setData(it)
            binding.couponExpanded.setListener(object : ExpandedCouponView.OnCloseButtonClickListener {
                override fun onClick() {
                    collapsePromotionWithAnimation()
                }
            })
        } ?: binding.couponExpanded.hide()
    }

    private fun applyExpandedArea(area: ExpandedAreaVO) {
        // The entity is optional, but the image becomes the header view either way.
        area.entity?.let {
            binding.imageExpanded.setData(it)
        }
        state.setHeaderView(binding.imageExpanded)
    }

    private fun setExpandedPromotionClickListener(area: ExpandedAreaVO) {
        binding.imageExpanded.setListener(object : PromotionBannerImageView.OnClickListener {
            override fun onClick(linkInfo: BannerEntity.LinkInfo) {
                presenter.onExpandedAreaClicked(area, linkInfo)
            }
        })
    }

    private fun setCloseDescription(expressions: List<TextAttributeVO>) {
        // The expression list is merged into one styled text.
        binding.textCloseDescription.text = SpannedUtil.buildSpannedText(context, expressions)
    }

    private fun showCloseButton() {
        binding.containerClose.show()
    }

    private fun hideCloseButton() {
        binding.containerClose.hide()
    }

    private fun resetContentMargin() {
        originalContentWrapper.setTopMargin(0)
    }
    // endregion

    // region Utilities
    private val Int.px: Int
        get() = dpToPx(this, context)

    private fun flingChildViews(velocity: Float) {
        // Each non-null target gets the same velocity except the RecyclerView, which gets 0.45 of
        // it; for example, -4000 becomes -1800.
        nestedScrollView?.fling(velocity.toInt())
        webView?.flingScroll(0, velocity.toInt())
        recyclerView?.fling(0, (velocity * 0.45f).toInt())
        flingView?.fling(velocity.toInt())
    }

    /**
     * Example: height 120 with collapsedHeight 20 yields 100, so outside code never sees the notch
     * part.
     */
    private fun subtractNotchHeight(height: Int) = height - state.collapsedHeight

    private fun View.setViewHeight(height: Int) {
        // Reassigning layoutParams makes the view request a new layout; changing the height field
        // alone would not.
        layoutParams = layoutParams.apply { this.height = height }
    }

    private fun ViewGroup.setTopMargin(margin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = margin
            layoutParams = this
        }
    }

    private fun setCloseButtonColor(colorHex: String) {
        // The hex string is trimmed before parsing, and the tint recolors the button's background
        // drawable.
        ViewCompat.setBackgroundTintList(
            binding.buttonClose,
            ColorStateList.valueOf(WidgetUtil.parseColor(colorHex.trim()))
        )
    }

    private fun setPromotionHeaderBackground(background: String) {
        val color = WidgetUtil.parseColor(background)
        binding.containerCollapsedPromotion.setBackgroundColor(color)
        binding.containerExpandedPromotion.setBackgroundColor(color)
    }

    private fun setStatusBarData(statusBarContent: StatusBarContentVO) {
        // The expanded area feeds the controller's dark color and style, and the shrunk area feeds
        // the light ones; the appearance is then reapplied for the current state.
        statusBarContent.expandedArea?.let { setStatusBarDataForExpanded(it) }
        statusBarContent.shrunkArea?.let { setStatusBarDataForCollapsed(it) }
        updateStatusBarAppearance()
    }

    private fun setStatusBarDataForExpanded(area: AreaStatusBarContentVO) {
        area.backgroundColor?.let { statusBarController.setDarkColor(WidgetUtil.parseColor(it)) }
        area.type?.let { statusBarController.setDarkStyle(it) }
    }

    private fun setStatusBarDataForCollapsed(area: AreaStatusBarContentVO) {
        area.backgroundColor?.let { statusBarController.setLightColor(WidgetUtil.parseColor(it)) }
        area.type?.let { statusBarController.setLightStyle(it) }
    }

    private fun updateStatusBarAppearance() {
        // Makes no change while the bottom bar is hidden. Otherwise, an over-expanded header
        // selects the dark style and any other state selects the light one.
        if (!state.bottomBarVisible) return

        if (state.overExpanded) {
            statusBarController.applyDarkStyle()
        } else {
            statusBarController.applyLightStyle()
        }
    }

    private fun applyCloseButtonIcon(close: CloseButtonVO) {
        // Only the type "WHITE" selects the white icon; any other value, null included, uses the
        // default. A shrunkForegroundColor, when present, then tints over the icon.
        when (close.type) {
            "WHITE" -> binding.buttonClose.setBackgroundResource(R.drawable.rds_ic_close_outline_white)
            else -> binding.buttonClose.setBackgroundResource(R.drawable.rds_ic_close_outline)
        }
        close.shrunkForegroundColor?.let { setCloseButtonColor(it) }
    }

    /**
     * Read each time state.heightProvider runs, so the value follows the shrunk view's current
     * maximum height.
     */
    private fun getCurMaxHeightOf(): Int = this@PromotionHeaderAttachableLayout.binding.shrunk.getCurMaxHeight()
    // endregion
}
