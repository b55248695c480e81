/*
 * Declares the contract for a single-call use case that handles a click on a brand filter item.
 * The caller passes one Param holding the clicked link, the view mode, the current list, and
 * optional filter, section, navigator and category values. The use case answers with exactly one
 * Result variant. The caller then branches on that variant to refresh by link, refresh by rank, or
 * act on a filter group.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface ClickBrandFilterItemUseCase : SingleUseCase<ClickBrandFilterItemUseCase.Param, ClickBrandFilterItemUseCase.Result> {

    /**
     * Only filterData, sectionVO, navigators and categoryId may be null; the link, grid flag and
     * list are always required.
     */
    data class Param(
        val link: LinkVO,
        val isGridView: Boolean,
        val list: List<CommonListEntity>,
        val filterData: FilterData?,
        val sectionVO: SectionVO?,
        val navigators: List<String>?,
        val categoryId: String?,
    ) : UseCaseContract.Request

    /**
     * Result is sealed, so a when over it can be exhaustive with no else branch. Nothing is the
     * only variant that carries no data.
     */
    sealed interface Result : UseCaseContract.Response {

        /**
         * Inside Result, the bare name Nothing refers to this object, not kotlin.Nothing.
         */
        object Nothing : Result

        data class NoFilterData(
            val group: FilterGroup,
        ) : Result

        data class FilterIsNotSelected(
            val group: FilterGroup,
            val filterResetType: FilterResetType,
            val targetFilter: String,
        ) : Result

        data class RefreshWithLink(
            val link: String?,
        ) : Result

        data class RefreshWithRank(
            val rank: String,
            val sectionVO: SectionVO?,
            val positionProduct: Int,
        ) : Result

        /**
         * Here targetFilter is a nullable Filter, whereas in FilterIsNotSelected it is a non-null
         * String.
         */
        data class FilterIsSelected(val group: FilterGroup, val targetFilter: Filter?) : Result
    }
}
