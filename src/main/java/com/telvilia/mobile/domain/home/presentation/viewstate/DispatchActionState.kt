/*
 * Pairs one list item with its extra data as a single immutable view state that is compared by
 * value.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.foundation.arch.ViewState

data class DispatchActionState(
    val listItemEntity: ListItemEntity,
    val extraDTO: ExtraDTO,
) : ViewState
