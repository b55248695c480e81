/*
 * Builds Android view trees from DcoItem templates and later re-applies DcoData to them. The outer
 * DcoLayoutInflater holds settings shared by every inflation: image binder, action event, hook,
 * font scale source and registered view providers. Each InflaterContext holds one tree's state:
 * its data, template extra info, a weak reference to the root and the inflate envs. inflateRoot
 * walks the template recursively through createView, addChildViews and inflateItem, and each view
 * comes from a registered provider or the factory registry. bindData, bindTemplateData, refresh
 * and updateChildItem then send the current data through viewDecorator.decorate.
 */
package com.telvilia.mobile.ads.dco.core.engine

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.ads.dco.core.contract.DcoActionEvent
import com.telvilia.mobile.ads.dco.core.contract.DcoHook
import com.telvilia.mobile.ads.dco.core.contract.DcoImageBinder
import com.telvilia.mobile.ads.dco.core.engine.factory.ViewFactoryRegistry
import com.telvilia.mobile.ads.dco.core.engine.property.CommonPropertyApplier
import com.telvilia.mobile.ads.dco.core.engine.property.PropertyApplierRegistry
import com.telvilia.mobile.ads.dco.core.engine.property.common.ActionApplier
import com.telvilia.mobile.ads.dco.core.engine.property.common.BackgroundApplier
import com.telvilia.mobile.ads.dco.core.engine.property.common.LayoutParamsApplier
import com.telvilia.mobile.ads.dco.core.engine.property.common.RecyclerViewDecorationApplier
import com.telvilia.mobile.ads.dco.core.engine.property.common.TagModelApplier
import com.telvilia.mobile.ads.dco.core.engine.property.dedicated.ImagePropertyApplier
import com.telvilia.mobile.ads.dco.core.engine.property.dedicated.LabelPropertyApplier
import com.telvilia.mobile.ads.dco.core.engine.property.dedicated.LinearStackPropertyApplier
import com.telvilia.mobile.ads.dco.core.engine.property.processor.ImageViewProcessor
import com.telvilia.mobile.ads.dco.core.engine.property.processor.TextViewEllipsizeStyleProcessor
import com.telvilia.mobile.ads.dco.core.engine.property.processor.TextViewProcessor
import com.telvilia.mobile.ads.dco.core.model.DcoData
import com.telvilia.mobile.ads.dco.core.model.DcoInflateEnv
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoNode
import com.telvilia.mobile.ads.dco.core.model.DcoSharedDataModel
import com.telvilia.mobile.ads.dco.core.processor.DcoTemplateExtraInfo
import com.telvilia.mobile.ads.dco.ui.DcoFontScaleInfoProvider
import com.telvilia.mobile.ads.dco.ui.DcoHorizontalScrollContainer
import com.telvilia.mobile.ads.dco.ui.DcoTtiListener
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.ads.dco.ui.adapter.AdapterInterface
import com.telvilia.mobile.ads.dco.ui.adapter.DcoAdapter
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.ui.model.isScrollRolling
import com.telvilia.mobile.ads.dco.util.collectRecyclerViews
import com.telvilia.mobile.ads.dco.util.isProductView
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import kotlin.math.ceil

/**
 * Node inflater
 *
 *
 * Use InflaterContext to process inflation logic. If DcoItem has `items` property, use it as parent view, and
 * inflate child nodes. Otherwise, it is treated as leaf node.
 */
