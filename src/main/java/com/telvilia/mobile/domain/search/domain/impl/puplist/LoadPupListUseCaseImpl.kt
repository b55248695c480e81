/*
 * Loads a list for an item id from the repository, pushes the response's layout map into the
 * layout configuration store, and stamps each LegoProductEntity with a sub view type before
 * wrapping the list in a SUCCESS response.
 */
package com.telvilia.mobile.domain.search.domain.impl.puplist

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.domain.search.data.repository.contract.puplist.PupListRepository
import com.telvilia.mobile.domain.search.domain.contract.puplist.LoadPupListUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase

import io.reactivex.rxjava3.core.Single

class LoadPupListUseCaseImpl(
        private val repository: PupListRepository,
        private val updateLayoutMapConfigurationStoreUseCase: UpdateLayoutMapConfigurationStoreUseCase
) : LoadPupListUseCase {
    private fun setSubViewTypeValues(list: List<CommonListEntity>) {
        list.forEach {
            val commonViewType = it.commonViewType
            if (it is LegoProductEntity) {
                // Looks up the item's own view type value in its resource's toggle map; a missing
                // resource or key passes null.
                it.setSubViewTypeValue(it.resource?.viewToggleToViewTypeMap?.get(commonViewType.value()))
            }
        }
    }

    override fun invoke(itemId: String?): Single<LoadPupListUseCase.Response> {
        // A null id returns NOT without touching the repository.
        itemId ?: return Single.just(LoadPupListUseCase.Response.NOT)

        return repository.requestList(itemId).map { dealList ->
            updateLayoutMapConfigurationStoreUseCase(dealList.layoutMap ?: mapOf(), false)
            dealList.entityList?.apply { setSubViewTypeValues(this) }
            LoadPupListUseCase.Response.SUCCESS(dealList)
        }
    }
}
