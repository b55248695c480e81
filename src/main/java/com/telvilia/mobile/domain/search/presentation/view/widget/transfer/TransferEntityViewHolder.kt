/*
 * Shows one TransferEntity either as a ModularWidget or as a paged grid that is sized to match the
 * item beside it in a GridLayoutManager row. In grid mode, bindItem reads the full item list,
 * fills widget.data with a page segment and keeps the grid hidden. A per-frame check then waits
 * until the sibling's height reads the same twice, fits as many columns (at most 3) as that height
 * allows, and renders the grid. A "refreshButton" click moves startIndex forward by the column
 * count and renders the next segment. Pagination state is saved on the entity, and each new page
 * number is logged for exposure once.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.transfer

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.protocol.MultiUDynamicViewsVO
import com.telvilia.front.datamodel.common.definition.protocol.UComponentLoggingVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicViewVO
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseActionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndOpenPacActionVO
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.dto.widget.transfer.GridPaginationState
import com.telvilia.mobile.common.dto.widget.transfer.TransferEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.common.util.asMutableMapOrNull
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView
import com.telvilia.mobile.commonui.rds.renderengine.event.UClickCallback
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidgetWithExposure
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetWithDefaults
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetOnBindHandler
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import dagger.hilt.android.EntryPointAccessors
import com.telvilia.mobile.domain.search.R as SearchR

/**
 * 단일 TransferEntity를 grid 또는 ModularWidget 으로 렌더링하는 ViewHolder.
 */
