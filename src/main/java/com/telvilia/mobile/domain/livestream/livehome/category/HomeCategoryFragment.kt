/*
 * Shows one live-stream category page: a grid of widgets under an optional tag and sort header,
 * with pull-to-refresh, paging and subscription toasts. User actions such as picking a tag or sort
 * option, refreshing, reaching the next page or tapping subscribe are passed to a presenter built
 * from two interactors over the injected network client. The presenter answers through View
 * callbacks such as setListData, setRefreshEnd and landingErrorTip. newInstance sets the category
 * id, name, tags and sort flag before attach, and onViewCreated reads them. mSelectedTag,
 * mSelectedTagName and mSortOptionType hold the current filter between callbacks, and a refresh
 * asked for before the presenter is bound waits in mForceRefresh.
 */
package com.telvilia.mobile.domain.livestream.livehome.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeFragmentContract
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeLogInteractor
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment
import com.telvilia.mobile.domain.livestream.livehome.follow.TagSubscribeInteractor
import com.telvilia.mobile.domain.livestream.livehome.widget.TagSortView
import com.telvilia.mobile.domain.livestream.log.StreamTracker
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
import com.telvilia.mobile.domain.livestream.util.isValidContext
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import com.telvilia.mobile.domain.livestream.widget.commonlist.GridListItemDecoration
import com.telvilia.mobile.domain.livestream.widget.view.NoticeWidgetView
import com.telvilia.mobile.domain.livestream.widget.viewtype.TagImageVHFactory
import com.telvilia.mobile.foundation.util.view.setVisible
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError
import javax.inject.Inject

