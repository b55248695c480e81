/*
 * Receives model updates, which may be null, and loaded item lists.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup

import com.telvilia.mobile.common.dto.CommonListEntity

interface ICommonListPopupEventHandler {

    fun onModelUpdated(model: CommonListPopupNavigationModel?)

    fun onItemsLoaded(itemList: List<CommonListEntity>)
}
