/*
 * Gives adapter view type ids to pairs of CommonViewType and DynamicCommonListKey and holds the
 * view holder factory built for each pair. registerViewType builds the factory through the
 * function from DynamicCommonVHFactoryFetcherManager, stores it with putAction, draws an id from
 * the caller's ViewTypeIdGen and records the id in both directions. The id lookups go from id to
 * pair through pairsById and then from pair to factory through the store. A pair must be
 * registered before its id can be resolved.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import android.util.SparseArray
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.DynamicCommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewtype.ViewTypeIdGen
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.duplo.action.BaseFactoryStore

/**
 * Manager to store DynamicCommonViewHolderFactory by view type and DynamicCommonListKey
 * Primary Factory storage
 */
open class DynamicCommonVHFactoryManager :
        BaseFactoryStore<Pair<CommonViewType, DynamicCommonListKey>, DynamicCommonViewHolderFactory<*, out CommonListEntity>>() {

    companion object {
        private val supportedViewTypes: MutableList<CommonViewType> = mutableListOf()
        init {
            supportedViewTypes.add(CommonViewType.NONE)
            supportedViewTypes.add(CommonViewType.AB_TRACKING)
            supportedViewTypes.add(CommonViewType.FBI_WIDGET_POSITION)
            supportedViewTypes.add(CommonViewType.FEED_POSITION)
        }
    }

    /**
     * Carries no data and does not override equals, so each instance is a separate key and gets
     * its own id.
     */
    class DefaultDynamicCommonListKey : DynamicCommonListKey

    /**
     * Maps pairs to ids and ids to pairs; registerViewType writes both together, and nothing here
     * ever removes entries.
     */
    private val viewTypeIds = HashMap<Pair<CommonViewType, DynamicCommonListKey>, Int>()
    private val pairsById = SparseArray<Pair<CommonViewType, DynamicCommonListKey>>()

    /**
     * The fetcher is looked up from ModuleManager on first use, which only happens when a pair is
     * registered for the first time; the cast throws if the module has another type.
     */
    private val fetcherManagerLazy = lazy { lookupFetcherManager() }

    private fun hasFactory(key: Pair<CommonViewType, DynamicCommonListKey>):
            Boolean = getFactory(key) != null

    private fun findFactory(key: Pair<CommonViewType, DynamicCommonListKey>):
            DynamicCommonViewHolderFactory<*, out CommonListEntity>? = getFactory(key)

    private val fetcherManager
        get() = fetcherManagerLazy.value

    private fun lookupFetcherManager(): DynamicCommonVHFactoryFetcherManager {
        return ModuleManager.requireModule(CommonUiModule.DYNAMIC_VIEW_TYPE_FETCHER_MANAGER) as DynamicCommonVHFactoryFetcherManager
    }

    /**
     * False both for ids never handed out here and for ids whose pair has no stored factory.
     */
    fun isRegisteredId(packedViewTypeId: Int): Boolean {
        val key = pairsById.get(packedViewTypeId) ?: return false
        return hasFactory(key)
    }

    fun getPairForId(packedViewTypeId: Int): Pair<CommonViewType, DynamicCommonListKey>? = pairsById.get(packedViewTypeId)

    fun getFactoryForId(packedViewTypeId: Int): DynamicCommonViewHolderFactory<*, out CommonListEntity>? {
        val key = pairsById.get(packedViewTypeId) ?: return null
        return findFactory(key)
    }

    fun registerViewType(
            viewType: CommonViewType,
            dynamicCommonListKey: DynamicCommonListKey,
            idGenerator: ViewTypeIdGen
    ): Int? {
        val key = Pair(viewType, dynamicCommonListKey)
        // A known pair gets its earlier id back without building a new factory or drawing a new
        // id, so each pair keeps one id for the life of this manager.
        val existId = viewTypeIds[key]

        if (existId == null) {
            // With no builder for the view type, nothing is stored and no id is used up.
            val factoryFunction = fetcherManager.getFactoryFunction(viewType) ?: return null
            val factory = factoryFunction.invoke(dynamicCommonListKey) ?: return null

            putAction(Pair(viewType, dynamicCommonListKey), factory)
            // Ids come from the caller's generator, so they are unique only as far as that
            // generator makes them.
            val packedTypeId = idGenerator.nextId()
            viewTypeIds[key] = packedTypeId
            pairsById.append(packedTypeId, key)
            return packedTypeId
        }
        return existId
    }
}
