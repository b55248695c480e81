/*
 * Sets up a product detail screen: it inflates and tags the fragment view, connects a list adapter
 * to the recycler view, and draws three view-model streams into the list and into the top and
 * bottom LinearLayout containers. onViewCreated runs setup in a fixed order and times two spans of
 * it: first the recycler view and the subclass's bindViews, then observer registration, the two
 * hooks, the view model's onCreate and the superclass call. registerScopedModules gives child
 * widgets fragment-level controllers, the click navigator, the RDS provider, a view holder cache
 * and an impression strategy. The impression trackers and the RDS provider are built lazily from
 * the host activity and Hilt entry points.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment
import com.telvilia.mobile.commonui.rds.ActivityRdsEntryPoint
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTrackerImpl
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTrackerNoOpImpl
import com.telvilia.mobile.commonui.rds.mvvm.DefaultRdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.monitoring.widget.SdpPageWidgetInfoAdapter
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailBaseModel
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.TTIViewCreateLogHelper
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton.BottomButtonView
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailBaseViewModel
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

/**
 * Subclasses supply the layout through inflateView, the pageName fallback, view binding through
 * bindViews, and the view model whose streams this class draws.
 */
abstract class ProductDetailBaseMvvmFragment<M : ProductDetailBaseModel, VM : ProductDetailBaseViewModel<M>> : BaseMvvmFragment() {

    /**
     * These lazy view lookups search the fragment's view on first access and keep that result,
     * including null if the view did not exist yet, for the rest of the fragment's life.
     */
    protected val recyclerView by lazy { findRecyclerView() }
    /**
     * Assigned only in setUpRecyclerView; if the context was null there, it stays unset and
     * submitAdapterList would throw on access.
     */
    protected lateinit var adapter: CommonListAdapter
    /**
     * Null unless a view with the bottom_button id exists and is a BottomButtonView.
     */
    protected val bottomButton: View? by lazy { findBottomButton() }
    protected val bottomWidgetsContainer: LinearLayout? by lazy { findBottomWidgetsContainer() }
    protected val topWidgetsContainer: LinearLayout? by lazy { findTopWidgetsContainer() }
    protected val rdsMvvmProvider: DefaultRdsMVVMProvider by lazy { createRdsMvvmProvider() }
    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    protected val sharedViewModel: ProductDetailSharedViewModel by activityViewModels()

    /**
     * Taken from the activity's RDS entry point; null if the fragment had no activity at first
     * access.
     */
    private val rdsTracker: PageWidgetImpressionTracker? by lazy { createRdsTracker() }
    /**
     * Kept separate from rdsTracker; boundHandle chooses between the two per call.
     */
    private val impressionTracker: PageWidgetImpressionTracker? by lazy {
        createImpressionTracker()
    }

    private fun findBottomButton() = view?.findViewById<View>(R.id.bottom_button) as? BottomButtonView

    private fun findBottomWidgetsContainer() = view?.findViewById<LinearLayout>(R.id.bottom_widgets_container)

    /**
     * Returns null without an activity, the real tracker when the RDS page widget impression flag
     * is on, and otherwise a no-op tracker, so callers only need to handle null.
     */
    private fun createImpressionTracker(): PageWidgetImpressionTracker? {
        return this.activity?.let {activity ->
            if (CommonFeatureFlag.isRdsPageWidgetImpressionEnabled()) {
                PageWidgetImpressionTrackerImpl(
                    activity,
                    activity.javaClass.name,
                    SdpPageWidgetInfoAdapter(),
                    EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(activity).crashlytics
                )
            } else PageWidgetImpressionTrackerNoOpImpl()
        }
    }

    private fun createRdsTracker() = this.activity?.let {
        EntryPointAccessors.fromActivity<ActivityRdsEntryPoint>(it).pageWidgetImpressionTracker
    }