class TransferEntityViewHolder(
    private val containerView: FrameLayout
) : CommonViewHolder<TransferEntity>(containerView), ModularWidgetOnBindHandler {

    /**
     * Found only on first access, so each lookup happens once per holder.
     */
    private val modularWidget: ModularWidget by lazy {
        containerView.findViewById(SearchR.id.transfer_entity_modular_widget)
    }

    // grid 렌더링 경로용
    private val gridWidget: LegoContainerView by lazy {
        containerView.findViewById(SearchR.id.transfer_entity_grid_widget)
    }

    /**
     * Set only by the grid path; the modular path and recycle clear it, so later grid steps return
     * early.
     */
    private var transferEntity: TransferEntity? = null
    /**
     * The full, unsegmented list of items; widget.data holds only the current page's slice of it.
     */
    private var items: List<UDynamicViewVO>? = null
    /**
     * The widget.data key whose MultiUDynamicViewsDynamicViewItemVO is replaced by page segments.
     */
    private var dynamicViewKey: String? = null
    /**
     * Index of the first item on the current page; it wraps modulo the item count.
     */
    private var startIndex = 0

    private var columnCount = 3
    /**
     * Last row height passed to applyGridHeight, or -1 when none has been applied since bind or
     * recycle.
     */
    private var lastHeight = -1

    // sibling 높이 안정 판정 상태 — 같은 RecyclerView 의 형제 아이템 높이가 연속 2회 같으면 resolved 로 간주한다.
    private var lastSiblingHeightSample = -1
    /**
     * Counts consecutive equal sibling-height samples; the grid is resolved once this reaches 2.
     */
    private var sameHeightCount = 0
    /**
     * While false, updateGridHeight ignores heights; the modular path sets it true at once.
     */
    private var heightResolved = false

    /**
     * True from bindGridEntity until rebindPendingGrid first renders the grid, so applyGridHeight
     * leaves rendering to showGrid.
     */
    private var gridBound = false

    /**
     * Page numbers start at 1 and rise by one on each loadNextPage.
     */
    private var pageNumber = 1
    /**
     * The last page number logged for exposure; 0 means none yet, so onPageChanged logs each page
     * once.
     */
    private var lastSentPageNumber = 0

    private var pendingCheck: Runnable? = null
    /**
     * Frames left for Pending results; Available samples do not use it up.
     */
    private var retryCount = 0

    /**
     * Returned by getBottomMargin.
     */
    private val defaultBottomMargin = 8

    private val listItemEntityNavigator: ListItemEntityNavigator? by inject()

    /**
     * Built lazily, so the injected fields declared below are already set when it runs. It is
     * shared by modularWidgetFactory, measureRowHeight and rebindGridWidget.
     */
    private val dependenciesProvider: DependenciesProviderImpl by lazy {
        DependenciesProviderImpl(
            commonGsonProvider = EntryPointAccessors.fromApplication(
                containerView.context,
                CommonUiModuleEntryPoint::class.java
            ).getCommonGsonProvider(),
            rdsExtensionService = rdsExtensionServiceLazy.value?.provideRdsExtensionService(),
            rdsActionHandlerService = actionHandlerServiceFactory?.create(),
            listItemEntityNavigator = listItemEntityNavigator,
            navigator = navigatorLazy,
            protocol = Protocol.UNIFIED_PROTOCOL,
            onClickClientEventCallback = object : UClickCallback {
                override fun onClicked(view: View, eventKey: String?) {
                    // Only the "refreshButton" client event does anything: it shows the next page
                    // of the grid.
                    when (eventKey) {
                        "refreshButton" -> loadNextPage()
                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * Bound to the container's lifecycle owner on first use by bindModularEntity.
     */
    private val modularWidgetFactory: ModularWidgetFactory by lazy {
        ModularWidgetFactory(
            dependenciesProvider,
            containerView.getOrCreateLifecycleOwner()
        )
    }

    private val navigatorLazy: Lazy<ListItemEntityNavigator?> by lazyInject()
    private val rdsExtensionServiceLazy: Lazy<RdsExtensionServiceProviderProxy?> by lazyInject()
    private val cartStateLazy: Lazy<CartStateProxy?> by lazyInject()

    private val actionHandlerServiceFactory: ActionHandlerServiceFactory? by inject()

    override fun bindModularWidgetEntity(
        factory: ModularWidgetFactory,
        entity: ModularWidgetEntity,
        widget: ModularWidget,
        listener: (() -> Unit)?
    ) {
        // Uses ModularWidgetOnBindHandler's own implementation explicitly, chosen with super<...>.
        super<ModularWidgetOnBindHandler>.bindModularWidgetEntity(factory, entity, widget, listener)
    }

    override fun onSectionsBound(item: ModularWidgetEntity) {}

    /**
     * A null item leaves the current content and state unchanged.
     */
    override fun bindItem(item: TransferEntity?) {
        if (item == null) return
        // A check still queued from an earlier bind must not act on the new item.
        cancelPendingCheck()
        lastHeight = -1
        lastSiblingHeightSample = -1
        sameHeightCount = 0
        heightResolved = false
        gridBound = false

        // The two modes are exclusive: each path hides the other's view.
        if (item.isGridMode) {
            bindGridEntity(item)
        } else {
            bindModularEntity(item)
        }
    }

    override fun getBottomMargin(): Int = defaultBottomMargin

    /**
     * Resets every pagination and size field to its first value so a reused holder starts with no
     * leftover grid height or page.
     */
    override fun recycle() {
        super.recycle()
        cancelPendingCheck()
        modularWidget.removeAllViews()
        gridWidget.removeAllViews()
        transferEntity = null
        items = null
        dynamicViewKey = null
        startIndex = 0
        lastHeight = -1
        columnCount = 3

        pageNumber = 1
        lastSentPageNumber = 0

        heightResolved = false
        gridBound = false

        // Heights applied by applyGridHeight are undone, so the next bind measures from content
        // size.
        val cp = containerView.layoutParams
        if (cp != null) {
            cp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            containerView.layoutParams = cp
        }
        val gp = gridWidget.layoutParams
        if (gp != null) {
            gp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            gridWidget.layoutParams = gp
        }

        gridWidget.gone()
    }

    /**
     * grid 렌더링 경로.
     */
    private fun bindGridEntity(entity: TransferEntity) {
        // Hidden here; showGrid makes the grid visible only after the sibling height is known.
        modularWidget.gone()
        transferEntity = entity

        // 저장된 GridPaginationState 로 페이지네이션 상태를 복원한다 (없으면 초기값).
        val saved = entity.getState(StateKey.GRID_PAGINATION_STATE) as GridPaginationState?
        startIndex = saved?.startIndex ?: 0
        // With no saved state this gives page 1, with none logged yet. A restored
        // lastSentPageNumber stops the same page from being logged again when the view is rebound.
        pageNumber = saved?.pageNumber ?: 1
        lastSentPageNumber = saved?.lastSentPageNumber ?: 0

        // 형제 높이가 확인될 때까지 grid 를 숨긴다
        gridWidget.gone()
        gridWidget.removeAllViews()
        // Marks the grid as not yet rendered; showGrid renders it once, through rebindPendingGrid.
        gridBound = true

        val cls = containerView.layoutParams
        if (cls != null && cls.height != WRAP_CONTENT) {
            cls.height = WRAP_CONTENT
            containerView.layoutParams = cls
        }
        val lp = gridWidget.layoutParams
        if (lp != null && lp.height != WRAP_CONTENT) {
            lp.height = WRAP_CONTENT
            gridWidget.layoutParams = lp
        }
        if (gridWidget.childCount > 0) {
            val child = gridWidget.getChildAt(0)
            val clp = child.layoutParams
            if (clp != null && clp.height != WRAP_CONTENT) {
                clp.height = WRAP_CONTENT
                child.layoutParams = clp
            }
        }

        val grid = entity.grid
        // Without a grid widget nothing is rendered and the grid stays hidden.
        val widget = grid?.widget ?: return

        // Must run before fillItems, which needs items and dynamicViewKey.
        loadItemsFromData(widget)

        val totalItems = items?.size ?: 0
        // The column count is clamped to 1..3. For example, 0 items gives 1, 2 items give 2, and 5
        // items give 3.
        val initialColumns = 3.coerceAtMost(totalItems).coerceAtLeast(1)
        fillItems(widget, initialColumns, startIndex)

        // 첫 draw 전에 형제 높이 확인을 시작한다
        OneShotPreDrawListener.add(containerView) {
            // Runs just before the first draw, when the parent RecyclerView has usually placed the
            // sibling.
            resetSiblingCheck()
        }
    }

    /**
     * ModularWidget 경로.
     * grid 상태를 초기화한 뒤 ModularWidget 을 바인딩한다.
     */
    private fun bindModularEntity(entity: TransferEntity) {
        // Clearing transferEntity and items below makes every later grid step (height updates,
        // paging, rebinding) return early.
        gridWidget.gone()

        // grid 상태 초기화
        cancelPendingCheck()
        transferEntity = null
        items = null
        startIndex = 0
        lastHeight = -1

        pageNumber = 1
        lastSentPageNumber = 0

        // Set to true so updateGridHeight does not wait on a sibling check that will never run in
        // this mode.
        heightResolved = true
        gridBound = false

        // grid 경로에서 설정된 명시적 높이를 WRAP_CONTENT 로 되돌린다
        val cls = containerView.layoutParams
        if (cls != null && cls.height != WRAP_CONTENT) {
            cls.height = WRAP_CONTENT
            containerView.layoutParams = cls
        }

        // Without a list the modular widget stays as it was and is not made visible.
        val list = entity.list ?: return
        modularWidget.visible()
        bindModularWidgetEntity(modularWidgetFactory, list, modularWidget)
    }

    /**
     * Allows up to 12 Pending frames. lastSiblingHeightSample is kept, so a sample equal to the
     * previous one counts toward stability.
     */
    private fun resetSiblingCheck() {
        cancelPendingCheck()
        retryCount = 12
        sameHeightCount = 0
        schedulePostDrawCheck()
    }

    /**
     * Also zeroes retryCount, so a check that is already running will not reschedule after a
     * Pending result.
     */
    private fun cancelPendingCheck() {
        pendingCheck?.let { containerView.removeCallbacks(it) }
        pendingCheck = null
        retryCount = 0
    }

    /**
     * A detached view gets no frame callbacks, so the check stops instead of posting.
     */
    private fun schedulePostDrawCheck() {
        if (!containerView.isAttachedToWindow) {
            cancelPendingCheck()
            return
        }
        // The runnable is kept so cancelPendingCheck can remove it before it runs.
        val check = Runnable { checkSiblingHeight() }
        pendingCheck = check
        containerView.postOnAnimation(check)
    }

    /**
     * The view may have detached between posting the check and running it.
     */
    private fun checkSiblingHeight() {
        if (!containerView.isAttachedToWindow) {
            cancelPendingCheck()
            return
        }
        when (val state = resolveSiblingHeight()) {
            is SiblingHeightState.Available -> {
                // 형제 높이가 연속 2회 같으면 안정된 것으로 본다
                val isStable = state.height == lastSiblingHeightSample
                // The first sample always counts as 1, since lastSiblingHeightSample starts at -1
                // or holds an older value. For example, samples 480, 500, 500 give counts 1, 1, 2,
                // and resolution happens on the third frame.
                sameHeightCount = if (isStable) sameHeightCount + 1 else 1
                lastSiblingHeightSample = state.height

                // A height seen only once may still change as the sibling finishes layout, so
                // another frame is checked.
                if (sameHeightCount < 2) {
                    schedulePostDrawCheck()
                    return
                }
                heightResolved = true
                // Runs before showGrid, so the column count is computed first and
                // rebindPendingGrid renders with it.
                if (state.height != lastHeight) {
                    updateGridHeight(state.height)
                }
                showGrid()
                cancelPendingCheck()
            }
            is SiblingHeightState.NoSibling -> {
                // With no same-width sibling in the row, the grid is shown at its wrapped height
                // with the current columnCount.
                heightResolved = true
                showGrid()
                cancelPendingCheck()
            }
            is SiblingHeightState.Pending -> {
                // Each Pending frame uses one retry; at 0 no further frame is scheduled.
                if (retryCount > 0) {
                    retryCount--
                    schedulePostDrawCheck()
                }
            }
        }
    }

    private fun showGrid() {
        if (gridWidget.visibility != View.VISIBLE) {
            gridWidget.visibility = View.VISIBLE
        }
        // The first render is deferred to here so it uses the columnCount set by updateGridHeight.
        rebindPendingGrid()
        matchChildHeight()
    }

    /**
     * Renders only once per bind, because gridBound is cleared after the first render.
     */
    private fun rebindPendingGrid() {
        if (!gridBound) return
        val entity = transferEntity ?: return
        val grid = entity.grid ?: return
        val widget = grid.widget ?: return

        rebindGridWidget(widget)
        gridBound = false
    }

    /**
     * grid 높이가 MATCH_PARENT 이면 첫 자식도 MATCH_PARENT 로 맞춘다.
     */
    private fun matchChildHeight() {
        // Has an effect only after applyGridHeight has set the grid to MATCH_PARENT; wrapped
        // heights are left alone.
        val lp = gridWidget.layoutParams
        if (lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (gridWidget.childCount == 0) return
            val child = gridWidget.getChildAt(0)
            val clp = child.layoutParams
            if (clp != null && clp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                clp.height = ViewGroup.LayoutParams.MATCH_PARENT
                child.layoutParams = clp
            }
        }
    }

    /**
     * Public entry point; it ignores heights until the sibling check has resolved, and ignores
     * heights equal to the last one applied.
     */
    fun updateGridHeight(maxRowHeight: Int) {
        if (!heightResolved) return
        if (maxRowHeight == lastHeight) return
        applyGridHeight(maxRowHeight)
    }

    /**
     * The container takes the row height and the grid fills it. The column count is the largest
     * one whose measured height fits.
     */
    private fun applyGridHeight(maxRowHeight: Int) {
        if (maxRowHeight == lastHeight) return

        val entity = transferEntity ?: return
        val grid = entity.grid ?: return
        val widget = grid.widget ?: return

        val allItems = items ?: return
        if (allItems.isEmpty()) return

        // 단일 아이템: 1열로 고정하고, 실측 높이가 더 크면 그 높이를 사용
        if (allItems.size == 1) {
            // When the grid is already rendered (gridBound false), it is rendered again here so
            // the single column takes effect.
            columnCount = 1
            if (!gridBound) {
                rebindGridWidget(widget)
            }
            val measured = measureRowHeight(widget, 1, startIndex)
            // The container is never shorter than the item itself. For example, a row height of
            // 500 and a measured height of 650 give 650, while a measured height of 0 gives 500.
            val hw = if (measured > 0) measured.coerceAtLeast(maxRowHeight) else maxRowHeight
            // This stores the sibling height, not hw, so the same sibling height later is skipped
            // even when hw was larger.
            lastHeight = maxRowHeight
            val cp = containerView.layoutParams
            if (cp != null && cp.height != hw) {
                cp.height = hw
                containerView.layoutParams = cp
            }
            val lp = gridWidget.layoutParams
            if (lp != null && lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                gridWidget.layoutParams = lp
            }
            matchChildHeight()
            return
        }

        // 멀티 아이템: 행 높이에 맞는 열 수 계산 후 적용
        columnCount = computeColumnCount(widget, maxRowHeight, startIndex)

        lastHeight = maxRowHeight
        if (!gridBound) {
            rebindGridWidget(widget)
        }

        // Writing layoutParams only when the value differs avoids extra layout requests.
        val cp = containerView.layoutParams
        if (cp != null && cp.height != maxRowHeight) {
            cp.height = maxRowHeight
            containerView.layoutParams = cp
        }
        // grid 는 컨테이너 높이를 채운다
        val lp = gridWidget.layoutParams
        if (lp != null && lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            gridWidget.layoutParams = lp
        }
        matchChildHeight()
    }

    private fun computeColumnCount(widget: UWidgetVO, maxRowHeight: Int, newStartIndex: Int): Int {
        val c = findMaxColumns(widget, maxRowHeight, newStartIndex)

        // 후보 아이템 수만큼 가능한 컬럼이 모두 일치하면 그대로 사용
        if (c >= (items?.size ?: 0).coerceAtMost(3)) return c

        // 미충족 시 다시 탐색한 뒤 큰 값 사용
        val c2 = findMaxColumns(widget, maxRowHeight, newStartIndex)
        return maxOf(c, c2)
    }

    /**
     * Tries 3, 2 and 1 columns, capped at the item count, and returns the first whose measured
     * height is in 1..maxRowHeight. For example, with a limit of 600 and heights 720 for 3 and 580
     * for 2, it returns 2. If none fits, it returns 1.
     */
    private fun findMaxColumns(widget: UWidgetVO, maxRowHeight: Int, newStartIndex: Int): Int {
        val allItems = items ?: return 1
        val maxCols = allItems.size.coerceAtMost(3)
        for (n in maxCols downTo 1) {
            val h = measureRowHeight(widget, n, newStartIndex)
            // A height of 0 means the width was not yet known, and it never counts as a fit.
            if (h in 1..maxRowHeight) return n
        }
        return 1
    }

    /**
     * n컬럼으로 렌더링했을 때의 높이를 임시 컨테이너로 실측한다.
     */
    private fun measureRowHeight(widget: UWidgetVO, n: Int, newStartIndex: Int): Int {
        // The row is measured at the container's exact width, with no height limit.
        val width = containerView.width
        if (width <= 0) return 0

        val container = LegoContainerView(containerView.context)
        // This overwrites widget.data[dynamicViewKey] with an n-item segment; later renders call
        // behaviorFillItems to refill it with columnCount items.
        fillItems(widget, n, newStartIndex)
        container.renderWidgetWithDefaults(widget, dependenciesProvider)
        container.applyClipAndMargins()
        container.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return container.measuredHeight
    }

    /**
     * 다음 페이지 아이템을 실제 gridWidget에 렌더링 (startIndex 최신값 반영)
     */
    private fun refreshGridContent(widget: UWidgetVO) {
        // Binds the new segment into the existing views with the grid's own dependencies provider
        // instead of clearing and rendering again.
        behaviorFillItems(widget)
        val deps = gridWidget.legoContainerDependenciesProvider
        gridWidget.bindWidgetWithExposure(widget, deps)
        bindAddToCartClicks(gridWidget, widget)
    }

    /**
     * 실제 gridWidget 렌더링
     */
    private fun rebindGridWidget(widget: UWidgetVO) {
        // Clears and renders from scratch with the shared dependenciesProvider, then logs the page
        // if it has not been logged yet.
        behaviorFillItems(widget)
        gridWidget.removeAllViews()
        gridWidget.renderWidgetWithDefaults(widget, dependenciesProvider)
        bindAddToCartClicks(gridWidget, widget)
        // On a restored page already logged, lastSentPageNumber equals pageNumber and nothing is
        // sent.
        onPageChanged(widget, pageNumber)
    }

    // ── QATC 클릭 바인딩 (다중 아이템 렌더링 대응) ────────────────

    /**
     * gridWidget 내 모든 QuickAddToCartGroupView에 Clipping 패치를 적용하고,
     * 각 아이템의 vendorItemId로 장바구니 상태를 구독하도록 연결한다.
     */
    private fun bindAddToCartClicks(container: ViewGroup, widget: UWidgetVO) {
        // The ids are read from widget.data[dynamicViewKey], which holds the current segment, so
        // they follow the items now shown.
        val vendorItemIds = collectVendorItemIds(widget)
        val cartState = cartStateLazy.value

        container.applyClipAndMargins()

        val addToCartViews = container.findAddToCartViews()
        for ((index, atcView) in addToCartViews.withIndex()) {
            // The nth add-to-cart view, in breadth-first order, is paired with the nth vendor item
            // id; views with no id at that index get no cart observer.
            val vendorItemId = vendorItemIds.getOrNull(index) ?: continue
            // Sets a lambda only; no cart state is observed until the view invokes it.
            atcView.observeCartEmitter = {
                cartState?.observeCartState(vendorItemId)
            }
        }
    }

    /**
     * 부모 클리핑 해제 + quantity_container 의 start/bottom 마진 조정.
     */
    private fun ViewGroup.applyClipAndMargins() {
        // Margins are converted from 13 and 17 dp to pixels once per call and used for every
        // add-to-cart view found.
        val ctx = context
        val quantityStartMargin = Dp.convertToPixels(ctx, 13)
        val quantityBottomMargin = Dp.convertToPixels(ctx, 17)

        for (g in findAddToCartViews()) {
            g.clipChildren = false
            g.clipToPadding = false
            var p: ViewParent? = g.parent
            // Clipping is turned off on each ancestor up to, but not including, the receiver.
            while (p is ViewGroup && p != this) {
                p.clipChildren = false
                p.clipToPadding = false
                p = p.parent
            }

            val container = g.findViewById<View>(R.id.add_to_cart_quantity_container) ?: continue
            val lp = container.layoutParams
            // The margins are applied only when the quantity container's params are
            // ConstraintLayout params.
            if (lp is ConstraintLayout.LayoutParams) {
                lp.marginStart = quantityStartMargin
                lp.bottomMargin = quantityBottomMargin
                container.layoutParams = lp
            }
        }
    }

    /**
     * 위젯의 dynamic view items에서 vendorItemId 목록을 추출한다.
     * 각 items 항목의 content 맵에서 QatcDynamicViewItemVO를 찾아
     * addCartData.vendorItemId를 추출한다.
     */
    private fun collectVendorItemIds(widget: UWidgetVO): List<String> {
        // Returns an empty list when there is no key, no data under it, or it is not a multi
        // dynamic view. Items with no QATC content or no vendor item id are left out.
        val key = dynamicViewKey ?: return emptyList()
        val originalData = widget.data?.get(key) ?: return emptyList()
        val multiView = originalData as? MultiUDynamicViewsDynamicViewItemVO ?: return emptyList()
        val allItems = multiView.data?.items ?: return emptyList()

        return allItems.mapNotNull { item ->
            val qatcDynamicVO = item?.content?.values
                ?.firstOrNull { it is QatcDynamicViewItemVO } as? QatcDynamicViewItemVO
            qatcDynamicVO?.extractVendorItemId()
        }
    }

    /** QATC action의 vendorItemId를 추출한다. 3가지 action 타입을 지원한다. */
    private fun QatcDynamicViewItemVO.extractVendorItemId(): String? {
        // Returns null when there is no action.
        val action = data?.action ?: return null
        return when (action) {
            is QATCAndGoToOneClickPurchaseActionVO ->
                action.data?.addCartData?.vendorItemId
            is QATCAndOpenPacActionVO ->
                action.data?.addCartData?.vendorItemId
            else -> {
                // 그 외 action: data 가 AddToCartVO 또는 Map 인 경우
                (action.data as? AddToCartVO)?.vendorItemId
                    ?: (action.data as? Map<*, *>)?.let { dataMap ->
                        val addCartMap = dataMap["addCartData"] as? Map<*, *>
                        // Checks nested addCartData.vendorItemId first, then a top-level
                        // vendorItemId.
                        addCartMap?.get("vendorItemId") as? String
                            ?: dataMap["vendorItemId"] as? String
                    }
            }
        }
    }

    // ── 페이지네이션 / 로깅 ────────────────────────────────────

    fun loadNextPage() {
        // Returns early in the modular path or when there are no items, since no grid page exists
        // then.
        val entity = transferEntity ?: return
        val grid = entity.grid ?: return
        val widget = grid.widget ?: return
        val allItems = items ?: return
        if (allItems.isEmpty()) return

        val cols = columnCount
        if (cols <= 0) return

        // The start moves by the columns shown and wraps. For example, with 7 items, start 5 and 3
        // columns, the new start is 1.
        val newStartIndex = (startIndex + cols) % allItems.size
        val c = lastHeight
        // This fits the new page's items to the last applied row height; before any height is
        // applied, columnCount stays as it is.
        if (c > 0) columnCount = computeColumnCount(widget, c, newStartIndex)
        startIndex = newStartIndex

        // Incremented and saved before the refresh, so behaviorFillItems stamps the new page
        // number into click logging.
        pageNumber++
        saveGridPaginationState()

        refreshGridContent(widget)
        onPageChanged(widget, pageNumber)
    }

    /**
     * Saves the state on the entity, so a later bindGridEntity for the same entity restores the
     * page.
     */
    private fun saveGridPaginationState() {
        transferEntity?.addState(
            StateKey.GRID_PAGINATION_STATE,
            GridPaginationState(startIndex, pageNumber, lastSentPageNumber)
        )
    }

    private fun onPageChanged(widget: UWidgetVO, pageNum: Int) {
        // Dedupes exposure logs, since both rebindGridWidget and loadNextPage call this for the
        // same page.
        if (lastSentPageNumber == pageNum) return
        logProductListExposure(widget, pageNum)
        lastSentPageNumber = pageNum
        saveGridPaginationState()
    }

    private fun logProductListExposure(widget: UWidgetVO, pageNum: Int) {
        // Logs only when component logging has a "productList" entry whose type is WEB_LOG and
        // which converts to a LoggingVO.
        val clientLevelLogging = widget.componentLogging ?: return
        val rawLogging = clientLevelLogging["productList"]
            ?.takeIf { it.type == "WEB_LOG" }
            ?: return
        val loggingVO = rawLogging.toLoggingVO() ?: return

        val widgetClientData = widget.getWidgetClientData()
        val componentData = widgetClientData?.getComponentLevelClientData("productList")
        // Writes the page number into the widget's productList client data when that data exists.
        componentData?.put("pageNumber", pageNum)

        loggingVO.putPageNumberOnExposure(pageNum)
        // Reports columnCount as the number of items visible on this page.
        loggingVO.putNumVisibleItemsOnExposure(columnCount)
        ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    /**
     * Accepts a LoggingVO as is, converts a map, and passes anything else to asLoggingVO.
     */
    private fun UComponentLoggingVO.toLoggingVO(): LoggingVO? = when (val value = logging) {
        is LoggingVO -> value
        is Map<*, *> -> ComponentLogFacade.toLoggingVO(value as Map<String, *>)
        else -> ComponentLogFacade.asLoggingVO(value)
    }

    /**
     * Stamps the single exposure schema and each schema in the list.
     */
    private fun LoggingVO.putPageNumberOnExposure(pageNum: Int) {
        loggingBypass?.exposureSchema?.putPageNumber(pageNum)
        loggingBypass?.exposureSchemas?.forEach { it.putPageNumber(pageNum) }
    }

    /**
     * Also stamps the schemas flushed on page exit, which do not get a page number.
     */
    private fun LoggingVO.putNumVisibleItemsOnExposure(count: Int) {
        loggingBypass?.exposureSchema?.putNumVisibleItems(count)
        loggingBypass?.exposureSchemas?.forEach { it.putNumVisibleItems(count) }
        loggingBypass?.exposureSchemasToFlushOnPageExit?.forEach { it.putNumVisibleItems(count) }
    }

    private fun EventModel.putPageNumber(pageNum: Int) {
        // Overwrites pageNumber in mandatory when the key is there; otherwise it adds it to extra.
        if (mandatory.containsKey("pageNumber")) {
            mandatory["pageNumber"] = pageNum
        } else {
            extra["pageNumber"] = pageNum
        }
    }

    private fun EventModel?.putNumVisibleItems(count: Int) {
        // A null schema is skipped.
        this?.mandatory?.put("numVisibleItems", count)
    }

    // ── 아이템 필터링 / 로딩 ────────────────────────────────────

    /**
     * widget.data 에서 첫 MultiUDynamicViewsDynamicViewItemVO 의 원본 items 와 key 를 읽어둔다.
     */
    private fun loadItemsFromData(widget: UWidgetVO) {
        // Takes the first multi dynamic view in map iteration order that has items. It reads
        // through resolveDynamicView, so it gets the full original list even after widget.data
        // holds only a segment.
        val data = widget.data ?: return
        for ((key, value) in data) {
            if (value is MultiUDynamicViewsDynamicViewItemVO) {
                // When nothing qualifies, items and dynamicViewKey are left unchanged.
                val multiViews = resolveDynamicView(widget, key, value).data
                if (multiViews != null && multiViews.items != null) {
                    items = ArrayList(multiViews.items!!)
                    dynamicViewKey = key
                    return
                }
            }
        }
    }

    /**
     * 현재 페이지의 columnCount 개 아이템을 widget.data 에 넣고,
     * 상품 클릭 로깅에 현재 pageNumber 를 넣는다.
     */
    private fun behaviorFillItems(widget: UWidgetVO) {
        // Fills columnCount items, capped at the item count, starting at startIndex, then stamps
        // pageNumber into the click logging.
        val currentItems = items ?: return
        if (currentItems.isEmpty()) return

        val totalItems = currentItems.size
        // For example, a columnCount of 3 with 2 items fills 2.
        val needCount = columnCount.coerceAtMost(totalItems)
        if (needCount <= 0) return

        fillItems(widget, needCount, startIndex)

        // 상품 클릭 로깅에 pageNumber 적용
        val clickLogging = widget.event
            ?.filter { it.key.contains("onClickProductUnit") }
            ?.values
            ?: emptyList()
        // Only event entries whose key contains "onClickProductUnit" are handled; any logging that
        // cannot be converted is skipped.
        for (eventVO in clickLogging) {
            val singleEventVO = eventVO as? USingleEventVO ?: continue
            val lvo = when (val logging = singleEventVO.getClickLogging()) {
                is LoggingVO -> logging
                is Map<*, *> -> ComponentLogFacade.toLoggingVO(logging as Map<String, *>?)
                else -> ComponentLogFacade.asLoggingVO(logging)
            } ?: continue
            lvo.loggingBypass?.clickSchemas?.forEach { schema ->
                schema.putPageNumber(pageNumber)
            }
            // Writes back the converted object so the page number is kept on the event.
            singleEventVO.setClickLogging(lvo)
        }
    }

    /**
     * The segment is built from the saved full list, not from widget.data[key], which may already
     * hold an earlier segment.
     */
    private fun fillItems(widget: UWidgetVO, needCount: Int, newStartIndex: Int) {
        val currentItems = items ?: return
        val key = dynamicViewKey ?: return
        val originalData = widget.data?.get(key) as? MultiUDynamicViewsDynamicViewItemVO ?: return
        val dynamicView = resolveDynamicView(widget, key, originalData)

        if (currentItems.isEmpty()) return
        // Taking the start modulo the count lets any index be used.
        val actualStart = newStartIndex % currentItems.size

        val segment = ArrayList<UDynamicViewVO>(needCount.coerceAtMost(currentItems.size))
        // Indices wrap. For example, with 7 items, start 5 and need 3, it takes items 5, 6 and 0.
        for (i in 0 until needCount.coerceAtMost(currentItems.size)) {
            segment.add(currentItems[(actualStart + i) % currentItems.size])
        }
        // items 를 세그먼트로 교체한 복사본을 widget.data 에 넣는다
        widget.data.asMutableMapOrNull()?.put(key, copyWithItems(dynamicView, segment))
    }

    /**
     * 원본 dynamic view 아이템을 반환한다 (originalDataStore 에 없으면 복사해 저장).
     */
    private fun resolveDynamicView(
        widget: UWidgetVO,
        key: String,
        view: MultiUDynamicViewsDynamicViewItemVO
    ): MultiUDynamicViewsDynamicViewItemVO {
        // The first full copy for a key is cached in originalDataStore and returned on later
        // calls, even after widget.data has been reduced to a segment.
        val clientData = widget.getWidgetClientData()
        val originals = clientData?.widgetLevelClientData?.originalDataStore
        val cached = originals?.get(key) as? MultiUDynamicViewsDynamicViewItemVO
            ?: return copyWithItems(view, view.data?.items ?: emptyList()).also {
                // When the client data or store is missing, nothing is cached and a new copy is
                // built on each call.
                originals?.put(key, it)
            }
        return cached
    }

    /**
     * items만 교체한 새 MultiUDynamicViewsDynamicViewItemVO 생성
     */
    private fun copyWithItems(
        base: MultiUDynamicViewsDynamicViewItemVO,
        filteredItems: List<UDynamicViewVO>
    ): MultiUDynamicViewsDynamicViewItemVO {
        // Keeps the base's type, id, style, exposure strategy and layout params; only the items
        // list is replaced.
        return MultiUDynamicViewsDynamicViewItemVO(
            base.type,
            MultiUDynamicViewsVO(filteredItems),
            base.id,
            base.style,
            base.exposureStrategy,
            base.layoutParams
        )
    }

    /**
     * Pending means check again on a later frame, NoSibling means show the grid at its wrapped
     * height, and Available carries the sibling height in pixels.
     */
    private sealed class SiblingHeightState {
        object NoSibling : SiblingHeightState()
        object Pending : SiblingHeightState()
        data class Available(val height: Int) : SiblingHeightState()
    }

    private fun resolveSiblingHeight(): SiblingHeightState {
        // Pending covers every case that a later frame may settle: not yet in a RecyclerView,
        // layout in progress, detached, or no adapter position.
        val parentRv = containerView.parent as? RecyclerView ?: return SiblingHeightState.Pending
        if (parentRv.isComputingLayout || !parentRv.isAttachedToWindow) return SiblingHeightState.Pending
        val position = parentRv.getChildAdapterPosition(containerView)
        if (position == RecyclerView.NO_POSITION) return SiblingHeightState.Pending
        val glm = parentRv.layoutManager as? GridLayoutManager ?: return SiblingHeightState.Pending
        val spanCount = glm.spanCount
        val lookup = glm.spanSizeLookup
        val mySpan = lookup.getSpanSize(position)
        // Span index 0 looks right and any other span looks left. For example, with 2 spans,
        // position 4 at span 0 pairs with 5, and position 5 at span 1 pairs with 4.
        val siblingIndex = if (lookup.getSpanIndex(position, spanCount) == 0)
            position + 1 else position - 1
        val adapterCount = adapterItemCount(parentRv.adapter)
        if (siblingIndex < 0 || siblingIndex >= adapterCount) return SiblingHeightState.NoSibling
        // A sibling of a different span size or in a different row group is not treated as a row
        // partner.
        if (lookup.getSpanSize(siblingIndex) != mySpan) return SiblingHeightState.NoSibling
        val myGroup = lookup.getSpanGroupIndex(position, spanCount)
        val siblingGroup = lookup.getSpanGroupIndex(siblingIndex, spanCount)
        if (siblingGroup != myGroup) return SiblingHeightState.NoSibling
        val v = glm.findViewByPosition(siblingIndex) ?: return SiblingHeightState.Pending
        // Falls back to the measured height before the first layout; 0 means the sibling is not
        // measured yet.
        val h = if (v.height > 0) v.height else v.measuredHeight
        return if (h > 0) SiblingHeightState.Available(h) else SiblingHeightState.Pending
    }

    companion object
}

/**
 * Walks the tree breadth-first and returns each QuickAddToCartGroupView without looking inside it.
 * The receiver itself is returned if it is one.
 */
private fun ViewGroup.findAddToCartViews(): List<QuickAddToCartGroupView> {
    val result = mutableListOf<QuickAddToCartGroupView>()
    val stack = ArrayDeque<View>()
    stack.addLast(this)
    while (stack.isNotEmpty()) {
        // Taking from the front makes this a queue, so views come back level by level in child
        // order.
        val v = stack.removeFirst()
        if (v is QuickAddToCartGroupView) {
            result.add(v)
        } else if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                stack.addLast(v.getChildAt(i))
            }
        }
    }
    return result
}
