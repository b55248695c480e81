/*
 * Backs a paged product list screen. loadPage calls the use case with a page index and the
 * logger's interceptors. Each successful response is first checked for error info, which becomes a
 * toast. It is then rendered either as screen state or, when it has no product block, as an empty
 * view. A failed load is turned into a toast event by errorToEvent. Scroll offsets accumulate in
 * model.status to decide when to show the top button. The logger is optional and set later: until
 * setLogger runs, logging calls are skipped and a null interceptor list is passed.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.domain.usecase.vineproductlist.LoadAdventurerProductListUseCase
import com.telvilia.mobile.domain.review.dto.AdventurerProductInfoVO
import com.telvilia.mobile.domain.review.monitoring.logger.VineProductListLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderClickType
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.VineProductListScreenUi
import com.telvilia.mobile.domain.review.presentation.viewstate.errorToEvent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.toLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.abs

@HiltViewModel
class VineProductListViewModel @Inject constructor(
        private val loadAdventurerProductListUseCase: LoadAdventurerProductListUseCase,
        private val model: ReviewListModel,
        private val routerStateMapper: ReviewRouterStateMapper
) : AutoDisposeViewModel() {

    private val _screenLiveData = MutableLiveData<VineProductListScreenUi>()
    val screenLiveData: LiveData<VineProductListScreenUi> = _screenLiveData

    private val _topButtonLiveData = MutableLiveData<ChangeTopButtonVisibility>()
    val topButtonLiveData: LiveData<ChangeTopButtonVisibility> = _topButtonLiveData

    private val _toastLiveData = MutableLiveData<Event<ShowToastOrEmptyView>>()
    val toastState: LiveData<Event<ShowToastOrEmptyView>> = _toastLiveData

    /**
     * Stays null until setLogger is called. Every use of it goes through a safe call, so a missing
     * logger only drops logging and interceptors.
     */
    private var logger: VineProductListLogger? = null

    private val routerStream = ReviewRouterStream()
    val routerLiveData = routerStream().toLiveData()

    init {
        model.position = 100

        model.pageInfo = PageInfo()
    }

    /**
     * Page info is updated from the response metadata before the screen state is built, so the
     * pageInfo passed on reflects this page. currentPageIndex falls back to 0 when the metadata or
     * its currentPage is missing.
     */
    private fun showProductList(vo: AdventurerProductInfoVO) {
        vo.adventurerProducts?.let {
            model.pageInfo.updateFrom(it.metadata)

            _screenLiveData.value = VineProductListScreenUi(
                    adventurerStatus = vo.adventurerStatus,
                    banners = vo.contentList,
                    productInfos = it.content,
                    pageInfo = model.pageInfo,
                    currentPageIndex = it.metadata?.currentPage ?: 0,
                    vineTarget = vo.isVineTarget
            )
        } ?: run {
            // A response without adventurerProducts shows the empty view instead of a list.
            _toastLiveData.value = Event(ShowToastOrEmptyView(showEmptyView = true))
        }
    }

    /**
     * Acts only when errorInfo exists and reports an error. Because this runs in doOnSuccess, one
     * response can post both this toast and the list or empty-view result on the same LiveData.
     */
    private fun showReviewError(vo: JsonReviewErrorInfoVO) {
        vo.errorInfo?.takeIf { it.isHasError }?.let {
            val showToast = vo.errorInfo?.isHasError ?: false
            val errorStringId = vo.errorInfo?.errorMessage

            _toastLiveData.value = Event(ShowToastOrEmptyView(
                    showToast = showToast,
                    toastMessage = errorStringId
            ))
        }
    }

    /**
     * A null type, or any type other than the banner click, is ignored.
     */
    fun onHeaderClick(type: ReviewHeaderClickType?) {
        when (type) {
            ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK -> {
                logger?.logOnClickVineBanner()
                routerStream(
                        routerStateMapper.mapMoveToReviewWebViewActivityWithRequestCode(
                                title = null,
                                url = "/m/adventurer/coupon/guide",
                                requestCode = 11
                        )
                )
            }
            else -> {}
        }
    }

    /**
     * Offsets add up until their absolute value reaches 1000. For example, 400 + 400 + 300 gives
     * 1100, which shows the top button and resets the count to 0. Because abs is used, scrolling
     * up by a total of -1000 also triggers it. This method only ever posts a visible state.
     */
    fun onScrolled(offset: Int) {
        model.status += offset

        if (abs(model.status) >= 1000) {
            _topButtonLiveData.value = ChangeTopButtonVisibility(true)
            model.status = 0
        }
    }

    fun loadPage(pageIndex: Int) {
        // Page 0 starts a fresh load, so the previous paging state is dropped before the request
        // is made.
        if (pageIndex == 0) {
            model.pageInfo = PageInfo()
        }

        // doOnSuccess runs before the subscriber's success consumer, so any error toast is posted
        // before the list or empty view.
        loadAdventurerProductListUseCase(LoadAdventurerProductListUseCase.Params(pageIndex, logger?.interceptorList))
                .doOnSuccess(::showReviewError)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(::showProductList) { _toastLiveData.value = it.errorToEvent() }
    }

    fun setLogger(logger: VineProductListLogger) {
        this.logger = logger
    }
}
