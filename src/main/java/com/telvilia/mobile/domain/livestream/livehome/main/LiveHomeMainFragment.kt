/*
 * Shows the live-stream home main tab as one swipe-to-refresh list of widget views, driven by an
 * MVP presenter that loads pages and calls back into this view. At attach time it registers
 * factories for the list's helpers with ScopedModuleExporter; the live-stream helper routes widget
 * clicks and subscriptions back to the presenter or the parent pager. After the view is created it
 * builds the adapter and exposure tracker, starts refresh, and listens for scroll-idle and
 * push-store subscription changes. Refresh requests made before the presenter is bound are held in
 * a flag and replayed from onViewCreated. Activity-scoped view-model state carries toasts,
 * indicators and the campaign-dialog gate shared with sibling fragments.
 */
package com.telvilia.mobile.domain.livestream.livehome.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.config.ConfigService
import com.telvilia.mobile.domain.livestream.databinding.FragmentLiveHomeMainBinding
import com.telvilia.mobile.domain.livestream.dto.CampaignEvent
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity
import com.telvilia.mobile.domain.livestream.livehome.CampaignDialog
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeFragmentContract
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeLogInteractor
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxyImpl
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.isAvailable
import com.telvilia.mobile.domain.livestream.util.toResString
import com.telvilia.mobile.domain.livestream.util.visibleItemRange
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.commonlist.GridListItemDecoration
import com.telvilia.mobile.domain.livestream.widget.view.BestVODWidgetView
import com.telvilia.mobile.domain.livestream.widget.view.CarouselWidgetView
import com.telvilia.mobile.domain.livestream.widget.view.CoupangPickWidgetView
import com.telvilia.mobile.domain.livestream.widget.view.NormalWidgetView
import com.telvilia.mobile.domain.livestream.widget.view.NoticeWidgetView
import com.telvilia.mobile.domain.livestream.widget.view.ShortFormWidgetView
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Implements both the MVP view contract and the swipe listener, so presenter results and user
 * pulls meet in the same refresh flags. Hilt injects the network field that createPresenter passes
 * to both interactors.
 */
