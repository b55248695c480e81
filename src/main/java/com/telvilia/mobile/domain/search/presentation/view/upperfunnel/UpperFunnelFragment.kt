/*
 * Shows the upper-funnel search screen: a vertical RecyclerView of list items fed by
 * UpperFunnelFragmentViewModel, with an optional "pick up where you left" header and product strip
 * above it. Launch arguments are read once in onCreate. If they hold a non-empty URL, the view
 * model starts loading that section, and onViewCreated uses the same URL to decide which LiveData
 * streams to observe. The view model is also bound into the scoped modules as navigator, bound
 * controller, creative navigator and web-view callback, so list item interactions flow back into
 * it. Router events go to SearchRouter, and an A/B flag chooses which ad impression logger runs.
 */
package com.telvilia.mobile.domain.search.presentation.view.upperfunnel

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftData
import com.telvilia.mobile.domain.search.databinding.FragmentUpperFunnelBinding
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter
import com.telvilia.mobile.domain.search.presentation.scopedmodule.RdsExtensionServiceProviderProxyImpl
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchListItemEntityScopedModuleImpl
import com.telvilia.mobile.domain.search.presentation.scopedmodule.WebViewLoadFinishedProxy
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.UpperFunnelActionHandlerService
import com.telvilia.mobile.domain.search.presentation.view.pickupwhereyouleft.PickUpWhereYouLeftHeaderView
import com.telvilia.mobile.domain.search.presentation.view.pickupwhereyouleft.PickUpWhereYouLeftProductsContainer
import com.telvilia.mobile.domain.search.presentation.viewmodel.upperfunnel.UpperFunnelFragmentViewModel
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@IgnoreInGeneratedCoverageReport
@AndroidEntryPoint
internal class UpperFunnelFragment : Hilt_UpperFunnelFragment(R.layout.fragment_upper_funnel),
    HasScopedModuleContainer {

    /**
     * Assigned in onViewCreated; every access uses safe calls, so helpers do nothing while no view
     * is bound.
     */
    private var binding: FragmentUpperFunnelBinding? = null
    /**
     * Read from arguments only on first creation; after a recreation with saved state it stays
     * null, so onViewCreated takes the plain item-list path.
     */
    private var pickUpWhereYouLeftUrl: String? = null
    private var listAdapter: CommonListAdapter? = null

    /**
     * Lazy because it needs the context and resources, and one shared instance lets
     * updatePickUpList remove it before re-adding it.
     */
    private val dividerDecoration by lazy { createDividerDecoration() }

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var adUELogger: AdUELogger

    @Inject
    lateinit var advertisingABTest: AdvertisingABTest

    @Inject
    lateinit var searchRouter: SearchRouter

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    /**
     * Scoped to this fragment's own viewModelStore, so it outlives configuration changes but is
     * not shared with the activity.
     */
    private val viewModel by createViewModelLazy(UpperFunnelFragmentViewModel::class, { viewModelStore })

    /**
     * Owned by this fragment; parentContainer is null, so nothing sits above it.
     */
    override val moduleContainer: ScopedModuleContainer = ScopedModuleContainer(this)
    override val parentContainer: HasScopedModuleContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment keeps its view model, so loading again here would repeat the
        // request.
        if (savedInstanceState == null) {
            readArguments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUpperFunnelBinding.bind(view)
        setupRecyclerView()
        setupScopedModules()

        // The pick-up observers are attached only when the arguments gave a non-empty URL; a null
        // or "" value leaves the header section empty.
        if (pickUpWhereYouLeftUrl.isNullOrEmpty()) {
            observeItemList()
        } else {
            observePickUpWhereYouLeft()
        }
        observeItemList()
        observeRouterEvents()

        setupImpressionLogging()
    }

    /**
     * The view model is told about the pause before the base class finishes pausing.
     */
    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    private fun setupRecyclerView() {
        binding?.upperFunnelList?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val adapter = commonListAdapterFactory.create()
            listAdapter = adapter
            it.adapter = adapter
        }
    }

    private fun readArguments() {
        val bundle = arguments ?: return
        // getString can still give null; only a non-empty value starts a load, while "" is stored
        // but later treated like no URL.
        if (bundle.containsKey("shoppingPagePickUpWhereYouLeftUrl")) {
            pickUpWhereYouLeftUrl = bundle.getString("shoppingPagePickUpWhereYouLeftUrl")
            pickUpWhereYouLeftUrl?.takeIf { it.isNotEmpty() }?.let {
                viewModel.loadPickUpWhereYouLeft(it)
            }
        }
    }

    /**
     * Each lambda supplies the object that list items receive for one interface; four of them hand
     * back the view model itself.
     */
    private fun setupScopedModules() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bindNamed(ListItemEntityNavigator::class.java) { SearchListItemEntityScopedModuleImpl(viewModel) }
            .bindNamed(TrackingLogger::class.java) { TrackingLoggerImpl(viewModel) }
            .bindNamed(BoundController::class.java) { viewModel }
            .bindNamed(ExposureController::class.java) { DefaultExposureController() }
            .bindNamed(CreativeNavigator::class.java) { viewModel }
            .bindNamed(WebViewLoadFinishedProxy::class.java) { viewModel }
            .bindNamed(ActionHandlerServiceFactory::class.java) { createUpperFunnelActionHandlerServiceFactory() }
            .bindNamed(RdsExtensionServiceProviderProxy::class.java) { RdsExtensionServiceProviderProxyImpl(RdsExtensionServiceProvider.instance()) }
    }

    /**
     * Every create call returns a new UpperFunnelActionHandlerService, so no handler state is
     * shared between callers.
     */
    private fun createUpperFunnelActionHandlerServiceFactory(): ActionHandlerServiceFactory {
        return object : ActionHandlerServiceFactory {
            override fun create(): ActionHandleService {
                return UpperFunnelActionHandlerService()
            }
        }
    }

    /**
     * Each emission replaces the whole adapter content; an emission that comes before the adapter
     * exists is dropped.
     */
    private fun observeItemList() {
        viewModel.upperFunnelItems.observe(viewLifecycleOwner) {
            listAdapter?.updateItemList(it)
        }
    }

    private fun observeRouterEvents() {
        viewModel.searchRouterEvents.observe(viewLifecycleOwner, ::handleRouterEvent)
    }

    /**
     * Content is taken through getContentIfNotHandled, so the header and list are built only when
     * that call yields data.
     */
    private fun observePickUpWhereYouLeft() {
        viewModel.pickUpWhereYouLeftEvents.observe(viewLifecycleOwner) { pickUpWhereYouLeftEvent ->
            pickUpWhereYouLeftEvent?.let { event ->
                event.getContentIfNotHandled()?.let {
                    addPickUpWhereYouLeftViews(it)
                    updatePickUpList(it)
                }
            }
        }
        viewModel.selectedPosition.observe(viewLifecycleOwner) { position ->
            binding?.headerSection?.let {
                // -1 means no selection, and the tag lookup returns null when no products
                // container was added because browsedProducts was null.
                if (position != -1 && it.findViewWithTag<View>(PICK_UP_WHERE_YOU_LEFT) != null) {
                    val container = it.findViewWithTag<PickUpWhereYouLeftProductsContainer>(PICK_UP_WHERE_YOU_LEFT)
                    container.setSelectedPosition(position!!)
                }
            }
        }
    }

    /**
     * Events already marked handled are skipped, so the router acts only on events that are still
     * pending.
     */
    private fun handleRouterEvent(routerEventWrapper: Event<SearchRouterEvent>) {
        if(!routerEventWrapper.isHandled) {
            searchRouter.handleEvent(routerEventWrapper.content)
        }
    }

    private fun createDividerDecoration(): DividerItemDecoration {
        val decoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // The drawable is resolved against the current theme, so themed colours in the 8dp divider
        // apply.
        val divider = WidgetUtil.getDrawableCompat(resources, R.drawable.search_list_divider_8dp, requireContext().theme)
        decoration.setDrawable(divider)
        return decoration
    }

    /**
     * Also returns when binding is null, because null != 0 is true; so at most one header and one
     * product strip are ever added.
     */
    private fun addPickUpWhereYouLeftViews(browsingSectionItems: PickUpWhereYouLeftData) {
        // The header section is filled only once
        if (binding?.headerSection?.childCount != 0) return

        binding?.headerSection?.let {
            // The callback given to setContent finishes the host activity rather than popping this
            // fragment.
            val headerView = PickUpWhereYouLeftHeaderView(requireContext(), null, 0).apply {
                setContent(browsingSectionItems.title) {
                    activity?.finish()
                }
            }
            it.addView(headerView)
        }

        binding?.headerSection?.let {
            // The container is tagged so the selectedPosition observer can find it later with
            // findViewWithTag.
            if (browsingSectionItems.browsedProducts != null) {
                val productsView = PickUpWhereYouLeftProductsContainer(requireContext()).also { container ->
                    container.tag = PICK_UP_WHERE_YOU_LEFT
                    container.bindProducts(browsingSectionItems.browsedProducts)
                }
                it.addView(productsView)
            }
        }
    }

    /**
     * Removing before adding keeps at most one copy of the shared decoration, even when several
     * pick-up events arrive.
     */
    private fun updatePickUpList(browsingSectionItems: PickUpWhereYouLeftData) {
        binding?.upperFunnelList?.apply {
            removeItemDecoration(dividerDecoration)
            addItemDecoration(dividerDecoration)
        }
        // A null entityList leaves the current list unchanged.
        browsingSectionItems.entityList?.let { listAdapter?.updateItemList(it) }
    }

    private fun setupImpressionLogging() {
        // The flag picks exactly one logging path; the two loggers never run together.
        if (advertisingABTest.isUETimerLogEnable()) {
            lifecycle.addObserver(adUELogger)
            // The outer scroll view is the one registered, because the list scrolls inside it.
            binding?.scrollView?.let(adUELogger::registerViewWithDefaults)
        } else {
            viewableImpressionLogManager.initLifecycleOwner(this@UpperFunnelFragment)
            viewableImpressionLogManager.startWatching(binding?.upperFunnelList)
            // Any scroll of the outer NestedScrollView asks the manager to re-emit for the
            // RecyclerView; the offsets are ignored.
            binding?.scrollView?.setOnScrollChangeListener {
                    nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                viewableImpressionLogManager.emitRecyclerView(true, true)
            }
        }
    }

    companion object {
        /**
         * View tag shared by the code that adds the products container and the code that looks it
         * up.
         */
        const val PICK_UP_WHERE_YOU_LEFT: String = "PICK_UP_WHERE_YOU_LEFT"
    }
}
