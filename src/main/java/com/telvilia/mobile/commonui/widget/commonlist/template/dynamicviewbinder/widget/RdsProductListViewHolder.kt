/*
 * Binds a product-list carousel widget into a ProductListContainerView, sizes the list and keeps
 * impression counters on the widget entity. onCreateView builds the container and registers a
 * scroll handler on its section. onBind saves the configuration, calls bindSection and then tells
 * the handler about the new entity. bindSection sets up the adapter, footer and height, and in
 * "MAX_ITEM_HEIGHT" mode uses PreMeasureListener to size the list. setViewModel connects LiveData
 * results to handleUpdateResult, which rebinds from the saved sectionConfiguration, so onBind must
 * run first or those arguments are null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductListVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductListWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsImageTabWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductListWidgetEntity
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.PreMeasurableVH
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsDefaultSeeMoreVHFactory
import com.telvilia.mobile.rds.carousel.ProductListSection
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.carousel.bindProductList
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLoggingService
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max
import kotlin.math.min

class RdsProductListViewHolder(context: Context) : LegoMVVMDynamicViewItemHolder<ProductListWidgetVO, ProductListContainerView, RdsProductListViewHolder.ProductListSectionConfiguration, CarouselViewModel>(context, ProductListWidgetVO::class.java, ProductListContainerView::class.java,
        RdsProductListViewHolder.ProductListSectionConfiguration::class.java) {

    /**
     * Casts view while the object is being built, so the base class must already have created a
     * ProductListContainerView by the time this initializer runs, or the cast throws.
     */
    private val preMeasureListener = PreMeasureListener((view as ProductListContainerView).productListSection)

    /**
     * Tracks how many items of the section were visible and scrolled to (impression tracking event)
     */
    class RdsProductListItemLoggingVHEventHandler(private val productListSection: ProductListSection): RdsProductListViewHolderEventHandler, ProductListSection.ProductListHandler{
        // Set only through onSectionDataSet. Until that first call, both scroll and impression
        // updates do nothing.
        private var entity: RdsProductListWidgetEntity? = null

        override fun onProductListScrolled(productList: ProductListSection, dx: Int, dy: Int) {
            // Only rightward horizontal scrolls can reveal new items, so other scroll deltas leave
            // the counter alone.
            if (dx > 0) {
                val entity = this.entity ?: return
                if (entity is HorizontalImpressionable) {
                    val impressionable = entity as HorizontalImpressionable
                    val numTotalItems = entity.children?.size ?: 0
                    val lastVisibleIndex = productListSection.lastVisiblePosition
                    // Caps the count at the number of children. For example, with 10 children and
                    // lastVisiblePosition 3, the result is min(10, 4) = 4.
                    val numScrolledToItems = min(numTotalItems, lastVisibleIndex + 1)

                    // The counter only grows. Scrolling back left never lowers numScrolledToItems.
                    if (impressionable.numScrolledToItems < numScrolledToItems) {
                        impressionable.numScrolledToItems = numScrolledToItems
                    }
                }
            }
        }

        // Called from onBind and from a successful view-model update. A null entity makes the
        // posted check return early.
        override fun onSectionDataSet(entity: RdsProductListWidgetEntity?) {
            this.entity = entity
            this.scheduleImpressionCheck()
        }

        /**
         * Determines the number of visible items, and updates [entity]'s impressionable.
         * Since we don't have an exact way to determine every single item that is visible
         * (other than calculating firstVisiblePosition and lastVisiblePosition),
         * this is the best-effort thing to do
         */
        private fun scheduleImpressionCheck() {
            // Posted to the section so the visible positions are read after the pending layout
            // pass for the new data, not before it.
            productListSection.post {
                val entity = this.entity
                if (entity !is HorizontalImpressionable) {
                    return@post
                }
                val impressionable = entity as HorizontalImpressionable
                val numStackItems = entity.children?.size ?: 0
                val firstVisibleIndex = productListSection.firstVisiblePosition
                val lastVisibleIndex = productListSection.lastVisiblePosition
                // Assumes every position between first and last is visible. For example, first 0
                // and last 2 gives 3, capped by the child count. Like the scroll count,
                // numVisibleItems is only raised.
                val assumedNumVisibleItems = lastVisibleIndex - firstVisibleIndex + 1
                val numVisibleItems = min(numStackItems, assumedNumVisibleItems)
                if (impressionable.numVisibleItems < numVisibleItems) {
                    impressionable.numVisibleItems = numVisibleItems
                }
            }
        }
    }

    /**
     * Callback that tells a handler about a newly bound section entity.
     */
    interface RdsProductListViewHolderEventHandler {

        /**
         * @param entity The section entity
         */
        fun onSectionDataSet(entity: RdsProductListWidgetEntity?)
    }

    /**
     * RecyclerView 의 모든 item 의 높이가 달라도 자신의 세로 길이를 최대 높이로 맞추기 위해 미리 measure 하고 높이를 구한다.
     */
    class PreMeasureListener(private val productListSection: ProductListSection) {
        private val bitShift = 30
        /**
         * Equals 2^30 - 1, the largest size a View.MeasureSpec can hold, because its top two bits
         * store the mode.
         */
        private val maxSize = (1 shl bitShift) - 1

        /**
         * Keeps one scratch holder per view type, so measuring many items of the same type reuses
         * a single holder instead of creating one for each item.
         */
        private fun obtainViewHolder(adapter: CommonListAdapter, map: HashMap<Int, CommonViewHolder<*>>,
                                     position: Int, viewGroup: ViewGroup): CommonViewHolder<*> {
            val viewType = adapter.getItemViewType(position)
            var holder = map[viewType]
            if (holder == null) {
                holder = adapter.onCreateViewHolder(viewGroup, viewType)
                map[viewType] = holder
            }
            return holder
        }

        private fun measureMaxHeight(section: ProductListSection): Int {
            // Returns 0 for any adapter that is not a CommonListAdapter. In that case
            // applyPreMeasuredHeight leaves the height unchanged.
            val adapter = section.adapter as? CommonListAdapter ?: return 0
            // Detached parent used only to create holders. Their views are never added to the
            // visible list.
            val holderHost = FrameLayout(section.context)
            val widthMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(section.itemWidth, View.MeasureSpec.EXACTLY)
            // Width is fixed to the section's item width, and height may grow up to maxSize, so
            // measuredHeight reflects the content's natural height.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.AT_MOST)
            val map = HashMap<Int, CommonViewHolder<*>>()
            var maxHeight = 0
            for (i in 0 until adapter.itemCount) {
                val entity = adapter.getEntity(i)
                val productEntity = entity as? DynamicProductUnitWidgetEntity<*>
                val localUiState = productEntity?.localUiState
                val memoizedHeight = localUiState?.preMeasuredHeight ?: 0
                // A stored positive height is used as is, so each item is measured at most once
                // while its localUiState keeps the value.
                if (memoizedHeight > 0) {
                    maxHeight = max(maxHeight, memoizedHeight)
                    continue
                }
                val viewHolder = obtainViewHolder(adapter, map, i, holderHost)
                // When this flag is on, only holders that implement PreMeasurableVH are measured.
                // The measuredHeight of any other holder stays as it was, which is 0 for a newly
                // created view.
                var predef = CommonFeatureFlag.isRdsPageWidgetImpressionEnabled()
                if (predef) {
                    // 캐러셀의 VH 의 미리 측정하기
                    val preMeasurableVH = viewHolder as? PreMeasurableVH
                    preMeasurableVH?.preMeasure(adapter.getEntity(i), widthMeasureSpec, heightMeasureSpec)
                } else {
                    // 캐러셀의 VH 미리 측정하기
                    bindAndMeasure(adapter, viewHolder, i, widthMeasureSpec, heightMeasureSpec)
                }

                val height = viewHolder.itemView.measuredHeight
                maxHeight = max(maxHeight, height)
                // Items without a localUiState are measured again on every call, because the
                // height cannot be stored for them.
                if (localUiState != null) {
                    localUiState.preMeasuredHeight = height
                }
            }
            return maxHeight
        }

        private fun bindAndMeasure(adapter: CommonListAdapter, holder: CommonViewHolder<*>, position: Int, widthSpec: Int, heightSpec: Int) {
            adapter.onBindViewHolder(holder, position)
            holder.itemView.measure(widthSpec, heightSpec)
            // The holder is recycled after measuring because it is reused for later positions of
            // the same view type.
            holder.recycle()
        }

        /**
         * spanCount here is the number of rows stacked vertically, not a column count.
         */
        fun applyPreMeasuredHeight(entity: RdsProductListWidgetEntity?, spanCount: Int, spaceTotal: Int) {
            val maxHeight = measureMaxHeight(productListSection)
            if (maxHeight > 0) {
                // Adds the section's vertical padding once per row before multiplying. For
                // example, a 200 px max, 8 px top and bottom padding, 2 rows and 16 px spacing
                // gives (200 + 16) * 2 + 16 = 448.
                productListSection.layoutParams.height =
                        (maxHeight + productListSection.paddingTop + productListSection.paddingBottom) * spanCount + spaceTotal
                // Stores the raw item height without padding, so later binds of the same entity
                // take the cached branch in bindSection and skip measuring.
                entity?.maxItemHeight = maxHeight
            }
        }
    }

    /**
     * Current observed view model. setViewModel compares against it so that observers are not
     * registered twice.
     */
    private var viewModel: CarouselViewModel? = null
    private var eventHandler: RdsProductListItemLoggingVHEventHandler? = null
    /**
     * Saved by onBind so that handleUpdateResult can rebind with the same span count, listeners
     * and service provider.
     */
    private var sectionConfiguration: ProductListSectionConfiguration? = null

    override fun getViewModel(): CarouselViewModel? = viewModel

    override fun onBind(sectionVO: ProductListWidgetVO?, dynamicViewItemProcessor: DynamicViewItemProcessor,
                        config: ProductListSectionConfiguration?) {
        sectionConfiguration = config
        // A missing or non-Boolean metadata value becomes false. The value is passed to
        // bindSection as hasLastViewVisibleConstraint.
        val trackLog = sectionVO?.metadata?.get("isNeedHideVerticalDividerLastView") as? Boolean ?: false
        val data = sectionVO?.data
        if (data != null) {
            (view as ProductListContainerView).visibility = View.VISIBLE
            (view as ProductListContainerView).showContent(false)
            // A null config still binds the data, but with no entity, listeners or service
            // provider, and the span count falls back to -1 in the adapter.
            bindSection((view as ProductListContainerView).productListSection, data, config?.entity, config?.spanCount, config?.listener,
                    config?.clickListener, config?.serviceProvider, trackLog)
            config?.trackingLogger?.let {
                ViewEventLogHelper.logImpressionMarking(it, view, config.entity)
            }
        } else {
            (view as ProductListContainerView).visibility = View.GONE
        }
        // Runs even when the view is hidden, so the handler always holds the latest entity,
        // including null.
        eventHandler?.onSectionDataSet(config?.entity)
    }

    /**
     * This holder provides no action or logging object of its own.
     */
    override fun onGetActionVO(sectionVO: ProductListWidgetVO?): ActionVO<*>? = null

    override fun onGetLoggingVO(sectionVO: ProductListWidgetVO?): Any? = null

    override fun onCreateView(context: Context): ProductListContainerView {
        val productListContainerView = ProductListContainerView(context)
        val productListSection = productListContainerView.productListSection
        val eventHandler = RdsProductListItemLoggingVHEventHandler(productListSection)
        // The handler is registered once per created view and kept so that every later bind can
        // feed it the entity.
        productListSection.addProductListHandler(eventHandler)
        this.eventHandler = eventHandler
        return productListContainerView
    }

    /**
     * Binding is allowed only when data exists, which matches the visible branch of onBind.
     */
    override fun canBind(sectionVO: ProductListWidgetVO?, config: ProductListSectionConfiguration?): Boolean
            = sectionVO?.data != null

    override fun setViewModel(viewModel: CarouselViewModel?) {
        // Observers are detached from the old model before the new one is observed. Both use the
        // view's lifecycle owner, so results from the old model stop reaching this view.
        if (this.viewModel != viewModel) {
            removeViewModelObservers(this.viewModel)
            viewModel?.updateResultLiveData?.observe(view.getOrCreateLifecycleOwner(), { handleUpdateResult(it!!) })
            viewModel?.loadingLiveData?.observe(view.getOrCreateLifecycleOwner(), { (view as ProductListContainerView).showProgressBar(it!!) })
            this.viewModel = viewModel
        }
    }

    /**
     * 완전히 해제한다
     */
    private fun removeViewModelObservers(viewModel: CarouselViewModel?) {
        // Removes every observer registered under this lifecycle owner on the two LiveData
        // objects, not only the ones added by setViewModel.
        val lifecycleOwner = view.getOrCreateLifecycleOwner()
        viewModel?.updateResultLiveData?.removeObservers(lifecycleOwner)
        viewModel?.loadingLiveData?.removeObservers(lifecycleOwner)
    }

    private fun handleUpdateResult(result: CarouselUpdateResult) {
        // Makes the view visible first, because onBind may have set it to GONE when the initial
        // data was null.
        view.setVisible()
        when(result) {
            is CarouselUpdateResult.Success -> {
                (view as ProductListContainerView).showContent(false)

                // productListSection 자식 엔티티로 리스트를 다시 바인딩하고 이벤트 핸들러에 알린다
                val productListSectionEntity = result.data.getChild("productListSection") as? RdsProductListWidgetEntity
                // Only a "productListSection" child of type RdsProductListWidgetEntity is rebound.
                // Any other child type leaves the list as it was.
                productListSectionEntity?.let { section ->
                    val productListSection = (view as ProductListContainerView).productListSection
                    bindSection(productListSection, section.data, section, sectionConfiguration?.spanCount, sectionConfiguration?.listener,
                            sectionConfiguration?.clickListener, sectionConfiguration?.serviceProvider)
                    eventHandler?.onSectionDataSet(section)
                }
                // Exposure tracking is sent for the "tabSection" child's logging object only when
                // that object exists.
                val imageTabSectionEntity = result.data.getChild("tabSection") as? RdsImageTabWidgetEntity
                (imageTabSectionEntity?.data as ImageTabVO?)?.logging?.let {
                    (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_LOGGING) as RdsLoggingService).doExposureTracking(it)
                }
            }
            is CarouselUpdateResult.Error -> (view as ProductListContainerView).showContent(true, result.message, result.errorMessageRichText)
            is CarouselUpdateResult.Empty -> (view as ProductListContainerView).showContent(true, result.message, result.errorMessageRichText)
            // A settled load (CarouselViewModel.setLoadingDone) leaves the content as it is.
            CarouselUpdateResult.Unit -> {}
        }
    }

    private fun bindSection(section: ProductListSection, data: ProductListVO?, entity: RdsProductListWidgetEntity?,
                            spanCount: Int?, listener: ObtainRecyclerViewListener?, clickListener: OnClickListener? = null,
                            serviceProvider: RdsExtensionServiceProvider? = null, hasLastViewVisibleConstraint: Boolean = false) {
        // Clears the minimum height so that a WRAP_CONTENT or computed height set below is not
        // held at an older minimum.
        section.minimumHeight = 0
        section.bindProductList(data, hasLastViewVisibleConstraint)

        // A null entity still resets the scroll position. Only an entity with
        // disableScrollPosition keeps the current one.
        if (entity == null || !entity.disableScrollPosition) {
            section.setScrollPositionData(entity, null)
        }

        // 아직 정해지지 않은 아이템 크기(-9999)를 섹션의 아이템 크기로 채운다
        entity?.children?.forEach { child ->
            (child as? DynamicProductUnitWidgetEntity<*>)?.localUiState?.also {
                if (it.itemWidth == -9999) {
                    it.itemWidth = section.itemWidth
                }
                if (it.itemHeight == -9999) {
                    it.itemHeight = section.itemHeight
                }
            }
        }

        // The adapter is created once per section from the Hilt entry point and then reused on
        // each rebind.
        if (section.adapter == null) {
            val entryPoint = EntryPointAccessors.fromApplication(section.context, CommonUiModuleEntryPoint::class.java)
            section.adapter = entryPoint.commonListAdapterFactory.create()
        }

        var adapter = section.adapter as? CommonListAdapter

        if (adapter != null) {
            // A null spanCount becomes -1 as the anchor position.
            adapter.setAnchorPositionAndListener(spanCount ?: -1, listener)
            adapter.setAnchorEntity(entity)
            entity?.children?.let { children -> adapter.setItemList(children) }

            val seeMoreItem = data?.seeMoreItem
            // The see-more footer is added only for single-span lists. Otherwise any earlier
            // footer factory is removed, so rebinding never stacks footers.
            if (seeMoreItem != null && !section.hasMultipleSpans()) {
                section.hasSeeMoreItem = true
                val factory = RdsDefaultSeeMoreVHFactory(seeMoreItem).apply {
                    this.clickListener = clickListener
                    this.serviceProvider = serviceProvider
                }
                adapter.setFooterViewFactory(factory)
            } else {
                section.hasSeeMoreItem = false
                adapter.removeAllFooterViewFactory()
            }

            section.refreshAdapter(true)
        }

        // 최대높이로 자신의 높이 설정

        if (data != null && data.productUnitHeightStyle == "MAX_ITEM_HEIGHT") {
            // A cached maxItemHeight of 0 means no measurement yet, which sends the code to the
            // pre-measure branch.
            val maxItemHeight = entity?.maxItemHeight ?: 0
            // rowCount values of 1 or less count as a single row.
            val spanCount = if (data.rowCount > 1) data.rowCount else 1
            val productItemCount = entity?.children?.size ?: 1
            val displayItemCount = min(productItemCount, spanCount)
            // Counts two spacings for each gap between displayed rows. For example, 2 rows with 8
            // px spacing gives 8 * 2 * 1 = 16. Entity children can be absent, in which case the
            // item count defaults to 1 and the spacing is 0.
            val spaceTotal = section.gridItemHorizontalSpacing * 2 * max(displayItemCount - 1, 0)
            if (maxItemHeight == 0) {
                preMeasureListener.applyPreMeasuredHeight(entity, displayItemCount, spaceTotal)
            } else {
                val params = section.layoutParams
                // This branch leaves out the padding that applyPreMeasuredHeight adds. For
                // example, a cached 200 with 2 rows and 16 px spacing gives 416.
                params.height = maxItemHeight * displayItemCount + spaceTotal
                section.layoutParams = params
            }
        } else {
            // Any other height style uses WRAP_CONTENT, which replaces a fixed height left over
            // from an earlier bind.
            section.run {
                val params = layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
        }

        // The entity's IS_ERROR state decides whether the error content is shown. A null entity or
        // missing state shows the normal content.
        val isError = entity?.getState<Boolean>(StateKey.IS_ERROR) == true
        (view as ProductListContainerView).showContent(isError)
    }

    /**
     * Configuration for one bind: the entity, span count and listeners go here, while the click
     * listener and service provider go to the base DynamicViewItemConfiguration.
     */
    class ProductListSectionConfiguration(entity: RdsProductListWidgetEntity?, spanCount: Int, listener: ObtainRecyclerViewListener?,
                                     clickListener: OnClickListener?, trackingLogger: TrackingLogger?,
                                      serviceProvider: RdsExtensionServiceProvider?)
        : DynamicViewItemConfiguration(serviceProvider, clickListener) {
        val entity = entity
        val spanCount = spanCount
        val listener = listener
        val trackingLogger = trackingLogger
    }
}
