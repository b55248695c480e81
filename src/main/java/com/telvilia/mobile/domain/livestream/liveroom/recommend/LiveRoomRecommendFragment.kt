/*
 * Shows recommended live items as a two-column grid inside a side panel, sizes each item's cover
 * from the screen width minus the drawer margin, and ties autoplay, exposure tracking and feed
 * loading to the open or closed switch state held by the activity-scoped view model. onViewCreated
 * builds the adapter through initAndGetAdapter, which computes cover sizes first, then observes
 * the switch state, fragment changes and feed results. Switch changes drive onVisibilityChanged
 * with isLifecycleEvent false, which also starts or stops autoplay and attaches or detaches the
 * tracker. onPause and onResume call it with true only while the panel is open. The exported
 * BoundController reads listAdapter lazily, so it is only touched after onViewCreated assigns it.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentLiveRecommendBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.SwitchAction
import com.telvilia.mobile.domain.livestream.log.tracker.ExposeReason
import com.telvilia.mobile.domain.livestream.log.tracker.ExposeSettings
import com.telvilia.mobile.domain.livestream.log.tracker.LiveWidgetRecyclerViewLogger
import com.telvilia.mobile.domain.livestream.log.tracker.RecyclerViewTracker
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@AndroidEntryPoint
internal class LiveRoomRecommendFragment : InjectedFragmentView() {

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    private val binding by viewBindingFragment(FragmentLiveRecommendBinding::bind)

    private lateinit var listAdapter: CommonListAdapter

    private val recommendViewModel: LiveRecommendViewModel by viewModels()
    private val shortVideoViewModel: ShortVideoActivityViewModel by activityViewModels()

    /**
     * Built once per fragment instance with fixed settings; it is attached to the grid only while
     * the panel is open and detached when it closes.
     */
    private val recyclerViewTracker: RecyclerViewTracker = LiveWidgetRecyclerViewLogger.create(
        ExposeSettings(
            "liveRecommendPanel",
            "recommend"
        )
    )

    /**
     * Set by updateCoverSize and used by the decoration as the outer left or right inset of each
     * column, not as a top spacing; 0 means not computed, and the decoration then falls back to
     * 16dp.
     */
    private var firstRowTopSpacing: Int = 0
    private var coverWidth: Int = 0
    private var coverHeight: Int = 0

    fun initAndGetAdapter(recyclerView: RecyclerView): CommonListAdapter {
        // Must run first: it calls updateCoverSize, which fills the firstRowTopSpacing field read
        // just below.
        attachCoverSizer(recyclerView)

        val coverspace = 16.dpToPixels(context)
        // The value is captured once into the decoration, so later changes to the field do not
        // affect insets already in use.
        val firstRowTopSpacing = this.firstRowTopSpacing.let { if (it <= 0) coverspace else it }
        val commonLayoutSpace = 4.dpToPixels(context)

        val entryPoint = EntryPointAccessors.fromApplication(
            recyclerView.context,
            CommonUiModuleEntryPoint::class.java
        )
        val rowAdapter = entryPoint.commonListAdapterFactory.create()
        // Column is derived from pos % 2 in the decoration, which holds only while every item
        // spans one of the two columns.
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 2)

        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0

                // Positions 0 and 1 form the first row and get the small 4dp top gap; every later
                // row gets 16dp.
                outRect.top = if (pos <= 1) commonLayoutSpace else coverspace

                // Even positions are the left column: outer inset on the left, 4dp on the right,
                // so the gap between columns is 4dp + 4dp = 8dp.
                if (pos % 2 == 0) {
                    outRect.left = firstRowTopSpacing
                    outRect.right = commonLayoutSpace
                } else {
                    outRect.left = commonLayoutSpace
                    outRect.right = firstRowTopSpacing
                }

                // Only the last row gets a bottom gap: with 5 items only position 4, with 6 items
                // positions 4 and 5, because position 4 shares the last row only when the count is
                // even.
                if (pos == itemCount - 1 || (pos == itemCount - 2 && itemCount % 2 == 0)) {
                    outRect.bottom = coverspace
                }
            }
        }

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = rowAdapter
        recyclerView.addItemDecoration(decoration)
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())

        return rowAdapter
    }

    override fun registerScopedModules() {
        // Each export is a factory bound to this fragment; the BoundController factory receives
        // the fragment itself so it can reach its adapter and handlers.
        ScopedModuleExporter.Builder()
            .bind(this)
            .export(BoundController::class.java, { createBoundController(this) })
            .export(InjectedImageLoadRequesterProxy::class.java, { createImageLoadRequester() })
            .export(ExposureController::class.java, { createExposureController() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_recommend, container, false)
    }

    /**
     * Passing isLifecycleEvent true with visible false makes onVisibilityChanged do nothing, so
     * pausing leaves autoplay settings and tracker attachment as they are.
     */
    override fun onPause() {
        super.onPause()
        val state = shortVideoViewModel.switchActionData.value
        if (state is SwitchAction.Opened) {
            onVisibilityChanged(visible = false, isLifecycleEvent = true)
        }
    }

    override fun onResume() {
        super.onResume()
        val state = shortVideoViewModel.switchActionData.value
        // On resume of an open panel this logs the interaction, reloads without forcing and
        // re-exposes, but does not change autoplay or tracker attachment.
        if (state is SwitchAction.Opened) {
            onVisibilityChanged(visible = true, isLifecycleEvent = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = initAndGetAdapter(binding.rvRecommend)

        binding.titleContainer.let {
            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Pushes the title below the status bar; nothing happens if the params are not
                // margin params.
                topMargin = WidgetUtil.getStatusBarHeight(it.context)
            })
        }
        binding.titleContainer.setOnClickListener(::onToggleClick)
        binding.btnRefresh.setOnClickListener(::onRefreshClick)

        // LiveData delivers its current value when the view becomes active, so a panel already
        // open at creation triggers the visible path at once.
        shortVideoViewModel.switchActionData.observe(viewLifecycleOwner, ::onSwitchActionChanged)
        // Any fragment emission reloads feeds without forcing, the same as a non-refresh
        // visibility change.
        shortVideoViewModel.fragmentLiveData.observe(viewLifecycleOwner, ::reloadRecommendations)
        recommendViewModel.feedsLiveData.observe(viewLifecycleOwner, ::onResultChanged)
    }


    private fun onRequireLoadMore() {
        recommendViewModel.feedsLiveData.requestNextPage(coupangNetwork)
    }

    /**
     * Only switch-driven calls (isLifecycleEvent false) change autoplay and tracker attachment;
     * every visible call, switch or lifecycle, logs, loads feeds and schedules an exposure.
     */
    private fun onVisibilityChanged(visible: Boolean, isLifecycleEvent: Boolean) {
        if (isLifecycleEvent.not()) {
            updateAutoPlayState(visible)

            if (visible) {
                recyclerViewTracker.attach(binding.rvRecommend)
            } else {
                recyclerViewTracker.detach()
            }
        }
        if (visible) {
            val liveWidgetRecyclerViewLogger = recyclerViewTracker.logger as? LiveWidgetRecyclerViewLogger

            // A null switch value counts as not live.
            val isLive = shortVideoViewModel.switchActionData.value?.data ?: false

            // Resume uses a one-frame delay of 16ms, while opening the panel waits 250ms before
            // measuring exposure.
            val exposeDelayMs = if (isLifecycleEvent) 16L else 250L

            liveWidgetRecyclerViewLogger?.logInteraction(isLifecycleEvent, isLive)
            // false here, unlike the refresh button which passes true.
            recommendViewModel.loadFeeds(coupangNetwork, false)

            recyclerViewTracker.expose(ExposeReason.VISIBLE, exposeDelayMs)
        }
    }

    private fun onClickRecommendItem(item: CommonListEntity, exposedId: Int) {
        // Non-live-widget items are ignored entirely, so no click is logged for them.
        val entity = item as? LiveWidgetEntity ?: return

        recyclerViewTracker.click(listAdapter, exposedId)

        // autoPlay is checked again here although the handler was only wired when autoPlay was
        // true at controller creation.
        if (shortVideoViewModel.autoPlay) {
            shortVideoViewModel.recommendSourceData.recordRecommendSource(coupangNetwork, entity)
        }
    }

    private fun onToggleClick(view: View) {
        shortVideoViewModel.switchActionData.toggle()
    }

    private fun onRefreshClick(view: View) {
        recommendViewModel.loadFeeds(coupangNetwork, true)
    }

    /**
     * Any other SwitchAction subtype or a null value is ignored.
     */
    private fun onSwitchActionChanged(action: SwitchAction<Boolean>?) {
        (action as? SwitchAction.Opened)?.also {
            (it.data)
            onVisibilityChanged(visible = true, isLifecycleEvent = false)
        }
        (action as? SwitchAction.Closed)?.also {
            (it.data)
            onVisibilityChanged(visible = false, isLifecycleEvent = false)
        }
    }

    private fun reloadRecommendations(fragment: Fragment) {
        recommendViewModel.loadFeeds(coupangNetwork, false)
    }

    private fun onResultChanged(result: Result<List<CommonListEntity>>) {
        renderResult(result)
    }

    companion object {

        private fun createBoundController(fragment: LiveRoomRecommendFragment): BoundController {
            // The adapter lambda defers reading the lateinit listAdapter until the controller asks
            // for it; the click handler is passed only if autoPlay is true when the controller is
            // created, otherwise null.
            return LiveRoomRecommendController(
                { getListAdapter(fragment) },
                fragment::onRequireLoadMore,
                if (fragment.shortVideoViewModel.autoPlay) fragment::onClickRecommendItem else null
            )
        }

        private fun getListAdapter(fragment: LiveRoomRecommendFragment): CommonListAdapter {
            return fragment.listAdapter
        }

        private fun createImageLoadRequester() = InjectedImageLoadRequesterProxyImpl.createDefault()

        private fun createExposureController(): ExposureController {
            return DefaultExposureController()
        }
    }

    private fun updateAutoPlayState(active: Boolean) {
        val recyclerView = binding.rvRecommend
        val playSettings = AutoPlayManager.playSettingsOf(this)
        // Up to 4 items may play while the panel is open; 0 disables playback when closed.
        playSettings.maxCount = if (active) 4 else 0
        playSettings.hierarchyDelay = 0L

        if (active && listAdapter.itemCount > 0) {
            // During a layout pass the detector is told to act after layout instead of being
            // notified immediately.
            if (recyclerView.isComputingLayout || recyclerView.isLayoutRequested) {
                ScrollerOwnerDetectorFactory.notifyOnLayout(recyclerView)
            } else {
                ScrollerOwnerDetectorFactory.findDetector(recyclerView)
                    ?.notifyDataSetChanged()
            }
        }
        if (active.not() && recyclerView.childCount > 0) {
            // GridLayoutManager extends LinearLayoutManager, so the cast succeeds for the grid set
            // up here; each visible item that is an AutoPlayTarget is sent STOP.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                val view: View? = recyclerView.findViewHolderForLayoutPosition(i)?.itemView
                if (view is AutoPlayTarget) {
                    AutoPlayManager.applyAction(view, Action.STOP, this)
                }
            }
        }
    }

    private fun renderResult(result: Result<List<CommonListEntity>>) {
        if (result is Result.Success) {
            val entityList = result.data
            // True when the list was empty and the panel is open; the earlier activation found no
            // items and skipped the detector, so autoplay is started again once data arrives.
            val isInitialRollback = listAdapter.itemCount == 0 && (shortVideoViewModel.switchActionData.value is SwitchAction.Opened)

            listAdapter.setItemList(entityList)
            listAdapter.notifyDataSetChanged()

            // An empty success shows the error container; a non-empty one hides it.
            binding.errorContainer.setVisible(entityList.isEmpty())
            if (isInitialRollback) {
                updateAutoPlayState(true)
            }
        }
        if (result is Result.Failure) {
            val code = result.code
            val error = result.error

            // A failure shows the error container but keeps whatever list is already displayed.
            binding.errorContainer.setVisible()
        }
    }

    private fun updateCoverSize() {
        val activity = this.activity ?: return
        // Without the drawer the cover fields stay 0, so no sizer listener is installed and the
        // decoration uses 16dp.
        val drawer = activity.findViewById<DrawerLayout>(R.id.main_drawer)
            ?: return

        // The drawer's minimum margin is private; fall back to 64dp when it can't be read
        val rightDrawerMargin: Int = runCatching {
            // Reads the field reflectively; any failure, including a missing field or a non-Int
            // value, falls to the 64dp default.
            DrawerLayout::class.java.getDeclaredField("mMinDrawerMargin").apply {
                if (!isAccessible) {
                    isAccessible = true
                }
            }.get(drawer) as Int
        }.getOrElse {
            64.dpToPixels(context)
        }
        val screenW = getScreenShortSide(context)
        val horizontalSpacing = 8.dpToPixels(context)
        val baseMargin = 18.dpToPixels(context)
        val minMargin = 14.dpToPixels(context)

        val baseW = 210.dpToPixels(context)
        val availW = screenW - rightDrawerMargin

        val w = baseW
        val (adjX, newW) = run {
            // Worked in dp: a 360 short side gives availW 296 and rawX (296-420-8)/2 = -66,
            // clamped to 14, so width becomes (296-28-8)/2 = 130; a 560 side gives rawX 34, capped
            // at 18, width (496-36-8)/2 = 226.
            val rawX = (availW - w - w - horizontalSpacing) / 2
            val x = when {
                rawX < minMargin -> minMargin
                rawX <= baseMargin -> rawX
                else -> baseMargin
            }
            // Only when rawX falls between 14dp and 18dp is it kept, and the base 210dp width
            // stays unchanged.
            x to if (rawX == x) w else (availW - x - x - horizontalSpacing) / 2
        }
        firstRowTopSpacing = adjX

        coverWidth = newW
        // Height keeps a 140:210 ratio, e.g. width 130 gives height 195.
        coverHeight = (coverWidth * 210f / 140f).toInt()
    }

    private fun attachCoverSizer(recyclerView: ViewGroup) {

        updateCoverSize()

        val w = coverWidth
        val h = coverHeight

        // Both sizes are zero when the drawer was not found, and then no listener is set; setting
        // one replaces any earlier hierarchy listener on this view.
        if (w > 0 && h > 0) {
            recyclerView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {
                    // Children without a cover view are left as they are.
                    val cl = child?.findViewById<View>(R.id.cl_live_cover) ?: return
                    val lp = cl.layoutParams ?: return
                    // Recycled children often already have the size, so relayout is requested only
                    // on a mismatch; the fields are read at callback time.
                    if (lp.width != coverWidth || lp.height != coverHeight) {
                        lp.width = coverWidth
                        lp.height = coverHeight
                        cl.requestLayout()
                    }
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {}
            })
        }
    }
}
