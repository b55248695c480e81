/*
 * Runs the screen that lists a user's watched live streams. It is a pull-to-refresh list whose
 * header rows come from view-holder factories and whose body holds stream entries. The presenter
 * loads data and calls back into the View methods here. Setters such as setRehearsalPreviewData,
 * setFollowProductHeaderData and onGetUnConfirmedGifts only store values, and the header chain is
 * rebuilt from them when setHistoryHeaderData runs, so they must arrive before it. Deleting
 * streams, subscribing to manual push and editing the nickname each go through a dialog that calls
 * the presenter, whose success callbacks update the adapter and the shared fields.
 */
package com.telvilia.mobile.domain.livestream.mylive

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.databinding.FragmentMyLiveBinding
import com.telvilia.mobile.domain.livestream.dto.EventDetailDTO
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.dto.FollowProductWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.HistoryWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewEntranceEntity
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewInfo
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.dto.UnConfirmGiftDTO
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawInteractor
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.nickname.NicknameEditDialog
import com.telvilia.mobile.domain.livestream.nickname.NicknameGetInteractor
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxyImpl
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isAttached
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.viewtype.DynamicDividerVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.DynamicLoginNoticeVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.FollowWidgetVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.MyLiveEmptyViewVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.MyLiveListHeaderVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.NicknameSettingsVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.RehearsalReviewEntranceVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.SubscribeProductHeaderVHFactory
import com.telvilia.mobile.domain.livestream.widget.viewtype.UnConfirmedGiftVHFactory
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyLiveFragment : Hilt_MyLiveFragment<MyLiveContract.View, MyLiveContract.Presenter<MyLiveContract.View>>(),
    MyLiveContract.View, SwipeRefreshLayout.OnRefreshListener, NicknameEditDialog.NicknameChangedCallback {

    /**
     * Delete types travel from deleteConfirm to presenter.deleteHistoryStream and come back
     * unchanged in onDeleteHistoryStreamSuccess, which branches on them.
     */
    companion object {
        const val DELETE_SINGLE_STREAM_TYPE = 1
        const val DELETE_ALL_STREAM_TYPE = 2
    }

    /**
     * Built from the default shared preferences only on first use, which is when a subscribe
     * result is confirmed in onSubscribeManualPushSuccess.
     */
    private val pushDataStore by lazy { createPushDataStore() }
    /**
     * Reads presenter when invoked, not when created, so it can be handed to the bound controller
     * in initOnAttach before the presenter exists.
     */
    private val nextPageCallback: () -> Unit = { presenter.requestNextPage() }

    /**
     * Set in onCreate and compared with the current user in onResume. A change of account clears
     * the account-specific headers and reloads the list.
     */
    private var memberSrl: String? = ""

    private var refreshPending = false
    private var nicknameDialog: NicknameEditDialog? = null
    private var loadingDialog: ProgressBarDialog? = null
    /**
     * Set when push permission is refused during the subscribe flow, so the flow is retried on the
     * next onResume.
     */
    private var pendingSubscribeRetry = false

    /**
     * Latest subscription state, shown in the nickname dialog when it opens and updated after each
     * subscribe call succeeds.
     */
    private var subscribeStatus = false
    /**
     * When true, requestLoginForSubscribe skips the marketing-push consent dialog and goes
     * straight to the subscribe dialog.
     */
    private var marketingPushOpened = false
    /**
     * Delete-mode flag applied to every LiveWidgetEntity by refreshDeleteButtons. It is reset on
     * refresh, after delete-all and when the last entry is removed.
     */
    private var showDeleteButtons = false
    private var rehearsalInfo: RehearsalPreviewInfo? = null
    private var followProductEntity: FollowProductWidgetEntity? = null
    private var unConfirmedGifts: List<UnConfirmGiftDTO>? = null

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * The binding is created from the fragment's root view, so anything that reads it, listAdapter
     * included, must run after onCreateView.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentMyLiveBinding.bind(fragment.requireRootView())
    }

    /**
     * All four interactors share the one injected network instance.
     */
    override fun createPresenter(): MyLivePresenter {
        return MyLivePresenter(
            MyLiveInteractor(coupangNetwork),
            ManualPushInteractor(coupangNetwork),
            NicknameGetInteractor(coupangNetwork),
            LuckyDrawInteractor(coupangNetwork)
        )
    }

    /**
     * Runs on first access of the lazy listAdapter, because the list view comes from binding.
     */
    private fun createListAdapter(): CommonListAdapter {
        return CommonListHelper.initAndGetAdapter(binding.commmonList)
    }

    private fun createPushDataStore(): RxPushDataStore {
        return RxPushDataStore(CoupangSharedPref.getDefaultInstance().getPreferences())
    }

    /**
     * Registers providers as lambdas, so each object is built only when asked for. The
     * BoundController gets a supplier for listAdapter, not the adapter itself, so the view-bound
     * adapter is not created during attach.
     */
    override fun initOnAttach() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, { LiveBoundController({ listAdapter }, nextPageCallback) })
            .bind(ExposureController::class.java, { DefaultExposureController() })
            .bind(LiveStreamProxy::class.java, {
                // Both delete callbacks open the same single-item confirmation. A null
                // liveRoomBatchId on the entity is replaced by an empty string before it is passed
                // on.
                LiveStreamProxyImpl(
                    onStreamDeleted = { streamEntity: StreamEntity, position: Int ->
                        deleteConfirm(
                            DELETE_SINGLE_STREAM_TYPE,
                            position,
                            streamEntity.liveRoomBatchId ?: ""
                        )
                    },
                    onStreamDeleteClicked = { liveRoomBatchId: String, position: Int ->
                        deleteConfirm(
                            DELETE_SINGLE_STREAM_TYPE,
                            position,
                            liveRoomBatchId
                        )
                    }
                )
            })
            .bind(InjectedImageLoadRequesterProxy::class.java, {
                InjectedImageLoadRequesterProxyImpl.createDefault()
            })
    }

    /**
     * The page view is logged on every resume, not only on first show.
     */
    override fun onResume() {
        super.onResume()
        StreamTracker.logPageView("myLive")
        val currentUserId = deviceUser.memberSrl
        // Because onCreate already stored the id, the first resume after creation finds the ids
        // equal and does not repeat the refresh that onViewCreated starts.
        if (currentUserId != memberSrl) {
            memberSrl = currentUserId
            // These three headers belong to the previous account and are removed before the reload
            // rebuilds the header chain.
            dynamicDividerFactory.removeHeader(listAdapter)
            productHeaderFactory.removeHeader(listAdapter)
            loginNoticeFactory.removeHeader(listAdapter)
            onRefresh()
        }

        if (pendingSubscribeRetry) {
            pendingSubscribeRetry = false
            // The retry is posted on the list view and runs after 500 ms on the main thread, once
            // the screen is back in front.
            binding.commmonList.postDelayed({ reopenLoginFlow() }, 500L)
        }
    }

    private fun reopenLoginFlow() {
        requestLoginForSubscribe()
    }

    private fun showDeleteButton(show: Boolean) {
        showDeleteButtons = show
        refreshDeleteButtons()
    }

    /**
     * Every LiveWidgetEntity gets the current flag and the whole list is rebound. Non-stream rows
     * are left unchanged.
     */
    private fun refreshDeleteButtons() {
        listAdapter.itemList.forEach { entity ->
            if (entity is LiveWidgetEntity) {
                entity.showDelete = showDeleteButtons
            }
        }
        listAdapter.notifyDataSetChanged()
    }

    /**
     * The only place that rebuilds the header chain, so rehearsal, product and gift data stored
     * earlier shows up only when this runs.
     */
    override fun setHistoryHeaderData(entity: HistoryWidgetEntity?, isStreamListExist: Boolean) {
        listHeaderFactory.bind(entity, isStreamListExist)
        addHeaderViews()
    }

    /**
     * A null entity leaves the existing follow widget as it is, and nothing is logged.
     */
    override fun setFollowListData(entity: FollowWidgetEntity?) {
        if (entity != null) {
            followWidgetFactory.updateWidget(listAdapter, entity)
            StreamTracker.logFollowWidget(entity)
        }
    }

    override fun setFollowProductHeaderData(entity: FollowProductWidgetEntity?) {
        followProductEntity = entity
    }

    override fun setRehearsalPreviewData(entity: RehearsalPreviewEntranceEntity?) {
        rehearsalInfo = entity?.rehearsalInfo
    }

    /**
     * Null or empty data shows the empty view and turns off the header's manage state. Otherwise
     * the list is replaced and delete flags are applied again; refreshDeleteButtons also does the
     * rebind for this branch.
     */
    override fun setListData(data: List<CommonListEntity>?, micStopped: Boolean) {
        if (data == null || data.isEmpty()) {
            listAdapter.itemList.clear()
            emptyViewFactory.setVisible(true)
            listHeaderFactory.updateManageState(false)
            listAdapter.notifyDataSetChanged()
        } else {
            listAdapter.itemList = data
            refreshDeleteButtons()
            listHeaderFactory.updateManageState(true)
            emptyViewFactory.setVisible(false)
            // When micStopped is true, the autoplay detector for the list is looked up again after
            // new data is set.
            if (micStopped) {
                ScrollerOwnerDetectorFactory.findDetector(binding.commmonList)
            }
        }
    }

    override fun setLoginNoticeData(entity: NoticeEntity?) {
        loginNoticeFactory.setNotice(entity)
    }

    /**
     * Each gift gets its own factory, so every gift has its own header row and its own dialog. The
     * row's click fetches the event result and shows it, with mainOperator set to 0 when the
     * response or its eventSimple is missing.
     */
    private fun showUnConfirmedGifts() {
        unConfirmedGifts?.forEach { gift ->
            val giftInfo = gift
            val factory = UnConfirmedGiftVHFactory()
            factory.attachToAdapter(listAdapter, fragmentManager, gift) {
                // A null liveId or eventId is sent to the presenter as an empty string.
                val liveId = giftInfo.liveId ?: ""
                presenter.requestEventResult(
                    liveId,
                    giftInfo.eventId ?: ""
                ) { result: EventDetailDTO? ->
                    val eventResult: EventResultDetail? = result?.eventResult
                    val operator: EventSimpleDetail? = result?.eventSimple
                    factory.showEventGiftDialog(
                        eventResult,
                        giftInfo.eventId,
                        operator?.mainOperator ?: 0
                    )
                }
            }
        }
    }

    /**
     * Lazy, so the list is built on first use after the view exists. The factories below are plain
     * fields created with the fragment.
     */
    private val listAdapter: CommonListAdapter by lazy { createListAdapter() }

    private var nicknameHeaderFactory = NicknameSettingsVHFactory()
    private var followWidgetFactory = FollowWidgetVHFactory()
    private var headerDividerFactory = DynamicDividerVHFactory(Divider.Style.HORIZONTAL_SMALL)
    private var productHeaderFactory = SubscribeProductHeaderVHFactory()
    private var loginNoticeFactory = DynamicLoginNoticeVHFactory()
    private var rehearsalEntranceFactory = RehearsalReviewEntranceVHFactory()
    private var dynamicDividerFactory = DynamicDividerVHFactory()
    /**
     * The list header can start a delete, including delete-all with its own type, and can switch
     * delete mode through showDeleteButton.
     */
    private var listHeaderFactory = MyLiveListHeaderVHFactory({ deleteType: Int, position: Int, liveRoomBatchId: String ->
        deleteConfirm(deleteType, position, liveRoomBatchId)
    }, { isShow: Boolean -> showDeleteButton(isShow) })
    private var emptyViewFactory = MyLiveEmptyViewVHFactory()

    /**
     * The calls run in this order: nickname header, rehearsal entrance if info was stored, one row
     * per unconfirmed gift, then the login notice or the follow widget. After those come a divider
     * and the product header if a product entity exists, then a divider, the list header and the
     * empty view.
     */
    private fun addHeaderViews() {
        listAdapter.apply {
            setHeaderViewFactory(nicknameHeaderFactory)
            rehearsalInfo?.let {
                rehearsalEntranceFactory.setRehearsalInfo(it)
                addHeaderViewFactory(rehearsalEntranceFactory, true)
            }
            showUnConfirmedGifts()
            // the login notice replaces the follow widget while a notice is set
            addHeaderViewFactory(
                if (loginNoticeFactory.getNotice() != null) loginNoticeFactory else followWidgetFactory,
                true
            )

            followProductEntity?.let {
                addHeaderViewFactory(headerDividerFactory, true)
                productHeaderFactory.setWidgetEntity(it)
                addHeaderViewFactory(productHeaderFactory, true)
            }

            addHeaderViewFactory(dynamicDividerFactory, true)
            addHeaderViewFactory(listHeaderFactory, true)
            addHeaderViewFactory(emptyViewFactory, true)
        }
    }

    /**
     * Called by the presenter when loading ends, which stops the swipe spinner.
     */
    override fun setRefreshEnd() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * If the presenter is not yet bound, nothing loads and the request is only flagged.
     */
    override fun onRefresh() {
        if (presenter?.isBound() == true) {
            // Leaves delete mode before new data arrives, so fresh rows start without delete
            // buttons.
            showDeleteButtons = false
            presenter.updateView()
            // Logged-out users get no nickname header or follow widget, so both are detached even
            // if they came from an earlier session.
            if (!deviceUser.isCoupangLogin) {
                nicknameHeaderFactory.detach(listAdapter)
                followWidgetFactory.detachWidget(listAdapter)
            }
        } else {
            refreshPending = true
        }
    }

    /**
     * The landing request follows only after the nickname loads successfully, because the error
     * callback below does nothing.
     */
    override fun onGetNicknameInfo(info: NickNameDto) {
        nicknameHeaderFactory.attach(listAdapter, info) { clickEditNickname(it) }
        presenter.requestLanding()
    }

    override fun onGetNicknameInfoError(throwable: Any?) {
    }

    override fun onGetUnConfirmedGifts(giftsList: List<UnConfirmGiftDTO>) {
        unConfirmedGifts = giftsList
    }

    private fun clickEditNickname(nickNameDto: NickNameDto) {
        // If there is no fragment manager, the dialog is not shown and no click is logged.
        fragmentManager?.apply {
            // The update-count flag is true once the nickname has been changed at least once, for
            // example updateCount 1 gives true and 0 gives false.
            nicknameDialog = NicknameEditDialog.show(
                this,
                nickNameDto.username,
                nickNameDto.coupangUserName,
                nickNameDto.updateCount > 0,
                true,
                this@MyLiveFragment
            )
            // The dialog takes the subscription state known now. Later changes reach it through
            // onSubscribeManualPushSuccess while nicknameDialog is still referenced.
            nicknameDialog?.updateSubscribeStatus(subscribeStatus)
            StreamTracker.logClick("myLive", "settingBtn")
        }
    }

    override fun onCheckSubscribeStatus(status: Boolean, pushReceivable: Boolean) {
        subscribeStatus = status
        marketingPushOpened = pushReceivable
    }

    /**
     * Subscribing goes through login and permission checks first. Unsubscribing asks for
     * confirmation, and only the positive button calls the presenter.
     */
    override fun onSubscribe(subscribe: Boolean) {
        if (subscribe) {
            StreamTracker.logClick("myLive", "subscribeCuratedStreamsBtn")
            requestLoginForSubscribe()
        } else {
            TouchHookDispatcher.showDialog(
                CommonDialog.createAlert(
                    context,
                    getLocalizedString(R.string.turn_off_notification_title),
                    getLocalizedString(R.string.turn_off_creator_notification_desc),
                    getLocalizedString(R.string.notification_release),
                    getLocalizedString(R.string.str_close),
                    ""
                ) { _: DialogInterface?, which: Int ->
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        presenter.unSubscribeManualPush()
                    }
                })
        }
    }

    private fun requestLoginForSubscribe() {
        // Without a context the whole flow is skipped.
        val it = context ?: return
        // Nothing follows if login is not completed. After login, the push permission check
        // decides the next step.
        CrossIntentUtils.startCrossAction(it, CrossAction.Login) { isDone ->
            if (isDone) {
                SubscribeUtil.checkPushPermission(it, false) { result ->
                    if (result) {
                        // Users who already allowed marketing push go straight to the subscribe
                        // dialog. Others must first accept the marketing-push dialog, whose
                        // confirm calls presenter.openMarketPush.
                        if (marketingPushOpened) {
                            onMarketingPushOpened()
                        } else {
                            SubscribeUtil.showMarketingPushDialog(it) { presenter.openMarketPush() }
                        }
                    } else {
                        // A refused permission is not treated as failure. The flag makes onResume
                        // restart this flow 500 ms after the user comes back, for example from
                        // system settings.
                        pendingSubscribeRetry = true
                    }
                }
            }
        }
    }

    override fun onSubscribeManualPushSuccess(subscribed: Boolean, dto: SubscribeManualDto?) {
        // The field changes right away, but the toast, the nickname dialog update and the stored
        // state wait until the board dialog is confirmed.
        subscribeStatus = subscribed
        // The number picks the board dialog's mode for subscribed versus unsubscribed. The success
        // time from the response is passed through when present.
        SubscribeBoardDialog.show(fragmentManager, if (subscribed) 3 else 5,
            object : SubscribeBoardDialog.BoardCallBack {
                override fun onConfirm() {
                    showToastMessage(
                        if (subscribed) getLocalizedString(R.string.coupang_live_recommendation_has_been_set) else
                            getLocalizedString(R.string.coupang_live_recommendation_has_been_cancel)
                    )
                    nicknameDialog?.updateSubscribeStatus(subscribed)
                    streamTrackerStatusUpdate(subscribed)
                }
            }, dto?.operateSuccessTime
        )
    }

    private fun streamTrackerStatusUpdate(subscribed: Boolean) {
        pushDataStore.setSubscribed(subscribed)
    }

    /**
     * Sets the flag first, so a later subscribe attempt skips the marketing dialog. Confirming
     * sends the night-time push choice to presenter.subscribeManualPush.
     */
    override fun onMarketingPushOpened() {
        marketingPushOpened = true
        SubscribePushDialog.create(fragmentManager, true, object : SubscribePushDialog.SubscribePushCallback {
            override fun onReceivePushInNight(receive: Boolean) {
                StreamTracker.logClick("myLive", "subscribeConfirmBlueBtn")
                presenter.subscribeManualPush(receive)
            }
        }).setOnDismissListener { StreamTracker.logClick("myLive", "subscribeCancelWhiteBtn") }
    }

    /**
     * Position is an adapter position that counts header rows. Delete-all empties the list and
     * shows the empty view.
     */
    override fun onDeleteHistoryStreamSuccess(type: Int, position: Int) {
        if (type == DELETE_ALL_STREAM_TYPE) {
            listAdapter.itemList.clear()
            setListData(null, true)
            showToastMessage(getString(R.string.my_live_delete_all_toast))
            showDeleteButtons = false
        } else {
            val itemCount = listAdapter.itemList.size
            // Converts to an index in itemList. For example, with 7 header factories and position
            // 9, the entry at index 2 is removed. Out-of-range results are ignored without a
            // toast.
            val validPosition = position - listAdapter.headerViewFactoryCount

            if (validPosition >= 0 && validPosition < itemCount) {
                listAdapter.itemList.removeAt(validPosition)
                // Notifies using the adapter position, then rebinds every row from there to the
                // end so their positions stay correct.
                listAdapter.notifyItemRemoved(position)
                listAdapter.notifyItemRangeChanged(position, listAdapter.itemCount - position)
                // itemCount was read before removal, so 1 means the last entry was just removed
                // and the list switches to its empty state.
                if (1 == itemCount) {
                    setListData(null, true)
                    showDeleteButtons = false
                }
                showToastMessage(getString(R.string.my_live_delete_single_toast))
            }
        }
    }

    override fun onNicknameChanged(nickName: String, info: NickNameDto) {
        nicknameHeaderFactory.updateNickname(nickName, info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the user now so the first onResume does not treat the account as changed.
        memberSrl = deviceUser.memberSrl
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_live, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data loads as soon as the view exists. onResume reloads only when the account changes.
        binding.swipeRefresh.setOnRefreshListener(this)
        onRefresh()
    }

    /**
     * Clearing the reference lets the next showLoadingProgress build a new dialog.
     */
    override fun hideLoadingProgress() {
        loadingDialog?.apply {
            cancel()
            loadingDialog = null
        }
    }

    override fun showLoadingProgress() {
        // A new dialog is created only if none exists or the current one is not showing, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null || loadingDialog?.isShowing != true) {
            if (context != null && !context!!.isAttached()) {
                return
            }
            loadingDialog = ProgressBarDialog(context)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.let { TouchHookDispatcher.showDialog(it) }
        }
    }

    override fun showToastMessage(message: String?) {
        SnackBar.makeWithLayoutFix(binding.commmonList)
            .withText(message)
            .show()
    }

    /**
     * The error is shown through the shared block-UI live data, not on this screen. Retry asks the
     * presenter to load again and returns true.
     */
    override fun landingErrorTip(throwable: Throwable?) {
        val context = context ?: return
        // A TimeoutError, or an HttpNetworkError whose statusCode is -1, counts as no network. Any
        // other throwable, including null, counts as a server error.
        val errorTipType = if (throwable is TimeoutError || (throwable is HttpNetworkError
                && throwable.statusCode == -1)
        ) {
            ErrorTipType.NO_NETWORK
        } else {
            ErrorTipType.SERVER
        }

        // postValue hands the model to observers on the main thread, even when this is called from
        // another thread.
        BlockRepository.getRepository(context)
            .getLoadingLiveData()
            .postValue(ErrorTipModel(errorTipType, retry = { presenter.updateView();true }))
    }

    /**
     * Only the texts differ between delete-all and single delete. On confirm, the presenter gets
     * the current member id, type, batch id and adapter position, and the success callback returns
     * them to onDeleteHistoryStreamSuccess.
     */
    private fun deleteConfirm(deleteType: Int, position: Int, liveRoomBatchId: String) {
        val isDeleteAll = deleteType == DELETE_ALL_STREAM_TYPE

        RdsPopup.DefaultBuilder(
            title = if (isDeleteAll) getString(R.string.my_live_delete_all_history_pop_header) else getString(
                R.string.my_live_delete_history_item_pop_header
            ),
            titleIconType = CloseIconType.NONE,
            titleIconCallback = { _, popupFragment -> dismissPopup(popupFragment) },
            message = if (isDeleteAll) getString(R.string.my_live_delete_all_history_pop_message) else getString(
                R.string.my_live_delete_history_item_pop_message
            ),
            positiveText = if (isDeleteAll) getString(R.string.my_live_delete_all_history_positive_button_text) else getString(
                R.string.my_live_delete_history_positive_button_text
            ),
            positiveStyle = PositiveButtonStyle.OUTLINE_BLUE,
            positiveCallback = { _, popupFragment ->
                presenter.deleteHistoryStream(
                    memberSrl,
                    deleteType,
                    liveRoomBatchId,
                    position
                )
                popupFragment.dismiss()
            },
            negativeText = getString(R.string.my_live_delete_negtive_button_text),
            negativeStyle = NegativeButtonStyle.OUTLINE_GRAY,
            negativeCallback = { _, popupFragment -> dismissPopupAction(popupFragment) },
            isSocialLogin = false
        ).build()
            .show(activity, null)
    }

    private fun dismissPopup(popupFragment: RdsPopupFragment) {
        popupFragment.dismiss()
    }

    private fun dismissPopupAction(popupFragment: RdsPopupFragment) {
        popupFragment.dismiss()
    }

    /**
     * Only this one request and result code pair triggers a refresh. Every other result is ignored
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            if (resultCode == 2) {
                onRefresh()
            }
        }
    }
}
