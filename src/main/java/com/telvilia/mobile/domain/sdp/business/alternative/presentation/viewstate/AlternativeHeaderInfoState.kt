/*
 * Immutable view state pairing an optional alternative page header with the filter ids to
 * pre-check; individual ids may be null.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewstate

import com.telvilia.mobile.common.dto.product.AlternativePageHeaderVO
import com.telvilia.mobile.foundation.arch.ViewState

data class AlternativeHeaderInfoState(
        val alternativePageHeader: AlternativePageHeaderVO?,
        val preCheckedFilterIds: List<Int?>
) : ViewState
