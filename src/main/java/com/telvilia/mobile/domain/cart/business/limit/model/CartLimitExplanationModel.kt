/*
 * ViewModel for the screen. It holds live data for the fetched limit and its list entries, plus
 * the selected item ids and source type that a landing request uses.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.common.dto.CommonListEntity

class CartLimitExplanationModel : ViewModel() {
    val limitLiveData = MutableLiveData<CartLimitVO>()
    val entriesLiveData = MutableLiveData<List<CommonListEntity>>()

    var selectedCartItemIds: List<String>? = null
    var sourceType: String? = null
}