    private fun createRdsMvvmProvider(): DefaultRdsMVVMProvider {
        val context = requireContext()
        val networkEntryPoint = EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(context)
        val network = networkEntryPoint.network
        // The page name is resolved once, when the provider is created.
        val pageViewNameValue = (activity as? PageViewName)?.pageViewName ?: pageName
        // Wraps the fixed string so every later read of the page name returns that same value.
        val pageViewName = PageViewName { pageViewNameValue }
        return DefaultRdsMVVMProvider(
            pageViewName,
            this@ProductDetailBaseMvvmFragment.activity as? LifecycleOwner,
            network,
            EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(requireActivity()).productUnitCartDataSource,
        )
    }

    abstract val pageName: String

    private fun findRecyclerView() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    abstract fun bindViews(view: View)

    protected open fun onAfterInit() {

    }

    /**
     * Each bind call registers a factory lambda for one interface, scoped to this fragment.
     */
    override fun registerScopedModules() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java) { createBoundController(this) }
            .bind(ExposureController::class.java) { createExposureController() }
            .bind(ListItemEntityNavigator::class.java) { createListItemNavigator() }
            .bind(RdsMVVMProvider::class.java) { provideRdsMvvmProvider() }
            .bind(RDSDynamicViewHolderCache::class.java) { createViewHolderCache() }
            .bind(WidgetImpressionStrategy::class.java) { createImpressionStrategy() }
    }

    private fun createBoundController(fragment: ProductDetailBaseMvvmFragment<*, *>): BoundController {
        return object : BoundController {
            /**
             * srcView and id are ignored; the feature key decides whether the fragment's own
             * impressionTracker (feature path) or the activity's rdsTracker (fallback) records the
             * entity, and a null tracker records nothing.
             */
            override fun boundHandle(srcView: View, id: Int, entity: CommonListEntity?) {
                FeatureControl.runFeatureOrFallback(
                    "RDS-5821",
                    {
                        fragment.impressionTracker?.addWidgetImpression(entity)
                    },
                    {
                        fragment.rdsTracker?.addWidgetImpression(entity)
                    }
                )
            }
        }
    }

    private fun createExposureController(): ExposureController {
        return createExposureControllerForFragment()
    }

    private fun createListItemNavigator(): ListItemEntityNavigator {
        // Every item click that the scoped navigator receives is routed into handleItemClick.
        return ProductDetailListItemEntityNavigatorImpl { entity, view ->
            handleItemClick(entity, view)
        }
    }

    private fun provideRdsMvvmProvider(): RdsMVVMProvider {
        // Hands out the lazy instance, so scoped consumers and the fragment share one provider.
        return rdsMvvmProvider
    }

    private fun createViewHolderCache(): RDSDynamicViewHolderCache {
        // Each call to the factory builds a new cache.
        return RDSDynamicViewHolderCacheImpl()
    }

    private fun createImpressionStrategy(): WidgetImpressionStrategy {
        return object : WidgetImpressionStrategy {
            /**
             * Returns false, so scoped widgets are told not to use the logging manager.
             */
            override fun useLoggingManager(): Boolean {
                return false
            }
        }
    }

    /**
     * Only ProductVitaminEntity items with a displayItem react. A String "link" takes priority and
     * is routed with the item's logging data; without one, a non-null quickView goes to
     * onEntityClick; anything else is ignored. For example, a "link" that holds a number is not a
     * String, so the quickView check is tried next.
     */
    private fun handleItemClick(entity: ListItemEntity, view: View) {
        val displayItem = (entity as? ProductVitaminEntity)?.displayItem ?: return
        val linkUrl = displayItem["link"] as? String
        if (linkUrl != null) {
            val loggingVO = DisplayItemData(displayItem).logging
            processUrl(linkUrl, loggingVO)
        } else if (DisplayItemData(displayItem).quickView != null) {
            onEntityClick(entity)
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle quick-view clicks.
     */
    protected open fun onEntityClick(entity: CommonListEntity) {

    }

    /**
     * When the fragment has no context the event is dropped without notice.
     */
    fun processUrl(link: String, logging: LoggingVO) {
        context?.let {
            EventRouter.sendEvent(it, link, logging, null)
        }
    }

    /**
     * Called right after onAfterInit and before the view model's onCreate.
     */
    protected open fun onInitStep() {

    }

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    abstract fun getViewModel(): ProductDetailBaseViewModel<M>

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstance: Bundle?) : View? {
        // The tag lets code that holds only the root view find the owning fragment.
        return inflateView(inflater, group, savedInstance)?.also { view ->
            view.setTag(R.id.fragment_view_tag, this)
        }
    }

    protected open fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // stateData fills the list, loggingData fills the top container and pageData fills the
        // bottom one.
        getViewModel().stateData.observe(viewLifecycleOwner) {
            submitAdapterList(it)
        }

        getViewModel().loggingData.observe(viewLifecycleOwner) {
            renderTopWidgets(it)
        }

        getViewModel().pageData.observe(viewLifecycleOwner) {
            renderBottomWidgets(it)
        }
    }

    private fun submitAdapterList(list: List<CommonListEntity>) {
        // Each emission replaces the whole list and redraws every row; because itemAnimator is
        // null, no change animation runs.
        adapter.setItemList(list, null, -1, null)
        adapter.notifyDataSetChanged()
    }

    private fun renderTopWidgets(list: List<CommonListEntity>) {
        // Clearing first makes each emission replace the widgets. An entity whose view type has no
        // factory is skipped, but later items keep their original index: with three items where
        // the second has no factory, two views are added and bound with positions 0 and 2.
        topWidgetsContainer?.removeAllViews()
        list.forEachIndexed { position, entity ->
            topWidgetsContainer?.let { container ->
                val entryPoint = EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(requireContext())
                entryPoint.commonViewTypeStore.getViewHolderFactory(entity.commonViewType)
                    ?.createViewHolder(container)
                    ?.also { viewHolder ->
                        viewHolder.bindEntity(entity, { container }, position)
                        container.addView(viewHolder.itemView)
                    }
            }

        }
    }

    private fun renderBottomWidgets(list: List<CommonListEntity>) {
        // Same steps as renderTopWidgets, applied to the bottom container.
        bottomWidgetsContainer?.removeAllViews()
        list.forEachIndexed { position, entity ->
            bottomWidgetsContainer?.let { container ->
                val entryPoint = EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(requireContext())
                entryPoint.commonViewTypeStore.getViewHolderFactory(entity.commonViewType)
                    ?.createViewHolder(container)
                    ?.also { viewHolder ->
                        viewHolder.bindEntity(entity, { container }, position)
                        container.addView(viewHolder.itemView)
                    }
            }

        }
    }

    private fun findTopWidgetsContainer() = view?.findViewById<LinearLayout>(R.id.top_widgets_container)

    private fun setUpRecyclerView() {
        // Without a context, setup stops here and leaves adapter unassigned.
        val ctx = context ?: return
        adapter = EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(ctx).commonListAdapterFactory.create()
        recyclerView?.run {
            adapter = this@ProductDetailBaseMvvmFragment.adapter
            layoutManager = LinearLayoutManager(ctx)
            // Turning off the item animator stops change animations on notifyDataSetChanged.
            itemAnimator = null
            addOnItemTouchListener(SmoothCrossTouchListener())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SystemClockProvider.run {
            // Marks the start of the first measured span: making the view clickable, recycler
            // setup and bindViews.
            val timeBefore = SystemClockProvider.elapsedRealtime()
            view.isClickable = true
            setUpRecyclerView()
            bindViews(view)
            val timeAfter = SystemClockProvider.elapsedRealtime()
            // The key ends with the host activity's hash code, or 0 when no activity is found, so
            // durations from different activity instances are kept apart.
            TTIViewCreateLogHelper.recordDuration(
                "viewInitDurationInBaseFragment${ActivityUtil.findActivity(context)?.hashCode() ?: 0}",
                timeAfter - timeBefore
            )
            // Marks the start of the second measured span, which ends after the superclass's
            // onViewCreated.
            observeViewModel()
            onAfterInit()
            onInitStep()
            getViewModel().onCreate()
            // The superclass's onViewCreated runs only after the view model's onCreate has been
            // called.
            super.onViewCreated(view, savedInstanceState)
            val timeEnd = SystemClockProvider.elapsedRealtime()
            TTIViewCreateLogHelper.recordDuration(
                "operationInitDurationInBaseFragment${ActivityUtil.findActivity(context)?.hashCode() ?: 0}",
                timeEnd - timeAfter
            )
        }
    }
}
