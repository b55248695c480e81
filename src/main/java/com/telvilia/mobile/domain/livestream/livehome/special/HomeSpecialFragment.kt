/*
 * Shows a refreshable, sortable list of special live streams and reports which items are on
 * screen. A refresh goes through onRefresh to the presenter, which answers through the view
 * callbacks (setListData, setRefreshEnd, the progress and error-tip methods). refreshPending holds
 * a refresh until the presenter is bound. skipSubscribeCallback and errorTipShown carry state
 * across the view and fragment lifecycles. Scoped modules bound on attach let list items reach the
 * adapter, next-page loading and the presenter's subscribe call.
 */
package com.telvilia.mobile.domain.livestream.livehome.special

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.databinding.FragmentLiveHomeSpecialBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeFragmentContract
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxyImpl
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.getVisiblePositions
import com.telvilia.mobile.domain.livestream.util.isContextValid
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.commonlist.GridListItemDecoration
import com.telvilia.mobile.domain.livestream.widget.view.SpecialNoticeWidgetView
import com.telvilia.mobile.domain.livestream.widget.viewtype.SortVHFactory
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class HomeSpecialFragment : Hilt_HomeSpecialFragment<HomeSpecialContract.View, HomeSpecialContract.Presenter<HomeSpecialContract.View>>(), SwipeRefreshLayout.OnRefreshListener, HomeSpecialContract.View {
    /**
     * Scoped to the activity; here it is used only to post toast messages through postMessage.
     */
    private val liveHomeViewModel: LiveHomeFragmentContract by activityViewModels()
    /**
     * Binds lazily to the fragment's root view, so it is usable only while that view exists.
     */
    private val binding: FragmentLiveHomeSpecialBinding by FragmentViewBindingProperty { f ->
        FragmentLiveHomeSpecialBinding.bind(f.requireRootView())
    }
    /**
     * Set when onRefresh runs before the presenter is bound; onViewCreated replays the refresh and
     * clears it.
     */
    private var refreshPending = false
    /**
     * Reads shared preferences and emits (batchId, isSubscribe) pairs that observePushData
     * forwards to the switch update.
     */
    private val pushDataStore = RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    private val disposables = CompositeDisposable()
    private lateinit var listAdapter: CommonListAdapter
    /**
     * Given to LiveBoundController so that reaching the list's bound asks the presenter for the
     * next page.
     */
    private val loadNextPageAction = { presenter.requestNextPage() }
    private var progressDialog: ProgressBarDialog? = null
    /**
     * Kept in the fragment rather than the view, so a recreated view rebuilds its sort header with
     * the last choice.
     */
    private var sortOption: Int = 0
    /**
     * Set by landingErrorTip so that onDestroy knows a block view and tip must be cleared.
     */
    private var errorTipShown = false

    // The first push-subscription emission after the view is created is ignored.
    private var skipSubscribeCallback = true

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View =
        inflater.inflate(R.layout.fragment_live_home_special, container, false)

    /**
     * Disposables are cleared here, once per fragment, not per view.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        if (errorTipShown) {
            (activity as? BaseBlockUIActivity)?.let { activity ->
                activity.releaseBlockView()
                // Posting null clears the tip for every observer of this shared repository.
                BlockRepository.getRepository(activity).errorTipLiveData.postValue(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        StreamTracker.trackPageView("specialLiveList")
    }

    /**
     * Module factories are lambdas, and the adapter is passed as a lambda too, because listAdapter
     * is assigned only later in onViewCreated.
     */
    override fun initOnAttach() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, {
                LiveBoundController({ listAdapter }, loadNextPageAction)
            })
            .bind(ExposureController::class.java, {
                DefaultExposureController()
            })
            .bind(LiveStreamProxy::class.java, {
                // Subscription toggles from list items go to the presenter, whose result returns
                // through onSubscribeLiveStreamSuccess or onSubscribeLiveStreamFail.
                LiveStreamProxyImpl({ checkLogin, batchId, isSubscribe ->
                    presenter.subscribeLiveStream(checkLogin, batchId, isSubscribe)
                })
            })
            .bind(InjectedImageLoadRequesterProxy::class.java, {
                InjectedImageLoadRequesterProxyImpl.createDefault()
            })
    }

    /**
     * The presenter gets an interactor built on the injected network instance.
     */
    override fun createPresenter(): HomeSpecialPresenter = HomeSpecialPresenter(HomeSpecialInteractor(coupangNetwork))

    override fun setRefreshEnd() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onSubscribeLiveStreamSuccess(checkLogin: Any?, liveRoomBatchId: String, isSubscribe: Boolean) {
        showToastMessage(
            if (isSubscribe) getLocalizedString(R.string.live_stream_notification_is_set)
            else getLocalizedString(R.string.live_stream_notification_is_clear)
        )
        // findViewByPosition gives null for positions without a laid-out view, so only on-screen
        // notice widgets get their switch updated.
        repeat(listAdapter.itemCount) { index ->
            val viewHolder = binding.specialList.layoutManager?.findViewByPosition(index)
            if (viewHolder is SpecialNoticeWidgetView) {
                viewHolder.updatePushSwitch(liveRoomBatchId, isSubscribe)
            }
        }
    }

    /**
     * A non-String or empty message falls back to the localized text; for example "" shows the
     * retry message.
     */
    override fun onSubscribeLiveStreamFail(errorMessage: Any?) {
        showToastMessage(
            (errorMessage as? String)?.takeIf(String::isNotEmpty)
                ?: getLocalizedString(R.string.notification_clear_failed_and_try_again)
        )
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation, so each new view ignores its first push emission.
        skipSubscribeCallback = true

        // The adapter must exist before the sort header is attached and before any refresh fills
        // it.
        listAdapter = CommonListHelper.initAndGetAdapter(binding.specialList)
        binding.swipeRefresh.setOnRefreshListener(this)
        // The header starts with the kept sortOption and reports changes to onSortOptionChanged.
        SortVHFactory().attachHeader(listAdapter, sortOption) { onSortOptionChanged(it) }
        if (refreshPending) {
            onRefresh()
        }
        observePushData()

        binding.specialList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is tracked again each time a scroll comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshExposureRanks()
                }
            }
        })

        (parentFragment as? LiveHomePagerFragment)?.let {
            // Loads right away only if the parent pager's current tab matches the third-tab title.
            if (it.isCurrentTab(getLocalizedString(R.string.live_home_third_tab))) {
                onRefresh()
            }
        }
    }

    override fun scrollPageToTop() {
        // Returns unless the lifecycle is at least CREATED; the empty branch falls through to the
        // scroll.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        } else {
            return
        }
        binding.specialList.scrollToPosition(0)
    }

    private fun onSortOptionChanged(newOption: Int) {
        sortOption = newOption
        // Passes true as the second argument, while onRefresh uses the one-argument call.
        presenter.updateSortOption(newOption, true)
    }

    private fun observePushData() {
        // The subscription lives in disposables until onDestroy clears it.
        disposables.add(pushDataStore.observeLiveBatchSubscribe().subscribe { pair ->
            if (skipSubscribeCallback) {
                skipSubscribeCallback = false
            } else {
                onSubscribeLiveStreamSuccess(null, pair.first, pair.second)
            }
        })
    }

    override fun onRefresh() {
        // The safe call also covers a presenter that is not created yet; in that case the refresh
        // waits in refreshPending.
        if (presenter?.isBound == true) {
            refreshPending = false
            // The sort option is reapplied before updateView, so the reload uses the current sort.
            presenter.updateSortOption(sortOption)
            presenter.updateView()
        } else {
            refreshPending = true
        }
    }

    /**
     * Null items leave the adapter as is, but the scroll-to-top steps still run.
     */
    override fun setListData(items: List<Any>?, needScrollToTop: Boolean) {
        items?.let {
            listAdapter.itemList = it
            listAdapter.notifyDataSetChanged()
            // Grid decoration sections are cleared only when a new list comes with a scroll to
            // top.
            if (needScrollToTop) refreshGridDecorations(binding.specialList)
        }
        if (needScrollToTop) {
            val recyclerView = binding.specialList
            ScrollerOwnerDetectorFactory.notifyOnLayout(recyclerView)
            recyclerView.scrollToPosition(0)
            // The listener fires after the next layout and tracks exposure for the rows laid out
            // then; it removes itself once it gets past the context checks.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val ctx = context ?: return
                    if (!ctx.isContextValid()) return
                    if (recyclerView.viewTreeObserver.isAlive) {
                        refreshExposureRanks()
                    }
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // Also tracks right away, using the positions laid out before the new layout.
            refreshExposureRanks()
        }
    }

    override fun hideLoadingProgress() {
        // The field is reset so the next showLoadingProgress builds a fresh dialog.
        progressDialog?.let {
            it.cancel()
            progressDialog = null
        }
    }

    override fun showLoadingProgress() {
        // Builds a new dialog only when none is showing.
        if (progressDialog?.isShowing != true) {
            val ctx = context
            if (ctx == null || ctx.isContextValid()) {
                progressDialog = ProgressBarDialog(context)
                progressDialog?.setCanceledOnTouchOutside(false)
                // The dialog is shown through TouchHookDispatcher rather than by calling show
                // directly.
                progressDialog?.let(TouchHookDispatcher::showDialog)
            }
        }
    }

    override fun landingErrorTip(throwable: Throwable?) {
        // Nothing happens without a context, and errorTipShown stays false.
        context?.let {
            errorTipShown = true
            val repository = BlockRepository.getRepository(it)
            val errorTipModel = ErrorTipModel(
                when {
                    // TimeoutError, or HttpNetworkError with status -1, maps to NO_NETWORK; status
                    // 500 or a null throwable maps to SERVER.
                    throwable is TimeoutError -> ErrorTipType.NO_NETWORK
                    throwable is HttpNetworkError && throwable.statusCode == -1 -> ErrorTipType.NO_NETWORK
                    else -> ErrorTipType.SERVER
                }
            ) { retryFromError() }
            // The tip goes to the shared repository, and its retry action calls retryFromError.
            repository.errorTipLiveData.postValue(errorTipModel)
        }
    }

    /**
     * Shows progress, reloads through the presenter, and returns true to the tip's retry callback.
     */
    private fun retryFromError(): Boolean {
        showLoadingProgress()
        presenter.updateView()
        return true
    }

    override fun showToastMessage(msg: String?) {
        // Null messages are dropped.
        msg?.let { liveHomeViewModel.postMessage(it) }
    }

    private fun refreshGridDecorations(recyclerView: RecyclerView) {
        // Only GridListItemDecoration instances are cleared; other decorations are skipped.
        repeat(recyclerView.itemDecorationCount) { index ->
            (recyclerView.getItemDecorationAt(index) as? GridListItemDecoration)?.clearSections()
        }
    }

    // Tracks exposure event 5334 for each visible widget with its position as rank.
    private fun refreshExposureRanks() {
        val recyclerView = binding.specialList
        // Returns when getVisiblePositions gives no range.
        val (start, end) = recyclerView.getVisiblePositions(true) ?: return
        for (position in start..end) {
            (listAdapter.getEntity(position) as? LiveWidgetEntity)
                ?.bypass?.exposureSchemas?.forEach { schema ->
                    if (schema.id == "5334") {
                        // Rank is the adapter position, so an item at position 3 is tracked with
                        // rank 3, and the value in the schema's map is replaced on each pass.
                        schema.mandatory["rank"] = position
                        StreamTracker.trackEvent(schema)
                    }
                }
        }
    }
}
