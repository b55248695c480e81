/*
 * Shows a two-pane category menu: a first-category list beside one long sub-category list, kept in
 * step in both directions. Tapping a first category jumps the sub list to that section. Scrolling
 * the sub list selects the first category whose section is near the top and scrolls the side list
 * to keep it in view. Each category switch resets the search box and shows or hides a search bar;
 * typing runs a background search that fills an overlay result list or shows a no-result message.
 * The view model sends UI states and navigation events, which are collected while resumed and
 * turned into deal lists, landing URLs or web views.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.LandingVO
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.common.module.RluxCategoryNavigationConfiguration
import com.telvilia.mobile.domain.category.databinding.FragmentCategoryMenuRluxBinding
import com.telvilia.mobile.domain.category.presentation.view.rlux.adapter.RluxFirstCategoryAdapter
import com.telvilia.mobile.domain.category.presentation.view.rlux.adapter.RluxSecondAdapterItemDecoration
import com.telvilia.mobile.domain.category.presentation.view.rlux.adapter.RluxSubCategoryAdapter
import com.telvilia.mobile.domain.category.presentation.viewmodel.RluxCategoryNavigationViewModel
import com.telvilia.mobile.domain.category.schema.CategoryMenuCategoryTreeSearchbarAutocompleteImpression
import com.telvilia.mobile.domain.category.schema.CategoryMenuCategoryTreeSearchbarNoResultImpression
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.Sp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.openplatform.adapter.toLabelText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.show
import com.telvilia.mobile.rds.units.search.SearchBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RluxCategoryNavigationFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that can run after the view is
     * gone read it through ?. and then do nothing.
     */
    private var binding: FragmentCategoryMenuRluxBinding? = null

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var categoryNavigationConstants: RluxCategoryNavigationConfiguration

    private var titleBar: BaseTitleBar? = null
    /**
     * Both lateinit adapters are created in initView, and the scroll and click callbacks read
     * them, so those callbacks must not be wired up before initView runs.
     */
    private lateinit var firstCategoryAdapter: RluxFirstCategoryAdapter
    private lateinit var subCategoryAdapter: RluxSubCategoryAdapter
    /**
     * Stays null until setupSearchBar creates it, so submitList is skipped if a search finishes
     * earlier.
     */
    private var searchResultAdapter: RluxSubCategoryAdapter? = null
    /**
     * Holds the impression of the latest non-empty search and is replaced by each one; onStop
     * sends it. It is not cleared after sending, so a later stop sends it again unless a newer
     * search replaced it.
     */
    private var autocompleteImpression: CategoryMenuCategoryTreeSearchbarAutocompleteImpression? = null

    private val viewModel: RluxCategoryNavigationViewModel by viewModels()

    /**
     * -1 means nothing is selected; the global layout listener in initView waits until this turns
     * non-negative.
     */
    private var selectedPosition = -1
    private val categories: MutableList<CategoryVO> = mutableListOf()

    /**
     * One-shot flag: scrollToSelectedCategory clears it on its first call, so only that call can
     * move the list.
     */
    private var initialScrollPending: Boolean = true

    /**
     * Runs on every scroll step of the sub list, so the matching first category is worked out
     * again each time.
     */
    private val subCategoryScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            syncFirstCategorySelection(recyclerView)
        }
    }

    /**
     * Added to both the sub list and the search result list, so one updateTopOffset changes the
     * first row's inset in both lists.
     */
    private val topPaddingDecoration = PaddingTopDecoration()

    /**
     * Maps the sub list's scroll position back to a first category, selects it, switches the
     * search bar for it, and scrolls the side list so the selection stays fully visible.
     */
    private fun syncFirstCategorySelection(recyclerView: RecyclerView) {
        val visibleId = findVisibleSubCategoryId(recyclerView) ?: return

        val rv = binding?.firstCategoryList ?: return
        val manager = rv.layoutManager as? LinearLayoutManager ?: return

        // Returning here while the same category stays in view keeps showCategory from resetting
        // the search box on every scroll frame.
        if (firstCategoryAdapter.selectedCategoryId == visibleId) {
            return
        }

        firstCategoryAdapter.selectCategory(visibleId)

        val currentList = firstCategoryAdapter.currentList
        if (currentList.isEmpty()) {
            return
        }

        // If the id is not in the list, index is -1 and vo is null, so showCategory hides the
        // search bar and the guard below skips scrolling.
        val index = currentList.indexOfFirst { it.vo.id == visibleId }
        val vo = currentList.getOrNull(index)?.vo

        showCategory(vo)

        val position = index.takeIf { it in 0 until firstCategoryAdapter.itemCount } ?: return

        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()

        when {
            position < first -> rv.smoothScrollToPosition(position)

            // Example: fully visible rows 2..8. Position 1 scrolls to 1. Position 8 is past 7, so
            // the list scrolls to 9 and one more row shows below it. Position 5 does not scroll.
            position > last - 1 -> rv.smoothScrollToPosition(position + 1)
        }
    }

    // Id of the sub category shown near the top of the list, or of the last one once the list end is reached.
    private fun findVisibleSubCategoryId(recyclerView: RecyclerView, offset: Int = 3): String? {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastCompletelyVisible = manager.findLastCompletelyVisibleItemPosition()
        // Once the last row is fully visible the list cannot scroll further, so the last category
        // wins even if its section never reaches the top. With an empty list both sides are -1, so
        // this branch is taken too.
        if (lastCompletelyVisible == subCategoryAdapter.itemCount - 1) {
            return subCategoryAdapter.lastCategoryId()
        }
        // With the default offset of 3, first visible row 10 looks up row 12, two rows below the
        // top edge.
        return subCategoryAdapter.categoryIdAt(firstVisible + offset - 1)
    }

    /**
     * Builds the view's rectangle from its window position and size. A null or invisible view
     * never counts as touched.
     */
    private fun isTouchInside(view: View?, x: Float, y: Float): Boolean {
        if (view == null || (view.isVisible.not())) {
            return false
        }
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return rect.contains(x.toInt(), y.toInt())
    }

    /**
     * The view model observes the fragment's own lifecycle, while both collectors run on the view
     * lifecycle scope and pause whenever the fragment is not resumed.
     */
    private fun observeViewModel() {
        lifecycle.addObserver(viewModel)

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.eventFlow.collect { handleNavigation(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.uiState.collect { handleUiState(it) }
        }

        // The intent extras go through as they are, null when absent.
        viewModel.loadCategories(
            categoryId = activity?.intent?.getStringExtra("categoryId"),
            sourceType = activity?.intent?.getStringExtra("sourceType"),
            subSourceType = activity?.intent?.getStringExtra("subSourceType")
        )
    }

    private fun handleNavigation(action: RluxCategoryNavigationAction) {
        when (action) {
            is RluxCategoryNavigationAction.OpenCategoryDeals -> openCategoryDeals(action.vo)
            is RluxCategoryNavigationAction.OpenLandingUrl -> openLandingUrl(action.vo)
            is RluxCategoryNavigationAction.OpenWebView -> openWebView(action.vo, action.title)
        }
    }

    /**
     * Does nothing once the view is destroyed. Retry hides the pager and shows the empty view with
     * its instant-retry mode. Idle shows the pager and hides the empty view. Error sets the
     * message but leaves the empty view's visibility as it is. Loading changes nothing.
     */
    private fun handleUiState(uiState: RluxCategoryUiState) {
        val binding = this.binding ?: return
        when (uiState) {
            is RluxCategoryUiState.Error -> {
                binding.pager.show()
                binding.emptyView.apply {
                    setText(uiState.message)
                }
            }
            RluxCategoryUiState.Idle -> {
                binding.pager.show()
                binding.emptyView.setGone()
            }
            RluxCategoryUiState.Loading -> Unit
            RluxCategoryUiState.Retry -> {
                binding.pager.setGone()
                binding.emptyView.apply {
                    setInstantRetry()
                    show()
                }
            }
        }
    }

    /**
     * A null vo, a null URL or an empty URL opens nothing.
     */
    private fun openLandingUrl(vo: LandingVO?) {
        val url = vo?.url ?: return
        if (url.isNotEmpty()) {
            schemeHandler.handleUrl(context, url)
        }
    }

    /**
     * Passes both the category id and the whole vo to the dispatcher.
     */
    private fun openCategoryDeals(vo: CategoryVO) {
        globalDispatcher.moveToDealList2(
            context,
            vo.id,
            null,
            0,
            true,
            vo
        )
    }

    /**
     * Prefers the selectedCategoryId extra and falls back to categoryId, treating blank values as
     * absent. The flag is cleared before the lookup, so a missing id still uses up the single
     * attempt. The target section is placed at the top with offset 0.
     */
    private fun scrollToSelectedCategory() {
        if (!initialScrollPending) return
        initialScrollPending = false

        val targetId =
            activity?.intent?.getStringExtra("selectedCategoryId")
                ?.takeIf { it.isNotBlank() }
                ?: activity?.intent?.getStringExtra("categoryId")
                    ?.takeIf { it.isNotBlank() }
                ?: return

        val manager = binding?.subCategoryList?.layoutManager as? LinearLayoutManager
        manager?.scrollToPositionWithOffset(subCategoryAdapter.indexOfCategory(targetId), 0)
    }

    /**
     * The title is vo.title when non-empty, otherwise fallbackTitle, otherwise "". The URL is
     * decoded only when the A/B flag enables it. The two animation pairs cover opening and
     * finishing the web view.
     */
    private fun openWebView(vo: LandingVO?, fallbackTitle: String?) {
        vo ?: return
        val l = vo.url ?: return
        if (l.isEmpty()) return
        val t = vo.title
        val title = if (t?.isNotEmpty() == true) t else fallbackTitle ?: ""
        var url: String = l.toString()
        if (CommonABTestMap.isUrlDecodeEnabled()) {
            url = UrlUtil.decodeUrlSafely(url)
        }
        WebViewActivityMVP.intentBuilder()
            .overridePendingTransition(
                com.telvilia.mobile.commonui.R.anim.common_activity_left_open,
                com.telvilia.mobile.commonui.R.anim.common_activity_left_close
            )
            .setFinishAnimations(
                com.telvilia.mobile.commonui.R.anim.common_activity_right_open,
                com.telvilia.mobile.commonui.R.anim.common_activity_right_close
            )
            .setWebUrl(url)
            .setAtTitle(title)
            .setViewType(TitleBarStyle.WHITE_GNB_BACK_TITLE.code)
            .setTabMenuShow(true)
            .setAccessType("CATEGORY2")
            .start(activity)
    }

    /**
     * Every call clears the search text and focus and sends A/B tracking, even for a null vo. The
     * list's top padding follows the search bar's height so the first row is not hidden under the
     * bar.
     */
    private fun showCategory(vo: CategoryVO?) {
        val searchBarVo = vo?.searchBar

        resetSearchState(clearFocus = true)
        ComponentLogFacade.sendAbTrackings(vo?.loggingVO)

        val shouldShow = searchBarVo != null
        val layout = binding?.searchBarLayout

        // The visibility already matches, so no layout wait is needed: rebind the shown bar or
        // drop the padding.
        if (layout != null && layout.isVisible == shouldShow) {
            if (shouldShow) bindSearchBar(searchBarVo) else setTopPadding(0)
            return
        }

        if (shouldShow) {
            // A bar that is just becoming visible has no height yet. The listener waits for the
            // first layout with a height above 0 (for example 120 px, which becomes a 120 px
            // first-row inset) and then removes itself.
            layout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val h = binding?.searchBarLayout?.height ?: 0
                    if (h > 0) {
                        setTopPadding(h)
                        binding?.searchBarLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            })
            bindSearchBar(searchBarVo)
        } else {
            setTopPadding(0)
        }

        // The visibility change is posted, so it takes effect after the current call returns and
        // the padding has been set.
        layout?.post { layout.setVisible(shouldShow) }
    }

    /**
     * invalidateItemDecorations makes the sub list run getItemOffsets again with the new value.
     * The search result list shares the decoration but picks up the value only when its own
     * offsets are recomputed.
     */
    private fun setTopPadding(pxExtra: Int) {
        topPaddingDecoration.updateTopOffset(pxExtra)
        binding?.subCategoryList?.invalidateItemDecorations()
    }

    /**
     * The hint comes from toLabelText. The exposure log is sent on every bind, including category
     * switches where the bar was already visible.
     */
    private fun bindSearchBar(vo: SearchBarVO?) {
        binding?.searchBar?.let { bar ->
            bar.setHintText(toLabelText(vo?.hint, bar.context))
        }
        ComponentLogFacade.sendExposureLogs(vo?.loggingVO)
    }

    /**
     * Always hides the search result list and the empty view, which uncovers the sub list. Only
     * with clearFocus does it also drop focus, restore the search icon and hide the keyboard.
     */
    private fun resetSearchState(hideSearchBar: Boolean = false, clearFocus: Boolean = false) {
        if (hideSearchBar) binding?.searchBarLayout?.setGone()
        binding?.searchBar?.apply {
            setTextWithNotify("", false)
            if (clearFocus) {
                editText.clearFocus()
                setIconImageVisibility(View.VISIBLE)
                SoftKeyboardUtil.hideSoftKeyboard(this)
            }
        }
        binding?.searchEmptyView?.setGone()
        binding?.searchResultList?.setGone()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryMenuRluxBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    /**
     * The stored autocomplete impression is sent here, not when the search finishes.
     */
    override fun onStop() {
        viewModel.logOnStop()
        sendAutocompleteLog()
        super.onStop()
    }

    /**
     * initView must run before observeViewModel, because UI state and events handled there read
     * the adapters that initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        viewModel.logOnActivityCreated()
    }

    /**
     * The title bar is built and then always hidden; the config only decides whether its back
     * button is hidden too.
     */
    private fun initView() {
        val v = titleBarBuilder.build(context, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, binding?.root)
        if (v != null) {
            if (categoryNavigationConstants.hideBackButton()) {
                v.buttonBack.setGone()
            }
            v.setGone()
        }
        titleBar = v

        binding?.apply {
            tabLayout.applyTheme(Theme.RLUX)
            // Keeps the selected first category in view once the list has been laid out.
            firstCategoryList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener stays registered until a selection exists and then scrolls to
                    // it once.
                    if (selectedPosition < 0) return
                    firstCategoryList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    firstCategoryList.scrollToPosition(selectedPosition)
                }
            })
            firstCategoryList.run {
                // With no item animator, selection changes redraw without change animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                // A click first stops any fling so the sub list does not drift past the jump
                // target. It then jumps the clicked section to the top, reports the click and
                // switches the search bar.
                firstCategoryAdapter = RluxFirstCategoryAdapter(
                    impression = { vo -> viewModel.onFirstCategoryImpression(vo) },
                    action = { vo ->
                        binding?.subCategoryList?.stopScroll()
                        val manager = binding?.subCategoryList?.layoutManager as? LinearLayoutManager
                        manager?.scrollToPositionWithOffset(subCategoryAdapter.indexOfCategory(vo.id), 0)
                        viewModel.onFirstCategoryClick(vo)
                        showCategory(vo)
                    }
                )
                adapter = firstCategoryAdapter
            }
            subCategoryList.run {
                layoutManager = LinearLayoutManager(context)
                subCategoryAdapter = RluxSubCategoryAdapter(
                    onClickAction = { vo -> viewModel.onClickItem(vo) }
                )
                adapter = subCategoryAdapter
                addOnScrollListener(subCategoryScrollListener)
                // RecyclerView adds up the insets of all decorations, so the first row gets this
                // decoration's own top inset plus the search bar height.
                addItemDecoration(RluxSecondAdapterItemDecoration())
                addItemDecoration(topPaddingDecoration)
            }
            emptyView.setOnListEmptyViewListenerAdapter(emptyViewListener(this, this@RluxCategoryNavigationFragment))
            setupSearchBar(searchBar)
            setupTouchHook()
        }
    }

    /**
     * On ACTION_DOWN outside the search bar, the mask hides the keyboard and performs a click. The
     * listener returns false, so it never consumes the event.
     */
    private fun setupTouchHook() {
        binding?.keyboardMask?.let { mask ->
            TouchHookDispatcher.setViewOnTouchListener(mask) { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val insideSearch = isTouchInside(binding?.searchBar, event.x, event.y)
                    if (insideSearch.not()) {
                        SoftKeyboardUtil.hideSoftKeyboard(mask)
                        mask.performClick()
                    }
                }
                false
            }
        }
    }

    /**
     * Themes the bar, ties icon visibility and the keyboard to focus, runs a search on every text
     * change and sets up the result list like the sub list.
     */
    private fun setupSearchBar(searchBar: SearchBar) {
        searchBar.applyTheme4(Theme.RLUX)
        searchBar.iconTint = ContextCompat.getColor(searchBar.context, com.telvilia.mobile.commonui.R.color.rds_bluegray_700)

        val editText = searchBar.editText

        editText.setOnFocusChangeListener { _, hasFocus ->
            searchBar.setIconImageVisibility(if (hasFocus || editText.text.isNullOrEmpty().not()) View.GONE else View.VISIBLE)
            if (hasFocus) {
                editText.requestFocus()
            } else {
                editText.clearFocus()
                SoftKeyboardUtil.hideSoftKeyboard(editText)
            }
        }

        // The search key only drops focus and the keyboard and consumes the action. Results
        // already follow each edit through the text watcher.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                editText.clearFocus()
                SoftKeyboardUtil.hideSoftKeyboard(editText)
                true
            } else {
                false
            }
        }

        editText.isFocusableInTouchMode = true
        editText.isFocusable = true
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        searchBar.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showSearchResult(s?.toString())
            }
        })

        binding?.searchResultList?.apply {
            layoutManager = LinearLayoutManager(context)
            searchResultAdapter = RluxSubCategoryAdapter(onClickAction = { vo ->
                viewModel.onClickItem(vo, true)
            })
            adapter = searchResultAdapter
            itemAnimator = null
            addItemDecoration(RluxSecondAdapterItemDecoration())
            addItemDecoration(topPaddingDecoration)
        }
    }

    /**
     * Empty text just clears the results and keeps focus. Otherwise the search runs off the main
     * thread on the fragment's lifecycle scope, and the binding is read through ?. once it
     * finishes.
     */
    private fun showSearchResult(text: String?) {
        if (text.isNullOrEmpty()) {
            resetSearchState()
            return
        }

        lifecycleScope.launch {
            // searchResult receives both holders. Afterwards the category in wrapper sets the log
            // flags (false when none was set) and keywordBuilder gives the autocomplete keywords.
            val wrapper = Ref.ObjectRef<CategoryVO>()
            val keywordBuilder = StringBuilder()
            val result = withContext(Dispatchers.b()) {
                searchResult(wrapper, text, keywordBuilder)
            }

            // A null or empty result shows the message and logs the no-result impression at once.
            // Otherwise the results are shown from the top and the autocomplete impression is only
            // stored for onStop.
            if (result.isNullOrEmpty()) {
                binding?.searchResultList?.setGone()
                binding?.searchEmptyView?.show()
                binding?.searchEmptyText?.text = buildEmptyText(text)

                logNoResultImpression(
                    isRlux = wrapper.element?.isRlux ?: false,
                    isFarfetch = wrapper.element?.isFarfetch ?: false,
                    query = text
                )
            } else {
                binding?.searchEmptyView?.setGone()
                binding?.searchResultList?.show()
                searchResultAdapter?.submitList(result)
                binding?.searchResultList?.scrollToPosition(0)
                logSearchAutocomplete(
                    isRlux = wrapper.element?.isRlux ?: false,
                    isFarfetch = wrapper.element?.isFarfetch ?: false,
                    autoKeywords = keywordBuilder.toString(),
                    containKeyword = text
                )
            }
        }
    }

    /**
     * Only builds and stores the impression, replacing any earlier one; sendAutocompleteLog sends
     * it.
     */
    private fun logSearchAutocomplete(
        isRlux: Boolean,
        isFarfetch: Boolean,
        autoKeywords: String,
        containKeyword: String
    ) {
        autocompleteImpression = CategoryMenuCategoryTreeSearchbarAutocompleteImpression.Builder()
            .setAutoKeywords(autoKeywords)
            .setIsRlux(isRlux)
            .setIsFarfetch(isFarfetch)
            .setContainKeyword(containKeyword)
            .build()
    }

    private fun sendAutocompleteLog() {
        autocompleteImpression?.let {
            FluentLogger.createEventBuilder().withSchema(it).send()
        }
    }

    /**
     * Unlike the autocomplete impression, this one is sent as soon as it is built.
     */
    private fun logNoResultImpression(isRlux: Boolean, isFarfetch: Boolean, query: String) {
        FluentLogger.createEventBuilder()
            .withSchema(
                CategoryMenuCategoryTreeSearchbarNoResultImpression.Builder()
                    .setIsRlux(isRlux)
                    .setIsFarfetch(isFarfetch)
                    .setQuery(query)
                    .build()
            )
            .send()
    }

    /**
     * The query is first placed into one string resource, and that text is formatted into a second
     * one. The first occurrence of the query text gets bold, 14 sp and a color span; the color is
     * skipped when there is no context. For example, query text 8 chars long at index 5 gets spans
     * over 5..13. If it cannot be found, the text stays plain.
     */
    private fun buildEmptyText(query: String?): CharSequence {
        val queryText = getString(R.string.category_search_empty_query_keywords_text, query)
        val format = String.format(getString(R.string.category_search_empty_text), queryText)
        val spannableString = SpannableString(format)
        val idx = format.indexOf(queryText)
        if (idx >= 0) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), idx, idx + queryText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(Sp.toSpPixels(14, context)), idx, idx + queryText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            context?.let { ctx ->
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, com.telvilia.mobile.commonui.R.color.rds_bluegray_1000)), idx, idx + queryText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    /**
     * Replaces the whole list rather than merging into it.
     */
    private fun setCategories(newCategories: List<CategoryVO>) {
        categories.clear()
        categories.addAll(newCategories)
    }

    companion object

    interface InCategorySearchable {
        fun setCategory(vo: CategoryVO)
    }

    /**
     * Insets only the row at adapter position 0. The offset is mutable and read on each
     * getItemOffsets call, so lists must invalidate their decorations to apply a change.
     */
    class PaddingTopDecoration(
        private var topOffset: Int = 0
    ) : RecyclerView.ItemDecoration() {

        fun updateTopOffset(value: Int) {
            topOffset = value
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val index = parent.getChildAdapterPosition(view)
            if (index == 0) outRect.top = topOffset
        }
    }
}
