/*
 * Holds immutable screen state for CVS search, including map position, addresses, session and CVS
 * results keyed by search option type; cvsList and searchOption read the result entry for the
 * currently selected type.
 */
package com.telvilia.mobile.domain.address.presentation.model

import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsSearchOption
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsItem

data class CvsModel(
        val initAddress: Address? = null,

        // CVS
        val searchOptionType: SearchOptionType? = null,

        val address: Address? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val searchAddress: Address? = null,
        val sessionId: String? = null,
        val cvsListMap: Map<SearchOptionType, UserCvsItem>? = null,
        val isMapMoved: Boolean = false,
        val searchFromMap: Boolean = false,
        val lastRequestForRetry: (() -> Any?)? = null,
        val isReadyMap: Boolean = false,
        val searchUsingMyLocation: Boolean = false
) {
    /**
     * Recomputed on every access from cvsListMap, so replacing the map or type through copy
     * changes it.
     */
    val cvsList: List<*>?
        get() = currentCvsItem()?.cvsList

    val searchOption: CvsSearchOption?
        get() = currentCvsItem()?.searchOption

    private fun currentCvsItem(): UserCvsItem? {
        // Yields null when no type is selected, cvsListMap is null, or the map lacks that type.
        return if (null == searchOptionType) null else cvsListMap?.get(searchOptionType)
    }
}
