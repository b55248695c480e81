/*
 * Shows the follow tab of the live home screen as one list whose rows come from a presenter and
 * whose headers (message box, subscription banner, calendar, filters) are added only once calendar
 * data arrives. The presenter pushes its results back through the View callbacks here: calendar
 * data, filter data, list data, subscription states and error tips. Date changes from the calendar
 * header and filter clicks become presenter landing requests, carrying a category and tag that the
 * activity intent may supply and that are used once. Refreshes asked for before the presenter is
 * bound are deferred through flags and replayed when the view is created, and push subscription
 * state is kept in step through preference streams and dialogs.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.EmptyViewVHFactory
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.databinding.FragmentLiveHomeFollowBinding
import com.telvilia.mobile.domain.livestream.dto.CalendarItemDTO
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO
import com.telvilia.mobile.domain.livestream.dto.toLabel
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeFragmentContract
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxyImpl
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.getVisiblePositions
import com.telvilia.mobile.domain.livestream.util.isAlive
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.viewtype.CalendarVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.FilterImageVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveMessageBoxHeaderVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.PreviewEmptyVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.PreviewFilterVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.StreamsSubscriptionVHFactory
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class LiveHomeFollowFragment : Hilt_LiveHomeFollowFragment<LiveHomeFollowContract.View, LiveHomeFollowContract.Presenter<LiveHomeFollowContract.View>>(), LiveHomeFollowContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set when the notification check in clickSubscription finds system notifications off;
     * onResume clears it and runs clickSubscription again after a delay.
     */
    private var loginPending = false
    /**
     * True from the moment a refresh is sent to the presenter until setRefreshEnd; if the fragment
     * is destroyed while it is still true, onDestroy asks the parent pager to move its category
     * index.
     */
    private var refreshPending = false
    /**
     * Records a refresh asked for while the presenter was not yet bound, so that onViewCreated can
     * replay it.
     */
    private var refreshRequested = false
    /**
     * Set once an error tip has been posted, so that onDestroy knows to release the block view and
     * clear the posted tip.
     */
    private var errorShown = false

    private val viewModelLazy by activityViewModels<LiveHomeFragmentContract>()

    private val pushDataStore = RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    private val disposables = CompositeDisposable()
    /**
     * One flag shared by both preference streams, so only the very first event from whichever
     * stream emits first is dropped; every later event from either stream is handled.
     */
    private var skipNextSubscribeEvent = true

    /**
     * Handed to LiveBoundController so that reaching the list bound asks the presenter for the
     * next page.
     */
    private val nextPageAction: () -> Unit = { presenter.requestNextPage() }
    private lateinit var listAdapter: CommonListAdapter

    private var progressDialog: ProgressBarDialog? = null

    /**
     * Member id seen at creation or at the last resume; onResume compares against it to detect an
     * account change and refresh.
     */
    private var memberSrl = ""

    private val messageBoxHeaderFactory = LiveMessageBoxHeaderVHFactory()
    private val streamSubscriptionHeader = StreamsSubscriptionVHFactory {
        clickSubscription()
    }
    private val calendarFactory = CalendarVHFactory(this)
    private val previewFilterFactory = PreviewFilterVHFactory(this)
    private val filterImageFactory = FilterImageVHFactory()
    private val previewEmptyFactory = PreviewEmptyVHFactory()
    /**
     * Set as the adapter's base header factory in addHeaderFactories before the other headers are
     * added.
     */
    private val emptyViewFactory = EmptyViewVHFactory(1)

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    private val binding by viewBindingFragment(FragmentLiveHomeFollowBinding::bind)

    /**
     * Calendar item currently centred; onCalendarDateChanged compares against it to tell a
     * re-selection from a new date, and setListData uses its label for the empty preview.
     */
    private var selectedCalendar: CalendarItemDTO? = null
    /**
     * Pending category and tag from setCategoryAndTag, sent with the next new calendar date and
     * then cleared so they apply only once.
     */
    private var categoryId = ""
    private var tagId = ""

    /**
     * Resets the calendar to its first index and forgets the selected date, so the next centred
     * date counts as new and carries these values. A tag of "0" is stored as empty: ("12", "0")
     * gives categoryId "12" and tagId "".
     */
    fun setCategoryAndTag(categoryId: String, tagId: String) {
        calendarFactory.selectedIndex = 0
        selectedCalendar = null
        this.categoryId = categoryId
        this.tagId = if (tagId == "0") "" else tagId
    }

    override fun createPresenter() = LiveHomeFollowPresenter(LiveHomeFollowInteractor(coupangNetwork), ManualPushInteractor(coupangNetwork))

    /**
     * Registers the scoped modules that list view holders look up for this fragment. The bound
     * controller gets the adapter through a lambda because listAdapter is lateinit and only
     * assigned in onViewCreated.
     */
    override fun initOnAttach() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, { LiveBoundController({ listAdapter }, nextPageAction) })
            .bind(ExposureController::class.java, { DefaultExposureController() })
            .bind(CarouselLayoutManagerRetainer::class.java, { NoOpCarouselLayoutManagerRetainer })
            .bind(LiveStreamProxy::class.java, {
                // The first callback argument is ignored; every checkbox toggle is sent to the
                // presenter under the notification checkbox id with the batch id and the new
                // checked state.
                LiveStreamProxyImpl({ _, liveRoomBatchId, isChecked ->
                    presenter.subscribeLiveStream(R.id.cbx_notification, liveRoomBatchId, isChecked)
                })
            })
            .bind(InjectedImageLoadRequesterProxy::class.java, {
                InjectedImageLoadRequesterProxyImpl.createDefault()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the member id up front so the first onResume does not see a change and refresh
        // needlessly.
        memberSrl = deviceUser.memberSrl
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_live_home_follow, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before applyFollowIntent and any refresh, since both can reach
        // code that attaches or detaches header factories on it.
        listAdapter = CommonListHelper.initAndGetAdapter(binding.commmonList)
        binding.swipeRefresh.setOnRefreshListener(this)

        // Reads category and tag from the activity intent before any refresh so the first landing
        // request can carry them.
        applyFollowIntent()

        // Replays a refresh that onRefresh could not run earlier because the presenter was not
        // bound.
        if (refreshRequested) onRefresh()

        subscribeViewModelStreams()

        // 노출 로그 상세 정보
        binding.commmonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure logging runs only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    logExposures()
                }
            }
        })

        val parent = parentFragment as? LiveHomePagerFragment
        // Refreshes right away only when the parent pager's current tab is the one whose label
        // matches this tab's string.
        if (parent?.isCurrentTab(getLocalizedString(R.string.live_home_secondary_tab)) == true) {
            onRefresh()
        }
    }

    override fun setRefreshEnd() {
        refreshPending = false
        binding.swipeRefresh.isRefreshing = false
    }

    override fun landingErrorTip(e: Throwable?) {
        hideLoadingProgress()
        context?.let {
            errorShown = true
            // Network-type errors are TimeoutError or HttpNetworkError with status code -1; every
            // other error, including null, shows the server tip. Retrying calls
            // presenter.updateView and returns true.
            BlockRepository.getRepository(it).errorTipLiveData.postValue(
                ErrorTipModel(
                    if (e is TimeoutError || (e is HttpNetworkError && e.statusCode == -1))
                        ErrorTipType.NO_NETWORK
                    else
                        ErrorTipType.SERVER
                ) {
                    presenter.updateView()
                    true
                }
            )
        }
    }

    override fun showLoadingProgress() {
        // Does nothing when a dialog is already showing or the context is reported as not alive,
        // so repeated calls never stack dialogs.
        if (progressDialog?.isShowing == true || context?.isAlive() == false) return
        progressDialog = ProgressBarDialog(context).apply {
            setCanceledOnTouchOutside(false)
        }.also { TouchHookDispatcher.showDialog(it) }
    }

    override fun hideLoadingProgress() {
        progressDialog?.cancel()
        progressDialog = null
    }

    override fun onResume() {
        super.onResume()
        // Clears the stored flag on the shared activity view model each time the tab becomes
        // visible.
        viewModelLazy.saveStoredFlag(false)

        // A different member id means the account changed, so the list is reloaded for the new
        // user.
        deviceUser.memberSrl.let {
            if (it != memberSrl) {
                memberSrl = it
                onRefresh()
            }
        }

        StreamTracker.sendPageView("homeFollowTab")

        if (loginPending) {
            loginPending = false
            // The retry is posted on the list view with a 500 ms delay instead of running inside
            // onResume itself.
            binding.commmonList.postDelayed({ clickSubscription() }, 500L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        // Removes the calendar header from the adapter and drops the selected date so nothing
        // refers to a stale selection.
        calendarFactory.detach(listAdapter)
        selectedCalendar = null

        if (refreshPending) {
            (parentFragment as? LiveHomePagerFragment)?.setCategoryIndex(1)
        }

        if (errorShown) {
            (activity as? BaseBlockUIActivity)?.let {
                it.releaseBlockView()
                // Posting null clears the error tip this fragment posted on the shared repository.
                BlockRepository.getRepository(it).errorTipLiveData.postValue(null)
            }
        }
    }

    override fun showTopMessageBox(flexBox: FlexBoxVO?, templateResultJson: String?) {
        messageBoxHeaderFactory.bindData(flexBox, templateResultJson)
    }

    /**
     * A null list leaves the adapter unchanged but still reaches the else branch below, which
     * detaches the empty preview.
     */
    override fun setListData(list: List<CommonListEntity>?, isFirstRequest: Boolean) {
        list?.let { items ->
            binding.commmonList.let { listView ->
                listAdapter.setItemList(items)
                listAdapter.notifyDataSetChanged()
                // On the first page the list jumps back to the top; later pages keep the scroll
                // position.
                if (isFirstRequest) listView.scrollToPosition(0)

                // Only the first FollowWidgetEntity in the list sends a banner impression, at most
                // one per call.
                for (item in items) {
                   if (item is FollowWidgetEntity) {
                       StreamTracker.sendFollowBannerImpression(item)
                       break
                   }
                }

                if (isFirstRequest) {
                    // One-shot layout listener: exposures for the first page are logged after the
                    // new rows are laid out, and the listener removes itself once run on a live
                    // observer.
                    listView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (listView.viewTreeObserver.isAlive) {
                                logExposures()
                                listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    })
                }
            }
        }
        // An empty result with a selected date shows the empty preview labelled with that date;
        // with no selected date nothing is attached.
        if (list?.isEmpty() == true) {
            selectedCalendar?.toLabel()?.let {
                previewEmptyFactory.setDate(it)
                previewEmptyFactory.attach(listAdapter, "homeFollowTab")
            }
        } else {
            previewEmptyFactory.detach(listAdapter)
        }
    }

    private fun unbindPreviewEmpty() {
        previewEmptyFactory.detach(listAdapter)
    }

    private fun logExposures() {
        // Visible positions are adapter positions taken as an inclusive range, so first 2 and last
        // 4 check positions 2, 3 and 4; the rank field receives that adapter position.
        binding.commmonList.getVisiblePositions(true)?.let { (first, last) ->
            for (position in first..last) {
                (listAdapter.getEntity(position) as? LiveWidgetEntity)?.let { entity ->
                    // fill exposure event 5334 with rank, feeds id and source before sending
                    entity.bypass?.exposureSchemas?.forEach { model ->
                        if (model.id == "5334") {
                            model.mandatory["rank"] = position
                            // A missing feeds id is sent as "-1".
                            model.mandatory["feedsId"] = entity.feedsId ?: "-1"
                            model.mandatory["source"] = SpLiveStore.source
                            model.mandatory["sourceType"] = SpLiveStore.sourceType
                            StreamTracker.sendEvent(model)
                        }
                    }
                }
            }
        }
    }

    override fun showToastMessage(toastMessage: String?) {
        toastMessage?.let { viewModelLazy.postMessage(it) }
    }

    override fun scrollPageToTop() {
        // Guards against touching the list before the fragment has reached CREATED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            binding.commmonList.scrollToPosition(0)
        }
    }

    override fun onRefresh() {
        // Unbound presenter: the refresh is only recorded for onViewCreated to replay, and
        // refreshPending is cleared.
        if (presenter?.isBound() == true) {
            unbindPreviewEmpty()
            val parent = parentFragment as? LiveHomePagerFragment
            if (parent?.hasPendingCategory() == true) {
                // Picks up a category from the intent again when the parent pager still holds one
                // pending.
                applyFollowIntent()
            }
            presenter.updateView()

            refreshPending = true
            viewModelLazy.saveStoredFlag(false)
        } else {
            refreshPending = false
            refreshRequested = true
        }
    }

    override fun onCalendarDateChanged(
        preItem: CalendarItemDTO?,
        centerItem: CalendarItemDTO?,
        nextItem: CalendarItemDTO?,
        changeBy: String
    ) {
        // No previous day hides the previous button; otherwise its label is the item's desc when
        // day is -1, else the date label, and a click selects that day.
        if (preItem == null) {
            binding.switchPreButton?.setVisible(false)
        } else {
            binding.switchPreButton?.run {
                setVisible(true)
                text = if (preItem.day == -1) preItem.desc else preItem.toLabel()
            }
            ClickHookDispatcher.setOnClickListener(binding.switchPreButton) { v: View? ->
                changeCalendarTo(preItem.day)
            }
        }

        if (nextItem == null) {
            binding.switchNextButton?.setVisible(false)
        } else {
            binding.switchNextButton?.run {
                setVisible(true)
                text = nextItem.toLabel()
            }
            ClickHookDispatcher.setOnClickListener(binding.switchNextButton) { v: View? ->
                changeCalendarTo(nextItem.day)
            }
        }

        // Re-centring the same date requests it with null category and tag; a new date sends the
        // pending category and tag, and non-blank ones are cleared after the request.
        centerItem?.let {
            if (it == selectedCalendar) {
                presenter?.requestLanding(it.value ?: "", null, null)
            } else {
                presenter?.requestLanding(it.value ?: "", categoryId, tagId)
                if (!categoryId.isBlank()) categoryId = ""
                if (!tagId.isBlank()) tagId = ""
            }
        }

        // log calendar select
        if (!changeBy.isBlank()) {
            // Logged only when changeBy is not blank; the previous value comes from
            // selectedCalendar, which is updated only after this call.
            StreamTracker.sendPreviewCalendarSelect(getFeedsId(), SpLiveStore.source, SpLiveStore.sourceType, centerItem?.value
                ?: "-1", selectedCalendar?.value ?: "-1", changeBy)
        }
        selectedCalendar = centerItem
    }

    /**
     * Headers are added only on a non-empty calendar; an empty one detaches the calendar header
     * and hides the date switch buttons, as a failure does.
     */
    override fun onLoadCalendarDataSuccess(calendarData: MutableList<CalendarItemDTO>) {
        if (calendarData.isNotEmpty()) {
            calendarFactory.setCalendarData(calendarData)
            addHeaderFactories()
            binding.switchWrapper?.setVisible(true)
        } else {
            calendarFactory.detach(listAdapter)
            binding.switchWrapper?.setVisible(false)
        }
    }

    private fun addHeaderFactories() {
        listAdapter.headerViewFactory = emptyViewFactory
        listAdapter.addHeaderViewFactory(messageBoxHeaderFactory, true)
        listAdapter.addHeaderViewFactory(streamSubscriptionHeader, true)
        listAdapter.addHeaderViewFactory(calendarFactory, true)
        listAdapter.addHeaderViewFactory(previewFilterFactory, true)
        // The filter image header is added only when that factory reports it is already attached.
        if (filterImageFactory.isHeaderAttached) {
            listAdapter.addHeaderViewFactory(filterImageFactory, true)
        }
    }

    override fun onLoadCalendarDataFailed() {
        calendarFactory.detach(listAdapter)
        binding.switchWrapper?.setVisible(false)
    }

    override fun setFilterData(filterData: MutableList<PreviewFilterItemDTO>) {
        previewFilterFactory.setFilterData(filterData)
        // The first item with attribute "EVENT" and click true picks the image to show; without
        // one the tag image is cleared.
        val eventFilterData = filterData.firstOrNull {
            it.attribute == "EVENT" && it.click == true
        }
        if (eventFilterData != null) {
            context?.let {
                filterImageFactory.bind(listAdapter, it, eventFilterData)
            }
        } else {
            filterImageFactory.clearTagImage()
        }
    }

    /**
     * Calendar selection changes arrive back through onCalendarDateChanged.
     */
    override fun changeCalendarTo(day: Int) {
        calendarFactory.selectDay(day)
    }

    override fun onCheckSubscribeStatus(isSubscribe: Boolean, isHit: Boolean?, title: String?, buttonUrl: String?) {
        streamSubscriptionHeader.bind(isSubscribe, isHit, title, true) {
            buttonUrl?.let { schemeHandler.handleUrl(context, it) }
        }
    }

    /**
     * Both streams are added to disposables, which onDestroy clears.
     */
    private fun subscribeViewModelStreams() {
        disposables.add(pushDataStore.observeLiveBatchSubscribe()
            .subscribe { pair ->
                if (skipNextSubscribeEvent) { skipNextSubscribeEvent = false; return@subscribe }
                onSubscribeLiveStreamSuccess(null, pair.first, pair.second)
            })
        disposables.add(pushDataStore.observeLiveSubscribeSwitch()
            .subscribe { enabled ->
                if (skipNextSubscribeEvent) { skipNextSubscribeEvent = false; return@subscribe }
                onCheckSubscribeStatus(enabled.toBoolean(), null, null, null)
            })
    }

    /**
     * Linear scan for the first LiveWidgetEntity with this batch id; only that row's push switch
     * flag is set and redrawn, and no match leaves the list unchanged.
     */
    override fun onSubscribeLiveStreamSuccess(param: Any?, liveRoomBatchId: String, isSubscribe: Boolean) {
        val itemCount = listAdapter.itemCount
        var found = false
        var i = 0
        while (i < itemCount && !found) {
            val entity = listAdapter.getEntity(i)
            if ((entity as? LiveWidgetEntity)?.liveRoomBatchId == liveRoomBatchId) {
                (entity as LiveWidgetEntity).liveStartPushSwitchOpen = isSubscribe
                listAdapter.notifyItemChanged(i)
                found = true
            }
            i++
        }
    }

    /**
     * Marks the banner as subscribed before the dialog opens. Confirming logs the opt-in and sends
     * the night-time push choice to the presenter; dismissing logs the cancel button.
     */
    override fun onMarketingPushOpened() {
        streamSubscriptionHeader.isSubscribed = true
        SubscribePushDialog.create(fragmentManager, true, object : SubscribePushDialog.SubscribePushCallback {
            override fun onReceivePushInNight(receivePushInNight: Boolean) {
                StreamTracker.sendMtkOptIn("followList", "subscribeConfirmBlueBtn")
                presenter.subscribeManualPush(receivePushInNight)
            }
        }).setOnDismissListener {
            StreamTracker.sendMtkOptIn("followList", "subscribeCancelWhiteBtn")
        }
    }

    override fun onSubscribeManualPushSuccess(isOpen: Boolean, dto: SubscribeManualDto?) {
        // The dialog type is 3 when push was opened and 5 otherwise. Confirming rebinds the
        // banner, saves the switch state in preferences and shows the matching toast.
        SubscribeBoardDialog.show(fragmentManager, if (isOpen) 3 else 5,
            object : SubscribeBoardDialog.BoardCallBack {
                override fun onConfirm() {
                    streamSubscriptionHeader.bind(isOpen, null, null)
                    pushDataStore.saveLiveSubscribeSwitch(isOpen)
                    this@LiveHomeFollowFragment.showToastMessage(
                        if (isOpen) getLocalizedString(R.string.coupang_live_recommendation_has_been_set) else getLocalizedString(R.string.coupang_live_recommendation_has_been_cancel))
                }
            }, dto?.operateSuccessTime)
    }

    override fun onFilterChanged(dto: PreviewFilterItemDTO?) {
        if (dto != null) {
            StreamTracker.sendCategoryClick(dto)
            // A selected filter sends its category and tag with no date; a cleared filter (null)
            // sends empty strings for both.
            presenter?.requestLanding(null, dto.categoryId, dto.tagId)
        } else {
            presenter?.requestLanding(null, "", "")
        }
    }

    private fun getFeedsId(): String {
        // The feeds id comes from the host activity's intent extras, with "-1" when it is absent.
        return requireActivity().intent.extras?.getString("feeds_id") ?: "-1"
    }

    private fun clickSubscription() {
        context?.let {
            // Runs only after a successful login. With system notifications on, an already
            // subscribed banner goes straight to the push dialog; otherwise the marketing consent
            // popup runs first and then asks the presenter to open marketing push.
            CrossIntentUtils.performCrossActionWithCallback(it, CrossAction.Login) { loginResult ->
                if (loginResult) {
                    StreamTracker.sendMtkOptIn("homeFollowTab", "subscribeCuratedStreamsBtn")
                    SubscribeUtil.checkNotificationEnabled(it, false) { isSystemEnable ->
                        if (isSystemEnable) {
                            if (streamSubscriptionHeader.isSubscribed) onMarketingPushOpened()
                            else SubscribeUtil.showMarketingConsentPopup(it) {
                                presenter.openMarketPush()
                            }
                        } else {
                            // retried from onResume
                            loginPending = true
                        }
                    }
                }
            }
        }
    }

    private fun applyFollowIntent() {
        val data = requireActivity().intent
        // Acts only when the intent's page type is "follow"; a missing category or tag becomes an
        // empty string, and the parent's pending category is cleared afterwards.
        if ("follow" == data.getStringExtra("EXTRA_PAGE_TYPE")) {
            val newCategory = data.getStringExtra("category") ?: ""
            val newTag = data.getStringExtra("tag") ?: ""
            setCategoryAndTag(newCategory, newTag)
            (parentFragment as? LiveHomePagerFragment)?.clearPendingCategory()
        }
    }
}