@AndroidEntryPoint
class LiveHomeMainFragment : Hilt_LiveHomeMainFragment<LiveHomeMainContract.View, LiveHomeMainContract.Presenter<LiveHomeMainContract.View>>(),
    LiveHomeMainContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onViewCreated; any method that touches it before then throws because it is lateinit.
     */
    private lateinit var listAdapter: CommonListAdapter
    /**
     * Built from this fragment and the adapter in onViewCreated, so it stays null until the first
     * view exists.
     */
    private var exposureTracker: NewExposureTrackingController? = null
    /**
     * True from the moment a bound presenter is asked to update until setRefreshEnd; onDestroy
     * reads it to reset the parent's refresh state.
     */
    private var refreshing = false
    /**
     * Set when onRefresh arrives before the presenter is bound, so onViewCreated can replay it
     * once the swipe listener is in place.
     */
    private var refreshPending = false
    /**
     * Held as one function object so the bound controller calls requestNextPage without holding
     * the presenter itself.
     */
    private val nextPageAction: () -> Unit = this::requestNextPage
    private var progressDialog: ProgressBarDialog? = null
    /**
     * Records that an error tip was posted, so onDestroy knows to hide the block UI and clear the
     * posted model.
     */
    private var hasErrorTip = false
    /**
     * Scoped to the host activity, so every fragment of that activity reads and writes the same
     * toast, indicator and campaign-dialog state.
     */
    private val contractViewModel: LiveHomeFragmentContract by activityViewModels()

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    private val disposables = CompositeDisposable()
    /**
     * Reads subscription changes from the default shared preferences; its subscription is added to
     * disposables in subscribeLiveStreamEvents.
     */
    private val pushDataStore = RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)

    // The first push-store emission after the view is created is ignored.
    private var skipSubscribeEvent = true

    /**
     * Binds lazily to the fragment's root view, so it is only valid between onCreateView and the
     * view's destruction.
     */
    private val binding: FragmentLiveHomeMainBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentLiveHomeMainBinding.bind(fragment.findRootView())
    }

    private val viewModelContract: LiveHomeFragmentContract
        get() = contractViewModel

    override fun initOnAttach() {
        // Each binding supplies a factory lambda rather than an instance. createBoundController
        // hands over the adapter as a lambda, so it is read only when needed, but it passes
        // exposureTracker as it stands when the factory runs.
        ScopedModuleExporter.Builder()
            .attach(this)
            .bind(BoundController::class.java, { createBoundController() })
            .bind(CarouselLayoutManagerRetainer::class.java, { createCarouselRetainer() })
            .bind(TrackingLogger::class.java, { createTrackingLogger() })
            .bind(AdzerkTrackingLinkNavigator::class.java, { createTrackingLinkNavigator() })
            .bind(LiveStreamProxy::class.java, { createLiveStreamProxy() })
            .bind(InjectedImageLoadRequesterProxy::class.java, { createImageLoadRequester() })
            .bind(ExposureController::class.java, { createExposureController() })
    }

    /**
     * Inflates without attaching to the container; the binding property binds to this root later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_home_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation, so a recreated view again ignores the first push-store
        // emission.
        skipSubscribeEvent = true

        // The adapter must exist before initExposureTracking, which passes it to the tracker.
        listAdapter = CommonListHelper.initAndGetAdapter(binding.commonList)

        context?.let { ConfigService.initialize(it) }

        // Must run after the adapter is set, since the tracker is built from listAdapter.
        initExposureTracking()

        binding.swipeRefresh.setOnRefreshListener(this)
        // Replays a refresh that arrived too early; the swipe listener is attached first so the
        // refresh path finds a ready view.
        if (refreshPending) {
            onRefresh()
        }

        // When scrolling stops, each visible widget view is told the list is idle, for example to
        // resume work it paused while moving.
        binding.commonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateVisibleWidgets(recyclerView)
                }
            }
        })

        // Subscribes after the adapter exists, because the handler walks the adapter's positions.
        subscribeLiveStreamEvents()

        (parentFragment as? LiveHomePagerFragment)?.let {
            // Only the tab that is current in the parent pager loads at once; other tabs wait for
            // an explicit refresh.
            if (it.isCurrentTab(R.string.live_home_main_tab.toResString())) {
                onRefresh()
            }
        }

        // Asks the presenter for the manual push state only when the store's marketing-recall flag
        // is set; the answer arrives in queryManualSuccess.
        if (SpLiveStore.isMarketingRecall()) {
            presenter.queryManualPushState()
        }
    }

    private fun initExposureTracking() {
        exposureTracker = NewExposureTrackingController(this, listAdapter)
    }

    private fun subscribeLiveStreamEvents() {
        // The first emission after subscribing is swallowed and every later one updates the
        // visible widgets. Example: emissions A then B give one call, for B.
        disposables.add(pushDataStore.observeSubscribeChanges().subscribe {
            if (skipSubscribeEvent) {
                skipSubscribeEvent = false
            } else {
                onSubscribeLiveStreamSuccess(it.first, it.second)
            }
        })
    }

    override fun createPresenter(): LiveHomeMainPresenter =
        LiveHomeMainPresenter(LiveHomeMainInteractor(coupangNetwork), ManualPushInteractor(coupangNetwork))

    /**
     * Used as the error tip's retry callback; it shows loading and asks the presenter for fresh
     * view data, and always reports the retry as handled.
     */
    private fun retryLoad(): Boolean {
        presenter.run {
            showLoading()
            updateView()
        }
        return true
    }

    /**
     * Picks the tip type from the error class. A TimeoutError, or an HttpNetworkError whose
     * statusCode is -1, gives NO_NETWORK; an HttpNetworkError with 500 or any other error gives
     * SERVER. Nothing is posted, and hasErrorTip stays false, when the fragment has no context.
     */
    override fun landingErrorTip(t: Throwable) {
        context?.let {
            hasErrorTip = true
            val errorTipType = if (t is TimeoutError || (t is HttpNetworkError && t.statusCode == -1)) {
                ErrorTipType.NO_NETWORK
            } else {
                ErrorTipType.SERVER
            }
            BlockRepository.getRepository(it).loadingLiveData.postValue(ErrorTipModel(errorTipType) { retryLoad() })
        }
    }

    /**
     * A null list leaves the adapter untouched, but needReRender still scrolls to the top. When
     * re-rendering, the grid decorations are reset and a one-shot layout listener notifies visible
     * widgets once the new items are laid out.
     */
    override fun setListData(list: List<*>?, needReRender: Boolean) {
        if (list != null) {
            listAdapter.run {
                setItemList(list)
                notifyDataSetChanged()
            }
            if (needReRender) {
                binding.commonList.run {
                    applyGridDecorations(this)
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed before any other work, so the callback runs only for the
                            // first layout pass after this data change.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (viewTreeObserver.isAlive) {
                                updateVisibleWidgets(this@run)
                            }
                        }
                    })
                }
            }
        }
        // Runs whether or not the list was null: it notifies the scroller-owner detector of the
        // layout, then jumps back to position zero.
        if (needReRender) {
            scrollPending = true
            binding.commonList.run {
                ScrollerOwnerDetectorFactory.notifyOnLayout(this)
            }
            binding.commonList.scrollToPosition(0)
        }
    }

    override fun showToastMessage(s: String?, needScroll: Boolean) {
        s?.let { viewModelContract.postToastMessage(it) }
    }

    /**
     * Only views the layout manager currently holds are found by position, so only laid-out
     * NormalWidgetViews whose targetId matches get the new data.
     */
    override fun setWidgetListData(widgetEntity: NormalWidgetEntity) {
        listAdapter.run {
            for (i in 0 until itemCount) {
                binding.commonList.layoutManager?.findViewByPosition(i)?.let {
                    if (it is NormalWidgetView) {
                        if (it.targetId == widgetEntity.targetId) {
                            it.updateWidgetData(widgetEntity, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * A new dialog is created only when none is showing, so repeated calls do not stack dialogs;
     * touches outside do not dismiss it.
     */
    override fun showLoadingProgress() {
        if (progressDialog?.isShowing != true) {
            val context: Context? = context
            if (context == null || context.isAvailable()) {
                progressDialog = ProgressBarDialog(context).apply {
                    setCanceledOnTouchOutside(false)
                }
                progressDialog?.let { TouchHookDispatcher.showDialog(it) }
            }
        }
    }

    /**
     * Clears the reference after cancel so the next show call builds a new dialog.
     */
    override fun hideLoadingProgress() {
        progressDialog?.run {
            cancel()
            progressDialog = null
        }
    }

    private fun openMarketingPush() {
        presenter.openMarketingPush()
    }

    /**
     * Sends a page view on every resume, including returns from other screens.
     */
    override fun onResume() {
        super.onResume()
        StreamTracker.sendPageView("homeMainTab")
    }

    /**
     * When the presenter is bound it asks for fresh data and marks the refresh as running.
     * Otherwise it records a pending refresh that onViewCreated replays.
     */
    override fun onRefresh() {
        (presenter as? MvpPresenter<*>)?.let {
            if (it.isBound) {
                presenter.updateView()
                refreshing = true
                return
            }
        }
        refreshing = false
        refreshPending = true
    }

    /**
     * Clears both the flag and the swipe spinner; the presenter calls it when loading ends.
     */
    override fun setRefreshEnd() {
        refreshing = false
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * If a refresh was still running, the parent pager's refresh state is set to 0. If an error
     * tip was shown, the block UI is hidden and a null model is posted to clear it.
     */
    override fun onDestroy() {
        disposables.a()
        super.onDestroy()

        if (refreshing) {
            (parentFragment as? LiveHomePagerFragment)?.updateRefreshState(0)
        }

        if (hasErrorTip) {
            (activity as? BaseBlockUIActivity)?.let {
                it.hideBlockUi()
                BlockRepository.getRepository(it).loadingLiveData.postValue(null)
            }
        }
    }

    /**
     * Shows the campaign dialog only when the store allows this version and the shared
     * availability flag is true. The flag is set false first, so a second event, even from a
     * sibling fragment, cannot open another dialog; the exposure log and popup time are saved
     * after showing.
     */
    override fun setCampaignEvent(campaignEvent: CampaignEvent?) {
        campaignEvent?.run {
            if (SpLiveStore.shouldShowCampaign(version ?: "") && viewModelContract.campaignDialogAvailable.value == true) {
                viewModelContract.campaignDialogAvailable.value = false
                CampaignDialog.show(parentFragmentManager, this)
                ComponentLogFacade.sendExposureLogs(this.loggingVO)
                SpLiveStore.saveCampaignPopTime(version ?: "")
            }
        }
    }

    override fun showNewFeedIndicator() {
        viewModelContract.setNewFeedVisible(true)
    }

    override fun showBlueDotIndicator() {
        viewModelContract.setBlueDotVisible(true)
    }

    /**
     * Walks every adapter position, but only views the layout manager currently holds are found.
     * Each of the four widget types is matched by a safe cast, and views of other types are
     * skipped.
     */
    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, isPurchased: Boolean) {
        listAdapter.run {
            for (index in 0 until itemCount) {
                (binding.commonList.layoutManager?.findViewByPosition(index) as? NoticeWidgetView)?.updateSubscription(liveRoomBatchId, isPurchased)
                (binding.commonList.layoutManager?.findViewByPosition(index) as? CarouselWidgetView)?.updateSubscription(liveRoomBatchId, isPurchased)
                (binding.commonList.layoutManager?.findViewByPosition(index) as? CoupangPickWidgetView)?.onSubscribeLiveStreamSuccess(liveRoomBatchId, isPurchased)
                (binding.commonList.layoutManager?.findViewByPosition(index) as? NormalWidgetView)?.onSubscribeLiveStreamSuccess(liveRoomBatchId, isPurchased)
            }
        }
    }

    /**
     * Only a false result prompts the push-agree dialog; confirming it asks the presenter to open
     * marketing push. Nothing is shown without a context.
     */
    override fun queryManualSuccess(isPurchased: Boolean) {
        if (isPurchased.not()) {
            context?.let {
                SubscribeUtil.showPushAgreeDialog(
                    it,
                    R.string.coupang_discount_ad_desc_2.toResString(),
                    R.string.accepted_coupang_app_shopping_push.toResString()
                ) { openMarketingPush() }
            }
        }
    }

    /**
     * Scrolls only once the lifecycle has reached at least CREATED.
     */
    override fun scrollPageToTop() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            binding.commonList.scrollToPosition(0)
        }
    }

    private fun createBoundController() = LiveBoundController({ listAdapter }, nextPageAction, exposureTracker)

    private var scrollPending = true

    private fun createCarouselRetainer(): CarouselLayoutManagerRetainer = NoOpCarouselLayoutManagerRetainer

    private fun createTrackingLogger(): TrackingLogger = TrackingLoggerImpl(LiveHomeLogInteractor())

    /**
     * The navigator gets the context as a lambda, so it reads the fragment's current context when
     * it needs one.
     */
    private fun createTrackingLinkNavigator(): AdzerkTrackingLinkNavigator = AdzerkTrackingLinkNavigatorImpl({ context }, false)

    /**
     * Bridges widget actions to this screen. Subscriptions go to the presenter, and the first
     * argument is ignored. The follow and special callbacks switch the parent pager's tab. A
     * widget's next page is requested only when it has a nextPageUrl.
     */
    private fun createLiveStreamProxy(): LiveStreamProxy = LiveStreamProxyImpl(
        subscribeLiveStream = { _, enterId, isCancel -> presenter.subscribeLiveStream(enterId, isCancel) },
        entityTracking = { entity ->
            StreamTracker.mainTabPageName = entity.bypass?.clickSchemas
        },
        onFollowTabClick = {
            StreamTracker.sendSeeMorePreview("homeMainTab")
            (parentFragment as? LiveHomePagerFragment)?.selectTab("follow")
        },
        onWidgetClick = {
            if (it.widgetType?.toInt() != 10 && it.widgetType?.toInt() != 9) {
                (parentFragment as? LiveHomePagerFragment)?.openWidgetTab(it.targetId ?: "")
            } else {
                // Widget types 9 and 10 open the header's more-link URL through the scheme
                // handler, when present. Every other type opens the widget tab for its targetId in
                // the parent pager.
                it.header?.moreLink?.url?.let { link ->
                    (ModuleManager.getModule(CommonModule.SCHEME_HANDLER) as SchemeHandler).handleUrl(context, link)
                }
            }
        },
        onSpecialTabClick = { (parentFragment as? LiveHomePagerFragment)?.selectTab("special") },
        loadWidgetNextPage = { it.nextPageUrl?.let { presenter.requestWidgetNextPage(it) } }
    )

    private fun createImageLoadRequester(): InjectedImageLoadRequesterProxy {
        return InjectedImageLoadRequesterProxyImpl.createDefault()
    }

    private fun createExposureController(): ExposureController {
        return DefaultExposureController()
    }

    /**
     * Calls reset on each GridListItemDecoration attached to the list, so the decorations start
     * over for the new items; other decoration types are left alone.
     */
    private fun applyGridDecorations(recyclerView: RecyclerView) {
        for (position in 0 until recyclerView.itemDecorationCount) {
            val itemDecoration = recyclerView.getItemDecorationAt(position)
            if (itemDecoration is GridListItemDecoration) {
                itemDecoration.reset()
            }
        }
    }

    private fun requestNextPage() {
        presenter.requestNextPage()
    }

    /**
     * Returns early when visibleItemRange gives null. The range is inclusive, so a pair of (2, 5)
     * visits positions 2, 3, 4 and 5. It casts the layout manager to LinearLayoutManager, so the
     * list must use that type.
     */
    private fun updateVisibleWidgets(recyclerView: RecyclerView) {
        val targetRange = recyclerView.visibleItemRange(true) ?: return
        for (position in targetRange.first..targetRange.second) {
            val view = (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(position) ?: continue
            when (view) {
                is NormalWidgetView -> view.onScrollIdle()
                is BestVODWidgetView -> view.onScrollIdle()
                is CarouselWidgetView -> view.onScrollIdle()
                is NoticeWidgetView -> view.onScrollIdle()
                is ShortFormWidgetView -> view.onScrollIdle()
            }
        }
    }
}
