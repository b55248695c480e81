/*
 * Shows the user's recently viewed products in a RecyclerView. Each onResume loads the first page
 * through ListLoadInteractor, and later pages load as scrolling passes a computed threshold. A
 * full response replaces itemList and copies its extra data (message box, header-hiding flag,
 * subtitle flex box, text or fill tab models) into fields. Then loadView attaches a header or
 * sub-header to the adapter and refreshes it. Tab selections issue their own loads and remember
 * the tab URL, so later resumes reload that tab. Deletions go through RecentRemoveInteractor, and
 * on success onItemRemoved updates itemList, the counts and the empty state locally.
 */
package com.telvilia.mobile.domain.recentlyviewed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.uri.appendQueryParam
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.EditableListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealUiControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.domain.recentlyviewed.common.dto.RecentlyViewedProductResultVO
import com.telvilia.mobile.domain.recentlyviewed.databinding.RecentlyViewedFragmentListBinding
import com.telvilia.mobile.domain.recentlyviewed.featurecontrol.RecentlyViewedFeatureControl
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentRemoveInteractor
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentViewedLoggingInteractor
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentViewedLoggingInteractorImpl
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentlyViewedRemoveInteractor
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentlyViewedRemoveUrlProvider
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentlyViewedRemoveUrlV2Provider
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentlyViewedTracking
import com.telvilia.mobile.domain.recentlyviewed.scopedmodule.RecentlyViewedListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.recentlyviewed.view.RecentListEmptyView.LoadStatus
import com.telvilia.mobile.domain.recentlyviewed.viewholder.RecentlyViewedHeaderVHFactory
import com.telvilia.mobile.domain.recentlyviewed.viewholder.RecentlyViewedSubHeaderVHFactory
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.OnTextTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.extension.bindTextTab
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.TextTab
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

/**
 * Serves as the ListLoadInteractor.Callback for the main list and its next pages. Tab loads in
 * loadTabData use a separate anonymous callback that skips the tab, count and quick-access steps
 * done here.
 */
@AndroidEntryPoint
class RecentlyViewedListFragment : Hilt_RecentlyViewedListFragment(), ListLoadInteractor.Callback {
    @Inject lateinit var deviceUser: DeviceUser
    @Inject lateinit var globalDispatcher: GlobalDispatcher
    @Inject lateinit var network: CoupangNetwork
    @Inject lateinit var crashlyticsWrapper: CrashlyticsWrapper
    @Inject lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider
    @Inject lateinit var widgetDataStore: WidgetDataStore
    @Inject lateinit var productDetailPageDispatcher: ProductDetailPageDispatcher
    @Inject lateinit var sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>
    @Inject lateinit var abnormalApiValidatorProvider: EcommerceAbnormalApiValidatorProvider
    @Inject lateinit var ttiLoggerProvider: TTILoggerProvider
    @Inject lateinit var viewTypeManager: CommonViewTypeStore
    @Inject lateinit var dynamicViewTypeManager: DynamicCommonVHFactoryManager
    @Inject lateinit var chronometer: Chronometer
    @Inject lateinit var recentlyViewedTracking: RecentlyViewedTracking
    /**
     * Non-null only between onCreateView and onDestroyView. Every view access goes through
     * binding?, so a load or delete callback that arrives after the view is gone changes fields
     * but touches no views.
     */
    private var binding: RecentlyViewedFragmentListBinding? = null
    /**
     * Read from the arguments in onCreateView. It is compared with three topbar source values to
     * decide whether the activity title count is updated, and with one of them to add needTabsInfo
     * to the initial URL.
     */
    private var sourceType: String? = null
    private var enableQuickMoveToRecentlyViewed: Boolean = false
    private var navigateIfEmpty: String? = null
    private var enableUiImproveV2: Boolean = false
    private var searchId: String? = null
    private var feedContinuationToken: String? = null
    private var query: String? = null
    /**
     * Paging cursors copied from the last response. The scroll listener only considers loading
     * more while at least one of them is non-empty.
     */
    private var nextPageKey: String? = null
    private var nextUrl: String? = null
    /**
     * List position past which scrolling asks for the next page. While it is 0 or negative the
     * scroll listener never triggers, because it requires a positive value.
     */
    private var loadNextDataLoadThreshold: Int = 0
    private var gaTimeLoggingCategory: String? = null
    /**
     * Index into itemList, not an adapter position, of the item being deleted. removeItem sets it,
     * and onItemRemoved reads it when the server answers, so each result uses the position from
     * the most recent removeItem call.
     */
    private var removePosition: Int = 0
    /**
     * The server's totalCount from the last full load. Together with itemList it decides whether
     * the list or the empty view is shown.
     */
    private var viewCount: Int = 0
    /**
     * Count the header shows through its provider. It is set from viewCount after a full load and
     * from the delete result's totalCount after a removal.
     */
    private var recentViewCount: Int = 0
    private var recentMessageBox: MessageBoxVO? = null
    private var recentlyViewedSubTitleFlexBox: FlexBoxVO? = null
    private var textTabVo: TextTabVO? = null
    private var fillTabVo: FillTabVO? = null
    private var tabUrl: String? = null
    /**
     * Lets onListLoad call observeQuickAccessFeature only for the first successful full load of
     * this fragment instance.
     */
    private var isInitialListLoad: Boolean = true
    /**
     * Set from the response's extra data. When true, loadView puts the adapter in edit mode and
     * uses the sub-header instead of the regular header.
     */
    private var mHideRecentlyViewedHeader: Boolean = false

