/*
 * Shows a streamer or program profile page as one common list, which a presenter fills, pages and
 * updates through the view contract. When the view is created, the fragment builds the title bar
 * and tab menu and reads its launch values from the host activity's intent into fields that
 * sharing and tracking reuse. It then starts the presenter and subscribes to a push store backed
 * by shared preferences. List widgets reach the fragment through scoped modules registered here,
 * which forward paging, live-stream subscribe and tab reload requests to the presenter and ask the
 * fragment to show a campaign tooltip. Subscribe and follow results, whether from the presenter or
 * from the push store while the page is paused, are written into the adapter's entities in place,
 * and then the affected rows are notified.
 */
package com.telvilia.mobile.domain.livestream.streamer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentStreamerDetailBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity
import com.telvilia.mobile.domain.livestream.dto.initparams.StreamerDetailInitParams
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.command.ShareCommand
import com.telvilia.mobile.domain.livestream.player.command.createProgramShare
import com.telvilia.mobile.domain.livestream.player.command.createStreamerShare
import com.telvilia.mobile.domain.livestream.push.ProgramSubscribeBean
import com.telvilia.mobile.domain.livestream.push.SubscribeBean
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxyImpl
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.util.highlightNotificationText
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.commonlist.GridListItemDecoration
import com.telvilia.mobile.domain.livestream.widget.view.ScrollChangeRecycleView
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.SubscribeView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import kotlin.math.abs

/**
 * Implements the view side of the streamer detail contract; the presenter it creates gets an
 * interactor built on the injected network client.
 */
