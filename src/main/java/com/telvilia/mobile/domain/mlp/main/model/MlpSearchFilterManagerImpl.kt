/*
 * Keeps the search page's filter state (sort id, rocket delivery flag, refresh URL, layout mode)
 * and reshapes the widget list to match it. run reads the tool menu widget and sets up that state.
 * It also rewrites the menu's click URLs, publishes a sort bottom-sheet plugin through
 * mutableState and sets the starting layout. sortById and filterRocketDelivery change the state
 * and ask the view model to load the refresh URL with searchLayout and searchFilter parameters.
 * processWidgetList then swaps each search product widget for its list or grid form and can pair
 * double-grid items. Reloads do nothing until run has set refreshUri, and processWidgetList
 * returns its input unchanged until a layout mode is set.
 */
package com.telvilia.mobile.domain.mlp.main.model

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.MlpAction
import com.telvilia.mobile.domain.mlp.entity.local.MlpSearchSortItemEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSearchToolMenuEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpStyleVO
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewType
import com.telvilia.mobile.foundation.util.L

/**
 * Search filter manager for the MLP search results page.
 *
 * Handles:
 * - Tool menu bar (로켓배송, 정렬, 리스트/그리드 toggle)
 *   → MLP_SEARCH_TOOL_MENU 위젯에서 생성
 * - Display format toggle (LIST/GRID) with product swap
 * - Rocket delivery filter → reloads the refresh URL with sort/service filter params
 * - Sort change → reloads the refresh URL
 */
