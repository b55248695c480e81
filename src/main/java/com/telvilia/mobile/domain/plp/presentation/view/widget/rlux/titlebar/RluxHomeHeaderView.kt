/*
 * A collapsing AppBarLayout header for a list screen builds a title bar through an injected
 * builder, lays out a horizontal tab strip in its center, hosts a sticky gender tab, and picks an
 * icon-only or a display-mode search container from AB test flags. Scroll events enter through
 * onScrolled and go to a scroll delegate, which setScrollDelegate creates only after the root is
 * laid out, and to handlers for direction and threshold that expand or collapse through the
 * collapsing delegate. In display mode the title bar is built into titleBarHost, which only
 * ensureDisplayModeContainer fills, so showRluxSearchBar must run before the first setTitle.
 * Otherwise the builder gets a null container. The lazy views and the tab strip read titleBar, so
 * renderTabs must follow setTitle.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.HeaderVO
import com.telvilia.mobile.common.dto.category.SearchBarDisplayMode
import com.telvilia.mobile.common.dto.product.DurationVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity
import com.telvilia.mobile.common.dto.widget.RluxTabVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.SearchIconConfigurable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.schema.ImpressionTopGnbSearch
import com.telvilia.mobile.domain.home.common.module.IHomeLogger
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger
import com.telvilia.mobile.domain.plp.databinding.RluxHomeHeaderViewBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.TopExpandThresholdState
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxTitleBarContainerView
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list.RluxGenderTabGroupView
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.CollapsingHeaderView
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.CollapsingViewListProvider
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.HeaderViewScrollDelegate
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.RluxTabHeaderViewCollapsingDelegate
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.RluxTabHeaderViewScrollDelegateImpl
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max

/**
 * Expand, collapse, ratio and animation calls are forwarded to
 * RluxTabHeaderViewCollapsingDelegate, while forceRatio and per-scroll updates go to the scroll
 * delegate once it exists.
 */
class RluxHomeHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0)
    : AppBarLayout(context, attrs, defStyleAttr), CollapsingHeaderView, RluxHomeHeaderCallback,
    CollapsingViewListProvider {
    /**
     * Inflating with attachToParent true adds the layout's children to this AppBarLayout during
     * construction, so binding is usable in init and in every override.
     */
    private val binding = RluxHomeHeaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * The builder is resolved through the Hilt entry point of the application on its first use,
     * which is the first setTitle that finds titleBar null.
     */
    private val titleBarBuilder: TitleBarBuilder by lazy {
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).titleBarBuilder
    }
    /**
     * This stays null until the first setTitle and is built only once. Later setTitle calls only
     * update texts, parent screen and category.
     */
    private var titleBar: BaseTitleBar? = null
    private var scrollDelegate: HeaderViewScrollDelegate? = null
    private var parentScreen: String? = null
    private var categoryVO: CategoryVO? = null
    /**
     * A lazy value caches its first result, so reading this before setTitle has built titleBar
     * stores null for good and renderTabs then does nothing.
     */
    private val tabRecyclerView: RecyclerView? by lazy {
        titleBar?.findViewById<RecyclerView>(R.id.title_bar_center_recycler_view)?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = tabAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
    private val referrerStore: ReferrerStore by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).referrerStore
    }
    private val tabAdapter = RluxTabAdapter()
    override var homeListLogger: RluxHomeListLogger? = null
    override var homeSectionLogger: IHomeLogger? = null
    private val collapsingDelegate: CollapsingHeaderView = RluxTabHeaderViewCollapsingDelegate(this)
    /**
     * A value of -1 means no sticky gender tab has been rendered. handleScrollDirection still
     * compares it against the visible range, so -1 counts as above the list whenever the first
     * visible position is 0 or more.
     */
    private var genderTabPosition = -1
    /**
     * Finding the left layout can also change titleBarInset, and this happens on first access,
     * before calculateLeftOffset reads the inset.
     */
    private val titleBarLeftLayout: View? by lazy { findTitleBarLeftLayout() }
    private val titleBarRightLayout: View? by lazy { findTitleBarRightLayout() }
    /**
     * The inset is in dp and is added on both sides by the offset calculations. It starts at 5,
     * becomes -7 in display-mode setTitle, and becomes -9 or -7 when the back-button-with-logo
     * layout is found.
     */
    private var titleBarInset = 5
    private var searchEntryMode = SearchEntryMode.ICON_ONLY
    private var searchBarDisplayMode: SearchBarDisplayMode? = null
    private var titleBarContainer: RluxTitleBarContainerView? = null
    private var titleBarHost: ViewGroup? = null
    /**
     * The value has three states. Null means unknown, so the next updateSearchBarThreshold always
     * applies. After that, only a change between top and not-top takes effect.
     */
    private var reachedThreshold: Boolean? = null

    init {
        // If both AB flags are on, the search-bar flag wins. Either flag leads to DISPLAY_MODE,
        // and neither flag leaves ICON_ONLY.
        if (PlpABTest.isRluxSearchBarEnabled()) {
            searchBarDisplayMode = SearchBarDisplayMode.COLLAPSIBLE_SEARCH_BAR
        } else if (PlpABTest.isRluxSearchBarVariantC()) {
            searchBarDisplayMode = SearchBarDisplayMode.COLLAPSIBLE_TITLE_BAR
        }
        searchEntryMode =
            if (searchBarDisplayMode != null) SearchEntryMode.DISPLAY_MODE else SearchEntryMode.ICON_ONLY
    }

    override fun getView(): View {
        return this
    }

    override fun getTitleBarHeight(): Int {
        // In COLLAPSIBLE_TITLE_BAR mode the height is taken from the container, otherwise from the
        // title bar itself. Both read measuredHeight, so the result is 0 before the first measure.
        return if (searchBarDisplayMode == SearchBarDisplayMode.COLLAPSIBLE_TITLE_BAR) titleBarContainer?.measuredHeight ?: 0 else titleBar?.measuredHeight ?: 0
    }

    override fun getCollapsingRatio(): Float {
        return collapsingDelegate.getCollapsingRatio()
    }

    override fun getTitleBar(): View? {
        // This returns the active container rather than the BaseTitleBar. It is the host in
        // display mode and the icon-only layout otherwise.
        return activeTitleBarContainer
    }

    override fun getLogoImageView(): ImageView? {
        return titleBar?.imageLogo
    }

    override fun getFamilyAppDropDownImageView(): ImageView? {
        return titleBar?.findViewById(R.id.image_family_app_drop_down)
    }

    override fun getSubFamilyAppDropDownImageView(): ImageView? {
        return titleBarContainer?.findViewById(R.id.sub_image_family_app_drop_down)
    }

    override fun getCollapsingViewList(): List<View> {
        // Only the sticky gender tab layout is reported as a view that collapses with the header.
        return listOf(binding.stickyLayout)
    }

    override fun expand() {
        collapsingDelegate.expand()
    }

    override fun collapse() {
        collapsingDelegate.collapse()
    }

    override fun forceExpand() {
        collapsingDelegate.forceExpand()
    }

    override fun collapseWithoutAnimation() {
        collapsingDelegate.collapseWithoutAnimation()
    }

    override fun hideExpandedLogo() {
    }

    override fun showExpandedLogo(expandedLogo: ImageVO) {
    }

    override fun forceRatio(ratio: Float) {
        // This goes to the scroll delegate, not the collapsing delegate, and does nothing until
        // the runnable posted by setScrollDelegate has run.
        scrollDelegate?.forceRatio(ratio)
    }

    override fun isOnAnimation(): Boolean {
        return collapsingDelegate.isOnAnimation()
    }

    override fun setTopExpandThreshold(threshold: TopExpandThresholdState?) {
        collapsingDelegate.setTopExpandThreshold(threshold)
    }

    override fun initializeState(isInitialState: Boolean) {
        collapsingDelegate.initializeState(isInitialState)
    }

    override fun setAnimationDuration(durationVO: DurationVO) {
        collapsingDelegate.setAnimationDuration(durationVO)
    }

    override fun initializeFoldingState(expand: Boolean) {
        // A folding state reuses initializeState, so expand has the same meaning as
        // isInitialState.
        collapsingDelegate.initializeState(expand)
    }

    /**
     * The stored parentScreen and categoryVO are read later by the logging helpers. The parameter
     * titleBarHost shadows the field: display mode uses the field, and icon-only mode prefers the
     * inflated icon-only container and falls back to the parameter.
     */
    override fun setTitle(title: String?, categoryVO: CategoryVO?, clickListener: View.OnClickListener?, parentScreen: String, titleBarHost: View?) {
        this.parentScreen = parentScreen
        this.categoryVO = categoryVO
        if (titleBar == null) {
            val headerVO = categoryVO?.header
            // An unknown or missing header viewType falls back to WHITE_GNB_BACK_TITLE.
            val style = TitleBarStyle.fromString(headerVO?.viewType) ?: TitleBarStyle.WHITE_GNB_BACK_TITLE
            val container: View? = if (searchEntryMode == SearchEntryMode.DISPLAY_MODE) {
                this.titleBarHost
            } else {
                iconOnlyTitleBarContainer ?: titleBarHost
            }
            titleBar = titleBarBuilder
                .build(context, style, container)
            // The click listener is wired to the logo only for the center-logo style. Other styles
            // ignore clickListener.
            if (style == TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_LOGO) {
                titleBar?.imageLogo?.let { ClickHookDispatcher.setOnClickListener(it, clickListener) }
            }
        }
        titleBar?.setTitleTexts(title, "")
        titleBar?.setParentScreen(parentScreen)
        // All header-dependent work is skipped when categoryVO or its header is null, including
        // the display-mode padding, inset and search-button changes.
        categoryVO?.header?.let { headerVO ->
            loadBackImage(headerVO)
            setTitleBarCategoryVO(categoryVO)
            if (searchEntryMode == SearchEntryMode.DISPLAY_MODE) {
                WidgetUtil.setLeftPadding(titleBar?.buttonBack, dpToPxRounded(context, 4))
                WidgetUtil.setLeftPadding(titleBar?.imageLogo, dpToPxRounded(context, 8))
                // A negative inset shrinks both offsets. For example, at density 3 an inset of
                // -7dp subtracts 21px per side, which widens the limit on the tab strip by 42px.
                titleBarInset = -7
                titleBar?.findViewById<ImageView?>(R.id.image_family_app_drop_down)?.apply {
                }
                titleBar?.buttonSearch?.setVisible(false)
                titleBar?.layoutBase?.setBackgroundColor(Color.TRANSPARENT)
                // The container is told whether the family-app drop-down exists in the title bar
                // it hosts.
                titleBarContainer?.setFamilyAppDropDownEnabled(titleBar?.findViewById<ImageView?>(R.id.image_family_app_drop_down) != null)
            }
        }
    }

    override fun setScrollDelegate() {
        // Posting defers the work until after layout, so measuredHeight is the full header height
        // when the delegate is created. Until then scrollDelegate stays null and onScrolled skips
        // it.
        binding.root.post {
            val delegate = RluxTabHeaderViewScrollDelegateImpl(binding.root.measuredHeight, if (searchEntryMode == SearchEntryMode.DISPLAY_MODE) {
                // In display mode the container and the sticky layout move together. In icon-only
                // mode the title bar's base layout is used instead of the container.
                listOf(titleBarContainer, binding.stickyLayout)
            } else {
                listOf(titleBar?.layoutBase, binding.stickyLayout)
            },
                collapsingDelegate)
            scrollDelegate = delegate
        }
    }

    /**
     * This reports whether the runnable posted by setScrollDelegate has run yet.
     */
    fun hasScrollDelegate(): Boolean {
        return scrollDelegate != null
    }

    override fun onScrolled(listView: RecyclerView, dx: Int, dy: Int) {
        scrollDelegate?.onScrolled(listView, dx, dy)
        // Both modes react to scroll direction, and only display mode also tracks whether the list
        // has reached its top to drive the search bar.
        when (searchEntryMode) {
            SearchEntryMode.ICON_ONLY -> handleScrollDirection(listView, dy)
            SearchEntryMode.DISPLAY_MODE -> {
                handleScrollDirection(listView, dy)
                handleSearchBarScroll(listView, dy)
            }
        }
    }

    override fun renderStickyGenderTab(tabGroupEntity: RluxTabGroupEntity, genderTabPosition: Int, clickListener: (RluxTabVO) -> Unit?) {
        // Any earlier sticky tab is cleared first, so only one gender tab group is ever attached.
        binding.stickyLayout.removeAllViews()
        RluxGenderTabGroupView(context).apply {
            onClick = clickListener
            // Inside apply, this refers to the tab group view, so the qualified this is needed to
            // store the position on the header.
            this@RluxHomeHeaderView.genderTabPosition = genderTabPosition
            bindStyled(tabGroupEntity)
        }.also {
            binding.stickyLayout.addView(it)
        }
        // The header collapses at once after the sticky tab appears, with no animation.
        collapseWithoutAnimation()
    }

    override fun removeStickyGenderTab() {
        // genderTabPosition is kept here, so direction handling goes on checking the old position.
        binding.stickyLayout.removeAllViews()
    }

    override fun renderTabs(tabGroup: RluxTabGroupEntity, clickListener: (RluxTabVO) -> Unit) {
        // Order matters here. setupTabs measures before the adapter gets the tabs, and the rlux
        // and farfetch flags must be set from the selected tab before the three logging helpers
        // read them.
        tabRecyclerView?.run {
            setupTabs(tabGroup.tabs)
            tabAdapter.setListener(clickListener)
            tabAdapter.setTabs(tabGroup.tabs)
            setRluxHomeStatusLogProvider(tabAdapter.selectedTab)
            if (searchEntryMode == SearchEntryMode.DISPLAY_MODE) {
                logImpression()
            }
            updateSearchClickLogging()
            logBackClick()
        }
    }


    private fun setupTabs(childList: List<RluxTabVO>?) {
        if (childList == null) return
        // With fewer than three tabs no resizing happens, and any earlier text size or width on
        // the strip is kept.
        if (childList.size < 3) return
        // Both offsets are measured against the same base layout. The wider side sets the limit,
        // so the strip stays centered.
        val leftOffset = calculateLeftOffset(titleBar?.layoutBase)
        val rightOffset = calculateRightOffset(titleBar?.layoutBase)
        val maxWidth = calculateTabWidthLimit(leftOffset, rightOffset)
        layoutTabs(childList, maxWidth)
    }

    private fun loadBackImage(headerVO: HeaderVO) {
        // Nothing is loaded when the header has no back image. The width and height are converted
        // from dp to pixels before the image goes into the back button.
        headerVO.plpHeaderBack?.image?.run {
            ImageLoader.requesterFromContext(context)
                .load(url)
                .size(
                    Dp.convertToPixels(context,width),
                    Dp.convertToPixels(context,height)
                )
                .into(titleBar?.buttonBack)
        }
    }

    private fun layoutTabs(childList: List<RluxTabVO>,maxWidth: Int) {
        if (maxWidth <= 0) return

        // One throwaway tab view is rebound and measured with UNSPECIFIED specs for each tab,
        // giving the natural width of each tab. These widths are summed.
        val tabView = RluxHeaderTabView(context)
        var totalWidth = 0
        childList.forEach {
            tabView.bindTab(it)
            tabView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            totalWidth += tabView.measuredWidth
        }
        // For example, with maxWidth 600 and tab widths 220, 230 and 200, the total is 650, so the
        // text drops to 14 and the strip is capped at 600. A total of 580 clears the size and
        // restores WRAP_CONTENT.
        if (totalWidth > maxWidth) {
            tabAdapter.setTextSize(14f)
            tabRecyclerView?.let { setMaxWidth(it, maxWidth) }
        } else {
            tabAdapter.clearTextSize()
            tabRecyclerView?.let {
                val lp = it.layoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.layoutParams = lp
            }
        }
    }

    private fun calculateLeftOffset(layoutBase: ViewGroup?): Int {
        val leftLogoWidth = titleBarLeftLayout?.measuredWidth ?: 0
        val leftInset = Dp.viewToPixels(this, titleBarInset)
        val leftPadding = layoutBase?.paddingLeft ?: 0
        val leftMargin = (layoutBase?.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
        // For example, a left layout of 120px, an inset of 5dp at density 3 (15px), no padding and
        // no margin give an offset of 135px.
        return leftLogoWidth + leftInset + leftPadding + leftMargin
    }

    private fun calculateRightOffset(layoutBase: ViewGroup?): Int {
        val rightButtonWidth = titleBarRightLayout?.measuredWidth ?: 0
        val rightInset = Dp.viewToPixels(this, titleBarInset)
        val rightPadding = layoutBase?.paddingRight ?: 0
        val rightMargin = (layoutBase?.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
        return rightButtonWidth + rightInset + rightPadding + rightMargin
    }

    private fun findTitleBarLeftLayout(): View?{
        return titleBar?.findViewById<View>(R.id.logo_container)
            ?: titleBar?.findViewById<View>(R.id.back_button_with_logo_layout)?.also {
                titleBarInset = if (searchEntryMode == SearchEntryMode.DISPLAY_MODE) {
                    -9
                } else {
                    -7
                }
            }
    }

    private fun findTitleBarRightLayout(): View?{
        return titleBar?.findViewById(R.id.titlebar_right_search_layout)
    }

    private fun calculateTabWidthLimit(leftOffset: Int, rightOffset: Int):Int {
        val screenWidth = DeviceInfoUtil.getScreenWidth(context)
        // For example, a 1080px screen with offsets of 135 and 150 gives 1080 - 2 × 150 = 780. The
        // result can be zero or negative, and layoutTabs then returns early.
        return screenWidth - max(leftOffset, rightOffset) * 2
    }

    private fun setMaxWidth(recyclerView: RecyclerView, maxWidth: Int) {
        // While the width is too large, the width is set and false is returned, which skips this
        // frame so layout runs again. Once the width fits, the listener removes itself and lets
        // drawing go on.
        recyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val contentWidth = recyclerView.width
                return if (contentWidth > maxWidth) {
                    val lp = recyclerView.layoutParams
                    lp.width = maxWidth
                    recyclerView.layoutParams = lp
                    false
                } else {
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                }
            }
        })
    }

    private fun logBackClick(){
        // The builder reads the rlux and farfetch flags at call time, so it depends on
        // setRluxHomeStatusLogProvider having run first.
        val backClickBuilder = GnbTopBackClick.Builder(
            GnbTopBackClick.Domain.GNB,
            "list",
            GnbTopBackClick.EventName.CLICK_TOP_GNB_BACK,
            0L
        ).setParentView(parentScreen)
            .setIsRlux(homeListLogger?.isRlux)
            .setIsFarfetch(homeListLogger?.isFarfetch)
        titleBar?.setGnbTopBackClickLogging(
            backClickBuilder.build()
        )
        // In display mode the container also receives a back-click event built from the same
        // builder.
        if (searchEntryMode == SearchEntryMode.DISPLAY_MODE) {
            titleBarContainer?.setGnbTopBackClickLogging(
                backClickBuilder.build()
            )
        }
    }

    private fun updateSearchClickLogging() {
        // The current tracking referrer is attached as currentView. The category id and type are
        // added only when a category is known.
        val builder = GnbTopSearchClick.Builder(
            GnbTopSearchClick.Domain.GNB,
            "list",
            false,
            0L
        ).setParentView(parentScreen)
            .putExtra("currentView", referrerStore.getTrackingReferrer())

        builder.setIsRlux(homeListLogger?.isRlux)
        builder.setIsFarfetch(homeListLogger?.isFarfetch)
        categoryVO?.let {
            builder.setCategoryId(it.id)
                .setCategoryType(it.type)
        }
        titleBar?.setCustomSearchClickLogging(builder.build())
        if (searchEntryMode == SearchEntryMode.DISPLAY_MODE) {
            titleBarContainer?.setCustomSearchClickLogging(builder.build())
        }
    }

    private fun setRluxHomeStatusLogProvider(selectedTab:RluxTabVO?){
        // Only the first click schema is read. With no selected tab or no schema the method
        // returns and keeps the earlier flags. A missing or non-Boolean value counts as false.
        val clickSchema = selectedTab?.logging?.clickSchemas?.getOrNull(0) ?: return
        val isRlux = clickSchema.mandatory["isRlux"] as? Boolean ?: false
        homeListLogger?.isRlux = isRlux
        homeSectionLogger?.setIsRlux(isRlux)
        val isFarfetch = clickSchema.mandatory["isFarfetch"] as? Boolean ?: false
        homeListLogger?.isFarfetch = isFarfetch
        homeSectionLogger?.setIsFarfetch(isFarfetch)
    }


    /**
     * Upward scrolls of 30px or more may expand the header, and downward scrolls of 10px or more
     * collapse it. Smaller moves while the tab is past the title bar change nothing.
     */
    private fun handleScrollDirection(listView: RecyclerView, dy: Int) {
        val layoutManager = listView.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        val isGenderTabVisible = genderTabPosition in firstVisibleItemPosition..lastVisibleItemPosition
        // The tab counts as past when its position is above the first visible item or its view has
        // moved up behind the title bar.
        val scrollToTop = genderTabPosition < firstVisibleItemPosition ||
            isGenderTabOverTitleBar(listView, genderTabPosition)

        // For example, with genderTabPosition 5, first visible 7 and dy -40, the tab is past and
        // not visible, so the header expands. With dy 12 and the same positions it collapses with
        // animation. With the tab visible at positions 3 to 8, it collapses without animation.
        if (scrollToTop && dy <= -30) {
            if (isGenderTabVisible) {
                return
            }
            expand()
        } else if (dy >= 10) {
            if (scrollToTop && !isGenderTabVisible) {
                collapse()
            } else {
                collapseWithoutAnimation()
            }
        } else if (!scrollToTop && dy < 0) {
            collapseWithoutAnimation()
        }
    }

    // True when the item at the position has scrolled up to the bottom of the title bar (less 16dp).
    private fun isGenderTabOverTitleBar(listView: RecyclerView, position: Int): Boolean {
        var isOverTitleBar = false
        listView.layoutManager?.findViewByPosition(position)?.let {
            // For example, a title bar of 168px at density 3 gives a limit of 168 - 48 = 120, so a
            // tab view with top 100 counts as over the bar.
            isOverTitleBar = it.top <= (titleBar?.measuredHeight ?: 0) - Dp.viewToPixels(this, 16)
        } ?: { isOverTitleBar = false }
        return isOverTitleBar
    }

    override fun showRluxSearchBar(categoryVO: CategoryVO) {
        when (searchBarDisplayMode) {
            // The animated search bar clears reachedThreshold and then applies the threshold with
            // no list. A null list counts as scrolled to top, so REACHED is set, the container is
            // shown, the ratio is forced to 1 and the title bar's search icon is hidden.
            SearchBarDisplayMode.COLLAPSIBLE_SEARCH_BAR -> {
                ensureDisplayModeContainer()
                titleBarContainer?.startSearchBarForAnimate()
                titleBarContainer?.onChangedSearchBar()
                resetTitleBarHeight()
                reachedThreshold = null
                updateSearchBarThreshold(null)
            }
            SearchBarDisplayMode.COLLAPSIBLE_TITLE_BAR -> {
                ensureDisplayModeContainer()
                // The title-bar variant starts without animation and leaves reachedThreshold
                // alone, because updateTitleBarThreshold does not use it.
                titleBarContainer?.startSearchBarForNoAnimate()
                titleBarContainer?.onChangedSearchBar()
                resetTitleBarHeight()
            }
            else -> {
                // Any other mode switches this view back to icon-only for good by clearing the
                // mode and showing the icon-only container.
                searchBarDisplayMode = null
                searchEntryMode = SearchEntryMode.ICON_ONLY
                titleBarContainer?.visibility = GONE
                iconOnlyTitleBarContainer?.visibility = VISIBLE
                resetTitleBarHeight()
                titleBarContainer?.endSearchBar()
            }
        }
    }

    private fun logImpression() {
        // The impression is sent only from renderTabs in display mode. Category fields are sent as
        // null when no category is known.
        val categoryId = categoryVO?.id
        val categoryType = categoryVO?.type
        val pageTitle = categoryVO?.name
        FluentLogger.createEventBuilder()
            .add(
                ImpressionTopGnbSearch.Builder(
                    eventName = "impression_top_gnb_search",
                    pageTitle = pageTitle,
                    pageId = parentScreen,
                    domain = "top_gnb",
                    pageType = categoryType,
                    categoryId = categoryId,
                    isRlux = homeListLogger?.isRlux,
                    isFarfetch = homeListLogger?.isFarfetch
                ).build()
                ).send()
    }

    private fun setTitleBarCategoryVO(categoryVO: CategoryVO?) {
        titleBar?.categoryVO = categoryVO
        // Category search is enabled exactly when a category is present. setTitle calls this only
        // after finding a header, so the category is non-null there.
        titleBar?.availableInCategorySearch = categoryVO != null

        if(searchEntryMode == SearchEntryMode.DISPLAY_MODE) {
            titleBarContainer?.setCategoryVO(categoryVO)
        }
    }

    private fun setTitleBarSearchIconVisible(visible: Boolean) {
        (titleBar as? SearchIconConfigurable)?.setSearchButtonVisibility(visible)
            ?: titleBar?.findViewById<View>(R.id.button_search)?.let {
                it.visibility = if (visible) View.VISIBLE else View.GONE
            }
    }

    private val activeTitleBarContainer: ViewGroup?
        get() = if (searchEntryMode == SearchEntryMode.DISPLAY_MODE) titleBarHost else iconOnlyTitleBarContainer

    private val iconOnlyTitleBarContainer: ViewGroup?
        get() = (binding.container.getChildAt(0) as? ViewGroup)
            ?.takeIf { it.id == R.id.layout_title_bar }


    private fun handleSearchBarScroll(listView: RecyclerView, dy: Int) {
        // This is reached only from onScrolled in display mode, and a null mode does nothing.
        when (searchBarDisplayMode) {
            SearchBarDisplayMode.COLLAPSIBLE_SEARCH_BAR -> updateSearchBarThreshold(listView)
            SearchBarDisplayMode.COLLAPSIBLE_TITLE_BAR -> updateTitleBarThreshold(listView, dy)
            else -> Unit
        }
    }

    private fun updateSearchBarThreshold(listView: RecyclerView?) {
        val scrolledToTop = listView?.isScrolledToTop() ?: true
        // Work is done only when the top state changes, so per-frame scroll calls do not keep
        // resetting the threshold or forcing the ratio.
        if (reachedThreshold == scrolledToTop) {
            return
        }
        reachedThreshold = scrolledToTop

        setTopExpandThreshold(if (scrolledToTop) TopExpandThresholdState.REACHED else TopExpandThresholdState.NOT_REACHED)
        titleBarContainer?.setVisibleInThreshold(scrolledToTop)
        // Reaching the top forces the scroll ratio to fully expanded, as long as the scroll
        // delegate exists.
        if (scrolledToTop) {
            scrollDelegate?.forceRatio(1f)
        }
        setTitleBarSearchIconVisible(!scrolledToTop)
    }

    private fun updateTitleBarThreshold(listView: RecyclerView, dy: Int) {
        val scrolledToTop = listView.isScrolledToTop()
        // Unlike the search-bar variant, this runs on every scroll event, and the container
        // decides visibility from both the top state and dy.
        setTopExpandThreshold(if (scrolledToTop) TopExpandThresholdState.REACHED else TopExpandThresholdState.NOT_REACHED)
        titleBarContainer?.updateTitleBarVisibility(
            reachedThreshold = scrolledToTop,
            dy = dy,
            titleBar = titleBar,
            onSearchBarVisible = { tabAdapter.notifyDataSetChanged() }
        )
    }

    private fun ensureDisplayModeContainer() {
        iconOnlyTitleBarContainer?.visibility = View.GONE
        // A ViewStub is detached from its parent after inflate, so this inflates only once, and
        // later calls skip it.
        if (binding.titleBarStub.parent != null) {
            binding.titleBarStub.inflate()
        }
        // The container and its host are looked up once and cached, so repeated calls only toggle
        // visibility.
        if (titleBarContainer == null) {
            titleBarContainer = binding.container.findViewById(R.id.rlux_title_bar_container)
        }
        if (titleBarHost == null) {
            titleBarHost = titleBarContainer?.getTitleBarHost()
        }
        titleBarContainer?.visibility = View.VISIBLE
    }

    private fun resetTitleBarHeight() {
        // The container resets its title bar first, then the active container goes back to
        // WRAP_CONTENT so the next layout pass measures it again.
        titleBarContainer?.resetTitleBar(titleBar)
        activeTitleBarContainer?.let { container ->
            val layoutParams = container.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams = layoutParams
        }
    }

    private fun isScrolledToTop(listView: RecyclerView?): Boolean {
        if (listView == null) {
            return true
        }
        // A list that cannot scroll up is at the top, whatever its layout manager.
        if (!listView.canScrollVertically(-1)) {
            return true
        }

        val layoutManager = listView.layoutManager as? LinearLayoutManager ?: return false
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Past the first two items the list is never treated as at the top. A layout manager other
        // than LinearLayoutManager also gives false.
        if (firstVisiblePosition !in 0..1) {
            return false
        }

        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return true
        val thresholdPx = Dp.viewToPixels(this, 1)
        // A small overshoot of up to 1dp still counts as top. At density 3, a top of -2 gives true
        // and a top of -5 gives false.
        return firstVisibleView.top >= -thresholdPx
    }

    private fun RecyclerView.isScrolledToTop(): Boolean {
        // This calls the private method that takes the list as a parameter, not itself, so there
        // is no recursion.
        return isScrolledToTop(this)
    }

}
