/*
 * Shows a header and a horizontal carousel of similar items for a SimilarItemsEntity, or hides
 * those parts when the data is missing or has no items. On construction it sets up the list,
 * listens for the body's scroll event to log stub impressions, and registers itself as a scroll
 * widget; both go through LiveDataBus channels keyed by event and instance. setData stores the
 * ghost logging and binds the logging helper. When logging is present, it also hooks resume and
 * pause to visibility logging, then binds the header and adapter. Scroll listeners write scroll
 * depth and visible-item counts back into the entity, which acts as the HorizontalImpressionable.
 * bindScopedModuleStore must run before ON_RESUME for the store to reach the helper.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.CarouselItemDecoration
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailSimilarItemsWidgetBinding
import com.telvilia.mobile.domain.sdp.dto.SimilarItemDTO
import com.telvilia.mobile.domain.sdp.dto.SimilarItemsEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemWidgetVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.setHeaderData
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.min
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_SIMILAR_ITEM_RECOMMENDATIONS_INFO")
class SimilarItemsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IViewHolder<SimilarItemsEntity>, ProductDetailScopedModuleStoreBinder, ContextEventHelper, ScrollImpressionLoggable {
    /**
     * Inflated with this view as the parent, so the layout's children attach directly to this
     * ConstraintLayout.
     */
    private val binding: ProductDetailSimilarItemsWidgetBinding = ProductDetailSimilarItemsWidgetBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Horizontal and not reversed; the visible-position counts below read positions from this same
     * instance.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * Screen long side and status bar height are read once, at construction.
     */
    private val sirLoggingHelper = SirLoggingHelper(
        screenLongSide = getContext().getScreenLongSide(),
        statusBarHeight = getContext().getStatusBarHeight(),
    )
    /**
     * A single lazy instance, so the remove-then-add in checkIfAllItemsFlexbox targets the same
     * object each time.
     */
    private val scrollListenerToUpdateMinimumHeight by lazy { MinimumHeightScrollListener(this) }
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Set only when setData finds a widget; an early return leaves any earlier value in place for
     * sendImpressionLog.
     */
    private var ghostLogging: LoggingVO? = null

    init {
        binding.similarItemsList.layoutManager = layoutManager
        binding.similarItemsList.addItemDecoration(
            CarouselItemDecoration(
                context = context,
                interItemSpacing = 16.dpToPixels(context),
                startItemSpacing = 16.dpToPixels(context),
                topItemSpacing = 8.dpToPixels(context)
            )
        )

        // Registered only when a lifecycle owner exists; each value triggers logStubImpression,
        // and the Int itself is ignored.
        val onScrolledEvent: KCallable<*> = BodyEvent::onScrolled
        lifecycleOwner?.let { owner ->
            getBodyEventLiveData<Int>(onScrolledEvent, "observe")?.observe(owner) { logStubImpression() }
        }

        val registerScrollWidgetEvent: KCallable<*> = BodyEvent::registerScrollWidget
        // On the main thread the value is set at once; otherwise postValue delivers it later, and
        // an exception is reported to the crash collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getBodyEventLiveData<View>(registerScrollWidgetEvent, "post")?.value = this
        } else {
            getBodyEventLiveData<View>(registerScrollWidgetEvent, "post")?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // BodyEvent 채널 키: 이벤트 이름과 화면 인스턴스(프래그먼트 범위면 컨텍스트 정보 포함)로 구성
    @Suppress("UNCHECKED_CAST")
    private fun <T> getBodyEventLiveData(event: KCallable<*>, action: String): LiveDataBus.BusMutableLiveData<T>? {
        // A zero context hash is treated as invalid and returns null, so the ?. at the call sites
        // skips observing or posting.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // For onScrolled with instance id 3 this gives "<BodyEvent canonical name>/onScrolled/3",
        // with "/<contextInfo>" appended under fragment scope.
        var key = "${BodyEvent::class.java.canonicalName}/${event.name}/$instanceId"
        if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.info(
            "EventHelper",
            "${javaClass.simpleName} $action ${BodyEvent::class.java.simpleName}::${event.name} [$key]"
        )
        // The safe cast yields null only if the channel is not a BusMutableLiveData; the type
        // argument T is not checked.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    /**
     * Kept for onLifecycleEvent, which passes it to the helper on ON_RESUME.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLogs(ghostLogging)
    }

    override fun adjustStyle(viewEntity: SimilarItemsEntity?) = Unit

    override fun setData(viewEntity: SimilarItemsEntity?) {
        // A missing entity, data or widget each hide the child views and end the bind.
        val similarItemsDTO = viewEntity?.entity as SimilarItemDTO? ?: return setViewGone()
        val data = similarItemsDTO.data ?: return setViewGone()
        val widget = data.similarItemRecommendationsWidget ?: return setViewGone()

        // Runs before the empty-items check, so it sees null and empty item lists too.
        checkIfAllItemsFlexbox(widget)
        ghostLogging = widget.ghostLogging

        // Binds even when items are empty, passing false as the has-items flag.
        sirLoggingHelper.bind(widget.logging, !widget.items.isNullOrEmpty(), viewEntity)
        when {
            // A new observer is added on every call with non-null logging; none are removed here.
            widget.logging != null -> (this@SimilarItemsWidgetView.getOrCreateLifecycleOwner().lifecycle).addObserver(
                LifecycleEventObserver { owner, event -> onLifecycleEvent(owner, event) }
            )
        }

        // Null or empty items hide the children, and the header and adapter are left as they were.
        if (widget.items.isNullOrEmpty()) {
            setViewGone()
            return
        }

        setViewVisible()
        // Replaces this view's layout params on every bind.
        setMarginTop()
        bindHeader(widget.header)
        bindItems(viewEntity)

        // Gives an initial visible count before any scroll; it is computed after layout through
        // post.
        widget.items?.let { updateNumVisibleItems(viewEntity, it.size) }
    }

    // 모든 아이템이 FLEXBOX 타입이면 스크롤 중 리스트 높이가 줄어들지 않도록 고정
    private fun checkIfAllItemsFlexbox(widget: SimilarItemWidgetVO) {
        // An empty list also passes all{}, so the listener is added even when the widget is then
        // hidden; null items do not match true.
        if (widget.items?.all { it?.type == SimilarItem.ItemType.FLEXBOX } == true) {
            // Removing first keeps a single registration across repeated setData calls.
            binding.similarItemsList.removeOnScrollListener(scrollListenerToUpdateMinimumHeight)
            binding.similarItemsList.addOnScrollListener(scrollListenerToUpdateMinimumHeight)
        }
    }

    private fun bindHeader(header: HeaderVO?) {
        binding.similarItemsHeader.setHeaderData(header)
    }

    private fun bindItems(viewEntity: SimilarItemsEntity?) {
        viewEntity ?: return
        // Re-derives the widget from the entity instead of receiving it from setData.
        val data = (viewEntity.entity as SimilarItemDTO?)?.data
        val widget = data?.similarItemRecommendationsWidget ?: return
        val items = widget.items ?: return
        val loggingVO = widget.logging

        // A new adapter is created on every bind.
        binding.similarItemsList.adapter = SimilarItemListAdapter(items)
        // This listener is added per bind and never removed, so after several binds several of
        // them run on each scroll.
        binding.similarItemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateNumScrolledToItems(viewEntity, items.size, dx, dy)
                updateNumVisibleItems(viewEntity, items.size)
                // Copies the furthest-scrolled item count into the exposure schema's mandatory
                // map.
                loggingVO?.loggingBypass?.exposureSchema?.mandatory?.put("lastVisibleItemIndex", viewEntity.numScrolledToItems)
            }
        })
    }

    private fun updateNumScrolledToItems(impressionable: HorizontalImpressionable, total: Int, dx: Int, dy: Int) {
        // Only rightward scrolls (dx > 0) update the count; dy is not used.
        if (dx > 0) {
            val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
            // With 10 items and last visible position 3 this gives 4; with a single item, position
            // 0 gives min(1, 0) = 0.
            val scrollPositionNumItems = when {
                total > 1 -> min(total, lastVisibleItemIndex + 1)
                else -> min(total, lastVisibleItemIndex)
            }

            // Only ever increases, so the entity keeps the deepest scroll reached.
            if (impressionable.numScrolledToItems < scrollPositionNumItems) {
                impressionable.numScrolledToItems = scrollPositionNumItems
            }
        }
    }

    private fun updateNumVisibleItems(impressionable: HorizontalImpressionable, total: Int) {
        // Posted so the first and last positions are read after the list has laid out.
        binding.similarItemsList.post {
            val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
            // With first visible 2 and last visible 4 this gives 3, then it is capped at total.
            val visibleItems = lastVisibleItemIndex - firstVisibleItemIndex + 1
            impressionable.numVisibleItems = min(total, visibleItems)
        }
    }

    private fun setMarginTop() {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 16.dpToPixels(context), 0, 0)
        }

        this@SimilarItemsWidgetView.layoutParams = layoutParams
    }

    /**
     * Hides the three children, not this view, so its margins stay in effect.
     */
    private fun setViewGone() {
        binding.topDivider.setGone()
        binding.similarItemsHeader.setGone()
        binding.similarItemsList.setGone()
    }

    private fun setViewVisible() {
        binding.topDivider.setVisible()
        binding.similarItemsHeader.setVisible()
        binding.similarItemsList.setVisible()
    }

    /**
     * Runs on each onScrolled body event delivered through the bus.
     */
    private fun logStubImpression() {
        sirLoggingHelper.onWidgetScrolled(
            view = this@SimilarItemsWidgetView,
            logStub = binding.similarItemsStub,
        )
    }

    /**
     * ON_RESUME passes whatever store has been bound, possibly null; ON_PAUSE ends the helper's
     * tracking.
     */
    private fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> sirLoggingHelper.onWidgetVisible(
                view = this@SimilarItemsWidgetView,
                logStub = binding.similarItemsStub,
                scopedModuleStore = scopedModuleStore,
            )
            Lifecycle.Event.ON_PAUSE -> sirLoggingHelper.finish()
            else -> Unit
        }
    }
}
