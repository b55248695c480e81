package com.telvilia.mobile.domain.search.presentation.view.util

import android.content.Context
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RecyclerViewItemHeightMeasurer {

    /**
     * 아이템의 높이를 측정하여 콜백을 통해 전달.
     *
     * @param context Context
     * @param owner LifecycleOwner (lifecycleScope 획득용)
     * @param entity RecyclerView Item 의 Entity 정보
     * @param recyclerView RecyclerView
     * @param adapter RecyclerView Adapter
     * @param itemPosition RecyclerView Item 의 Position
     * @param scrollDpWhenNoVisible 헤더/푸터를 제외한 실제 RecyclerView Item을 측정할 때 적용할 스크롤 값
     * @param callback 높이 측정 결과를 전달받을 콜백 함수
     */
    @JvmStatic
    fun measureItemHeight(
        context: Context,
        owner: LifecycleOwner?,
        entity: ModularWidgetEntity?,
        recyclerView: RecyclerView,
        adapter: CommonListAdapter,
        itemPosition: Int,
        scrollDpWhenNoVisible: Int,
        callback: Consumer<Int>?
    ) {
        // With no owner or entity, 0 is reported right away and no coroutine is started.
        if (owner == null || entity == null) {
            callback?.accept(0)
            return
        }

        val isComparisonCarousel = hasComparisonCarousel(entity)

        // The work is tied to the owner's lifecycle, so if the owner is destroyed first, the
        // callback is never called.
        owner.lifecycleScope.launch {
            try {
                // Comparison carousel items get 2 checks 1000 ms apart (about 2 s in all). Other
                // items use the defaults of 3 checks 500 ms apart (about 1.5 s).
                val height = if (isComparisonCarousel) {
                    measureItemHeightAsync(
                        recyclerView = recyclerView,
                        adapter = adapter,
                        itemPosition = itemPosition,
                        scrollDpWhenNoVisible = scrollDpWhenNoVisible,
                        context = context,
                        maxRetryCount = 2,
                        retryIntervalMs = 1000L
                    )
                } else {
                    measureItemHeightAsync(
                        recyclerView = recyclerView,
                        adapter = adapter,
                        itemPosition = itemPosition,
                        scrollDpWhenNoVisible = scrollDpWhenNoVisible,
                        context = context
                    )
                }
                callback?.accept(height)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled scope is not turned into a 0
                // result.
                throw e
            } catch (e: RuntimeException) {
                // Any other runtime failure reports 0, the same value as "could not measure".
                callback?.accept(0)
            }
        }
    }

    /**
     * RecyclerView Item의 높이를 측정하는 메소드.
     *
     * @param recyclerView RecyclerView
     * @param adapter RecyclerView Adapter
     * @param itemPosition RecyclerView Item 의 Position
     * @param scrollDpWhenNoVisible 헤더/푸터를 제외한 실제 RecyclerView Item을 측정할 때 적용할 스크롤 값
     * @param context Context
     * @param maxRetryCount 최대 측정 시도 횟수
     * @param retryIntervalMs 측정 시도 간격 (ms)
     * @return Dp 단위의 View 높이 정보.
     */
    private suspend fun measureItemHeightAsync(
        recyclerView: RecyclerView,
        adapter: CommonListAdapter,
        itemPosition: Int,
        scrollDpWhenNoVisible: Int,
        context: Context,
        maxRetryCount: Int = 3,
        retryIntervalMs: Long = 500L
    ): Int = withContext(Dispatchers.Main) {

        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return@withContext 0

        // Adapter positions count header rows, so the item index is shifted by them. For example,
        // item 2 with 1 header is at position 3.
        val targetPosition = itemPosition + adapter.headerCount

        if (layoutManager.findViewByPosition(targetPosition) == null &&
            !recyclerView.isComputingLayout &&
            recyclerView.isAttachedToWindow
        ) {
            // The scroll happens only when the target has no laid-out view and the list is
            // attached and not mid-layout. It aims to bring the target into the laid-out range.
            recyclerView.smoothScrollBy(0, scrollDpWhenNoVisible)
        }

        repeat(maxRetryCount) {
            // The wait comes before each check, so even an item that is already visible is
            // reported only after one interval.
            delay(retryIntervalMs)

            // A detached list gives 0 at once and skips the remaining checks.
            if (!recyclerView.isAttachedToWindow) {
                return@withContext 0
            }

            val targetView = layoutManager.findViewByPosition(targetPosition)

            if (targetView?.height != null && targetView.height > 0) {
                val density = context.resources.displayMetrics.density
                // The pixel height is converted to dp. For example, 300 px at density 2.0 gives
                // 150.
                return@withContext (targetView.height / density).roundToInt()
            }
        }

        return@withContext 0
    }

    /**
     * 주어진 ModularWidgetEntity에 COMPARISON_CAROUSEL 섹션이 포함되어 있는지 확인하는 메소드.
     *
     * @param entity ModularWidgetEntity 객체
     * @return COMPARISON_CAROUSEL 섹션 포함 여부 (true: 포함, false: 미포함)
     */
    private fun hasComparisonCarousel(entity: ModularWidgetEntity?): Boolean {
        if (entity == null) return false
        val raw = entity.rawSectionList
        // Only sections that are maps whose "type" equals "COMPARISON_CAROUSEL" count. A null list
        // counts as false.
        return raw != null && raw.any { it is Map<*, *> && it["type"] == "COMPARISON_CAROUSEL" }
    }
}
