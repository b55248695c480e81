/*
 * Turns a category-tab carousel entity into an assembled copy and passes it to the widget list in
 * two phases. In the first phase, a dirty copy is marked PENDING, its new item order is held in
 * pendingItems, a scroll-to-widget state is posted, and a delayed main-thread update is scheduled.
 * In the second phase, that update re-emits the latest snapshot tagged RESET. When run assembles a
 * copy carrying RESET, pendingItems becomes items, the carousel scroll position is sent and the
 * updater is cancelled. lastEntity and initPending persist across calls and drive the replay and
 * the one-time first-chip navigation.
 */
package com.telvilia.mobile.domain.mlp.main.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.LastUpdater
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.local.ChipUIV0
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.entity.local.MlpChipEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.main.model.CategoryTabMode.NONE
import com.telvilia.mobile.domain.mlp.main.model.CategoryTabMode.PENDING
import com.telvilia.mobile.domain.mlp.main.model.CategoryTabMode.RESET
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract.ViewState
import com.telvilia.mobile.foundation.util.L

/**
 * Each instance creates its own ViewStateGroupImpl delegate, so the states registered here are not
 * shared with other operators.
 */
class CategoryTabWidgetOperator : WidgetOperator, ViewStateGroup by ViewStateGroupImpl() {

    companion object {
        const val TAG = "CategoryTabWidgetOperator"

        const val RESET_DELAY_MS = 100L
    }

    override fun clear() {}

    /** RESET 예약 직전 스냅샷. */
    private var lastEntity: MlpCarouseDataV2Entity? = null

    /** 첫 칩의 scheme 이동을 한 번만 하기 위한 플래그 */
    private var initPending = true

    /**
     * Kept apart from mutableState and written with postValue, so the scroll request is delivered
     * asynchronously rather than set in place.
     */
    private val scrollToWidgetState = MutableLiveData<WidgetListContract.ViewState>()

    /** main 스레드에서 RESET 업데이트를 예약 */
    private val updater: LastUpdater by lazy {
        // The Runnable reads lastEntity when it fires, not when it was scheduled, so it replays
        // whatever run stored most recently. If the copy fails, the stored snapshot itself is
        // tagged RESET and emitted.
        LastUpdater(Handler(Looper.getMainLooper()), Runnable {
            lastEntity?.let {
                var copy: MlpGenericLocalWidgetEntity = it
                try {
                    copy = copyLocalWidget(it)
                } catch (ignore: Throwable) {
                    L.d("extCopy", "Fail to copy $copy")
                }

                (copy as MlpCarouseDataV2Entity).apply { extra = RESET }.also {
                    mutableState.value = WidgetListContract.ViewState.UpdateEntityAction(it)
                }
            }
        })
    }

    init {
        // Registers the scroll-to-widget stream alongside the delegate's own states so observers
        // of the group receive it too.
        addState(object : ViewStateProvider {
            override val state = scrollToWidgetState
        })
    }

    override fun run(entity: CommonListEntity, widgetListOperator: WidgetListOperator) {
        // Entities of any other type are ignored without a state change.
        val entity = entity as? MlpCarouseDataV2Entity ?: return
        L.k(TAG, "update $entity, ${entity.extra}")

        // The flag is cleared on the first call without relayout, even if the first item is not a
        // chip or has no scheme. A call that does carry relayout leaves the flag set.
        if (initPending && entity.relayout == null) {
            initPending = false
            try {
                (entity.items?.getOrNull(0) as? MlpChipEntity)
                    ?.let { (it.ui as? ChipUIV0)?.chip }?.let {
                        (it.action as? CoupangSchemeActionVO)?.data?.scheme?.let {
                            mutableState.value = ViewState.MoveToScheme(it)
                        }
                    }
            } catch (e: Throwable) {
                L.k(TAG, "Failed to initialize excludeMap from first item: ${e.message}", e)
            }
        }

        // curSelectIndex is filled once from selectedIndex (default 0), so the scheme move for
        // that entry fires only on the first run per relayout. With no relayout, every step here
        // is skipped.
        if (entity.relayout?.curSelectIndex == null) {
            val selectIndex = entity.relayout?.selectedIndex ?: 0
            entity.relayout?.curSelectIndex = selectIndex
            entity.relayout?.list?.getOrNull(selectIndex)?.let {
                it.action?.let { action ->
                    mutableState.value = ViewState.MoveToScheme(action)
                }
            }
        }

        // A null result, which comes only from single mode with no originItems, skips all updates
        // including lastEntity.
        assembleSelectionData(entity)?.let { newEntity ->
            if (newEntity.dirty) {
                // dirty is consumed here, so the same copy triggers the PENDING path and the
                // scroll request once.
                newEntity.extra = CategoryTabMode.PENDING
                newEntity.dirty = false

                getEntityType(entity)?.let {
                    L.b(TAG, "scrollToWidget $it")
                    scrollToWidgetState.postValue(
                        ViewState.ScrollToWidget(
                            entityType = it,
                            smooth = true,
                            isDynamic = true,
                            preventFling = true
                        )
                    )
                }
            }

            // Captured before the RESET branch; -1 when no selection was assembled.
            val index = newEntity.selectedIndex ?: -1
            when (newEntity.extra) {
                RESET -> {
                    newEntity.run {
                        // Commits the order prepared in the earlier PENDING pass, and NONE keeps
                        // the next run from committing again.
                        this.items = this.pendingItems
                        this.pendingItems = null
                        extra = NONE
                    }

                    getEntityType(entity)?.let {
                        mutableState.value = ViewState.UpdateCarouselScrollPosition(
                            entityType = it,
                            index = index,
                            smoothDelay = 0.3f,
                            isResetRecyclerView = true
                        )
                    }

                    // reset 이후 updater 사용하지 않음
                    updater.cancel()
                }

                PENDING -> {
                    // A negative config value falls back to 100 ms. For example, -1 gives 100 and
                    // 0 gives 0.
                    val delay = MlpConfig.getResetUpdateDelay().takeIf { it >= 0L } ?: 100L
                    updater.postDelayed(delay)
                }
            }

            // Always stored after the branch, so the scheduled RESET replays this newest copy.
            lastEntity = newEntity

            widgetListOperator.updateWidget(newEntity)
        }
    }

