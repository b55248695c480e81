/*
 * Shows a category menu as a vertical list, with a title bar on top and an empty view for the
 * loading, failure and retry states. onCreateView inflates the binding, builds the title bar and
 * creates the adapter, handing it four listeners. onViewCreated subscribes to the ViewModel and
 * asks it to load. Rendered contents fill the adapter and title bar, and item clicks and
 * impressions go to the ViewModel or the logger. Navigation events from the ViewModel are routed
 * to a scheme URL, a web view or a deal list.
 */
package com.telvilia.mobile.domain.category.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.category.CategoryFooterDataSeeMoreButtonVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.LandingVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.category.common.deeplink.ThemeCategoryMenuRemoteIntentBuilder
import com.telvilia.mobile.domain.category.databinding.FragmentCategoryMenuBinding
import com.telvilia.mobile.domain.category.logger.CategoryLogger
import com.telvilia.mobile.domain.category.presentation.viewmodel.CategoryMenuViewModel
import com.telvilia.mobile.domain.category.view.adapter.CategoryMenuAdapter
import com.telvilia.mobile.domain.category.view.adapter.CategoryViewItemInnerEventListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridFooterClickListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemImpressListener
import com.telvilia.mobile.domain.category.view.viewstate.CategoryMenuEvent
import com.telvilia.mobile.domain.category.view.viewstate.CategoryMenuScreenUi
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CategoryMenuFragment : Hilt_CategoryMenuFragment() {

    companion object {

        /**
         * Takes no arguments and sets no arguments bundle; all content comes from the ViewModel.
         */
        fun newInstance(): CategoryMenuFragment {
            return CategoryMenuFragment()
        }
    }

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var logger: CategoryLogger

    /**
     * Wrapped in Provider so a builder is obtained through get() only when a theme list is opened.
     */
    @Inject
    lateinit var themeCategoryMenuRemoteIntentBuilder: Provider<ThemeCategoryMenuRemoteIntentBuilder>

    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper

    /**
     * Assigned in setupRecyclerView during onCreateView; renderScreen reads it, so contents must
     * not be rendered before the view is created.
     */
    private lateinit var adapter: CategoryMenuAdapter
    /**
     * Nullable so onDestroyView can drop the view hierarchy; every access goes through a safe
     * call.
     */
    private var binding: FragmentCategoryMenuBinding? = null
    private var titleBar: BaseTitleBar? = null

    private val viewModel: CategoryMenuViewModel by viewModels()

    /**
     * A null type is ignored, and each branch acts only when the item is a CategoryVO. Clicks lead
     * to navigation or the ViewModel, exposures only to the logger, and unknown types do nothing.
     */
    private val innerEventListener: CategoryViewItemInnerEventListener by lazy {
        CategoryViewItemInnerEventListener { vo, type ->
            type ?: return@CategoryViewItemInnerEventListener
            when (type) {
                CategoryViewItemInnerEventListener.TargetType.CLICK_THEME_LINK_MORE -> {
                    if (vo is CategoryVO) {
                        moveToThemeList(vo.name)
                        logger.loggingClickMoreTheme()
                    }
                }
                CategoryViewItemInnerEventListener.TargetType.THEME_SWIPE_PAGE_SELECT -> {
                    if (vo is CategoryVO) {
                        logger.loggingImpressionThemeCategory(vo.id)
                    }
                }
                CategoryViewItemInnerEventListener.TargetType.EXPOSURE_CATEGORY_GROUP -> {
                    if (vo is CategoryVO) {
                        // Header or logo may be missing, in which case null logging data is passed
                        // on.
                        logger.logImpressionWithBypass(vo.header?.plpHeaderLogo?.logging)
                        logger.logABTrackingWithBypass(vo.header?.plpHeaderLogo?.logging)
                    }
                }
                CategoryViewItemInnerEventListener.TargetType.CLICK_FAMILY_ITEM -> {
                    if (vo is CategoryVO) {
                        // The ViewModel decides the destination and answers through
                        // navigationEvent.
                        viewModel.onCategoryHeaderClick(vo)
                    }
                }
                CategoryViewItemInnerEventListener.TargetType.EXPOSURE_SQUARE_CATEGORY -> {
                    if (vo is CategoryVO) {
                        logger.logImpressionWithBypass(vo.loggingVO)
                    }
                }
                else -> {
                }
            }
        }
    }

    private val gridItemClickListener: OnCategoryGridItemClickListener by lazy {
        // Null categories are dropped before they reach the ViewModel.
        OnCategoryGridItemClickListener { category ->
            category ?: return@OnCategoryGridItemClickListener
            viewModel.onCategoryClick(category)
        }
    }

    private val gridItemImpressListener: OnCategoryGridItemImpressListener by lazy {
        OnCategoryGridItemImpressListener { category ->
            category ?: return@OnCategoryGridItemImpressListener
            viewModel.onCategoryImpression(category)
        }
    }

    private val categoryGridFooterListener: OnCategoryGridFooterClickListener by lazy {
        object : OnCategoryGridFooterClickListener {
            override fun setOnMenuMoreClick(vo: CategoryFooterDataSeeMoreButtonVO?) {
                // A null footer item is ignored.
                vo ?: return
                viewModel.onSeeMoreClick(vo)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container, so the root is not attached here. initView runs before
        // setupRecyclerView and hands binding.root to the title bar builder.
        binding = FragmentCategoryMenuBinding.inflate(layoutInflater)
        initView()
        setupRecyclerView()
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so no later callback reaches views that are being torn down.
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so returning from another screen re-checks the login state and sends
     * the track code again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onLoginStateChanged()
        logger.sendTrackCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the load request, so the first loading and contents
        // updates reach this fragment.
        observeViewModel()
        viewModel.loadContents()
    }

    private fun handleEvent(
        event: CategoryMenuEvent
    ) {
        when (event) {
            is CategoryMenuEvent.MoveByScheme -> moveByScheme(event.landing)
            is CategoryMenuEvent.MoveToWebView -> moveToWebView(event.landing, event.categoryName)
            is CategoryMenuEvent.MoveToDealList -> moveToDealList(event.categoryVO)
        }
    }

    private fun setupRecyclerView() {
        adapter = CategoryMenuAdapter(
            context,
            gridItemClickListener,
            categoryGridFooterListener,
            innerEventListener,
            gridItemImpressListener
        )
        binding?.apply {
            // Vertical, not reversed.
            categoryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            categoryList.adapter = adapter
            emptyView.setOnListEmptyViewListenerAdapter(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
                override fun onRequestButtonClick(view: View?) {
                    // The retry button on the empty view repeats the initial load.
                    viewModel.loadContents()
                }
            })
            categoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // RecyclerView also calls onScrolled with dy 0 after layout changes; only real
                    // vertical movement dismisses the cart tooltip.
                    if (dy != 0) {
                        cartTooltipManager.dismissToopTipByScroll()
                    }
                }
            })
        }
    }

    private fun moveByScheme(
        landingVO: LandingVO?
    ) {
        // A missing landing, a null URL or an empty URL all leave the screen unchanged.
        val landingUrl = landingVO?.url ?: return
        if (landingUrl.isEmpty()) return
        schemeHandler.handleUrl(context, landingUrl)
    }

    private fun moveToDealList(
        categoryVO: CategoryVO
    ) {
        // The category id serves as viewUrl, paging starts at 0 and the header description is
        // hidden.
        globalDispatcher.moveToDealList2(
            context = context,
            viewUrl = categoryVO.id,
            deepLinkUrl = null,
            pageNumber = 0,
            hideHeaderDescription = true,
            vo = categoryVO
        )
    }

    private fun moveToThemeList(
        title: String?
    ) {
        // Needs an attached activity; when detached, nothing is started.
        val activity = activity ?: return
        themeCategoryMenuRemoteIntentBuilder.get()
            .title(title)
            .start(activity)
    }

    @Suppress("DEPRECATION")
    private fun moveToWebView(
        landingVO: LandingVO?,
        categoryName: String?
    ) {
        val landingUrl = landingVO?.url
        if (landingVO == null || landingUrl.isNullOrEmpty()) {
            return
        }
        // The landing title wins when non-empty, then the category name, then "". Example: title
        // "" and categoryName "Shoes" gives "Shoes".
        val title = landingVO.title?.takeIf { it.isNotEmpty() } ?: categoryName ?: ""
        // An A/B flag decides whether the URL is decoded before it is loaded.
        val landingUrlConverted: String = if (CommonABTestMap.t()) {
            UrlUtil.decodeUrlSafely(landingUrl)
        } else {
            landingUrl
        }
        WebViewActivityMVP.intentBuilder()
            .overridePendingTransition(R.anim.common_activity_left_open, R.anim.common_activity_left_close)
            .setFinishAnimations(R.anim.common_activity_right_open, R.anim.common_activity_right_close)
            .setWebUrl(landingUrlConverted)
            .setAtTitle(title)
            .setViewType(TitleBarStyle.WHITE_GNB_BACK_TITLE.code)
            .setTabMenuShow(true)
            .setAccessType("CATEGORY2")
            .start(activity)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so observation stops with the view, matching the binding
        // being cleared.
        viewModel.contentsLiveData.observe(viewLifecycleOwner) { renderScreen(it!!) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading(it!!) }
        observeLiveEvent(viewModel.navigationEvent, viewLifecycleOwner) { handleEvent(it) }
    }

    /**
     * Loading false switches the empty view to FAIL. It stays visible only if renderScreen does
     * not later hide it after a list arrives.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.emptyView?.setEmptyView(ListEmptyView.LoadStatus.LOADING)
        } else {
            binding?.emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
        }
    }

    private fun renderScreen(
        screenUi: CategoryMenuScreenUi
    ) {
        // A null or empty title hides the title bar, and a non-empty one shows it with that text.
        if (screenUi.title.isNullOrEmpty()) {
            titleBar?.setVisible(false)
        } else {
            titleBar?.setVisible(true)
            titleBar?.setTitle(screenUi.title)
        }
        // The title is applied first. A null category list returns before the empty view is
        // hidden, leaving the loading or failure state on screen.
        adapter.setItems(screenUi.categoryList ?: return)
        binding?.emptyView?.setVisible(false)
    }

    private fun initView() {
        // Clears the empty layout's background so it does not paint over the content behind it.
        binding?.emptyView?.findViewById<RelativeLayout>(R.id.empty_layout)?.setBackgroundColor(Color.TRANSPARENT)
        titleBar = titleBarBuilder.build(context, TitleBarStyle.WHITE_LEFT_TITLE_ONLY, binding?.root)
        // Hidden until a rendered screen carries a title.
        titleBar?.setVisible(false)
    }
}
