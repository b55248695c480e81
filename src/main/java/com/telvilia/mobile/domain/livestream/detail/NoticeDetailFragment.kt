/*
 * Shows a live-stream notice page: a title bar with a share button, a list of notice entities and
 * a bottom bar for turning live-start notifications on or off. The fragment acts as the View of an
 * MVP pair. It reads the batch id from the activity intent, hands it to NoticeDetailPresenter, and
 * draws whatever the presenter sends back through the contract overrides. List items call back
 * through the LiveStreamProxy exported as a scoped module. Pushes from RxPushDataStore are applied
 * only while the fragment is paused. Sharing first requests a marketing link and builds the share
 * payload from the success or failure callback.
 */
package com.telvilia.mobile.domain.livestream.detail

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.LiveStreamModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogCouponNotificationPopupBinding
import com.telvilia.mobile.domain.livestream.databinding.FragmentNoticeDetailBinding
import com.telvilia.mobile.domain.livestream.dto.Coupons
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity
import com.telvilia.mobile.domain.livestream.dto.initparams.NoticeDetailInitParams
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawInteractor
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.util.ShareTypeMappingUtil
import com.telvilia.mobile.domain.livestream.player.command.ShareCommand
import com.telvilia.mobile.domain.livestream.player.command.createShareVO
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.PreviewCouponListDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.PreviewEventDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.reward.RewardInteractor
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxyImpl
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.isActivityAlive
import com.telvilia.mobile.domain.livestream.util.linkToS2App
import com.telvilia.mobile.domain.livestream.util.stringOf
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.view.LivePopup
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.SubscribeView
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.visibleOrGone
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.abs

/**
 * Hilt injects the title bar builder, network, affiliate manager and tab helper before the
 * lifecycle callbacks below use them; the generated Hilt base class also supplies presenter and
 * registerScopedModules.
 */