    private fun assembleSelectionData(entity: MlpCarouseDataV2Entity): MlpCarouseDataV2Entity? {
        // Any selectType other than MULTIPLE takes the single-selection path.
        return if (entity.selectType == CarouselSelectType.MULTIPLE.value) {
            assembleMultipleSelectionData(entity)
        } else {
            assembleSingleSelectionData(entity)
        }
    }

    private fun assembleMultipleSelectionData(entity: MlpCarouseDataV2Entity): MlpCarouseDataV2Entity {
        // Selected chips are ordered by clickedTime ascending, so the most recently clicked ends
        // last. Non-chip items fall into the unselected group.
        val childrenSelected = entity.originItems?.let {
            it.filter {
                ((it as? MlpChipEntity)?.ui as? ChipUIV0)?.selected == true
            }.sortedBy { ((it as? MlpChipEntity)?.ui as? ChipUIV0)?.clickedTime }
        }

        val childrenUnselected = entity.originItems?.let {
            it.filter {
                ((it as? MlpChipEntity)?.ui as? ChipUIV0)?.selected != true
            }
        }

        // On copy failure the input instance itself is returned, so the fields set below then
        // change the caller's entity.
        val newEntity =
            entity.let {
                try {
                    copyLocalWidget(it)
                } catch (ignore: Throwable) {
                    L.d("extCopy", "Fail to copy $it")
                    it
                }
            } as MlpCarouseDataV2Entity

        val list = mutableListOf<CommonListEntity>()
        childrenSelected?.let {
            list += it
            // Points at the last-clicked selected chip. For example, 3 selected gives 2, and none
            // gives -1. A null originItems leaves selectedIndex unchanged and pendingItems empty.
            newEntity.selectedIndex = it.size - 1
        }
        childrenUnselected?.let { list += it }
        newEntity.pendingItems = list

        return newEntity
    }

    private fun assembleSingleSelectionData(entity: MlpCarouseDataV2Entity): MlpCarouseDataV2Entity? {
        val originItems = entity.originItems ?: return null
        // Mutates the incoming entity before it is copied.
        if (entity.selectedIndex == null) entity.selectedIndex = 0

        val children = originItems.filterIsInstance<MlpChipEntity>()

        var maxUpdateTime = -1L
        var maxUpdateTimeIndex = -1
        // Index counts only chips. The chip at selectedIndex is forced selected, then the selected
        // chip with the strictly largest clickedTime wins (null counts as 0, ties keep the earlier
        // one), and every selected chip is cleared in place. Example: A(selected, 5), B(at
        // selectedIndex, 9), C(selected, null) gives index 1.
        children.forEachIndexed { index, item ->
            if (entity.selectedIndex == index) {
                (item.ui as? ChipUIV0)?.selected = true
            }
            if ((item.ui as? ChipUIV0)?.selected == true) {
                ((item.ui as? ChipUIV0)?.clickedTime ?: 0L)
                    .takeIf { it > maxUpdateTime }
                    ?.let {
                        maxUpdateTime = it
                        maxUpdateTimeIndex = index
                    }
                (item.ui as? ChipUIV0)?.selected = false
            }
        }

        val newEntity =
            entity.let {
                try {
                    copyLocalWidget(it)
                } catch (ignore: Throwable) {
                    L.d("extCopy", "Fail to copy $it")
                    it
                }
            }.let { it as MlpCarouseDataV2Entity }

        // A new list holding the same chip objects, so only the winner is marked selected again.
        val list = originItems.toMutableList()
        (list.getOrNull(maxUpdateTimeIndex) as? MlpChipEntity)?.let {
            (it.ui as? ChipUIV0)?.selected = true
        }
        newEntity.pendingItems = list
        newEntity.selectedIndex = maxUpdateTimeIndex

        return newEntity
    }

    /** data class 면 `copy`, 아니면 기본 생성자로 새 인스턴스를 만들고 copyFrom 으로 값을 옮김. 실패 시 예외를 던짐 */
    private fun copyLocalWidget(entity: MlpGenericLocalWidgetEntity): MlpGenericLocalWidgetEntity {
        // Data classes go through the reflected copy member, and other classes need a no-argument
        // constructor. Either path throws on failure, which the callers catch.
        val widgetClass = entity::class
        val copy = if (widgetClass.isData) {
            widgetClass.members.first { it.name == "copy" }.call() as MlpGenericLocalWidgetEntity
        } else {
            entity.javaClass.getDeclaredConstructor().newInstance()
        }
        // copyFrom fills the new instance from the source in both cases.
        copy.copyFrom(entity)
        return copy
    }
}