@AndroidEntryPoint
class HomeCategoryFragment : Hilt_HomeCategoryFragment<HomeCategoryContract.View,
        HomeCategoryContract.Presenter<HomeCategoryContract.View>>(),
    HomeCategoryContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Network client given to both interactors in createPresenter, so it must be injected before
     * the presenter is created.
     */
    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    /**
     * Created in onViewCreated from the category list. Methods that touch it, such as setListData
     * or onSubscribeLiveStreamSuccess, throw if they run before that.
     */
    private lateinit var listAdapter: CommonListAdapter

    private var mCategoryList: RecyclerView? = null
    private var mSwipeRefresh: SwipeRefreshLayout? = null
    private var mTagSortView: TagSortView? = null
    private var mAppBarLayout: AppBarLayout? = null

    /**
     * Set when onRefresh runs while the presenter is not yet bound. onViewCreated then replays the
     * load, and a bound onRefresh clears it.
     */
    private var mForceRefresh = false
    /**
     * True while a bound refresh is in flight and cleared by setRefreshEnd. If it is still true in
     * onDestroy, the parent pager is asked to update its title for this category.
     */
    private var mPendingIsRefreshing = false
    private var mProgressBarDialog: ProgressBarDialog? = null
    /**
     * Records that landingErrorTip posted a block error tip, so onDestroy knows to release the
     * block view and clear the tip.
     */
    private var mErrorTipShown = false

    private var mTagList: List<LiveCategoryTagDTO>? = null
    private var mSelectedTag: LiveCategoryTagDTO? = null
    /**
     * Sort option handed to the tag sort view and the presenter. It stays 0 until the user picks
     * one.
     */
    private var mSortOptionType: Int = 0
    private var mCategoryId: String = ""
    private var mCategoryName: String = ""

    /**
     * Display name of the selected tag, cleared on deselect. setListData stamps it into notice
     * widget entities.
     */
    private var mSelectedTagName: String = ""
    private var mPageName: String = ""
    /**
     * Copied from the category item's needSort. When false, onViewCreated hides the tag sort
     * header.
     */
    private var mNeedSort = true
    /**
     * Reset to true on each view creation, so subscribePushData drops the first emission and only
     * later changes produce a toast and a list update.
     */
    private var mNeedSubscribe = true

    private val viewModel: LiveHomeFragmentContract by activityViewModels()
    private val mTagImageSelector = TagImageVHFactory()
    /**
     * Push store over the default shared preferences. Its batch-subscribe stream feeds
     * subscribePushData.
     */
    private val rxPushDataStore = RxPushDataStore(CoupangSharedPref.getDefaultInstance().getSharedPreferences())
    private val disposable = CompositeDisposable()
    /**
     * Paging callback given to LiveBoundController. Each call asks the presenter for the next
     * page.
     */
    private val mLoadNextPage: () -> Unit = { presenter.requestNextPage() }

    /**
     * Both interactors share the same injected network client.
     */
    override fun createPresenter() = HomeCategoryPresenter(
        HomeCategoryInteractor(coupangNetwork),
        TagSubscribeInteractor(coupangNetwork)
    )

    override fun initOnAttach() {
        // Each binding is registered as a lambda, so LiveBoundController, the navigator and the
        // other helpers are only built when their factory is invoked, not here.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, { createBoundController() })
            .bind(ExposureController::class.java, { createExposureController() })
            .bind(TrackingLogger::class.java, { createTrackingLogger() })
            .bind(AdzerkTrackingLinkNavigator::class.java, { createNavigator() })
            .bind(LiveStreamProxy::class.java, { createLiveStreamProxy() })
            .bind(InjectedImageLoadRequesterProxy::class.java, { createImageLoader() })
    }

    private fun subscribePushData() {
        // Each emission is a pair of batch id and subscribe flag. After the first one is skipped,
        // each is passed to onSubscribeLiveStreamSuccess with no push hash.
        disposable.add(
            rxPushDataStore.observeLiveBatchSubscribe().subscribe {
                if (mNeedSubscribe) {
                    mNeedSubscribe = false
                } else {
                    onSubscribeLiveStreamSuccess(null, it.first, it.second) // 回朔勾選、取消
                }
            }
        )
    }

    private fun findViews(view: View) {
        mCategoryList = view.findViewById(R.id.category_list)
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh)
        mTagSortView = view.findViewById(R.id.tag_sort)
        mAppBarLayout = view.findViewById(R.id.app_bar_layout)
    }

    /**
     * Retry action for the error tip: it shows the loading dialog and asks the presenter to
     * reload. The true result is what the tip's callback receives.
     */
    private fun onTryAgainForServerError(): Boolean {
        showLoadingProgress()
        presenter.updateView()
        return true
    }

    /**
     * Filters by a tag: stores the category and tag in the presenter (a null tag id becomes empty)
     * and reloads. It then rebuilds the tag header with tagToggleCallback as its subscribe toggle.
     * Only subscribable tags query their subscription state, which arrives in
     * onCheckTagSubscribeStatus.
     */
    private fun onTagSelect(tagItem: LiveCategoryTagDTO) {
        presenter.holdCategoryAndTag(mCategoryId, tagItem.id ?: "")
        presenter.updateView()

        context?.let { context ->
            mTagImageSelector.prepareTagHeader(listAdapter, context, tagItem, ::tagToggleCallback)
        }

        if (tagItem.canBeSubscribed == true) {
            // 根據後端回傳結果將右上角訂閱按鈕換成訂閱狀態，僅可訂閱得tag才需要call api
            presenter.checkTagSubscribeStatus(tagItem.id ?: "")
        }
    }

    /**
     * One-shot layout listener. On the first layout with a valid context it removes itself and, if
     * the observer is still alive, tells the list's auto-play scroll detector to reload its data.
     * With no context or an invalid one, it stays registered and tries again on the next layout.
     */
    private fun watchForRefresh(recyclerView: RecyclerView) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                context?.let { ctx ->
                    if (isValidContext(ctx)) {
                        // Remove listener first time layout created
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (recyclerView.viewTreeObserver.isAlive) {
                            // 需要补充一次setting
                            ScrollerOwnerDetectorFactory.findDetector(recyclerView)?.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    /**
     * Callback from the tag sort view. Selecting stores the tag id as the saved category label and
     * filters by it. Deselecting clears the name, the tag and the saved label, reloads without a
     * tag and removes the tag header.
     */
    private fun onTagSelected(tag: LiveCategoryTagDTO, selected: Boolean) {
        if (selected) {
            mSelectedTagName = tag.displayName ?: ""
            mSelectedTag = tag
            onTagSelect(tag)
            SpLiveStore.CategoryInfo.setCategoryLabel(tag.id ?: "")
        } else {
            mSelectedTagName = ""
            mSelectedTag = null
            SpLiveStore.CategoryInfo.setCategoryLabel("")
            presenter.holdCategoryAndTag(mCategoryId, "")
            presenter.updateView()
            mTagImageSelector.clearTagHeader()
        }
    }

    /**
     * Keeps the option in fragment state and in SpLiveStore, then asks the presenter to apply it
     * with the second argument true, unlike the single-argument calls on view creation and
     * refresh.
     */
    private fun onSortOptionSelected(option: Int) {
        mSortOptionType = option
        SpLiveStore.CategoryInfo.setCategoryCount(option)
        presenter.updateSortOption(option, true)
    }

    /**
     * Swipe refresh is enabled only when the offset is not positive and the first fully visible
     * grid item is position 0. For example, if item 3 is first, refresh is disabled. If the layout
     * manager is not a GridLayoutManager, the comparison fails and refresh stays disabled.
     */
    private fun manageRefreshState(swipeRefresh: SwipeRefreshLayout, offset: Int) {
        val layoutManager = mCategoryList?.layoutManager as? GridLayoutManager
        swipeRefresh.isEnabled = (offset <= 0) && (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0)
    }

    /**
     * The adapter is passed as a lambda, so it is read when the controller uses it, after
     * onViewCreated has created it.
     */
    private fun createBoundController(): BoundController = LiveBoundController({ listAdapter }, mLoadNextPage)

    private fun createExposureController(): ExposureController = DefaultExposureController()

    private fun createTrackingLogger(): TrackingLogger = TrackingLoggerImpl(LiveHomeLogInteractor())

    /**
     * Context is passed as a lambda, so the navigator always reads the fragment's current context,
     * which is null once detached.
     */
    private fun createNavigator(): AdzerkTrackingLinkNavigator = AdzerkTrackingLinkNavigatorImpl({ context },false)

    /**
     * Subscribe taps from live widgets go to the presenter. Clicks log the widget's click schemas
     * through StreamTracker.
     */
    private fun createLiveStreamProxy(): LiveStreamProxy = LiveStreamProxyImpl({ entity, position, isSubscribe ->
        presenter.subscribeLiveStream(entity, position, isSubscribe)
    }, {
        StreamTracker.logClickSchemas(it.bypass?.clickSchemas, true)
    })

    private fun createImageLoader(): InjectedImageLoadRequesterProxy =
        InjectedImageLoadRequesterProxyImpl.createDefault()

    /**
     * Expands the app bar again by setting its behavior offset to 0. Nothing happens unless its
     * layout params are CoordinatorLayout params with an AppBarLayout.Behavior.
     */
    private fun resetListOffset() {
        val coordinatorLayout = mAppBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = coordinatorLayout?.behavior as? AppBarLayout.Behavior
        behavior?.setTopAndBottomOffset(0)
    }

    // Reverts the toggle, then subscribes the tag once login and push permission are granted
    private fun tagToggleCallback(tagId: String, isSubscribe: Boolean) {
        // The header toggle is undone at once. It only shows the new state when
        // onTagSubscribeSuccess sets it from the server result. If login or permission is refused,
        // nothing further happens.
        mTagImageSelector.reverseLastState()
        context?.let { ctx ->
            CrossIntentUtils.requestAction(ctx, CrossAction.Login) { isLoggedIn ->
                if (isLoggedIn) {
                    SubscribeUtil.checkNotificationPermission(ctx) { isGranted ->
                        if (isGranted) {
                            presenter.subscribeTag(tagId, isSubscribe)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_home_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes subscribePushData skip the first push emission for this new view.
        mNeedSubscribe = true
        findViews(view)
        // The adapter must exist before the loads started below deliver data to setListData.
        mCategoryList?.let { listAdapter = CommonListHelper.create(it) }
        (parentFragment as? LiveHomePagerFragment)?.let {
            // The parent pager may hold a pending tag for this category name. getAndClearTab hands
            // it over once.
            mSelectedTag = it.getAndClearTab(mCategoryName)
        }

        presenter.holdPageName(mPageName)
        // The presenter needs the page name, category and tag before the sort update or any reload
        // below.
        presenter.holdCategoryAndTag(mCategoryId, mSelectedTag?.id ?: "")
        if (mNeedSort) {
            mTagSortView?.apply {
                setVisible(this, true)
                setup(mTagList, ::onTagSelected, mSelectedTag, mSortOptionType, mPageName)
                setSortCallback { onSortOptionSelected(it) }
            }
        } else {
            mTagSortView?.apply { setVisible(this, false) }
        }

        presenter.updateSortOption(mSortOptionType)
        // Replays a refresh that onRefresh received before the presenter was bound. It goes
        // through tag selection when a tag is pending, otherwise through onRefresh.
        if (mForceRefresh) {
            mSelectedTag?.let {
                onTagSelect(it)
            } ?: run {
                onRefresh()
            }
        }
        mSwipeRefresh?.let { swipeRefresh ->
            swipeRefresh.setOnRefreshListener(this)
            // Swipe refresh is re-evaluated on every app bar offset change through
            // manageRefreshState.
            mAppBarLayout?.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { _, offset -> manageRefreshState(swipeRefresh, offset) }
            )
        }
        subscribePushData()
        mCategoryList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is recorded only once scrolling settles, not on each scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    calculateExposeRankAndMarkTracker()
                }
            }
        })

        (parentFragment as? LiveHomePagerFragment)?.let { parent ->
            if (parent.isCurrentCategory(mCategoryName)) {
                // The parent reports this category as current, so its data loads immediately.
                onRefresh()
            }
        }
    }

    /**
     * For every visible position, first to last inclusive, whose entity is a LiveWidgetEntity,
     * exposure schemas with the one matching id get "rank" set to that position and are tracked.
     * For example, visible positions 2..5 give ranks 2, 3, 4 and 5. With no list or no visible
     * range, nothing is logged.
     */
    private fun calculateExposeRankAndMarkTracker() {
        val list = mCategoryList ?: return
        getVisiblePositions(list, true)?.let { positions ->
            for (position in positions.first..positions.second) {
                (listAdapter.getEntity(position) as? LiveWidgetEntity)?.let {
                    it.bypass?.exposureSchemas?.forEach { exposure ->
                        if (exposure.id == "5334") {
                            exposure.mandatory.put("rank",position)
                            StreamTracker.trackEvent(exposure)
                        }
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // A page view is logged on every resume, using the page name built in newInstance.
        StreamTracker.trackPageView(mPageName)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposable.a()

        // A refresh that never reached setRefreshEnd makes the parent pager update this category's
        // page title.
        if (mPendingIsRefreshing) {
            (parentFragment as? LiveHomePagerFragment)?.let { parent ->
                parent.updatePageTitle(mCategoryName)
            }
        }

        if (mErrorTipShown) {
            // Cleanup of the error tip runs only when the host is a BaseBlockUIActivity. Otherwise
            // onDestroy returns here.
            val context = (activity as? BaseBlockUIActivity) ?: return
            context.releaseBlockView()
            BlockRepository.getRepository(context).errorTipLiveData.postValue(null)
        }
    }

    /**
     * When bound, it re-applies the sort and reloads, through the selected tag if there is one. It
     * then marks the refresh pending until setRefreshEnd. When unbound, it only records
     * mForceRefresh for onViewCreated to replay.
     */
    override fun onRefresh() {
        if (presenter?.isBound() == true) {
            mForceRefresh = false
            presenter.updateSortOption(mSortOptionType)
            mSelectedTag?.let {
                onTagSelect(it)
            } ?: run {
                presenter.updateView()
            }
            mPendingIsRefreshing = true
        } else {
            mForceRefresh = true
            mPendingIsRefreshing = false
        }
    }

    /**
     * A null list skips the adapter update, but a new list still updates the header and scroll
     * below. Each NoticeWidgetEntity is stamped with the category name, the selected tag name and
     * a bottom margin. For a new list, grid decoration sections are cleared before the data is
     * swapped so they are rebuilt.
     */
    override fun setListData(itemList: MutableList<CommonListEntity>?, isNewList: Boolean) {
        itemList?.also { entityList ->
            entityList.map {
                (it as? NoticeWidgetEntity)?.let { entity ->
                    entity.setCategoryAndTag(Pair(mCategoryName, mSelectedTagName))
                    entity.setNeedBottomMargin(true)
                    entity
                }
            }
            if (isNewList) {
                mCategoryList?.let { resetGridDecorations(it) }
            }
            listAdapter.setItemList(itemList)
            listAdapter.notifyDataSetChanged()
        }

        if (isNewList) {
            // The tag header shows only when the new list has at least one item. A null or empty
            // list hides it.
            mTagSortView?.setTagVisible((itemList?.size ?: 0) > 0)
            mCategoryList?.let { recyclerView ->
                watchForRefresh(recyclerView)
                // A new list starts at the top with the app bar expanded.
                recyclerView.scrollToPosition(0)
                resetListOffset()
                // Second one-shot listener that records exposure for the first screen once it is
                // laid out. It removes itself only when a valid context is present.
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        context?.let { ctx ->
                            if (isValidContext(ctx)) {
                                if (recyclerView.viewTreeObserver.isAlive) {
                                    calculateExposeRankAndMarkTracker()
                                }

                                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Only GridListItemDecoration instances have their sections cleared. Other decorations are
     * left as they are.
     */
    private fun resetGridDecorations(recyclerView: RecyclerView) {
        (0 until recyclerView.itemDecorationCount)
            .map { index -> recyclerView.getItemDecorationAt(index) }
            .forEach { decoration ->
                if (decoration is GridListItemDecoration) { // 重置decorations
                    decoration.clearSections()
                }
            }
    }

    /**
     * Stops the spinner and clears the pending flag, so onDestroy does not update the parent's
     * title.
     */
    override fun setRefreshEnd() {
        mSwipeRefresh?.isRefreshing = false
        mPendingIsRefreshing = false
    }

    /**
     * Keeps at most one dialog: it returns early while one is showing. The dialog ignores outside
     * touches and is shown through TouchHookDispatcher.
     */
    override fun showLoadingProgress() {
        if (mProgressBarDialog?.isShowing == true) {
            return
        }
        context?.let { ctx ->
            if (isValidContext(ctx)) {
                mProgressBarDialog = ProgressBarDialog(ctx).apply {
                    setCanceledOnTouchOutside(false)
                }
                mProgressBarDialog?.let { shell -> TouchHookDispatcher.showDialog(shell) }
            }
        }
    }

    override fun hideLoadingProgress() {
        // The reference is dropped after cancel, so the next showLoadingProgress builds a new
        // dialog.
        mProgressBarDialog?.cancel()
        mProgressBarDialog = null
    }

    override fun showToastMessage(message: String?) {
        // Null messages are dropped. Others go to the activity-scoped view model shared with the
        // other pages.
        message?.let { viewModel.postMessage(it) }
    }

    override fun scrollPageToTop() {
        // Scrolls only when resumed, so hidden pages keep their position.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            mCategoryList?.scrollToPosition(0)
            resetListOffset()
        }
    }

    override fun landingErrorTip(throwable: Throwable?) {
        context?.let {
            mErrorTipShown = true
            BlockRepository.getRepository(it).errorTipLiveData.postValue(
                ErrorTipModel(
                    (throwable is TimeoutError || (throwable is HttpNetworkError && throwable.statusCode == -1)).let {
                        _throwable -> if (_throwable) ErrorTipType.NO_NETWORK else ErrorTipType.SERVER
                    }
                ) {
                    // The tip's retry action reloads through onTryAgainForServerError.
                    onTryAgainForServerError()
                }
            )
        }
    }

    override fun onTagSubscribeSuccess(isSubscribe: Boolean, tagId: String) {
        // The localized format string gets the tag's display name from the header selector.
        val message = if (isSubscribe) {
            String.format(getLocalizedString(R.string.tag_subscribe_success_desc), mTagImageSelector.getTagDisplayName(tagId))
        } else {
            String.format(getLocalizedString(R.string.tag_unsubscribe_success_desc), mTagImageSelector.getTagDisplayName(tagId))
        }
        showToastMessage(message)
        mTagImageSelector.setSubscribeState(isSubscribe)
    }

    override fun onTagSubscribeFailed() {
        // The header selector rolls back its last toggle state.
        mTagImageSelector.reverseLastState()
    }

    override fun onSubscribeLiveStreamFail(pushHash: Any?) {
        // The push hash becomes the toast text when it is a non-empty String. Otherwise, for
        // example when it is null or an Int, the localized retry text is shown.
        showToastMessage((pushHash as? String).takeIf { it?.isNotEmpty() == true }
            ?: getLocalizedString(R.string.notification_clear_failed_and_try_again))
    }

    override fun onSubscribeLiveStreamSuccess(pushHash: Any?, liveRoomBatchId: String, isSubscribe: Boolean) {
        showToastMessage(
            if (isSubscribe) {
                getLocalizedString(R.string.live_stream_notification_is_set)
            } else {
                getLocalizedString(R.string.live_stream_notification_is_clear)
            }
        )
        (0 until listAdapter.itemCount)
            .map { mCategoryList?.layoutManager?.findViewByPosition(it) }
            .forEach { (it as? NoticeWidgetView)?.updateItemsByBatchId(liveRoomBatchId, isSubscribe) }
    }

    override fun onCheckTagSubscribeStatus(isSubscribe: Boolean) {
        // Sets the header from the server's subscription check started in onTagSelect.
        mTagImageSelector.setSubscribeState(isSubscribe)
    }

    companion object {
        /**
         * Sets the fields before attach. A null item keeps the defaults: empty id and name,
         * sorting shown, no tags. The page name is the category id plus a fixed suffix, so id "12"
         * gives "12CategoryLiveList".
         */
        fun newInstance(categoryItem: LiveCategoryItemDTO?) = HomeCategoryFragment().apply {
            categoryItem?.also {
                mCategoryId = it.categoryId ?: ""
                mCategoryName = it.categoryName ?: ""
                mNeedSort = it.needSort
                mTagList = it.children
                mPageName = it.categoryId + "CategoryLiveList"
            }
        }
    }
}