class MlpSearchFilterManagerImpl(
    private val sourceId: String?,
    private val mutableState: MutableLiveData<WidgetListContract.ViewState>,
    widgetListViewModel: WidgetListViewModel
) : MlpSearchFilterManager, PostWidgetListProcessor, WidgetOperatorV2 {

    /**
     * 로켓배송 필터 상태.
     * 백엔드 tool menu 위젯에서 초기값 파싱 → 유저 액션 시 갱신 → refresh URL에 포함.
     */
    private var rocketDeliverySelected = false

    /**
     * 현재 selected sort ID.
     * 초기값은 백엔드 tool menu 위젯의 orderSection.selectedId에서 파싱.
     */
    private var sortKey: String? = null

    /** Refresh 대상 URL. 백엔드 tool menu 위젯의 refreshUrl에서 추출. */
    private var refreshUri: Uri? = null

    /** 백엔드 tool menu 위젯 엔티티 */
    private var toolMenuEntity: MlpSearchToolMenuEntity? = null

    /**
     * Null until run or updateProductLayout first sets it; while null, processWidgetList returns
     * its input unchanged.
     */
    private var layoutMode: PageLayoutMode? = null

    /**
     * Only setDoubleGridEnabled sets this; it controls whether processWidgetList pairs double-grid
     * items after the product swap.
     */
    private var doubleGridEnabled = false

    companion object {
        /**
         * One shared style object is given to every sort item widget that bindToolMenu builds.
         */
        private val sortItemStyle = MlpStyleVO().apply {
            setLeftSpace(18)
            setRightSpace(18)
            setTopSpace(16)
            setBottomSpace(16)
        }

        /**
         * Shared by both empty rich text banners that bindToolMenu places around the sort items.
         */
        private val bannerStyle = MlpStyleVO().apply {
            setTopSpace(4)
            setBottomSpace(4)
        }
    }

    override fun clear() {
    }

    // ---- PostWidgetListProcessor ----

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        // PageLayoutMode가 아직 결정되지 않았으면 그대로 반환
        if (layoutMode == null) return widgetList
        // The product swap runs first, so grouping sees the grid or list products that replaced
        // the search product widgets.
        val replaced = replaceWithProducts(widgetList)
        if (!doubleGridEnabled) return replaced
        return groupDoubleGridItems(replaced)
    }

    override fun run(widgetListOperator: WidgetListOperator) {
        // If there is no widget of this view type, or it is not a tool menu entity, toolMenuEntity
        // becomes null and nothing below runs.
        val widget = widgetListOperator.getWidgetByViewType(MlpLocalViewType.MLP_SEARCH_TOOL_MENU.value)
        toolMenuEntity = widget as? MlpSearchToolMenuEntity
        toolMenuEntity?.let { entity ->
            refreshUri = entity.ui?.refreshUrl?.nullIfEmpty()?.let { Uri.parse(it) }
            // If orderSection is absent, the sort key becomes null even when it held a value
            // before.
            sortKey = entity.ui?.orderSection?.selectedId
            rocketDeliverySelected = entity.ui?.rocketDelivery?.selected == true
            // The tool menu's click URLs must be rewritten before the layout call below; that call
            // pushes RefreshUi, but only if the mode changes.
            bindToolMenu(entity)
            // 초기 레이아웃: layout.type이 GRID가 아니면 LIST
            updateProductLayout(
                if (entity.ui?.layout?.type == "GRID") PageLayoutMode.GRID
                else PageLayoutMode.LIST
            )
        }
    }

    // ---- MlpSearchFilterManager ----

    override fun sortById(sortId: String) {
        // When the id matches the current key, the widget is not updated, but the results are
        // still reloaded below.
        if (sortKey != sortId) {
            sortKey = sortId
            // 백엔드 tool menu 위젯의 selectedId를 업데이트하여 리스트 갱신 강제
            viewModel.updateWidget(
                toolMenuEntity?.let { entity ->
                    val updatedUi = entity.ui?.let { ui ->
                        ui.copy(
                            orderSection = ui.orderSection?.copy(
                                selectedId = sortId
                            )
                        )
                    }
                    // data class면 copy 멤버로, 아니면 기본 생성자로 새 인스턴스를 만든 뒤 값을 복사한다.
                    // 실패하면 원본 엔티티를 그대로 사용한다.
                    try {
                        // Any failure here (reflection, a cast, or no no-arg constructor) goes to
                        // the catch below, and the original entity is passed on instead.
                        val copied = if (entity::class.isData) {
                            entity::class.members.first { it.name == "copy" }.call() as MlpSearchToolMenuEntity
                        } else {
                            entity.javaClass.getDeclaredConstructor().newInstance()
                        }
                        copied.copyFrom(entity)
                        // The copy gets the new selectedId only when the entity had a ui;
                        // otherwise it keeps what copyFrom gave it.
                        if (updatedUi != null) copied.ui = updatedUi
                        copied
                    } catch (e: Throwable) {
                        L.d("extCopy", "Fail to copy $entity")
                        entity
                    }
                }
            )
        }
        // The reload reads the sortKey field, so it must run after the assignment above.
        reloadSearchResults()
    }

    /**
     * The flag is set even if it did not change, and a reload always follows.
     */
    override fun filterRocketDelivery(selected: Boolean) {
        rocketDeliverySelected = selected
        reloadSearchResults()
    }

    override fun updateProductLayout(productLayoutMode: PageLayoutMode) {
        // Pushing RefreshUi only on a real change avoids redrawing when run sets the same mode
        // again.
        if (layoutMode != productLayoutMode) {
            layoutMode = productLayoutMode
            mutableState.value = WidgetListContract.ViewState.RefreshUi
        }
    }

    /**
     * This only stores the flag; it takes effect the next time processWidgetList runs.
     */
    fun setDoubleGridEnabled(enabled: Boolean) {
        doubleGridEnabled = enabled
    }

    // ---- Private ----

    /**
     * 백엔드 tool menu 위젯 데이터를 기반으로 UI 위젯 리스트를 구성한다.
     * UI bottom sheet 트리거를 위해 새로운 plugin 위젯을 삽입.
     */
    private fun bindToolMenu(entity: MlpSearchToolMenuEntity) {
        // 로켓배송 clickUrl에 다음 토글 값을 반영
        val isRocketSelected = entity.ui?.rocketDelivery?.selected == true
        // The click URL carries the opposite of the current state, so a tap asks for the toggled
        // value: selected gives N, unselected gives Y.
        val nextRocketValue = if (isRocketSelected) "N" else "Y"
        entity.ui?.rocketDelivery?.clickUrl =
            "shopapp://mlpAction?type=${MlpAction.FilterRocketDelivery.value}&value=$nextRocketValue"

        // 정렬 바텀시트 트리거 처리
        val sortSelectedId = entity.ui?.orderSection?.selectedId
            ?: entity.ui?.orderSection?.list?.firstOrNull()?.id
        // The same id is put into the orderSection click URL and given to the plugin group, so
        // that the bottom sheet action can find this plugin.
        val sortPluginId = "${entity.type}_bt_plugin_id"

        // orderSection 리스트로 정렬 플러그인 위젯 구성
        val sortPluginWidgets = entity.ui?.orderSection?.list?.map { sortItem ->
            entity.ui?.orderSection?.clickUrl =
                "shopapp://mlpAction?type=${MlpAction.ShowBottomSheetPlugin.value}&pluginId=$sortPluginId&background=ffffff&title=${entity.ui?.orderSection?.bsTitle ?: ""}"
            // Each backend sort item becomes one sort item widget, with the item itself as its ui.
            MlpSearchSortItemEntity().apply {
                viewType = MlpLocalViewType.MLP_SEARCH_SORT_ITEM.value
                type = sortItem.id
                style = sortItemStyle
                // Items with no URL of their own get a sortPage action with their id; the
                // URL-encoded postAction closes the bottom sheet afterward.
                url = sortItem.url ?: "shopapp://mlpAction?type=${MlpAction.SortPage.value}&sortId=${sortItem.id}&postAction=shopapp%3A%2F%2FmlpAction%3Ftype%3DdismissBottomSheet"
                // This sets the selected flag on the backend sort item in place, so exactly the
                // item whose id matches the selected id (or the first item's id) is marked.
                sortItem.selected = (sortItem.id == sortSelectedId)
                if (sortItem.selected) entity.ui?.orderSection?.selectedItem = sortItem
                ui = sortItem
            }
        }

        // With no orderSection list, no plugin is published. An empty list still publishes a
        // plugin holding only the two banners.
        sortPluginWidgets?.let { widgets ->
            val viewType = CommonViewType.MLP_NUDGE_PLUGIN.value
            // The sort items end up between two empty rich text banners, so a list of three sort
            // items gives five entries.
            val items = widgets.toMutableList<CommonListEntity>().apply {
                add(0, createRichTextBanner())
                add(createRichTextBanner())
            }

            val sortPlugin = WidgetGroupEntity(
                id = sortPluginId,
                viewType = viewType,
                items = items
            )
            // The plugin is sent through the view state rather than put into the widget list.
            mutableState.value = WidgetListContract.ViewState.OnNewPlugin(sortPlugin)
        }
    }

    /**
     * 로켓배송 필터 또는 정렬 변경 시 검색 결과를 다시 불러온다.
     *
     * 필터 파라미터 형식: `SORT_KEY:<sortId>|SERVICE:<service>`
     * - 정렬과 로켓배송 정보를 하나의 `searchFilter` 쿼리 파라미터로 통합
     * - 백엔드에서 설정된 로켓 서비스 코드를 사용
     */
    private fun reloadSearchResults() {
        // This does nothing until run has found a non-empty refreshUrl.
        refreshUri?.let { baseUri ->
            val filterParts = StringBuilder()
            filterParts.append("SORT_KEY:$sortKey")

            // The SERVICE part is added only when the flag is on and the backend gave a service
            // for the selected state. For example, sort id A and service B give
            // SORT_KEY:A|SERVICE:B.
            if (rocketDeliverySelected) {
                // 백엔드 tool menu 위젯에 정의된 로켓배송 서비스 정보 활용
                toolMenuEntity?.ui?.rocketDelivery?.serviceWhenSelected?.let { service ->
                    filterParts.append("|SERVICE:$service")
                }
            }

            // appendQueryParameter adds to the base URL's query and does not replace it; with no
            // layout mode set yet, LIST is sent.
            val refreshUrl = baseUri.buildUpon()
                .appendQueryParameter("searchLayout", layoutMode?.name ?: "LIST")
                .appendQueryParameter("searchFilter", filterParts.toString())
                .build()
                .toString()

            viewModel.loadWidgetList(refreshUrl)
        }
    }

    /**
     * Shares the view model passed to the constructor; both reload paths load the rebuilt URL
     * through it.
     */
    private val viewModel = widgetListViewModel

    /**
     * Fills a copy of the list, so the input list is never changed; if nothing was replaced, the
     * original list object is returned.
     */
    private fun replaceWithProducts(list: List<CommonListEntity>): List<CommonListEntity> {
        val originals: MutableList<CommonListEntity> = list.toMutableList()
        var replaced = false
        // Counts the search product widgets seen in a row. Recommend widgets leave it as it is,
        // and any other widget sets it to zero.
        var rocketSingleItemHit = 0
        list.forEachIndexed { index, item ->
            if (!isRecommendWidget(item)) {
                val entity = item as? ProductWidgetEntity
                if (entity != null && entity.viewType == CommonViewType.MLP_SRP_PRODUCT_WIDGET.value) {
                    var shouldSwap = false
                    var replacement: CommonListEntity = entity
                    when (layoutMode) {
                        PageLayoutMode.GRID -> {
                            // In GRID mode, a recommend widget that comes right after an
                            // odd-counted product is moved after the next product. For example,
                            // [P1, R, P2]: P1 has count 0, R is skipped, P2 has count 1 and R
                            // comes before it. That gives [grid1, grid2, R].
                            if (rocketSingleItemHit % 2 == 1 && index > 0 && isRecommendWidget(list[index - 1])) {
                                shouldSwap = true
                            }
                            rocketSingleItemHit++
                            entity.gridProduct?.let { replacement = it }
                        }
                        // In LIST mode the count is not used, and a widget with no product object
                        // stays as it is.
                        PageLayoutMode.LIST -> entity.product?.let { replacement = it }
                        else -> Unit
                    }
                    if (shouldSwap) {
                        // The recommend widget is read from the input list, so swaps already made
                        // in originals do not affect it.
                        originals[index] = list[index - 1]
                        originals[index - 1] = replacement
                    } else {
                        originals[index] = replacement
                    }
                    replaced = true
                } else {
                    // Here the run of products is broken, which resets the odd/even count used for
                    // grid swaps.
                    rocketSingleItemHit = 0
                }
            }
        }
        return if (replaced) originals else list
    }

    private fun isRecommendWidget(entity: CommonListEntity): Boolean {
        return entity.getEntityType() == "mlp_recommend_widget_id"
    }

    private fun createRichTextBanner(): CommonListEntity = MlpDynamicBannerEntity(
        viewType = CommonViewType.MLP_RICH_TEXT_WIDGET.value,
        style = bannerStyle
    )

    /**
     * Consecutive double-grid items are paired; an unpaired one becomes a group of one. For
     * example, [D1, D2, D3, X] gives [group(D1, D2), group(D3), X].
     */
    private fun groupDoubleGridItems(list: List<CommonListEntity>): List<CommonListEntity> {
        val result = mutableListOf<CommonListEntity>()
        var accumulator = mutableListOf<CommonListEntity>()

        list.forEach { entity ->
            if (entity is ProductVitaminEntity && entity.groupType == CommonViewType.MLP_DOUBLE_GRID.value) {
                accumulator.add(entity)
                if (accumulator.size == 2) {
                    result.add(createDoubleGridGroup(accumulator))
                    accumulator = mutableListOf()
                }
                return@forEach
            }

            // Any other entity closes a partly filled pair before it is added, so the order of
            // items is kept.
            if (accumulator.isNotEmpty()) {
                result.add(createDoubleGridGroup(accumulator))
                accumulator = mutableListOf()
            }

            result.add(entity)
        }

        // A double-grid item left over at the end of the list is still grouped.
        if (accumulator.isNotEmpty()) {
            result.add(createDoubleGridGroup(accumulator))
        }

        return result
    }

    private fun createDoubleGridGroup(list: List<CommonListEntity>): MixedProductGroupEntity {
        return MixedProductGroupEntity().also {
            it.viewType = CommonViewType.MLP_DOUBLE_GRID_GROUP.value
            // The group gets its own ArrayList, so later changes to the accumulator do not affect
            // it.
            it.productEntities = ArrayList(list)
        }
    }
}
