/*
 * Gives callers one shared list of entities to read, edit and observe through a repository
 * interface. Every method delegates straight to the local data source, which owns the list, its
 * change stream and the updated-index LiveData. Edits made through insertNewItems,
 * removeAndInsertItems or updateItems therefore reach subscribers of observeCommonListChange and
 * observeUpdatedIndex only through the data source.
 */
package com.telvilia.mobile.common.data.repository

import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO
import com.telvilia.mobile.common.data.datasource.CommonListDataSource
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

class CommonListRepositoryImpl(
    private val localDataSource: CommonListDataSource,
    private val appSchedulerProvider: SchedulersProvider
) : CommonListRepository {
    
    /**
     * Returns the data source's current list synchronously, without subscribing to anything.
     */
    override fun getCommonList(): List<CommonListEntity<*>> {
        return localDataSource.currentCommonList
    }
    
    override fun insertNewItems(items: List<CommonListEntity<*>>): Completable {
        return localDataSource.insertNewItems(items)
    }
    
    /**
     * All four arguments are passed through unchanged; what the Boolean result means is decided by
     * the data source.
     */
    override fun removeAndInsertItems(
        toRemoveEntity: CommonListEntity<*>?,
        toInsertEntity: CommonListEntity<*>?,
        insertPosition: CommonListEntity<*>?,
        isPartialSuccess: Boolean?
    ): Single<Boolean> {
        return localDataSource.removeAndInsertItems(toRemoveEntity, toInsertEntity, insertPosition, isPartialSuccess)
    }
    
    /**
     * Treated as a removal with nothing to insert, so it shares the remove-and-insert path and its
     * result.
     */
    override fun removeItem(toRemoveEntity: CommonListEntity<*>): Single<Boolean> {
        // the last argument takes the interface's default value
        return removeAndInsertItems(toRemoveEntity, null, null)
    }
    
    override fun clear(): Completable {
        return localDataSource.clear()
    }
    
    /**
     * The lambda receives the current list, which may be null, and must return the whole
     * replacement list; it is handed to the data source as is.
     */
    override fun updateItems(update: (List<CommonListEntity<*>>?) -> List<CommonListEntity<*>>): Completable {
        return localDataSource.updateItems(update)
    }
    
    /**
     * Returns a coroutine Flow rather than an Rx type like the other list operations, so callers
     * collect it from a coroutine.
     */
    override fun updateSingleItemFlow(
        oldEntity: LegoProductEntity,
        dataMapUpdates: UpdateProductEntityDataMapVO
    ): Flow<LegoProductEntity> {
        return localDataSource.updateSingleItemFlow(oldEntity, dataMapUpdates)
    }
    
    /**
     * Emits whole-list snapshots for Rx subscribers, while observeUpdatedIndex below reports a
     * single position as LiveData for lifecycle-bound observers.
     */
    override fun observeCommonListChange(): Flowable<List<CommonListEntity<*>>> {
        return localDataSource.observeCommonListChange()
    }
    
    override fun observeUpdatedIndex(): LiveData<Int> {
        return localDataSource.observeUpdatedIndex()
    }
}
