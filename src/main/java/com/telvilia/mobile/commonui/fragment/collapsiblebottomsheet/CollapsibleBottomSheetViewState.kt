/*
 * States a bottom sheet view renders: loaded items with their logging, a progress flag, or an
 * error or empty-list message. The two message states are singletons that carry no data.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonListEntity

sealed interface CollapsibleBottomSheetViewState {
    data class LoadPageData(val entityList: List<CommonListEntity>?, val logging: LoggingVO?) : CollapsibleBottomSheetViewState
    data class ShowProgressBar(val isShow: Boolean) : CollapsibleBottomSheetViewState
    object ShowErrorMessage : CollapsibleBottomSheetViewState
    object ShowEmptyListMessage : CollapsibleBottomSheetViewState
}