class DcoLayoutInflater(
    val imageBinder: DcoImageBinder? = null,
    private var actionEvent: DcoActionEvent? = null,
) {
    /**
     * Every registration goes into both collections; createView looks up providers through the
     * manager only.
     */
    private val viewProviderManager = DcoViewProviderManager()
    private val viewProviders = HashMap<String, DcoViewProvider>()

    var hook: DcoHook? = null

    /**
     * Kept as a lambda so the provider is fetched when a processor or applier is built, not when
     * it is set.
     */
    private var fontScaleProvider: (() -> DcoFontScaleInfoProvider?)? = null

    var ttiListener: DcoTtiListener? = null

    private fun resolveFontScaleInfoProvider(): DcoFontScaleInfoProvider? = fontScaleProvider?.invoke()

    /**
     * The viewDecorator field reads actionApplier, so each InflaterContext captures the action
     * event at its construction; a later call here does not reach contexts that already exist.
     */
    fun setActionEvent(actionEvent: DcoActionEvent?) {
        this.actionEvent = actionEvent
    }

    /**
     * Like the action event, the font scale provider is read when an InflaterContext is built,
     * because the lazy appliers are forced by the viewDecorator field.
     */
    fun setFontScaleProvider(provider: (() -> DcoFontScaleInfoProvider?)?) {
        fontScaleProvider = provider
    }

    /**
     * Registering the same type again replaces the earlier entry in viewProviders.
     */
    fun registerViewProvider(dcoViewType: String, provider: DcoViewProvider) {
        viewProviders[dcoViewType] = provider
        viewProviderManager.registerProvider(dcoViewType, provider)
    }

    /**
     * View inflation context
     */
    inner class InflaterContext(
        private val ellipsizeProcessor: TextViewEllipsizeStyleProcessor = TextViewEllipsizeStyleProcessor(),
    ) {
        // dco data
        var data: DcoData? = null

        // template
        private var extraInfo: DcoTemplateExtraInfo? = null

        // item total count
        private var itemTotalCount: Int = 0

        // Main view
        private var _viewRef: WeakReference<View>? = null
        /**
         * Weak, so the context does not keep the root view alive; once it is collected, bindData
         * skips the adapter update step.
         */
        val viewRef: WeakReference<View>?
            get() = _viewRef

        private val viewFactoryRegistry: ViewFactoryRegistry = ViewFactoryRegistry.getInstance()
        /**
         * One instance is shared by TextViewProcessor and TagModelApplier, so values stored while
         * tagging views are visible to text processing.
         */
        val sharedData: DcoSharedDataModel = DcoSharedDataModel()

        /**
         * The root tree uses inflateEnv; inflateEnvs holds a separate env per child item id for
         * updateChildItem.
         */
        private val inflateEnv: DcoInflateEnv = DcoInflateEnv()
        private val inflateEnvs: LinkedHashMap<String, DcoInflateEnv> = LinkedHashMap()

        /**
         * Receives the lambda { data } rather than a value, so it always reads the data most
         * recently bound to this context.
         */
        private val textViewProcessor: TextViewProcessor by lazy {
            TextViewProcessor(
                { data },
                resolveFontScaleInfoProvider(),
                ellipsizeProcessor,
                imageBinder,
                sharedData
            )
        }
        private val imageViewProcessor: ImageViewProcessor by lazy {
            ImageViewProcessor(imageBinder)
        }

        // Property applier
        private val layoutParamsApplier: LayoutParamsApplier by lazy {
            LayoutParamsApplier(resolveFontScaleInfoProvider())
        }
        private val backgroundApplier: BackgroundApplier by lazy { BackgroundApplier() }
        private val actionApplier: ActionApplier by lazy { ActionApplier(actionEvent) }

        private val recyclerViewDecorationApplier: RecyclerViewDecorationApplier by lazy { RecyclerViewDecorationApplier() }
        private val tagModelApplier: TagModelApplier by lazy { TagModelApplier(sharedData) }
        private val labelPropertyApplier: LabelPropertyApplier by lazy { LabelPropertyApplier(textViewProcessor) }
        private val imagePropertyApplier: ImagePropertyApplier by lazy { ImagePropertyApplier(imageViewProcessor) }

        /**
         * Common properties are registered first, then the type-specific appliers; only
         * LinearStackPropertyApplier is created here instead of being shared with other fields.
         */
        private val propertyApplierRegistry: PropertyApplierRegistry by lazy {
            PropertyApplierRegistry().apply {
                val commonPropertyApplier = CommonPropertyApplier(
                    resolveFontScaleInfoProvider(),
                    layoutParamsApplier,
                    backgroundApplier,
                    actionApplier,
                    recyclerViewDecorationApplier,
                    tagModelApplier
                )
                register(commonPropertyApplier)
                register(labelPropertyApplier)
                register(imagePropertyApplier)
                register(LinearStackPropertyApplier())
            }
        }

        /**
         * Passing the lazy properties here forces them all to initialize during InflaterContext
         * construction.
         */
        private val viewDecorator = DcoViewReferenceDecorator(
            DcoViewDecorator(
                this,
                viewProviderManager,
                imageBinder,
                propertyApplierRegistry,
                textViewProcessor,
                actionApplier
            )
        )

        /** Returns inflate env info which maps to item id */
        fun getInflateEnv(itemId: String): DcoInflateEnv {
            // Created on first request; later calls with the same id return the same env, so nodes
            // registered for an item accumulate in one place.
            var inflateEnv = inflateEnvs[itemId]
            if (inflateEnv == null) {
                inflateEnv = DcoInflateEnv()
                inflateEnvs[itemId] = inflateEnv
            }

            return inflateEnv
        }

        // Inflates [item] into [parent] and registers product views with [scrollParent]
        fun inflateItem(
            parent: ViewGroup,
            item: DcoItem,
            inflateEnv: DcoInflateEnv,
            scrollParent: DcoHorizontalScrollContainer?
        ): View? {
            // Children and the hook have already been applied when the view is added to parent; a
            // null result adds nothing.
            val view = createView(parent.context, item, inflateEnv, parent, scrollParent)
            if (view != null) {
                val productView = (view as? DcoView)
                if (productView != null && isProductView(productView) && scrollParent != null) {
                    scrollParent.addProductView(productView)
                }

                parent.addView(view)

                return view
            }

            return null
        }

        /** Inflates view with template */
        fun inflateRoot(
            ctx: Context,
            extraInfo: DcoTemplateExtraInfo,
            parent: View?,
            scrollView: DcoHorizontalScrollContainer?
        ): View? {
            // Stored before createView because setRecyclerChildItems reads item counts from
            // extraInfo during the recursive walk. The root is not added to parent; parent is only
            // used for properties and tagging.
            this.extraInfo = extraInfo
            val view = createView(ctx, extraInfo.dcoItem, inflateEnv, parent, scrollView)
            _viewRef = WeakReference(view)
            return view
        }

        /**
         * Re-applies properties of the inflated views with the current data
         */
        fun refresh(extraInfo: DcoTemplateExtraInfo) {
            // Does nothing until data is bound. It passes -1 for child position and count, whereas
            // updateChildItem passes a real position, and the given extraInfo is not stored.
            val data = data ?: return
            viewDecorator.decorate(
                this,
                -1,
                -1,
                inflateEnv,
                data,
                extraInfo
            )
        }

        fun updateChildItem(childPosition: Int, childCount: Int, itemId: String) {
            // The env is fetched, and created if missing, before the null checks, so an early
            // return still leaves an env for itemId.
            val inflateEnv = getInflateEnv(itemId)
            val data = this.data ?: return
            val extraInfo = this.extraInfo ?: return
            viewDecorator.decorate(
                this,
                childPosition,
                childCount,
                inflateEnv,
                data,
                extraInfo
            )
        }

        /**
         * Rounds up, so 10 items with 3 per template gives ceil(3.33) = 4 children. It returns 0
         * when either count is not positive.
         */
        private fun calculateChildCount(templateProductCount: Int): Int {
            if (itemTotalCount > 0 && templateProductCount > 0) {
                return ceil(itemTotalCount.toFloat() / templateProductCount.toFloat()).toInt()
            }

            return 0
        }

        /**
         * Number of products per template for this item id, or 0 before any extraInfo is set.
         */
        private fun getChildCount(item: DcoItem): Int = extraInfo?.getItemCountFor(item.__id) ?: 0

        /**
         * Update data and refresh
         */
        fun bindData(dcoData: DcoData) {
            // Data is stored even when no template is set yet, and a later bindTemplateData or
            // refresh will use it.
            data = dcoData
            val extraInfo = this.extraInfo ?: return

            val viewRoot = _viewRef?.get()
            if (viewRoot != null) {
                // Integer division floors, unlike calculateChildCount: 10 carousel entries at 3
                // per item give 3 list items.
                val recyclerViews: List<DcoRecyclerView> = viewRoot.collectRecyclerViews()
                recyclerViews.forEach {
                    (it.adapter as? DcoAdapter)?.let { adapter ->
                        val itemListCount =
                            (dcoData.carouselItemMaps?.size ?: 0) / adapter.productCountInOneItem
                        adapter.updateItemListCount(itemListCount)
                        // Decided only while still null. If variableMap is null the result is
                        // null, so a later bind tries again.
                        if (adapter.enableInfiniteLoop == null) {
                            adapter.enableInfiniteLoop =
                                dcoData.variableMap?.isScrollRolling() // Variable 중 scrollRolling 이 있을 경우 무한으로 넘기기 지원
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // Runs after the adapters are updated, so decoration sees the new list counts.
            viewDecorator.decorate(
                this,
                -1,
                -1,
                inflateEnv,
                dcoData,
                extraInfo
            )
        }

        /**
         * Set data and template, then refresh
         */
        fun bindTemplateData(dcoData: DcoData, extraInfo: DcoTemplateExtraInfo) {
            // Unlike bindData, this does not touch RecyclerView adapters.
            data = dcoData
            this.extraInfo = extraInfo
            viewDecorator.decorate(
                this,
                -1,
                -1,
                inflateEnv,
                dcoData,
                extraInfo
            )
        }

        fun setItemTotalCount(count: Int) {
            itemTotalCount = count
        }

        /**
         * Silently ignored when no data is bound or the data has no stateMap.
         */
        fun putState(key: String, value: Any?) {
            data?.stateMap?.put(key, value)
        }

        fun applyProperties(parent: View?, view: View, item: DcoItem) {
            propertyApplierRegistry.applyToView(view, item, parent)
        }

        fun applyTag(parent: View?, view: View, item: DcoItem) {
            tagModelApplier.apply(parent, view, item)
        }

        /**
         * True when there is no hook or the hook returns false or null from preCreateDcoView.
         */
        fun shouldPreCreateView(item: DcoItem): Boolean {
            return !(hook?.preCreateDcoView(item) ?: false)
        }

        private fun createView(
            ctx: Context,
            item: DcoItem,
            inflateEnv: DcoInflateEnv,
            parent: View?,
            scrollView: DcoHorizontalScrollContainer?
        ): View? {
            // The factory path is used when no provider is registered or its type differs from
            // item.type. That path applies properties and inflates children here; the provider
            // path leaves both to the provider.
            val provider =
                viewProviderManager.getProvider(item.type)
            if (provider == null || provider.type != item.type) {
                val nonNullView = createViewSafely(ctx, item) ?: return null
                applyProperties(parent, nonNullView, item)
                val node = createNode(nonNullView, parent, item, inflateEnv)
                addChildViews(
                    item,
                    node.view,
                    inflateEnv,
                    scrollView
                )
                return node.applyHook(parent, item, inflateEnv)
            }

            val nonNullView = provider.inflateDcoView(this, ctx, parent, item)
            return nonNullView?.let {
                createNode(it, parent, item, inflateEnv).applyHook(
                    parent,
                    item,
                    inflateEnv
                )
            }
        }

        /**
         * A failing factory is logged and yields null, so only that item is dropped and
         * inflateItem adds nothing for it.
         */
        private fun createViewSafely(ctx: Context, item: DcoItem): View? {
            return try {
                viewFactoryRegistry.createView(ctx, item, this)
            } catch (e: Exception) {
                Log.e("dco-inflater", "Failed to create view", e)
                return null
            }
        }

        private fun createNode(
            view: View,
            parent: View?,
            item: DcoItem,
            inflateEnv: DcoInflateEnv
        ): DcoNode {
            // CUSTOM_TEXT items are tracked with a null dependency key; all others are keyed by
            // their dataParts value.
            val itemType = if (item.dataParts == "CUSTOM_TEXT") null else item.dataParts
            applyTag(parent, view, item)
            val dcoNode = inflateEnv.nodeRegistry.register(item, view)
            inflateEnv.dependencyTracker.addDependency(itemType, dcoNode)
            return dcoNode
        }

        // Inflates the child items of a container item into [view]
        private fun addChildViews(
            item: DcoItem,
            view: View?,
            inflateEnv: DcoInflateEnv,
            scrollView: DcoHorizontalScrollContainer?
        ) {
            // Views that are not ViewGroups, or items without children, are leaves and get no
            // children.
            val parent = view as? ViewGroup ?: return
            val childItems = item.items ?: return

            // RecyclerView children are not inflated directly; the adapter receives the child
            // template. Other children inflate in order, and a nested horizontal scroll container
            // becomes the scroll parent for its subtree.
            if (view is DcoRecyclerView) {
                setRecyclerChildItems(item, view)
            } else {
                val horizontalScroll =
                    if (view is DcoHorizontalScrollContainer) view else scrollView
                for (child in childItems) {
                    this.inflateItem(parent, child, inflateEnv, horizontalScroll)
                }
            }
        }

        private fun setRecyclerChildItems(item: DcoItem, view: DcoRecyclerView) {
            val templateProductCount = getChildCount(item)
            val childCount: Int = calculateChildCount(templateProductCount)
            // Adapters that do not implement AdapterInterface get no child template.
            val adapter = view.adapter as? AdapterInterface ?: return
            setChildItems(adapter, item, childCount)
        }

        private fun setChildItems(
            adapter: AdapterInterface,
            item: DcoItem,
            childItemCount: Int
        ) {
            // With itemTotalCount 0 the computed count is 0, so setItem is never called and the
            // list stays empty.
            when {
                item.childItemProperty != null && childItemCount > 0 -> {
                    item.childItemProperty?.let { childTemplate ->
                        if (childItemCount > 0) {
                            adapter.setItem(childTemplate, childItemCount)
                        }
                    }
                }
            }
        }

        private fun DcoNode.applyHook(
            parent: View?,
            item: DcoItem,
            inflateEnv: DcoInflateEnv
        ): View? {
            // The hook may return a replacement view or null. The dependency tracker binds
            // whatever comes back, and createView returns that same value.
            val view = if (hook == null) {
                this.view
            } else {
                hook?.onDcoViewCreated(
                    this@InflaterContext,
                    item,
                    parent,
                    this.view
                )
            }
            inflateEnv.dependencyTracker.bindView(this, view)
            return view
        }

        /**
         * Lets providers and processors that receive this context reach the outer inflater's
         * settings.
         */
        val inflater: DcoLayoutInflater
            get() = this@DcoLayoutInflater

        fun getFontScaleInfoProvider(): DcoFontScaleInfoProvider? =
            resolveFontScaleInfoProvider()
    }
}