@AndroidEntryPoint
class StreamerDetailFragment :
    PresenterFragment<StreamerDetailContract.View, StreamerDetailContract.Presenter<StreamerDetailContract.View>>(),
    StreamerDetailContract.View {
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    /**
     * Null until initView builds it, so setTitle calls made before then have no effect.
     */
    private var titleBar: BaseTitleBar? = null

    /**
     * True between onPause and onResume; the push-store consumers apply updates only while it is
     * set.
     */
    private var paused = false
    /**
     * Set by the tooltip's end icon, or by a subscribe while a tooltip event is showing; once set,
     * the campaign tooltip stays hidden, because nothing in this class sets it back to false.
     */
    private var tooltipDismissed = false

    /**
     * Launch values filled by parseInitParams; the two ids keep their previous values when the
     * intent lacks them, and the sharing and tracking calls read all of these fields.
     */
    private var roomId = ""
    private var streamerUserId = ""
    private var liveType = -1
    private var previousPage = ""
    private var streamerType = ""

    /**
     * Built on first use from the bound list view, so it must not be touched before the view
     * exists.
     */
    private val listAdapter by lazy { CommonListHelper.initAndGetAdapter(binding.commmonList) }
    private val pushDataStore by lazy {
        RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    }

    private val disposables by lazy { CompositeDisposable() }
    private val shareCommand by lazy {
        ShareCommand(requireContext())
    }

    /**
     * Reads presenter when invoked rather than when the fragment is constructed, so the bound
     * controller can trigger paging at any later point.
     */
    private val nextPageLoader = { presenter.requestNextPage() }

    private val binding by viewBindingFragment(FragmentStreamerDetailBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_streamer_detail, null)
    }

    override fun onDestroy() {
        disposables.a()
        super.onDestroy()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the presenter starts, so the title bar and the tooltip close
        // listener are in place, and parseInitParams fills the fields that sharing and tracking
        // read later.
        initView()
        presenter.init(parseInitParams())
        subscribeToStreamEvents()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        StreamTracker.trackPageView("streamerProfile")
    }

    /**
     * Finds the first StreamerEntity whose view type is the streamer info type and joins the text
     * of all its name pieces, so the pieces "Ann" and "Lee" give "AnnLee". It returns an empty
     * string when there is no such row or when its name list is null.
     */
    private fun getStreamerName(): String {
        for (i in 0 until listAdapter.itemCount) {
            if (listAdapter.getEntity(i) is StreamerEntity) {
                val streamer = listAdapter.getEntity(i) as StreamerEntity

                if (streamer.viewType == CommonViewType.STREAMER_INFO.value()) {
                    val name = StringBuilder()
                    streamer.streamerUserName?.forEach {
                        name.append(it.text)
                    }
                    return name.toString()
                }
            }
        }

        return ""
    }

    override fun createPresenter(): StreamerDetailPresenter = StreamerDetailPresenter(
        StreamerDetailInteractor(coupangNetwork)
    )

    /**
     * Each export pairs an interface with a lambda that builds its implementation, which lets list
     * widgets look up the controllers and proxies bound to this fragment.
     */
    override fun registerScopedModules() {
        ScopedModuleExporter.Builder()
            .attach(this)
            .export(BoundController::class.java, {
                // The adapter is handed over as a provider lambda rather than directly, so the
                // lazy adapter is resolved only when the controller calls it.
                LiveBoundController(provideListAdapter = { listAdapter }, nextPageLoader = nextPageLoader)
            })
            .export(ExposureController::class.java, {
                DefaultExposureController()
            })
            .export(LiveStreamProxy::class.java, {
                LiveStreamProxyImpl(
                    subscribeLiveStream = { _, liveRoomBatchId, isChecked ->
                        presenter.subscribeLiveStream(liveRoomBatchId, isChecked)
                    },
                    reloadTabActionProxy = { index ->
                        presenter.reloadTabData(index)
                    },
                    showCampaignTooltip = { view, content ->
                        if (tooltipDismissed || content.isBlank()) {
                            if (binding.campaignTooltip.isVisible) {
                                setVisible(binding.campaignTooltip, false)
                            }
                            return@LiveStreamProxyImpl
                        }

                        binding.campaignTooltip.text = content
                        binding.commmonList.setScrollChangeListener(object : ScrollChangeRecycleView.OnScrollChangedListener {
                            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                                if (binding.campaignTooltip.visibility == android.view.View.GONE) {
                                    return
                                }
                                // Both branches shift the tooltip by minus the scroll delta.
                                // Scrolling down 30 px (t - oldt = 30) lifts it by 30 px, and
                                // scrolling up 30 px (delta -30) lowers it by 30 px.
                                val scrollDy = t - oldt
                                if (scrollDy > 0) {
                                    binding.campaignTooltip.y = binding.campaignTooltip.y - scrollDy
                                } else {
                                    binding.campaignTooltip.y = binding.campaignTooltip.y + abs(scrollDy)
                                }
                            }

                        })
                        showTooltipAt(view)
                    },
                )
            })
            .export(InjectedImageLoadRequesterProxy::class.java, {
                InjectedImageLoadRequesterProxyImpl.createDefault()
            })
    }

    /**
     * Replaces the whole item list but reports only the changed tail. Grid decorations are reset
     * first, and when the adapter held more items than the new list, a removal is reported before
     * the swap.
     */
    override fun loadPartData(list: List<*>?, startPosition: Int) {
        list?.let {
            val offset = listAdapter.itemCount - it.size
            if (offset > 0) {
                listAdapter.notifyItemRangeRemoved(offset, listAdapter.itemCount - 1)
            }
            removeGridDecorations()
            listAdapter.setItemList(it)
            // With 8 new items and startPosition 5, positions 5 to 7 are reported as changed.
            listAdapter.notifyItemRangeChanged(
                startPosition,
                it.size - startPosition
            )
        }
    }

    override fun subscribeCreatorSuccess(isSubscribe: Boolean, hasSchedule: Boolean) {
        // The board type depends only on whether this is a subscribe or an unsubscribe.
        val boardType = if (isSubscribe) 4 else 6
        SubscribeBoardDialog.show(fragmentManager, boardType, object : SubscribeBoardDialog.BoardCallBack{
            override fun onConfirm() {
                // Runs only after the user confirms. Tracking is skipped when the list has no
                // StreamerEntity, but the snack bar below is shown either way.
                val entity = markStreamerSubscribed(isSubscribe)
                entity?.let {
                    if (isSubscribe) {
                        // The program id is the streamer user id only when the page was opened for
                        // a program; otherwise it is empty.
                        StreamTracker.trackSubscribe(
                            "streamerProfile",
                            it.streamerUserId,
                            hasSchedule,
                            it.streamerUserName?.firstOrNull()?.text.orEmpty(),
                            roomId = roomId,
                            liveType = liveType,
                            programId = if (streamerType == "PROGRAM") it.streamerUserId else ""
                        )
                    } else {
                        StreamTracker.trackUnsubscribe(
                            "streamerProfile",
                            it.streamerUserId,
                            it.streamerUserName?.firstOrNull()?.text,
                            if (streamerType == "PROGRAM") it.streamerUserId else ""
                        )
                    }
                }

                SnackBar.obtain(
                    binding.commmonList
                ).withTextRes(
                    if (isSubscribe) R.string.creator_notification_is_set
                    else R.string.notification_is_clear
                ).show()
            }
        })
    }

    private fun showTooltipAt(anchor: android.view.View) {
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        // Places the tooltip 12 dp below the anchor's top edge, using the anchor's on-screen
        // position.
        binding.campaignTooltip.y = anchorLocation[1].toFloat() + Dp.dpToPx(12, context)
        val tooltip = binding.campaignTooltip
        // Aligning the arrow needs the tooltip's laid-out size, so if the tooltip has no layout
        // yet or a layout is pending, alignment waits for the next layout pass.
        if (ViewCompat.isLaidOut(tooltip) && !tooltip.isLayoutRequested) {
            binding.campaignTooltip.alignArrowXWithAnchor(anchor)
        } else {
            tooltip.addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: android.view.View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed on its first call, so alignment happens once per showTooltipAt and
                    // later layouts do not realign.
                    v.removeOnLayoutChangeListener(this)
                    binding.campaignTooltip.alignArrowXWithAnchor(anchor)
                }
            })
        }
        // Tapping the tooltip repeats the follow click on the anchor only when the anchor is a
        // SubscribeView; for any other anchor the tap does nothing.
        ClickHookDispatcher.setOnClickListener(binding.campaignTooltip) {
            val subscribeView = anchor as? SubscribeView
            subscribeView?.performFollowClick()
        }
        setVisible(binding.campaignTooltip, true)
    }

    /**
     * Resets each GridListItemDecoration on the list and leaves other decoration types untouched.
     */
    private fun removeGridDecorations() {
        for (i in 0 until binding.commmonList.itemDecorationCount) {
            val decoration = binding.commmonList.getItemDecorationAt(i)
            if (decoration is GridListItemDecoration) {
                decoration.reset()
            }
        }
    }

    /**
     * Updates only the first StreamerEntity in the adapter, whatever its view type, and returns
     * it, or returns null when there is none.
     */
    private fun markStreamerSubscribed(subscribed: Boolean): StreamerEntity? {
        for (index in 0 until listAdapter.itemCount) {
            val entity = listAdapter.getEntity(index)
            val streamer = entity as? StreamerEntity
            if (streamer != null) {
                streamer.subscribeStreamerState = subscribed
                listAdapter.notifyItemChanged(index)

                // Dismiss the campaign tooltip once subscribed
                if (subscribed && streamer.activityEvent?.showTooltip == true) {
                    // The dismissal flag is set only if the tooltip was actually visible, so a
                    // tooltip not yet shown can still appear later.
                    if (binding.campaignTooltip.isVisible) {
                        setVisible(binding.campaignTooltip, false)
                        tooltipDismissed = true
                    }
                }
                return streamer
            }
        }
        return null
    }

    /**
     * Reads the launch extras from the host activity's intent, stores them in fields, and bundles
     * the same values for the presenter.
     */
    private fun parseInitParams(): StreamerDetailInitParams {
        val intent = requireActivity().intent
        roomId = intent.getStringExtra("room_id") ?: roomId
        streamerUserId = intent.getStringExtra("streamerUserId") ?: streamerUserId
        // Unlike the ids above, liveType falls back to -1 and the two strings fall back to empty
        // when their extras are missing.
        liveType = intent.getIntExtra("liveType", -1)
        previousPage = intent.getStringExtra("previousPage") ?: ""
        streamerType = intent.getStringExtra("streamerType") ?: ""
        return StreamerDetailInitParams(streamerUserId, roomId, liveType, previousPage, streamerType)
    }

    override fun setListData(list: List<*>?) {
        list?.let {
            // Checked before setItemList, so the scroll owner detector is attached only when the
            // adapter was empty beforehand, as on the first non-null list.
            val isFirstLoad = listAdapter.itemCount == 0
            listAdapter.setItemList(it)
            listAdapter.notifyDataSetChanged()

            if (isFirstLoad) {
                ScrollerOwnerDetectorFactory.attach(binding.commmonList)
            }
        }
    }

    override fun setTitle(text: String?) {
        titleBar?.setTitle(text)
    }

    /**
     * Plain messages get a red attention icon; any other message is passed through
     * highlightNotificationText and shown without an icon.
     */
    override fun showToastMessage(msg: String?, isPlainText: Boolean) {
        val anchor = binding.commmonList
        if (isPlainText) {
            SnackBar.obtain(anchor).withText(msg).withIcon(R.drawable.rds_ic_attention_filled_red).show()
        } else {
            SnackBar.obtain(anchor).withText(msg.highlightNotificationText(anchor.context)).show()
        }
    }

    private fun initView() {
        // Builds the title bar with a back button and a share button; a click on share goes
        // through the click hook dispatcher to onShareClick.
        titleBar = titleBarBuilder.build(context, TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE, view)
        titleBar?.buttonShare?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { clicked -> onShareClick(clicked) }
        }

        binding.tabMenu.setParentScreen(resources.getString(R.string.streamer_detail_page))
        tabMenuHelper.bindData(binding.tabMenu, TabType.HOME2)
        // Closing the tooltip with its end icon hides it and keeps it from reappearing.
        binding.campaignTooltip.setEndIconTouchListener {
            setVisible(binding.campaignTooltip, false)
            tooltipDismissed = true
        }
    }

    /**
     * Program pages build a program share and all other types a streamer share. Both use the
     * launch ids and the name read from the list at click time, which is empty until the info row
     * has loaded.
     */
    private fun onShareClick(view: android.view.View) {
        if (streamerType == "PROGRAM") {
            shareCommand.execute(createProgramShare(roomId, streamerUserId, getStreamerName()))
        } else {
            shareCommand.execute(createStreamerShare(roomId, streamerUserId, getStreamerName()))
        }
    }

    // Push store updates are applied only while this page is paused
    private fun subscribeToStreamEvents() {
        disposables.add(pushDataStore.observeLiveBatchSubscribe().subscribe(object : Consumer<Pair<String, Boolean>> {
            override fun accept(pair: Pair<String, Boolean>) {
                if (paused) {
                    onSubscribeLiveStreamSuccess(pair.first, pair.second)
                }
            }
        }))
        // Follow events carry a pair, but only its boolean state is used.
        disposables.add(pushDataStore.observeFollowState().subscribe(object : Consumer<Pair<String, Boolean>> {
            override fun accept(pair: Pair<String, Boolean>) {
                if (paused) {
                    onFollowSuccess(pair.second)
                }
            }
        }))
        // Streamer and program subscribe events both end in markStreamerSubscribed with the bean's
        // enabled flag.
        disposables.add(pushDataStore.observeStreamerSubscribe().subscribe(object : Consumer<SubscribeBean> {
            override fun accept(bean: SubscribeBean) {
                if (paused) {
                    markStreamerSubscribed(bean.isEnabled)
                }
            }
        }))
        disposables.add(pushDataStore.observeProgramSubscribe().subscribe(object : Consumer<ProgramSubscribeBean> {
            override fun accept(bean: ProgramSubscribeBean) {
                if (paused) {
                    markStreamerSubscribed(bean.isEnabled)
                }
            }
        }))
    }

    /**
     * Stops at the first LiveWidgetEntity with a matching batch id, so later rows with the same id
     * keep their old push switch state.
     */
    override fun onSubscribeLiveStreamSuccess(liveRoomBatchId: String, isChecked: Boolean) {
        var hasChange = false
        val count: Int = listAdapter.itemCount
        var i = 0
        while (i < count && !hasChange) {
            val entity = listAdapter.getEntity(i)
            val dto = entity as? LiveWidgetEntity
            if (dto != null && liveRoomBatchId == dto.liveRoomBatchId) {
                dto.liveStartPushSwitchOpen = isChecked
                listAdapter.notifyItemChanged(i)
                hasChange = true
            }
            i++
        }
    }

    /**
     * Touches only the first StreamerEntity. Its follow state takes the pushed value, and its
     * subscribe state is cleared to false whatever isChecked is.
     */
    private fun onFollowSuccess(isChecked: Boolean) {
        var hasChange = false
        val count: Int = listAdapter.itemCount
        var i = 0
        while (i < count && !hasChange) {
            val entity = listAdapter.getEntity(i)
            val dto = entity as? StreamerEntity
            if (dto != null) {
                dto.followState = isChecked
                dto.subscribeStreamerState = false
                listAdapter.notifyItemChanged(i)
                hasChange = true
            }
            i++
        }
    }
}