    /**
     * Lazy, so it is built on first use in initView, by which point the injected view-type stores
     * and crash wrapper are available.
     */
    private val adapter by lazy {
        EditableListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper)
    }
    private val layoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * Filled in place by full loads, next pages and removals. loadView hands it to the adapter on
     * each full load, and the other paths only call notifyDataSetChanged.
     */
    private val itemList: MutableList<CommonListEntity> = ArrayList()

    /**
     * One instance serves the main load, tab loads and next-page loads. Its pending request is
     * cancelled in onDestroy.
     */
    private val listLoadInteractor: ListLoadInteractor by lazy {
        ProductListLoadInteractor(
            progressHandler,
            this.deviceUser,
            this.network,
            EcommerceAbnormalApiValidationInterceptor("rvi", abnormalApiValidatorProvider)
        )
    }
    private val latencyInteractor: LatencyInteractor by lazy {
        LatencyTrackerInteractor("mycoupang_recently", ttiLoggerProvider)
    }
    private val loggingInteractor: RecentViewedLoggingInteractor by lazy {
        RecentViewedLoggingInteractorImpl(recentlyViewedTracking)
    }
    /**
     * Built with the invalid-token handler from deviceUser. Its pending request is cancelled in
     * onDestroy alongside the list load.
     */
    private val removeInteractor: RecentRemoveInteractor by lazy {
        RecentlyViewedRemoveInteractor(
            this.network,
            progressHandler,
            deviceUser.invalidTokenHandler
        )
    }
    /**
     * Sends edit-mode toggles to onEditDealSelectionChanged and per-item delete actions to
     * onEditDealItemAction. The same instance is exported as a scoped module and given to the
     * header factory, so both share one controller.
     */
    private val editDealUiController: EditDealUIController by lazy {
        EditDealUiControllerImpl(
            { isEditing -> onEditDealSelectionChanged(isEditing) },
            { entity, adapterPosition, isChecked ->
                onEditDealItemAction(entity, adapterPosition, isChecked)
            }
        )
    }
    /**
     * Converts list item clicks into onItemClicked calls with the entity and the clicked view. It
     * is exported as the ListItemEntityNavigator for the list's view holders.
     */
    private val itemNavigator = RecentlyViewedListItemEntityNavigatorImpl { entity, clickedView ->
        onItemClicked(entity, clickedView)
    }

    /**
     * A getter, so each read builds a new NetworkProgressHandler for the current activity. The
     * list and remove interactors each keep the handler that existed when they were first created.
     */
    private val progressHandler: NetworkProgressHandler<*>
        get() = NetworkProgressHandler<Any>(activity, null, false, true)

    /**
     * Creating the TTI logger here, before super.onCreate, makes onCreate the first access of
     * latencyInteractor, so later view-created, submit and stop events share this logger.
     */
    private fun initTtiLogger() {
        latencyInteractor.initTTILogger()
        latencyInteractor.logCreateTTILogger()
    }

    /**
     * Exports the handlers the list's view holders look up, all bound to this fragment. The bound
     * handler deliberately does nothing, and tracking, navigation and edit callbacks go to this
     * fragment's lazily created instances.
     */
    override fun registerScopedModules() {
        ScopedModuleExporter.Builder()
            .bindTo(this)
            .export(BoundController::class.java) {
                object : BoundController {
                    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
                    }
                }
            }
            .export(ExposureController::class.java) { DefaultExposureController() }
            .export(TrackingLogger::class.java) { TrackingLoggerImpl(loggingInteractor.trackingAction) }
            .export(ListItemEntityNavigator::class.java) { itemNavigator }
            .export(EditDealUIController::class.java) { editDealUiController }
            .export(InjectedImageLoadRequesterProxy::class.java) { InjectedImageLoadRequesterProxyImpl.createDefault() }
    }

    /**
     * Fallback latency logging value: loadListData uses it only when the latency interactor has no
     * non-empty TTI value. It must be set before onResume to affect the first load.
     */
    fun setGaTimeLoggingCategory(gaTimeLoggingCategory: String?) {
        this.gaTimeLoggingCategory = gaTimeLoggingCategory
    }

    /**
     * Wires the layout manager and adapter to the RecyclerView and installs the paging scroll
     * listener. It also gives the list and the empty view the same themed background.
     */
    private fun initView() {
        binding?.let { binding ->
            adapter.chronometer = chronometer
            binding.listView.layoutManager = layoutManager
            binding.listView.adapter = adapter

            binding.listView.setFadingEdgeLength(0)
            binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, deltaX: Int, deltaY: Int) {
                    // The first visible position plus the number of attached child views
                    // approximates the position just past the last visible row.
                    val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemCount = layoutManager.childCount

                    // Paging is only considered while the last response left a next key or next
                    // URL.
                    if (!nextPageKey.isNullOrEmpty() || !nextUrl.isNullOrEmpty()) {
                        // Example: with a threshold of 20, a first visible index of 15 and 6
                        // attached children, 15 + 6 = 21 > 20, so the next page is requested.
                        if (loadNextDataLoadThreshold > 0 && firstVisibleItemIndex + lastVisibleItemCount > loadNextDataLoadThreshold) {
                            listLoadInteractor.loadNextData(nextUrl, this@RecentlyViewedListFragment)
                        }
                    }
                }
            })

            this.initEmptyView()
            applyListBackground(binding.listView)
        }
    }

    private fun initEmptyView() {
        binding?.let { binding ->
            binding.emptyView.visibility = View.GONE
            applyListBackground(binding.emptyView)
        }
    }

    /**
     * The list stays visible only when the server count is non-zero and items are present.
     * Example: totalCount 0 with items still in itemList shows the EMPTY state.
     */
    private fun updateEmptyViewVisibility() {
        if (viewCount != 0 && itemList.isNotEmpty()) {
            binding?.emptyView?.setGone()
            return
        }
        showEmptyView(LoadStatus.EMPTY)
    }

    /**
     * Empty handling for tab loads. It shows the EMPTY_V2 state with the rich text that the
     * selected tab's filter action supplied.
     */
    private fun showEmptyStateV2(richTextList: List<*>?) {
        if (viewCount != 0 && itemList.isNotEmpty()) {
            binding?.emptyView?.setGone()
        } else {
            showEmptyView(LoadStatus.EMPTY_V2)
            // Made visible again explicitly after showEmptyView, and the tab's rich text is then
            // passed through the unchecked cast.
            binding?.emptyView?.setVisible()
            // The element type is that of SendFilterRequestDataVO.emptyMessageRichText
            @Suppress("UNCHECKED_CAST")
            binding?.emptyView?.setEmptyText(richTextList as List<Nothing>?)
        }
    }

    /**
     * The list is re-handed to the adapter before the header decision. Both header helpers return
     * early when any header exists, so whichever header was added first stays even if the hide
     * flag changes later.
     */
    private fun loadView() {
        adapter.setItemList(itemList)
        if (mHideRecentlyViewedHeader) {
            adapter.isEditMode = true
            if (recentlyViewedSubTitleFlexBox != null) {
                addRecentSubHeader()
            }
        } else {
            addRecentHeader()
        }
        // Refreshes the adapter once, after the list and header are in place.
        updateItemList()
    }

    /**
     * The tab bar is hidden without a context or tab models. When both models are present the text
     * tab is used.
     */
    private fun updateTabView() {
        if (context == null || textTabVo == null && fillTabVo == null) {
            binding?.topTab?.setGone()
            return
        }
        binding?.topTab?.setVisible()
        if (textTabVo != null) {
            ensureTextTab()
        } else {
            ensureFillTab()
        }
    }

    /**
     * Returns early when the first child is already a TextTab. The listener is therefore attached
     * once, and later loads keep the existing tab and its selection.
     */
    private fun ensureTextTab() {
        if (binding?.topTab?.getChildAt(0) is TextTab) {
            return
        }
        binding?.topTab?.removeAllViews()
        binding?.topTab?.let { tabLayout ->
            val textTab = TextTab.create(requireContext(), TextTab.Style.FIXED_MEDIUM)
            textTab.bindTextTab(textTabVo, listener = object : OnTextTabSelectedListener {
                // Reads the URL from the item's SendFilterRequestActionVO. tabUrl is stored even
                // when null, so a tab without a URL makes onResume fall back to the initial URL.
                override fun onTabSelected(tab: TabLayout.Tab, index: Int, entity: TextTabItemVO?): Boolean {
                    val action = (entity as? DefaultTextTabItemVO)?.data?.action as? SendFilterRequestActionVO
                    tabUrl = (action?.data as? SendFilterRequestDataVO)?.url
                    if (action != null && !tabUrl.isNullOrBlank()) {
                        // The tab URL gets the same session, paging and argument parameters as
                        // other loads, plus the tab's empty-state text.
                        loadTabData(buildUrlWithParams(tabUrl), (action.data as? SendFilterRequestDataVO)?.emptyMessageRichText)
                    }
                    // Returning true in every case, even when no load was issued, matches what
                    // onTabReselected returns.
                    return true
                }

                override fun onTabUnselected(tab: TabLayout.Tab, index: Int, entity: TextTabItemVO?) {
                }

                // Reselecting a tab repeats the selection logic and reloads that tab's data.
                override fun onTabReselected(tab: TabLayout.Tab, index: Int, entity: TextTabItemVO?): Boolean {
                    val action = (entity as? DefaultTextTabItemVO)?.data?.action as? SendFilterRequestActionVO
                    tabUrl = (action?.data as? SendFilterRequestDataVO)?.url
                    if (action != null && !tabUrl.isNullOrBlank()) {
                        loadTabData(buildUrlWithParams(tabUrl), (action.data as? SendFilterRequestDataVO)?.emptyMessageRichText)
                    }
                    return true
                }
            })
            tabLayout.addView(textTab)
        }
    }

    /**
     * Same flow as ensureTextTab, but for the fill-tab model: the existing FillTab is kept if
     * already present, otherwise the bar is rebuilt.
     */
    private fun ensureFillTab() {
        if (binding?.topTab?.getChildAt(0) is FillTab) {
            return
        }
        binding?.topTab?.removeAllViews()
        binding?.topTab?.let { tabLayout ->
            val fillTab = FillTab.create(requireContext(), FillTab.Style.RECTANGULAR_FIXED_MEDIUM)
            fillTab.bindFillTabWithOptions(fillTabVo, listener = object : OnFillTabSelectedListener {
                // Same URL extraction as the text tab, reading DefaultFillTabItemVO instead, and
                // storing tabUrl even when it is null.
                override fun onTabSelected(tab: TabLayout.Tab, index: Int, entity: FillTabItemVO?): Boolean {
                    val action = (entity as? DefaultFillTabItemVO)?.data?.action as? SendFilterRequestActionVO
                    tabUrl = (action?.data as? SendFilterRequestDataVO)?.url
                    if (action != null && !tabUrl.isNullOrBlank()) {
                        loadTabData(buildUrlWithParams(tabUrl), (action.data as? SendFilterRequestDataVO)?.emptyMessageRichText)
                    }
                    return true
                }

                override fun onTabUnselected(tab: TabLayout.Tab, index: Int, entity: FillTabItemVO?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab, index: Int, entity: FillTabItemVO?): Boolean {
                    // Reselecting reloads the tab, as in the text-tab variant.
                    val action = (entity as? DefaultFillTabItemVO)?.data?.action as? SendFilterRequestActionVO
                    tabUrl = (action?.data as? SendFilterRequestDataVO)?.url
                    if (action != null && !tabUrl.isNullOrBlank()) {
                        loadTabData(buildUrlWithParams(tabUrl), (action.data as? SendFilterRequestDataVO)?.emptyMessageRichText)
                    }
                    return true
                }
            })
            tabLayout.addView(fillTab)
        }
    }

    /**
     * After a delete, the title count comes from the server's totalCount converted to Int, not
     * from the local list.
     */
    private fun notifyHomeTopbarCountAfterRemove(recentlyViewedProductResultVO: RecentlyViewedProductResultVO) {
        if (sourceType == "home_topbar_recently_viewed"
            || sourceType == "home_top_navigation_recently_viewed"
            || sourceType == "srp_topbar_recently_viewed"
        ) {
            (activity as? RecentlyViewedActivity)?.updateTitleCount(recentlyViewedProductResultVO.totalCount.toInt())
        }
    }

    /**
     * Counts every entry in itemList, which can include date header rows and covers only the pages
     * loaded so far.
     */
    private fun notifyHomeTopbarCount() {
        if (sourceType == "home_topbar_recently_viewed"
            || sourceType == "home_top_navigation_recently_viewed"
            || sourceType == "srp_topbar_recently_viewed"
        ) {
            val count = itemList.size
            (activity as? RecentlyViewedActivity)?.updateTitleCount(count)
        }
    }

    /**
     * Wraps the title count update in a FeatureControl feature keyed by the quick-access feature
     * id.
     */
    private fun observeQuickAccessFeature() {
        FeatureControl.createFeature(RecentlyViewedFeatureControl.QUICK_ACCESS_RECENTLY_PRODUCT.featureId) {
            notifyHomeTopbarCount()
        }
    }

    /**
     * The provider reads the fragment's fields when asked, so the header shows the message box and
     * count current at bind time, not at creation.
     */
    private fun addRecentHeader() {
        val adapter = adapter

        // header가 있는지 wrapper에서 확인.
        if (adapter.headerCount != 0) {
            return
        }

        val recentlyViewedHeaderVHFactory = RecentlyViewedHeaderVHFactory(object : RecentlyViewedHeaderVHFactory.RecentViewCountProvider {
            override fun getRdsMessageBox(): MessageBoxVO? {
                return this@RecentlyViewedListFragment.recentMessageBox
            }

            override fun getRecentViewCount(): Int {
                return this@RecentlyViewedListFragment.recentViewCount
            }
        }, editDealUiController)
        // Header를 wrapper에 set.
        adapter.addHeaderViewFactory(recentlyViewedHeaderVHFactory, true)
    }

    /**
     * The sub-header provider likewise reads recentlyViewedSubTitleFlexBox when the header binds.
     */
    private fun addRecentSubHeader() {
        val adapter = adapter

        // sub Header가 있는지 wrapper에서 확인.
        if (adapter.headerCount != 0) {
            return
        }

        val mRecentlyViewedSubHeaderVHFactory = RecentlyViewedSubHeaderVHFactory(object : RecentlyViewedSubHeaderVHFactory.RecentViewProvider {
            override fun getSubTitleFlexBox(): FlexBoxVO? {
                return this@RecentlyViewedListFragment.recentlyViewedSubTitleFlexBox
            }
        })
        // SubHeader를 wrapper에 set.
        adapter.addHeaderViewFactory(mRecentlyViewedSubHeaderVHFactory, true)
    }

    /**
     * Waits for a layout that has children and a last visible position above 0. It then removes
     * itself, binds the TTI logger to the list and submits it, so this happens once per
     * registration.
     */
    private fun registerLayoutListener() {
        binding?.let { binding ->
            binding.listView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (layoutManager.findLastVisibleItemPosition() > 0 && binding.listView.childCount > 0) {
                        CompatUtils.removeOnGlobalLayoutListener(binding.listView, this)
                        ListViewSupportUtil.bindListView(latencyInteractor.ttiLogger, binding.listView)
                        latencyInteractor.logSummitTTILogger()
                    }
                }
            })
        }
    }

    /**
     * Uses the theme's list background color when present. parseColorOrDefault falls back to
     * rds_gray_200 if that value does not parse.
     */
    private fun applyListBackground(targetView: View) {
        val widgetDataStore = widgetDataStore
        val whiteWayBackgroundColor = WidgetUtil.getColorCompat(resources, R.color.rds_gray_200)
        val themeInfoVo = widgetDataStore.themeInfo
        val listBgColor = themeInfoVo?.listBgColor
        val bgColor = if (!listBgColor.isNullOrEmpty()) {
            WidgetUtil.parseColorOrDefault(listBgColor, whiteWayBackgroundColor)
        } else whiteWayBackgroundColor
        targetView.setBackgroundColor(bgColor)
    }

    /**
     * Mutates the entity in place. Legacy ProductEntity rows always get the recently viewed item
     * type, and ProductVitaminEntity rows get it unless they are the large horizontal product
     * unit. Other entries such as date headers keep their own type.
     */
    private fun markItemViewType(item: CommonListEntity): CommonListEntity {
        return if (item is ProductEntity) {
            item.commonViewType = CommonViewType.RECENTLY_VIEWED_ITEM
            item
        } else if (item is ProductVitaminEntity && item.commonViewTypeKt != CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE) {
            item.commonViewType = CommonViewType.RECENTLY_VIEWED_ITEM
            item
        } else {
            item
        }
    }

    /**
     * A null entityList yields an empty list, so applyDealList then clears the screen's items.
     */
    private fun convertEntities(type: DealListVO): MutableList<CommonListEntity> {
        return type.entityList?.map { markItemViewType(it) }?.toMutableList() ?: ArrayList()
    }

    /**
     * Example: 30 items and no nextUrl gives 30 - 10 = 20. With a nextUrl and requestPosition 5 it
     * gives 25. An empty itemList leaves the previous threshold unchanged.
     */
    private fun updatePagingState(type: DealListVO) {
        nextPageKey = type.nextPageKey
        nextUrl = type.nextUrl
        val nextPosition = if (nextUrl.isNullOrEmpty()) 10 else type.requestPosition
        if (itemList.isNotEmpty()) {
            loadNextDataLoadThreshold = itemList.size - nextPosition
        }
    }

    /**
     * Tab loads use their own callback. They refresh items and the empty state but do not update
     * the tab bar, recentViewCount or the quick-access count.
     */
    private fun loadTabData(url: String, emptyMessageRichText: List<*>?) {
        listLoadInteractor.loadData(url, object : ListLoadInteractor.Callback {
            override fun onListError() {
                this@RecentlyViewedListFragment.showEmptyView(LoadStatus.FAIL)
            }

            override fun onListLoad(type: DealListVO?) {
                if (type != null) {
                    ComponentLogFacade.sendExposureLogs(type.loggingVO)
                    applyDealList(type)
                    loadView()
                    showEmptyStateV2(emptyMessageRichText)
                } else {
                    // A null tab response shows EMPTY_V2 without the tab's rich text.
                    showEmptyView(LoadStatus.EMPTY_V2)
                }
            }

            override fun onListLoadNext(type: DealListVO?) {
                if (type != null) {
                    // Appends the page's dealList entries as they are, without markItemViewType.
                    // The threshold here is always size minus 10, not derived from
                    // requestPosition.
                    itemList.addAll(type.dealList)
                    nextPageKey = type.nextPageKey
                    loadNextDataLoadThreshold = itemList.size - 10
                    updateItemList()
                }
            }

            override fun onListStart() {
                binding?.emptyView?.setGone()
            }

            override fun onInvalidCategoryError(ERROR_NO: String?, RET_MSG: String?) {}

            override fun onListCancel() {}
        })
    }

    /**
     * The latency value prefers the interactor's own non-empty TTI value and falls back to
     * gaTimeLoggingCategory. It and the log interceptors are set before each load so the request
     * is tracked.
     */
    private fun loadListData() {
        var latencyValue: String? = null
        latencyInteractor.ttiLoggingValue?.let {
            if (!it.isNullOrEmpty()) {
                latencyValue = latencyInteractor.ttiLoggingValue
            }
        }

        if (latencyValue.isNullOrEmpty()) {
            latencyValue = gaTimeLoggingCategory
        }

        latencyInteractor.setParamsTTILogger(latencyValue, null)
        listLoadInteractor.setLogInterceptorList(latencyInteractor.logInterceptorList)

        // A remembered tab URL is reloaded on resume instead of the default list.
        if (!tabUrl.isNullOrBlank()) {
            listLoadInteractor.loadData(
                buildUrlWithParams(tabUrl),
                this@RecentlyViewedListFragment
            )
        } else {
            listLoadInteractor.loadData(
                buildInitialUrl(),
                this@RecentlyViewedListFragment
            )
        }
    }

    /**
     * Sets the load status, message box and optional custom navigation target. Retry and
     * mobile-web listeners are attached only for FAIL.
     */
    private fun showEmptyView(loadStatus: LoadStatus) {
        binding?.let { binding ->
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.setLoadStatus(
                loadStatus,
                this@RecentlyViewedListFragment.loggingInteractor,
                sourceType
            )
            binding.emptyView.setMsgBox(recentMessageBox)
            navigateIfEmpty?.let { binding.emptyView.setCustomNavigate(it) }
            if (loadStatus === LoadStatus.FAIL) {
                // Retry repeats the full load, so it uses the remembered tab URL when one is set.
                binding.emptyView.setDataRequestListener {
                    loadListData()
                }
                binding.emptyView.setMobileWebRequestListener {
                    openNetworkUrl()
                }
            }
        }
    }

    private fun openNetworkUrl() {
        // Opens the mobile web server URL kept in NetworkSharedPref with an ACTION_VIEW intent.
        val uri = Uri.parse(NetworkSharedPref.getMobileWebServer())
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun showRemoveFailedToast() {
        activity?.let {
            // Uses the activity as the toast context, so nothing is shown once the fragment is
            // detached.
            Toast.makeText(it, getString(R.string.recent_view_list_failed_delete_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The TTI logger is created before the superclass onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.initTtiLogger()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = RecentlyViewedFragmentListBinding.inflate(inflater, container, false)

        // With the source-type feature enabled a missing argument defaults to a fixed value;
        // otherwise sourceType may stay null, and then buildInitialUrl adds no sourceType
        // parameter.
        FeatureControl.runFeatureOrFallback(RecentlyViewedFeatureControl.ADD_SOURCE_TYPE.featureId, {
            sourceType = arguments?.getString(SOURCE_TYPE) ?: "mycoupang_recently_viewed"
        }, {
            sourceType = arguments?.getString(SOURCE_TYPE)
        })

        enableQuickMoveToRecentlyViewed = arguments?.getBoolean(ENABLE_QUICK_MOVE_TO_RECENTLY_VIEWED) ?: false
        navigateIfEmpty = arguments?.getString(NAVIGATE_IF_EMPTY)
        enableUiImproveV2 = arguments?.getBoolean(ENABLE_UI_IMPROVE_V2) ?: false
        searchId = arguments?.getString(SEARCH_ID)
        feedContinuationToken = arguments?.getString(FEED_CONTINUATION_TOKEN)
        query = arguments?.getString(QUERY)

        // Arguments are read before initView, though only later URL building and logging use them.
        initView()

        return binding?.root
    }

    /**
     * Logs the page view with itemList.size. On first creation this is 0, because the first load
     * starts in onResume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.registerLayoutListener()
        this.latencyInteractor.logViewCreatedTTILogger()
        this.loggingInteractor.logRecentPageView(sourceType, enableQuickMoveToRecentlyViewed, enableUiImproveV2, searchId, itemList.size)
    }

    /**
     * Cancels pending list and delete requests so their callbacks do not run after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        listLoadInteractor.cancelLoadData()
        removeInteractor.cancel()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here, after super.onDestroyView, turns later binding?. view updates
        // into no-ops.
        binding = null
    }

    override fun onStop() {
        this.latencyInteractor.logStopTTILogger()
        super.onStop()
    }

    /**
     * Reloads on every resume, so returning to the screen replaces itemList with fresh data.
     */
    override fun onResume() {
        super.onResume()

        loadListData()
    }

    /**
     * Legacy products go to the global dispatcher by id. Newer products use their display item or,
     * failing that, the raw logging map to pick a source type before opening the detail page.
     */
    private fun onItemClicked(entity: ListItemEntity, v: View) {
        when (entity) {
            is ProductEntity -> moveToDetail(entity.product?.id)
            is ProductVitaminEntity -> {
                val displayItem = entity.displayItemVO
                if (displayItem != null) {
                    openItemDetail(entity, displayItem, v)
                } else {
                    // Reads sourceType from the display item's logging map, using the default when
                    // the map or key is missing.
                    var sourceType = DisplayItemExtractUtil.getStringValue(
                        entity.displayItem?.get("logging") as? Map<String, Any>?,
                        "sourceType",
                        "mycoupang_recently_viewed"
                    )

                    // Entities without a divisionType open through the remote intent builder;
                    // others go through the detail page dispatcher.
                    if (entity.divisionType.isNullOrEmpty()) {
                        startSdpIntent(entity, null, v, sourceType)
                    } else {
                        productDetailPageDispatcher.moveToDetailByEntity(
                            context,
                            entity,
                            ExtraDTO.Builder().withSourceType(sourceType).withClickedView(v).build()
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Passes the product id straight through; a null id is not checked here.
     */
    private fun moveToDetail(productId: String?) {
        globalDispatcher.moveToDetail(context, productId)
    }

    /**
     * Same divisionType split as in onItemClicked, with the source type taken from the typed
     * display item.
     */
    private fun openItemDetail(entity: ProductVitaminEntity, displayItem: DisplayItemVO, v: View) {
        var sourceType = displayItem.logging?.sourceType ?: "mycoupang_recently_viewed"
        if (entity.divisionType.isNullOrEmpty()) {
            startSdpIntent(entity, displayItem, v, sourceType)
        } else {
            productDetailPageDispatcher.moveToDetailByEntity(context, entity, displayItem,
                ExtraDTO.Builder().withSourceType(sourceType).withClickedView(v).build()
            )
        }
    }

    /**
     * A new builder comes from the provider on each click. The display item is included only when
     * one is available.
     */
    private fun startSdpIntent(entity: ProductVitaminEntity, displayItem: DisplayItemVO?, v: View, sourceType: String?) {
        if (displayItem != null) {
            sdpRemoteIntentBuilder.get().from(entity, displayItem).setSourceType(sourceType)
                .setClickedView(v).start(activity)
        } else {
            sdpRemoteIntentBuilder.get().from(entity).setSourceType(sourceType)
                .setClickedView(v).start(activity)
        }
    }

    /**
     * Order matters: items and extra data are applied first, loadView then picks the header from
     * the new flags, and the count, tabs and empty view read the new values.
     */
    override fun onListLoad(type: DealListVO?) {
        if (type != null) {
            ComponentLogFacade.sendExposureLogs(type.loggingVO)
            applyDealList(type)
            loadView()
            if (isInitialListLoad) {
                observeQuickAccessFeature()
                isInitialListLoad = false
            }
            // The header count mirrors the server's totalCount from this response.
            setRecentViewCount(viewCount)
            updateTabView()
            updateEmptyViewVisibility()
        } else {
            showEmptyView(LoadStatus.EMPTY)
        }
    }

    /**
     * Each appended page also re-runs the quick-access title count update, so the count follows
     * the growing itemList.
     */
    override fun onListLoadNext(type: DealListVO?) {
        if (type != null) {
            itemList.addAll(type.dealList)
            nextPageKey = type.nextPageKey
            loadNextDataLoadThreshold = itemList.size - 10
            updateItemList()
            observeQuickAccessFeature()
        }
    }

    /**
     * A failed main load shows the FAIL state, which offers retry and mobile web actions.
     */
    override fun onListError() {
        showEmptyView(LoadStatus.FAIL)
    }

    override fun onInvalidCategoryError(ERROR_NO: String?, RET_MSG: String?) {
    }

    override fun onListCancel() {

    }

    /**
     * Hides any earlier empty state while a request runs.
     */
    override fun onListStart() {
        binding?.emptyView?.setGone()
    }

    /**
     * Each key updates its field only when present with the expected type. Absent keys keep values
     * from earlier responses, so tab models and the message box persist across loads. A present
     * header flag that is not a Boolean reads as false.
     */
    private fun applyExtraData(list: DealListVO) {
        list.extraDataMap?.let {
            val messageboxObj = it.get(ExtraDataType.RDS_MESSAGEBOX.value)
            if (messageboxObj != null && messageboxObj is MessageBoxVO) {
                recentMessageBox = messageboxObj
            }
            val hideRecentlyViewedHeaderObj = it.get(ExtraDataType.HIDE_RECENTLY_VIEWED_HEADER.value)
            if (hideRecentlyViewedHeaderObj != null) {
                mHideRecentlyViewedHeader = hideRecentlyViewedHeaderObj as? Boolean ?: false
            }
            val recentlyViewedSubTitleFlexBoxObj = it.get(ExtraDataType.SUB_TITLE_FLEX_BOX.value)
            if (recentlyViewedSubTitleFlexBoxObj != null && recentlyViewedSubTitleFlexBoxObj is FlexBoxVO) {
                recentlyViewedSubTitleFlexBox = recentlyViewedSubTitleFlexBoxObj
            }
            val textTabDataObj = it.get(ExtraDataType.TEXT_TAB.value)
            if (textTabDataObj != null && textTabDataObj is TextTabVO) {
                textTabVo = textTabDataObj
            }
            val fillTabDataObj = it.get(ExtraDataType.FILL_TAB.value)
            if (fillTabDataObj != null && fillTabDataObj is FillTabVO) {
                fillTabVo = fillTabDataObj
            }
        }
    }

    /**
     * Clears and refills items before updatePagingState, so the threshold is computed from the new
     * list size.
     */
    private fun applyDealList(type: DealListVO) {
        itemList.clear()
        itemList.addAll(convertEntities(type))
        viewCount = type.totalCount
        applyExtraData(type)
        updatePagingState(type)
    }

    private fun setRecentViewCount(count: Int) {
        recentViewCount = count
    }

    /**
     * Builds on the given tab URL and includes the nextPageKey currently held. memberSrl is added
     * only when the A/B check does not remove it. Argument values are appended as query
     * parameters, but sourceType is not.
     */
    private fun buildUrlWithParams(url: String?): String {
        val urlBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(PlpUrlParamsBuilder::class.java)
        if (CommonABTest.isRecentlyViewMemberSrlRemoved()) {
            urlBuilder?.setBaseUrl(url)
                ?.setCartSessionId(deviceUser.sid)
                ?.setNextPageKey(nextPageKey)
        } else {
            urlBuilder?.setBaseUrl(url)
                ?.setCartSessionId(deviceUser.sid)
                ?.setMemberSrl(deviceUser.memberSrl)
                ?.setNextPageKey(nextPageKey)
        }

        var queryParamsUrl = urlBuilder?.url
            .appendQueryParam(ENABLE_QUICK_MOVE_TO_RECENTLY_VIEWED, enableQuickMoveToRecentlyViewed.toString())
        navigateIfEmpty?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(NAVIGATE_IF_EMPTY, it) }
        queryParamsUrl = queryParamsUrl.appendQueryParam(ENABLE_UI_IMPROVE_V2, enableUiImproveV2.toString())
        searchId?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(SEARCH_ID, it) }
        feedContinuationToken?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(FEED_CONTINUATION_TOKEN, it) }
        query?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(QUERY, it) }

        return queryParamsUrl
    }

    /**
     * Same parameters as buildUrlWithParams, but on the fixed viewed-products path and with
     * sourceType included when it is set.
     */
    private fun buildInitialUrl(): String {
        val urlBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(PlpUrlParamsBuilder::class.java)
        if (CommonABTest.isRecentlyViewMemberSrlRemoved()) {
            urlBuilder?.setBaseUrl("/v3/viewed-products/list")
                ?.setCartSessionId(deviceUser.sid)
                ?.setNextPageKey(nextPageKey)
        } else {
            urlBuilder?.setBaseUrl("/v3/viewed-products/list")
                ?.setCartSessionId(deviceUser.sid)
                ?.setMemberSrl(deviceUser.memberSrl)
                ?.setNextPageKey(nextPageKey)
        }

        var queryParamsUrl = urlBuilder?.url
        sourceType?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(SOURCE_TYPE, it) }
        queryParamsUrl = queryParamsUrl.appendQueryParam(ENABLE_QUICK_MOVE_TO_RECENTLY_VIEWED, enableQuickMoveToRecentlyViewed.toString())
        navigateIfEmpty?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(NAVIGATE_IF_EMPTY, it) }
        queryParamsUrl = queryParamsUrl.appendQueryParam(ENABLE_UI_IMPROVE_V2, enableUiImproveV2.toString())
        searchId?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(SEARCH_ID, it) }
        feedContinuationToken?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(FEED_CONTINUATION_TOKEN, it) }
        query?.let { queryParamsUrl = queryParamsUrl.appendQueryParam(QUERY, it) }

        // Only the home topbar source asks the server for tab info.
        return if (sourceType.equals("home_topbar_recently_viewed")) {
            queryParamsUrl.appendQueryParam("needTabsInfo", "true")
        } else queryParamsUrl
    }

    /**
     * Removal is guarded by index. Example: removePosition 3 with 3 items removes nothing, but the
     * empty-state and next-page checks below still run.
     */
    private fun onItemRemoved(deleteResult: RecentlyViewedProductResultVO) {
        val size = itemList.size
        if (size > removePosition) {
            val item = itemList[removePosition]
            itemList.removeAt(removePosition)
            removeDateHeaderIfSingle(item)
            setRecentViewCount(deleteResult.totalCount.toInt())
            updateItemList()

            FeatureControl.createFeature(RecentlyViewedFeatureControl.QUICK_ACCESS_RECENTLY_PRODUCT.featureId) {
                notifyHomeTopbarCountAfterRemove(deleteResult)
            }
        }
        // When the list is now empty, the empty text comes from the filter action of the currently
        // selected tab, fill tab first, then text tab.
        if (itemList.size == 0) {
            if (fillTabVo != null) {
                val tabLayout = binding?.topTab?.get(0) as? FillTab
                val tabIndex = tabLayout?.selectedTabPosition ?: -1
                val item = (fillTabVo?.tabItems?.get(tabIndex) as? DefaultFillTabItemVO)?.data as? DefaultFillTabItemDataVO
                val action = item?.action as? SendFilterRequestActionVO
                val emptyMessageRichText = (action?.data as? SendFilterRequestDataVO)?.emptyMessageRichText
                showEmptyView(LoadStatus.EMPTY_V2)
                binding?.emptyView?.setVisible()
                binding?.emptyView?.setEmptyText(emptyMessageRichText)
            } else{
                if (textTabVo != null) {
                    val tabLayout = binding?.topTab?.get(0) as? TextTab
                    val tabIndex = tabLayout?.selectedTabPosition ?: -1
                    val item = (textTabVo?.tabItems?.get(tabIndex) as? DefaultTextTabItemVO)?.data as? DefaultTextTabItemDataVO
                    val action = item?.action as? SendFilterRequestActionVO
                    val emptyMessageRichText = (action?.data as? SendFilterRequestDataVO)?.emptyMessageRichText
                    showEmptyView(LoadStatus.EMPTY_V2)
                    binding?.emptyView?.setVisible()
                    binding?.emptyView?.setEmptyText(emptyMessageRichText)
                } else {
                    showEmptyView(LoadStatus.EMPTY)
                }
            }
        }
        // After a deletion leaves exactly 10 entries and a next URL exists, the next page is
        // requested to refill the list.
        val url = nextUrl
        if (url != null && url.isNotEmpty() && itemList.size == 10) {
            listLoadInteractor.loadNextData(nextUrl, this)
        }
    }

    /**
     * Rebinds the whole list; the code does not compute per-item change notifications.
     */
    private fun updateItemList() {
        adapter.notifyDataSetChanged()
    }

    /**
     * 리스트에 항목이 단 1개일 때, 삭제 항목이 날짜 헤더이다.
     */
    private fun removeDateHeaderIfSingle(targetItem: CommonListEntity) {
        // The group id comes only from a ProductVitaminEntity resource. Banners are matched by
        // their id. Example: deleting the last product of a group leaves just its date header in
        // that group, so the header is removed too.
        var groupId: String? = null

        when (targetItem) {
            is ProductVitaminEntity -> {
                groupId = targetItem.resource?.groupId
            }
        }

        val sameList = itemList.filter {
            val itemGroupId = when (it) {
                is BannerEntity -> it.id
                is ProductVitaminEntity -> it.resource?.groupId
                else -> null
            }
            itemGroupId == groupId
        }
        // Only a single match that is a DATE_RECENTLY_VIEWED row is removed, so groups with
        // remaining products keep their header.
        if (sameList.size == 1) {
            val headerEntity: CommonListEntity? = sameList.firstOrNull()
            if (headerEntity?.commonViewType == CommonViewType.DATE_RECENTLY_VIEWED) {
                itemList.removeAt(itemList.indexOf(sameList.first()))
            }
        }
    }

    /**
     * Toggles edit mode on the adapter, redraws, and refreshes the quick-access title count.
     */
    private fun onEditDealSelectionChanged(selected: Boolean) {
        adapter.isEditMode = selected
        updateItemList()
        observeQuickAccessFeature()
    }

    /**
     * Without UI V2, the adapter position is shifted by headerCount into an itemList index.
     * Example: one header and adapter position 4 give index 3.
     */
    private fun onEditDealItemAction(entity: ProductBaseEntity, position: Int, isSingle: Boolean) {
        if (enableUiImproveV2) {
            removeItem(entity, position, isSingle)
        } else removeItem(entity, position - adapter.headerCount, isSingle)
    }

    /**
     * Legacy entities are sent with type "legacy", others with "product". The A/B check picks the
     * URL provider with or without memberSrl. Success goes to onItemRemoved and failure to a
     * toast. A null entity is only reported to crash logging.
     */
    private fun removeItem(entity: ProductBaseEntity?, position: Int, isLogging: Boolean) {
        try {
            removePosition = position
            if (entity != null) {
                var productType = "product"
                var productId: String? = null
                if (entity is ProductEntity) {
                    productType = "legacy"
                    productId = entity.product?.id
                } else if (entity is ProductVitaminEntity) {
                    productId = entity.product?.id
                } else {
                    productId = ""
                }
                if (CommonABTest.isRecentlyViewMemberSrlRemoved()) {
                    val provider = RecentlyViewedRemoveUrlV2Provider()
                    val url = provider.buildUrl(productId)
                    val paramInfo = provider.getParamInfo(deviceUser.sid, productId, productType, sourceType)
                    removeInteractor.removeRecentViewV2(url, paramInfo, { onItemRemoved(it) }, { showRemoveFailedToast() })
                } else {
                    val provider = RecentlyViewedRemoveUrlProvider()
                    val url = provider.buildUrl(productId)
                    val paramInfo = provider.getParamInfo(deviceUser.sid, deviceUser.memberSrl, productId, productType, sourceType)
                    removeInteractor.removeRecentView(url, paramInfo, { onItemRemoved(it) }, { showRemoveFailedToast() })
                }
                // The delete click is logged only when the caller's flag is set and the entity is
                // a ProductVitaminEntity.
                if (isLogging && entity is ProductVitaminEntity) {
                    loggingInteractor.logItemDeleteClick(entity, enableQuickMoveToRecentlyViewed, enableUiImproveV2, sourceType)
                }
            } else {
                crashlyticsWrapper.logException(
                    Exception("invalid item click position on " + RecentlyViewedListFragment::class.java.simpleName)
                )
            }
        } catch (e: ClassCastException) {
            L.error(activity, e.message, e)
        }
    }

    /**
     * These keys serve both as fragment argument names and as the query parameter names appended
     * to list URLs.
     */
    companion object {
        const val SOURCE_TYPE: String = "sourceType"
        const val ENABLE_QUICK_MOVE_TO_RECENTLY_VIEWED: String = "enableQuickMoveToRecentlyViewed"
        const val NAVIGATE_IF_EMPTY: String = "navigateIfEmpty"
        const val ENABLE_UI_IMPROVE_V2: String = "enableUiImproveV2"
        const val SEARCH_ID: String = "searchId"
        const val FEED_CONTINUATION_TOKEN: String = "feedContinuationToken"
        const val QUERY: String = "query"

        /**
         * Stores every value in the arguments bundle, including nulls; onCreateView reads them
         * back when the view is created.
         */
        @JvmStatic
        fun newInstance(sourceType: String?, enableQuickMoveToRecentlyViewed: Boolean, navigateIfEmpty: String?,
                        enableUiImproveV2: Boolean, searchId: String?, feedContinuationToken: String?, query: String?): RecentlyViewedListFragment {
            val frag = RecentlyViewedListFragment()
            val b = Bundle()
            b.putString(SOURCE_TYPE, sourceType)
            b.putBoolean(ENABLE_QUICK_MOVE_TO_RECENTLY_VIEWED, enableQuickMoveToRecentlyViewed)
            b.putString(NAVIGATE_IF_EMPTY, navigateIfEmpty)
            b.putBoolean(ENABLE_UI_IMPROVE_V2, enableUiImproveV2)
            b.putString(SEARCH_ID, searchId)
            b.putString(FEED_CONTINUATION_TOKEN, feedContinuationToken)
            b.putString(QUERY, query)
            frag.arguments = b
            return frag
        }
    }
}
