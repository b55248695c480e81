/*
 * Renders a recommendation set of up to four product tiles in one slide. The constructor inflates
 * the set layout, collects its four FrameLayout slots in order, and places a new
 * MlpRecommendItemView filling each slot, so containers[i] and itemViews[i] pair by index. bind
 * shows and binds one tile for each of the first four items and hides the tile views of unused
 * slots. It also sets a click on the whole set for the set's own action, then sends the set's
 * exposure logs after each tile has sent its own.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.entity.local.ImageCarouselRecommendSetVO
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE

/**
 * RECOMMEND_SET 아이템 View
 *
 * 구조:
 * - SelectiveRoundCornerFrameLayout
 *   - recommend_item_0 ~ recommend_item_3 (FrameLayout)
 *     - MlpRecommendItemView 4개
 *
 * RecommendItem이 4개 미만이면 나머지는 GONE 처리
 */
class MlpCarouselRecommendSetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectiveRoundCornerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Index-aligned with containers; after construction both hold exactly four entries.
     */
    private val itemViews: List<MlpRecommendItemView>
    private val containers: List<FrameLayout>

    init {
        LayoutInflater.from(context).inflate(R.layout.mlp_carousel_recommend_set_item_content, this, true)

        // 4개 아이템 View 참조 찾기
        val container0 = findViewById<FrameLayout>(R.id.recommend_item_0)
        val container1 = findViewById<FrameLayout>(R.id.recommend_item_1)
        val container2 = findViewById<FrameLayout>(R.id.recommend_item_2)
        val container3 = findViewById<FrameLayout>(R.id.recommend_item_3)

        // This order sets the display order: data item 0 goes to recommend_item_0, item 3 to
        // recommend_item_3.
        containers = listOf(container0, container1, container2, container3)

        itemViews = containers.map { container ->
            MlpRecommendItemView(context).apply {
                // MATCH_PARENT makes each tile fill its whole slot.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // The slot background is drawn behind the tile wherever the tile does not cover
                // it.
                container.setBackgroundResource(R.color.rds_bluegray_150)
                container.addView(this)
            }
        }
    }

    /**
     * 데이터 바인딩
     */
    fun bind(data: ImageCarouselRecommendSetVO) {
        // A null items list is treated as empty, so the loop below hides all four tiles.
        val items = data.items ?: emptyList()

        // 최대 4개까지 표시
        items.take(4).forEachIndexed { index, itemVo ->
            containers[index].visibility = View.VISIBLE
            // Each tile wires its own click and sends its own exposure logs, separately from the
            // set's.
            itemViews[index].bind(itemVo)
        }

        // 나머지 GONE 처리
        for (i in items.size until 4) {
            // With 2 items, i takes 2 and 3; with 4 or more items the range is empty and nothing
            // is hidden.
            itemViews[i].visibility = View.GONE
        }

        // 세트 클릭 이벤트
        data.action?.let { action ->
            ClickHookDispatcher.setOnClickListener(this) {
                (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                    .handleAction(context, action)
                // Click logs for the set go out after the set action is handed to the service.
                ComponentLogFacade.sendClickLogs(data.logging)
            }
        } ?: run {
            // Without a set action, the listener is cleared and the frame made non-clickable, so
            // an earlier set action no longer fires after a rebind.
            ClickHookDispatcher.setOnClickListener(this, null)
            isClickable = false
        }

        // 로깅
        ComponentLogFacade.sendExposureLogs(data.logging)
    }
}