@AndroidEntryPoint
class NoticeDetailFragment :
    Hilt_NoticeDetailFragment<NoticeDetailContract.View, NoticeDetailContract.Presenter<NoticeDetailContract.View>>(),
    NoticeDetailContract.View {

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var shareAffiliateManager: ShareAffiliateManager

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    /**
     * Binds to the fragment's root view lazily, so it can only be read once onCreateView has
     * produced a view.
     */
    private val binding: FragmentNoticeDetailBinding by FragmentViewBindingProperty { fragment: Fragment ->
        val currentView = fragment.findRootView()
        FragmentNoticeDetailBinding.bind(currentView)
    }

    /**
     * Filled by readInitParams from the intent extra, falling back to an empty string when absent;
     * tracking, sharing and streamer navigation all read it afterwards.
     */
    private var batchId: String = ""

    private var titleBar: BaseTitleBar? = null

    /**
     * Built on first access from binding.commmonList, so touching listAdapter early also touches
     * the view binding.
     */
    private val commonListAdapter: Lazy<CommonListAdapter> = lazy {
        CommonListHelper.initAndGetAdapter(binding.commmonList)
    }

    private var switchEntity: SwitchEntity? = null

    private var affiliateInfo: AffiliateMarketingVO? = null

    /**
     * Flipped by onResume and onPause; bindSubscriptions uses it so that store pushes change the
     * screen only while this fragment is not in the foreground.
     */
    private var paused = false

    private var progressDialog: ProgressBarDialog? = null

    /**
     * Wraps the default shared preferences in a push data store, created only when
     * bindSubscriptions first needs it.
     */
    private val rxPushDataStore: Lazy<RxPushDataStore> = lazy {
        val spref = CoupangSharedPref.getDefaultInstance()
        RxPushDataStore(spref.sharedPreferences)
    }
    /**
     * Holds every store subscription made in bindSubscriptions so that onDestroyView can act on
     * them all together.
     */
    private val disposables: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }

    /**
     * Handed to LiveBoundController as its next-page callback, so paging requests from the list go
     * to the presenter.
     */
    private val loadNextPage: () -> Unit = { presenter.requestNextPage() }

    private var coupons: Coupons? = null

    /**
     * Once set to true it stays true for this instance, and showCampaignTooltip will not show the
     * campaign tooltip again.
     */
    private var tooltipDismissed = false

    /**
     * Both sheets need a context, so each lazy value is null if first read while the fragment is
     * detached, and every caller uses safe calls.
     */
    private val couponListDialog: Lazy<PreviewCouponListDialog?> = lazy { context?.let { PreviewCouponListDialog(it) } }
    private val eventDialog: Lazy<PreviewEventDialog?> = lazy { context?.let { PreviewEventDialog(it) } }

    /**
     * The share dialog's item clicks go to trackShareClick, which logs the chosen share type.
     */
    private val shareCommand: Lazy<ShareCommand> = lazy {
        ShareCommand(requireContext(), DetailShareDialog.ItemClickListener { trackShareClick(it) })
    }

    /**
     * Inflates with a null parent, so the layout root's layout_ attributes get no parent params at
     * this point.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_notice_detail, null)

    /**
     * initView runs first so the title bar and views exist before presenter.init, which may call
     * back into setTitle, setListData or setSwitchData. readInitParams also sets batchId as a side
     * effect here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        presenter.init(readInitParams())
        bindSubscriptions()
    }

    override fun onDestroyView() {
        disposables.value.a()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Logs a page view on every resume, not only the first, using the batch id read at view
        // creation.
        StreamTracker.trackPageView(LIVESTREAM_NOTICE_ROOM_ID_VALUE, batchId)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Registers factories that child list views can look up by interface. The bound controller
     * gets a lambda rather than the adapter, so the adapter is resolved only when it is needed.
     */
    override fun registerScopedModules() {
        ScopedModuleExporter.Builder()
            .attach(this)
            .export(BoundController::class.java) { LiveBoundController({ listAdapter }, loadNextPage) }
            .export(LiveStreamProxy::class.java) { createLiveStreamProxy() }
            .export(InjectedImageLoadRequesterProxy::class.java) { InjectedImageLoadRequesterProxyImpl.getInstance() }
            .export(ExposureController::class.java) { DefaultExposureController() }
    }

    /**
     * Turns each list-item event into a fragment action. The subscribe callback ignores its first
     * argument and forwards only the batch id and the flag. The scroll callback moves only when
     * needScroll is true. The coupon sheet is bound with the current subscribe state before it is
     * shown.
     */
    private fun createLiveStreamProxy(): LiveStreamProxy {
        return LiveStreamProxyImpl(
            { _, liveRoomBatchId, subscribe -> presenter.subscribeLiveStream(liveRoomBatchId, subscribe) },
            onStreamerClick = { entity -> openStreamerDetail(entity) },
            onNoticeAction = { StreamTracker.trackNoticeAction(batchId) },
            onNoticeAlertClick = { showNoticeAlert() },
            onScrollToView = { view, needScroll ->
                if (needScroll) {
                    scrollToView(view)
                }
            },
            onCampaignTooltip = { view, content -> showCampaignTooltip(view, content) },
            onCouponListClick = { list ->
                couponListDialog.value?.bindData(list, binding.subscribeButton.isChecked) { trackCouponSheet() }
                couponListDialog.value?.let { TouchHookDispatcher.showDialog(it) }
            },
            onEventClick = { title -> showEventDialog(title) }
        )
    }

    /**
     * Opens the streamer detail screen through the Hilt entry point. It passes the notice's
     * batchId as the room id and a fixed live type of 1.
     */
    private fun openStreamerDetail(entity: StreamerEntity) {
        EntryPointAccessors.fromApplication(requireContext(), LiveStreamModuleEntryPoint::class.java)
            .getStreamerDetailRemoteIntentBuilder()
            .streamerUserId(entity.streamerUserId)
            .roomId(batchId)
            .streamerType(entity.streamerType)
            .liveType(1)
            .start(context)
    }

    /**
     * Does nothing when the presenter has no event detail. Otherwise it binds the detail, the
     * title, the current subscribe state and switchEntity into the event sheet, and the sheet's
     * action routes to trackLuckyDrawSheet.
     */
    private fun showEventDialog(title: String) {
        val eventDetail = presenter.getEventDetail() ?: return
        eventDialog.value?.bindData(eventDetail, title, binding.subscribeButton.isChecked, switchEntity) { trackLuckyDrawSheet() }
        eventDialog.value?.let { TouchHookDispatcher.showDialog(it) }
    }

    /**
     * Shows the tooltip only if it was never dismissed and the content is not blank, and then
     * keeps it aligned with scrolling. In every other case it hides a visible tooltip, so a blank
     * content also clears one already on screen.
     */
    private fun showCampaignTooltip(view: View, content: String) {
        if (!tooltipDismissed && !content.isBlank()) {
            binding.campaignTooltip.setText(content)
            binding.scrollView.setScrollChangeListener { _, scrollY, _, oldScrollY ->
                onContentScrolled(scrollY, oldScrollY)
            }
            showTooltipBelow(view)
            return
        }
        if (binding.campaignTooltip.visibility == View.VISIBLE) {
            binding.campaignTooltip.visibleOrGone(false)
        }
    }

    /**
     * Builds the title bar, tab menu, share tooltip and subscribe bar. The subscribe bar stays
     * hidden until setSwitchData receives an entity. Nested scrolling on the list is disabled so
     * the outer scroll view does all the scrolling, which scrollToView and the tooltip offset rely
     * on.
     */
    private fun initView() {
        val title = titleBarBuilder.build(context, TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE, view)?.apply {
            this.setTitle(resources.getString(R.string.notice_detail_title))
            buttonShare?.let { shareButton ->
                ClickHookDispatcher.setOnClickListener(shareButton) { onShareButtonClick(this, it) }
            }
        }

        titleBar = title
        binding.tabMenu.setParentScreen(resources.getString(R.string.notice_detail_page))
        tabMenuHelper.bindData(binding.tabMenu, TabType.HOME2)
        updateShareTooltip()
        binding.subscribeLayout.visibleOrGone(false)
        ClickHookDispatcher.setOnClickListener(binding.subscribeContainer) { onSubscribeButtonClick(it) }

        ViewCompat.setNestedScrollingEnabled(binding.commmonList, false)
        binding.scrollView.isSmoothScrollingEnabled = false

        binding.campaignTooltip.setEndIconTouchListener {
            onTooltipDismissClick(it)
        }
    }

    /**
     * Each push from the store is applied only while paused is true, for example after the user
     * changed a subscription on another screen and before this one resumes. Live subscriptions
     * update the bottom bar; follow, streamer and program updates patch the list.
     */
    private fun bindSubscriptions() {
        disposables.value.add(
            rxPushDataStore.value.observeLiveSubscribe().subscribe {
                if (paused) onSubscribeLiveStreamSuccess(it.first, it.second)
            }
        )
        disposables.value.add(
            rxPushDataStore.value.observeFollow().subscribe {
                if (paused) onFollowSuccess(it.second)
            }
        )
        disposables.value.add(
            rxPushDataStore.value.observeStreamerSubscribe().subscribe {
                if (paused) setStreamerSubscribed(it.streamerUserId, it.subscribed)
            }
        )
        disposables.value.add(
            rxPushDataStore.value.observeProgramSubscribe().subscribe {
                if (paused) setStreamerSubscribed(it.streamerUserId, it.subscribed)
            }
        )
    }

    /**
     * Exits if there is no context or no SwitchEntity, taking the stored one or else the last
     * SwitchEntity in the list. The chain is used only as a guard, and the popup's single button
     * just dismisses it.
     */
    private fun showNoticeAlert() {
        val ctx = context ?: return
        switchEntity
            ?: listAdapter.itemList.filterIsInstance<SwitchEntity>().lastOrNull()
            ?: return
        RdsFixDialogFragment.show(
            RdsPopup.DefaultBuilder()
                .title(ctx.getString(R.string.get_notifications_coupons))
                .content(ctx.getString(R.string.conditional_notice_alert_content))
                .buttonText(ctx.getString(R.string.fashion_option_confirm))
                .negativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
                .onButtonClick { view, dialog -> dismissCouponPopup(view, dialog) }
                .closeIconType(CloseIconType.NONE)
                .build(),
            ctx
        )
    }

    private fun dismissCouponPopup(view: View?, dialog: RdsPopupFragment) {
        dialog.dismiss()
    }

    /**
     * Inflates its own popup layout and formats the count into the message, so a total of 3 is
     * shown inside the conditional_notice_popup_content text. Its only button closes the dialog.
     */
    private fun showCouponPopup(context: Context, count: Int) {
        val binding = DialogCouponNotificationPopupBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_coupon_notification_popup, null)
        )
        binding.contentText.text = context.getString(R.string.conditional_notice_popup_content, count)
        val builder = LivePopup.CustomBuilder()
            .negativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
            .positiveButtonStyle(PositiveButtonStyle.OUTLINE_BLUE)
            .closeIconType(CloseIconType.NONE)
        RdsFixDialogFragment.show(
            builder
                .customView(binding.root)
                .buttonText(resources.getString(R.string.description_close))
                .onButtonClick { _, dialog ->
                    dialog.dismiss()
                }
                .build(),
            context
        )
    }

    /**
     * Acts only when the permission request succeeded. It marks the switch as open locally, closes
     * both preview sheets, and asks the presenter to subscribe, using an empty batch id when the
     * entity has none.
     */
    private fun onSubscribeResult(entity: SwitchEntity, fragment: NoticeDetailFragment, result: Boolean) {
        if (result) {
            entity.setLiveStartPushSwitchOpen(true)
            fragment.couponListDialog.value?.dismiss()
            fragment.eventDialog.value?.dismiss()
            fragment.presenter.subscribeLiveStream(entity.liveRoomBatchId.orEmpty(), true)
        }
    }

    /**
     * Logs the unsubscribe intent before asking for confirmation, so it is tracked even if the
     * user then closes the dialog. The track value is null from the bottom button and a sheet id
     * when started from a sheet.
     */
    private fun confirmUnsubscribe(context: Context, track: String?) {
        val entity = switchEntity ?: return
        StreamTracker.trackUnsubscribe(
            LIVESTREAM_NOTICE_ROOM_ID_VALUE,
            entity.liveRoomBatchId,
            entity.liveBatchName,
            entity.streamUserId,
            entity.isFollow,
            entity.previewTime,
            "",
            "",
            null,
            track
        )
        TouchHookDispatcher.showDialog(
            CommonDialog.createDialog(
                this.context,
                stringOf(R.string.turn_off_notification_title),
                stringOf(R.string.turn_off_notification_desc),
                stringOf(R.string.notification_release),
                stringOf(R.string.str_close),
                ""
            ) { dialog, which -> onUnsubscribeConfirmed(entity, this, dialog, which) }
        )
    }

    /**
     * Appends the requestCode query with the right separator: "a?x=1" becomes
     * "a?x=1&requestCode=1001" and "a" becomes "a?requestCode=1001". The URL is then handed to the
     * common scheme handler.
     */
    private fun startPopupWebViewWithRequestCode(link: String) {
        val url = link + (if (link.contains("?")) "&" else "?") + "requestCode=1001"
        val schemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).getModule()
        schemeHandler.handleUrl(context, url)
    }

    /**
     * Only the positive button unsubscribes. It mirrors onSubscribeResult with the flag set to
     * false.
     */
    private fun onUnsubscribeConfirmed(entity: SwitchEntity, fragment: NoticeDetailFragment, dialog: DialogInterface, which: Int) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            entity.setLiveStartPushSwitchOpen(false)
            fragment.couponListDialog.value?.dismiss()
            fragment.eventDialog.value?.dismiss()
            fragment.presenter.subscribeLiveStream(entity.liveRoomBatchId.orEmpty(), false)
        }
    }

    /**
     * A share click counts as seeing the share tooltip. It persists that flag, hides the tooltip,
     * restores the plain share icon, and then starts the marketing-link request that leads to the
     * actual share.
     */
    private fun onShareButtonClick(bar: BaseTitleBar, view: View) {
        SpLiveStore.setShareTooltipShown(true)
        binding.shareTooltip.visibleOrGone(false)
        bar.buttonShare?.setImageResource(R.drawable.dc_btn_share_black)
        requestMarketingLink()
    }

    /**
     * The same toggle as requestLoginThenOpen, but with no track value. The checked state of
     * subscribeButton decides between unsubscribe and subscribe, and the work runs inside
     * CrossIntentUtils.performAfter with CrossAction.Login.
     */
    private fun onSubscribeButtonClick(view: View) {
        val ctx = context ?: return
        CrossIntentUtils.performAfter(
            ctx,
            CrossAction.Login
        ) {
            if (binding.subscribeButton.isChecked) confirmUnsubscribe(ctx, null) else openSubscribeFlow(ctx, null)
        }
    }

    private fun requestLoginThenOpen(track: String) {
        val ctx = context ?: return
        CrossIntentUtils.performAfter(
            ctx,
            CrossAction.Login
        ) {
            if (binding.subscribeButton.isChecked) confirmUnsubscribe(ctx, track) else openSubscribeFlow(ctx, track)
        }
    }

    private fun onTooltipDismissClick(view: View) {
        binding.campaignTooltip.visibleOrGone(false)
        tooltipDismissed = true
    }

    /**
     * Scans the list until the first StreamerEntity with a matching id, updates its subscribe
     * state and redraws only that row. Subscribing to a streamer whose activity event shows a
     * tooltip also dismisses the campaign tooltip for good.
     */
    private fun setStreamerSubscribed(streamerUserId: String?, isSubscribe: Boolean): StreamerEntity? {
        val total = listAdapter.itemCount
        var found = false
        for (i in 0 until total) {
            if (found) break
            (listAdapter.getItem(i) as? StreamerEntity)?.takeIf { it.streamerUserId == streamerUserId }?.let { streamer ->
                streamer.setSubscribeStreamerState(isSubscribe)
                listAdapter.notifyItemChanged(i)
                found = true

                // 订阅成功时，关闭可见的活动 tooltip
                if (isSubscribe && streamer.activityEvent?.showTooltip == true && binding.campaignTooltip.visibility == View.VISIBLE) {
                    binding.campaignTooltip.visibleOrGone(false)
                    tooltipDismissed = true
                }
            }
        }
        return null
    }

    /**
     * Applies to the first StreamerEntity in the list whatever its id. It sets the follow state,
     * resets the streamer subscription to off, redraws that row and stops.
     */
    private fun onFollowSuccess(isFollow: Boolean) {
        val total = listAdapter.itemCount
        var found = false
        for (i in 0 until total) {
            if (found) break
            listAdapter.getItem(i)?.let { entity ->
                when (entity) {
                    is StreamerEntity -> {
                        // 更新关注状态
                        entity.setFollowState(isFollow)
                        entity.setSubscribeStreamerState(false)
                        listAdapter.notifyItemChanged(i)

                        found = true
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a switchEntity. Otherwise it logs the subscribe intent, then asks for
     * push permission, and only a granted result leads to the presenter call in onSubscribeResult.
     */
    private fun openSubscribeFlow(context: Context, track: String?) {
        switchEntity?.let { entity ->
            StreamTracker.trackSubscribe(
                LIVESTREAM_NOTICE_ROOM_ID_VALUE,
                entity.liveRoomBatchId,
                entity.liveBatchName,
                entity.streamUserId,
                entity.isFollow,
                entity.previewTime,
                "",
                "",
                null,
                track
            )
            SubscribeUtil.requestPushPermission(context) { result ->
                onSubscribeResult(entity, this, result)
            }
        }
    }

    /**
     * Returns the first StreamerEntity whose view type is STREAMER_INFO, or null if none is loaded
     * yet.
     */
    private fun findStreamerInfo(): StreamerEntity? {
        val count = listAdapter.itemCount
        for (i in 0 until count) {
            val item = listAdapter.getItem(i)
            if (item is StreamerEntity && item.viewType == CommonViewType.STREAMER_INFO.value()) {
                return item
            }
        }
        return null
    }

    /**
     * Skips tracking when no streamer-info row exists. It logs the first text of the streamer
     * name, or an empty string, together with the follow state and the mapped share type.
     */
    private fun trackShareClick(type: String?) {
        val streamer = findStreamerInfo() ?: return
        StreamTracker.trackShare(
            batchId,
            "",
            streamer.followState,
            streamer.streamerUserId.orEmpty(),
            streamer.streamerUserName?.getOrNull(0)?.text.orEmpty(),
            1L,
            "notice",
            ShareTypeMappingUtil.toShareType(type!!)
        )
    }

    /**
     * Starts the share flow; the result comes back through onMarketingLinkSuccess or
     * onMarketingLinkFail.
     */
    fun requestMarketingLink() {
        presenter.getMarketingLink(batchId)
    }

    /**
     * All three interactors share the one injected network instance; the reward interactor also
     * gets the affiliate manager.
     */
    override fun createPresenter(): NoticeDetailPresenter {
        return NoticeDetailPresenter(
            NoticeDetailInteractor(coupangNetwork),
            RewardInteractor(coupangNetwork, shareAffiliateManager),
            LuckyDrawInteractor(coupangNetwork)
        )
    }

    /**
     * Builds a plain share payload and only copies the landing type and share source when an
     * earlier marketing-link result is stored.
     */
    fun executeShare() {
        val vo = createShareVO(batchId)
        affiliateInfo?.let {
            vo.landingType = it.landingType
            vo.shareSource = it.shareSource
        }
        shareCommand.value.execute(vo)
    }

    /**
     * Clears the reference after cancelling so that showLoadingProgress will create a fresh dialog
     * next time.
     */
    override fun hideLoadingProgress() {
        progressDialog?.let {
            it.cancel()
            progressDialog = null
        }
    }

    /**
     * Clearing affiliateInfo first makes executeShare send the plain payload with no affiliate
     * fields.
     */
    override fun onMarketingLinkFail() {
        affiliateInfo = null
        hideLoadingProgress()
        executeShare()
    }

    /**
     * Checks are ordered. For UNACCEPTED, it opens the popup URL if present, or else shares
     * through executeShare, which rebuilds the payload and applies only the landing type and share
     * source. Blacklisted links take that same reduced path. Otherwise options are added unless
     * the status is empty or OPT-OUT, and a non-empty landing URL replaces the url, web url and
     * marketing link before sharing.
     */
    override fun onMarketingLinkSuccess(info: AffiliateMarketingVO) {
        hideLoadingProgress()
        val vo = createShareVO(batchId)
        affiliateInfo = info
        vo.landingType = info.landingType
        vo.shareSource = info.shareSource

        if ("UNACCEPTED" == info.agreementDetailStatus) {
            if (!info.popupUrl.isNullOrEmpty()) {
                startPopupWebViewWithRequestCode(info.popupUrl ?: "")
            } else {
                executeShare()
            }
            return
        }

        if (true == info.isBlacklist) {
            executeShare()
            return
        }

        if (StringUtil.isNotEmpty(info.agreementDetailStatus) && "OPT-OUT" != info.agreementDetailStatus) {
            vo.options = info.options
        }

        if (StringUtil.isNotEmpty(info.landingUrl)) {
            vo.url = info.landingUrl
            vo.webUrl = info.landingUrl
            vo.marketingLink = info.landingUrl
        }
        shareCommand.value.execute(vo)
    }

    override fun setTitle(title: String?) {
        titleBar?.setTitle(title)
    }

    /**
     * A null list leaves the current items untouched. The legal footer factory is set after every
     * non-null update.
     */
    override fun setListData(list: List<CommonListEntity>?) {
        list?.let {
            listAdapter.setItemList(it)
            listAdapter.notifyDataSetChanged()
            listAdapter.setFooterFactory(NoticeDetailLegalViewFooterFactory())
        }
    }

    /**
     * Without an entity the subscribe bar is hidden and the list keeps a bottom margin for the tab
     * menu. With one, the bottom margin grows to 100dp to clear the bar. Then the entity is stored
     * and the button is drawn from its switch state and first text.
     */
    override fun setSwitchData(entity: SwitchEntity?) {
        if (entity == null) {
            binding.subscribeLayout.visibleOrGone(false)
            (binding.commmonList.layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                0,
                Dp.dpToPx(48, context),
                0,
                Dp.dpToPx(R.dimen.tab_menu_height, context))
        } else {
            (binding.commmonList.layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                0,
                Dp.dpToPx(48, context),
                0,
                Dp.dpToPx(100, context))
            binding.subscribeLayout.visibleOrGone(true)

            switchEntity = entity
            binding.subscribeButton.isChecked = entity.liveStartPushSwitchOpen ?: false
            updateSubscribeButton(binding.subscribeButton.isChecked, (entity.text?.getOrNull(0))?.text.orEmpty())
        }
    }

    /**
     * Checks the button and redraws its label from the stored switch entity. A coupon popup
     * appears only when subscribing with a coupon total above 0. Reading couponListDialog.value
     * here creates the sheet if it was never opened, and only an open sheet is updated.
     */
    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, isSubscribe: Boolean) {
        binding.subscribeButton.isChecked = isSubscribe

        switchEntity?.let { entity ->
            val isSubscribeState = binding.subscribeButton.isChecked
            val streamTime = entity.text?.getOrNull(0)?.text.orEmpty()

            updateSubscribeButton(isSubscribeState, streamTime)
        }

        if (isSubscribe) {
            context?.let { ctx -> coupons?.notificationCouponTotal?.takeIf { it > 0 }?.let { count -> showCouponPopup(ctx, count) } }
        }

        // 更新底部面板
        val dialog = couponListDialog.value
        if (dialog != null && dialog.isShowing) {
            couponListDialog.value?.updateSubscribed(isSubscribe)
        }
    }

    override fun setCoupons(coupons: Coupons?) {
        this.coupons = coupons
    }

    /**
     * fling(0) stops any running fling. The zero-length animator then jumps scrollY to the view's
     * y plus the title bar height, for example 800 + 150 = 950. Nothing happens if there is no
     * title bar.
     */
    private fun scrollToView(view: View) {
        binding.scrollView.fling(0)
        titleBar?.let {
            val scroll = ObjectAnimator.ofInt(binding.scrollView, "scrollY", view.y.toInt() + it.height)
            scroll.duration = 0
            scroll.start()
        }
    }

    /**
     * Errors get the red attention icon; other messages pass through linkToS2App before being
     * shown.
     */
    override fun showToastMessage(message: String?, isError: Boolean) {
        val container = binding.commmonList

        if (isError) {
            SnackBar.make(container)
                .text(message)
                .icon(R.drawable.rds_ic_attention_filled_red)
                .show()
        } else {
            SnackBar.make(container)
                .text(message?.linkToS2App(container.context))
                .show()
        }
    }

    /**
     * Creates a new dialog only when none is currently showing, and makes it ignore outside
     * touches so it stays up until hideLoadingProgress.
     */
    override fun showLoadingProgress() {
        if (progressDialog?.isShowing != true) {
            val ctx = context
            if (ctx == null || ctx.isActivityAlive()) {
                progressDialog = ProgressBarDialog(context)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog?.let { TouchHookDispatcher.showDialog(it) }
            }
        }
    }

    private val listAdapter: CommonListAdapter
        get() = commonListAdapter.value

    /**
     * Must run before batchId is used, because this is where batchId is assigned; a missing extra
     * becomes "" while the batch name may stay null.
     */
    private fun readInitParams(): NoticeDetailInitParams {
        val intent: Intent = requireActivity().intent
        batchId = intent.getStringExtra(BATCH_ID_KEY) ?: ""
        return NoticeDetailInitParams(
            batchId,
            intent.getStringExtra(BATCH_NAME_KEY)
        )
    }

    /**
     * Until the persisted flag is set, it shows a yellow share icon with a tooltip anchored under
     * the share button. Closing the tooltip or pressing share sets the flag, so later visits show
     * only the black icon.
     */
    private fun updateShareTooltip() {
        if (!SpLiveStore.isShareTooltipShown()) {
            titleBar?.buttonShare?.setImageResource(R.drawable.ic_player_mask_share_yellow)
            binding.shareTooltip.apply {
                setArrowPosition(TooltipV2.ArrowPosition.TOP)
                setText(context.getString(R.string.reword_share_message))
                setStartIcon(context.getDrawable(R.drawable.rds_ic_cash_fill))
                setEndIcon(TooltipV2.EndIconPosition.TOP, context.getDrawableCompat(R.drawable.rds_ic_close_outline))
                setEndIconTouchListener {
                    SpLiveStore.setShareTooltipShown(true)
                    this.visibleOrGone(false)
                    titleBar?.buttonShare?.setImageResource(R.drawable.dc_btn_share_black)
                }
                titleBar?.buttonShare?.let { shareButton ->
                    attachTo(shareButton)
                }
                setClickable(true)
            }
            binding.shareTooltip.visibleOrGone(true)
        } else {
            titleBar?.buttonShare?.setImageResource(R.drawable.dc_btn_share_black)
            binding.shareTooltip.visibleOrGone(false)
        }
    }

    /**
     * The 16dp bounds are required because setCompoundDrawables draws with the drawable's own
     * bounds. When subscribed the bar uses a grey look with a fixed label; when not subscribed it
     * uses a blue look whose label includes the stream time. Nothing changes if the drawable fails
     * to load.
     */
    private fun updateSubscribeButton(isSubscribe: Boolean, streamTime: String) {
        val ctx = context ?: return
        if (isSubscribe) {
            ContextCompat.getDrawable(ctx, R.drawable.rds_ic_alarm_on_outline)?.also { drawable ->
                drawable.setBounds(0, 0, Dp.dpToPx(16, ctx), Dp.dpToPx(16, ctx))
                binding.subscribeContainer.setBackgroundResource(R.drawable.bg_rds_bluegray_150)
                binding.subscribeButton.setTextColor(ctx.getColorCompat(R.color.rds_bluegray_800))
                drawable.setTint(ctx.getColorCompat(R.color.rds_bluegray_800))
                binding.subscribeButton.text = stringOf(R.string.receive_notification)
                binding.subscribeButton.setCompoundDrawables(drawable, null, null, null)
            }
        } else {
            ContextCompat.getDrawable(ctx, R.drawable.rds_ic_alarm_fill)?.also { drawable ->
                drawable.setBounds(0, 0, Dp.dpToPx(16, ctx), Dp.dpToPx(16, ctx))
                binding.subscribeContainer.setBackgroundResource(R.drawable.bg_rds_blue_600)
                binding.subscribeButton.setTextColor(ctx.getColorCompat(R.color.rds_white))
                drawable.setTint(ctx.getColorCompat(R.color.rds_white))
                binding.subscribeButton.text =
                    stringOf(R.string.receive_notification_live_start_time, streamTime)
                binding.subscribeButton.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    /**
     * Passed as the coupon sheet's action. It runs the login-gated toggle with the coupon sheet id
     * as its track value.
     */
    private fun trackCouponSheet() {
        requestLoginThenOpen(COUPON_SHEET_ROOM_ID_VALUE)
    }

    private fun trackLuckyDrawSheet() {
        requestLoginThenOpen(LUCKY_DRAW_SHEET_ROOM_ID_VALUE)
    }


    /**
     * Places the tooltip at the anchor's screen top plus its measured height plus 12dp; an anchor
     * at y 400 with height 120 on a 3x screen gives 400 + 120 + 36 = 556. attachTo waits for a
     * finished layout, so a one-shot layout listener is used when the tooltip is not laid out yet.
     */
    private fun showTooltipBelow(view: View) {
        val location = IntArray(2)
        // 获取锚点控件在屏幕上的坐标
        view.getLocationOnScreen(location)

        // 动态设置 tooltip 的位置
        binding.campaignTooltip.y = location[1].toFloat() + view.measuredHeight + Dp.dpToPx(12, context)

        // 判断 tooltip 是否已完成布局
        if (ViewCompat.isLaidOut(binding.campaignTooltip) && !binding.campaignTooltip.isLayoutRequested) {
            // 已完成布局，可直接使用 tooltip
            binding.campaignTooltip.attachTo(view)
        } else {
            // 添加监听，等待布局完成才可绑定
            binding.campaignTooltip.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // 移除监听
                    v.removeOnLayoutChangeListener(this)
                    binding.campaignTooltip.attachTo(view)
                }
            })
        }

        ClickHookDispatcher.setOnClickListener(binding.campaignTooltip) {
            onTooltipClick(view, it)
        }

        // 显示 tooltip
        binding.campaignTooltip.visibleOrGone(true)
    }

    /**
     * Tapping the tooltip acts only when the anchor is a SubscribeView, and then triggers its
     * subscribe click.
     */
    private fun onTooltipClick(view: View, toolTip: View) {
        (view as? SubscribeView)?.performSubscribeClick()
    }

    /**
     * Shifts the tooltip opposite to the scroll so it stays with its anchor: scrolling from 250 to
     * 300 gives move 50 and raises it by 50, while scrolling back raises y by the same amount. A
     * hidden tooltip is left alone.
     */
    private fun onContentScrolled(scroll: Int, old: Int) {
        if (binding.campaignTooltip.visibility == View.GONE) {
            return
        }
        var move = scroll - old
        if (move > 0) {
            binding.campaignTooltip.y = (binding.campaignTooltip.y - move).toFloat()
        } else {
            binding.campaignTooltip.y = (binding.campaignTooltip.y + abs(move)).toFloat()
        }
    }

    /**
     * Holds the intent extra keys and the page and sheet ids passed to tracking as track values.
     */
    companion object {

        private const val BATCH_ID_KEY = "batchId"
        private const val BATCH_NAME_KEY = "batchName"
        private const val LIVESTREAM_NOTICE_ROOM_ID_VALUE = "noticeDetail"
        private const val COUPON_SHEET_ROOM_ID_VALUE = "bottomSheet_couponList"
        private const val LUCKY_DRAW_SHEET_ROOM_ID_VALUE = "bottomSheet_luckDraw"
    }
}
