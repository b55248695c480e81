/*
 * Rebuilds a product list for a newly chosen view type and reports whether that type differs from
 * the previous one.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase

import io.reactivex.rxjava3.core.Single

class ChangeViewTypeUseCaseImpl : ChangeViewTypeUseCase {

    override fun invoke(params: Param): Single<Result> =
        Single.just(params).map {
                val (prevViewType, currentViewType, list) = it
                val isViewTypeChanged = prevViewType != currentViewType

                // An empty list skips conversion and reports only the view type and the change
                // flag.
                if (params.list.isEmpty()) {
                    Result.ListIsEmpty(currentViewType, isViewTypeChanged)
                } else {
                    // The converted list, built for the current view type, is returned in place of
                    // the input list.
                    val arrangedList = ListItemEntityUtil.getConvertedProductEntityList(
                        list,
                        currentViewType,
                        null,
                        null,
                        currentViewType
                    )

                    Result.ListIsNotEmpty(currentViewType, isViewTypeChanged, arrangedList)
                }
            }
}
