/*
 * Declares the delete-wish use case contract: a Param carrying either ready WishDeleteParams,
 * which the implementation prefers, or the list entity and page name to build them from, and a
 * sealed Result that is either a removed item or a request to show an error.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.HeaderViewVO
import com.telvilia.mobile.domain.wish.common.dto.WishDeleteParams
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

/**
 * 찜 삭제 Use Case
 */
interface DeleteWishItemUseCase : SingleUseCase<DeleteWishItemUseCase.Param, DeleteWishItemUseCase.Result> {
    /**
     * 삭제 요청 파라미터
     */
    data class Param(
        val wishItem: CommonListEntity?,
        val pageName: String?,

        val wishDeleteParams: WishDeleteParams? = null
    ) : UseCaseContract.Request

    /**
     * 삭제 진행 결과
     */
    sealed interface Result : UseCaseContract.Response {
        /**
         * 찜 아이템 삭제 성공
         *
         * @see [WishUnitVO]
         */
        data class RemoveWishItem(
            val wishUnitVO: WishUnitVO,
            val showSuccessMessage: Boolean,
            val headerViewVO: HeaderViewVO?,
            val fillTab: FillTabVO?
        ) : Result

        /**
         * Returned for a failed reply, a reply without data, or any error in the request, so it
         * carries no details.
         */
        object DisplayDeleteErrorMessage : Result
    }
}
