/*
 * Drives the seller collection list page. At creation it subscribes to the category list and title
 * streams, stores the categories in the saved-state model, and publishes list, load, route and
 * title state through LiveData that the screen observes. User actions go through selectCategory,
 * onSearchClick and onClickBack, which update the model where needed and submit log events through
 * the log handler. All subscriptions are bound to scopeProvider through AutoDispose, and every
 * LiveData is updated with postValue, so callbacks may arrive on any thread.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.LoadCategoryListPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCategoryListUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.SubscribeCategoryTitleUseCase
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionCategoryListLoadState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionCategoryListState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListPageRoute
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.schema.ClpBackClick
import com.telvilia.mobile.domain.seller.schema.ClpPageView
import com.telvilia.mobile.domain.seller.schema.ClpSearchClick
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.CollectionUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SellerCollectionListPageMainViewModel @Inject constructor(
    private val savedStateModel: SellerCollectionListPageMainMvvmModel,
    private val loadPageUseCase: LoadCategoryListPageUseCase,
    subscribeCategoryListUseCase: SubscribeCategoryListUseCase,
    subscribeTitleUseCase: SubscribeCategoryTitleUseCase,
    private val logHandler: LogHandlerInterface,
    private val latencyLogger: SimpleLatencyLogger
) : AutoDisposeViewModel() {
    private val categoryListStateLiveData = MutableLiveData<SellerCollectionCategoryListState>()
    val categoryListState: LiveData<SellerCollectionCategoryListState>
        get() = categoryListStateLiveData

    private val categoryLoadStateLiveData = MutableLiveData<SellerCollectionCategoryListLoadState>()
    val categoryLoadState: LiveData<SellerCollectionCategoryListLoadState>
        get() = categoryLoadStateLiveData

    private val routeLiveData = MutableLiveData<SellerCollectionListPageRoute>()
    val route: LiveData<SellerCollectionListPageRoute>
        get() = routeLiveData

    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String>
        get() = titleLiveData

    init {
        subscribeCategoryListUseCase.invoke(VoidRequest).to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            // The categories must be stored here before selectCategory can accept any position;
            // until this stream emits, the list is empty and every selection is rejected.
            savedStateModel.categories = it.categories
            // Pairs the list with the selected index restored from saved state.
            categoryListStateLiveData.postValue(SellerCollectionCategoryListState(it.categories,
                savedStateModel.selectedCategoryIndex))
        }

        subscribeTitleUseCase.invoke(VoidRequest).to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            titleLiveData.postValue(it.title)
        }
    }

    fun logTtiPage() {
        // The latency logger is initialised first; if ttiLogger is still null afterwards, no page
        // or type extras are attached.
        latencyLogger.initLatencyLogger()
        latencyLogger.ttiLogger?.run {
            val WIDGET_TTI_PAGE = "page"
            //TODO 실제 구현시 한 번더 확인 요청하기
            val WIDGET_TTI_PAGE_VALUE = "SELLER_CLP_K"
            val WIDGET_TTI_PAGE_TYPE = "type"
            //TODO 실제 구현시 한 번더 확인 요청하기
            val WIDGET_TTI_PAGE_TYPE_VALUE = "clp"
            putExtra(WIDGET_TTI_PAGE, WIDGET_TTI_PAGE_VALUE)
            putExtra(WIDGET_TTI_PAGE_TYPE, WIDGET_TTI_PAGE_TYPE_VALUE)
        }
    }

    fun logPageView() {
        // Uses the current id and the in-memory name, so before any selectCategory call the name
        // is empty.
        ClpPageView.Builder(
            /*pageType = */ "clp",
            clrCategories = savedStateModel.selectedCategoryId,
            clrName = savedStateModel.selectedCategoryName
        ).build().let {
            logHandler.submit(it)
        }
    }

    fun onSearchClick() {
        ClpSearchClick.newBuilder().build().let {
            logHandler.submit(it)
        }

        // The search route carries the currently selected category id.
        routeLiveData.postValue(
            SellerCollectionListPageRoute.MoveToSearch(savedStateModel.selectedCategoryId)
        )
    }

    fun onClickBack() {
        // Back only logs; no route is posted.
        ClpBackClick.Builder(
            /*pageType = */ "clp",
            /*clrCategories = */ savedStateModel.selectedCategoryId,
            /*clrName = */ savedStateModel.selectedCategoryName
        ).build().let {
            logHandler.submit(it)
        }
    }

    fun selectCategory(position: Int) {
        // A position outside the loaded list, including any position while the list is empty,
        // leaves the selection and the logs untouched.
        if (CollectionUtil.isIndexOutOfRange(savedStateModel.categories, position)) return

        // The index, id and name are all updated before logPageView so the page view reports the
        // new category. The category's own logging data, when present, is sent both as a click and
        // as an exposure.
        savedStateModel.selectedCategoryIndex = position
        savedStateModel.selectedCategoryId = savedStateModel.categories[position].categoryId
        savedStateModel.selectedCategoryName = savedStateModel.categories[position].name
        savedStateModel.categories[position].loggingVO?.let {
            logHandler.logClick(it)
            logHandler.logExposureOnPause(it)
        }
        logPageView()
    }

    fun loadCategoryList() {
        // Loads the page for the selected id; only the outcome is posted, as LoadSuccess or
        // LoadFail, and no page data reaches LiveData here.
        loadPageUseCase.invoke(LoadCategoryListPageUseCase.Request(savedStateModel.selectedCategoryId)).to(AutoDispose.autoDisposable<Any>(scopeProvider)).subscribe(
            {
                categoryLoadStateLiveData.postValue(SellerCollectionCategoryListLoadState.LoadSuccess)
            },
            {
                categoryLoadStateLiveData.postValue(SellerCollectionCategoryListLoadState.LoadFail)
            }
        )
    }

    fun postNoRoute() {
        // Replaces the last route with HaveNoRoute.
        routeLiveData.postValue(SellerCollectionListPageRoute.HaveNoRoute)
    }
}
