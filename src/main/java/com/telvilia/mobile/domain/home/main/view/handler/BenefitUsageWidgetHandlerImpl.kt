/*
 * Finds a benefit-usage entity near the head of a shared item list, loads fresh data for it
 * through the interactor, and writes the result back into that list before redrawing the adapter.
 * update stores the list and adapter, so it must run before any load callback arrives. The
 * callbacks search the list again rather than keeping an index, so they write into whichever list
 * update stored last. An empty response replaces the entity with a copy marked HIDE, an error only
 * cancels the load, and any other failure type is ignored.
 */
package com.telvilia.mobile.domain.home.main.view.handler

import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.list.ListItemExpandedVO
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.common.dto.widget.BenefitUsageInitialAction
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.home.main.model.interactor.LoadBenefitUsageInteractor
import com.telvilia.mobile.domain.home.main.model.interactor.LoadBenefitUsageInteractor.FailType
import com.telvilia.mobile.foundation.util.CollectionUtil

class BenefitUsageWidgetHandlerImpl(
    private val entityLoadInteractor: LoadBenefitUsageInteractor
) : BenefitUsageWidgetHandler {
    private var itemList: MutableList<CommonListEntity> = ArrayList()
    private var adapter: CoupangBaseAdapter? = null

    override fun update(itemList: MutableList<CommonListEntity>, adapter: CoupangBaseAdapter?) {
        this.itemList = itemList
        this.adapter = adapter
        // Nothing is loaded when no benefit-usage entity sits within the first MAX_SEARCH_COUNT
        // items.
        val entity = findEntity() ?: return
        // The collapsed state is added to the instance already in the list, before the request
        // starts.
        expandIfDashboard(entity)
        // Without a request URI, the entity stays as it is and no load starts.
        entity.requestUri?.run {
            entityLoadInteractor.load(this, ::onLoadSuccess, ::onLoadFail)
        }
    }

    override fun onCancel() {
        entityLoadInteractor.cancel()
    }

    override fun updateCount(count: Int) {
        entityLoadInteractor.retryCount = count
    }

    /**
     * Same effect as onCancel; the stored list and adapter are kept.
     */
    override fun reset() {
        entityLoadInteractor.cancel()
    }

    private fun onLoadSuccess(entity: BenefitUsageEntity) = handleSuccess(entity)

    private fun onLoadFail(failType: FailType) = handleFailure(failType)

    private fun findEntity(): BenefitUsageEntity? {
        // Scans at most MAX_SEARCH_COUNT items and the first match wins; e.g. a 12-item list
        // checks indices 0 to 4, and a 3-item list checks 0 to 2.
        val count = CollectionUtil.size(itemList).coerceAtMost(BenefitUsageWidgetConstants.MAX_SEARCH_COUNT)
        for (i in 0 until count) {
            if (itemList[i] is BenefitUsageEntity) {
                return itemList[i] as BenefitUsageEntity
            }
        }
        return null
    }

    private fun handleFailure(failType: FailType) {
        when (failType) {
            // While the entity is still in the list it is replaced by a HIDE copy; the ?: falls
            // through to reset only when findEntity returns null, because replaceEntity returns
            // Unit.
            FailType.EMPTY_RESPONSE -> findEntity()?.run { copy(action = BenefitUsageInitialAction.HIDE) }
                ?.run { replaceEntity(this) } ?: reset()
            FailType.ERROR -> reset()
            else -> Unit
        }
    }

    private fun handleSuccess(newItem: BenefitUsageEntity) {
        replaceEntity(newItem)
    }

    private fun expandIfDashboard(entity: BenefitUsageEntity) {
        if (CommonViewType.WOW_BENEFIT_USAGE_DASHBOARD.value() == entity.viewType) {
            entity.addState(StateKey.LIST_ITEM_EXPANDED, ListItemExpandedVO(false))
        }
    }

    /**
     * Returns -1 when no entity is found, which replaceEntity treats as nothing to replace.
     */
    private fun findEntityIndex() = itemList.indexOf(findEntity() ?: return -1)

    private fun replaceEntity(newItem: BenefitUsageEntity) {
        findEntityIndex().run {
            if (this >= 0) {
                itemList[this] = newItem
                // A full refresh is sent even though one slot changed; with a null adapter the
                // list is updated but nothing is redrawn.
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
