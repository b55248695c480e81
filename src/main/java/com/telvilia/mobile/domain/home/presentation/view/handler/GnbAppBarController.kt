/*
 * Controls the home screen's app bar header: it binds the header layout, optionally builds a title
 * bar, and sets the app bar's GnbAppBarBehavior mode and the AppBarLayout scroll flags from A/B
 * test values. When the behavior reports that the bar is expanded past half height,
 * updateExpandedState lays the content list under the header and restyles the header. The original
 * list and header values are captured on the first expanded report and restored on a collapsed
 * report. lastExpandedState drops repeated reports, and layoutAdjusted blocks a second list
 * adjustment until the next layout pass. Call setupAppBar before updateBlurHeight, because the
 * blur view only exists after setupAppBar.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.blurview.BlurView
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.databinding.HomeViewAppBarHeaderBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.presentation.view.widget.HomeStickyLayout
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max

/**
 * When parentView is null, every findView lookup searches the whole activity instead of that
 * subtree.
 */
class GnbAppBarController(
    private val activity: Activity,
    private val parentView: View?,
    gnbBehavior: GnbBehavior,
    titleBarBuilder: TitleBarBuilder,
    referrerStore: ReferrerStore,
    tabMenuHelper: TabMenuHelper,
    memberManager: MemberManager,
    homeSharedPreference: HomeSharedPreference,
    private val sectionLogger: HomeSectionLogger?
) {
    /**
     * Declared first because Kotlin runs property initializers in order, and the titleBar and
     * searchBarController initializers both read binding.
     */
    private val binding: HomeViewAppBarHeaderBinding = HomeViewAppBarHeaderBinding.bind(findView(R.id.home_app_bar_layout))
    /**
     * Null when the home title bar test is on, so every titleBar call is skipped in that case.
     */
    private var titleBar: BaseTitleBar? = createTitleBar(activity, titleBarBuilder, createTitleBarStyle())
    val searchBarController: GnbSearchBarController = GnbSearchBarController(
        binding, gnbBehavior, referrerStore, memberManager, homeSharedPreference
    )
    /**
     * Stays null until setupAppBar inflates it, and until then updateBlurHeight returns at once.
     */
    private var blurView: BlurView? = null
    val stickyLayout: HomeStickyLayout = findView(R.id.home_sticky_layout)
    private val headerView: View = findView(R.id.header_view)
    private val tabMenu: TabMenu = findView(R.id.tab_menu)
    private val frameMainListBody: FrameLayout = findView(R.id.frame_main_list_body)

    /**
     * Caches the list height from the first layout so the offset is added to the original height
     * and does not build up: with 1800 cached and a 200 app bar, each pass gives 2000, not 2200.
     */
    private var contentListHeight = 0

    /**
     * Captured on the first expanded transition and never cleared, so later collapses restore the
     * values from before that first expansion.
     */
    private var appBarOriginalState: AppBarOriginalState? = null
    private var recyclerOriginalState: RecyclerViewOriginalState? = null

    /**
     * Null means no state is known yet, so the next report is always handled; consumeExpandedState
     * resets it to null.
     */
    private var lastExpandedState: Boolean? = null
    /**
     * True from a list adjustment until the list's next layout change or consumeExpandedState, and
     * meanwhile no further adjustment runs.
     */
    private var layoutAdjusted = false

    /**
     * Runs after all property initializers. bindIntentQuery(null) clears any pending query, and
     * bindBehavior needs the app bar's CoordinatorLayout behavior to already be attached.
     */
    init {
        NewGnbUtils.setStatusBarColorRes(activity, R.color.rds_white)

        bindTabMenu(tabMenuHelper)
        bindIntentQuery(null)
        applyTitleBarBottomPadding()
        setGone(headerView)
        bindBehavior()
    }

    /**
     * appBarVisibility reads elevation 0f as GONE, so these two setters also decide what it
     * reports.
     */
    private fun setAppBarElevation() {
        binding.appBar.elevation = 4f
    }

    private fun clearAppBarElevation() {
        binding.appBar.elevation = 0f
    }

    /**
     * Searches only inside parentView when one is given, otherwise the whole activity; the view
     * type comes from the call site.
     */
    fun <T : View?> GnbAppBarController.findView(@IdRes viewId: Int): T {
        val targetView = parentView
        return if (targetView != null) targetView.findViewById<T>(viewId) else activity.findViewById<T>(viewId)
    }

    /**
     * Returns null when the home title bar test is on, and otherwise builds the bar into
     * binding.root. It also assigns the titleBar field directly, so that field is set before the
     * property initializer stores the same result.
     */
    fun createTitleBar(activity: Activity, titleBarBuilder: TitleBarBuilder, titleBarStyle: TitleBarStyle): BaseTitleBar? {
        if (CommonABTestMap.isHomeTitleBarEnabled()) return null

        titleBar = titleBarBuilder.build(activity, titleBarStyle, binding.root, true)
        if (CommonABTestMap.isTitleBarParentScreenEnabled()) {
            titleBar?.parentScreen = activity.resources.getString(com.telvilia.mobile.common.R.string.home_coupang)
        }
        return titleBar
    }

    /**
     * Sets the title bar base's bottom padding to zero pixels.
     */
    private fun applyTitleBarBottomPadding() {
        WidgetUtil.setBottomPadding(titleBar?.layoutBase, dpToPixels(0, activity))
    }

    private fun createTitleBarStyle() = TitleBarStyle.LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX

    /**
     * A ViewStub can be inflated only once, which is why setupAppBar calls this only while
     * blurView is null. Auto update is off, so the blur is redrawn only on demand, and the
     * attached HeaderViewBackgroundBehavior lets the coordinator position the blur view.
     */
    private fun createBlurBackground(): BlurView? {
        val view: BlurView?

        val backgroundStub = findView<ViewStub>(R.id.app_bar_header_view_background_stub)
        view = backgroundStub.inflate() as? BlurView
        if (view != null) {
            view.setAutoUpdate(false)

            val layoutParams = view.layoutParams as? CoordinatorLayout.LayoutParams
            layoutParams?.behavior = HeaderViewBackgroundBehavior(view.context)
        }
        return view
    }


    /**
     * One-shot listener: on its first global layout it resets y to 0, adds offset to the height,
     * and unregisters itself. recyclerView is lateinit and must be set before the listener is
     * registered.
     */
    class AdjustedRecyclerViewOffsetListener : ViewTreeObserver.OnGlobalLayoutListener {
        internal lateinit var recyclerView: RecyclerView
        internal var offset: Int = 0

        override fun onGlobalLayout() {
            recyclerView.run {
                y = 0F
                layoutParams.height = offset + height
                viewTreeObserver.removeOnGlobalLayoutListener(this@AdjustedRecyclerViewOffsetListener)
            }
        }
    }
    /**
     * The status bar placeholder is shown at the status bar's height so the search bar sits below
     * it while the transparent backgrounds let content show through. The BACKGROUND outline makes
     * the app bar shadow follow its background.
     */
    private fun applyTransparentBackgrounds() {
        val statusBarHeight = WidgetUtil.getStatusBarHeight(activity)
        binding.appBar.outlineProvider = ViewOutlineProvider.BACKGROUND

        binding.appBarStatusBarPlaceholder.run {
            setVisible(this)
            layoutParams.height = statusBarHeight
        }

        val transparentColor = activity.getColorSafely(R.color.rds_transparent)
        binding.root.findViewById<View>(R.id.layout_base)?.setBackgroundColor(transparentColor)
        binding.root.setBackgroundColor(transparentColor)
        binding.rdsSearchBar.setBackgroundColor(transparentColor)
        binding.appBarStatusBarPlaceholder.setBackgroundColor(transparentColor)
        binding.searchBarContainer.setBackgroundColor(transparentColor)
    }

    /**
     * Window flags change only when the home title bar test is off. On SDK 35 and up, the status
     * bar view is made transparent again on every insets dispatch, and the insets are returned
     * unconsumed so other views still receive them.
     */
    fun setupAppBar() {
        if (CommonABTestMap.isHomeTitleBarEnabled().not()) {
            activity.window?.run {
                decorView.systemUiVisibility = 0x00000400 or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                statusBarColor = Color.TRANSPARENT
            }

            if (Build.VERSION.SDK_INT >= 35) {
                NewGnbUtils.setStatusBarViewColor(activity, Color.TRANSPARENT)
                ViewCompat.setOnApplyWindowInsetsListener(appBarView()) { _, insets ->
                    NewGnbUtils.setStatusBarViewColor(activity, Color.TRANSPARENT)
                    insets
                }
            }
        }

        applyTransparentBackgrounds()

        // The null check keeps the stub from being inflated a second time on repeated calls.
        if (blurView == null) {
            blurView = createBlurBackground()
        }
        blurView?.setBackgroundResource(R.drawable.blurred_c1_banner_image_overlay)
        (stickyLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.anchorId = R.id.header_view_background
    }

   /**
    * On Q and later the colors have explicit positions: white up to 61.36% of the height, fading
    * to transparent by 81.25%. Earlier versions space three colors evenly, so white covers the top
    * half and then fades out.
    */
   private fun createTopGradient() = GradientDrawable().apply {
    orientation = GradientDrawable.Orientation.TOP_BOTTOM
    gradientType = GradientDrawable.LINEAR_GRADIENT

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setColors(
            intArrayOf(
                Color.WHITE,
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT
            ),
            floatArrayOf(0f, 0.6136f, 0.8125f, 1f)
        )
    } else {
        colors = intArrayOf(
            Color.WHITE,
            Color.WHITE,
            Color.TRANSPARENT
        )
    }
}

    /**
     * Blurs frameMainListBody at radius 25 and sizes the blur to the app bar's bottom edge, but
     * never below the status bar. For example, an app bar of height 180 at y -60 gives 120; at y
     * -150 it gives 30, so a 72 status bar height is used instead.
     */
    fun updateBlurHeight() {
        if(blurView == null) return

        val contentList = findView<RecyclerView>(R.id.content_list)
        val statusBarHeight = WidgetUtil.getStatusBarHeight(activity)

        blurView?.setupWith(frameMainListBody)?.setBlurEnabled(true)?.setBlurRadius(25F)

        blurView?.layoutParams?.run {
            val appbarEndPoint = binding.appBar.height + binding.appBar.y.toInt()
            height = max(appbarEndPoint, statusBarHeight)
        }

        observeContentListLayout(contentList)
        NewGnbUtils.setStatusBarColorAndClearLight(activity, Color.TRANSPARENT)
    }

    /**
     * One-shot: moves the list up by the app bar height and adds that height back, so the bottom
     * edge stays in place. For example, 1800 with a 200 app bar gives translationY -200 and height
     * 2000.
     */
    private fun observeContentListLayout(contentList: RecyclerView) {
        contentList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (contentListHeight == 0) contentListHeight = contentList.height

                val adjustedHeightOffset = binding.appBar.height
                contentList.translationY = -adjustedHeightOffset.toFloat()
                contentList.layoutParams.height = adjustedHeightOffset + contentListHeight
                contentList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Based on elevation rather than on the view's actual visibility.
     */
    fun appBarVisibility(): Int {
        return if(binding.appBar.elevation == 0f) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun appBarView(): View {
        return binding.root
    }

    fun appBarHeight(): Int {
        return binding.root.height
    }

    private fun bindTabMenu(tabMenuHelper: TabMenuHelper) {
        tabMenu.setParentScreen(activity.resources.getString(com.telvilia.mobile.common.R.string.home_coupang))
        tabMenuHelper.bindData(tabMenu, TabType.HOME)
    }

    /**
     * Acts only in anchored mode, where the title bar gets SCROLL and scrolls away. The search
     * container gets no flags from applyScrollFlags in that mode, so it stays pinned.
     */
    private fun applyAnchoredScrollFlags(mode: GnbAppBarBehavior.Mode) {
        if(mode == GnbAppBarBehavior.Mode.ANCHORED_SEARCH_BAR) {
            when {
                CommonABTestMap.isHomeTitleBarEnabled() -> {
                    (binding.homeTitleBar.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                }

                else -> {
                    val rdsTitleBar = binding.root.findViewById<View>(R.id.layout_title_bar)
                    (rdsTitleBar?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                }
            }
        }
    }

    /**
     * Once the listener is removed, behavior callbacks stop reaching updateExpandedState.
     */
    fun clearSearchBarInteraction() {
        if (HomeABTestMap.isAnchoredSearchBarEnabled()) {
            findBehavior()?.stateListener = null
        }
    }

    fun clearRdsSearchBar() {
        searchBarController.clearRdsSearchBar()
    }

    fun clearBlur() {
        blurView?.clear()
    }

    /**
     * Returns early without a GnbAppBarBehavior. For the mode, test B wins over anchored, and
     * anchored wins over C. With B and anchored both on, the mode is FIXED_SEARCH_BAR and
     * applyAnchoredScrollFlags does nothing, even though the state listener is still set.
     */
    private fun bindBehavior() {
        val behavior = findBehavior() ?: return
        behavior.sectionLogger = sectionLogger

        if(HomeABTestMap.isAnchoredSearchBarEnabled()) {
            behavior.stateListener = { isExpandedOverHalfHeight ->
                updateExpandedState(isExpandedOverHalfHeight)
            }
        }

        val gnbInteractionABTestMap = HomeABTestMap.SEARCH_BAR_INTERACTION
        val appBarAnimationMode = when {
            gnbInteractionABTestMap.isB() -> GnbAppBarBehavior.Mode.FIXED_SEARCH_BAR
            HomeABTestMap.isAnchoredSearchBarEnabled() -> GnbAppBarBehavior.Mode.ANCHORED_SEARCH_BAR
            gnbInteractionABTestMap.isC() -> GnbAppBarBehavior.Mode.RE_EXPAND_SEARCH_BAR
            else -> GnbAppBarBehavior.Mode.NONE
        }

        behavior.mode = appBarAnimationMode

        applyScrollFlags(behavior.mode)

        if(HomeABTestMap.isAnchoredSearchBarEnabled()) {
            applyAnchoredScrollFlags(behavior.mode)
        }
    }

    /**
     * Anchored and fixed modes give the search container no scroll flags, so it never scrolls.
     * Other modes let it scroll off when scrolling down and come back on any upward scroll.
     */
    private fun applyScrollFlags(mode: GnbAppBarBehavior.Mode) {
        val scrollFlags = when (mode) {
            GnbAppBarBehavior.Mode.ANCHORED_SEARCH_BAR,
            GnbAppBarBehavior.Mode.FIXED_SEARCH_BAR -> 0
            else -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        }

        (binding.searchBarContainer.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
            scrollFlags
    }

    private fun findBehavior(): GnbAppBarBehavior? {
        val coordinatorLayoutParams = binding.appBar.layoutParams as? CoordinatorLayout.LayoutParams

        return coordinatorLayoutParams?.behavior as? GnbAppBarBehavior
    }

    /**
     * The list is moved only under the translucent or gradient test, only when no adjustment is
     * pending, and only when handleUiState is true. The header state is applied on every new
     * state, so notifyScrollState can restyle the header without moving the list.
     */
    fun updateExpandedState(isExpandedOverHalfHeight: Boolean, handleUiState: Boolean = true) {
        if(HomeABTestMap.isAnchoredSearchBarEnabled().not()) return

        if (lastExpandedState == isExpandedOverHalfHeight) return

        lastExpandedState = isExpandedOverHalfHeight

        val contentList = findView<RecyclerView>(R.id.content_list)

        if ((HomeABTestMap.isTranslucentSearchBarEnabled() || HomeABTestMap.isGradientSearchBarEnabled()) && !layoutAdjusted && handleUiState) {
            adjustRecyclerViewForHeader(isExpandedOverHalfHeight, contentList)
        }

        applyHeaderState(isExpandedOverHalfHeight)
    }

    /**
     * Reports true only if the last state was true, so null counts as collapsed. The reset lets
     * the next updateExpandedState act even when it repeats the same value.
     */
    fun consumeExpandedState(onStateChange: ((expanded: Boolean) -> Unit)?) {
        onStateChange?.invoke(lastExpandedState == true)
        lastExpandedState = null
        layoutAdjusted = false
    }

    /**
     * heightOffset is the root height minus the status bar and 10dp. For example, 300 - 72 - 30
     * gives 198. The method returns before changing anything when the offset is not positive or
     * the list has not been laid out.
     */
    private fun adjustRecyclerViewForHeader(isExpanded: Boolean, contentList: RecyclerView) {
        val coordinatorLayoutParams = contentList.layoutParams as? CoordinatorLayout.LayoutParams ?: return

        val systemStatusBarHeight = WidgetUtil.getStatusBarHeight(activity)
        val bottomTabHeight = Dp.toPixels(10, activity)
        val rootHeight = binding.root.height
        val heightOffset = rootHeight - systemStatusBarHeight - bottomTabHeight

        if (heightOffset <= 0) return
        if (contentList.height <= 0) return

        layoutAdjusted = true

        // The list is shifted up under the header and gets the same extra top padding, so its
        // first item starts below the header. With clipToPadding off, items still draw behind the
        // header. The height becomes the original plus the offset minus 10dp, for example 1800 +
        // 198 - 30 = 1968.
        if (isExpanded) {
            if (recyclerOriginalState == null) {
                recyclerOriginalState = RecyclerViewOriginalState(
                    translationY = contentList.translationY,
                    bottomMargin = coordinatorLayoutParams.bottomMargin,
                    paddingTop = contentList.paddingTop,
                    clipToPadding = contentList.clipToPadding,
                    height = contentList.height
                )
            }
            contentList.translationY = -heightOffset.toFloat()
            contentList.setPadding(
                contentList.paddingLeft,
                (recyclerOriginalState?.paddingTop ?: contentList.paddingTop) + heightOffset,
                contentList.paddingRight,
                contentList.paddingBottom
            )
            contentList.clipToPadding = false
            coordinatorLayoutParams.bottomMargin =
                (recyclerOriginalState?.bottomMargin ?: coordinatorLayoutParams.bottomMargin) - heightOffset
            coordinatorLayoutParams.height =
                (recyclerOriginalState?.height ?: contentList.height) + heightOffset - bottomTabHeight
            contentList.layoutParams = coordinatorLayoutParams
        } else {
            // Restores only if a snapshot exists. Without one, nothing is reverted, but
            // layoutAdjusted is still set and the listener is still added.
            recyclerOriginalState?.let {
                contentList.translationY = it.translationY
                contentList.setPadding(
                    contentList.paddingLeft,
                    it.paddingTop,
                    contentList.paddingRight,
                    contentList.paddingBottom
                )
                contentList.clipToPadding = it.clipToPadding
                coordinatorLayoutParams.bottomMargin = it.bottomMargin
                coordinatorLayoutParams.height = it.height
                contentList.layoutParams = coordinatorLayoutParams
            }
        }

        // Clears layoutAdjusted on the list's next layout change, and only once, so later
        // transitions can adjust the list again.
        contentList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                layoutAdjusted = false
            }
        })
    }

    /**
     * The snapshot is taken once, and only ColorDrawable backgrounds give a color, so other
     * backgrounds are stored as null and left alone on restore. If both tests are on, the
     * translucent one wins, and the 10dp top padding applies either way.
     */
    private fun applyHeaderState(isExpanded: Boolean) {
        if (isExpanded) {
            if (appBarOriginalState == null) {
                appBarOriginalState = AppBarOriginalState(
                    layoutBaseBackgroundColor = (binding.root.findViewById<View>(R.id.layout_base)
                        ?.background as? ColorDrawable)?.color,
                    rootBackgroundColor = (binding.root.background as? ColorDrawable)?.color,
                    searchBarContainerTopPadding = binding.searchBarContainer.paddingTop,
                    searchBarContainerBackgroundColor = (binding.searchBarContainer.background as? ColorDrawable)?.color,
                    rdsSearchbarLayoutBackgroundColor = (binding.rdsSearchBar.background as? ColorDrawable)?.color,
                    appBarOutlineProvider = binding.appBar.outlineProvider,
                    appBarStatusBarPlaceholderShowStatus = binding.appBarStatusBarPlaceholder.visibility == View.VISIBLE
                )
            }

            if(HomeABTestMap.isTranslucentSearchBarEnabled()) {
                binding.root.findViewById<View>(R.id.layout_base)?.setBackgroundColor(Color.TRANSPARENT)
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                // An alpha of 204 out of 255 is about 80% opaque white.
                binding.searchBarContainer.setBackgroundColor(Color.argb(204, 255, 255, 255))
                binding.rdsSearchBar.setBackgroundColor(Color.TRANSPARENT)
                binding.appBar.outlineProvider = ViewOutlineProvider.BACKGROUND
                setGone(binding.appBarStatusBarPlaceholder)
            } else if(HomeABTestMap.isGradientSearchBarEnabled()) {
                binding.root.findViewById<View>(R.id.layout_base)?.setBackgroundColor(Color.TRANSPARENT)
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.searchBarContainer.background = createTopGradient()
                binding.rdsSearchBar.setBackgroundColor(Color.TRANSPARENT)
                binding.appBar.outlineProvider = ViewOutlineProvider.BACKGROUND
                setGone(binding.appBarStatusBarPlaceholder)
            }
            binding.searchBarContainer.run {
                setPadding(paddingLeft, Dp.toPixels(10, activity), paddingRight, paddingBottom)
            }
        } else {
            // Does nothing before the first expansion, because no snapshot exists then.
            appBarOriginalState?.run {
                layoutBaseBackgroundColor?.let { binding.root.findViewById<View>(R.id.layout_base)?.setBackgroundColor(it) }
                rootBackgroundColor?.let { binding.root.setBackgroundColor(it) }
                searchBarContainerBackgroundColor?.let { binding.searchBarContainer.setBackgroundColor(it) }
                searchBarContainerTopPadding?.let {
                    binding.searchBarContainer.setPadding(
                        binding.searchBarContainer.paddingLeft, it,
                        binding.searchBarContainer.paddingRight, binding.searchBarContainer.paddingBottom
                    )
                }
                rdsSearchbarLayoutBackgroundColor?.let { binding.rdsSearchBar.setBackgroundColor(it) }
                appBarOutlineProvider?.let{ binding.appBar.outlineProvider = it }

                appBarStatusBarPlaceholderShowStatus?.let { show ->
                    when {
                        show -> setVisible(binding.appBarStatusBarPlaceholder)
                        else -> setGone(binding.appBarStatusBarPlaceholder)
                    }
                }
            }
        }
    }

    /**
     * Returns without calling onStateChange when the activity is not alive or the list is
     * detached. At the top, the collapsed state is recorded without moving the list, and the app
     * bar expands with animation.
     */
    private fun notifyScrollState(contentList: RecyclerView, onStateChange: ((isExpanded: Boolean) -> Unit)? = null) {
        if(ActivityUtil.isActivityAlive(activity).not() || contentList.isAttachedToWindow.not()) return

        if (!contentList.canScrollVertically(-1)) { // 스크롤이 맨 위면
            updateExpandedState(false, false)
            binding.appBar.setExpanded(true, true)
            onStateChange?.invoke(false)
        } else {
            onStateChange?.invoke(true)
        }
    }

    /**
     * In anchored mode the check is posted to the list so it runs after pending layout. The other
     * path expands directly and never calls onStateChange.
     */
    fun requestExpand(onStateChange: ((expanded: Boolean) -> Unit)? = null) {
        if (HomeABTestMap.isAnchoredSearchBarEnabled()) {
            val contentList = findView<RecyclerView>(R.id.content_list)
            contentList.post {
                notifyScrollState(contentList, onStateChange)
            }
        } else {
            binding.appBar.setExpanded(true, true)
        }
    }

    /**
     * INVISIBLE keeps the sticky layout's space in the layout. Elevation follows visibility only
     * when the fixed-elevation test is off.
     */
    fun setSearchBarVisible(visible: Boolean) {
        if (visible) {
            stickyLayout.visibility = View.VISIBLE
            if (!CommonABTestMap.isAppBarElevationFixed()) clearAppBarElevation()
        } else {
            stickyLayout.visibility = View.INVISIBLE
            if (!CommonABTestMap.isAppBarElevationFixed()) setAppBarElevation()
        }
    }

    /**
     * In AppBarLayout, an offset of 0 means fully expanded. With the home title bar, the shadow
     * shows only when the sticky layout is hidden and the offset is 0.
     */
    fun applyVisibilityOffset(verticalOffset: Int) {
        if (CommonABTestMap.isHomeTitleBarEnabled()) {
            if (stickyLayout.visibility != View.VISIBLE && verticalOffset == 0) {
                setAppBarElevation()
            } else {
                clearAppBarElevation()
            }
        } else {
            when (verticalOffset) {
                0 -> {
                    setAppBarElevation()
                }
                else -> {
                    clearAppBarElevation()
                }
            }
        }
    }

    /**
     * Passes the same query to the search bar and the tab menu, so null clears both.
     */
    fun bindIntentQuery(rdsTextViewVO: RdsTextViewVO?) {
        searchBarController.bindIntentQuerySearchBar(rdsTextViewVO)
        tabMenu.unfinishedIntentQuery = rdsTextViewVO
    }

    fun updateRightLogo(image: ImageVO) {
        titleBar?.updateRightLogo(image)
    }

    fun hideTitleBarLogos() {
        titleBar?.hideRightLogos()
    }

    fun getTitleBar(): BaseTitleBar? {
        return titleBar
    }

    /**
     * Every field is nullable, and restore skips null fields, so a value that could not be read at
     * capture time is not overwritten.
     */
    private data class AppBarOriginalState(
        val layoutBaseBackgroundColor: Int?,
        val rootBackgroundColor: Int?,
        val searchBarContainerTopPadding: Int?,
        val searchBarContainerBackgroundColor: Int?,
        val rdsSearchbarLayoutBackgroundColor: Int?,
        val appBarOutlineProvider: ViewOutlineProvider?,
        val appBarStatusBarPlaceholderShowStatus: Boolean?,
    )

    /**
     * Holds the list values from before it was first moved under the header, and the collapsed
     * branch writes them back.
     */
    private data class RecyclerViewOriginalState(
        val translationY: Float,
        val bottomMargin: Int,
        val paddingTop: Int,
        val clipToPadding: Boolean,
        val height: Int
    )

    private enum class GnbFoldingMode {
        ALL, ALL_BUT_KEEP_TAB;

        companion object
    }

    companion object

}
