/*
 * Search home screen as a FrameLayout that builds its own data pipeline in the constructor. A
 * repository combines a remote source and a recent-keyword cache, and two use cases share it: the
 * update use case starts loads and the subscribe use case emits results. Each result goes into the
 * list adapter, hides the error view, pushes a non-empty hint keyword into a UI stream exposed as
 * LiveData, and forwards membership status to the listener. Loading is deferred until the view
 * becomes visible, and setPreSelectedFilter arms it again. Both subscriptions are bound to one
 * scope provider, which reset() marks cleared.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.tti.SearchHomeCalculator
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.common.tti.TtiUtils
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.EditableListAdapter
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener
import com.telvilia.mobile.domain.eng.common.model.UserInfo
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.data.datasource.recentkeyword.RecentKeywordListDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.searchhome.SearchHomeRemoteDataSourceImpl
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiError
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.SearchHomeError
import com.telvilia.mobile.domain.search.data.datasource.searchhome.querybuilder.SearchHomeRequestQueryUrlBuilderImpl
import com.telvilia.mobile.domain.search.data.repository.impl.searchhome.SearchHomeRepositoryImpl
import com.telvilia.mobile.domain.search.databinding.SearchHomeListLayoutBinding
import com.telvilia.mobile.domain.search.domain.contract.searchhome.SubscribeSearchHomeUseCase
import com.telvilia.mobile.domain.search.domain.contract.searchhome.UpdateSearchHomeUseCase
import com.telvilia.mobile.domain.search.domain.impl.searchhome.SubscribeSearchHomeUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.searchhome.UpdateSearchHomeUseCaseImpl
import com.telvilia.mobile.domain.search.dto.SearchHomeVO
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchHomeWidgetParsingInterceptor
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchBarHintKeywordState
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport
import com.telvilia.mobile.foundation.arch.ViewModelLifecycleScopeProvider
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.telvilia.mobile.tti.TtiLogger
import dagger.hilt.android.EntryPointAccessors

/**
 * The theme only changes the data the repository is seeded with: Theme.RLUX starts empty, and any
 * other theme starts with a recent-keyword group that has a header.
 */
