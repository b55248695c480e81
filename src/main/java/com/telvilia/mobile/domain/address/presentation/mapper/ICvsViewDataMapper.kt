/*
 * Declares the inputs for mapping stored convenience-store results to CvsAdapter rows.
 */
package com.telvilia.mobile.domain.address.presentation.mapper

import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsItem
import com.telvilia.mobile.domain.address.presentation.view.widget.CvsAdapter
import com.telvilia.mobile.foundation.dto.VO

interface ICvsViewDataMapper : ViewDataListMapper<ICvsViewDataMapper.From, ICvsViewDataMapper.ExtraData, List<CvsAdapter.ListItem>> {
    /**
     * The mapper puts this callback unchanged on every address row.
     */
    data class ExtraData(
        val onClickRadioButton: (pickedAddress: CvsAddress) -> Unit
    ) : com.telvilia.mobile.domain.address.presentation.mapper.ExtraData

    /**
     * currentSearchOptionType picks which entry of map is shown, but the other entries still
     * affect the result: CvsViewDataMapper returns nothing when all of them are flagged empty.
     */
    data class From(
        val currentSearchOptionType: SearchOptionType,
        val map: Map<SearchOptionType, UserCvsItem>
    ) : VO
}
