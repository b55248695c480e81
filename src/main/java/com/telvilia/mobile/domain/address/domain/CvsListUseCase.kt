/*
 * Loads the user's saved pickup-store list from ICvsRepository.getUserCvsList and regroups it by
 * search option id. It also picks which option counts as current and wraps both in Success. A
 * reply without documents gives ListIsEmpty instead.
 */
package com.telvilia.mobile.domain.address.domain

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsItem
import com.telvilia.mobile.domain.address.data.ICvsRepository
import com.telvilia.mobile.foundation.dto.VO
import io.reactivex.rxjava3.core.Single

class CvsListUseCase(
    private val cvsRepository: ICvsRepository,
    schedulerProvider: SchedulersProvider,
) : SingleUseCase<CvsListUseCase.Result, CvsListUseCase.Param>(schedulerProvider) {

    class Param : VO

    sealed class Result {
        object ListIsEmpty : Result()
        data class Success(
            val currentSearchOptionType: SearchOptionType,
            val map: Map<SearchOptionType?, UserCvsItem>
        ) : Result()
    }

    override fun buildUseCaseSingle(params: Param): Single<Result> {
        return cvsRepository.getUserCvsList()
            .map res@{ response ->
                val result = linkedMapOf<SearchOptionType?, UserCvsItem>()
                // Only a null documents field yields ListIsEmpty. An empty list still gives
                // Success, with an empty map and NEAR_OTHER as the current option.
                val document = response.documents ?: return@res Result.ListIsEmpty
                // Items without a searchOption are skipped. When two items share an id, the later
                // one replaces the earlier, but the key keeps its first position in the linked
                // map.
                document.forEach { userCvsItem ->
                    userCvsItem.searchOption?.let { searchOption ->
                        result[searchOption.id] = userCvsItem
                    }
                }

                // The option of the first item holding a default address is the current one
                val currentSearchOptionType = document
                    .firstOrNull {
                        // A null addressList does not count, and neither does a defaultAddress
                        // that is null or false.
                        it.addressList?.find { address -> address.defaultAddress == true } != null
                    }
                    ?.searchOption?.id ?: SearchOptionType.NEAR_OTHER
                Result.Success(currentSearchOptionType, result)
            }
    }

}