@IgnoreInGeneratedCoverageReport
class SearchHomeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val theme: Theme = Theme.COUPANG
) : SearchHomeView(context, attrs, defStyleAttr) {

    private val binding: SearchHomeListLayoutBinding
    /**
     * The adapter is declared before the init block, and Kotlin runs initializers in textual
     * order, so it already exists when init attaches it to the RecyclerView.
     */
    private val listAdapter: EditableListAdapter = EditableListAdapter(
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonViewTypeStore(),
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getDynamicCommonVHFactoryManager(),
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getCrashlytics()
    )
    /**
     * Assigned in init and handed to the repository as its starting data, not applied to the list
     * directly.
     */
    private var homeData: SearchHomeVO
    private val uiStream: SimpleUIStream<SearchBarHintKeywordState> = SimpleUIStream()
    private var eventListener: SearchHomeEventListener? = null
    /**
     * Stays null until the first emitted result; getRequestId substitutes a default for null.
     */
    private var requestId: String? = null

    /**
     * Built once from uiStream, so each state invoked on uiStream shows up to observers of this
     * LiveData.
     */
    private val searchBarHintKeywordStateChange: LiveData<SearchBarHintKeywordState> =
        uiStream().toLiveData()
    private lateinit var updateUseCase: UpdateSearchHomeUseCase
    private lateinit var subscribeUseCase: SubscribeSearchHomeUseCase
    private val ttiLogger: TtiLogger = Falcon.newTtiLogger("searchHome")
    private val lifecycleScopeProvider: ViewModelLifecycleScopeProvider =
        ViewModelLifecycleScopeProvider()

    /**
     * Starts true so the first visible call loads; setPreSelectedFilter sets it again, while
     * setComponentId alone does not.
     */
    private var pendingLoad: Boolean = true
    private var preSelectedFilter: PreSelectedFilter? = null
    private var componentId: String? = null

    init {
        // Seeding a header group in the non-RLUX case gives the repository a recent-keyword
        // section before any remote data arrives.
        homeData = if (theme == Theme.RLUX) {
            SearchHomeVO()
        } else {
            val linkGroupEntity = LinkGroupEntity().apply {
                viewType = CommonViewType.RECENT_KEYWORD_LIST
                header = HeaderVO().apply {
                    nameAttr = listOf(
                        TextAttributeVO().apply {
                            text = context.getString(R.string.recent_keyword)
                            color = "#11111"
                            bold = true
                            strikethrough = false
                            dip = false
                            size = 14
                            align = "LEFT"
                        }
                    )
                }
            }
            SearchHomeVO(listOf(linkGroupEntity), null)
        }

        // The TTI sequence is markCreate here, markInflated at the end of init, and markSubmit
        // from the layout manager once widgets are laid out.
        ttiLogger.apply {
            markCreate()
            putExtra("page", "srp")
            putExtra("type", "searchHome")
            setCalculator(SearchHomeCalculator())
        }
        // The same interceptor goes to both the remote data source and the layout manager, so
        // parse timings recorded while parsing can be logged after layout.
        val parsingInterceptor = SearchHomeWidgetParsingInterceptor(ttiLogger)
        // Inflating with this view as root attaches the layout here, and bind wraps that inflated
        // root.
        binding = SearchHomeListLayoutBinding.bind(inflate(context, R.layout.search_home_list_layout, this))
        binding.run {
            homeListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    SoftKeyboardUtil.hideSoftKeyboard(recyclerView)
                }
            })
            homeListView.adapter = listAdapter
            // Retry starts a new load, which shows the progress bar on subscribe, and then hides
            // the error view.
            homeLoadErrorView.setOnClickFirstButton {
                loadHome()
                hideErrorView()
            }
            // Touches on the mask go through onTouchHideKeyboard, which never consumes them.
            TouchHookDispatcher.setViewOnTouchListener(listMask, ::onTouchHideKeyboard)
        }
        val coupangNetwork = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network
        val repository = SearchHomeRepositoryImpl(
            homeData,
            SearchHomeRemoteDataSourceImpl(
                coupangNetwork,
                TimeInterceptor.create(ttiLogger, "searchHome"),
                parsingInterceptor,
                SearchHomeRequestQueryUrlBuilderImpl()
            ),
            RecentKeywordListDataSourceImpl(
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                    .cacheFileManager
            )
        )
        setupLayoutManager(parsingInterceptor)
        updateUseCase = UpdateSearchHomeUseCaseImpl(repository)
        // loadHome ignores its own success value, so the list, hint and membership updates come
        // only through this subscription, and its errors are ignored here.
        subscribeUseCase = SubscribeSearchHomeUseCaseImpl(repository).also { useCase ->
            useCase()
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { result ->
                        requestId = result.requestId
                        applyHomeData(result)
                        resetErrorView()
                        // A hint with empty text is dropped, so observers keep the previous state.
                        result.searchBar?.hintKeyword?.takeIf {
                            it.text.isNotEmpty()
                        }?.let {
                            uiStream.invoke(
                                SearchBarHintKeywordState(it)
                            )
                        }

                        // Runs only if a listener was set before the result arrived; a later
                        // listener does not receive earlier statuses.
                        eventListener?.onUpdateMembershipStatus(result.membershipStatus)
                    },
                    {
                    }
                )
        }

        // Marked last so the inflated time includes building the repository and the subscription.
        ttiLogger.markInflated()
    }

    @IgnoreInGeneratedCoverageReport
    private fun setupLayoutManager(parsingInterceptor: SearchHomeWidgetParsingInterceptor?) {
        // Layout manager whose only job beyond normal layout is to report submit TTI once.
        binding.homeListView.layoutManager = object : LinearLayoutManager(context) {
            // Set before posting and never reset, so this layout manager reports at most once.
            private var posted: Boolean = false

            // Scans image views, logs a lazy parse duration for each given widget through the
            // shared interceptor, restores image times, and then marks submit.
            private fun reportLayoutTti(widgets: List<ModularWidgetEntity>) {
                ListViewSupportUtil.scanImageViews(ttiLogger, binding.homeListView)
                parsingInterceptor?.apply {
                    widgets.forEach { logLazyParseDuration(it) }
                }
                TtiUtils.restoreImageTimes(ttiLogger)
                ttiLogger.markSubmit()
            }

            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // Despite the variable name, this uses the last partly visible position; values 1
                // or below, including -1 for an empty layout, skip reporting.
                val lastCompletelyVisibleItemPosition = findLastVisibleItemPosition().takeIf { it > 1 }

                // Example: with 8 items and last visible position 5, drop(5) keeps items 5 to 7,
                // and only the ModularWidgetEntity ones remain; it returns if the adapter is not a
                // CommonListAdapter or has no items.
                lastCompletelyVisibleItemPosition?.let { lastVisibleIndex ->
                    val modularWidgets = (binding.homeListView.adapter as? CommonListAdapter)
                        ?.itemList
                        ?.takeIf { it.isNotEmpty() }
                        ?.drop(lastVisibleIndex)
                        ?.mapNotNull { if (it is ModularWidgetEntity) it else null } ?: return

                    // Every remaining widget needs a non-null sectionList, or reporting waits for
                    // a later layout; with no modular widgets, none() is true and reporting
                    // proceeds.
                    val isViewsInflatedEntities =
                        modularWidgets.none { it.sectionList == null }

                    if (!isViewsInflatedEntities) return

                    if (posted.not()) {
                        posted = true
                        // Posting defers the report until after the current layout pass completes.
                        post {
                            reportLayoutTti(modularWidgets)
                        }
                    }
                }
            }
        }
    }

    @IgnoreInGeneratedCoverageReport
    private fun resetErrorView() = with(binding) {
        hideErrorView()
    }

    @IgnoreInGeneratedCoverageReport
    private fun hideErrorView() = with(binding) {
        homeLoadErrorView.setGone()
    }

    private fun hideLoadingView() = with(binding) {
        homeLoadProgressBar.visibility = View.GONE
    }

    private fun applyHomeData(data: SearchHomeVO) = with(binding) {
        updateList(data)
    }

    @IgnoreInGeneratedCoverageReport
    private fun updateList(data: SearchHomeVO) {
        // A null entityList leaves the current list untouched; otherwise the whole list is
        // replaced and every row rebound.
        data.entityList?.let { itemList->
            listAdapter.setItemList(itemList , null, -1, null)
            listAdapter.notifyDataSetChanged()
        }
    }

    @IgnoreInGeneratedCoverageReport
    private fun showErrorView() = with(binding) {
        homeLoadErrorView.setVisible()
    }

    private fun showLoadingView() = with(binding) {
        homeLoadProgressBar.visibility = View.VISIBLE
    }

    private fun onLoadStart() {
        showLoadingView()
    }

    private fun onLoadFinally() {
        hideLoadingView()
    }

    /**
     * Returns false so the touch keeps being dispatched after the keyboard is hidden on
     * ACTION_DOWN.
     */
    private fun onTouchHideKeyboard(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            SoftKeyboardUtil.hideSoftKeyboard(view)
            view.performClick()
        }
        return false
    }

    private fun onLoadError() {
        showErrorView()
    }

    /**
     * Loads for the current componentId: the progress bar shows on subscribe and hides in
     * doFinally on success, error or disposal; only NetworkError and EmptyError show the error
     * view, so other failures just hide progress.
     */
    private fun loadHome() {
        updateUseCase(componentId)
            .doOnSubscribe { onLoadStart() }
            .doFinally { onLoadFinally() }
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({

            }, { throwable ->
                when (throwable) {
                    is ApiError.NetworkError,
                    is SearchHomeError.EmptyError -> {
                        onLoadError()
                    }
                }
            })
    }

    /**
     * Only a change to VISIBLE while a load is pending triggers loadHome, and the flag is cleared
     * after the call, so repeated visibility changes don't reload.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            if (pendingLoad) {
                loadHome()
                pendingLoad = false
            }
        }
    }

    /**
     * A non-null user shows its toString in the debug text, and null hides that text.
     */
    override fun setUserInfo(userInfo: UserInfo?) {
        userInfo?.apply {
            binding.debugText.text = this.toString()
            binding.debugText.visibility = View.VISIBLE
        } ?: run {
            binding.debugText.visibility = View.GONE
        }
    }

    override fun setIsOrganic(isOrganic: Boolean) {
        ttiLogger.putExtra("isOrganic", isOrganic.toString())
    }

    override fun setComponentId(componentId: String?) {
        this.componentId = componentId
    }

    /**
     * Switching edit mode rebinds every row so each one redraws in the new mode.
     */
    override fun setEditable(enable: Boolean) {
        listAdapter.isEditMode = enable
        listAdapter.notifyDataSetChanged()
    }

    override fun setEventListener(eventListener: SearchHomeEventListener?) {
        this.eventListener = eventListener
    }

    override fun stopTtiLog() {
        ttiLogger.finish()
    }

    /**
     * Does not load right away; it stores the values and arms pendingLoad so the next
     * setVisibility(VISIBLE) reloads with this componentId.
     */
    override fun setPreSelectedFilter(preSelectedFilter: PreSelectedFilter?, componentId: String?) {
        this.preSelectedFilter = preSelectedFilter
        this.componentId = componentId
        pendingLoad = true
    }

    /**
     * Clears SubViewType's shared state and marks the scope provider cleared, which ends both
     * subscriptions bound to it.
     */
    override fun reset() {
        SubViewType.clear()
        lifecycleScopeProvider.markCleared()
    }

    override fun onAttach() {
    }

    override fun getRequestId(): String {
        return requestId ?: ""
    }

    override fun getSearchBarHintKeywordStateChange(): LiveData<SearchBarHintKeywordState> {
        return searchBarHintKeywordStateChange
    }
}
