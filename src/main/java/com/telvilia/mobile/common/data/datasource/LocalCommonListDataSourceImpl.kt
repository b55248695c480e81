/*
 * Keeps the in-memory list of common list entities in a BehaviorSubject and exposes it as a
 * Flowable. Writes that change existing contents work on a copy of the current list and emit that
 * copy, and writes are subscribed on the injected Rx scheduler. removeAndInsertItems takes one
 * entity out and places a section after an anchor, then returns the indices it used.
 * updateSingleItemFlow instead edits one entity's data map in place without re-emitting the list.
 * It reports the index through both a coroutine Flow and a LiveData.
 */
package com.telvilia.mobile.common.data.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityExtension
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.isEntityInAnySection

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LocalCommonListDataSourceImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val scheduler: Scheduler
) : CommonListDataSource {

    /**
     * Seeded with an empty list, so new subscribers and getCurrentCommonList get a value at once.
     */
    private val itemsSubject = BehaviorSubject.create<List<CommonListEntity>>().also {
        it.onNext(emptyList())
    }

    /**
     * Only updateSingleItemFlow writes this; postValue lets it be set from the IO dispatcher.
     */
    private val updatedIndexData = MutableLiveData<Int>()

    override fun clear(): Completable {
        return Completable.t {
            itemsSubject.onNext(emptyList())
        }.compose { subscribeOnScheduler(it) }
    }


    override fun getCurrentCommonList(): List<CommonListEntity> {
        // Snapshot of the latest emitted list; the empty fallback covers a subject that holds no
        // value.
        return itemsSubject.value ?: emptyList()
    }

    override fun insertNewItems(items: List<CommonListEntity>): Completable {
        return Completable.t {
            // toList stores a separate list, so later changes to the caller's list do not reach
            // observers.
            itemsSubject.onNext(items.toList())
        }.compose { subscribeOnScheduler(it) }
    }


    /**
     * Returns a fresh ArrayList, so edits never touch the list that observers already received.
     */
    private fun getItemsCopy(): MutableList<CommonListEntity> {
        val currentList = itemsSubject.value
        return if (!currentList.isNullOrEmpty())
            ArrayList(currentList)
        else ArrayList()
    }

    private fun subscribeOnScheduler(completable: Completable) = completable.subscribeOn(scheduler)

    override fun updateItems(
        update: (MutableList<CommonListEntity>) -> MutableList<CommonListEntity>
    ): Completable {
        return Completable.t {
            val itemsCopy = getItemsCopy()
            // The lambda gets the copy, and whatever list it returns is emitted as is.
            val updatedItems = update(itemsCopy)
            itemsSubject.onNext(updatedItems)
        }.compose { subscribeOnScheduler(it) }
    }

    override fun removeAndInsertItems(
        entity: CommonListEntity?,
        wearSection: CommonListEntity?,
        wornSection: CommonListEntity?,
        validateArrayBounds: Boolean?
    ): Single<RemoveAndInsertItemsIndice> {
        // removeAndInsertEntities runs inside the block given to Single.w, which is subscribed on
        // the injected scheduler.
        return Single.w { removeAndInsertEntities(entity, wearSection, wornSection, validateArrayBounds) }
            .subscribeOn(scheduler)
    }

    private fun removeAndInsertEntities(
        entity: CommonListEntity?,
        wearSection: CommonListEntity?,
        wornSection: CommonListEntity?,
        validateArrayBounds: Boolean?
    ): RemoveAndInsertItemsIndice{
        // Example: list [A, W, B], entity A, wearSection W and wornSection X give a removal at 0,
        // W found at 0, X added at 1, list [W, X, B] and result (0, 1).
        val itemsCopy = getItemsCopy()
        val removedIndex = removeEntityIndex(entity, itemsCopy)
        val shouldUpdate: Boolean
        val result = if (wearSection != null && wornSection != null) {
            // The anchor is looked up after the removal, so the result is either -1 or a valid
            // index of the shortened list.
            val insertIndex = indexOfEntity(wearSection, itemsCopy)
            when {
                !(insertIndex in itemsCopy.indices) -> {
                    if (validateArrayBounds == true) {
                        // With bounds checking on and no anchor found, the section takes the
                        // removed entity's old slot; for example, removing A from [A, B] with no
                        // anchor gives [X, B] and result (0, -1).
                        if (removedIndex != null && isValidInsertIndex(removedIndex, insertIndex)) {
                            itemsCopy.add(removedIndex, wornSection)
                            shouldUpdate = true
                            RemoveAndInsertItemsIndice(removedIndex, insertIndex, itemsCopy.toList())
                        } else {
                            shouldUpdate = removedIndex != null
                            RemoveAndInsertItemsIndice(removedIndex, null, itemsCopy.toList())
                        }
                    } else {
                        shouldUpdate = removedIndex != null
                        RemoveAndInsertItemsIndice(removedIndex, null, itemsCopy.toList())
                    }
                }
                else -> {
                    itemsCopy.add(insertIndex + 1, wornSection)
                    shouldUpdate = true
                    RemoveAndInsertItemsIndice(removedIndex, insertIndex + 1, itemsCopy.toList())
                }
            }
        } else {
            shouldUpdate = removedIndex != null
            RemoveAndInsertItemsIndice(removedIndex, null, itemsCopy.toList())
        }

        // Nothing is emitted when neither a removal nor an insertion happened, so observers are
        // not woken for a no-op.
        if (shouldUpdate) {
            itemsSubject.onNext(itemsCopy)
        }
        return result
    }

    /**
     * Returns the index of [toFind] in [productList]. If it is not there, returns the index of the
     * last group or widget that contains it, or -1 if none does.
     */
    fun indexOfEntity(toFind: CommonListEntity, productList: List<CommonListEntity>): Int {
        // A direct match wins; containers are searched only when the entity is not a top-level
        // item.
        var index = productList.indexOf(toFind)
        if (index < 0) {
            productList.forEachIndexed { i, entity ->
                when(entity) {
                    is MixedProductGroupEntity -> if (entity.entityList?.contains(toFind) == true) index = i
                    is ModularWidgetEntity -> {
                        // Only ProductVitaminEntity targets are looked for inside modular widget
                        // sections.
                        if (toFind is ProductVitaminEntity && entity.isEntityInAnySection(toFind)) {
                            index = i
                        }
                    }
                    is UWidgetEntity -> if (UWidgetEntityExtension.isEntityConvertedTo(entity, toFind)) index = i
                    else -> {} // else do nothing
                }
            }
        }
        return index
    }

    private fun removeEntityIndex(entity: CommonListEntity?, list: MutableList<CommonListEntity>): Int? {
        val removeIndex = list.indexOf(entity)
        // A null or absent entity gives -1 from indexOf and false from remove, so the result is
        // null.
        return if (list.remove(entity)) removeIndex else null
    }

    /**
     * True only when a removal happened and the anchor section was not found.
     */
    fun isValidInsertIndex(removedIndex: Int, foundIndex: Int) = removedIndex >= 0 && foundIndex == -1

    override fun updateSingleItemFlow(oldEntity: LegoProductEntity, dataMapUpdates: UpdateProductEntityDataMapVO): Flow<Int> {
        return flow {
            val idx = getCurrentCommonList().indexOf(oldEntity)
            // If the entity is not in the current list, the flow completes without emitting and
            // nothing is changed.
            if (idx != -1) {
                // 1. 기존 Map에서 삭제 필요한 key 삭제
                dataMapUpdates.deleteKeys?.forEach { oldEntity.data?.remove(it) }

                // 2. 기존 Map에 데이터 추가
                dataMapUpdates.additions?.forEach { addition ->
                    addition.value?.let { oldEntity.data?.put(addition.key, it) }
                }
                // Deletions run before additions, so a key in both ends with the added value, and
                // null addition values are skipped. The list itself is not re-emitted, because the
                // entity was edited in place.
                updatedIndexData.postValue(idx)
                emit(idx)
            }
        }.flowOn(ioDispatcher)
    }

    override fun observeCommonListChange(): Flowable<List<CommonListEntity>> {
        // LATEST keeps only the newest list for slow consumers, and the subject replays the
        // current list on subscribe.
        return itemsSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun observeUpdatedIndex(): LiveData<Int> {
        return updatedIndexData
    }
}
