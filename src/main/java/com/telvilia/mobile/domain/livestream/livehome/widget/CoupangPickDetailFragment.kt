/*
 * Shows a pull-to-refresh list of live-stream widgets under a subscription header, an optional
 * calendar header and a filter header, acting as the View for CoupangPickDetailPresenter. Refresh,
 * calendar date picks, filter picks and load-more calls go to the presenter, which answers through
 * callbacks such as setListData, onLoadCalendarDataSuccess and landingErrorTip. Subscribe state
 * reaches the list in two ways: from presenter callbacks, and from RxPushDataStore streams
 * observed once the view exists. The subscribe button runs a chain of login check, push-permission
 * check, marketing-push dialog and manual-push dialog, and each step continues the next through a
 * callback or a presenter result.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.databinding.FragmentCoupangPickDetailBinding
import com.telvilia.mobile.domain.livestream.dto.CalendarItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO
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
import com.telvilia.mobile.domain.livestream.util.activityNotFinishing
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.getVisiblePositions
import com.telvilia.mobile.domain.livestream.util.highlightNotificationText
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.viewtype.CalendarVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.PreviewEmptyVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.PreviewFilterVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.StreamsSubscriptionVHFactory
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class CoupangPickDetailFragment : Hilt_CoupangPickDetailFragment<CoupangPickDetailContract.View,CoupangPickDetailPresenter>() , CoupangPickDetailContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the loading dialog only while it is shown, so showLoadingProgress can avoid opening a
     * second one and hideLoadingProgress can cancel it.
     */
    private var progressDialog: ProgressBarDialog? = null
    /**
     * Collects the push-store subscriptions made in observeSubscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * The store is built on the default CoupangSharedPref preferences, which makes follow and
     * batch-subscribe state shared with any other user of that preference file.
     */
    private val pushDataStore: RxPushDataStore = let {
        RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    }
    private lateinit var listAdapter: CommonListAdapter
    private var blockUiShown = false
    private val binding by viewBindingFragment(FragmentCoupangPickDetailBinding::bind)

    /**
     * The header calls clickSubscription when its subscribe control is clicked, and it also holds
     * the marketing-push and subscribe flags that later steps read and update.
     */
    private var streamSubscriptionHeader = StreamsSubscriptionVHFactory(::clickSubscription)
    private val calendarVHFactory = CalendarVHFactory(this)
    private val previewFilterVHFactory = PreviewFilterVHFactory(this)
    private val previewEmptyVHFactory = PreviewEmptyVHFactory()

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * Shared by both push-store subscriptions, so only the first event to arrive on either stream
     * is dropped, and every event after it is handled.
     */
    private var ignoreSubscribeEvents: Boolean = true

    /**
     * Handed to LiveBoundController in exportScopedModules so that it can ask the presenter for
     * the next page.
     */
    private val loadMoreAction: () -> Unit = {
        presenter.requestNextPage()
    }

    /**
     * Member serial of the account last seen, compared in onResume to detect a login change.
     */
    private var memberSerial: String = ""

    private var selectedCalendarItem: CalendarItemDTO? = null
    /**
     * Set when push permission is not enabled during clickSubscription, and onResume then retries
     * the subscribe flow once.
     */
    private var pendingPushOpen: Boolean = false

    override fun createPresenter(): CoupangPickDetailPresenter {
        return CoupangPickDetailPresenter(
            CoupangPickDetailInteractor(coupangNetwork),
            ManualPushInteractor(coupangNetwork)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded here so that onResume refreshes only when the account differs from this one.
        memberSerial = deviceUser.memberSrl
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupang_pick_detail, null)
    }

    override fun setFilterData(filterData: MutableList<PreviewFilterItemDTO>) {
        previewFilterVHFactory.setFilterData(filterData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before onRefresh and the presenter callbacks, because they all
        // use listAdapter.
        listAdapter = CommonListHelper.initAndGetAdapter(binding.commmonList)
        binding.swipeRefresh.setOnRefreshListener(this)
        // Loads the first page right away, but onRefresh does nothing while the presenter is not
        // bound.
        onRefresh()
        observeSubscriptions()
    }

    /**
     * 订阅管理
     */
    private fun observeSubscriptions() {
        // A follow-state pair of batch id and checked state updates the matching list row through
        // onSubscribeLiveStreamSuccess.
        disposables.add(pushDataStore.observeFollowState().subscribe { pair: Pair<String, Boolean> ->
            if (ignoreSubscribeEvents) {
                ignoreSubscribeEvents = false
                return@subscribe
            }
            onSubscribeLiveStreamSuccess(null, pair.first, pair.second)
        })
        // A batch-subscribe value arrives as a string and is parsed with toBoolean, so any text
        // other than "true" (case-insensitive) counts as not subscribed.
        disposables.add(pushDataStore.observeLiveBatchSubscribe().subscribe { subscribed: String ->
            if (ignoreSubscribeEvents) {
                ignoreSubscribeEvents = false
                return@subscribe
            }
            onCheckSubscribeStatus(subscribed.toBoolean(), null, null, null)
        })
    }

    override fun exportScopedModules() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, {
                // The adapter is passed as a lambda, so the controller reads it at call time
                // rather than at binding time.
                LiveBoundController({ listAdapter }, loadMoreAction)
            })
            .bind(ExposureController::class.java, {
                DefaultExposureController()
            })
            .bind(LiveStreamProxy::class.java, {
                // The first argument of the proxy callback is ignored, and every toggle is sent to
                // the presenter under the notification checkbox id.
                LiveStreamProxyImpl({ _, liveRoomBatchId, subscribe ->
                    presenter.subscribeLiveStream(
                        R.id.cbx_notification,
                        liveRoomBatchId, subscribe)
                })
            })
    }

    /**
     * 用于订阅视图的Click事件处理
     */
    private fun clickSubscription() {
        // Skips the whole flow when the fragment has no context.
        val context: Context? = context
        context?.let {
            // 根据登录登录状态判断
            CrossIntentUtils.runCrossAction(it, CrossAction.Login) { loginChecked: Boolean ->
                if (loginChecked) {
                    // Logged only after the login check passes.
                    StreamTracker.trackClick("officialCoupangPage", "subscribeCuratedStreamsBtn")
                    SubscribeUtil.checkPushPermission(it, false) { enabled: Boolean ->
                        if (enabled) {
                            // When permission is granted and marketing push is already on, the
                            // flow goes directly to the manual-push dialog; otherwise the
                            // marketing-push dialog asks first and its confirm calls
                            // presenter.openMarketPush.
                            if (streamSubscriptionHeader.isMarketingPushOpen()) {
                                onMarketingPushOpened()
                            } else {
                                SubscribeUtil.showMarketingPushDialog(it) {
                                    presenter.openMarketPush()
                                }
                            }
                        } else {
                            // A denied or unresolved permission is not retried here; onResume
                            // retries it once.
                            pendingPushOpen = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds headers in fixed order: subscription, then calendar when hasCalendarItem is true, then
     * filter.
     */
    private fun setHeaderFactories(hasCalendarItem: Boolean = true) {
        listAdapter.apply {
            setHeaderViewFactory(streamSubscriptionHeader)
            if (hasCalendarItem) {
                addHeaderViewFactory(calendarVHFactory, true)
            }
            addHeaderViewFactory(previewFilterVHFactory, true)
        }
    }

    private fun hidePreviewEmpty() {
        previewEmptyVHFactory.removeEmptyView(listAdapter)
    }

    override fun setListData(
        data: MutableList<out Any>?,
        isRefresh: Boolean
    ) {
        // A null list leaves the current items as they are.
        data?.let {
            val recyclerView = binding.commmonList
            listAdapter.setItemList(it)
            // 部分逻辑依赖onBind，所以这里要手工update
            listAdapter.notifyDataSetChanged()
            if (isRefresh) {
                recyclerView.scrollToPosition(0)
            }
        }
        // Exposure is logged each time scrolling settles to idle.
        binding.commmonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        logExposure()
                    }
                }
            }
        })

        // Only a non-null empty list shows the empty view; a null list falls to the else branch
        // and hides it.
        if (data?.isEmpty() == true) {
            previewEmptyVHFactory.addEmptyView(listAdapter, "officialCoupangPage")
            previewEmptyVHFactory.setEmptyText("")
        } else {
            hidePreviewEmpty()
        }
    }

    private fun logExposure() {
        // Stops when no visible range is available.
        val visiblePositions =
            binding.commmonList.getVisiblePositions(true) ?: return
        // The range is inclusive, so a visible pair of (2, 4) checks positions 2, 3 and 4.
        for (i in visiblePositions.first..visiblePositions.second) {
            val entity = listAdapter.getEntity(i)
            if (entity is LiveWidgetEntity) { //默认曝光UT日志
                // 一次曝光可以有多个UT
                val exposureSchemas: Iterable<EventModel> =
                    entity.bypass?.exposureSchemas ?: continue
                for (model in exposureSchemas) {
                    // Only schemas with this id get the extra fields and are tracked; other
                    // schemas of the same entity are skipped.
                    if (model.id == "5334") {
                        // The rank is the adapter position i, so a widget at position 3 is logged
                        // with rank 3.
                        model.mandatory["rank"] = i
                        // A widget without a feedsId is logged with "-1".
                        model.mandatory["feedsId"] = entity.feedsId ?: "-1"
                        val spLiveStore = SpLiveStore
                        model.mandatory["source"] = spLiveStore.getSource()
                        model.mandatory["sourceType"] = spLiveStore.getSourceType()
                        StreamTracker.trackExposure(model)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // The null-safe check also covers the presenter not yet existing, and in both cases the
        // refresh is skipped.
        if (presenter?.isBound == true) {
            // Hides any earlier empty view before the reload, and setListData shows it again if
            // the new list is still empty.
            hidePreviewEmpty()
            presenter.updateView()
        }
    }

    override fun setRefreshEnd() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Called by the presenter with the calendar result; an empty result switches the page to a
     * calendar-less layout.
     */
    override fun onLoadCalendarDataSuccess(calendarData: MutableList<CalendarItemDTO?>) {
        if (calendarData.isNotEmpty()) {
            calendarVHFactory.setCalendarData(calendarData)
            setHeaderFactories()
        } else {
            // Without calendar items, the list is rebuilt without a calendar header, the filter is
            // told there is no calendar, and a landing is requested with empty date and category
            // and a null tag.
            setHeaderFactories(false)
            previewFilterVHFactory.setHasCalendar(false)
            presenter.requestLanding("", "", null)
            calendarVHFactory.removeCalendar(listAdapter)
        }
    }


    override fun onLoadCalendarDataFailed() {
        // On failure the calendar header is only removed, and no landing is requested here.
        calendarVHFactory.removeCalendar(listAdapter)
    }

    override fun onCalendarDateChanged(
        previousItem: CalendarItemDTO?,
        selectedItem: CalendarItemDTO?,
        nextItem: CalendarItemDTO?,
        changeBy: String
    ) {
        // A selected item with a null value requests a landing with an empty date; a null
        // selection makes no request but still clears selectedCalendarItem.
        selectedItem?.run {
            presenter.requestLanding( value ?: "", "", null)
        }
        selectedCalendarItem = selectedItem
    }

    override fun onFilterChanged(filterItem: PreviewFilterItemDTO?) {
        // A date of null goes with every filter change; clearing the filter sends empty category
        // and tag ids.
        filterItem?.let {
            presenter.requestLanding(null, it.categoryId, it.tagId)
        } ?: presenter.requestLanding(null, "", "")
    }

    override fun onResume() {
        super.onResume()
        val userId = deviceUser.memberSrl
        // A login, logout or account switch while paused triggers one refresh on return.
        if (userId != memberSerial) {
            memberSerial = userId
            onRefresh()
        }
        StreamTracker.trackPageView("officialCoupangPage")
        if (pendingPushOpen) {
            pendingPushOpen = false
            // The retry is posted 500 ms later on the list view.
            binding.commmonList.postDelayed({ this.clickSubscription() }, 500L)
        }
    }

    override fun onSubscribeLiveStreamSuccess(
        button: Any?,
        liveRoomBatchId: String,
        checked: Boolean
    ) {
        val itemCount = listAdapter.itemCount
        // Scans the list from the top and updates only the first widget whose batch id matches;
        // when none matches, nothing changes.
        for (i in 0 until itemCount) {
            val entity = listAdapter.getEntity(i) as? LiveWidgetEntity
            if (entity != null && liveRoomBatchId == entity.liveRoomBatchId) {
                entity.liveStartPushSwitchOpen = checked
                listAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the calendar rows from the adapter and drops the selected date.
        calendarVHFactory.removeCalendar(listAdapter)
        selectedCalendarItem = null
        // Block UI is set up only by landingErrorTip, so cleanup runs only when that path posted
        // an error tip.
        if (blockUiShown) {
            (activity as? BaseBlockUIActivity)?.let { activity ->
                activity.releaseBlockView()
                // Posts null so that observers of the shared error-tip data stop showing this
                // page's error.
                BlockRepository.getRepository(activity).errorTipLiveData.postValue(null)
            }
        }
    }

    override fun onCheckSubscribeStatus(
        hasStation: Boolean,
        channelOn: Boolean?,
        roomBatchId: String?,
        channelUrl: String?,
    ) {
        // The callback opens channelUrl through the scheme handler when one was given, and does
        // nothing otherwise.
        streamSubscriptionHeader.updateSubscribeStatus(hasStation, channelOn, roomBatchId, true) {
            if (channelUrl != null) {
                schemeHandler.handleUrl(context, channelUrl)
            }
        }
    }

    override fun onMarketingPushOpened() {
        // Marks marketing push as open so that later subscribe clicks skip the marketing dialog.
        streamSubscriptionHeader.setMarketingPushOpen(true)
        SubscribePushDialog.create(fragmentManager, true, object : SubscribePushDialog.SubscribePushCallback {
            override fun onReceivePushInNight(receiveInNight : Boolean) {
                StreamTracker.trackClick("officialCoupangPage", "subscribeConfirmBlueBtn")
                // The night-time choice from the dialog is forwarded to the presenter, whose
                // success leads to onSubscribeManualPushSuccess.
                presenter.subscribeManualPush(receiveInNight)
            }
        }).setOnCancel {
            StreamTracker.trackClick("officialCoupangPage", "subscribeCancelWhiteBtn")
        }
    }

    override fun showToastMessage(msg: String?) {
        // A null message shows nothing.
        msg ?: return
        SnackBar.make(binding.commmonList).withText(msg.highlightNotificationText(binding.commmonList.context)).show()
    }

    override fun onSubscribeManualPushSuccess(
        subscribe: Boolean,
        data: SubscribeManualDto?
    ) {
        // The dialog mode is 3 for subscribe and 5 for unsubscribe, and the header, store and
        // toast change only after the user confirms.
        SubscribeBoardDialog.show(fragmentManager, if (subscribe) 3 else 5,
            object : SubscribeBoardDialog.BoardCallBack {
                override fun onConfirm() {
                    streamSubscriptionHeader.updateSubscribeStatus(subscribe, null, null)
                    // Writing the switch to the shared store keeps other observers of the same
                    // preferences in line with this page.
                    pushDataStore.setLiveSubscribeSwitch(subscribe)
                    showToastMessage(
                        if (subscribe) getLocalizedString(R.string.coupang_live_recommendation_has_been_set) else getLocalizedString(
                            R.string.coupang_live_recommendation_has_been_cancel
                        )
                    )
                }
            }, data?.operateSuccessTime)
    }

    override fun showLoadingProgress() {
        // Returns when a dialog is already on screen, so repeated calls show only one.
        if (progressDialog?.isShowing == true) {
            return
        }
        // Returns when the activity check reports false for this context.
        if (context?.activityNotFinishing() == false) {
            return
        }
        val progressDialog = ProgressBarDialog(context)
        progressDialog.setCanceledOnTouchOutside(false)
        // The dialog is shown through TouchHookDispatcher rather than by calling show directly.
        TouchHookDispatcher.showDialog(progressDialog)
        this.progressDialog = progressDialog
    }

    override fun hideLoadingProgress() {
        // Cancelling and then clearing the field lets the next showLoadingProgress create a new
        // dialog.
        progressDialog?.cancel()
        progressDialog = null
    }

    override fun landingErrorTip(ex: Throwable) {
        hideLoadingProgress()
        context?.let { context ->
            blockUiShown = true
            BlockRepository.getRepository(context)
                .errorTipLiveData
                .postValue(
                    ErrorTipModel(
                        if (ex is TimeoutError || (ex is HttpNetworkError && ex.statusCode == -1)) ErrorTipType.NO_NETWORK else ErrorTipType.SERVER
                    ) {
                        // The retry action reloads through the presenter and returns true.
                        presenter.updateView()
                        true
                    }
                )
        }
    }
}
